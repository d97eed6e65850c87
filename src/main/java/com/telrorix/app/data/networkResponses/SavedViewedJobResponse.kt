/*
 * Holds a link string that defaults to empty when the JSON omits it.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SavedViewedJobResponse(
   val href: String = ""
)
