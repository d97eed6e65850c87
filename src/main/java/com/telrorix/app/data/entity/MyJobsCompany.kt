/*
 * Four optional string fields, each null by default, that Moshi converts to and from JSON.
 */
package com.telrorix.app.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyJobsCompany(
    val href: String? = null,
    val id: String? = null,
    val name: String? = null,
    val compURL: String? = null,
)
