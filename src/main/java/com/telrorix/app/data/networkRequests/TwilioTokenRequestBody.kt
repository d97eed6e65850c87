/*
 * Carries a user id, which is an empty string when omitted.
 */
package com.telrorix.app.data.networkRequests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class TwilioTokenRequestBody(
  public val userId: String = "",
)
