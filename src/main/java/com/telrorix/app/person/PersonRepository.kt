/*
 * Turns person requests into calls on an IPersonRestService, adding the "Bearer " prefix to each
 * token and building PersonRequestDto bodies with only the relevant fields set. Lookup, creation
 * and third-party updates run on the caller's thread, so Android requires them off the main
 * thread; the subscription methods switch to Dispatchers.IO themselves. Failures surface per
 * method as null, a DTO parsed from the error body, a Result.Error, or an empty DTO carrying the
 * exception message.
 */
package com.telrorix.app.person

import android.util.Log
import com.telrorix.app.helpers.Result
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class PersonRepository(private val _personRestService: IPersonRestService): IPersonRepository
{
    // Returns the body on a 2xx status; otherwise parses the error body as the same DTO so server
    // error details reach the caller, or returns null when there is no error body or it is blank.
    // An IOException from execute() and Gson parse errors are not caught.
    override fun getPersonId(clientToken: String, email: String): GetPersonIdResponseDto? {
        val getPersonIdApiResponse = _personRestService.getPersonId("Bearer $clientToken", email).execute()
        if (getPersonIdApiResponse.isSuccessful)
            return getPersonIdApiResponse.body()
        val errorBody = getPersonIdApiResponse.errorBody()
        if (errorBody == null) {
            Log.e("ResponseHelper", "An unexpected error occurred while getting API response: $getPersonIdApiResponse")
            return null
        }
        // Error responses carry the same JSON shape as successful ones
        val errorJson = errorBody.string()
        if (errorJson.isNullOrBlank()) {
            Log.e("ResponseHelper", "An unexpected error occurred while getting API response: $getPersonIdApiResponse")
            return null
        }
        return GsonBuilder().create().fromJson(errorJson, GetPersonIdResponseDto::class.java)
    }

    // Follows the same success, error-body and null rules as getPersonId; the request nests email
    // and names under contact and the opt-in flag under subscription.
    override fun createPerson(
        clientToken: String,
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        communicationsOptIn: Boolean
    ) : PersonResponseDto? {
        val createPersonRequest = PersonRequestDto().apply {
            this.password = password
            this.contact = PersonRequestDto.ContactDto().apply {
                this.email = email
                this.firstName = firstName
                this.lastName = lastName
            }
            this.subscription = PersonRequestDto.SubscriptionDto().apply {
                this.memberCommunications = communicationsOptIn
            }
        }

        val createPersonApiResponse = _personRestService.createPerson("Bearer $clientToken",createPersonRequest).execute()
        if (createPersonApiResponse.isSuccessful)
            return createPersonApiResponse.body()
        val errorBody = createPersonApiResponse.errorBody()
        if (errorBody == null) {
            Log.e("ResponseHelper", "An unexpected error occurred while getting API response: $createPersonApiResponse")
            return null
        }
        // Error responses carry the same JSON shape as successful ones
        val errorJson = errorBody.string()
        if (errorJson.isNullOrBlank()) {
            Log.e("ResponseHelper", "An unexpected error occurred while getting API response: $createPersonApiResponse")
            return null
        }
        return GsonBuilder().create().fromJson(errorJson, PersonResponseDto::class.java)
    }

    // Sends a body with only thirdParty set; a non-2xx response yields null because body() is null
    // then and the error body is not read.
    override fun updateThirdPartyStatus(userToken: String, personId: Int, thirdParty: Boolean): PersonResponseDto? {
        val updateRequest = PersonRequestDto().apply { this.thirdParty = thirdParty }
        return _personRestService.updateThirdPartyStatus("Bearer $userToken", personId, updateRequest).execute().body()
    }

    // A response with a subscription block becomes Success of its memberCommunications flag, one
    // without it becomes Error of the response's error field, and HTTP or network exceptions from
    // the suspend call also become Error.
    override suspend fun getSubscription(userToken: String, personId: Int): Result<Boolean> = withContext(Dispatchers.IO){
        return@withContext try {
            val getSubscriptionResponse = _personRestService.getSubscriptions("Bearer $userToken", personId, "subscription")
            if (getSubscriptionResponse.subscription != null)
                Result.Success(getSubscriptionResponse.subscription!!.memberCommunications)
            else
                Result.Error(getSubscriptionResponse.error)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    override suspend fun updateMemberSubscriptions(userToken: String, personId: Int, subscription: Boolean): PersonResponseDto? = withContext(
        Dispatchers.IO) {
        return@withContext try {
            val updateRequest = PersonRequestDto().apply {
                this.subscription = PersonRequestDto.SubscriptionDto().apply {
                    this.memberCommunications = subscription
                }
            }
            val updateSubscriptionResponse = _personRestService.updatePersonSubscription("Bearer $userToken", personId, updateRequest)
            updateSubscriptionResponse
        } catch (ex: Exception) {
            // Callers see the failure as a DTO with no href, so personId is null, and
            // errorDescription holding the exception message.
            val emptyResponse = PersonResponseDto()
            emptyResponse.errorDescription = ex.message
            emptyResponse
        }
    }

    companion object {
        /**
         * Each call builds a new OkHttpClient and Retrofit instance; the Gson converter parses the
         * DTOs and by default omits null request fields.
         */
        fun create(): IPersonRepository {
            val client = OkHttpClient.Builder()
                .build()

            val retrofit = Retrofit.Builder()
                .baseUrl("https://api.service.example")
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()

            val personRestService = retrofit.create(IPersonRestService::class.java)
            return PersonRepository(personRestService)
        }
    }


}
