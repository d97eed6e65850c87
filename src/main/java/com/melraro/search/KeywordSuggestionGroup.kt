/*
 * Holds a group of suggested search terms tagged with a category and passes it between Android
 * components as a Parcelable. writeToParcel and the Creator must handle the fields in the same
 * order: the type name first, then the term list.
 */
package com.melraro.search

import android.os.Parcel
import android.os.Parcelable

data class KeywordSuggestionGroup(
    var type: Type = Type.UNKNOWN,
    var terms: List<String> = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeStringList(terms)
    }

    enum class Type { UNKNOWN, GENERAL, TITLE, COMPANY }

    companion object {
        @Suppress("MemberVisibilityCanBePrivate", "unused")
        @JvmField val CREATOR: Parcelable.Creator<KeywordSuggestionGroup> = Creator()
    }

    class Creator : Parcelable.Creator<KeywordSuggestionGroup> {
        override fun createFromParcel(source: Parcel) = KeywordSuggestionGroup(
            type = KeywordSuggestionGroup.Type.valueOf(source.readString()!!),
            terms = source.createStringArrayList()!!
        )

        override fun newArray(size: Int): Array<KeywordSuggestionGroup?> = arrayOfNulls(size)

    }

}
