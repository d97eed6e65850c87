/*
 * Gson-populated filter the server reports as applied, listing its selected items.
 */
package com.melraro.search.data

import com.google.gson.annotations.Expose

internal class DtoFilter {
    @Expose
    var filterName: String = ""
    @Expose
    var displayName: String = ""
    @Expose
    var selectedItems: List<DtoFilterItem> = emptyList()

}
