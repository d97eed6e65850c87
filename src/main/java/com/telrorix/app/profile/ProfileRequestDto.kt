/*
 * Holds the fields sent to create a profile. Every field starts as null, and the contact names and
 * the resume file and data sit in nested objects.
 */
package com.telrorix.app.profile

/**
 * Body of POST profiles.
 */
class ProfileRequestDto {
    class ContactDto {
        var firstName: String? = null
        var lastName: String? = null
    }

    class ResumeDto {
        var fileName: String? = null
        var resumeData: String? = null
    }

    var peopleId: Int? = null
    var profileName: String? = null
    var contact: ContactDto? = null
    var resume: ResumeDto? = null
}
