/*
 * Contract for reporting whether a user is currently logged in.
 */
package com.telrorix.app.data.user

interface UserRepository {
    val isUserLoggedIn: Boolean
}
