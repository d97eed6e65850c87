/*
 * Wraps a job search response of results plus metadata. mapSearchResults converts results and
 * paging, while mapFacets builds the facet list. mapFacets copies meta.facetQueryResults into a
 * new list, appends a Company facet built from the selected filters, and marks matching facets and
 * results as selected. It then drops facets with nothing to show and moves true/false facets last.
 * The list is new, but the DtoFacet objects in it are the ones held by meta, so the selection
 * flags are set on those.
 */
package com.telrorix.app.data.networkResponses

import com.telrorix.app.data.entity.JobSearchFacet
import com.telrorix.app.data.entity.JobSearchResults

class DtoJobSearchResponse {
    var data: List<DtoJobSearchResult> = listOf()
    var meta: DtoMeta = DtoMeta()

    fun mapSearchResults(): JobSearchResults {
        return JobSearchResults(
            results = data.map(DtoJobSearchResult::mapToModel),
            currentPage = meta.currentPage,
            pageCount = meta.pageCount,
            searchId = meta.searchId,
        )
    }

    fun mapFacets(): List<JobSearchFacet> {
        val dtoFacets: MutableList<DtoFacet> = meta.facetQueryResults.toMutableList()
        addCompanyFacet(dtoFacets)
        selectFacets(dtoFacets, meta.selectedFilters)

        // The Company facet is always kept, even with no results. sortedBy on a boolean is stable
        // and puts false first, so TRUE_FALSE facets move to the end in their original order.
        return dtoFacets
            .filter { facet ->
                facet.facetName == "clientBrandNameFilter" || facet.hasValidResults || facet.selected
            }
            .map(DtoFacet::mapToModel)
            .sortedBy { it.type == JobSearchFacet.Type.TRUE_FALSE }
    }

    private fun addCompanyFacet(dtoFacets: MutableList<DtoFacet>) {
        val filterClientBrand = meta.selectedFilters
            .find { it.filterName == "clientBrandNameFilter" }

        // Added on every call. With no clientBrandNameFilter selected, it stays unselected with an
        // empty result list.
        DtoFacet().apply {
            facetName = "clientBrandNameFilter"
            displayName = "Company"
            selected = filterClientBrand != null
            facetResults = filterClientBrand
                ?.selectedItems
                ?.map {
                    DtoFacetResult().apply {
                        value = it.value
                        displayValue = it.displayValue
                        selected = true
                    }
                }.orEmpty()
        }.also(dtoFacets::add)
    }

    private fun selectFacets(
        dtoFacets: List<DtoFacet>,
        dtoFilters: List<DtoFilter>,
    ) {
        // Only the first facet whose name matches each filter is marked. The break leaves later
        // facets with the same name untouched, and filters with no matching facet are ignored.
        for (filter in dtoFilters) {
            for (facetIdx in dtoFacets.indices) {
                if (dtoFacets[facetIdx].facetName == filter.filterName) {
                    dtoFacets[facetIdx].selected = true
                    selectFacetResults(dtoFacets[facetIdx].facetResults, filter.selectedItems)
                    break
                }
            }
        }
    }

    private fun selectFacetResults(
        facetResults: List<DtoFacetResult>,
        selectedItems: List<DtoFilterItem>,
    ) {
        // Each selected item marks at most the first result with an equal value; items with no
        // matching result have no effect.
        for (selectedItem in selectedItems) {
            for (facetResultIdx in facetResults.indices) {
                if (facetResults[facetResultIdx].value == selectedItem.value) {
                    facetResults[facetResultIdx].selected = true
                    break
                }
            }
        }
    }
}
