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
import androidx.fragment.app.t1_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.j_2;
import androidx.lifecycle.r1_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.b0_2;
import androidx.recyclerview.widget.n_2;

import app.adapters.FooterLoadStateAdapter;
import app.adapters.StatusFeedAdapter;

import analytics.AnalyticsHub;

import app.binding.ProgressRecyclerHolder;

import app.tasks.Checks;

import com.telrorix.app.jobs.R;
import com.google.android.gms.internal.measurement.h3_2;

import coroutines.CoroutineLauncher;

import app.events.AppUtils;

import java.util.ArrayList;

import lazy.LazyFactory;

import androidx.navigation.NavArgsLazy;

import app.receiver.ViewBindings;

import kotlin.jvm.internal.Reflection;

import app.recruiter.collectors.CreationExtrasProvider;
import app.recruiter.collectors.DelegatingCallbackRunner;
import app.recruiter.collectors.FragmentLambdaProvider;
import app.recruiter.collectors.RecruiterUpdatesClickListener;
import app.recruiter.collectors.RecruiterUpdatesFragmentArgs;
import app.recruiter.collectors.UpdatesLoader;
import screens.UpdatesRefresher;
import app.recruiter.collectors.ViewModelStoreProvider;

import app.companyprofile.args.ViewModelStoreLazy;

import values.LazyValue;

import viewmodel.RecruiterUpdatesViewModel;

/**
 * Shows a recruiter's updates in a list with load-state rows. The adapter and binding exist only
 * while the view does; recruiterId and recruiterName come from navigation args.
 */
public final class RecruiterUpdatesFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    public String recruiterId;
    public String recruiterName;
    public ProgressRecyclerHolder binding;
    public StatusFeedAdapter adapter;
    public final r1_2 viewModel$delegate;
    public final NavArgsLazy navArgs$delegate;

    /**
     * No layout id goes to the superclass, because onCreateView inflates the layout itself.
     */
    public RecruiterUpdatesFragment() {
        j_2 factoryProducer = new j_2(23, this);
        FragmentLambdaProvider fragmentProducer = new FragmentLambdaProvider(this, 0);

        LazyValue owner = LazyFactory.lazy(3, new ViewModelStoreLazy(fragmentProducer, 16));

        this.viewModel$delegate = h3_2.e(
                this,

                Reflection.getOrCreateKotlinClass(RecruiterUpdatesViewModel.class),

                new ViewModelStoreProvider(owner, 2),
                new CreationExtrasProvider(owner, 2),
                factoryProducer
        );


        this.navArgs$delegate = new NavArgsLazy(
                Reflection.getOrCreateKotlinClass(RecruiterUpdatesFragmentArgs.class),
                new t1_2(this, 29));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Checks.checkParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_recruiter_updates, container, false);
        // missingId always holds the id being searched, so the exception names the view that was
        // not found.
        int missingId = R.id.recruiter_error_layout;
        View errorView = com.bumptech.glide.c_2.y(view, R.id.recruiter_error_layout);
        if (errorView != null) {
            ViewBindings errorLayout = ViewBindings.bindErrorView(errorView);
            missingId = R.id.recruiter_updates_rv;
            RecyclerView updatesList = (RecyclerView) com.bumptech.glide.c_2.y(view, R.id.recruiter_updates_rv);
            if (updatesList != null) {
                missingId = R.id.updates_pb;
                ProgressBar progress = (ProgressBar) com.bumptech.glide.c_2.y(view, R.id.updates_pb);
                if (progress != null) {
                    missingId = R.id.updates_tb;
                    Toolbar toolbar = (Toolbar) com.bumptech.glide.c_2.y(view, R.id.updates_tb);
                    if (toolbar != null) {
                        this.binding = new ProgressRecyclerHolder(
                                (ConstraintLayout) view,

                                errorLayout,
                                updatesList,
                                progress,
                                toolbar
                        );
                        return this.binding.getLayout();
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
        // The adapter is dropped with the binding because it belonged to the destroyed
        // RecyclerView.
        this.adapter = null;
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ArrayList trackers = AnalyticsHub.trackers;
        String id = this.recruiterId;
        // onViewCreated sets recruiterId before the first resume; if it is unset, this throws.
        if (id == null) {
            Checks.throwUninitialized("recruiterId");
            throw null;
        }
        AnalyticsHub.trackNamedPairAlt(id, "RECRUITER_UPDATES_VIEW");
        AnalyticsHub.trackScreenView("RECRUITER_UPDATES_VIEW");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.checkParameter(view, "view");
        NavArgsLazy navArgs = this.navArgs$delegate;
        // Both args are read again on each view creation. A null recruiterName throws below before
        // the toolbar is touched.
        this.recruiterId = ((RecruiterUpdatesFragmentArgs) navArgs.getValue()).recruiterId;
        this.recruiterName = ((RecruiterUpdatesFragmentArgs) navArgs.getValue()).recruiterName;
        ProgressRecyclerHolder binding = this.binding;
        Checks.requireNonNull(binding);
        String name = this.recruiterName;
        if (name == null) {
            Checks.throwUninitialized("recruiterName");
            throw null;
        }
        binding.toolbar.setSubtitle(name);
        binding = this.binding;
        Checks.requireNonNull(binding);
        binding.toolbar.setNavigationOnClickListener(new RecruiterUpdatesClickListener(this, 0));
        this.adapter = new StatusFeedAdapter();
        binding = this.binding;
        Checks.requireNonNull(binding);
        binding.recyclerView.setAdapter(this.adapter);
        binding = this.binding;
        Checks.requireNonNull(binding);
        b0_2 decoration = new b0_2(this.getContext());
        // Each new view has a new RecyclerView, so the decoration is added once per view and does
        // not stack.
        binding.recyclerView.g(decoration);
        StatusFeedAdapter adapter = this.adapter;
        if (adapter != null) {
            binding = this.binding;
            Checks.requireNonNull(binding);

            // wraps the list with load state header and footer
            n_2 withLoadStates = adapter.e(
                    new FooterLoadStateAdapter(new DelegatingCallbackRunner(adapter, 0)),
                    new FooterLoadStateAdapter(new DelegatingCallbackRunner(adapter, 1)));

            // The wrapped adapter replaces the plain one set above, so the list shows load-state
            // rows.
            binding.recyclerView.setAdapter(withLoadStates);
        }

        binding = this.binding;
        Checks.requireNonNull(binding);
        View retryButton = (Button) binding.items.cachedResult;
        Checks.checkExpression(retryButton, "binding.recruiterErrorLayout.errorRetryBtn");
        retryButton.setOnClickListener(new RecruiterUpdatesClickListener(this, 1));
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();

        Checks.checkExpression(viewLifecycleOwner, "viewLifecycleOwner");

        // This collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        CoroutineLauncher.launch(AppUtils.getLifecycleCoroutineScope(viewLifecycleOwner), null, 0, new UpdatesLoader(this, null), 3);

        // This one runs in the fragment's own lifecycle scope, not the view's. It is not cancelled
        // in onDestroyView, so it can run while binding and adapter are null.
        CoroutineLauncher.launch(AppUtils.getLifecycleCoroutineScope(this), null, 0, new UpdatesRefresher(this, null), 3);
    }
}
