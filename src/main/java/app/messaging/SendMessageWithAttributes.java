/*
 * Builder callback for a message whose body comes from a completed file upload. invoke sets that
 * body and the given attributes on a Conversation.MessageBuilder and returns VoidResult.INSTANCE.
 */
package app.messaging;

import app.actions.ItemClickAction;
import app.auth.result.SuccessState;
import app.auth.result.UiState;
import app.results.VoidResult;
import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.messaging.data.remote.response.FileUploadResponse;
import com.twilio.conversations.Attributes;
import com.twilio.conversations.Conversation;

import hj.h_2;

public final class SendMessageWithAttributes extends h_2 implements ItemClickAction {
    public final UiState fileUpload;
    public final Attributes attributes;

    public SendMessageWithAttributes(UiState uiState, Attributes attributes) {
        super(1);
        this.fileUpload = uiState;
        this.attributes = attributes;
    }

    @Override
    public final Object invoke(Object obj) {
        Conversation.MessageBuilder messageBuilder = (Conversation.MessageBuilder) obj;
        Intrinsics.checkNotNullParameter(messageBuilder, "$this$sendMessage");
        // Requires fileUpload to be a SuccessState whose data is a FileUploadResponse. Any other
        // UiState throws ClassCastException here, before the attributes are set.
        messageBuilder.setBody(((FileUploadResponse) ((SuccessState) this.fileUpload).data).body);
        messageBuilder.setAttributes(this.attributes);
        return VoidResult.INSTANCE;
    }
}
