/*
 * Holds the mutable fields of a subscription request, each nullable and null when omitted.
 */
package com.telrorix.app.data.networkRequests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class SubscriptionRequestDto(
  public var contact: ContactDto? = null,
  public var password: String? = null,
  public var subscription: SubscriptionDto? = null,
  public var thirdParty: Boolean? = null,
)
