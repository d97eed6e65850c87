/*
 * Reads a saved job alert from JSON and maps it to a JobAlert. Only id, name and frequency are
 * kept as they are, while the created, updated and other string fields are not carried over. The
 * search request comes from searchCriteria combined with the top-level filters.
 */
package com.telrorix.app.jobAlerts.data

import com.telrorix.app.jobAlerts.models.JobAlert
import com.google.gson.annotations.Expose

class DtoJobAlertResponse {
    @Expose
    val id: String = ""
    @Expose
    val createdAt: String = ""
    @Expose
    val createdBy: String = ""
    @Expose
    val jobSeekerId: String = ""
    @Expose
    val updatedAt: String = ""
    @Expose
    val updatedBy: String = ""
    /**
     * A top-level list, separate from searchCriteria; mapToModel passes it to the criteria, where
     * it decides both the filter models and whether the alert counts as remote.
     */
    @Expose
    val filters: List<DtoJobAlertCriteriaFilter> = emptyList()
    @Expose
    val searchType: String = ""
    @Expose
    val name: String = ""
    @Expose
    val searchCriteria: DtoJobAlertCriteria = DtoJobAlertCriteria()
    @Expose
    val distributionType: String = ""
    @Expose
    val frequency: String = ""
    @Expose
    val locale: String = ""
    @Expose
    val source: String = ""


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
     * Only the exact text profile gives PROFILE; any other value, including an empty or missing
     * one, gives USER.
     */
    private fun mapType() : JobAlert.Type {
        return if (searchType == "profile") JobAlert.Type.PROFILE else JobAlert.Type.USER
    }
}
