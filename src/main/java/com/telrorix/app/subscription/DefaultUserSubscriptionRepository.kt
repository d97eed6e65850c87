/*
 * Reads and updates a member-communications subscription flag through a Retrofit service, running
 * each call on the IO dispatcher and returning failures as values instead of throwing them.
 * getSubscription maps the response to a SuccessState or an ErrorState. updateMemberSubscriptions
 * builds a nested request body and returns either the service's reply or a reply object carrying
 * the exception message. The companion create builds the Retrofit client with Gson conversion and
 * passes the resulting service into the constructor.
 */
package com.telrorix.app.subscription

import app.auth.result.ErrorState
import app.auth.result.SuccessState
import app.auth.result.UiState
import com.telrorix.app.data.networkRequests.SubscriptionDto
import com.telrorix.app.data.networkRequests.SubscriptionRequestDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class DefaultUserSubscriptionRepository constructor(
    private val _personRestService: UserSubscriptionApi):UserSubscriptionRepository {

    /**
     * The token is sent as a Bearer authorization value, and "subscription" is passed as the
     * fields argument.
     */
    override suspend fun getSubscription(userToken: String, userId: Int): UiState = withContext(Dispatchers.IO) {
        try {
            val fields = "subscription"
            val response = _personRestService.getSubscriptions("Bearer $userToken", userId, fields)

            // On success, only the memberCommunications value is returned, not the whole
            // subscription object; when there is no subscription, the response's error field
            // becomes the ErrorState.
            return@withContext if(response?.subscription!=null) {
                SuccessState(response.subscription!!.memberCommunications)
            } else {
                ErrorState(response.error)
            }
        }catch (e: Exception) {
            // Network and parsing exceptions are wrapped in an ErrorState, so callers never see
            // them thrown.
            return@withContext ErrorState(e)
        }
    }

    override suspend fun updateMemberSubscriptions(userToken: String, userId: Int, subscription:Boolean): UpdateSubscriptionResponseDto? {
        return withContext(Dispatchers.IO) {
            try {
                // The body is nested: SubscriptionRequestDto.subscription holds a SubscriptionDto
                // whose memberCommunications is the new flag.
                val subscriptionDto=SubscriptionRequestDto()
                val subscriptionRequestBody=SubscriptionDto()
                subscriptionRequestBody.memberCommunications=subscription
                subscriptionDto.subscription=subscriptionRequestBody

                return@withContext _personRestService.updatePersonSubscription("Bearer $userToken", userId, subscriptionDto)
            } catch (e: Exception) {
                // On an exception, callers get a new response object whose errorDescription holds
                // the exception message, so they must check that field.
                UpdateSubscriptionResponseDto().apply {
                    errorDescription = e.message
                }
            }
        }
    }

    companion object {
        /**
         * Each call builds a new OkHttp client and Retrofit instance.
         */
        fun create(): UserSubscriptionRepository {

            val httpClient = OkHttpClient.Builder()
            val retrofit = Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build()

            val restService = retrofit.create(UserSubscriptionApi::class.java)

            return DefaultUserSubscriptionRepository(restService)
        }
    }
}
