/*
 * Holds a social account's name and handle, both optional and defaulting to null.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanySocials(val name: String? = null, val handle: String? = null)
