/*
 * Holds one tech news card preview; every field is nullable and defaults to null.
 */
package com.telrorix.app.homeView.technews.data.models

data class TechNewsCardPreview(
    val publishedDate: String? = null,
    val title: String? = null,
    val summary: String? = null,
    val techNewsArticleLink: String? = null,
    val techNewsImageLink: String? = null
)
