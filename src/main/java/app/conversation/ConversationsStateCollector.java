package app.conversation;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.h4_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ConversationException;
import app.chat2.ConversationsSuccess;
import app.chat2.ErrorResult;
import app.chat2.LoadingResult;
import app.chat2.ResultState;
import app.messaging.MessagingError;
import app.tasks.Checks;
import kotlin.coroutines.Continuation;
import coroutine.SuspendBlock;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import views.ViewUtils;

import com.telrorix.app.jobs.R;
import com.telrorix.app.messaging.ui.ConversationsListFragment;

import java.util.List;

/**
 * Handles each ResultState emitted for the conversation list: success fills or empties the list,
 * an error shows the retry layout, and loading shows the spinner.
 */
public final class ConversationsStateCollector extends SuspendBlock implements Function2 {
    public Object state;
    public final ConversationsListFragment fragment;

    public ConversationsStateCollector(ConversationsListFragment conversationsListFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = conversationsListFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A fresh collector per emission, so state never carries over from an earlier value.
        ConversationsStateCollector collector = new ConversationsStateCollector(fragment, continuation);
        collector.state = value;
        return collector;
    }

    @Override // functions.Function2
    public final Object invoke(Object value, Object continuation) {
        return ((ConversationsStateCollector) create((ResultState) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        com.bumptech.glide.d_2.x(result);
        ResultState resultState = (ResultState) state;
        boolean isSuccess = resultState instanceof ConversationsSuccess;
        Unit unit = Unit.INSTANCE;
        ConversationsListFragment conversationsListFragment = fragment;
        if (isSuccess) {
            List conversations = ((ConversationsSuccess) resultState).conversations;
            // An empty success shows the empty state without submitting, so the adapter keeps
            // whatever items it last had.
            if (conversations.isEmpty()) {
                ConversationsListFragment.showEmptyState(conversationsListFragment);
            } else {
                ListAdapter listAdapter = conversationsListFragment.adapter;
                // With no adapter the list is not filled, but the views still switch to the list
                // layout.
                if (listAdapter != null) {
                    listAdapter.submitList(conversations);
                }
                com.facebook.e_2 binding = conversationsListFragment.binding;
                Checks.checkNotNull(binding);
                RecyclerView recyclerView = (RecyclerView) binding.A;
                Checks.checkNotNullExpressionValue(recyclerView, "binding.conversationsListRecyclerView");
                ViewUtils.show(recyclerView);
                com.facebook.e_2 binding2 = conversationsListFragment.binding;
                Checks.checkNotNull(binding2);
                ProgressBar progressBar = (ProgressBar) binding2.C;
                Checks.checkNotNullExpressionValue(progressBar, "binding.loadingConversationsList");
                ViewUtils.conceal(progressBar);
                com.facebook.e_2 binding3 = conversationsListFragment.binding;
                Checks.checkNotNull(binding3);
                ConstraintLayout errorLayout = ((h4_2) binding3.B).l();
                Checks.checkNotNullExpressionValue(errorLayout, "binding.errorEmptyLayout.root");
                ViewUtils.hide(errorLayout);
            }
        } else if (resultState instanceof ErrorResult) {
            Object error = ((ErrorResult) resultState).error;
            // A failed user fetch is shown as "no conversations", not as an error. Any other
            // error, including one that is not a ConversationException, gets the retry layout.
            if ((error instanceof ConversationException) && ((ConversationException) error).status == MessagingError.CONVERSATION_FETCH_USER_FAILED) {
                ConversationsListFragment.showEmptyState(conversationsListFragment);
            } else {
                int defaultValue = ConversationsListFragment.DEFAULT_VALUE;
                // Views are reset before the error texts are written.
                conversationsListFragment.resetViews();
                com.facebook.e_2 binding4 = conversationsListFragment.binding;
                Checks.checkNotNull(binding4);
                ((TextView) ((h4_2) binding4.B).E).setText(conversationsListFragment.getString(R.string.sorry_something_went_wrong));
                com.facebook.e_2 binding5 = conversationsListFragment.binding;
                Checks.checkNotNull(binding5);
                ((TextView) ((h4_2) binding5.B).D).setText(conversationsListFragment.getString(R.string.error_conversations_text));
                com.facebook.e_2 binding6 = conversationsListFragment.binding;
                Checks.checkNotNull(binding6);
                ((Button) ((h4_2) binding6.B).B).setText(conversationsListFragment.getString(R.string.retry));
                com.facebook.e_2 binding7 = conversationsListFragment.binding;
                Checks.checkNotNull(binding7);
                ((Button) ((h4_2) binding7.B).B).setOnClickListener(new ConversationClickListener(conversationsListFragment, 0));
            }
        } else if (resultState instanceof LoadingResult) {
            com.facebook.e_2 binding8 = conversationsListFragment.binding;
            Checks.checkNotNull(binding8);
            ConstraintLayout errorLayout2 = ((h4_2) binding8.B).l();
            Checks.checkNotNullExpressionValue(errorLayout2, "binding.errorEmptyLayout.root");
            ViewUtils.conceal(errorLayout2);
            com.facebook.e_2 binding9 = conversationsListFragment.binding;
            Checks.checkNotNull(binding9);
            ProgressBar progressBar2 = (ProgressBar) binding9.C;
            Checks.checkNotNullExpressionValue(progressBar2, "binding.loadingConversationsList");
            ViewUtils.show(progressBar2);
        }
        // Any other ResultState subtype changes nothing and still returns Unit.
        return unit;
    }
}
