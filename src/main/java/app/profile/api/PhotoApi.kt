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
 * The photo service: the candidate's profile photo as raw bytes. The JWT authorises the call; the
 * legacy user token goes along.
 */
interface PhotoApi {

    @GET("candidates/{candidateId}/photo")
    suspend fun getProfilePhoto(
        @Header("Authorization") jwtToken: String,
        @Header("x-legacy-auth") userToken: String,
        @Path("candidateId") candidateId: String
    ): ResponseBody

    /** The photo's bytes, as the profile screen loads it (BitmapFetcher). */
    @GET("candidates/{candidateId}/photo")
    suspend fun download(
        @Header("Authorization") jwtToken: String,
        @Header("x-legacy-auth") userToken: String,
        @Path("candidateId") candidateId: String
    ): ResponseBody

    /** A new photo as the multipart part "file" (FileUploader). */
    @Multipart
    @POST("candidates/{candidateId}/photo")
    suspend fun upload(
        @Header("Authorization") jwtToken: String,
        @Header("x-legacy-auth") userToken: String,
        @Path("candidateId") candidateId: String,
        @Part file: MultipartBody.Part
    ): ResponseBody

    companion object {
        /** The photo service's base address (DiceNetworkManager). */
        const val BASE_URL = "https://photo-api.profiles.example/v1/"
    }
}
