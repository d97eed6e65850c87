/*
 * Picasso load callback tied to one conversation row. A successful load leaves the fetched image
 * in place. A failed one calls bindConversation on the holder, using the item and Context captured
 * when the load began.
 */
package app.conversation;

import android.content.Context;

import com.telrorix.app.messaging.data.entity.ConversationPreviewDataItem;
import com.squareup.picasso.Callback;
import kotlin.jvm.internal.Intrinsics;

public final class ConversationDeleteFailureListener implements Callback {
    public final ConversationViewHolder holder;
    public final ConversationPreviewDataItem conversation;
    public final Context context;

    public ConversationDeleteFailureListener(ConversationViewHolder conversationViewHolder, ConversationPreviewDataItem conversationPreviewDataItem, Context context) {
        this.holder = conversationViewHolder;
        this.conversation = conversationPreviewDataItem;
        this.context = context;
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onError(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "e");
        ConversationPreviewDataItem conversationPreviewDataItem = this.conversation;
        Context context = this.context;
        // Falls back to the sender's initials or, when they are blank, to an empty photo slot.
        holder.bindConversation(conversationPreviewDataItem, context);
    }
}
