/*
 * Parcelable job listing with company, apply, remote and saved flags, plus a viewed flag kept
 * outside the constructor.
 */
package com.telrorix.app.data.entity

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class JobSearchResult(
    var id: String = "",
    var jobUUID: String = "",
    var title: String = "",
    var locationKeyword: String = "",
    var postedDate: String = "",
    var company: Company = Company(),
    var easyApply: Boolean = false,
    var redirectUrl: String = "",
    var remote: Boolean = false,
    var saved: Boolean = false,
) : Parcelable {
    /**
     * Because it is declared in the body, viewed is left out of equals, hashCode and copy, and it
     * comes back false after unparcelling.
     */
    @IgnoredOnParcel
    var viewed: Boolean = false

}
