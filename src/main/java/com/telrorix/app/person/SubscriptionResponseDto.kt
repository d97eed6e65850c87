/*
 * Subscription read result; subscription has a private setter, so only Gson's reflective parsing
 * fills it.
 */
package com.telrorix.app.person

import com.telrorix.app.data.networkResponses.ResponseDto

class SubscriptionResponseDto : ResponseDto() {
    class SubscriptionDetailsDto {
        var memberCommunications: Boolean = false
    }

    var href: String? = null
    var subscription: SubscriptionDetailsDto? = null
        private set
}
