package app.messaging.remote;

import com.telrorix.app.messaging.data.remote.response.FileUploadResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.Path;
import httpapi.Post;

import requestbody.MultipartPart;

public interface FileUploadApi {

    /**
     * version becomes the path prefix and apiKey goes in the x-api-key header. The file is sent as
     * a single multipart part.
     */
    @Multipart
    @Post("{version}/fileupload")
    Object uploadFile(@Path("version") String version, @Header("x-api-key") String apiKey, @Part MultipartPart filePart, Continuation<? super FileUploadResponse> continuation);
}
