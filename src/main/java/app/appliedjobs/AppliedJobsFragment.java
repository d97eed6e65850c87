/*
 * Shows the user's applied jobs in two recycler views inside a swipe-to-refresh container,
 * alongside a zero-state panel. onCreateView inflates the layout and collects its views into
 * binding. onViewCreated wires the listeners and sets up the lists and the zero-state panel.
 * onResume loads data by launching AppliedJobsObserver, which refreshes the JobsViewModel and
 * observes its jobs. onDestroyView drops both bindings, so binding is non-null only between
 * onCreateView and onDestroyView.
 */
package app.appliedjobs;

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
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.r1_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.b0_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import c0.RefreshListener;

import com.telrorix.app.jobs.R;
import com.google.android.gms.internal.measurement.h3_2;

import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.extensions.ViewExtensionsKt;

import app.jobs.colors.JobItemBinding;

import app.register.ui.ViewModelFactory;

import app.binding.YourJobsLoggedOutBinding;

import app.companyprofile.args.ViewModelStoreLazy;

import app.receiver.ViewBindings;

import app.recruiter.collectors.FragmentLambdaProvider;

import app.theme.JsonSerializers;

import app.events.AppUtils;

import app.jobs.viewmodel2.JobsViewModel;

import analytics.AnalyticsHub;

import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

public final class AppliedJobsFragment extends Fragment {
    public static final int DEFAULT_ID = 0;

    /**
     * Holds the JobsViewModel, read through getValue in getViewModel; the click listener and the
     * observer both reach the view model through that getter.
     */
    public final r1_2 viewModel;

    /**
     * Set in onCreateView and cleared in onDestroyView, so any method that touches views must run
     * between those two calls.
     */
    public JobItemBinding binding;
    /**
     * Zero-state panel taken from binding in onViewCreated; it is null after onDestroyView, which
     * is why every use checks it first.
     */
    public YourJobsLoggedOutBinding zeroStateBinding;
    public AppliedJobsAdapter adapter;


    /**
     * Builds the view model holder from a Koin scope taken from this fragment, plus a factory and
     * a store supplier built around the same provider, so JobsViewModel is resolved through that
     * scope.
     */
    public AppliedJobsFragment() {
        FragmentLambdaProvider provider = new FragmentLambdaProvider(this, 1);
        Scope koinScope = JsonSerializers.getKoinScope(this);
        ViewModelStoreLazy viewModelStoreLazy = new ViewModelStoreLazy(provider, 17);
        ViewModelFactory factory = new ViewModelFactory(provider, null, koinScope, 13);
        this.viewModel = h3_2.f(this, Reflection.getOrCreateKotlinClass(JobsViewModel.class),
                new ViewModelStoreLazy(viewModelStoreLazy, 18), factory);
    }

    public final JobsViewModel getViewModel() {
        return (JobsViewModel) this.viewModel.getValue();
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater,
                                   final ViewGroup viewGroup,
                                   final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The layout is inflated without a parent and is not attached, so its root is returned
        // detached.
        Object inflate = getLayoutInflater().inflate(R.layout.fragment_applied_jobs, null, false);
        // Holds the id being looked up at each step; it is updated before every lookup, so when a
        // lookup returns null the exception names that view. For example, a missing progress bar
        // reports the resource name of R.id.applied_jobs_pb.
        int idAppliedjobloggedout = R.id.applied_jobs_error_layout;
        View errorViewAppliedJobs =
                com.bumptech.glide.c_2.y((View) inflate, R.id.applied_jobs_error_layout);
        // Lookups run in a fixed order and stop at the first missing view; all eight views must be
        // found before the binding is built.
        if (errorViewAppliedJobs != null) {
            ViewBindings errorBind = ViewBindings.bindErrorView(errorViewAppliedJobs);
            idAppliedjobloggedout = R.id.applied_jobs_pb;
            ProgressBar appliedJobsPb =
                    (ProgressBar) com.bumptech.glide.c_2.y((View) inflate, R.id.applied_jobs_pb);
            if (appliedJobsPb != null) {
                idAppliedjobloggedout = R.id.applied_jobs_rv;
                RecyclerView appliedJobsRv =
                        (RecyclerView) com.bumptech.glide.c_2.y((View) inflate, R.id.applied_jobs_rv);
                if (appliedJobsRv != null) {
                    idAppliedjobloggedout = R.id.appliedJobsScrollView;
                    NestedScrollView appliedJobsNestedScrollView =
                            (NestedScrollView) com.bumptech.glide.c_2.y((View) inflate,
                                    R.id.appliedJobsScrollView);
                    if (appliedJobsNestedScrollView != null) {
                        idAppliedjobloggedout = R.id.applied_jobs_toolbar;
                        Toolbar appliedJobsToolbar = (Toolbar) com.bumptech.glide.c_2.y((View) inflate,
                                R.id.applied_jobs_toolbar);
                        if (appliedJobsToolbar != null) {
                            idAppliedjobloggedout = R.id.applied_jobs_zero_state;
                            View appliedJobloggedoutView =
                                    com.bumptech.glide.c_2.y((View) inflate, R.id.applied_jobs_zero_state);
                            if (appliedJobloggedoutView != null) {
                                YourJobsLoggedOutBinding appliedjobloggedoutBinding =
                                        YourJobsLoggedOutBinding.bind(appliedJobloggedoutView);
                                idAppliedjobloggedout = R.id.appliedSwipeContainer;
                                SwipeRefreshLayout appliedJobsSwipeContainer =
                                        (SwipeRefreshLayout) com.bumptech.glide.c_2.y((View) inflate,
                                                R.id.appliedSwipeContainer);
                                if (appliedJobsSwipeContainer != null) {
                                    idAppliedjobloggedout = R.id.expired_applied_jobs_rv;
                                    RecyclerView expiredAppliedJobsRv =
                                            (RecyclerView) com.bumptech.glide.c_2.y((View) inflate,
                                                    R.id.expired_applied_jobs_rv);
                                    if (expiredAppliedJobsRv != null) {
                                        // Views are passed in lookup order, with the root cast to
                                        // ConstraintLayout; that root is what this method returns.
                                        this.binding = new JobItemBinding((ConstraintLayout) inflate, errorBind,
                                                appliedJobsPb, appliedJobsRv, appliedJobsNestedScrollView,
                                                appliedJobsToolbar, appliedjobloggedoutBinding,
                                                appliedJobsSwipeContainer, expiredAppliedJobsRv, 2);
                                        return this.binding.getContainer();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the id into its full resource
        // name for the message.
        String str = ((View) inflate).getResources().getResourceName(idAppliedjobloggedout);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(str));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing both references after the view is destroyed stops the fragment from holding
        // views that will not be shown again; the next onCreateView and onViewCreated set them
        // again.
        this.binding = null;
        this.zeroStateBinding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Analytics and loading run only while the fragment is visible, and each such resume
        // launches a new AppliedJobsObserver on the lifecycle coroutine scope.
        if (isVisible()) {
            AnalyticsHub.trackScreenView("appliedJobsView");
            AnalyticsHub.trackUserAction("APPLIED_JOBS_VIEW");
            BuildersKt.launch(AppUtils.getLifecycleCoroutineScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new AppliedJobsObserver(this, null));
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        JobItemBinding binding = this.binding;
        // Fails at once if onCreateView did not set binding. The toolbar's navigation icon then
        // uses click action 1 to open the your-jobs screen, and both recycler views get a fixed
        // size and have nested scrolling turned off.
        Intrinsics.checkNotNull(binding);
        ((Toolbar) binding.sixth).setNavigationOnClickListener(new AppliedJobsClickListener(this, 1));
        ((RecyclerView) this.binding.fourth).setHasFixedSize(true);
        ((RecyclerView) this.binding.extras).setHasFixedSize(true);
        ((RecyclerView) this.binding.fourth).setNestedScrollingEnabled(false);
        ((RecyclerView) this.binding.extras).setNestedScrollingEnabled(false);
        ((RecyclerView) this.binding.fourth).g(new b0_2(getContext()));
        ((RecyclerView) this.binding.extras).g(new b0_2(getContext()));
        ((SwipeRefreshLayout) this.binding.holder).setOnRefreshListener(new RefreshListener(9, this));
        // The scroll view starts out removed, whatever the data, before any jobs have been
        // observed.
        NestedScrollView nestedScrollView = (NestedScrollView) this.binding.fifth;
        Intrinsics.checkNotNullExpressionValue(nestedScrollView, "binding.appliedJobsScrollView");
        ViewExtensionsKt.remove(nestedScrollView);
        // The zero-state panel is the included binding from onCreateView; each step below reads
        // the field again and is skipped when the field or its target view is null.
        this.zeroStateBinding = (YourJobsLoggedOutBinding) binding.seventh;
        YourJobsLoggedOutBinding yourJobsLoggedOutBinding = this.zeroStateBinding;
        if (yourJobsLoggedOutBinding != null) {
            ImageView imageView = yourJobsLoggedOutBinding.iconView;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_zero_your_jobs_graphic);
            }
        }
        YourJobsLoggedOutBinding yourJobsLoggedOutBinding2 = this.zeroStateBinding;
        if (yourJobsLoggedOutBinding2 != null) {
            TextView textView = yourJobsLoggedOutBinding2.primaryButton;
            if (textView != null) {
                textView.setText(R.string.start_searching);
            }
        }
        YourJobsLoggedOutBinding yourJobsLoggedOutBinding3 = this.zeroStateBinding;
        if (yourJobsLoggedOutBinding3 != null) {
            TextView textView = yourJobsLoggedOutBinding3.accountText;
            if (textView != null) {
                textView.setText(R.string.applied_empty_state_text);
            }
        }
        YourJobsLoggedOutBinding yourJobsLoggedOutBinding4 = this.zeroStateBinding;
        if (yourJobsLoggedOutBinding4 != null) {
            TextView textView2 = yourJobsLoggedOutBinding4.signInText;
            if (textView2 != null) {
                textView2.setText(R.string.manage_saved_jobs);
            }
        }
        YourJobsLoggedOutBinding yourJobsLoggedOutBinding5 = this.zeroStateBinding;
        if (yourJobsLoggedOutBinding5 != null) {
            View primaryView = yourJobsLoggedOutBinding5.primaryButton;
            if (primaryView != null) {
                // The primary button opens the job search screen through click action 0.
                primaryView.setOnClickListener(new AppliedJobsClickListener(this, 0));
            }
        }
        YourJobsLoggedOutBinding yourJobsLoggedOutBinding6 = this.zeroStateBinding;
        if (yourJobsLoggedOutBinding6 != null) {
            // The secondary button, title and subtitle are removed, so the panel keeps only the
            // icon, the two texts and the primary button.
            AppCompatButton button = yourJobsLoggedOutBinding6.secondaryButton;
            if (button != null) {
                ViewExtensionsKt.remove(button);
            }
        }
        YourJobsLoggedOutBinding yourJobsLoggedOutBinding7 = this.zeroStateBinding;
        if (yourJobsLoggedOutBinding7 != null) {
            TextView textView = yourJobsLoggedOutBinding7.titleText;
            if (textView != null) {
                ViewExtensionsKt.remove(textView);
            }
        }
        YourJobsLoggedOutBinding yourJobsLoggedOutBinding8 = this.zeroStateBinding;
        if (yourJobsLoggedOutBinding8 != null) {
            TextView textView3 = yourJobsLoggedOutBinding8.subtitleText;
            if (textView3 != null) {
                ViewExtensionsKt.remove(textView3);
            }
        }
    }
}
