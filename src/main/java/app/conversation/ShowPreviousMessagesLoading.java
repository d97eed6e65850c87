/*
 * Coroutine body that receives a Boolean and, when it is true, marks the previous-messages load as
 * failed in the messages list. invoke builds a fresh instance holding the Boolean and runs it at
 * once without suspending. False changes nothing.
 */
package app.conversation;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import com.telrorix.app.jobs.databinding.FragmentConversationDetailsBinding;
import com.telrorix.app.jobs.databinding.ItemMessageLoadingBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import com.telrorix.app.extensions.ViewExtensionsKt;
import com.telrorix.app.messaging.ui.ConversationDetailsFragment;

public final class ShowPreviousMessagesLoading extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConversationDetailsFragment fragment;
    /**
     * Set by create, so each run sees the Boolean from its own invoke call.
     */
    public boolean shouldShow;

    public ShowPreviousMessagesLoading(ConversationDetailsFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ShowPreviousMessagesLoading showPreviousMessagesLoading = new ShowPreviousMessagesLoading(fragment, continuation);
        // The first argument must be a Boolean; any other type fails the cast.
        showPreviousMessagesLoading.shouldShow = ((Boolean) obj).booleanValue();
        return showPreviousMessagesLoading;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean z = ((Boolean) obj).booleanValue();
        Continuation continuation = (Continuation) obj2;
        ShowPreviousMessagesLoading showPreviousMessagesLoading = (ShowPreviousMessagesLoading) create(Boolean.valueOf(z), continuation);
        Unit unit = Unit.INSTANCE;
        showPreviousMessagesLoading.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        if (shouldShow) {
            Adapter adapter = this.fragment.adapter;
            // An adapter that was never assigned throws UninitializedPropertyAccessException
            // instead of being skipped.
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }

            // Last adapter position; for example, 10 items give 9. The lookup returns null when
            // that row is not laid out, and then nothing changes.
            int i = adapter.getItemCount() - 1;
            FragmentConversationDetailsBinding binding = this.fragment.binding;
            Intrinsics.checkNotNull(binding);
            RecyclerView.ViewHolder s = binding.messagesRv.findViewHolderForAdapterPosition(i);

            // The last item holds the previous-messages row: swap its spinner for the error text.
            if (s != null) {
                // bind looks up both views inside itemView, so the last row must use the
                // message-loading layout.
                ItemMessageLoadingBinding itemBinding = ItemMessageLoadingBinding.bind(s.itemView);
                ProgressBar progressBar = itemBinding.previousMessagesPb;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.previousMessagesPb");
                // Only this on-screen view changes and adapter data is untouched, so a later
                // rebind of the row shows whatever the adapter binds.
                ViewExtensionsKt.remove(progressBar);

                TextView textView = itemBinding.previousMessagesErrorTv;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.previousMessagesErrorTv");
                ViewExtensionsKt.show(textView);
            }
        }
        return Unit.INSTANCE;
    }
}
