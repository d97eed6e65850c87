/*
 * Holds a phone number in three optional parts. phoneNumber joins the area code and the number,
 * ignoring the country code: "12" and "3456" give "123456".
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass as JsonClass



@JsonClass(generateAdapter = true)
data class Phone(
    var countryCode: String? = null,
    var areaCode: String? = null,
    var number: String? = null
) {
    val phoneNumber: String?
        get() {
            val number = number
            if (number == null) {
                return null
            }
            return areaCode?.let { it + number } ?: number
        }
}
