/*
 * Declares a Retrofit service for the OAuth token endpoint. Its two calls post form-encoded fields
 * to the same versioned path and differ only in the grant fields they send. The trailing Kotlin
 * Continuation makes each call a suspend function whose parsed result is an
 * AuthenticationRegistrationResponse.
 */
package app.auth.data;

import com.telrorix.app.auth.models.AuthenticationRegistrationResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AuthTokenService {
    /**
     * Exchanges a username and password for tokens; the Authorization value goes out as given.
     */
    @FormUrlEncoded
    @POST("{version}/oauth/token")
    Object login(
            @Path("version") String version,
            @Header("Authorization") String authorization,
            @Field("grant_type") String grantType,
            @Field("username") String username,
            @Field("password") String password,
            Continuation<? super AuthenticationRegistrationResponse> continuation);

    /**
     * Same path as login, but trades a refresh_token field for a new response.
     */
    @FormUrlEncoded
    @POST("{version}/oauth/token")
    Object refreshToken(
            @Path("version") String version,
            @Header("Authorization") String authorization,
            @Field("grant_type") String grantType,
            @Field("refresh_token") String refreshToken,
            Continuation<? super AuthenticationRegistrationResponse> continuation);
}
