/*
 * Reacts to client-wide events of the conversations SDK on behalf of a ConversationsManager, and
 * only the two token callbacks do any work. Both pass the manager to LogTags.trace and then start
 * a TwilioTokenUpdater coroutine in the manager's own scope, so the refresh runs apart from the
 * callback and is cancelled along with that scope. The updater's boolean is false when the token
 * is about to expire and true once it has expired. Every other callback only rejects null
 * arguments and otherwise ignores the event.
 */
package app.messaging;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;
import app.logging.LogTags;

import com.twilio.conversations.Conversation;
import com.twilio.conversations.ConversationsClient;
import com.twilio.conversations.ConversationsClientListener;
import com.twilio.conversations.ErrorInfo;
import com.twilio.conversations.User;

public final class ChatClientListener implements ConversationsClientListener {
    /**
     * The manager whose scope runs token refreshes. The constructor stores it without a null
     * check, so a null here fails only when a token callback reads its scope.
     */
    public final ConversationsManager chatRepository;

    public ChatClientListener(ConversationsManager conversationsManager) {
        this.chatRepository = conversationsManager;
    }

    @Override
    public final void onAddedToConversationNotification(String conversationSid) {
        Intrinsics.checkNotNullParameter(conversationSid, "conversationSid");
    }

    @Override
    public final void onClientSynchronization(ConversationsClient.SynchronizationStatus synchronizationStatus) {
        Intrinsics.checkNotNullParameter(synchronizationStatus, "status");
    }

    @Override
    public final void onConnectionStateChange(ConversationsClient.ConnectionState connectionState) {
        Intrinsics.checkNotNullParameter(connectionState, "state");
    }

    @Override
    public final void onConversationAdded(Conversation conversation) {
        Intrinsics.checkNotNullParameter(conversation, "conversation");
    }

    @Override
    public final void onConversationDeleted(Conversation conversation) {
        Intrinsics.checkNotNullParameter(conversation, "conversation");
    }

    @Override
    public final void onConversationSynchronizationChange(Conversation conversation) {
        Intrinsics.checkNotNullParameter(conversation, "conversation");
    }

    @Override
    public final void onConversationUpdated(Conversation conversation, Conversation.UpdateReason updateReason) {
        Intrinsics.checkNotNullParameter(conversation, "conversation");
        Intrinsics.checkNotNullParameter(updateReason, "reason");
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        Intrinsics.checkNotNullParameter(errorInfo, "errorInfo");
    }

    @Override
    public final void onNewMessageNotification(String conversationSid, String messageSid, long messageIndex) {
        Intrinsics.checkNotNullParameter(conversationSid, "conversationSid");
        Intrinsics.checkNotNullParameter(messageSid, "messageSid");
    }

    @Override
    public final void onNotificationFailed(ErrorInfo errorInfo) {
        Intrinsics.checkNotNullParameter(errorInfo, "errorInfo");
    }

    /**
     * Takes no arguments and does nothing, so a successful notification subscription has no effect
     * on the manager.
     */
    @Override
    public final void onNotificationSubscribed() {
    }

    @Override
    public final void onRemovedFromConversationNotification(String conversationSid) {
        Intrinsics.checkNotNullParameter(conversationSid, "conversationSid");
    }

    @Override
    public final void onTokenAboutToExpire() {
        // Same sequence as onTokenExpired except for the flag. launch returns at once, so a slow
        // refresh does not hold up this callback.
        ConversationsManager conversationsManager = this.chatRepository;
        LogTags.trace(conversationsManager);
        TwilioTokenUpdater twilioTokenUpdater = new TwilioTokenUpdater(conversationsManager, false, null);
        BuildersKt.launch(conversationsManager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, twilioTokenUpdater);
    }

    @Override
    public final void onTokenExpired() {
        ConversationsManager conversationsManager = this.chatRepository;
        LogTags.trace(conversationsManager);
        // true marks the token as already expired, unlike false in onTokenAboutToExpire. A second
        // expiry callback arriving before the first refresh ends starts a second, independent
        // coroutine.
        TwilioTokenUpdater twilioTokenUpdater = new TwilioTokenUpdater(conversationsManager, true, null);
        BuildersKt.launch(conversationsManager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, twilioTokenUpdater);
    }

    @Override
    public final void onUserSubscribed(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
    }

    @Override
    public final void onUserUnsubscribed(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
    }

    @Override
    public final void onUserUpdated(User user, User.UpdateReason updateReason) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(updateReason, "reason");
    }
}
