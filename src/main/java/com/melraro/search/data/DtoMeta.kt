/*
 * Gson-mapped metadata from a search response: paging counts, facet results, selected filters, the
 * searched location and a search id. Each field has a default, so a field missing from the JSON
 * still leaves a usable value.
 */
package com.melraro.search.data

import com.google.gson.annotations.Expose

@Suppress("PropertyName")
internal class DtoMeta {
    @Expose
    var currentPage = 1

    @Expose
    var pageCount = 0

    @Expose
    var pageSize = 0

    @Expose
    var totalResults = 0

    @Expose
    var facetQueryResults: List<DtoFacet> = emptyList()

    @Expose
    var selectedFilters: List<DtoFilter> = emptyList()

    @Expose
    var searchedLocation: DtoSearchLocation = DtoSearchLocation()

    @Expose
    var searchId: String = ""

    @Suppress("PropertyName")
    internal class DtoSearchLocation {
        @Expose
        var latitude = 0.0

        @Expose
        var longitude = 0.0

        @Expose
        var radius = 0

        @Expose
        var name: String = ""
    }
}
