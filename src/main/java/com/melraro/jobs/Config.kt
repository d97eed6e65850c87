package com.melraro.jobs

import android.content.Context

/**
 * This object stores the configuration settings. It allows access to all of the configuration
 * variables, and has a function that pulls the variables from the app resources.
 */
object Config {
    /**
     * Every property keeps its zero, empty or false default until one of the initialize overloads
     * runs. Code that reads Config earlier gets these defaults, not the resource values.
     */
    var defaultPageSize = 0
        private set
    var defaultRadius = 0
        private set
    var restrictToUS = false
        private set
    var defaultFacets = ""
        private set
    var defaultFields = ""
        private set
    var defaultKeyword = ""
        private set
    var defaultLocationKeyword = ""
        private set
    var defaultRadiusUnit = ""
        private set
    var gcpApiKey = ""
        private set
    var jobSearchApiKey = ""
        private set
    var jobSearchApiUrl = ""
        private set
    var jobDetailApiUrl = ""
        private set
    var shareJobSubject = ""
        private set
    var shareJobBody = ""
        private set

    /**
     * This function initializes the configuration settings. It takes in a context and then pulls values
     * from various resources for each property of this object.
     *
     * @param context The context used to read the resources.
     */
    @JvmStatic
    fun initialize(context: Context) {
        // Each lookup throws Resources.NotFoundException if its resource is missing. If one
        // throws, the properties assigned before it keep their new values and the rest keep their
        // old ones.
        defaultFacets = context.getString(R.string.default_facets)
        defaultFields = context.getString(R.string.default_fields)
        defaultKeyword = context.getString(R.string.default_keyword)
        defaultLocationKeyword = context.getString(R.string.default_location_keyword)
        defaultPageSize = context.resources.getInteger(R.integer.default_page_size)
        defaultRadius = context.resources.getInteger(R.integer.default_radius)
        defaultRadiusUnit = context.getString(R.string.default_radius_unit)
        gcpApiKey = context.getString(R.string.gcp_api_key)
        jobSearchApiKey = context.getString(R.string.job_search_api_key)
        jobSearchApiUrl = context.getString(R.string.job_search_api_url)
        jobDetailApiUrl = context.getString(R.string.job_detail_api_url)
        restrictToUS = context.resources.getBoolean(R.bool.restrict_to_us)
        shareJobSubject = context.getString(R.string.share_job_subject)
        shareJobBody = context.getString(R.string.share_job_body)
    }

    /**
     * This function sets all of the config options directly; each one is optional and falls back
     * to an empty value.
     */
    @JvmStatic
    internal fun initialize(
        defaultFacets: String = "",
        defaultFields: String = "",
        defaultKeyword: String = "",
        defaultLocationKeyword: String = "",
        defaultPageSize: Int = 0,
        defaultRadius: Int = 0,
        defaultRadiusUnit: String = "",
        gcpApiKey: String = "",
        jobSearchApiKey: String = "",
        jobSearchApiUrl: String = "",
        jobDetailApiUrl: String = "",
        restrictToUS: Boolean = false,
        shareJobSubject: String = "",
        shareJobBody: String = ""
    ) {
        // The parameters shadow the properties of the same name, so the Config prefix is required.
        // An unprefixed assignment would target the read-only parameter and not compile.
        Config.defaultFacets = defaultFacets
        Config.defaultFields = defaultFields
        Config.defaultKeyword = defaultKeyword
        Config.defaultLocationKeyword = defaultLocationKeyword
        Config.defaultPageSize = defaultPageSize
        Config.defaultRadius = defaultRadius
        Config.defaultRadiusUnit = defaultRadiusUnit
        Config.gcpApiKey = gcpApiKey
        Config.jobSearchApiKey = jobSearchApiKey
        Config.jobSearchApiUrl = jobSearchApiUrl
        Config.jobDetailApiUrl = jobDetailApiUrl
        Config.restrictToUS = restrictToUS
        Config.shareJobSubject = shareJobSubject
        Config.shareJobBody = shareJobBody
    }
}
