package app.messaging.remote;

import com.telrorix.app.messaging.data.remote.request.TwilioTokenRequestBody;
import com.telrorix.app.messaging.data.remote.response.JoinConversationResponse;
import com.telrorix.app.messaging.data.remote.response.TwilioTokenResponse;
import com.telrorix.app.messaging.data.remote.response.UnreadMessagesCountResponse;
import com.telrorix.app.messaging.data.remote.response.UserProfilesData;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import httpapi.Delete;
import httpapi.Get;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import httpapi.Post;

import java.util.Map;

import network.HttpResponse;

/**
 * Every call takes its headers as a map, so the caller must supply the auth headers each time. The
 * Continuation parameter makes each method a suspending call.
 */
public interface ChatApi {

    /**
     * Despite its name this is a POST. Both the attribute name and the user id are path segments.
     */
    @Post("{chatAttribute}/{userId}")
    Object getChatAttributeForUser(@HeaderMap Map<String, String> headers, @Path("chatAttribute") String chatAttribute, @Path("userId") String userId, Continuation<? super HttpResponse<Object>> continuation);
    @Post("conversation")
    Object joinConversation(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body, Continuation<JoinConversationResponse> continuation);

    @Post("ui/profiles")
    Object getUserProfiles(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body, Continuation<UserProfilesData> continuation);

    @Get("messages/unread-count")
    Object getUnreadMessagesCount(@HeaderMap Map<String, String> headers, Continuation<? super UnreadMessagesCountResponse> continuation);

    /**
     * The target conversation is named only by its SID in the path. There is no body.
     */
    @Delete("remove-conversation/{conversationSid}")
    Object removeConversation(@HeaderMap Map<String, String> headers, @Path("conversationSid") String conversationSid, Continuation<? super HttpResponse<Object>> continuation);

    @Post("token")
    Object fetchTwilioToken(@HeaderMap Map<String, String> headers, @Body TwilioTokenRequestBody twilioTokenRequestBody, Continuation<? super TwilioTokenResponse> continuation);
}
