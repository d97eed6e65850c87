/*
 * Holds one facet value with its hit count and selection state. mapToModel copies four fields and
 * drops children.
 */
package com.telrorix.app.data.networkResponses

import com.telrorix.app.data.entity.JobSearchFacetResult

class DtoFacetResult {
    var value: String = ""
    var displayValue: String = ""
    var count: Int = 0
    var selected: Boolean = false
    var children = listOf<DtoFacetResult>()

    fun mapToModel() = JobSearchFacetResult(
        value = value,
        displayValue = displayValue,
        count = count,
        selected = selected
    )
}
