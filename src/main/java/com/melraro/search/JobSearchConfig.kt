/*
 * Holds search defaults and service settings that are read once from app resources. initialize
 * must run before any reader uses them, or they stay as empty strings and zero. The setters are
 * private, so initialize is the only writer.
 */
package com.melraro.search

import android.app.Application

object JobSearchConfig {

    var defaultFacets = ""
        private set

    var defaultFields = ""
        private set

    var defaultKeyword = ""
        private set

    var defaultLocationKeyword = ""
        private set

    var defaultPageSize = 0
        private set

    var defaultRadius = 0
        private set

    var defaultRadiusUnit = ""
        private set

    var gcpApiKey = ""
        private set

    var jobSearchApiKey = ""
        private set

    var jobSearchApiUrl = ""
        private set

    @JvmStatic
    fun initialize(application: Application) {
        defaultFacets = application.getString(R.string.default_facets)
        defaultFields = application.getString(R.string.default_fields)
        defaultKeyword = application.getString(R.string.default_keyword)
        defaultLocationKeyword = application.getString(R.string.default_location_keyword)
        // These numeric settings are integer resources, so they are read with resources.getInteger
        // rather than getString.
        defaultPageSize = application.resources.getInteger(R.integer.default_page_size)
        defaultRadius = application.resources.getInteger(R.integer.default_radius)
        defaultRadiusUnit = application.getString(R.string.default_radius_unit)
        gcpApiKey = application.getString(R.string.gcp_api_key)
        jobSearchApiKey = application.getString(R.string.job_search_api_key)
        jobSearchApiUrl = application.getString(R.string.job_search_api_url)
    }
}
