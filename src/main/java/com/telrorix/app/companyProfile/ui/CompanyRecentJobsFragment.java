package com.telrorix.app.companyProfile.ui;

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
import androidx.lifecycle.r1_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.b0_2;
import androidx.recyclerview.widget.n_2;

import coroutines.CoroutineLauncher;

import com.bumptech.glide.c_2;
import com.telrorix.app.jobs.R;
import com.google.android.gms.internal.measurement.h3_2;

import app.tasks.Checks;

import classes.ClassReferences;

import navargs.ArgumentsLazy;

import app.binding.ProgressRecyclerHolder;

import app.events.AppUtils;

import app.companyprofile.args.RecentJobsLoadLambda;
import app.companyprofile.args.RecentJobsObserveLambda;
import app.companyprofile.args.UnitActionLambda;
import app.companyprofile.args.CompanyRecentJobsFragmentArgs;
import app.companyprofile.args.ViewModelStoreLazy;

import app.companyprofile.CompanyProfileViewModel;

import app.dice.ui.ActionHandler;

import shared.ErrorStateBinding;

import app.adapters.JobListAdapter;
import app.adapters.FooterLoadStateAdapter;

import app.theme.JsonSerializers;

import injection.InjectionScope;

import app.register.ui.ViewModelFactory;

import analytics.AnalyticsHub;

import app.ui3.ClickDispatcher;

/**
 * Lists a company's recent jobs in a recycler with load-state footers. Its inputs come from
 * CompanyRecentJobsFragmentArgs.
 */
public final class CompanyRecentJobsFragment extends Fragment {

    public ProgressRecyclerHolder binding;
    public JobListAdapter jobsAdapter;
    public final String screenName;
    /**
     * Despite its name, this holds the fragment's CompanyRecentJobsFragmentArgs, read with
     * getValue().
     */
    public final ArgumentsLazy recentJobsViewModel = new ArgumentsLazy(ClassReferences.kotlinClass(CompanyRecentJobsFragmentArgs.class),
            new t1_2(this, 13));

    public CompanyRecentJobsFragment() {
        t1_2 provider = new t1_2(this, 14);

        final InjectionScope scope = JsonSerializers.getScope(this);
        ViewModelStoreLazy storeProducer = new ViewModelStoreLazy(provider, 4);
        companyViewModel = h3_2.f(this, ClassReferences.kotlinClass(CompanyProfileViewModel.class),
                new ViewModelStoreLazy(storeProducer, 5), new ViewModelFactory(provider, null, scope, 4));
        // Passed to both analytics calls in onResume.
        screenName = "COMPANY_PROFILE_JOBS_VIEW";
    }

    public final r1_2 companyViewModel;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup,
            Bundle bundle) {
        Checks.checkNotNullParameter(inflater, "inflater");
        View viewFragmentCompanyRecentJobs = inflater
                .inflate(R.layout.fragment_company_recent_jobs, viewGroup, false);
        // i holds the id being checked, so the final throw can name the required view that was
        // null.
        int i = R.id.companyJobs_pb;
        ProgressBar progressBar = (ProgressBar) c_2.y(viewFragmentCompanyRecentJobs, R.id.companyJobs_pb);
        if (progressBar != null) {
            i = R.id.company_jobs_toolbar;
            Toolbar toolbar = (Toolbar) c_2.y(viewFragmentCompanyRecentJobs, R.id.company_jobs_toolbar);
            if (toolbar != null) {
                i = R.id.jobs_error_layout;
                View view = c_2.y(viewFragmentCompanyRecentJobs, R.id.jobs_error_layout);
                if (view != null) {
                    // The error layout is bound before the recycler is checked.
                    ErrorStateBinding binding = ErrorStateBinding.bind(view);
                    i = R.id.recent_jobs_view_rv;
                    RecyclerView recyclerView = (RecyclerView) c_2.y(viewFragmentCompanyRecentJobs, R.id.recent_jobs_view_rv);
                    if (recyclerView != null) {
                        this.binding = new ProgressRecyclerHolder((ConstraintLayout) viewFragmentCompanyRecentJobs, progressBar, toolbar, binding, recyclerView, 0);
                        ConstraintLayout constraintLayout = this.binding.getRoot();
                        Checks.checkNotNullExpressionValue(constraintLayout, "binding.root");
                        return constraintLayout;
                    }
                }
            }
        }
        String resourceName = viewFragmentCompanyRecentJobs.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();

        // A null companyProfileId skips only the company-view event. The screen view is logged
        // either way.
        String companyProfileId = ((CompanyRecentJobsFragmentArgs) recentJobsViewModel.getValue()).companyProfileId;
        if (companyProfileId != null) {
            AnalyticsHub.trackCompanyProfileView(screenName, companyProfileId);
        }
        AnalyticsHub.trackScreenView(screenName);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Checks.checkNotNullParameter(view, "view");
        ProgressRecyclerHolder binding = this.binding;
        Checks.checkNotNull(binding);
        Toolbar companyJobsToolbar = binding.companyJobsToolbar;
        Checks.checkNotNullExpressionValue(companyJobsToolbar, "binding.companyJobsToolbar");
        AppUtils.setupToolbar(companyJobsToolbar, getActivity());

        // A new adapter is created for each view, after the toolbar is set up.
        this.jobsAdapter = new JobListAdapter(new ActionHandler(8, this));

        ProgressRecyclerHolder binding2 = this.binding;
        Checks.checkNotNull(binding2);
        binding2.recentJobsViewRv.g(new b0_2(getContext()));

        ProgressRecyclerHolder binding3 = this.binding;
        Checks.checkNotNull(binding3);
        // Replaced a few lines below: the recycler ends up with newAdapter, not jobsAdapter.
        binding3.recentJobsViewRv.setAdapter(jobsAdapter);

        JobListAdapter it = jobsAdapter;
        if (it != null) {
            ProgressRecyclerHolder binding4 = this.binding;
            Checks.checkNotNull(binding4);
            // Both footer adapters get a UnitActionLambda over the same jobs adapter, with
            // selectors 0 and 1.
            n_2 newAdapter = it.e(new FooterLoadStateAdapter(new UnitActionLambda(it, 0)),
                    new FooterLoadStateAdapter(new UnitActionLambda(it, 1)));

            binding4.recentJobsViewRv.setAdapter(newAdapter);
        }

        ProgressRecyclerHolder binding5 = this.binding;
        Checks.checkNotNull(binding5);
        Button errorButton = (Button) binding5.jobsErrorLayout.errorRetryBtn;
        Checks.checkNotNullExpressionValue(errorButton, "binding.jobsErrorLayout.errorRetryBtn");
        errorButton.setOnClickListener(new ClickDispatcher(7, this));

        // Loading uses clientBrandId, while onResume logs companyProfileId.
        CompanyRecentJobsFragmentArgs recentJobs = (CompanyRecentJobsFragmentArgs) recentJobsViewModel.getValue();

        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Checks.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");

        // Loading is launched on the view lifecycle owner's scope and observation on the
        // fragment's own, so the two follow different owners.
        CoroutineLauncher.launch(AppUtils.lifecycleScope(viewLifecycleOwner),
                null, 0, new RecentJobsLoadLambda(CompanyRecentJobsFragment.this,
                        recentJobs.clientBrandId, null), 3);

        CoroutineLauncher.launch(AppUtils.lifecycleScope(CompanyRecentJobsFragment.this), null,
                0, new RecentJobsObserveLambda(CompanyRecentJobsFragment.this, null), 3);
    }

}
