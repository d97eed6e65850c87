/*
 * Gson-populated value and label of one selected filter item.
 */
package com.melraro.search.data

import com.google.gson.annotations.Expose

internal class DtoFilterItem {
    @Expose
    var value: String = ""
    @Expose
    var displayValue: String = ""
}
