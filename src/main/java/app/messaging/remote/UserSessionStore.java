package app.messaging.remote;

import android.content.SharedPreferences;

import app.messaging.MessagingRemoteDataSource;

import app.tasks.Checks;

import barcode.MapBuilder;

import event.EventParam;

import java.util.Map;

import kotlinx.coroutines.a0_2;
import kotlinx.coroutines.o0_2;

public final class UserSessionStore implements MessagingRemoteDataSource {


    public final a0_2 ioDispatcher;

    public final ChatApi chatApi;
    public final FileUploadApi fileUploadApi;
    public final SharedPreferences userPreferences;

    /**
     * Only userPreferences and the dispatcher are null-checked. chatApi and fileUploadApi are
     * stored as given.
     */
    public UserSessionStore(ChatApi chatApi, FileUploadApi fileUploadApi, SharedPreferences userPreferences) {
        kotlinx.coroutines.scheduling.c_2 dispatcher = o0_2.c;
        Checks.checkParameterNotNull(userPreferences, "userPreferences");
        Checks.checkParameterNotNull(dispatcher, "ioDispatcher");
        this.chatApi = chatApi;
        this.fileUploadApi = fileUploadApi;
        this.userPreferences = userPreferences;
        this.ioDispatcher = dispatcher;
    }

    /**
     * Never returns null. A missing candidate_id gives the empty string.
     */
    public final String getCandidateId() {
        String string = this.userPreferences.getString("candidate_id", "");
        return string != null ? string : "";
    }

    /**
     * The stored JwtToken is sent exactly as it is, with no prefix added. When there is no token
     * the Authorization header is sent empty.
     */
    public final Map getAuthHeaders() {
        String string = this.userPreferences.getString("JwtToken", "");
        if (string == null) {
            string = "";
        }

        return MapBuilder.mapOf(new EventParam[]{new EventParam("Authorization", string), new EventParam("Content-Type", "application/json"), new EventParam("x-dhi-candidate-guid", getCandidateId())});
    }
}
