/*
 * Lists a company's recent jobs as a paged list with loading and error feedback. Navigation
 * arguments supply the client brand id for loading and the company profile id for analytics, and
 * the CompanyProfileViewModel comes from the host activity's store. onViewCreated builds the jobs
 * adapter and wraps it between header and footer load-state adapters fed by its prepend and append
 * states. It also wires retry to a full refresh and launches the load and observation coroutines
 * on the view lifecycle. updateCount reflects the refresh state in the progress bar and error
 * layout.
 */
package com.telrorix.app.companyProfile.ui;

import android.content.Intent;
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
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavArgsLazy;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.telrorix.app.jobDetails.view.JobDetailsActivity;
import com.telrorix.app.elbeBex.ui.adapters.JobsPostedFullViewAdapter;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.databinding.RecruiterErrorBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;

import app.binding.ProgressRecyclerHolder;

import app.companyprofile.args.RecentJobsLoadLambda;
import app.companyprofile.args.RecentJobsObserveLambda;
import app.companyprofile.args.UnitActionLambda;
import app.companyprofile.args.CompanyRecentJobsFragmentArgs;

import app.companyprofile.CompanyProfileViewModel;

import app.adapters.FooterLoadStateAdapter;

import analytics.AnalyticsHub;

public final class CompanyRecentJobsFragment extends Fragment {

    /**
     * Non-null only between onCreateView and onDestroyView. updateCount checks it for null; the
     * other readers assume it is set.
     */
    public ProgressRecyclerHolder binding;
    /**
     * Created in onViewCreated; the retry button and the header and footer adapters use it.
     */
    public JobsPostedFullViewAdapter jobsAdapter;
    public final String screenName;
    /**
     * Parses CompanyRecentJobsFragmentArgs from the fragment's arguments on the first getValue.
     * requireArguments throws IllegalStateException when the fragment was created without
     * arguments.
     */
    public final NavArgsLazy recentJobsViewModel = new NavArgsLazy(Reflection.getOrCreateKotlinClass(CompanyRecentJobsFragmentArgs.class),
            () -> requireArguments());

    public CompanyRecentJobsFragment() {
        // Koin's activityViewModel(): the host activity's store, built by the definition in the Koin scope.
        companyViewModel = GetViewModelKt.lazyResolveViewModel(Reflection.getOrCreateKotlinClass(CompanyProfileViewModel.class),
                () -> requireActivity().getViewModelStore(), null, () -> requireActivity().getDefaultViewModelCreationExtras(), null,
                AndroidKoinScopeExtKt.getKoinScope(this), null);
        screenName = "COMPANY_PROFILE_JOBS_VIEW";
    }

    /**
     * Activity-scoped, so every fragment of the same activity that resolves it gets one shared
     * instance.
     */
    public final kotlin.Lazy<CompanyProfileViewModel> companyViewModel;

    /**
     * i names the view being looked up, and each of the four required views is checked in turn.
     * The first missing one ends in a NullPointerException naming its resource.
     */
    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup,
            Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View viewFragmentCompanyRecentJobs = inflater
                .inflate(R.layout.fragment_company_recent_jobs, viewGroup, false);
        int i = R.id.companyJobs_pb;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(viewFragmentCompanyRecentJobs, R.id.companyJobs_pb);
        if (progressBar != null) {
            i = R.id.company_jobs_toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(viewFragmentCompanyRecentJobs, R.id.company_jobs_toolbar);
            if (toolbar != null) {
                i = R.id.jobs_error_layout;
                View view = ViewBindings.findChildViewById(viewFragmentCompanyRecentJobs, R.id.jobs_error_layout);
                if (view != null) {
                    RecruiterErrorBinding binding = RecruiterErrorBinding.bind(view);
                    i = R.id.recent_jobs_view_rv;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewFragmentCompanyRecentJobs, R.id.recent_jobs_view_rv);
                    if (recyclerView != null) {
                        this.binding = new ProgressRecyclerHolder((ConstraintLayout) viewFragmentCompanyRecentJobs, progressBar, toolbar, binding, recyclerView, 0);
                        ConstraintLayout constraintLayout = this.binding.getLayout();
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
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

    /**
     * The profile id from the arguments may be null; in that case only the screen view is logged.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();

        String companyProfileId = ((CompanyRecentJobsFragmentArgs) recentJobsViewModel.getValue()).getCompanyProfileId();
        if (companyProfileId != null) {
            AnalyticsHub.trackCompanyProfileView(screenName, companyProfileId);
        }
        AnalyticsHub.trackScreenView(screenName);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ProgressRecyclerHolder binding = this.binding;
        Intrinsics.checkNotNull(binding);
        Toolbar companyJobsToolbar = binding.toolbar;
        Intrinsics.checkNotNullExpressionValue(companyJobsToolbar, "binding.companyJobsToolbar");
        companyJobsToolbar.setNavigationOnClickListener(v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());

        // Each tapped job id opens JobDetailsActivity with a "jobId" extra. The lambda returns
        // Unit, as the adapter's Kotlin callback expects.
        this.jobsAdapter = new JobsPostedFullViewAdapter(jobId -> {
            // A tap while the fragment is detached is dropped.
            if (getActivity() != null) {
                getActivity().startActivity(new Intent(getActivity(), JobDetailsActivity.class).putExtra("jobId", jobId));
            }
            return Unit.INSTANCE;
        });

        Intrinsics.checkNotNull(this.binding);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        Intrinsics.checkNotNull(this.binding);
        this.binding.recyclerView.setAdapter(jobsAdapter);

        JobsPostedFullViewAdapter it = jobsAdapter;
        if (it != null) {
            Intrinsics.checkNotNull(this.binding);
            FooterLoadStateAdapter header = new FooterLoadStateAdapter(new UnitActionLambda(it, 0));
            FooterLoadStateAdapter footer = new FooterLoadStateAdapter(new UnitActionLambda(it, 1));
            // Called on every combined load-state change. The header takes the prepend state and
            // the footer the append state, so each reflects loads at its own end of the list.
            it.addLoadStateListener(loadStates -> {
                header.setLoadState(loadStates.getPrepend());
                footer.setLoadState(loadStates.getAppend());
                return Unit.INSTANCE;
            });
            // Replaces the plain adapter set just above; rows are ordered header, jobs, footer.
            ConcatAdapter newAdapter = new ConcatAdapter(header, it, footer);

            this.binding.recyclerView.setAdapter(newAdapter);
        }

        Intrinsics.checkNotNull(this.binding);
        Button errorButton = this.binding.items.errorRetryBtn;
        Intrinsics.checkNotNullExpressionValue(errorButton, "binding.jobsErrorLayout.errorRetryBtn");
        // refresh reloads the paged data from the start, so the refresh state passes through
        // Loading again.
        errorButton.setOnClickListener(v -> {
            if (jobsAdapter != null) {
                jobsAdapter.refresh();
            }
        });

        CompanyRecentJobsFragmentArgs recentJobs = (CompanyRecentJobsFragmentArgs) recentJobsViewModel.getValue();

        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");

        // Loading and observation are both launched on the view lifecycle owner's scope, so
        // both follow the same owner.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecentJobsLoadLambda(CompanyRecentJobsFragment.this,
                        recentJobs.getClientBrandId()));

        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new RecentJobsObserveLambda(CompanyRecentJobsFragment.this));
    }

    /**
     * Shows the progress bar while the first page loads and the error layout when it failed.
     */
    public final void updateCount(CombinedLoadStates loadStates) {
        ProgressRecyclerHolder binding = this.binding;
        // Returns without effect once onDestroyView has cleared binding.
        if (binding == null) {
            return;
        }
        // Example: a refresh in Loading shows only the progress bar, a refresh in Error shows only
        // the error layout, and NotLoading hides both, leaving the list alone on screen.
        binding.progressBar.setVisibility(loadStates.getRefresh() instanceof LoadState.Loading ? View.VISIBLE : View.GONE);
        binding.items.getRoot().setVisibility(loadStates.getRefresh() instanceof LoadState.Error ? View.VISIBLE : View.GONE);
    }

}
