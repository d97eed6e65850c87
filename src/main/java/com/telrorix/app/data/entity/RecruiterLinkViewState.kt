/*
 * Display data for a recruiter link, deriving an uppercase initial from name.
 */
package com.telrorix.app.data.entity

import java.util.Locale

class RecruiterLinkViewState(
    val id: String,
    val name: String,
    val title: String,
    val profileImageUrl: String
) {
    /**
     * An empty name gives an empty initial; otherwise the first character is uppercased in the
     * default locale.
     */
    private var firstLetter: String = if (name.isNotEmpty()) {
        name.substring(0, 1).uppercase(Locale.getDefault())
    } else ""


    override fun toString(): String =
        "RecruiterLinkViewStateData{id='$id', name='$name', title='$title'}"
}
