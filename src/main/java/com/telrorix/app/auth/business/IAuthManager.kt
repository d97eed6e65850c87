/*
 * Auth operations that report failure by throwing and return nothing except register's profile id
 * and isUserAuthenticated's flag.
 */
package com.telrorix.app.auth.business

import com.telrorix.app.models.auth.Registration

interface IAuthManager {
    fun getClientToken()
    fun getUserToken(email: String, password: String)
    fun getJwtToken(email: String, password: String)
    fun isUserAuthenticated(): Boolean
    fun refreshUserToken()
    fun register(registration: Registration): String
}
