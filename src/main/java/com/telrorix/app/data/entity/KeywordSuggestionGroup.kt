/*
 * Parcelable group of suggested terms that share one kind; a new instance defaults to UNKNOWN with
 * no terms.
 */
package com.telrorix.app.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class KeywordSuggestionGroup(var type:Type = Type.UNKNOWN,var terms:List<String> = listOf()):Parcelable {
    enum class Type {
        UNKNOWN,
        GENERAL,
        TITLE,
        COMPANY
    }

}
