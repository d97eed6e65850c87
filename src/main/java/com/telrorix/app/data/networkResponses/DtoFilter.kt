/*
 * Holds a named filter with its display name and chosen items.
 */
package com.telrorix.app.data.networkResponses

class DtoFilter {
    var filterName: String = ""
    var displayName: String = ""
    var selectedItems = listOf<DtoFilterItem>()
}
