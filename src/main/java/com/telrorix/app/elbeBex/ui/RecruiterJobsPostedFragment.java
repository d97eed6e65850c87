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
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.j_2;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.b0_2;

import app.adapters.FooterLoadStateAdapter;
import app.adapters.JobListAdapter;

import analytics.AnalyticsHub;

import com.bumptech.glide.c_2;
import com.telrorix.app.jobs.R;
import com.google.android.gms.internal.measurement.h3_2;

import coroutines.CoroutineLauncher;

import errorbindings.ViewErrorReloadBinding;

import handlers.JobActionHandlers;

import java.util.ArrayList;

import app.recruiter.collectors.CreationExtrasProvider;
import app.recruiter.collectors.JobsPostedLoader;
import app.recruiter.collectors.JobsPostedRefresher;
import app.recruiter.collectors.RecruiterJobsPostedClickListener;
import app.recruiter.collectors.RecruiterJobsPostedFragmentArgs;
import app.recruiter.collectors.ViewModelStoreProvider;

import lambdas.AdapterAction;
import app.companyprofile.args.ViewModelStoreLazy;

import kotlin.Lazy;

import app.binding.ProgressRecyclerHolder;

import logging.IterableLogger;

import androidx.navigation.NavArgsLazy;

import kotlin.jvm.internal.Reflection;

import app.tasks.Checks;

import app.events.AppUtils;

import viewmodels.RecruiterJobsPostedViewModel;

/**
 * Shows one recruiter's posted jobs as a paged list. The list has load-state header and footer
 * rows, plus an error view with a retry button.
 */
public final class RecruiterJobsPostedFragment extends Fragment {

    public static final int STABILITY;
    public final ViewModelLazy RecruiterJobsPostedViewModel$delegate;
    public final NavArgsLazy navArgs$delegate;
    public ProgressRecyclerHolder binding;
    public JobListAdapter jobsAdapter;
    public String recruiterId;
    public String recruiterName;

    static {
        STABILITY = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Checks.checkParameterIsNotNull(inflater, "inflater");
        // Inflated without attaching, since the fragment manager attaches the returned view.
        View rootView = inflater.inflate(R.layout.fragment_recruiter_jobs_posted, container, false);

        int id;
        ProgressBar progressBar;
        Toolbar toolbar;
        ViewErrorReloadBinding viewErrorReloadBinding;
        RecyclerView recyclerView;
        // Each required view is checked in order. id keeps the last one tried so the failure below
        // can name it.
        id = R.id.jobs_posted_pb;
        progressBar = (ProgressBar) c_2.y(rootView, id);
        if (progressBar != null) {

            id = R.id.jobs_posted_tb;
            toolbar = (Toolbar) c_2.y(rootView, id);
            if (toolbar != null) {

                id = R.id.recruiter_error_layout;
                View viewErrorReload = c_2.y(rootView, id);
                if (viewErrorReload != null) {
                    viewErrorReloadBinding = ViewErrorReloadBinding.bind(viewErrorReload);

                    id = R.id.recruiter_jobs_posted_rv;
                    recyclerView = (RecyclerView) c_2.y(rootView, id);
                    if (recyclerView != null) {

                        // The layout's root must be a ConstraintLayout or this cast fails.
                        binding = new ProgressRecyclerHolder((ConstraintLayout) rootView, progressBar, toolbar, viewErrorReloadBinding, recyclerView, 1);
                        ConstraintLayout layout = binding.getLayout();
                        Checks.checkExpressionValueIsNotNull(layout, "binding.root");

                        return layout;
                    }
                }
            }
        }

        // Reached only when a lookup returned null, so id names the missing view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // These references are tied to the view and are dropped with it. Any later access through
        // binding fails its not-null check until onCreateView runs again.
        this.jobsAdapter = null;
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ArrayList trackers = AnalyticsHub.trackers;
        String id = this.recruiterId;
        // recruiterId is assigned in onViewCreated, which precedes onResume. Reaching here with
        // null throws.
        if (id == null) {
            Checks.throwUninitialized("recruiterId");
            throw null;
        }
        AnalyticsHub.trackNamedPairAlt(id, "RECRUITER_JOBS_VIEW");
        AnalyticsHub.trackScreenViewDefaults(
                "RECRUITER_JOBS_VIEW");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.checkParameterIsNotNull(view, "view");
        // Navigation arguments are read again on every view creation.
        this.recruiterId = ((RecruiterJobsPostedFragmentArgs) navArgs$delegate.getValue()).recruiterId;
        this.recruiterName = ((RecruiterJobsPostedFragmentArgs) this.navArgs$delegate.getValue()).recruiterName;
        ProgressRecyclerHolder viewBinding = this.binding;
        Checks.checkNotNull(viewBinding);
        String subtitle = this.recruiterName;
        if (subtitle == null) {
            Checks.throwUninitialized("recruiterName");
            throw null;
        }

        viewBinding.jobsPostedTb.setSubtitle(subtitle);
        viewBinding = this.binding;
        Checks.checkNotNull(viewBinding);
        viewBinding.jobsPostedTb.setNavigationOnClickListener(new RecruiterJobsPostedClickListener(this, 1));
        this.jobsAdapter = new JobListAdapter(new JobActionHandlers(21, this));
        b0_2 divider = new b0_2(getContext());
        viewBinding = this.binding;
        Checks.checkNotNull(viewBinding);
        viewBinding.recruiterJobsPostedRv.g(divider);
        viewBinding = this.binding;
        Checks.checkNotNull(viewBinding);
        // This direct adapter is replaced just below by a ConcatAdapter. The final list shows
        // load-state rows around the jobs.
        viewBinding.recruiterJobsPostedRv.setAdapter(this.jobsAdapter);
        if (this.jobsAdapter != null) {
            viewBinding = this.binding;
            Checks.checkNotNull(viewBinding);
            ConcatAdapter concatAdapter = this.jobsAdapter.withLoadStateHeaderAndFooter(
                    new FooterLoadStateAdapter(new AdapterAction(jobsAdapter, 2)),
                    new FooterLoadStateAdapter(new AdapterAction(this.jobsAdapter, 3)));
            viewBinding.recruiterJobsPostedRv.setAdapter(concatAdapter);
        }

        viewBinding = this.binding;
        Checks.checkNotNull(viewBinding);
        Button retryButton = (Button) viewBinding.recruiterErrorLayout.errorRetryBtn;
        Checks.checkExpressionValueIsNotNull(retryButton, "binding.recruiterErrorLayout.errorRetryBtn");
        retryButton.setOnClickListener(new RecruiterJobsPostedClickListener(this, 0));
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        Checks.checkExpressionValueIsNotNull(viewLifecycleOwner, "viewLifecycleOwner");
        // The loader runs in the view's lifecycle scope and is cancelled when the view is
        // destroyed. The refresher runs in the fragment's own scope and outlives the view.
        CoroutineLauncher.launch$default(AppUtils.getLifecycleCoroutineScope(viewLifecycleOwner), null, 0, new JobsPostedLoader(this, null), 3);
        CoroutineLauncher.launch$default(AppUtils.getLifecycleCoroutineScope(this), null, 0, new JobsPostedRefresher(this, null), 3);
    }

    /**
     * The view model and the navigation arguments are both resolved lazily on first access, not
     * when the fragment is constructed.
     */
    public RecruiterJobsPostedFragment() {
        t1_2 ownerProducer = new t1_2(this, 27);
        final Lazy storeOwnerLazy = IterableLogger.lazy(3, new ViewModelStoreLazy(ownerProducer, 14));
        this.RecruiterJobsPostedViewModel$delegate = h3_2.e(this, Reflection.getOrCreateKotlinClass(RecruiterJobsPostedViewModel.class), new ViewModelStoreProvider(storeOwnerLazy, 0), new CreationExtrasProvider(storeOwnerLazy, 0), new j_2(21, this));
        this.navArgs$delegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(RecruiterJobsPostedFragmentArgs.class), new t1_2(this, 26));
    }


}
