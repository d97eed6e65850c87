/*
 * Retrofit interface for the messaging endpoints. Each method is a suspend call, marked by its
 * trailing Continuation, that takes a caller-built header map, such as the one
 * UserSessionStore.getAuthHeaders returns. Paths are resolved against the Retrofit base URL.
 */
package app.messaging.remote;

import com.telrorix.app.data.networkRequests.TwilioTokenRequestBody;
import com.telrorix.app.messaging.data.remote.response.JoinConversationResponse;
import com.telrorix.app.messaging.data.remote.response.TwilioTokenResponse;
import com.telrorix.app.messaging.data.remote.response.UnreadMessagesCountResponse;
import com.telrorix.app.messaging.data.remote.response.UserProfilesData;

import com.telrorix.app.messaging.data.remote.MessagingApi;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.POST;

import java.util.Map;

import retrofit2.Response;

public interface ChatApi extends MessagingApi {

    /**
     * Both path segments come from the caller, so chatAttribute picks the endpoint itself. The raw
     * Response is returned, so the status code can be checked without an exception.
     */
    @POST("{chatAttribute}/{userId}")
    Object getChatAttributeForUser(@HeaderMap Map<String, String> headers, @Path("chatAttribute") String chatAttribute, @Path("userId") String userId, Continuation<? super Response<Object>> continuation);
    /**
     * The body is a free-form map, so its field names are not checked at compile time.
     */
    @POST("conversation")
    Object joinConversation(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body, Continuation<? super JoinConversationResponse> continuation);

    @POST("ui/profiles")
    Object getUserProfiles(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body, Continuation<? super UserProfilesData> continuation);

    @GET("messages/unread-count")
    Object getUnreadMessagesCount(@HeaderMap Map<String, String> headers, Continuation<? super UnreadMessagesCountResponse> continuation);

    /**
     * Because it returns Response, Retrofit reports a non-2xx result as a status code rather than
     * throwing HttpException, unlike the calls that return a body type.
     */
    @DELETE("remove-conversation/{conversationSid}")
    Object removeConversation(@HeaderMap Map<String, String> headers, @Path("conversationSid") String conversationSid, Continuation<? super Response<Object>> continuation);

    /**
     * Unlike the map-based calls, the token request uses a typed request body class.
     */
    @POST("token")
    Object fetchTwilioToken(@HeaderMap Map<String, String> headers, @Body TwilioTokenRequestBody twilioTokenRequestBody, Continuation<? super TwilioTokenResponse> continuation);
}
