/*
 * Carries the paging counts, facet and filter lists and searched location that come with a search.
 * Every field starts with a non-null default, and currentPage starts at 1, not 0.
 */
package com.telrorix.app.data.networkResponses

class DtoMeta {
    var pageCount = 0
    var pageSize = 0
    var totalResults = 0

    var currentPage = 1

    var facetQueryResults : List<DtoFacet> = listOf()
    var selectedFilters : List<DtoFilter> = listOf()

    var searchedLocation : DtoSearchLocation = DtoSearchLocation()
    var searchId : String = ""

    class DtoSearchLocation {
        var latitude    = 0.0
        var longitude   = 0.0
        var radius      = 0
        var name        = ""
    }
}
