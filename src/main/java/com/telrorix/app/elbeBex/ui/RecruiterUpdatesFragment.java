/*
 * Shows a recruiter's updates as a paged list. The recruiter id and name come from navigation
 * arguments in onViewCreated, the name becomes the toolbar subtitle, and the
 * StatusFeedFullViewAdapter is wrapped with load-state header and footer adapters. Two coroutines,
 * UpdatesLoader and UpdatesRefresher, are launched with this fragment in the view lifecycle scope.
 * The binding and the adapter belong to the view and are cleared in onDestroyView, while the view
 * model is scoped to the fragment and built by RecruiterViewModelFactory on the app's recruiter
 * repository.
 */
package com.telrorix.app.elbeBex.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FooterLoadStateAdapter;

import analytics.AnalyticsHub;


import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.jobs.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


import java.util.ArrayList;


import androidx.navigation.NavArgsLazy;


import kotlin.jvm.internal.Reflection;

import app.recruiter.collectors.RecruiterUpdatesClickListener;
import app.recruiter.collectors.RecruiterUpdatesFragmentArgs;
import app.recruiter.collectors.UpdatesLoader;



import com.telrorix.app.elbeBex.viewmodels.RecruiterUpdatesViewModel;
import com.telrorix.app.elbeBex.viewmodels.RecruiterViewModelFactory;
import com.telrorix.app.elbeBex.data.ServiceLocator;
import com.telrorix.app.elbeBex.ui.adapters.StatusFeedFullViewAdapter;
import com.telrorix.app.jobs.databinding.FragmentRecruiterUpdatesBinding;
import com.telrorix.app.jobs.databinding.RecruiterErrorBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.viewbinding.ViewBindings;
import app.recruiter.collectors.UpdatesRefresher;
import kotlin.Unit;

public final class RecruiterUpdatesFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    public String recruiterId;
    public String recruiterName;
    public FragmentRecruiterUpdatesBinding binding;
    public StatusFeedFullViewAdapter adapter;
    public final kotlin.Lazy<RecruiterUpdatesViewModel> viewModel;
    public final NavArgsLazy navArgs$delegate;

    public RecruiterUpdatesFragment() {
                // The view models of the recruiter screens share the app's recruiter repository.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(RecruiterUpdatesViewModel.class),
                () -> getViewModelStore(),
                () -> getDefaultViewModelCreationExtras(),
                () -> new RecruiterViewModelFactory(ServiceLocator.INSTANCE.provideRecruiterRepository(requireContext()), this, null)
        );


        // The arguments are read only when the args are first requested, in onViewCreated; a
        // fragment started without arguments throws IllegalStateException at that point.
        this.navArgs$delegate = new NavArgsLazy(
                Reflection.getOrCreateKotlinClass(RecruiterUpdatesFragmentArgs.class),
                () -> {
                    Bundle arguments = getArguments();
                    if (arguments == null) {
                        throw new IllegalStateException("Fragment " + this + " has null arguments");
                    }
                    return arguments;
                });
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_recruiter_updates, container, false);
        // missingId holds the ID being looked up, so the exception names the first view that is
        // missing.
        int missingId = R.id.recruiter_error_layout;
        View errorView = ViewBindings.findChildViewById(view, R.id.recruiter_error_layout);
        if (errorView != null) {
            RecruiterErrorBinding errorLayout = RecruiterErrorBinding.bind(errorView);
            missingId = R.id.recruiter_updates_rv;
            RecyclerView updatesList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recruiter_updates_rv);
            if (updatesList != null) {
                missingId = R.id.updates_pb;
                ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.updates_pb);
                if (progress != null) {
                    missingId = R.id.updates_tb;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.updates_tb);
                    if (toolbar != null) {
                                                // All four views exist, so the binding is created
                                                // and kept until onDestroyView.
                                                this.binding = FragmentRecruiterUpdatesBinding.bind(view);
                        return this.binding.getRoot();
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The adapter is released with the view; the load-state callbacks hold their own local
        // reference to it, not this field.
        this.adapter = null;
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ArrayList trackers = AnalyticsHub.trackers;
        // recruiterId comes from the navigation args in onViewCreated, which runs before onResume;
        // if it is still null here, this throws.
        String id = this.recruiterId;
        if (id == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recruiterId");
            throw null;
        }
        AnalyticsHub.trackNamedPairAlt(id, "RECRUITER_UPDATES_VIEW");
        AnalyticsHub.trackScreenView("RECRUITER_UPDATES_VIEW");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        NavArgsLazy navArgs = this.navArgs$delegate;
        // Both values come from the same lazily parsed args object.
        this.recruiterId = ((RecruiterUpdatesFragmentArgs) navArgs.getValue()).recruiterId;
        this.recruiterName = ((RecruiterUpdatesFragmentArgs) navArgs.getValue()).recruiterName;
        FragmentRecruiterUpdatesBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        String name = this.recruiterName;
        // A null name from the args throws here, before the toolbar is touched.
        if (name == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recruiterName");
            throw null;
        }
        binding.updatesTb.setSubtitle(name);
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.updatesTb.setNavigationOnClickListener(new RecruiterUpdatesClickListener(this, 0));
        this.adapter = new StatusFeedFullViewAdapter();
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // The plain adapter is set first and is replaced further down by the ConcatAdapter that
        // wraps it.
        binding.recruiterUpdatesRv.setAdapter(this.adapter);
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        DividerItemDecoration decoration = new DividerItemDecoration(this.getContext(), DividerItemDecoration.VERTICAL);
        binding.recruiterUpdatesRv.addItemDecoration(decoration);
        StatusFeedFullViewAdapter adapter = this.adapter;
        if (adapter != null) {
            binding = this.binding;
            Intrinsics.checkNotNull(binding);

            // wraps the list with load state header and footer
                        FooterLoadStateAdapter header = new FooterLoadStateAdapter(() -> {
                // The header and footer each call the paging adapter's retry, which retries the
                // failed load.
                adapter.retry();
                return Unit.INSTANCE;
            });
            FooterLoadStateAdapter footer = new FooterLoadStateAdapter(() -> {
                adapter.retry();
                return Unit.INSTANCE;
            });
            // The prepend state drives the header and the append state drives the footer, so a
            // failure shows only at the start or the end of the list.
            adapter.addLoadStateListener(loadStates -> {
                header.setLoadState(loadStates.getPrepend());
                footer.setLoadState(loadStates.getAppend());
                return Unit.INSTANCE;
            });
            // The order header, adapter, footer puts the load-state rows above and below the
            // updates.
            ConcatAdapter withLoadStates = new ConcatAdapter(header, adapter, footer);
            binding.recruiterUpdatesRv.setAdapter(withLoadStates);
        }

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        View retryButton = binding.recruiterErrorLayout.errorRetryBtn;
        Intrinsics.checkNotNullExpressionValue(retryButton, "binding.recruiterErrorLayout.errorRetryBtn");
        // The error layout's button gets a RecruiterUpdatesClickListener built with this fragment
        // and the value 1; the toolbar's listener uses 0.
        retryButton.setOnClickListener(new RecruiterUpdatesClickListener(this, 1));
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();

        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");

        // Launched in the view's lifecycle scope, so UpdatesLoader is cancelled when the view is
        // destroyed and launched again by the next onViewCreated.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdatesLoader(this));

        // This one also runs in the view lifecycle scope and stops with the view.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdatesRefresher(this));
    }
}
