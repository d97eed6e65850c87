/*
 * Declares the person operations callers use: lookup by username, account creation, third-party
 * and communications-preference updates, and reading that preference. The first three block the
 * calling thread; the last two suspend.
 */
package com.telrorix.app.person

import com.telrorix.app.helpers.Result

interface IPersonRepository {
    fun getPersonId(clientToken: String, email: String): GetPersonIdResponseDto?
    fun createPerson(clientToken: String, email: String, password: String, firstName: String, lastName: String, communicationsOptIn: Boolean): PersonResponseDto?
    fun updateThirdPartyStatus(userToken: String, personId: Int, thirdParty: Boolean): PersonResponseDto?
    suspend fun updateMemberSubscriptions(userToken: String, personId: Int, subscription: Boolean): PersonResponseDto?
    suspend fun getSubscription(userToken: String, personId: Int): Result<Boolean>
}
