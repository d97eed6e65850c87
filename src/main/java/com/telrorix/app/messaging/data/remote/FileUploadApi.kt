/*
 * Declares a Retrofit multipart POST for file attachments, where the version argument fills the
 * path segment, the key travels in the x-api-key header, and the single part forms the body, which
 * is parsed into the upload response.
 */
package com.telrorix.app.messaging.data.remote

import com.telrorix.app.data.networkResponses.FileUploadResponse
import okhttp3.MultipartBody
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface FileUploadApi {
    @Multipart
    @POST("{version}/fileupload")
    suspend fun uploadFileAttachment(
        @Path("version") version: String,
        @Header("x-api-key") fileUploadApiKey: String,
        @Part attachment: MultipartBody.Part
    ): FileUploadResponse
}
