package com.telrorix.app.elbeBex.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Phone(
    var countryCode: String? = null,
    var areaCode: String? = null,
    var number: String? = null
) {
    // Area code followed by the number, or the number alone when no area code is set
    val phoneNumber: String?
        get() {
            // Locals are needed because var properties cannot be smart-cast. For example, areaCode
            // "555" and number "1234567" give "5551234567", and countryCode is ignored.
            val number = number ?: return null
            val areaCode = areaCode
            return if (areaCode != null) areaCode + number else number
        }
}
