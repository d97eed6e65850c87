package com.telrorix.app.data.networkRequests

import com.telrorix.app.data.networkResponses.DtoJobAlertCriteria
import y9.b_2

/**
 * Every property has a non-null default, so a no-argument instance holds empty strings and a fresh
 * DtoJobAlertCriteria.
 */
class DtoJobAlertRequest {
    var name: String = ""

    @b_2("searchCriteria")
    var jobAlertCriteria: DtoJobAlertCriteria = DtoJobAlertCriteria()

    var distributionType: String = ""
    var frequency: String = ""
    var locale: String = ""
    var source: String = ""
}
