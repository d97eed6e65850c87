/*
 * Passes the chat API, the upload API, the preferences and the IO dispatcher up to
 * MessagingNetworkDataSource, and also keeps its own references to them. It builds request headers
 * from values stored in SharedPreferences.
 */
package app.messaging.remote;

import android.content.SharedPreferences;

import app.messaging.MessagingRemoteDataSource;
import com.telrorix.app.messaging.data.remote.MessagingNetworkDataSource;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class UserSessionStore extends MessagingNetworkDataSource implements MessagingRemoteDataSource {


    public final CoroutineDispatcher ioDispatcher;

    public final ChatApi chatApi;
    public final FileUploadApi fileUploadApi;
    public final SharedPreferences userPreferences;

    public UserSessionStore(ChatApi chatApi, FileUploadApi fileUploadApi, SharedPreferences userPreferences) {
        // The superclass gets its own Dispatchers.getIO() call, and the field below stores a
        // second read of that same shared IO dispatcher.
        super(chatApi, fileUploadApi, userPreferences, Dispatchers.getIO());
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // Only userPreferences and the dispatcher are null-checked here; the two API arguments are
        // stored as they are passed.
        Intrinsics.checkNotNullParameter(userPreferences, "userPreferences");
        Intrinsics.checkNotNullParameter(dispatcher, "ioDispatcher");
        this.chatApi = chatApi;
        this.fileUploadApi = fileUploadApi;
        this.userPreferences = userPreferences;
        this.ioDispatcher = dispatcher;
    }

    /**
     * A missing key gives the empty default, and the null check also turns a stored null into an
     * empty string, so the result is never null.
     */
    public final String getCandidateId() {
        String string = this.userPreferences.getString("candidate_id", "");
        return string != null ? string : "";
    }

    /**
     * Always returns exactly three entries. The JWT is used as the Authorization value exactly as
     * stored, and no prefix is added here. A missing token or candidate id becomes an empty header
     * value rather than a missing header.
     */
    public final Map getAuthHeaders() {
        String string = this.userPreferences.getString("JwtToken", "");
        if (string == null) {
            string = "";
        }

        return MapsKt.mapOf(new Pair[]{new Pair("Authorization", string), new Pair("Content-Type", "application/json"), new Pair("x-dhi-candidate-guid", getCandidateId())});
    }
}
