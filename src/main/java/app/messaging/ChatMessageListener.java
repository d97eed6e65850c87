/*
 * Feeds each new message of a conversation into a ConversationRepository and reports it to every
 * analytics tracker. onMessageAdded converts the SDK message and notifies the trackers in one of
 * two ways, depending on whether the author is the signed-in candidate. It then prepends the item
 * to the repository's message list and launches MarkAllMessagesRead for it. All other conversation
 * callbacks only reject null arguments.
 */
package app.messaging;

import app.auth2.TokenStore;
import app.chat.data.MessageDataItem;
import app.chat.helpers.ChatHelpers;
import kotlin.jvm.internal.Intrinsics;
import analytics.AnalyticsHub;
import analytics.Tracker;

import com.twilio.conversations.Conversation;
import com.twilio.conversations.ConversationListener;
import com.twilio.conversations.Message;
import com.twilio.conversations.Participant;

import java.util.ArrayList;
import java.util.Locale;

public final class ChatMessageListener implements ConversationListener {
    public final ConversationRepository chatViewModel;

    public ChatMessageListener(ConversationRepository conversationRepository) {
        this.chatViewModel = conversationRepository;
    }

    @Override
    public final void onMessageAdded(Message message) {
        Intrinsics.checkNotNullParameter(message, "message");
        MessageDataItem messageData = ChatHelpers.toMessageData(message);
        ConversationRepository conversationRepository = this.chatViewModel;
        // Used only as a null check, so a null repository throws before any tracker is notified.
        conversationRepository.getClass();
        // Messages from others and own messages are reported to different tracker callbacks.
        if (!Intrinsics.areEqual(messageData.author, TokenStore.candidateId)) {
            ArrayList<Tracker> trackers = AnalyticsHub.trackers;
            String conversationId = messageData.conversationSid;
            Intrinsics.checkNotNullParameter(conversationId, "conversationId");
            // Each registered tracker gets the conversation sid. With no trackers nothing is
            // reported, but the message is still stored below.
            for (Tracker tracker : (ArrayList<Tracker>) AnalyticsHub.trackers) {
                tracker.notifyMessageReceived(conversationId);
            }
        } else {
            // Computed before the insertion at the end of this method, so it reflects the list as
            // it was. Example: an empty list and an own message give true. Once that item is
            // added, the next own message gives false. An own message that follows any received
            // one also gives false, since received messages go into the same list.
            boolean noMessagesYet = conversationRepository.messages.size() == 0;
            boolean firstOwnMessage = noMessagesYet && Intrinsics.areEqual(messageData.author, TokenStore.candidateId);
            String valueOf = String.valueOf(firstOwnMessage);
            Locale locale = Locale.ROOT;
            // Locale.ROOT keeps the conversion locale-independent, so trackers receive exactly
            // true or false.
            String lowerCase = valueOf.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            ArrayList<Tracker> trackers = AnalyticsHub.trackers;
            String conversationId = messageData.conversationSid;
            Intrinsics.checkNotNullParameter(conversationId, "conversationId");
            for (Tracker tracker : (ArrayList<Tracker>) AnalyticsHub.trackers) {
                tracker.notifyConversationMessage(conversationId, lowerCase);
            }
        }
        // Index 0 keeps the list newest first. The read-marking coroutine is launched only once
        // the item is in the list, and launch returns without waiting for it.
        conversationRepository.messages.add(0, messageData);
        conversationRepository.launch(new MarkAllMessagesRead(conversationRepository, messageData, null));
    }

    @Override
    public final void onMessageDeleted(Message message) {
        Intrinsics.checkNotNullParameter(message, "message");
    }

    @Override
    public final void onMessageUpdated(Message message, Message.UpdateReason updateReason) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(updateReason, "updateReason");
    }

    @Override
    public final void onParticipantAdded(Participant participant) {
        Intrinsics.checkNotNullParameter(participant, "participant");
    }

    @Override
    public final void onParticipantDeleted(Participant participant) {
        Intrinsics.checkNotNullParameter(participant, "participant");
    }

    @Override
    public final void onParticipantUpdated(Participant participant, Participant.UpdateReason updateReason) {
        Intrinsics.checkNotNullParameter(participant, "participant");
        Intrinsics.checkNotNullParameter(updateReason, "updateReason");
    }

    @Override
    public final void onSynchronizationChanged(Conversation conversation) {
        Intrinsics.checkNotNullParameter(conversation, "conversation");
    }

    @Override
    public final void onTypingEnded(Conversation conversation, Participant participant) {
        Intrinsics.checkNotNullParameter(conversation, "conversation");
        Intrinsics.checkNotNullParameter(participant, "participant");
    }

    @Override
    public final void onTypingStarted(Conversation conversation, Participant participant) {
        Intrinsics.checkNotNullParameter(conversation, "conversation");
        Intrinsics.checkNotNullParameter(participant, "participant");
    }
}
