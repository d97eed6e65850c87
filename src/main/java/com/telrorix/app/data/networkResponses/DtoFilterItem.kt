/*
 * Holds one filter choice as a raw value and display text.
 */
package com.telrorix.app.data.networkResponses

class DtoFilterItem {
    var value: String = ""
    var displayValue: String = ""
}
