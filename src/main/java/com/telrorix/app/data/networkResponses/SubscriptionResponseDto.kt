/*
 * Response body that carries an optional href and subscription details, and also extends
 * ResponseDto.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionResponseDto(
    var href: String? = null,
    val subscription: SubscriptionDetailsDto? = null
) : ResponseDto()
