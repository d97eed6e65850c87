/*
 * Parcelable filter option that maps to a network alert criteria value, with displayValue becoming
 * displayName and value becoming key.
 */
package com.telrorix.app.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.telrorix.app.data.networkResponses.DtoJobAlertCriteriaValue

@Parcelize
data class JobSearchFilterItem(
    var value: String = "",
    var displayValue: String = ""
) : Parcelable {
    fun mapToModel() = DtoJobAlertCriteriaValue().apply {
        displayName = displayValue
        // The qualified receiver reads this filter item's value, not a property of the object
        // being built inside apply.
        key = this@JobSearchFilterItem.value
    }
}
