/*
 * Declares a Retrofit call that posts a registration request body to a versioned registration
 * path. The caller supplies every header in one map, and the Continuation parameter makes the call
 * a suspend function.
 */
package app.auth.data;

import com.telrorix.app.auth.models.AuthenticationRegistrationResponse;
import com.telrorix.app.data.networkRequests.RegistrationApiRequest;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RegistrationApi {
    /**
     * An empty header map sends no extra headers; each map entry becomes one request header.
     */
    @POST("{version}/registration")
    Object register(
            @Path("version") String version,
            @HeaderMap Map<String, String> headers,
            @Body RegistrationApiRequest registrationApiRequest,
            Continuation<? super AuthenticationRegistrationResponse> continuation);
}
