package com.telrorix.app.business.helpers

/**
 * Runs one call of an authenticated API and hands back its result; failures reach the caller.
 */
object AuthenticatedApiHelper {
    fun callApi(call: () -> Any?): Any? = call()
}
