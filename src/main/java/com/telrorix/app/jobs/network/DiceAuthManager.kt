/*
 * Decides from expiry strings stored in two SharedPreferences files whether the client token, user
 * token or JWT must be fetched again, fetches them through DiceNetworkManager, stores fields from
 * the JSON replies and then reloads AuthInfo from those preferences. Each path keeps the order:
 * save to preferences, then AuthInfo.updateFromSharedPreferences, then the listener. Login and the
 * combined token fetch start two requests together in GlobalScope coroutines and turn Volley
 * callbacks into suspend calls with suspendCoroutine. Two shared flags, one per flow, make sure
 * only the first failure in a run reaches the caller's listener.
 */
package com.telrorix.app.jobs.network

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import android.util.Log
import com.android.volley.Response
import com.android.volley.VolleyError
import com.telrorix.app.auth.models.AuthInfo
import com.telrorix.app.jobs.listeners.StringObjectResponseListener
import com.telrorix.app.jobs.listeners.TokenResponseListener
import com.telrorix.app.jobs.util.Utility
import com.telrorix.app.util.getDateInString
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/**
 * Kotlin object, so all state below is one shared instance, and getInstance hands that same
 * instance to Java callers.
 */
object DiceAuthManager {

    /**
     * Set only inside isNeededUserSpecificToken and isNeededNonUserSpecificToken, which reload
     * them on every call.
     */
    private lateinit var prefsUserSpecific: SharedPreferences
    private lateinit var prefsNonUserSpecific: SharedPreferences

    /**
     * Cleared at the start of each getAuthTokens run and set by the first failing fetch, so the
     * second concurrent fetch does not report its error again.
     */
    private var refreshErrorTriggered = false
    /**
     * Same role as refreshErrorTriggered, but for the two requests started by loginUser.
     */
    private var loginErrorTriggered = false

    @JvmStatic
    fun getInstance() = this

    /**
     * Refreshes the client (userRefreshToken false) or user token when it has expired, else
     * answers at once.
     */
    @Synchronized
    @Throws(java.io.UnsupportedEncodingException::class)
    fun isTokenAvailable(
        context: Context?, userRefreshToken: Boolean, refreshJwtToken: Boolean,
        tokenResponseListener: TokenResponseListener
    ) {
        // A true userRefreshToken checks the UserFile expiry, and false checks the AppFile expiry.
        if (isUserTokenExpired(context, userRefreshToken))
            refreshToken(context, tokenResponseListener, userRefreshToken, refreshJwtToken)
        else
            tokenResponseListener.onTokenResponse()
    }

    /**
     * Same answer as isUserTokenExpired, without taking the object's lock.
     */
    fun checkIfTokenIsExpired(context: Context?, userRefreshToken: Boolean) =
        isUserTokenExpired(context, userRefreshToken)

    /**
     * Same as isTokenAvailable with refreshJwtToken fixed to false.
     */
    @Synchronized
    fun isUserTokenAvailable(
        context: Context?, userRefreshToken: Boolean,
        tokenResponseListener: TokenResponseListener
    ) {
        if (isUserTokenExpired(context, userRefreshToken))
            refreshToken(context, tokenResponseListener, userRefreshToken, false)
        else
            tokenResponseListener.onTokenResponse()
    }

    @Synchronized
    fun isUserTokenExpired(context: Context?, userRefreshToken: Boolean): Boolean {
        // A null context throws here, because both branches need preferences.
        return if (userRefreshToken) isNeededUserSpecificToken(context!!) else isNeededNonUserSpecificToken(context!!)
    }

    @Synchronized
    @JvmOverloads
    fun refreshToken(
        context: Context?, listener: TokenResponseListener,
        userRefreshToken: Boolean, refreshJwtToken: Boolean = false
    ) {
        // A JWT reply is stored under the UserFile JWT keys, and any other reply goes to UserFile
        // or AppFile depending on userRefreshToken. If saving throws, AuthInfo is not reloaded and
        // no listener callback is made from this lambda.
        DiceNetworkManager.getInstance().getToken(userRefreshToken, refreshJwtToken, {
            if (refreshJwtToken) saveJwtTokenData(context, it) else
                saveUserTokenData(context, it, userRefreshToken)
            // Reloads AuthInfo after the save, so that the in-memory tokens match what was just
            // written.
            AuthInfo.updateFromSharedPreferences(context)
            listener.onTokenResponse()
        }, {
            listener.onErrorResponse(it)
        }, context)
    }

    /**
     * The form the legacy screens call, with a trailing flag that does not change the refresh.
     */
    @Synchronized
    fun refreshToken(
        context: Context?, listener: TokenResponseListener,
        userRefreshToken: Boolean, refreshJwtToken: Boolean, @Suppress("UNUSED_PARAMETER") legacyFlag: Boolean
    ) = refreshToken(context, listener, userRefreshToken, refreshJwtToken)

    /**
     * On success it resumes the continuation with null rather than the token, so callers only
     * learn that the refresh finished and must read tokens from AuthInfo.
     */
    @Synchronized
    fun refreshTokenWithContinutation(
        context: Context?, continuation: Continuation<String?>,
        listener: TokenResponseListener, userRefreshToken: Boolean, refreshJwtToken: Boolean
    ) {
        DiceNetworkManager.getInstance().getToken(userRefreshToken, refreshJwtToken, {
            // The login state is checked only after the reply arrives, and a reply received after
            // logout is dropped without being saved.
            if (Utility.getInstance().isUserLoggedIn(context)) {
                if (refreshJwtToken)
                    saveJwtTokenData(context, it)
                else
                    saveUserTokenData(context, it, userRefreshToken)
                AuthInfo.updateFromSharedPreferences(context)
                continuation.resume(null)
            } else if (!refreshErrorTriggered) {
                refreshErrorTriggered = true
                listener.onErrorResponse("User not logged In")
            }
        }, {
            if (!refreshErrorTriggered) {
                refreshErrorTriggered = true
                listener.onErrorResponse(it)
            }
        }, context)
    }

    /**
     * A forced or expired JWT refreshes with both flags true, and otherwise it resumes at once
     * with the cached AuthInfo.jwtToken.
     */
    private suspend fun getJwtTokenResponse(
        context: Context,
        forceFetchJwtToken: Boolean,
        listener: TokenResponseListener
    ) = suspendCoroutine<String?> { continuation ->
        if (forceFetchJwtToken || isJwtTokenExpired(context)) {
            refreshTokenWithContinutation(context, continuation, listener, true, true)
        } else continuation.resume(AuthInfo.jwtToken)
    }

    /**
     * A forced or expired user token refreshes with userRefreshToken true and refreshJwtToken
     * false, and otherwise it resumes with the cached AuthInfo.userToken.
     */
    private suspend fun getUserTokenResponse(
        context: Context,
        forceFetchUserToken: Boolean,
        listener: TokenResponseListener
    ) = suspendCoroutine<String?> { continuation ->
        if (forceFetchUserToken || isUserTokenExpired(context, true)) {
            refreshTokenWithContinutation(context, continuation, listener, true, false)
        } else continuation.resume(AuthInfo.userToken)
    }

    fun getAuthTokens(
        context: Context,
        forceFetchJwtToken: Boolean,
        forceFetchUserToken: Boolean,
        listener: TokenResponseListener
    ) {
        // The JWT and user-token fetches run at the same time. onTokensReady runs only after both
        // continuations resume. A fetch that fails or finds the user logged out never resumes, and
        // only the first such fetch reports through listener.onErrorResponse.
        GlobalScope.async(
            Dispatchers.IO
        ) {
            // Reset before the two fetches start, so that an error flag left from an earlier run
            // does not hide this run's first error.
            refreshErrorTriggered = false
            val jwtToken = async(Dispatchers.IO) {
                getJwtTokenResponse(context, forceFetchJwtToken, listener)
            }
            val userToken = async(Dispatchers.IO) {
                getUserTokenResponse(context, forceFetchUserToken, listener)
            }
            // Waits for both fetches. The values passed on are not used by onTokensReady.
            onTokensReady(jwtToken.await(),
                userToken.await(), listener)
        }
    }

    /**
     * Ignores both token values and only signals completion, because callers read the tokens from
     * AuthInfo.
     */
    private fun onTokensReady(
        jwtToken: String?,
        userToken: String?,
        listener: TokenResponseListener
    ) {
        listener.onTokenResponse()
    }

    /**
     * A missing or blank expiry counts as needing a refresh, and so does a stored null, through
     * the elvis return.
     */
    fun isNeededUserSpecificToken(context: Context): Boolean {
        prefsUserSpecific = context.getSharedPreferences(
            "UserFile",
            Context.MODE_PRIVATE
        )
        val dateTime = prefsUserSpecific.getString("ExpirationDate", "") ?: return true

        return if (dateTime.trim().isEmpty()) true else needToRefreshToken(dateTime)
    }

    /**
     * Same rule as the user check, but read from AppFile, where the client token's expiry is kept.
     */
    fun isNeededNonUserSpecificToken(context: Context): Boolean {
        prefsNonUserSpecific = context.getSharedPreferences(
            "AppFile",
            Context.MODE_PRIVATE
        )
        val dateTime = prefsNonUserSpecific.getString("ExpirationDate", "") ?: return true

        return if (dateTime.trim().isEmpty()) true else needToRefreshToken(dateTime)
    }

    /**
     * Returns true when the string cannot be parsed or the time has passed. For example, an expiry
     * one second in the past makes Date().after true.
     */
    private fun needToRefreshToken(expirationDateString: String): Boolean {
        // need to refresh token return true
        var expirationDate: Date? = null
        try {
            // The pattern must match the strings written by getDateInString in the save methods.
            // Otherwise every check hits the ParseException branch and forces a refresh.
            expirationDate = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH).parse(
                expirationDateString
            )
        } catch (e: ParseException) {
            Utility.getInstance().runWarnLog("ParseException", e.toString())
            Log.getStackTraceString(e)
            return true
        }
        // The comparison is strict, so a current time exactly equal to the expiry still counts as
        // valid.
        return Date().after(expirationDate)
    }

    @Synchronized
    fun isJwtTokenExpired(context: Context): Boolean {
        // The JWT expiry lives in UserFile under jwt_token_expiry and is written by
        // saveJwtTokenData from the ttl field.
        val pref = context.getSharedPreferences(
            "UserFile",
            Context.MODE_PRIVATE
        )
        val dateTime = pref.getString("jwt_token_expiry", "") ?: return true
        return if (dateTime.trim().isEmpty()) true else needToRefreshToken(dateTime)
    }

    fun loginUser(
        context: Context,
        email: String,
        password: String,
        listener: StringObjectResponseListener
    ) {
        GlobalScope.async(
            Dispatchers.IO
        ) {
            // Cleared per login attempt, so each attempt can report one error.
            loginErrorTriggered = false
            val fetchUserJwtToken = async(Dispatchers.IO) {
                fetchJwtToken(email, password, listener)
            }
            val loginUserToken = async(Dispatchers.IO) {
                fetchUserToken(email, password, listener)
            }
            // Both requests are already running, so the order of these awaits does not change
            // which one finishes first. If either request fails, its continuation never resumes
            // and this coroutine stays suspended after reporting.
            val userTokenResponse = loginUserToken.await()
            val jwtTokenResponse = fetchUserJwtToken.await()
            // The listener shows dialogs and finishes the screen, so it is answered on the main
            // thread, where Volley answers the error path too.
            withContext(Dispatchers.Main) {
                loginSuccess(context, userTokenResponse, jwtTokenResponse, listener)
            }
        }
    }

    /**
     * Same as fetchJwtToken except that it passes false as the third argument of
     * startLoginProcess.
     */
    private suspend fun fetchUserToken(
        email: String, password: String,
        listener: StringObjectResponseListener
    ) = suspendCoroutine<String?> { continuation ->
        DiceNetworkManager.getInstance().startLoginProcess(
            email,
            password,
            false, object : Response.Listener<String> {
                override fun onResponse(response: String?) {
                    // Hands back the raw reply string, which is parsed only later in loginSuccess.
                    continuation.resume(response)
                }
            }, object : Response.ErrorListener {
                override fun onErrorResponse(error: VolleyError?) {
                    // Only the first failure across the user and JWT login requests reaches the
                    // listener.
                    if (!loginErrorTriggered) {
                        loginErrorTriggered = true
                        listener.onErrorResponse(error)
                    }
                }
            })
    }

    private suspend fun fetchJwtToken(
        email: String, password: String,
        listener: StringObjectResponseListener
    ) = suspendCoroutine<String?> { continuation ->
        DiceNetworkManager.getInstance().startLoginProcess(
            email,
            password,
            true, object : Response.Listener<String> {
                override fun onResponse(response: String?) {
                    continuation.resume(response)
                }
            }, object : Response.ErrorListener {
                override fun onErrorResponse(error: VolleyError?) {
                    if (!loginErrorTriggered) {
                        loginErrorTriggered = true
                        listener.onErrorResponse(error)
                    }
                }
            })
    }

    /**
     * The user token is saved before the JWT. If the JWT save throws, the user data has already
     * been applied but AuthInfo is not reloaded, and the exception goes to onErrorResponse.
     */
    private fun loginSuccess(
        context: Context,
        fetchUserTokenAwait: String?,
        fetchUserJwtTokenAwait: String?,
        listener: StringObjectResponseListener
    ) {
        try {
            saveUserTokenData(context, fetchUserTokenAwait, true)
            saveJwtTokenData(context, fetchUserJwtTokenAwait)
            AuthInfo.updateFromSharedPreferences(context)
            listener.onJobResponse()
        } catch (e: Exception) {
            listener.onErrorResponse(e)
        }
    }

    @Throws(Exception::class)
    private fun saveUserTokenData(
        context: Context?,
        response: String?,
        isTokenUserBased: Boolean
    ) {
        val mapper = ObjectMapper()
        // Malformed JSON throws here, before anything is written.
        val jsonNode: JsonNode? = mapper.readTree(response)

        if (context != null && jsonNode != null) {
            val jEditor: SharedPreferences.Editor
            // findValue searches the whole tree depth-first, so a nested error_description also
            // aborts. Because it throws before any put, the earlier preferences stay untouched.
            jsonNode.findValue("error_description")?.asText()?.let { throw Exception(it) }
            jsonNode.findValue("user_type")?.asText()?.let {
                // A user_type of customer is rejected with EmployerLoginException, and nothing is
                // stored.
                if (it == "customer") throw EmployerLoginException()
            }
            if (isTokenUserBased) {
                jEditor = context.getSharedPreferences(
                    "UserFile",
                    Context.MODE_PRIVATE
                ).edit()

                jsonNode.findValue("access_token")?.asText()?.let {
                    jEditor.putString("UserToken", it)

                }
                jsonNode.findValue("refresh_token")?.asText()
                    ?.let { jEditor.putString("RefreshToken", it) }
                // asInt gives 0 for a missing or non-numeric value, and 0 skips the write, so the
                // previous ExpirationDate stays in place.
                jsonNode.findValue("expires_in")?.asInt()?.let {
                    if (it != 0) jEditor.putString("ExpirationDate", getDateInString(it))
                }
                jsonNode.findValue("user_id")?.asText()?.let {
                    jEditor.putString("UserID", it)
                }
                jsonNode.findValue("username")?.asText()
                    ?.let { jEditor.putString("Username", it) }

            } else {
                // The client token goes to AppFile under AccessToken and carries only an access
                // token and its expiry.
                jEditor = context.getSharedPreferences(
                    "AppFile",
                    Context.MODE_PRIVATE
                ).edit()

                jsonNode.findValue("access_token")?.asText()
                    ?.let { jEditor.putString("AccessToken", it) }
                jsonNode.findValue("expires_in")?.asInt()?.let {
                    if (it != 0) jEditor.putString("ExpirationDate", getDateInString(it))
                }
            }
            // apply updates the in-memory preferences at once, so the AuthInfo reload that follows
            // sees the new values.
            jEditor.apply()
        }
    }

    @Throws(Exception::class)
    private fun saveJwtTokenData(
        context: Context?,
        response: String?
    ) {
        val mapper = ObjectMapper()
        val jsonNode: JsonNode? = mapper.readTree(response)
        if (context != null && jsonNode != null) {
            val jEditor: SharedPreferences.Editor
            // Same early abort as in saveUserTokenData, before the editor is created.
            jsonNode.findValue("error_description")?.asText()?.let { throw Exception(it) }
            jEditor = context.getSharedPreferences(
                "UserFile",
                Context.MODE_PRIVATE
            ).edit()
            jsonNode.findValue("access_token")?.asText()?.let {
                jEditor.putString("JwtToken", it)
            }
            jsonNode.findValue("identity_token")?.asText()?.let {
                val candidateId = fetchCandidateId(it)
                // An identity token without candidate_id returns an empty string, and that leaves
                // any stored candidate_id unchanged.
                if (candidateId != "") jEditor.putString("candidate_id", candidateId)
            }
            jsonNode.findValue("refresh_token")?.asText()
                ?.let { jEditor.putString("JWT_refresh_token", it) }
            // ttl follows the same zero-skips-write rule as expires_in.
            jsonNode.findValue("ttl")?.asInt()?.let {
                if (it != 0) jEditor.putString("jwt_token_expiry", getDateInString(it))
            }
            jEditor.apply()
        }
    }

    @Throws(JSONException::class)
    fun fetchCandidateId(identityToken: String): String {
        val UTF8_CHARSET = Charsets.UTF_8
        val body = (identityToken.split("."))
        // the payload is the second, URL-safe Base64 encoded part of the token
        val decoder = String(Base64.decode(body[1], Base64.URL_SAFE), UTF8_CHARSET)
        val obj = JSONObject(decoder)
        return if (obj.has("candidate_id"))
            // toString turns a numeric candidate_id into its text form.
            obj.get("candidate_id").toString() else ""
    }

    private fun checkIfAuthTokensAreAvailable(context: Context): Boolean {
        // Valid only when both cached tokens are non-empty and neither the user-token expiry nor
        // the JWT expiry has passed.
        return when {
            AuthInfo.userToken.isNullOrEmpty()-> false
            AuthInfo.jwtToken.isNullOrEmpty() -> false
            else -> {
                !(isUserTokenExpired(context, true) || isJwtTokenExpired(context))
            }
        }
    }

    /**
     * Returns true at once when the cached tokens are valid. Otherwise it forces fresh fetches of
     * both tokens and maps the listener's outcome to a Boolean.
     */
    suspend fun getAuthTokens(
        context: Context
    ): Boolean {
        return if (checkIfAuthTokensAreAvailable(context))
            true else {
            suspendCoroutine<Any> { continuation ->
                getAuthTokens(
                    context,
                    true,
                    true,
                    object : TokenResponseListener {
                        override fun onTokenResponse() {
                            // An empty string marks success, which the isEmpty check at the end
                            // turns into true.
                            continuation.resume("")
                        }

                        override fun onErrorResponse(error: Any?) {
                            // The error object is resumed instead, and its non-empty text makes
                            // the result false.
                            continuation.resume(error as Any)
                        }

                        // The argument-less error is routed with a non-empty marker string, so it
                        // also yields false.
                        override fun onErrorResponse() = onErrorResponse("error")

                    })
            }.toString().isEmpty()
        }
    }
}
