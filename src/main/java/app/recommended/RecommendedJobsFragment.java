/*
 * Shows a list of recommended jobs with a toolbar, a swipe-to-refresh container, an error layout,
 * a progress bar and an empty state. onCreateView builds the JobAlertsListBinding. onViewCreated
 * wires the layout manager, the adapter wrapped with a load-state header and footer, the scroll
 * and refresh listeners, and the empty-state texts. onResume records analytics and then either
 * starts a fetch or shows the empty state. binding, emptyStateBinding and jobsAdapter are set only
 * between view creation and onDestroyView, which nulls them again.
 */
package app.recommended;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.i_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.r1_2;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.b0_2;
import androidx.recyclerview.widget.d0_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import analytics.AnalyticsHub;
import analytics.Tracker;

import app.adapters.FooterLoadStateAdapter;
import app.binding.JobAlertsListBinding;
import app.binding.YourJobsLoggedOutBinding;
import app.companyprofile.args.ViewModelStoreLazy;
import app.compat.RefreshHandler;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.dice.ui.ActionHandler;
import app.dice.ui.UpdatesRefresher;
import app.events.AppUtils;
import app.jobs.viewmodel2.JobDetailViewModel;
import app.receiver.ViewBindings;
import app.recruiter.collectors.FragmentLambdaProvider;
import app.register.ui.ViewModelFactory;
import app.theme.JsonSerializers;
import com.telrorix.app.extensions.ViewExtensionsKt;

import com.bumptech.glide.c_2;
import com.telrorix.app.jobs.R;
import com.telrorix.app.yourJobs.data.models.RecommendedJob;
import com.google.android.gms.internal.measurement.h3_2;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class RecommendedJobsFragment extends Fragment {
    public static final int DEFAULT_ID = 0;
    public JobAlertsListBinding binding;
    public YourJobsLoggedOutBinding emptyStateBinding;
    /**
     * Null before onViewCreated and after onDestroyView; markVisibleJobsViewed checks for that.
     */
    public RecommendedJobsAdapter jobsAdapter;
    public LinearLayoutManager layoutManager;
    public final r1_2 viewModel$delegate;

    /**
     * The view model is resolved lazily as a JobDetailViewModel. FragmentLambdaProvider is wrapped
     * twice in ViewModelStoreLazy for the owner producer, and ViewModelFactory gets the same
     * provider plus the scope from JsonSerializers.getKoinScope(this).
     */
    public RecommendedJobsFragment() {
        FragmentLambdaProvider fragmentLambdaProvider = new FragmentLambdaProvider(this, 6);
        ViewModelStoreLazy ownerProducer = new ViewModelStoreLazy(fragmentLambdaProvider, 19);
        ViewModelFactory factoryProducer = new ViewModelFactory(fragmentLambdaProvider, null, JsonSerializers.getKoinScope(this), 14);
        this.viewModel$delegate = h3_2.f(this, Reflection.getOrCreateKotlinClass(JobDetailViewModel.class), new ViewModelStoreLazy(ownerProducer, 20), factoryProducer);
    }

    /**
     * Takes the fragment explicitly. It returns without work when the adapter is gone or its job
     * list is null or empty; otherwise it walks every position from N0() to O0() inclusive and
     * reports each unviewed job to every tracker at most once while its viewed flag stays set.
     */
    public static final void markVisibleJobsViewed(RecommendedJobsFragment recommendedJobsFragment, LinearLayoutManager linearLayoutManager) {
        List<RecommendedJob> list;
        UpdatesRefresher updatesRefresher = recommendedJobsFragment.jobsAdapter;
        if (updatesRefresher == null || (list = updatesRefresher.getState().jobs) == null) {
            list = null;
        }
        boolean empty = true;
        if (!(list == null || list.isEmpty())) {
            empty = false;
        }
        if (!empty) {
            // Once there are jobs, linearLayoutManager must be non-null, or this check throws.
            Intrinsics.checkNotNull(linearLayoutManager);
            int position = linearLayoutManager.N0();
            int lastPosition = linearLayoutManager.O0();
            if (position <= lastPosition) {
                while (true) {
                    // Positions at or past list.size() are skipped rather than read, and already
                    // viewed jobs are not reported again. Example: with positions 3 to 6 and five
                    // jobs, only jobs 3 and 4 can be reported.
                    if (position < list.size() && !((RecommendedJob) list.get(position)).getViewed()) {
                        String id = ((RecommendedJob) list.get(position)).getId();
                        // A job with a null id is still marked viewed below, so it is never tried
                        // again.
                        if (id != null) {
                            Iterator it = AnalyticsHub.trackers.iterator();
                            while (it.hasNext()) {
                                ((Tracker) it.next()).trackJob(id);
                            }
                        }
                        ((RecommendedJob) list.get(position)).setViewed(true);
                    }
                    // The loop stops only after handling lastPosition itself, so both ends of the
                    // range are covered.
                    if (position != lastPosition) {
                        position++;
                    } else {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Each call launches a new FetchJobsContinuation on the lifecycle coroutine scope from
     * AppUtils; nothing here cancels a fetch that is already running.
     */
    public final void fetchRecommendedJobs() {
        BuildersKt.launch(AppUtils.getLifecycleCoroutineScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchJobsContinuation(this, null));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates with the fragment's own getLayoutInflater() and no parent, ignoring the
        // inflater and container arguments, so the root gets no layout params from a parent at
        // inflation.
        View root = getLayoutInflater().inflate(R.layout.fragment_recommended_jobs, null, false);
        // i always holds the id now being looked up, so the exception below names the first
        // missing view. Example: if the progress bar is absent, i is recommended_jobs_pb when the
        // chain falls through.
        int i = R.id.recommended_jobs_error_layout;
        View errorLayout = c_2.y(root, R.id.recommended_jobs_error_layout);
        if (errorLayout != null) {
            ViewBindings errorBinding = ViewBindings.bindErrorView(errorLayout);
            i = R.id.recommended_jobs_pb;
            ProgressBar progressBar = (ProgressBar) c_2.y(root, R.id.recommended_jobs_pb);
            if (progressBar != null) {
                i = R.id.recommended_jobs_rv;
                RecyclerView recyclerView = (RecyclerView) c_2.y(root, R.id.recommended_jobs_rv);
                if (recyclerView != null) {
                    i = R.id.recommended_jobs_toolbar;
                    Toolbar toolbar = (Toolbar) c_2.y(root, R.id.recommended_jobs_toolbar);
                    if (toolbar != null) {
                        i = R.id.recommended_jobs_zero_state;
                        View zeroStateView = c_2.y(root, R.id.recommended_jobs_zero_state);
                        if (zeroStateView != null) {
                            YourJobsLoggedOutBinding zeroStateBinding = YourJobsLoggedOutBinding.bind(zeroStateView);
                            i = R.id.recommendedSwipeContainer;
                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) c_2.y(root, R.id.recommendedSwipeContainer);
                            if (swipeRefreshLayout != null) {
                                // binding is set and the root returned only when all six lookups
                                // succeed.
                                this.binding = new JobAlertsListBinding((ConstraintLayout) root, errorBinding, progressBar, recyclerView, toolbar, zeroStateBinding, swipeRefreshLayout, 0);
                                return (ConstraintLayout) root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns i into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        // The three references are dropped with the view. markVisibleJobsViewed returns early on a
        // null adapter, and onResume null-checks emptyStateBinding.
        super.onDestroyView();
        this.jobsAdapter = null;
        this.emptyStateBinding = null;
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Bundle arguments = getArguments();
        // Both arguments are optional. When arguments exist without the flag, getBoolean yields
        // false; with no arguments at all, fromDeepLink is null.
        String jobAlertId = arguments != null ? arguments.getString("jobAlertId") : null;
        Boolean fromDeepLink = arguments != null ? Boolean.valueOf(arguments.getBoolean("From_Deep_Link")) : null;
        // Analytics and the fetch run when the fragment is visible, or when the From_Deep_Link
        // argument is true even if it is not visible.
        if (isVisible() || (fromDeepLink != null && Intrinsics.areEqual(fromDeepLink, Boolean.TRUE))) {
            // A job alert id sends trackJobAlertView to every tracker in place of the generic
            // screen view; RECOMMENDED_JOBS_VIEW is recorded in both cases.
            if (jobAlertId != null) {
                Iterator it = AnalyticsHub.trackers.iterator();
                while (it.hasNext()) {
                    ((Tracker) it.next()).trackJobAlertView(jobAlertId);
                }
            } else {
                AnalyticsHub.trackScreenView("recommendedJobsView");
            }
            AnalyticsHub.trackUserAction("RECOMMENDED_JOBS_VIEW");
            com.facebook.e_2.u().getClass();
            Boolean isEnabled = com.facebook.e_2.z();
            // A null flag counts as enabled, so only an explicit false skips the fetch and shows
            // the empty state instead.
            if (isEnabled == null || isEnabled.booleanValue()) {
                fetchRecommendedJobs();
            } else {
                // emptyStateBinding is set only in onViewCreated, so before that or after
                // onDestroyView nothing is shown.
                i_2 dataBinding = this.emptyStateBinding;
                if (dataBinding != null) {
                    View root = dataBinding.k;
                    if (root != null) {
                        ViewExtensionsKt.show(root);
                    }
                }
            }
        }
        // This launch runs on every resume, whatever the visibility check above decided.
        BuildersKt.launch(AppUtils.getLifecycleCoroutineScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshStateContinuation(this, null));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        JobAlertsListBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        // Toolbar navigation uses action 0 of NavigationClickListener, which opens the YOUR_JOBS
        // screen.
        currentBinding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 0));
        getActivity();
        this.layoutManager = new LinearLayoutManager(1);
        this.layoutManager.d1(1);
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.recyclerView.setLayoutManager(this.layoutManager);
        // jobsAdapter goes in as the list's adapter first. The ConcatAdapter below then replaces
        // it on the list, while jobsAdapter keeps pointing at the inner adapter.
        this.jobsAdapter = new RecommendedJobsAdapter(new ActionHandler(24, this));
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.recyclerView.setAdapter(this.jobsAdapter);
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        Context context = getContext();
        currentBinding.recyclerView.g(new b0_2(context));
        RecommendedJobsAdapter recommendedJobsAdapter = this.jobsAdapter;
        if (recommendedJobsAdapter != null) {
            currentBinding = this.binding;
            Intrinsics.checkNotNull(currentBinding);
            // Header and footer each get a FooterLoadStateAdapter whose action refreshes this same
            // adapter; RefreshAction does the same for 0 and 1.
            ConcatAdapter concatAdapter = recommendedJobsAdapter.withLoadStateHeaderAndFooter(new FooterLoadStateAdapter(new RefreshAction(recommendedJobsAdapter, 0)), new FooterLoadStateAdapter(new RefreshAction(recommendedJobsAdapter, 1)));
            currentBinding.recyclerView.setAdapter(concatAdapter);
        }
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        RecyclerView recyclerView = currentBinding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recommendedJobsRv");
        ViewExtensionsKt.show(recyclerView);
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.recyclerView.h(new d0_2(3, this));
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        // Pull-to-refresh is handled by RefreshHandler with this fragment.
        currentBinding.swipeRefreshLayout.setOnRefreshListener(new RefreshHandler(11, this));
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        RecyclerView hiddenRecyclerView = currentBinding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(hiddenRecyclerView, "binding.recommendedJobsRv");
        // The list, shown a few lines above, is removed from layout here, so it ends this method
        // hidden.
        ViewExtensionsKt.remove(hiddenRecyclerView);
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        // emptyStateBinding comes from the binding here and is cleared in onDestroyView; each step
        // below re-reads it and checks each view for null.
        YourJobsLoggedOutBinding zeroState = currentBinding.emptyView;
        this.emptyStateBinding = zeroState;
        if (zeroState != null) {
            // The shared empty-state layout is retargeted: its graphic and texts are replaced, the
            // primary button opens job search, and the secondary button, title and subtitle are
            // removed.
            ImageView imageView = zeroState.iconView;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_zero_your_jobs_graphic);
            }
            zeroState = this.emptyStateBinding;
            TextView primaryButton = zeroState != null ? zeroState.primaryButton : null;
            if (primaryButton != null) {
                primaryButton.setText(R.string.start_searching);
            }
            zeroState = this.emptyStateBinding;
            TextView accountText = zeroState != null ? zeroState.accountText : null;
            if (accountText != null) {
                accountText.setText(R.string.recommended_empty_state_title_text);
            }
            zeroState = this.emptyStateBinding;
            TextView signInText = zeroState != null ? zeroState.signInText : null;
            if (signInText != null) {
                signInText.setText(R.string.manage_saved_jobs);
            }
            zeroState = this.emptyStateBinding;
            TextView searchButton = zeroState != null ? zeroState.primaryButton : null;
            if (searchButton != null) {
                // Action 1 of NavigationClickListener opens the JOB_SEARCH screen from the same
                // primaryButton that got its label above.
                searchButton.setOnClickListener(new NavigationClickListener(this, 1));
            }
            zeroState = this.emptyStateBinding;
            AppCompatButton secondaryButton = zeroState != null ? zeroState.secondaryButton : null;
            if (secondaryButton != null) {
                ViewExtensionsKt.remove(secondaryButton);
            }
            zeroState = this.emptyStateBinding;
            TextView titleText = zeroState != null ? zeroState.titleText : null;
            if (titleText != null) {
                ViewExtensionsKt.remove(titleText);
            }
            zeroState = this.emptyStateBinding;
            TextView subtitleText = zeroState != null ? zeroState.subtitleText : null;
            if (subtitleText != null) {
                ViewExtensionsKt.remove(subtitleText);
            }
        }
    }
}
