/*
 * Request body for saving a job alert: a name, the criteria nested under the JSON key
 * searchCriteria, and plain string settings such as frequency and locale.
 */
package com.telrorix.app.jobAlerts.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DtoJobAlertRequest {
    @Expose
    var name: String = ""

    @Expose
    @SerializedName("searchCriteria")
    var jobAlertCriteria: DtoJobAlertCriteria = DtoJobAlertCriteria()

    @Expose
    var distributionType: String = ""

    @Expose
    var frequency: String = ""

    @Expose
    var locale: String = ""

    @Expose
    var source: String = ""
}
