/*
 * Calls AuthenticationRemoteDataSource with the app's Retrofit APIs, and once with a registration
 * API built over LocalHttpServer. Successes must come back as Result.Success and server refusals
 * as Result.Error. The casts make any other outcome fail the test.
 */
package com.telrorix.app.auth.data.remote

import com.telrorix.app.auth.models.AuthenticationRegistrationResponse
import com.telrorix.app.auth.models.Registration
import com.telrorix.app.auth.models.RegistrationApiErrorResponse
import com.telrorix.app.helpers.Result
import com.telrorix.app.util.networkUtils.RetrofitBuilder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import testsupport.LocalHttpServer

/** J16/J17: the auth facade and registration API as the G2 data layer calls them, errors mapped to Result.Error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthenticationRemoteDataSourceTest {
    private val source = AuthenticationRemoteDataSource(RetrofitBuilder.authFacadeApi, RetrofitBuilder.registrationFacadeApi)

    @Test
    fun passwordGrantAndRefreshGiveTokens() = runBlocking {
        // The cast throws ClassCastException if the call returned Result.Error, which fails the
        // test.
        val login = source.getAuthTokens("pat.lee@mail.example", "Secret123") as Result.Success<AuthenticationRegistrationResponse>
        assertEquals("techpro", login.data.userType)
        assertEquals(1001, login.data.userId)
        val refreshed = source.refreshAuthTokens(login.data.refreshToken!!) as Result.Success<AuthenticationRegistrationResponse>
        assertTrue(refreshed.data.accessToken!!.isNotEmpty())
        // Refreshing again with the same refresh token must fail.
        assertTrue(source.refreshAuthTokens(login.data.refreshToken!!) is Result.Error)
        assertTrue(source.getAuthTokens("pat.lee@mail.example", "wrongPass1") is Result.Error)
    }

    @Test
    fun registrationCreatesTheCandidateAndRefusesATakenEmail() = runBlocking {
        // nanoTime makes a new address on each run, so registration is not refused as already
        // taken.
        val email = "g2" + System.nanoTime() + "@mail.example"
        val created = source.registerUser(Registration(email, "goodPass1", "Ada", "Byron", true, false))
            as Result.Success<AuthenticationRegistrationResponse>
        assertTrue(created.data.candidateUUID!!.startsWith("c-"))

        val taken = source.registerUser(Registration("pat.lee@mail.example", "goodPass1", "Pat", "Lee", false, false)) as Result.Error
        // The error holds the server's error body parsed into RegistrationApiErrorResponse; the
        // first message is checked.
        val error = taken.error as RegistrationApiErrorResponse
        assertEquals("Email already registered", error.message.messages[0].userMessage)
    }

    @Test
    fun aRegistrationRefusedWithAGatewayPageIsAnErrorNotACrash() = runBlocking {
        LocalHttpServer().use { server ->
            val api = Retrofit.Builder().baseUrl(server.url() + "/").addConverterFactory(MoshiConverterFactory.create())
                .build().create(RegistrationApi::class.java)
            // The 502 answer is an HTML page, not JSON, and the data source must turn it into an
            // error rather than throw.
            server.respond(502, "<html><body>Bad Gateway</body></html>")
            val failed = AuthenticationRemoteDataSource(RetrofitBuilder.authFacadeApi, api)
                .registerUser(Registration("g2@mail.example", "goodPass1", "Ada", "Byron", true, false)) as Result.Error
            // The error carried is Retrofit's HttpException, with the 502 status code preserved.
            assertEquals(502, (failed.error as HttpException).code())
        }
    }
}
