/*
 * Holds one nullable flag; the annotation has Moshi codegen generate its JSON adapter.
 */
package com.telrorix.app.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Subscribed(
    val subscribed: Boolean? = null
)
