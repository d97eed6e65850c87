/*
 * Holds one saved job alert as received and converts it to a JobAlert. The alert's top-level
 * filters list is handed to the nested searchCriteria, so the resulting search request combines
 * both sources.
 */
package com.telrorix.app.data.networkResponses

import com.telrorix.app.data.entity.JobAlert

class DtoJobAlertResponse {
    var id: String = ""
    var createdAt: String = ""
    var createdBy: String = ""
    var jobSeekerId: String = ""
    var updatedAt: String = ""
    var updatedBy: String = ""
    val distributionType: String = ""
    var filters: List<DtoJobAlertCriteriaFilter> = listOf()
    var frequency: String = ""
    val locale: String = ""
    var name: String = ""
    val source: String = ""
    var searchType: String = ""

    val searchCriteria: DtoJobAlertCriteria = DtoJobAlertCriteria()

    fun mapToModel(): JobAlert {
        return JobAlert(
            id = id,
            name = name,
            frequency = frequency,
            searchRequest = searchCriteria.mapToModel(filters),
            type = mapType()
        )
    }

    /**
     * Only the exact lowercase "profile" gives PROFILE; any other value, including empty, gives
     * USER.
     */
    private fun mapType(): JobAlert.Type = if (searchType == "profile") {
        JobAlert.Type.PROFILE
    } else {
        JobAlert.Type.USER
    }
}
