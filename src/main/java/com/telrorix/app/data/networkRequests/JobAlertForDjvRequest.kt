package com.telrorix.app.data.networkRequests

import J9.l_2

//DJV Request for job-alert
@l_2(generateAdapter = true)
data class JobAlertForDjvRequest(
    var jobId: String? = null,
    var name: String? = null,
    var frequency: String = "Daily",
    var source: String = "android_js_djv",
    var locale: String = "en-US"
)
