/*
 * Waits for a ConversationsClient to finish synchronizing, then resumes a cancellable coroutine
 * with Unit. Of all the listener callbacks, only onClientSynchronization acts; the others only
 * check their arguments for null. Once the status reaches COMPLETED, the listener removes all
 * listeners from the client, itself included, before resuming. Token, user, notification and error
 * events are not handled, so a client that never completes leaves the coroutine waiting until it
 * is cancelled.
 */
package app.chat;

import com.twilio.conversations.Conversation;
import com.twilio.conversations.ConversationsClient;
import com.twilio.conversations.ConversationsClientListener;
import com.twilio.conversations.ErrorInfo;
import com.twilio.conversations.User;

import com.telrorix.app.extensions.AnyExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ClientSyncListener implements ConversationsClientListener {
  public final ConversationsClient client;
  /**
   * This must be a CancellableContinuationImpl, because onClientSynchronization casts it to check
   * isActive.
   */
  public final kotlinx.coroutines.CancellableContinuation continuation;

  public void onConversationSynchronizationChange(Conversation conversation) {
    Intrinsics.checkNotNullParameter(conversation, "conversation");
  }

  public void onRemovedFromConversationNotification(String conversationSid) {
    Intrinsics.checkNotNullParameter(conversationSid, "conversationSid");
  }

  public void onAddedToConversationNotification(String conversationSid) {
    Intrinsics.checkNotNullParameter(conversationSid, "conversationSid");
  }

  public void onConversationUpdated(Conversation conversation, Conversation.UpdateReason updateReason) {
    Intrinsics.checkNotNullParameter(conversation, "conversation");
    Intrinsics.checkNotNullParameter(updateReason, "reason");
  }

  public void onTokenExpired() {
  }

  public void onNotificationSubscribed() {
  }

  public void onTokenAboutToExpire() {
  }

  public void onUserUnsubscribed(User user) {
    Intrinsics.checkNotNullParameter(user, "user");
  }

  public void onUserSubscribed(User user) {
    Intrinsics.checkNotNullParameter(user, "user");
  }

  public void onClientSynchronization(ConversationsClient.SynchronizationStatus synchronizationStatus) {
    Intrinsics.checkNotNullParameter(synchronizationStatus, "status");
    AnyExtensionsKt.getTAG(this.client);

    // The isActive() check and the resume share this lock, so concurrent sync callbacks cannot both pass
    // the check and resume twice.
    synchronized (this.continuation) {

      // isActive is false once the continuation has been resumed or cancelled, so a late status
      // change or a cancelled wait resumes nothing.
      if (((kotlinx.coroutines.CancellableContinuationImpl) this.continuation).isActive()) {

        // The check compares by enum declaration order, so COMPLETED and every constant declared
        // after it end the wait. Earlier statuses leave the wait pending.
        if (synchronizationStatus.compareTo(ConversationsClient.SynchronizationStatus.COMPLETED) >= 0) {

          // The listeners are detached before resuming so the resumed code gets no further
          // callbacks from this listener.
          this.client.removeAllListeners();

          kotlin.Unit unit = kotlin.Unit.INSTANCE;
          this.continuation.resumeWith(unit);
        }
      }
    }

  }

  public void onUserUpdated(User user, User.UpdateReason updateReason) {
    Intrinsics.checkNotNullParameter(user, "user");
    Intrinsics.checkNotNullParameter(updateReason, "reason");
  }

  public void onError(ErrorInfo errorInfo) {
    Intrinsics.checkNotNullParameter(errorInfo, "errorInfo");
  }

  public void onNotificationFailed(ErrorInfo errorInfo) {

    Intrinsics.checkNotNullParameter(errorInfo, "errorInfo");
  }

  public void onConversationAdded(Conversation conversation) {

    Intrinsics.checkNotNullParameter(conversation, "conversation");
  }

  public void onConversationDeleted(Conversation conversation) {

    Intrinsics.checkNotNullParameter(conversation, "conversation");
  }

  public void onNewMessageNotification(String conversationSid, String messageSid, long messageIndex) {

    Intrinsics.checkNotNullParameter(conversationSid, "conversationSid");
    Intrinsics.checkNotNullParameter(messageSid, "messageSid");
  }

  public void onConnectionStateChange(ConversationsClient.ConnectionState state) {
    Intrinsics.checkNotNullParameter(state, "state");
  }

  /**
   * The client passed here must be the one this listener is registered on, since completion
   * removes listeners from it.
   */
  public ClientSyncListener(ConversationsClient client, kotlinx.coroutines.CancellableContinuationImpl continuation) {
    this.client = client;
    this.continuation = continuation;
  }
}
