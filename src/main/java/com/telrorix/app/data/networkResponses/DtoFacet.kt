/*
 * Holds one search facet as received and converts it into a JobSearchFacet. The type is derived
 * from facetName, and only results that have hits or are selected are kept.
 */
package com.telrorix.app.data.networkResponses

import com.telrorix.app.data.entity.JobSearchFacet
import com.telrorix.app.data.entity.JobSearchFacetResult

class DtoFacet {
    var facetName: String = ""
    var displayName: String = ""
    var facetResults = listOf<DtoFacetResult>()
    var selected: Boolean = false

    private fun getValidResults() = facetResults.filter { it.count > 0 }

    /**
     * Counts only results with count above zero. A facet whose only results are selected but have
     * zero count therefore reports no valid results, yet mapFacetResults still keeps those
     * results.
     */
    val hasValidResults get() = getValidResults().isNotEmpty()

    private fun mapFacetResults(): List<JobSearchFacetResult> {
        // Rewrites TRUE/FALSE display values to Yes/No in place, so the DTO itself changes; a
        // second call finds nothing left to rewrite.
        if (facetName == "workFromHomeAvailability") {
            for (result in facetResults)
                if (result.displayValue == "TRUE")
                    result.displayValue = "Yes"
                else if (result.displayValue == "FALSE")
                    result.displayValue = "No"
        }
        return facetResults.filter { it.count > 0 || it.selected }.map { it.mapToModel() }
    }

    private fun mapType(): JobSearchFacet.Type =
        when (facetName) {
            "workFromHomeAvailability", "easyApply" -> JobSearchFacet.Type.TRUE_FALSE
            "employmentType", "employerType" -> JobSearchFacet.Type.MULTIPLE_CHOICE
            "postedDate" -> JobSearchFacet.Type.SINGLE_CHOICE
            "clientBrandNameFilter" -> JobSearchFacet.Type.COMPANY
            else -> JobSearchFacet.Type.UNKNOWN
        }

    fun mapToModel() = JobSearchFacet(
        name = facetName,
        displayName = displayName,
        type = mapType(),
        selected = selected,
        results = mapFacetResults()
    )
}
