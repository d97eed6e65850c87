/*
 * Mutable job alert request whose properties all start with non-null defaults, mapped with Gson
 * annotations.
 */
package com.telrorix.app.data.networkRequests

import com.telrorix.app.data.networkResponses.DtoJobAlertCriteria
import com.google.gson.annotations.SerializedName

class DtoJobAlertRequest {
    var name: String = ""

    /**
     * Gson writes and reads this under the key searchCriteria.
     */
    @SerializedName("searchCriteria")
    var jobAlertCriteria: DtoJobAlertCriteria = DtoJobAlertCriteria()

    var distributionType: String = ""
    var frequency: String = ""
    var locale: String = ""
    var source: String = ""
}
