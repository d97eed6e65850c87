/*
 * Holds the job search and job alert settings in one mutable process-wide singleton, filled from
 * Android resources by initialize. Callers must run initialize with a Context before reading any
 * field. Until then, each field keeps its inline default: page size 20, radius 30, both flags
 * false, and empty strings elsewhere.
 */
package com.telrorix.app

import android.content.Context
import com.telrorix.app.jobs.R

object DiceJobsConfig{
    internal var includeRemote: Boolean = false
    internal var restrictToUS: Boolean = false
    internal var jobSearchApiUrl: String = ""
    internal var defaultPageSize: Int = 20
    internal var defaultFields: String = ""
    internal var defaultFacets: String = ""
    internal var defaultKeyword: String = ""
    internal var defaultLocationKeyword: String = ""
    internal var defaultRadius: Int = 30
    internal var defaultRadiusUnit: String = ""
    internal var gcpApiKey: String = ""
    internal var jobAlertApiUrl: String = ""
    internal var jobSearchApiKey: String = ""
    @JvmStatic
    fun initialize(context: Context, gcpApiKey: String = ""){
        // Each call overwrites every field, so calling it again just reloads the same resources.
        this.jobAlertApiUrl = context.getString(R.string.job_alert_api_url)
        this.defaultPageSize = context.resources.getInteger(R.integer.default_page_size)
        this.defaultFields = context.getString(R.string.default_fields)
        this.defaultFacets = context.getString(R.string.default_facets)
        this.defaultKeyword = context.getString(R.string.default_keyword)
        this.defaultLocationKeyword = context.getString(R.string.default_location_keyword)
        this.defaultRadius = context.resources.getInteger(R.integer.default_radius)
        this.defaultRadiusUnit = context.getString(R.string.default_radius_unit)
        // gcpApiKey is the only value taken from the caller rather than from resources.
        this.gcpApiKey = gcpApiKey
        this.jobSearchApiUrl = context.getString(R.string.job_search_api_url)
        this.jobSearchApiKey = context.getString(R.string.job_search_api_key)
        this.includeRemote = context.resources.getBoolean(R.bool.include_remote)
        this.restrictToUS = context.resources.getBoolean(R.bool.restrict_to_us)
    }
}
