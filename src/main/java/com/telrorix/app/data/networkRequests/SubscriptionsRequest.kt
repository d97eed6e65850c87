/*
 * Carries the memberCommunications flag as a non-null Boolean that is false when absent.
 */
package com.telrorix.app.data.networkRequests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SubscriptionsRequest(
  public @Json(name = "memberCommunications") val memberCommunications: Boolean = false,
)
