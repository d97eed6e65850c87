/*
 * Applicant with no properties; it serializes as an empty JSON object.
 */
package com.telrorix.app.jobDetails.data.remote.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Applicant
