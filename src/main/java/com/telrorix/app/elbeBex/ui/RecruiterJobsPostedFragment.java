/*
 * Shows the jobs posted by one recruiter, whose id and name come from navigation arguments, as a
 * paged list with loading rows above and below it. onCreateView inflates the layout, checks that
 * four required child views exist and stores the binding. onViewCreated then reads the arguments,
 * wires the toolbar, list adapters and retry button, and launches two coroutines tied to the
 * view's lifecycle. onResume logs a screen view using the recruiter id set in onViewCreated.
 * onDestroyView drops the binding and adapter, so the binding is non-null only between those two
 * view callbacks.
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
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.adapters.FooterLoadStateAdapter;
import com.telrorix.app.elbeBex.ui.adapters.JobsPostedFullViewAdapter;
import com.telrorix.app.elbeBex.RecruiterUtilsKt;
import com.telrorix.app.elbeBex.data.ServiceLocator;
import com.telrorix.app.elbeBex.viewmodels.RecruiterViewModelFactory;

import analytics.AnalyticsHub;

import androidx.viewbinding.ViewBindings;
import com.telrorix.app.jobs.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.telrorix.app.jobs.databinding.FragmentRecruiterJobsPostedBinding;
import com.telrorix.app.jobs.databinding.RecruiterErrorBinding;
import kotlin.Unit;


import java.util.ArrayList;

import app.recruiter.collectors.JobsPostedLoader;
import app.recruiter.collectors.JobsPostedRefresher;
import app.recruiter.collectors.RecruiterJobsPostedClickListener;
import app.recruiter.collectors.RecruiterJobsPostedFragmentArgs;


import kotlin.Lazy;



import androidx.navigation.NavArgsLazy;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;


import com.telrorix.app.elbeBex.viewmodels.RecruiterJobsPostedViewModel;

public final class RecruiterJobsPostedFragment extends Fragment {

    public static final int STABILITY;
    /**
     * Built on first access rather than at construction, because the factory calls
     * requireContext(), which needs the fragment to be attached.
     */
    public final kotlin.Lazy<RecruiterJobsPostedViewModel> viewModel;
    /**
     * Parses RecruiterJobsPostedFragmentArgs from the fragment's arguments on the first
     * getValue().
     */
    public final NavArgsLazy navArgs$delegate;
    /**
     * Null outside the span from onCreateView to onDestroyView; each use in onViewCreated is
     * checked with checkNotNull.
     */
    public FragmentRecruiterJobsPostedBinding binding;
    public JobsPostedFullViewAdapter jobsAdapter;
    /**
     * Set in onViewCreated from the navigation arguments; onResume throws if it is still null.
     */
    public String recruiterId;
    public String recruiterName;

    static {
        STABILITY = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.fragment_recruiter_jobs_posted, container, false);

        int id;
        ProgressBar progressBar;
        Toolbar toolbar;
        RecruiterErrorBinding viewErrorReloadBinding;
        RecyclerView recyclerView;
        // id is reassigned before each lookup, so when a lookup fails it still holds the ID of the
        // view that was not found.
        id = R.id.jobs_posted_pb;
        progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {

            id = R.id.jobs_posted_tb;
            toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {

                id = R.id.recruiter_error_layout;
                View viewErrorReload = ViewBindings.findChildViewById(rootView, id);
                if (viewErrorReload != null) {
                    viewErrorReloadBinding = RecruiterErrorBinding.bind(viewErrorReload);

                    id = R.id.recruiter_jobs_posted_rv;
                    recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {

                        // Reached only when all four views exist, so bind() can fill its fields
                        // from the same root.
                        binding = FragmentRecruiterJobsPostedBinding.bind(rootView);
                        ConstraintLayout layout = binding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(layout, "binding.root");

                        return layout;
                    }
                }
            }
        }

        // For example, a layout without the toolbar leaves id at jobs_posted_tb, and the message
        // names that resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so references into the destroyed view hierarchy are
        // dropped here; onViewCreated recreates both for the next view.
        this.jobsAdapter = null;
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ArrayList trackers = AnalyticsHub.trackers;
        String id = this.recruiterId;
        // recruiterId is assigned in onViewCreated, which runs before onResume, so null here means
        // that method has not set it.
        if (id == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recruiterId");
            throw null;
        }
        AnalyticsHub.trackNamedPairAlt(id, "RECRUITER_JOBS_VIEW");
        AnalyticsHub.trackScreenView(
                "RECRUITER_JOBS_VIEW");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Both fields are read through the same lazy, so the argument bundle is parsed once;
        // missing arguments fail inside that lazy with IllegalStateException.
        this.recruiterId = ((RecruiterJobsPostedFragmentArgs) navArgs$delegate.getValue()).recruiterId;
        this.recruiterName = ((RecruiterJobsPostedFragmentArgs) this.navArgs$delegate.getValue()).recruiterName;
        FragmentRecruiterJobsPostedBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        String subtitle = this.recruiterName;
        if (subtitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recruiterName");
            throw null;
        }

        viewBinding.jobsPostedTb.setSubtitle(subtitle);
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        viewBinding.jobsPostedTb.setNavigationOnClickListener(new RecruiterJobsPostedClickListener(this, 1));
        // Each item click passes the job id to the shared navigation helper together with the
        // hosting activity, which requireActivity() requires to be attached.
        this.jobsAdapter = new JobsPostedFullViewAdapter(jobId -> {
            RecruiterUtilsKt.navigateToJobDetails(jobId, requireActivity());
            return Unit.INSTANCE;
        });
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        viewBinding.recruiterJobsPostedRv.addItemDecoration(divider);
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        viewBinding.recruiterJobsPostedRv.setAdapter(this.jobsAdapter);
        if (this.jobsAdapter != null) {
            viewBinding = this.binding;
            Intrinsics.checkNotNull(viewBinding);
            JobsPostedFullViewAdapter pagedJobs = this.jobsAdapter;
            // Header and footer both retry the same paging adapter, so a retry from either row
            // reloads through one source.
            FooterLoadStateAdapter header = new FooterLoadStateAdapter(() -> {
                pagedJobs.retry();
                return Unit.INSTANCE;
            });
            FooterLoadStateAdapter footer = new FooterLoadStateAdapter(() -> {
                pagedJobs.retry();
                return Unit.INSTANCE;
            });
            // Prepend state drives the header and append state drives the footer, so loading or
            // errors at either end show on the matching side.
            pagedJobs.addLoadStateListener(loadStates -> {
                header.setLoadState(loadStates.getPrepend());
                footer.setLoadState(loadStates.getAppend());
                return Unit.INSTANCE;
            });
            ConcatAdapter concatAdapter = new ConcatAdapter(header, pagedJobs, footer);
            // Replaces the plain adapter set just above; the concatenated order puts the header
            // row first and the footer row last.
            viewBinding.recruiterJobsPostedRv.setAdapter(concatAdapter);
        }

        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        Button retryButton = viewBinding.recruiterErrorLayout.errorRetryBtn;
        Intrinsics.checkNotNullExpressionValue(retryButton, "binding.recruiterErrorLayout.errorRetryBtn");
        retryButton.setOnClickListener(new RecruiterJobsPostedClickListener(this, 0));
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // The loader and the refresher run in the view's lifecycle scope and are cancelled when
        // the view is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new JobsPostedLoader(this));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new JobsPostedRefresher(this));
    }

    public RecruiterJobsPostedFragment() {
        // The view models of the recruiter screens share the app's recruiter repository.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RecruiterJobsPostedViewModel.class),
                () -> getViewModelStore(), () -> getDefaultViewModelCreationExtras(),
                () -> new RecruiterViewModelFactory(ServiceLocator.INSTANCE.provideRecruiterRepository(requireContext()), this, null));
        // Arguments are read lazily, so the bundle only has to be present by the time
        // onViewCreated first reads the args; a fragment created without arguments fails there.
        this.navArgs$delegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(RecruiterJobsPostedFragmentArgs.class), () -> {
            Bundle arguments = getArguments();
            if (arguments == null) {
                throw new IllegalStateException("Fragment " + this + " has null arguments");
            }
            return arguments;
        });
    }


}
