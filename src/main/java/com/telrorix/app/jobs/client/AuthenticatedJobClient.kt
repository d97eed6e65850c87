package com.telrorix.app.jobs.client

import com.melraro.jobs.client.JobClient
import com.telrorix.app.auth.models.AuthInfo

/**
 * The app's [JobClient]: requests carry the signed-in user's token, else the app (client) token.
 * [completeLogin] is run when the log-in screen closes, whatever its outcome.
 */
object AuthenticatedJobClient : JobClient {

    @JvmStatic
    var completeLogin: () -> Unit = {}

    override fun getAccessToken(): String? = AuthInfo.userToken ?: AuthInfo.clientToken
}
