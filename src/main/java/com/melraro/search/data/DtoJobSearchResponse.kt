/*
 * Gson-populated search response that yields both the page of job results and the list of facets
 * to show. mapFacets copies the reported facets and appends a Company facet built from the applied
 * company filter. It then marks the facets and options named by the applied filters as selected,
 * and finally keeps, maps and sorts them by display name. The selection step changes the facet
 * objects inside meta, because only the list is copied.
 */
package com.melraro.search.data

import com.melraro.search.JobSearchFacet
import com.melraro.search.JobSearchResults
import com.google.gson.annotations.Expose

internal class DtoJobSearchResponse {

    @Expose
    var data: List<DtoJobSearchResult> = emptyList()
    @Expose
    var meta: DtoMeta = DtoMeta()

    fun mapSearchResults(): JobSearchResults = JobSearchResults(
        results = data.map { it.mapToModel() },
        currentPage = meta.currentPage,
        pageCount = meta.pageCount,
        searchId = meta.searchId
    )

    fun mapFacets(): List<JobSearchFacet> {
        val dtoFacets = meta.facetQueryResults.toMutableList()
        addCompanyFacet(dtoFacets)
        selectFacets(dtoFacets, meta.selectedFilters)
        return dtoFacets
            // Keep the company facet, selected facets and facets with more than one non-empty value
            .filter { it.facetName == "clientBrandNameFilter" || it.hasValidResults || it.selected }
            .map { it.mapToModel() }
            .sortedBy { it.displayName }
    }

    private fun addCompanyFacet(dtoFacets: MutableList<DtoFacet>) {
        val companyFilter = meta.selectedFilters.firstOrNull { it.filterName == "clientBrandNameFilter" }
        val companyFacet = DtoFacet().apply {
            facetName = "clientBrandNameFilter"
            displayName = "Company"
            // With no applied company filter the facet stays unselected and has no results, yet
            // mapFacets still keeps it by its name.
            selected = companyFilter != null
            facetResults = companyFilter?.selectedItems?.map {
                DtoFacetResult().apply {
                    value = it.value
                    displayValue = it.displayValue
                    selected = true
                }
            } ?: listOf()
        }
        dtoFacets += companyFacet
    }

    private fun selectFacets(dtoFacets: List<DtoFacet>, dtoFilters: List<DtoFilter>) {
        dtoFilters.forEach { filter ->
            dtoFacets.firstOrNull { it.facetName == filter.filterName }?.let { facet ->
                facet.selected = true
                selectFacetResults(facet.facetResults, filter.selectedItems)
            }
        }
    }

    /**
     * Only the first option with an equal value is marked. Filter items that match no option are
     * ignored, so a stale value selects nothing.
     */
    private fun selectFacetResults(dtoFacetResults: List<DtoFacetResult>, dtoFilterItems: List<DtoFilterItem>) {
        dtoFilterItems.forEach { filterItem ->
            dtoFacetResults.firstOrNull { it.value == filterItem.value }?.let {
                it.selected = true
            }
        }
    }

}
