/*
 * Preview of a news card; every field is an optional string defaulting to null.
 */
package com.telrorix.app.data.entity

data class TechNewsCardPreview(
    val publishedDate: String? = null,
    val title: String? = null,
    val summary: String? = null,
    val techNewsArticleLink: String? = null,
    val techNewsImageLink: String? = null
)
