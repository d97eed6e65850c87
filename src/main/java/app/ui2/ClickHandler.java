/*
 * Handles clicks for many screens with one listener class. kind picks a branch in onClick, and
 * target and payload carry the objects that branch needs, cast to the types that kind expects.
 * Most branches open an activity or a dialog fragment built from the payload; the others run a
 * supplied callback or dismiss a message bar. Where a branch calls checkNotNullParameter, a null
 * target or payload throws, and pairing a kind with objects of other types fails at the casts.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import applybinding.JobApplyBinding;
import app.appliedjobs.AppliedJobViewHolder;
import app.appliedjobs.AppliedJobsAdapter;
import app.auth.ui.CareerAdviceViewHolder;
import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.homeView.DashBoardWebActivity;
import com.telrorix.app.jobApply.ui.JobApplyActivity;
import com.telrorix.app.jobDetails.view.JobDetailsActivity;
import com.telrorix.app.jobs.R;
import com.telrorix.app.elbeBex.ui.ElbeBexActivity;
import com.telrorix.app.yourJobs.data.models.JobApplied;
import com.telrorix.app.yourJobs.data.models.RecommendedJob;
import com.facebook.e_2;

import app.conversation.ItemKey;
import core.VoidResult;
import app.dashboard2.DashboardAdapter;
import dashboard.InsightsAdapter;
import app.ui.FacetResultsFragment;
import app.ui.FacetSearchFragment;
import app.jobs.colors.CallbackArg;
import app.jobs.colors.FeedbackMessage;
import app.jobsearch.CheckedViewHolder;
import app.jobsearch.FacetAdapter;
import app.jobsearch.JobSearchAdapter;
import app.jobsearch.JobViewHolder;
import app.jobsearch2.JobSearchFacet;
import app.jobsearch2.JobSearchResult;
import messagebar.BaseBar;
import messagebar.MessageBar;
import navigation.NavigationController;
import app.recommended.RecommendedJobViewHolder;
import app.jobs.model.RecruiterLinkViewStateData;
import app.ui3.ManageResumeFragment;

/**
 * Shared click listener; {@code kind} selects which screen's click is handled.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * The second value a branch uses, such as an insights URL, a job model or a callback,
     * depending on kind.
     */
    public final Object payload;
    /**
     * Picks the branch in onClick: 0 to 9 each have their own case, and every other value goes to
     * the message bar default branch.
     */
    public final int kind;
    /**
     * The object the branch acts on, such as an activity, adapter, view holder, context or message
     * bar.
     */
    public final Object target;

    /**
     * Stores the three values as given; nothing is checked until onClick runs.
     */
    public ClickHandler(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.payload;
        int i = this.kind;
        Object obj_ = this.target;
        switch (i) {
            case 0:
                NavigationController navController = (NavigationController) obj_;
                NavigationConfig navigationConfig = (NavigationConfig) obj;
                Intrinsics.checkNotNullParameter(navController, "$navController");
                Intrinsics.checkNotNullParameter(navigationConfig, "$configuration");
                navController.getCurrentDestination();
                // falls back to the configured callback when navigating up is not possible
                if (!navController.navigateUp()) {
                    // The callback's Boolean result is read and then dropped. With no callback
                    // set, a failed navigateUp leaves the click with no effect.
                    ItemKey callback = navigationConfig.callback;
                    if (callback != null) {
                        ((Boolean) callback.value.invoke()).booleanValue();
                    }
                }
                return;
            case 1:
                // The payload is the insights URL, sent under the "Insights url" extra.
                // DashBoardWebActivity opens only when e_2.y returns true for the adapter's
                // activity; otherwise the click does nothing.
                DashboardAdapter dashboardAdapter = (InsightsAdapter) obj_;
                String str = (String) obj;
                dashboardAdapter.getClass();
                e_2.u().getClass();
                Activity activity = dashboardAdapter.activity;
                if (e_2.y(activity)) {
                    activity.startActivity(new Intent(activity, (Class<?>) DashBoardWebActivity.class).putExtra("Insights url", str));
                    return;
                }
                return;
            case 2:
                // Same flow as kind 1, but started from the Context in target rather than from an
                // adapter's activity.
                Context context = (Context) obj_;
                String str2 = (String) obj;
                int i2 = CareerAdviceViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(context, "$context");
                e_2.u().getClass();
                if (e_2.y(context)) {
                    context.startActivity(new Intent(context, (Class<?>) DashBoardWebActivity.class).putExtra("Insights url", str2));
                    return;
                }
                return;
            case 3:
                JobApplyActivity jobApplyActivity = (JobApplyActivity) obj_;
                String str3 = (String) obj;
                int i3 = JobApplyActivity.unsetValue;
                Intrinsics.checkNotNullParameter(jobApplyActivity, "this$0");
                Intrinsics.checkNotNullParameter(str3, "$resumeFileName");
                JobApplyBinding binding = jobApplyActivity.binding;
                // If the binding is still unset, this throws UninitializedPropertyAccessException
                // instead of opening the dialog.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Visibility 0 is View.VISIBLE, so the click is ignored while the progress view is
                // showing.
                if (binding.progressView.getVisibility() == 0) {
                    return;
                }
                ManageResumeFragment manageResumeFragment = new ManageResumeFragment();
                Bundle bundle = new Bundle();
                // The argument key and the dialog tag both come from string resources rather than
                // literals.
                bundle.putString(jobApplyActivity.getString(R.string.resume_file_name), str3);
                manageResumeFragment.setArguments(bundle);
                manageResumeFragment.show(jobApplyActivity.getSupportFragmentManager(), jobApplyActivity.getString(R.string.manage_resume_action));
                return;
            case 4:
                JobDetailsActivity jobDetailsActivity = (JobDetailsActivity) obj_;
                RecruiterLinkViewStateData recruiterLinkViewStateData = (RecruiterLinkViewStateData) obj;
                int i4 = JobDetailsActivity.defaultState;
                Intrinsics.checkNotNullParameter(jobDetailsActivity, "this$0");
                Intrinsics.checkNotNullParameter(recruiterLinkViewStateData, "$recruiterLinkViewState");
                // Opens ElbeBexActivity with the recruiter id stored under the key from the
                // recruiter_id string resource.
                Intent intent = new Intent(jobDetailsActivity, (Class<?>) ElbeBexActivity.class);
                intent.putExtra(jobDetailsActivity.getString(R.string.recruiter_id), recruiterLinkViewStateData.id);
                jobDetailsActivity.startActivity(intent);
                return;
            case 5:
                CheckedViewHolder checkedViewHolder = (CheckedViewHolder) obj_;
                JobSearchFacet jobSearchFacet = (JobSearchFacet) obj;
                int i5 = CheckedViewHolder.TYPE_CHECKED;
                Intrinsics.checkNotNullParameter(checkedViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(jobSearchFacet, "$facet");
                // Routing depends on the enum position of the facet type, not its name, so
                // reordering the enum changes behaviour. Ordinal 3 selects the facet directly in
                // the view model, and ordinal 4 opens FacetSearchFragment. Any other ordinal opens
                // FacetResultsFragment. Both dialogs receive the facet under "job_search_facet".
                int ordinal = jobSearchFacet.type.ordinal();
                FacetAdapter facetAdapter = checkedViewHolder.adapter;
                if (ordinal == 3) {
                    facetAdapter.viewModel.selectFacet(jobSearchFacet);
                    return;
                }
                if (ordinal == 4) {
                    FacetSearchFragment facetSearchFragment = new FacetSearchFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putParcelable("job_search_facet", jobSearchFacet);
                    facetSearchFragment.setArguments(bundle2);
                    facetSearchFragment.show(facetAdapter.fragment, "CompanySearchFragment");
                    return;
                }
                FacetResultsFragment facetResultsFragment = new FacetResultsFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putParcelable("job_search_facet", jobSearchFacet);
                facetResultsFragment.setArguments(bundle3);
                facetResultsFragment.show(facetAdapter.fragment, "JobSearchFacetResultsFragment");
                return;
            case 6:
                JobSearchAdapter jobSearchAdapter = (JobSearchAdapter) obj_;
                JobSearchResult jobSearchResult = (JobSearchResult) obj;
                int i6 = JobViewHolder.TYPE_JOB;
                Intrinsics.checkNotNullParameter(jobSearchAdapter, "this$0");
                Intrinsics.checkNotNullParameter(jobSearchResult, "$searchResult");
                Context adapterContext = jobSearchAdapter.context;
                // Job details receive the result id under "jobId" and the adapter view model's
                // current search request under "SEARCH_REQUEST".
                Intent intent2 = new Intent(adapterContext, (Class<?>) JobDetailsActivity.class);
                intent2.putExtra("jobId", jobSearchResult.id);
                intent2.putExtra("SEARCH_REQUEST", jobSearchAdapter.viewModel.searchRequest);
                adapterContext.startActivity(intent2);
                return;
            case 7:
                FeedbackMessage feedbackMessage = (FeedbackMessage) obj_;
                BaseBar snackbar = (MessageBar) obj;
                Intrinsics.checkNotNullParameter(feedbackMessage, "$message");
                Intrinsics.checkNotNullParameter(snackbar, "$snackbar");
                // When a confirm listener is set, it receives the bar wrapped in CallbackArg and
                // this branch leaves the bar alone. When there is none, result stays null and the
                // bar is dismissed with dismiss(3).
                Function1 itemClickAction = feedbackMessage.confirmListener;
                VoidResult result = null;
                if (itemClickAction != null) {
                    itemClickAction.invoke(new CallbackArg(snackbar));
                    result = VoidResult.INSTANCE;
                }
                if (result == null) {
                    snackbar.dismiss(3);
                    return;
                }
                return;
            case 8:
                AppliedJobsAdapter appliedJobsAdapter = (AppliedJobsAdapter) obj_;
                JobApplied jobApplied = (JobApplied) obj;
                int i7 = AppliedJobViewHolder.TYPE_JOB;
                Intrinsics.checkNotNullParameter(appliedJobsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(jobApplied, "$job");
                String jobId = jobApplied.getJobId();
                Fragment fragment = appliedJobsAdapter.listener;
                fragment.getClass();
                e_2 sdk = e_2.u();
                FragmentActivity activity2 = fragment.getActivity();
                sdk.getClass();
                // When e_2.D returns true for the host activity, the click ends here. Otherwise
                // job details open with ViewSource set to "fromAppliedJobs".
                if (e_2.D(activity2)) {
                    return;
                }
                Intent intent3 = new Intent(fragment.getActivity(), (Class<?>) JobDetailsActivity.class);
                intent3.putExtra("jobId", jobId);
                intent3.putExtra("ViewSource", "fromAppliedJobs");
                fragment.startActivity(intent3);
                return;
            case 9:
                RecommendedJobViewHolder recommendedJobViewHolder = (RecommendedJobViewHolder) obj_;
                Function1 itemClickAction2 = (Function1) obj;
                int i8 = RecommendedJobViewHolder.DEFAULT_VIEW_TYPE;
                Intrinsics.checkNotNullParameter(recommendedJobViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(itemClickAction2, "$onClick");
                // The click is dropped when the holder has no bound job or the job has no id;
                // otherwise the id is passed to the onClick callback.
                RecommendedJob recommendedJob = recommendedJobViewHolder.job;
                if (recommendedJob != null) {
                    String recommendedJobId = recommendedJob.getJobId();
                    if (recommendedJobId != null) {
                        itemClickAction2.invoke(recommendedJobId);
                    }
                }
                return;
            default:
                // For any kind outside 0 to 9, the wrapped listener runs first with the same view
                // and the bar is dismissed afterwards with dismiss(1). If the listener throws, the
                // bar is not dismissed.
                BaseBar messageBar = (MessageBar) obj_;
                View.OnClickListener onClickListener = (View.OnClickListener) obj;
                int[] attrs = MessageBar.ATTRS;
                messageBar.getClass();
                onClickListener.onClick(view);
                messageBar.dismiss(1);
                return;
        }
    }
}
