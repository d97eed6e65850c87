/*
 * Error payload with error, description and message fields; SerializedName affects Gson, while
 * Moshi uses ResponseDtoJsonAdapter.
 */
package com.telrorix.app.data.networkResponses

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class ResponseDto(
  var error: String? = null,
  @SerializedName("error_description") var errorDescription: String? = null,
  var message: MessageDto? = null
)
