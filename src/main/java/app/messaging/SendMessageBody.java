/*
 * Builder callback that sets a fixed text as the message body. invoke takes a
 * Conversation.MessageBuilder, sets the body on it and returns VoidResult.INSTANCE. An argument
 * that is not a builder fails the cast.
 */
package app.messaging;

import com.twilio.conversations.Conversation;

import app.actions.ItemClickAction;
import app.results.VoidResult;
import kotlin.jvm.internal.Intrinsics;
import hj.h_2;

public final class SendMessageBody extends h_2 implements ItemClickAction {
    public final String body;

    public SendMessageBody(String body) {
        super(1);
        this.body = body;
    }

    @Override
    public final Object invoke(Object obj) {
        Conversation.MessageBuilder messageBuilder = (Conversation.MessageBuilder) obj;
        Intrinsics.checkNotNullParameter(messageBuilder, "$this$sendMessage");
        messageBuilder.setBody(this.body);
        return VoidResult.INSTANCE;
    }
}
