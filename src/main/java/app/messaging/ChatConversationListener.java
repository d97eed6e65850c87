/*
 * Routes conversation updates from the conversations SDK into a ConversationRepository by
 * launching one of three coroutine bodies on it. Only onConversationUpdated does work. A new last
 * message in some other conversation launches a MessageFlowEmitter if the repository already lists
 * that conversation, and a ReadyStateEmitter otherwise. A changed last-read index always launches
 * a MessageReadStateEmitter. All remaining callbacks, including the token ones, only reject null
 * arguments or do nothing.
 */
package app.messaging;

import app.chat.data.ConversationDataItem;
import kotlin.jvm.internal.Intrinsics;

import com.twilio.conversations.Conversation;
import com.twilio.conversations.ConversationsClient;
import com.twilio.conversations.ConversationsClientListener;
import com.twilio.conversations.ErrorInfo;
import com.twilio.conversations.User;

import java.util.Iterator;
import java.util.List;

public final class ChatConversationListener implements ConversationsClientListener {
    /**
     * The repository is read for its open conversation and its conversation list, and is used to
     * launch the work each update needs.
     */
    public final ConversationRepository chatViewModel;

    public ChatConversationListener(ConversationRepository conversationRepository) {
        this.chatViewModel = conversationRepository;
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
        ConversationRepository conversationRepository = this.chatViewModel;
        // getClass() is called only for its null check: a null repository throws here before any
        // branch runs.
        conversationRepository.getClass();
        // A null reason cannot reach the switch, because the check above has already thrown.
        // Reasons other than the two handled ones fall to default and are ignored.
        switch (updateReason) {
            case LAST_MESSAGE:
                String sid = conversation.getSid();
                // This is null when no conversation is open. The comparison is then against null,
                // so every non-null sid takes the update path.
                Conversation openConversation = conversationRepository.conversation;
                // Updates to the conversation that is currently open are ignored here.
                if (!Intrinsics.areEqual(sid, openConversation != null ? openConversation.getSid() : null)) {
                    // Linear search by sid for the first matching item, where a null list counts
                    // as having no match. Example: with items for sids A and B, an update for B
                    // makes match B's item, while an update for C leaves match null.
                    List list = conversationRepository.conversations;
                    Object match = null;
                    if (list != null) {
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            if (Intrinsics.areEqual(((ConversationDataItem) next).sid, conversation.getSid())) {
                                match = next;
                                break;
                            }
                        }
                    }
                    ConversationDataItem conversationDataItem = (ConversationDataItem) match;
                    // If the item was found, a MessageFlowEmitter is launched with the SDK
                    // conversation. If not, a ReadyStateEmitter is launched, and it is given no
                    // conversation at all.
                    if (conversationDataItem != null) {
                        conversationRepository.launch(new MessageFlowEmitter(conversationRepository, conversation, null));
                        return;
                    } else {
                        conversationRepository.launch(new ReadyStateEmitter(conversationRepository, null));
                        return;
                    }
                } else {
                    return;
                }
            case LAST_READ_MESSAGE_INDEX:
                // Unlike the last-message branch, this runs even for the conversation that is
                // currently open.
                conversationRepository.launch(new MessageReadStateEmitter(conversationRepository, conversation, null));
                return;
            default:
                return;
        }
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

    @Override
    public final void onNotificationSubscribed() {
    }

    @Override
    public final void onRemovedFromConversationNotification(String conversationSid) {
        Intrinsics.checkNotNullParameter(conversationSid, "conversationSid");
    }

    @Override
    public final void onTokenAboutToExpire() {
    }

    @Override
    public final void onTokenExpired() {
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
