/*
 * Resumes a cancellable coroutine from a Twilio CallbackListener, and type decides how the result
 * is read. Type 0 expects a single Conversation and logs a message on error. Every other type
 * expects a List. In both branches success resumes with the value and error resumes with a failure
 * wrapping a ConversationException.
 */
package app.chat;

import android.util.Log;

import com.twilio.conversations.CallbackListener;
import com.twilio.conversations.Conversation;
import com.twilio.conversations.ErrorInfo;

import com.telrorix.app.extensions.AnyExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ConversationCallback implements CallbackListener {
  /**
   * 0 means a Conversation result, and any other value means a List result.
   */
  public final int type;
  public final kotlinx.coroutines.CancellableContinuation continuation;

  public ConversationCallback(kotlinx.coroutines.CancellableContinuationImpl continuation, int type) {
    this.type = type;
    this.continuation = continuation;
  }

  public void onSuccess(Object result) {
    switch (this.type) {
      case 0: {
        Conversation conversation = (Conversation) result;
        Intrinsics.checkNotNullParameter(conversation, "result");
        AnyExtensionsKt.getTAG(this);
        ((kotlinx.coroutines.CancellableContinuationImpl) this.continuation).resumeWith(conversation);
        break;
      }
      default: {
        // The list is passed on without checking its elements.
        List list = (List) result;
        Intrinsics.checkNotNullParameter(list, "result");
        ((kotlinx.coroutines.CancellableContinuationImpl) this.continuation).resumeWith(list);
      }
    }
  }

  public void onError(ErrorInfo errorInfo) {
    switch (this.type) {
      case 0: {
        Intrinsics.checkNotNullParameter(errorInfo, "errorInfo");
        // Only the type 0 branch logs. The list branch reports its error only through the failure
        // it resumes with.
        Log.e(AnyExtensionsKt.getTAG(this), "Error getting conversation");

        Object failure = kotlin.ResultKt.createFailure(new ConversationException(errorInfo));
        ((kotlinx.coroutines.CancellableContinuationImpl) this.continuation).resumeWith(failure);
        break;
      }
      default: {
        Intrinsics.checkNotNullParameter(errorInfo, "errorInfo");

        Object failure = kotlin.ResultKt.createFailure(new ConversationException(errorInfo));
        ((kotlinx.coroutines.CancellableContinuationImpl) this.continuation).resumeWith(failure);
      }
    }
  }
}
