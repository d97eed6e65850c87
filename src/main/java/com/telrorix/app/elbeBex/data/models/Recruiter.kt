/*
 * Holds a recruiter record read through a Moshi-generated adapter. Every field is nullable and
 * defaults to null, so a missing JSON key leaves its field unset. Computed getters turn these
 * fields into display text: a full name, an initial taken from that name, and a job title with a
 * fixed fallback.
 */
package com.telrorix.app.elbeBex.data.models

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
    var location: Location? = null,
    var email: String? = null,
) {
    val recruiterName: String?
        get() {
            val lastName = this.lastName
            var fullName = ""
            // Only a non-blank last name produces a name. For example, "Ana" and "Ruiz" give "Ana
            // Ruiz", but a null last name gives null even when firstName is set.
            if (!lastName.isNullOrBlank() ) {
                val firstName = this.firstName
                if (!firstName.isNullOrBlank()) {
                    fullName += "$firstName "
                }
                fullName += lastName
            }
            if(fullName.isEmpty()) return null
            else return fullName
        }

    val recruiterInitial: String
        get() {
            val fullName = recruiterName
            // The initial is derived from recruiterName, so it is the first name's letter when
            // both names exist.
            return if (!fullName.isNullOrBlank()) {
                fullName.substring(0, 1).uppercase(Locale.getDefault())
            } else {
                ""
            }
        }

    val recruiterTitle: String
        get() {
            val recruiterTitle: String? = this.jobTitle
            return if (!recruiterTitle.isNullOrBlank()) recruiterTitle
            else "Job Poster"
        }
}
