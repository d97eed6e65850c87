/*
 * Coroutine body, run through invoke, that subscribes the details screen to its view model's
 * send-error LiveData. invoke builds a fresh instance with create and runs invokeSuspend straight
 * away, so the whole body finishes in one call without suspending. The observer is bound to the
 * fragment's view lifecycle owner, so it stops receiving once that view is destroyed, and the body
 * must run while the view exists.
 */
package app.conversation;

import androidx.lifecycle.LiveData;
import com.telrorix.app.jobs.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.telrorix.app.messaging.ui.ConversationDetailsFragment;

public final class ConversationObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConversationDetailsFragment fragment;

    public ConversationObserver(ConversationDetailsFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConversationObserver(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConversationObserver conversationObserver = (ConversationObserver) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        conversationObserver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before anything is registered.
        kotlin.ResultKt.throwOnFailure(obj);
        int i = ConversationDetailsFragment.REQUEST_ID;
        ConversationDetailsFragment fragment = this.fragment;
        LiveData<Boolean> liveData = fragment.getViewModel().getSendMessageError();
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        // Every run adds a new observer; a failed send shows send_message_error. Running this
        // twice gives two observers.
        liveData.observe(viewLifecycleOwner, sendError -> {
            if (sendError) fragment.showErrorDialog(fragment.getString(R.string.send_message_error));
        });
        return Unit.INSTANCE;
    }
}
