/*
 * Gson-populated record of one search facet that turns itself into a JobSearchFacet. It picks a
 * display type from its name and drops empty results unless they are selected.
 */
package com.melraro.search.data

import com.melraro.search.JobSearchFacet
import com.google.gson.annotations.Expose

internal class DtoFacet {

    @Expose
    var selected: Boolean = false
    @Expose
    var facetName: String = ""
    @Expose
    var displayName: String = ""
    @Expose
    var facetResults: List<DtoFacetResult> = emptyList()


    /**
     * True only when at least two results have a positive count, so a single usable option does
     * not count as a choice.
     */
    val hasValidResults get() = validResults.size > 1

    val validResults get() = facetResults.filter { it.count > 0 }

    /**
     * Any facet name not listed here maps to UNKNOWN.
     */
    private fun mapType() = when(facetName) {
        "employerType" -> JobSearchFacet.Type.MULTIPLE_CHOICE
        "employmentType" -> JobSearchFacet.Type.MULTIPLE_CHOICE
        "workFromHomeAvailability" -> JobSearchFacet.Type.TRUE_FALSE
        "clientBrandNameFilter" -> JobSearchFacet.Type.COMPANY
        "postedDate" -> JobSearchFacet.Type.SINGLE_CHOICE
        else -> JobSearchFacet.Type.UNKNOWN
    }

    fun mapToModel() = JobSearchFacet(
        facetName,
        displayName,
        selected,
        mapType(),
        facetResults.filter { it.count > 0 || it.selected }.map { it.mapToModel() }
    )

}
