/*
 * Retrofit multipart upload. The caller's version string becomes the first path segment before
 * fileupload, and the key goes in the x-api-key header instead of a header map. The parsed
 * FileUploadResponse comes back through the suspend call.
 */
package app.messaging.remote;

import com.telrorix.app.data.networkResponses.FileUploadResponse;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.POST;

public interface FileUploadApi extends com.telrorix.app.messaging.data.remote.FileUploadApi {

    @Multipart
    @POST("{version}/fileupload")
    Object uploadFile(@Path("version") String version, @Header("x-api-key") String apiKey, @Part MultipartBody.Part filePart, Continuation<? super FileUploadResponse> continuation);
}
