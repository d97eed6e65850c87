/*
 * Carries resume upload data; every property is nullable and defaults to null.
 */
package com.telrorix.app.models.resume

class ResumeUpload (
    var resumeName: String? = null,
    var resumeData: String? = null,
    var profileId:String? = null,
    var profileName:String? = null
)
