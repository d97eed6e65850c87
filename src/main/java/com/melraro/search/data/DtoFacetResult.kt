/*
 * Gson-populated option within a facet, holding its count and selection state. mapToModel copies
 * these into a JobSearchFacetResult without its children.
 */
package com.melraro.search.data

import com.melraro.search.JobSearchFacetResult
import com.google.gson.annotations.Expose

internal class DtoFacetResult {
    @Expose
    var count: Int = 0
    @Expose
    var selected: Boolean = false
    @Expose
    var value: String = ""
    @Expose
    var displayValue: String = ""
    @Expose
    var children: List<DtoFacetResult> = emptyList()

    fun mapToModel(): JobSearchFacetResult = JobSearchFacetResult(value, displayValue, count, selected)

}
