/*
 * Suspend handler run for each conversation action the details screen observes. It reacts only to
 * a received message, putting it into the shown list and scrolling to it. create makes a new
 * handler per action and stores the action in value, and invoke runs the body at once with Unit as
 * the resumed result.
 */
package app.conversation;


import com.telrorix.app.jobs.databinding.FragmentConversationDetailsBinding;
import com.telrorix.app.messaging.data.ConversationAction;
import com.telrorix.app.messaging.data.entity.MessageDataItem;
import kotlin.jvm.internal.Intrinsics;
import com.telrorix.app.messaging.ui.ConversationDetailsFragment;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ScrollToTopHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConversationDetailsFragment fragment;
    /**
     * The action for this run, set in create before invokeSuspend reads it.
     */
    public Object value;

    public ScrollToTopHandler(ConversationDetailsFragment conversationDetailsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = conversationDetailsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ScrollToTopHandler scrollToTopHandler = new ScrollToTopHandler(this.fragment, continuation);
        scrollToTopHandler.value = obj;
        return scrollToTopHandler;
    }

    @Override // function.Function2
    public final Object invoke(Object obj, Object obj2) {
        ScrollToTopHandler scrollToTopHandler = (ScrollToTopHandler) create((ConversationAction) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        scrollToTopHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the body is resumed with a failed result; invoke always passes Unit, so the
        // normal path continues.
        kotlin.ResultKt.throwOnFailure(obj);
        // A message added to the open conversation, sent or received, goes on top of the list. The
        // list is the one last submitted: an earlier message may still wait for its diff to commit.
        if (((ConversationAction) this.value) instanceof ConversationAction.MessageReceived) {
            // The copy gives submitList a new list instance. For example, a shown list [B, A] and
            // a new message C give [C, B, A].
            java.util.List<MessageDataItem> messages = new java.util.ArrayList<>(this.fragment.adapter.getSubmittedList());
            messages.add(0, ((ConversationAction.MessageReceived) this.value).getMessage());
            this.fragment.adapter.submitList(messages);
            int i2 = ConversationDetailsFragment.INIT_FLAG;
            FragmentConversationDetailsBinding conversationDetailsBinding = this.fragment.binding;
            Intrinsics.checkNotNull(conversationDetailsBinding);
            // Scrolls to position 0, where the new message was put, so it is in view.
            conversationDetailsBinding.messagesRv.scrollToPosition(0);
        }
        return Unit.INSTANCE;
    }
}
