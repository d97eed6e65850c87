package com.telrorix.app.data.networkRequests

import com.squareup.moshi.JsonClass

//DJV Request for job-alert
@JsonClass(generateAdapter = true)
data class JobAlertForDjvRequest(
    var jobId: String? = null,
    var name: String? = null,
    var frequency: String = "Daily",
    var source: String = "android_js_djv",
    var locale: String = "en-US"
)
