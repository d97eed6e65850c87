/*
 * Holds a recruiter record read from JSON by a Moshi-generated adapter, with every field nullable
 * and null by default. It derives display values from the name fields, the job title and the
 * connection id.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = true)
data class Recruiter(
    var contactInformationObscured: Boolean? = null,
    var coverImageUrl: String? = null,
    var description: String? = null,
    var firstName: String? = null,
    var middleName: String? = null,
    var lastName: String? = null,
    var id: String? = null,
    var jobTitle: String? = null,
    var locale: String? = null,
    var privateEmailVisible: Boolean? = null,
    var profileImageUrl: String? = null,
    var shareableLink: String? = null,
    var suffix: String? = null,
    var photoUrl: String? = null,
    var company: RecruiterCompany? = null,
    var mobilePhone: Phone? = null,
    var workPhone: Phone? = null,
    var connectionId: String? = null,
    var location: Location? = null,
    var email: String? = null
) {
    /**
     * Null unless lastName has non-blank text; firstName and a space go in front only when
     * firstName is non-blank, so "Ann"/"Lee" gives "Ann Lee" and a blank first name gives "Lee".
     */
    val recruiterName: String?
        get() = if (lastName != null && lastName!!.isNotBlank()) {
            (if (!firstName.isNullOrBlank()) "$firstName " else "") + lastName
        } else {
            null
        }

    /**
     * Empty when there is no name; otherwise the name's first character, uppercased with the
     * device's default locale.
     */
    val recruiterInitial: String
        get() = recruiterName?.takeIf(String::isNotBlank)?.substring(0, 1)?.uppercase(Locale.getDefault()) ?: ""

    val recruiterTitle: String
        get() = if (!jobTitle.isNullOrBlank()) jobTitle!! else "Job Poster"

    /**
     * False when connectionId is null or empty.
     */
    val isConnection: Boolean
        get() = connectionId.orEmpty().isNotEmpty()
}
