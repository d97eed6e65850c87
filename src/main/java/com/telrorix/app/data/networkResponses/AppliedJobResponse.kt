/*
 * Response carrying one non-null message string, marked for Moshi adapter generation.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppliedJobResponse(val message: String)
