package com.telrorix.app.person

/**
 * Body of POST people and PUT people/{id}; unset parts are left out of the JSON.
 */
class PersonRequestDto {
    class ContactDto {
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
    }

    class SubscriptionDto {
        var memberCommunications: Boolean = false
    }

    var password: String? = null
    var contact: ContactDto? = null
    var subscription: SubscriptionDto? = null
    var thirdParty: Boolean? = null
}
