package app.chat;

import com.twilio.conversations.ErrorInfo;
import com.twilio.conversations.StatusListener;

import com.telrorix.app.extensions.AnyExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * For operations with no result. Success resumes with Unit.INSTANCE, and error resumes with a
 * value built from a ConversationException.
 */
public final class StatusCallback implements StatusListener {
  public final kotlinx.coroutines.CancellableContinuation continuation;

  public void onSuccess() {
    AnyExtensionsKt.getTAG(this);
    kotlin.Unit item = kotlin.Unit.INSTANCE;
    this.continuation.resumeWith(item);
  }

  public void onError(ErrorInfo errorInfo) {
    Intrinsics.checkNotNullParameter(errorInfo, "errorInfo");

    // The error's code picks the ConversationsError, falling back to UNKNOWN.
    Object failure = kotlin.ResultKt.createFailure(new ConversationException(errorInfo));

    ((kotlinx.coroutines.CancellableContinuationImpl) this.continuation).resumeWith(failure);
  }

  public StatusCallback(kotlinx.coroutines.CancellableContinuationImpl continuation) {
    this.continuation = continuation;
  }
}
