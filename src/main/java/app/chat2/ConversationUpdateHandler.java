package app.chat2;

import analytics.AnalyticsHub;
import analytics.Tracker;
import com.twilio.conversations.Conversation;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.chat.data.ConversationPreviewDataItem;
import app.chat.data.MessageDataItem;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import app.messaging.ChatEvent;
import app.messaging.ConversationRepository;
import app.messaging.ConversationOpenedEvent;
import app.messaging.LastReadIndexUpdatedEvent;
import app.messaging.MessageSentEvent;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Applies chat events to the conversation list held by MessagingViewModel. Events of other types
 * change nothing.
 */
public final class ConversationUpdateHandler extends SuspendLambda implements Function2 {
    public Object L$0;
    public final MessagingViewModel this$0;

    public ConversationUpdateHandler(MessagingViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ConversationUpdateHandler conversationUpdateHandler = new ConversationUpdateHandler(this.this$0, continuation);
        conversationUpdateHandler.L$0 = obj;
        return conversationUpdateHandler;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each invoke builds a fresh handler bound to the event and runs it immediately.
        ConversationUpdateHandler conversationUpdateHandler = (ConversationUpdateHandler) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        conversationUpdateHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.d_2.x(obj);
        ChatEvent chatEvent = (ChatEvent) this.L$0;
        MessagingViewModel messagingViewModel = this.this$0;
        if (chatEvent instanceof MessageSentEvent) {
            MessageDataItem message = ((MessageSentEvent) chatEvent).message;
            ConversationPreviewDataItem findConversation = messagingViewModel.findConversation(message.conversationSid);
            // A sent message for a conversation that is not in the list is dropped.
            if (findConversation != null) {
                long dateCreated = message.dateCreated;
                String body = message.body;
                Conversation openConversation = ((ConversationRepository) messagingViewModel.repository).conversation;
                // The preview takes the new message's time and body. The third flag is true unless
                // the message's conversation is the one open.
                messagingViewModel.updateConversation(ConversationPreviewDataItem.copy(findConversation, dateCreated, body, !Intrinsics.areEqual(message.conversationSid, openConversation != null ? openConversation.getSid() : null), false, false, 1935));
            }
        } else if (chatEvent instanceof ConversationOpenedEvent) {
            // Opening a conversation clears its flag.
            messagingViewModel.setConversationFlag(((ConversationOpenedEvent) chatEvent).conversationSid, false);
        } else if (chatEvent instanceof LastReadIndexUpdatedEvent) {
            LastReadIndexUpdatedEvent lastReadIndexUpdatedEvent = (LastReadIndexUpdatedEvent) chatEvent;
            String conversationSid = lastReadIndexUpdatedEvent.conversationSid;
            boolean unread = lastReadIndexUpdatedEvent.unread;
            // Every registered tracker is told about an unread conversation before the flag is
            // set. A read update notifies no tracker.
            if (unread) {
                for (Tracker tracker : (ArrayList<Tracker>) AnalyticsHub.trackers) {
                    tracker.onConversationUnread(conversationSid);
                }
            }
            messagingViewModel.setConversationFlag(conversationSid, unread);
        }
        return Unit.INSTANCE;
    }
}
