/*
 * Maps one named filter and its values from JSON into a JobSearchFilter, stripping the filters.
 * prefix from the key, so filters.employmentType becomes the name employmentType.
 */
package com.telrorix.app.jobAlerts.data

import com.telrorix.app.jobSearch.models.JobSearchFilter
import com.google.gson.annotations.Expose

class DtoJobAlertCriteriaFilter {
    @Expose
    var displayName: String? = ""

    @Expose
    var key:String? = ""

    @Expose
    var values: List<DtoJobAlertCriteriaValue>? = emptyList()

    fun mapToModel(): JobSearchFilter {
        // Runs first because it rewrites this object's value keys in place, for example Full-time
        // to FULLTIME, before the values are mapped. A second call leaves them as they are, since
        // FULLTIME falls to the else branch.
        handleEmploymentTypeKey(this@DtoJobAlertCriteriaFilter.key)
        return JobSearchFilter(
            name = this@DtoJobAlertCriteriaFilter.key?.removePrefix("filters.") ?: "",
            displayName = this@DtoJobAlertCriteriaFilter.displayName ?: "",
            items = values?.map { it.mapToModel() }?.toMutableList() ?: mutableListOf()
        )
    }

    private fun handleEmploymentTypeKey(key: String?) {
        if (key == "filters.employmentType") {
            this.values?.forEach { dtoValue ->
                dtoValue.key = when(dtoValue.key) {
                    "Full-time" -> "FULLTIME"
                    "Part-time" -> "PARTTIME"
                    "Contract" -> "CONTRACTS"
                    "Third Party" -> "THIRD_PARTY"
                    else -> dtoValue.key
                }
            }
        }
    }
}
