/*
 * Holds one job-alert criterion value exposed to Gson and maps it to a search filter item.
 */
package com.telrorix.app.jobAlerts.data

import com.telrorix.app.jobSearch.models.JobSearchFilterItem
import com.google.gson.annotations.Expose

class DtoJobAlertCriteriaValue {
    @Expose
    var displayName: String? = ""

    @Expose
    var key: String? = ""

    fun mapToModel(): JobSearchFilterItem {
        // Null key or display name becomes an empty string.
        return JobSearchFilterItem(key ?: "", displayName ?: "")
    }
}
