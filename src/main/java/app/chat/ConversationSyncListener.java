/*
 * Waits for one Conversation to reach a final synchronization state and resumes a cancellable
 * coroutine to match. Only onSynchronizationChanged acts. Status ALL resumes with the
 * conversation. Status FAILED resumes with a ConversationException of CONVERSATION_JOIN_FAILED and
 * no ErrorInfo. Both first remove all listeners from the stored conversation, and any other status
 * leaves the coroutine waiting.
 */
package app.chat;

import com.twilio.conversations.Conversation;
import com.twilio.conversations.ConversationListener;
import com.twilio.conversations.Message;
import com.twilio.conversations.Participant;

import com.telrorix.app.messaging.data.ConversationsError;
import kotlin.jvm.internal.Intrinsics;

public final class ConversationSyncListener implements ConversationListener {
  public final kotlinx.coroutines.CancellableContinuation continuation;
  /**
   * Listeners are removed from this stored conversation, not from the callback's argument, so it
   * must be the conversation this listener was added to.
   */
  public final Conversation conversation;

  public void onMessageAdded(Message message) {
    Intrinsics.checkNotNullParameter(message, "message");
  }

  public void onMessageDeleted(Message message) {
    Intrinsics.checkNotNullParameter(message, "message");
  }

  public void onMessageUpdated(Message message, Message.UpdateReason updateReason) {
    Intrinsics.checkNotNullParameter(message, "message");
    Intrinsics.checkNotNullParameter(updateReason, "updateReason");
  }

  public void onParticipantAdded(Participant participant) {
    Intrinsics.checkNotNullParameter(participant, "participant");
  }

  public void onParticipantDeleted(Participant participant) {
    Intrinsics.checkNotNullParameter(participant, "participant");
  }

  public void onParticipantUpdated(Participant participant, Participant.UpdateReason updateReason) {
    Intrinsics.checkNotNullParameter(participant, "participant");
    Intrinsics.checkNotNullParameter(updateReason, "updateReason");
  }

  public void onSynchronizationChanged(Conversation conversation) {
    Intrinsics.checkNotNullParameter(conversation, "conversation");
    // Locking on the continuation keeps each callback's status checks and resume together when
    // callbacks arrive on different threads.
    synchronized (this.continuation) {
      kotlinx.coroutines.CancellableContinuation resumeWith;

      if (conversation.getSynchronizationStatus() == Conversation.SynchronizationStatus.ALL) {
        this.conversation.removeAllListeners();
        ((kotlinx.coroutines.CancellableContinuationImpl) this.continuation).resumeWith(conversation);
      }

      // This branch builds the exception with a null ErrorInfo, because the callback receives
      // none.
      if (conversation.getSynchronizationStatus() == Conversation.SynchronizationStatus.FAILED) {
        this.conversation.removeAllListeners();
        resumeWith = this.continuation;

        Object failure = kotlin.ResultKt.createFailure(
            new ConversationException(ConversationsError.CONVERSATION_JOIN_FAILED, null));

        ((kotlinx.coroutines.CancellableContinuationImpl) resumeWith).resumeWith(failure);
      }
    }
  }

  public void onTypingEnded(Conversation conversation, Participant participant) {

    Intrinsics.checkNotNullParameter(conversation, "conversation");
    Intrinsics.checkNotNullParameter(participant, "participant");
  }

  public void onTypingStarted(Conversation conversation, Participant participant) {

    Intrinsics.checkNotNullParameter(conversation, "conversation");
    Intrinsics.checkNotNullParameter(participant, "participant");
  }

  /**
   * The caller passes the same conversation it registers this listener on, so the removal on a
   * final status detaches it.
   */
  public ConversationSyncListener(kotlinx.coroutines.CancellableContinuationImpl continuation, Conversation conversation) {
    this.continuation = continuation;
    this.conversation = conversation;
  }
}
