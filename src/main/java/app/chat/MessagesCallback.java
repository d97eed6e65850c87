/*
 * Resumes a plain Continuation from a Twilio CallbackListener. Type 0 expects a List result, and
 * every other type expects a single Message. On error, both branches resume with a failure
 * wrapping a ConversationException built from the ErrorInfo, which picks the matching
 * ConversationsError.
 */
package app.chat;

import com.twilio.conversations.CallbackListener;
import com.twilio.conversations.ErrorInfo;
import com.twilio.conversations.Message;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MessagesCallback implements CallbackListener {
    /**
     * This is a plain Continuation with no active check, so each callback resumes it directly.
     */
    public final Continuation continuation;
    /**
     * 0 means a List result, and any other value means a Message result.
     */
    public final int type;

    public void onSuccess(Object result) {
        switch(this.type) {
            case 0: {
                List list = (List) result;
                Intrinsics.checkNotNullParameter(list, "result");
                this.continuation.resumeWith(list);
                break;
            }
            default: {
                Message message = (Message) result;
                Intrinsics.checkNotNullParameter(message, "message");
                this.continuation.resumeWith(message);
            }
        }

    }

    public void onError(ErrorInfo errorInfo) {
        switch(this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(errorInfo, "errorInfo");

                // createFailure wraps the exception in a Result, so the suspended caller gets it
                // thrown rather than returned as a value.
                Object throwable = kotlin.ResultKt.createFailure(new ConversationException(errorInfo));
                this.continuation.resumeWith(throwable);
                break;
            default:
                Intrinsics.checkNotNullParameter(errorInfo, "errorInfo");
                continuation.resumeWith(kotlin.ResultKt.createFailure(new ConversationException(errorInfo)));
        }

    }

    public MessagesCallback(int type, Continuation continuation) {
        this.type = type;
        this.continuation = continuation;
    }
}
