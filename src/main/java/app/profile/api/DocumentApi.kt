package app.profile.api

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * The document service: the candidate's resume, on the photo service's host. The tree names no
 * resume address for this service, so it sits beside the photo (candidates/{candidateId}/resume).
 * The JWT authorises the call; the legacy user token goes along.
 */
interface DocumentApi {

    @GET("candidates/{candidateId}/resume")
    suspend fun download(
        @Header("Authorization") jwtToken: String,
        @Header("x-legacy-auth") userToken: String,
        @Path("candidateId") candidateId: String
    ): ResponseBody

    @Multipart
    @POST("candidates/{candidateId}/resume")
    suspend fun upload(
        @Header("Authorization") jwtToken: String,
        @Header("x-legacy-auth") userToken: String,
        @Path("candidateId") candidateId: String,
        @Part file: MultipartBody.Part
    ): ResponseBody

    companion object {
        /** The photo service's base address (DiceNetworkManager), which the resume shares. */
        const val BASE_URL = "https://photo-api.profiles.example/v1/"
    }
}
