package app.chat2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.chat.data.MessageUpdate;
import app.chat.data.UpdateBlockStatus;
import app.chat.data.UpdateFavoriteStatus;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Turns block and favorite updates into a numbered conversation action on MessagingViewModel.
 * Other update types are ignored.
 */
public final class ChatStateHandler extends SuspendLambda implements Function2 {
    public Object L$0;
    public final MessagingViewModel this$0;

    public ChatStateHandler(MessagingViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ChatStateHandler chatStateHandler = new ChatStateHandler(this.this$0, continuation);
        // The update is stored in L$0 so invokeSuspend can read it. Each call builds a fresh
        // handler.
        chatStateHandler.L$0 = obj;
        return chatStateHandler;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ChatStateHandler chatStateHandler = (ChatStateHandler) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        chatStateHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.d_2.x(obj);
        MessageUpdate messageUpdate = (MessageUpdate) this.L$0;
        MessagingViewModel messagingViewModel = this.this$0;
        if (messageUpdate instanceof UpdateBlockStatus) {
            UpdateBlockStatus updateBlockStatus = (UpdateBlockStatus) messageUpdate;
            Object obj2 = updateBlockStatus.conversation.first;
            // The pair's first element is the conversation id and must not be null. The second
            // element is the new state as a Boolean.
            Intrinsics.checkNotNull(obj2);
            String str3 = (String) obj2;
            // 3 when blocked, 4 when unblocked
            messagingViewModel.applyConversationAction(((Boolean) updateBlockStatus.conversation.second).booleanValue() ? 3 : 4, str3, updateBlockStatus.reason);
        } else if (messageUpdate instanceof UpdateFavoriteStatus) {
            // Favorite updates carry no reason, so the third argument is null.
            UpdateFavoriteStatus updateFavoriteStatus = (UpdateFavoriteStatus) messageUpdate;
            Object obj3 = updateFavoriteStatus.conversation.first;
            Intrinsics.checkNotNull(obj3);
            String str4 = (String) obj3;
            // 1 when favorited, 2 when unfavorited
            messagingViewModel.applyConversationAction(((Boolean) updateFavoriteStatus.conversation.second).booleanValue() ? 1 : 2, str4, null);
        }
        return Unit.INSTANCE;
    }
}
