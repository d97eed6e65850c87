/*
 * Converts one alert filter entry into a JobSearchFilter, stripping the "filters." prefix from its
 * key and converting each value through DtoJobAlertCriteriaValue.mapToModel.
 */
package com.telrorix.app.data.networkResponses

import com.telrorix.app.data.entity.JobSearchFilter

class DtoJobAlertCriteriaFilter {
    var displayName: String? = ""
    var key: String? = ""
    var values: List<DtoJobAlertCriteriaValue>? = emptyList()

    fun mapToModel(): JobSearchFilter {
        // Rewrites value keys in place before mapping, so the DTO keeps the converted keys
        // afterwards. For example, "Full-time" becomes "FULLTIME", and a second call leaves it as
        // is.
        handleEmploymentTypeKey(key)

        return JobSearchFilter(
            name = key.orEmpty().removePrefix("filters."),
            displayName = displayName.orEmpty(),
            items = values?.map(DtoJobAlertCriteriaValue::mapToModel)?.toMutableList() ?: mutableListOf(),
        )
    }

    private fun handleEmploymentTypeKey(key: String?) {
        if (key == "filters.employmentType") {
            values?.forEach {
                it.key = when (it.key) {
                    "Full-time" -> "FULLTIME"
                    "Part-time" -> "PARTTIME"
                    "Contract" -> "CONTRACTS"
                    "Third Party" -> "THIRD_PARTY"
                    else -> it.key
                }
            }
        }
    }
}
