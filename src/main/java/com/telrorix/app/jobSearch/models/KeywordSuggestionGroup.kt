/*
 * Groups suggested search terms under one kind: general, title, company or unknown. It writes a
 * group to a Parcel as the kind's enum name followed by the term list.
 */
package com.telrorix.app.jobSearch.models

import android.os.Parcel
import android.os.Parcelable

data class KeywordSuggestionGroup(
    var type: Type = Type.UNKNOWN,
    var terms: List<String> = emptyList()) : Parcelable {

    override fun describeContents(): Int {

        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {

        writeString(type.name)
        writeStringList(terms)
    }

    companion object CREATOR : Parcelable.Creator<KeywordSuggestionGroup> {
        override fun createFromParcel(parcel: Parcel): KeywordSuggestionGroup =
            KeywordSuggestionGroup(Type.valueOf(parcel.readString()!!), parcel.createStringArrayList()!!)

        override fun newArray(size: Int): Array<KeywordSuggestionGroup?> {
            return arrayOfNulls(size)
        }
    }

    enum class Type {
        UNKNOWN, GENERAL, TITLE, COMPANY
    }
}
