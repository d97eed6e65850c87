/*
 * Bridges the Twilio Conversations client-creation callback into a suspended coroutine. On success
 * the continuation resumes with the created ConversationsClient. On error the message is logged
 * and the continuation resumes with a failure that wraps a ConversationException built from the
 * ErrorInfo.
 */
package app.chat;

import android.util.Log;

import com.twilio.conversations.CallbackListener;
import com.twilio.conversations.ConversationsClient;
import com.twilio.conversations.ErrorInfo;

import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.Continuation;
import com.telrorix.app.extensions.AnyExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ClientCreateListener implements CallbackListener {
    /**
     * Both callbacks resume this continuation, so the library must call exactly one of them, and
     * only once.
     */
    public final Continuation continuation;

    public void onSuccess(Object result) {
        ConversationsClient client = (ConversationsClient) result;
        Intrinsics.checkNotNullParameter(client, "conversationsClient");
        AnyExtensionsKt.getTAG(this);
        this.continuation.resumeWith(client);
    }

    public void onError(ErrorInfo errorInfo) {
        Intrinsics.checkNotNullParameter(errorInfo, "errorInfo");
        Log.e(AnyExtensionsKt.getTAG(this), "Error creating Twilio Conversations Client: " + errorInfo.getMessage());

        // The error's code is mapped to a ConversationsError, with UNKNOWN when nothing matches.
        Object failure = kotlin.ResultKt.createFailure(new ConversationException(errorInfo));
        this.continuation.resumeWith(failure);
    }

    public ClientCreateListener(SafeContinuation continuation) {
        this.continuation = continuation;
    }
}
