/*
 * Acts as the coroutine block that receives each conversations-list UI state and redraws the list
 * screen to match. invoke builds a fresh copy through create, stores the emitted state in it and
 * runs invokeSuspend once with Unit, so each emission is handled by its own instance. Success
 * shows either the empty state or the submitted list. Error shows either the empty state or a
 * retry screen, and Loading swaps the error layout for a progress bar. The fragment's binding must
 * be non-null whenever a state touches views, or Intrinsics.checkNotNull throws.
 */
package app.conversation;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ConversationException;
import com.telrorix.app.messaging.data.ConversationsError;
import com.telrorix.app.messaging.viewmodels.ConversationsListViewModel.ConversationsListUiState;
import com.telrorix.app.jobs.databinding.FragmentConversationsListBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.telrorix.app.extensions.ViewExtensionsKt;

import com.telrorix.app.jobs.R;
import com.telrorix.app.messaging.ui.ConversationsListFragment;

import java.util.List;

public final class ConversationsStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create before invokeSuspend reads it; on an instance built only by the constructor it
     * stays null.
     */
    public Object state;
    public final ConversationsListFragment fragment;

    public ConversationsStateCollector(ConversationsListFragment conversationsListFragment, Continuation continuation) {
        // The arity of 2 matches Function2: the emitted value plus the continuation.
        super(2, continuation);
        this.fragment = conversationsListFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ConversationsStateCollector collector = new ConversationsStateCollector(fragment, continuation);
        collector.state = value;
        return collector;
    }

    @Override // functions.Function2
    public final Object invoke(Object value, Object continuation) {
        // The cast limits values to ConversationsListUiState; anything else throws
        // ClassCastException here.
        return ((ConversationsStateCollector) create((ConversationsListUiState) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        kotlin.ResultKt.throwOnFailure(result);
        ConversationsListUiState resultState = (ConversationsListUiState) state;
        boolean isSuccess = resultState instanceof ConversationsListUiState.Success;
        Unit unit = Unit.INSTANCE;
        ConversationsListFragment conversationsListFragment = fragment;
        if (isSuccess) {
            List conversations = ((ConversationsListUiState.Success) resultState).getConversations();
            // An empty list shows the empty state rather than an empty RecyclerView.
            if (conversations.isEmpty()) {
                ConversationsListFragment.showEmptyState(conversationsListFragment);
            } else {
                ListAdapter listAdapter = conversationsListFragment.adapter;
                // Without an adapter the list is not submitted, but the views still switch to the
                // list layout.
                if (listAdapter != null) {
                    listAdapter.submitList(conversations);
                }
                FragmentConversationsListBinding binding = conversationsListFragment.binding;
                Intrinsics.checkNotNull(binding);
                RecyclerView recyclerView = binding.conversationsListRecyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.conversationsListRecyclerView");
                ViewExtensionsKt.show(recyclerView);
                Intrinsics.checkNotNull(conversationsListFragment.binding);
                ProgressBar progressBar = conversationsListFragment.binding.loadingConversationsList;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.loadingConversationsList");
                ViewExtensionsKt.remove(progressBar);
                Intrinsics.checkNotNull(conversationsListFragment.binding);
                ConstraintLayout errorLayout = conversationsListFragment.binding.errorEmptyLayout.getRoot();
                Intrinsics.checkNotNullExpressionValue(errorLayout, "binding.errorEmptyLayout.root");
                ViewExtensionsKt.remove(errorLayout);
            }
        } else if (resultState instanceof ConversationsListUiState.Error) {
            Object error = ((ConversationsListUiState.Error) resultState).getErrorMessage();
            // A fetch-user failure is shown as the empty state, not as an error. Every other
            // error, including values that are not a ConversationException, gets the retry screen.
            if ((error instanceof ConversationException) && ((ConversationException) error).status == ConversationsError.CONVERSATION_FETCH_USER_FAILED) {
                ConversationsListFragment.showEmptyState(conversationsListFragment);
            } else {
                int defaultValue = ConversationsListFragment.DEFAULT_VALUE;
                // resetViews runs first, then the error layout's title, text and button label are
                // rewritten. The button gets ConversationClickListener kind 0.
                conversationsListFragment.resetViews();
                Intrinsics.checkNotNull(conversationsListFragment.binding);
                conversationsListFragment.binding.errorEmptyLayout.noConversationsViewTitle.setText(conversationsListFragment.getString(R.string.sorry_something_went_wrong));
                Intrinsics.checkNotNull(conversationsListFragment.binding);
                conversationsListFragment.binding.errorEmptyLayout.noConversationsViewText.setText(conversationsListFragment.getString(R.string.error_conversations_text));
                Intrinsics.checkNotNull(conversationsListFragment.binding);
                conversationsListFragment.binding.errorEmptyLayout.noConversationsViewButton.setText(conversationsListFragment.getString(R.string.retry));
                Intrinsics.checkNotNull(conversationsListFragment.binding);
                conversationsListFragment.binding.errorEmptyLayout.noConversationsViewButton.setOnClickListener(new ConversationClickListener(conversationsListFragment, 0));
            }
        } else if (resultState instanceof ConversationsListUiState.Loading) {
            Intrinsics.checkNotNull(conversationsListFragment.binding);
            ConstraintLayout errorLayout2 = conversationsListFragment.binding.errorEmptyLayout.getRoot();
            Intrinsics.checkNotNullExpressionValue(errorLayout2, "binding.errorEmptyLayout.root");
            // Loading hides the error layout and shows the progress bar, leaving the list's
            // visibility as it was.
            ViewExtensionsKt.remove(errorLayout2);
            Intrinsics.checkNotNull(conversationsListFragment.binding);
            ProgressBar progressBar2 = conversationsListFragment.binding.loadingConversationsList;
            Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.loadingConversationsList");
            ViewExtensionsKt.show(progressBar2);
        }
        // A state that matches none of the three branches changes nothing; Unit is returned in
        // every case.
        return unit;
    }
}
