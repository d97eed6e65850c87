package app.chat;

import com.twilio.conversations.ErrorInfo;
import com.twilio.conversations.StatusListener;

import app.core.KotlinResult;
import app.core.UnitValue;
import app.logging.LogTags;
import app.tasks.Checks;

/**
 * For operations with no result. Success resumes with UnitValue.INSTANCE, and error resumes with a
 * value built from a ConversationException.
 */
public final class StatusCallback implements StatusListener {
  public final kotlinx.coroutines.k_2 continuation;

  public void onSuccess() {
    LogTags.tag(this);
    UnitValue item = UnitValue.INSTANCE;
    this.continuation.resumeWith(item);
  }

  public void onError(ErrorInfo errorInfo) {
    Checks.checkNotNullParameter(errorInfo, "errorInfo");

    // The error's code picks the MessagingError, falling back to UNKNOWN.
    KotlinResult failure = com.bumptech.glide.d_2.h(new ConversationException(errorInfo));

    ((kotlinx.coroutines.l_2) this.continuation).resumeWith(failure);
  }

  public StatusCallback(kotlinx.coroutines.l_2 continuation) {
    this.continuation = continuation;
  }
}
