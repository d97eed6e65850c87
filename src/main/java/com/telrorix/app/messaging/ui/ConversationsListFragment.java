/*
 * Shows the signed-in user's conversations in a vertical RecyclerView, and sends signed-out users
 * to the sign-in prompt instead. The view binding lives from onCreateView until onDestroyView.
 * onViewCreated builds the adapter around the Koin-provided view model and starts a coroutine in
 * the view's lifecycle scope whose event collector drives the screen. showEmptyState and
 * resetViews swap the list for the no-conversations layout. Any method reading binding must run
 * while the view exists, since each null check throws once binding has been cleared.
 */
package com.telrorix.app.messaging.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telrorix.app.jobs.databinding.NoConversationsLayoutBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.viewbinding.ViewBindings;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.databinding.FragmentConversationsListBinding;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;

import kotlin.jvm.internal.Intrinsics;
import com.telrorix.app.jobs.util.Utility;

import com.telrorix.app.extensions.ViewExtensionsKt;

import kotlin.jvm.internal.Reflection;

import analytics.AnalyticsHub;

import app.conversation.ConversationAdapter;
import app.conversation.ConversationClickListener;
import app.conversation.ConversationsListEventCollector;

import com.telrorix.app.messaging.viewmodels.ConversationsListViewModel;

/**
 *  Displays the list of conversations. In case of zero conversations, a message and a button to start searching are shown.
 */
public final class ConversationsListFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views after they
     * are gone; null outside that span.
     */
    public FragmentConversationsListBinding binding;

    /**
     * Assigned only for signed-in users in onViewCreated; stays null when the fragment navigates
     * away to the sign-in prompt.
     */
    public ConversationAdapter adapter;

    public final Lazy<ConversationsListViewModel> viewModelLazy;

    public ConversationsListFragment() {
        // The view model is created on the first getValue and stored in this fragment's
        // ViewModelStore, so it outlives the view; it is built by a Koin factory from the
        // fragment's Koin scope.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ConversationsListViewModel.class), () -> getViewModelStore(), () -> getDefaultViewModelCreationExtras(), () -> new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(ConversationsListViewModel.class), AndroidKoinScopeExtKt.getKoinScope(this), null, null));
    }

    /**
     * Static, taking the fragment explicitly. It first hides the spinner and list via resetViews,
     * then fills the shared layout with the empty-list title, the text and a start-searching
     * button. The button's click goes to a ConversationClickListener built with the fragment and
     * the value 1.
     */
    public static final void showEmptyState(ConversationsListFragment conversationsListFragment) {
        conversationsListFragment.resetViews();
        FragmentConversationsListBinding binding = conversationsListFragment.binding;
        Intrinsics.checkNotNull(binding);
        binding.errorEmptyLayout.noConversationsViewTitle.setText(conversationsListFragment.getString(R.string.empty_conversations_title));
        Intrinsics.checkNotNull(binding);
        binding.errorEmptyLayout.noConversationsViewText.setText(conversationsListFragment.getString(R.string.empty_conversations_text));
        Intrinsics.checkNotNull(binding);
        binding.errorEmptyLayout.noConversationsViewButton.setText(conversationsListFragment.getString(R.string.start_searching));
        Intrinsics.checkNotNull(binding);
        binding.errorEmptyLayout.noConversationsViewButton.setOnClickListener(new ConversationClickListener(conversationsListFragment, 1));
    }

    public final ConversationsListViewModel getViewModel() {
        return this.viewModelLazy.getValue();
    }

    /**
     * Hides the progress bar and the list and reveals the empty/error layout, leaving its texts
     * for the caller to fill in.
     */
    public final void resetViews() {
        FragmentConversationsListBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ProgressBar progressBar = binding.loadingConversationsList;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.loadingConversationsList");
        ViewExtensionsKt.remove(progressBar);
        Intrinsics.checkNotNull(binding);
        ConstraintLayout constraintLayout = binding.errorEmptyLayout.getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.errorEmptyLayout.root");
        ViewExtensionsKt.show(constraintLayout);
        Intrinsics.checkNotNull(binding);
        RecyclerView recyclerView = binding.conversationsListRecyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.conversationsListRecyclerView");
        ViewExtensionsKt.remove(recyclerView);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_conversations_list, viewGroup, false);
        // i holds the ID of the view being looked up, so the exception at the end names the first
        // missing one; e.g. if the list and the empty layout exist but the spinner does not, i
        // ends as loadingConversationsList.
        int i = R.id.conversationsListRecyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.conversationsListRecyclerView);
        if (recyclerView != null) {
            i = R.id.error_empty_layout;
            View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.error_empty_layout);
            if (findChildViewById != null) {
                NoConversationsLayoutBinding bind = NoConversationsLayoutBinding.bind(findChildViewById);
                int progressBarId = R.id.loadingConversationsList;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.loadingConversationsList);
                if (progressBar != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    // All three required children were found, so the generated binding can be
                    // built from the inflated root.
                    this.binding = FragmentConversationsListBinding.bind(inflate);
                    ConstraintLayout root = this.binding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    return root;
                }
                i = progressBarId;
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on each resume, so coming back to this screen from another records another screen
        // view.
        AnalyticsHub.trackScreenView("CONVERSATIONS_LIST_VIEW");
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Signed out there are no conversations to load: the sign-in prompt takes the list's place.
        if (!Utility.getInstance().isUserLoggedIn(getContext())) {
            // Returning here skips adapter and collector setup, so nothing observes the view model
            // for this view.
            NavHostFragment.findNavController(this).navigate(ConversationsListFragmentDirections.Companion.actionConversationsListFragmentToMessagingUnauthenticatedFragment());
            return;
        }
        this.adapter = new ConversationAdapter(getViewModel());
        FragmentConversationsListBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        RecyclerView recyclerView = binding.conversationsListRecyclerView;
        // Tells RecyclerView that adapter changes do not alter its own size, letting it skip a
        // full relayout on item updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(this.adapter);
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        ConversationsListEventCollector eventCollector = new ConversationsListEventCollector(this);
        // The collector runs in the view lifecycle's scope, so it is cancelled when the view is
        // destroyed, and a new one starts each time the view is recreated.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> eventCollector.collect((Continuation) continuation));
    }
}
