package com.telrorix.app.data.networkResponses

import J9.i_2
import J9.l_2

/**
 * Every property defaults to null, so an object with any subset of keys, even an empty one,
 * decodes. The adapter maps the key participantId onto id.
 */
@l_2(generateAdapter = true)
data class ConnectionParticipant(
    @i_2(name = "participantId")
    val id: String? = null,
    @i_2(name = "firstName")
    val firstName: String? = null,
    @i_2(name = "lastName")
    val lastName: String? = null,
    @i_2(name = "displayName")
    val displayName: String? = null,
    @i_2(name = "companyName")
    val companyName: String? = null,
    @i_2(name = "jobTitle")
    val jobTitle: String? = null,
    @i_2(name = "profileImageUrl")
    val profileImageUrl: String? = null,
    @i_2(name = "profileUrl")
    val profileUrl: String? = null,
    @i_2(name = "participantType")
    val participantType: Participant? = null,
)
