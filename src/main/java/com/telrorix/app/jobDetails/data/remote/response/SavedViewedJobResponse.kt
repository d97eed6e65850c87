package com.telrorix.app.jobDetails.data.remote.response

import com.squareup.moshi.JsonClass

/**
 * SavedViewedJobResponse is a model for the saving/viewing jobs api response
 */
@JsonClass(generateAdapter = true)
class SavedViewedJobResponse(
  val href: String = ""
)
