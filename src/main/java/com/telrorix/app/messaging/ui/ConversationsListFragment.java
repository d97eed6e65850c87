package com.telrorix.app.messaging.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.h4_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.t1_2;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.b0_2;

import coroutines.CoroutineLauncher;

import com.bumptech.glide.c_2;
import com.telrorix.app.jobs.R;
import com.facebook.e_2;
import com.google.android.gms.internal.measurement.h3_2;

import app.tasks.Checks;

import fd.ViewUtils;

import kotlin.jvm.internal.Reflection;

import analytics.AnalyticsHub;

import org.koin.core.scope.Scope;

import app.register.ui.ViewModelFactory;

import app.conversation.ConversationAdapter;
import app.conversation.ConversationClickListener;
import app.conversation.ConversationsListEventCollector;
import app.conversation.ConversationsListStateCollector;

import app.events.AppUtils;

import app.chat2.MessagingViewModel;

import app.companyprofile.args.ViewModelStoreLazy;

import app.theme.JsonSerializers;

/**
 *  Displays the list of conversations. In case of zero conversations, a message and a button to start searching are shown.
 */
public final class ConversationsListFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;

    public e_2 binding;

    public ConversationAdapter adapter;

    public final ViewModelLazy viewModelLazy;

    /**
     * The view model is only wrapped in a ViewModelLazy here. It is created on the first
     * getViewModel() call, so construction does no lookup in the Koin scope.
     */
    public ConversationsListFragment() {
        t1_2 fragmentProducer = new t1_2(this, 25);
        Scope scope = JsonSerializers.getKoinScope(this);
        ViewModelStoreLazy storeOwnerLazy = new ViewModelStoreLazy(fragmentProducer, 12);
        ViewModelFactory factory = new ViewModelFactory(fragmentProducer, null, scope, 12);
        this.viewModelLazy = h3_2.f(this, Reflection.getOrCreateKotlinClass(MessagingViewModel.class), new ViewModelStoreLazy(storeOwnerLazy, 13), factory);
    }

    /**
     * Needs a live view: binding is asserted non-null, so this throws if called before
     * onCreateView or after onDestroyView. resetViews runs first so the empty layout is visible
     * and the list collapsed before its texts are filled in.
     */
    public static final void showEmptyState(ConversationsListFragment conversationsListFragment) {
        conversationsListFragment.resetViews();
        e_2 binding = conversationsListFragment.binding;
        Checks.assertNotNull(binding);
        ((TextView) ((h4_2) binding.B).E).setText(conversationsListFragment.getString(R.string.empty_conversations_title));
        e_2 binding2 = conversationsListFragment.binding;
        Checks.assertNotNull(binding2);
        ((TextView) ((h4_2) binding2.B).D).setText(conversationsListFragment.getString(R.string.empty_conversations_text));
        e_2 binding3 = conversationsListFragment.binding;
        Checks.assertNotNull(binding3);
        ((Button) ((h4_2) binding3.B).B).setText(conversationsListFragment.getString(R.string.start_searching));
        e_2 binding4 = conversationsListFragment.binding;
        Checks.assertNotNull(binding4);
        ((Button) ((h4_2) binding4.B).B).setOnClickListener(new ConversationClickListener(conversationsListFragment, 1));
    }

    public final MessagingViewModel getViewModel() {
        return (MessagingViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Switches from loading to the shared error/empty layout. Callers then fill in that layout's
     * texts. Like every binding access here, it fails once onDestroyView has cleared binding.
     */
    public final void resetViews() {
        e_2 binding = this.binding;
        Checks.assertNotNull(binding);
        ProgressBar progressBar = (ProgressBar) binding.C;
        Checks.checkExpressionValueNotNull(progressBar, "binding.loadingConversationsList");
        ViewUtils.hideView(progressBar);
        e_2 binding2 = this.binding;
        Checks.assertNotNull(binding2);
        ConstraintLayout constraintLayout = ((h4_2) binding2.B).l();
        Checks.checkExpressionValueNotNull(constraintLayout, "binding.errorEmptyLayout.root");
        ViewUtils.showView(constraintLayout);
        e_2 binding3 = this.binding;
        Checks.assertNotNull(binding3);
        RecyclerView recyclerView = (RecyclerView) binding3.A;
        Checks.checkExpressionValueNotNull(recyclerView, "binding.conversationsListRecyclerView");
        ViewUtils.collapseView(recyclerView);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Checks.checkParameterNotNull(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_conversations_list, viewGroup, false);
        // i holds the ID of the view currently being looked up, so the exception below names the
        // first required view that is missing.
        int i = R.id.conversationsListRecyclerView;
        RecyclerView recyclerView = (RecyclerView) c_2.y(inflate, R.id.conversationsListRecyclerView);
        if (recyclerView != null) {
            i = R.id.error_empty_layout;
            View findChildViewById = c_2.y(inflate, R.id.error_empty_layout);
            if (findChildViewById != null) {
                h4_2 bind = h4_2.h(findChildViewById);
                int i2 = R.id.loadingConversationsList;
                ProgressBar progressBar = (ProgressBar) c_2.y(inflate, R.id.loadingConversationsList);
                if (progressBar != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    this.binding = new e_2((ConstraintLayout) inflate, constraintLayout, recyclerView, bind, progressBar, 12);
                    ConstraintLayout root = this.binding.v();
                    Checks.checkExpressionValueNotNull(root, "binding.root");
                    return root;
                }
                // The progress bar was the missing view, so the error reports its ID.
                i = i2;
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the destroyed view tree from being held while the fragment
        // lives on, for example on the back stack. Later access fails the non-null assertions.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsHub.trackScreenView("CONVERSATIONS_LIST_VIEW");
        MessagingViewModel viewModel = getViewModel();
        // The query is cleared on every resume, so a search left from an earlier visit does not
        // carry over.
        viewModel.searchQuery = "";
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Checks.checkParameterNotNull(view, "view");
        // A new adapter is made for each view creation, because the RecyclerView is recreated
        // along with the view.
        this.adapter = new ConversationAdapter(getViewModel());
        e_2 binding = this.binding;
        Checks.assertNotNull(binding);
        RecyclerView recyclerView = (RecyclerView) binding.A;
        // Adapter content changes do not resize the RecyclerView, which lets it skip a full
        // relayout on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.g(new b0_2(getContext()));
        recyclerView.setAdapter(this.adapter);
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Checks.checkExpressionValueNotNull(viewLifecycleOwner, "viewLifecycleOwner");
        // Both collectors are tied to the view lifecycle, not the fragment, so they are cancelled
        // with the view before binding becomes null.
        AppUtils.getLifecycleCoroutineScope(viewLifecycleOwner).f(new ConversationsListEventCollector(this, null));
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Checks.checkExpressionValueNotNull(viewLifecycleOwner2, "viewLifecycleOwner");
        LifecycleCoroutineScopeImpl lifecycleCoroutineScope = AppUtils.getLifecycleCoroutineScope(viewLifecycleOwner2);
        ConversationsListStateCollector conversationsListStateCollector = new ConversationsListStateCollector(this, null);
        CoroutineLauncher.launch$default(lifecycleCoroutineScope, null, 0, new c0_2(lifecycleCoroutineScope, conversationsListStateCollector, null), 3);
    }
}
