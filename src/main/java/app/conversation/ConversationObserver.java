package app.conversation;

import androidx.lifecycle.q0_2;

import app.actions.FragmentAction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.jobapply.LiveDataObserver;
import com.telrorix.app.messaging.ui.ConversationDetailsFragment;

/**
 * Each run registers a new observer on the view model's live data, bound to the view's lifecycle
 * owner rather than the fragment.
 */
public final class ConversationObserver extends SuspendLambda implements Function2 {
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
        ConversationObserver conversationObserver = (ConversationObserver) create((kotlinx.coroutines.e0_2) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        conversationObserver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.d_2.x(obj);
        int i = ConversationDetailsFragment.REQUEST_ID;
        ConversationDetailsFragment fragment = this.fragment;
        q0_2 liveData = fragment.getViewModel().liveData;
        androidx.lifecycle.k0_2 viewLifecycleOwner = fragment.getViewLifecycleOwner();
        FragmentAction action = new FragmentAction(19, fragment);
        // Every run creates a new FragmentAction and observer pair. Running this twice gives two
        // pairs.
        liveData.e(viewLifecycleOwner, new LiveDataObserver(14, action));
        return Unit.INSTANCE;
    }
}
