/*
 * ActionHandler packs many unrelated one-argument callbacks into one class. The constructor fixes
 * a kind number and a target object, and invoke(Object) switches on kind to cast the argument and
 * target to the types that case expects. Many kinds go to a typed helper: invoke(String),
 * invoke(Throwable), onIndexSelected, onResultChanged or onListLoaded. Each helper switches on
 * kind again, so its default branch serves whichever routed kinds lack their own case. Kind 9
 * loads dependency registry modules, 25 builds a CampaignFactory, 27 writes a form row to SQLite,
 * and the rest update screens, adapters or pending work.
 */
package app.dice.ui;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.companyProfile.ui.CompanyLocationsFragment;
import com.telrorix.app.companyProfile.ui.CompanyRecentJobsFragment;
import com.telrorix.app.jobApply.ui.JobApplyActivity;
import com.telrorix.app.jobDetails.view.JobDetailsActivity;
import com.telrorix.app.jobSearch.ui.JobSearchFacetsActivity;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.MainDiceActivity;
import com.telrorix.app.jobs.custom.DiceApplication;
import com.telrorix.app.jobs.custom.WebViewActivity;
import com.telrorix.app.messaging.ui.ConversationDetailsFragment;
import com.telrorix.app.elbeBex.ui.RecruiterJobsPostedFragment;
import com.telrorix.app.yourJobs.data.models.AppliedJobsResponse;
import com.telrorix.app.yourJobs.data.models.JobApplied;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import analytics.AnalyticsHub;
import analytics.Tracker;
import app.appliedjobs.AppliedJobsAdapter;
import app.appliedjobs.AppliedJobsClickListener;
import app.appliedjobs.AppliedJobsFragment;
import app.auth.result.ErrorState;
import app.auth.result.LoadingState;
import app.auth.result.SuccessState;
import app.auth.result.UiState;
import app.barcode.DefaultConfigHolder;
import app.binding.YourJobsLoggedOutBinding;
import app.calls.CallHandle;
import app.chat.data.ConversationPreviewDataItem;
import app.classpath.StarRatingField;
import app.collections.ArrayLists;
import app.jobs.colors.CallbackArg;
import app.jobs.colors.JobItemBinding;
import app.companyprofile.args.CompanyLocationsFragmentArgs;
import app.companyprofile.args.PlaceholderHandler;
import app.config.AppConfigHolder;
import app.config2.AppConfig;
import app.core.CoreModule;
import app.coroutine.Defaults;
import app.dashboard.DashboardSettings;
import app.dashboard2.DashboardFragment;
import app.data.DataModule;
import app.domain.DomainModule;
import app.education.EducationFragment;
import app.events.AppUtils;
import formfield.FormFieldPresenter;
import app.formevents.Event;
import app.formevents.EventHolder;
import app.imagezoom.ItemClickAction;
import app.inject.ServiceLocator;
import app.instanceid.BenefitItemBinding;
import app.jobsearch.FacetAdapter;
import app.jobsearch2.JobSearchRequest;
import app.jobsearch2.JobSearchResult;
import app.jobsearch2.JobSearchResults;
import app.jobsearch.LogTags;
import app.json.JsonDataEncoder;
import kotlin.Unit;
import app.listadapters.ProfileListAdapter;
import app.local.LocalModule;
import app.paint.ColorEvent;
import app.paint.PaintEvent;
import app.paint.PaintView;
import app.paint.StrokeEvent;
import app.profile.api.ProfileRepository;
import app.providers.AppInfo;
import app.providers.ModuleInitializer;
import app.receiver.ViewBindings;
import app.recommended.RecommendedJobsFragment;
import app.remote.RemoteModule;
import app.report.ReportApplicationFragment;
import app.settings.SettingsHolder;
import app.tasks.PendingCall;
import app.ui.FacetSearchFragment;
import app.uimodule.UiModule;
import app.util.Lists;
import campaign.CampaignConfig;
import campaign.CampaignFactory;
import app.fetch.StartupApplication;
import functions.LambdaBase;
import logger.DiLogger;
import logging.LevelLogger;
import modules.DefinitionModule;
import com.bumptech.glide.Registry;
import support.InstanceMap;
import support.ViewUtils;

/**
 * Single-argument callback whose behaviour is selected by {@code kind}; {@code target} is the object it acts on.
 */
public final class ActionHandler extends LambdaBase implements ItemClickAction {
    /**
     * Chooses the branch in every switch below and never changes after construction, so an
     * instance always takes the same path; a target of the wrong type for its kind fails with
     * ClassCastException at the first cast.
     */
    public final int kind;
    /**
     * Its type depends on kind, for example an EducationFragment for 6, a ContentValues for 27 and
     * an Application for 9.
     */
    public final Object target;

    public ActionHandler(int kind, Object storeInitializer) {
        super(1);
        this.kind = kind;
        // The constructor argument is stored unchanged as the target for every kind, whatever its
        // parameter name suggests.
        this.target = storeInitializer;
    }

    /**
     * The return type depends on kind. Kinds 0, 20 and 26 return a Boolean, 25 a CampaignFactory,
     * 27 a Long row id, and the rest Unit.
     */
    @Override
    public final Object invoke(Object argument) {
        // Any kind outside 0 to 28 lands on the default label, which shares case 3's path and
        // treats the argument as a Number.
        switch (this.kind) {
            case 0: {
                Selection selection = (Selection) this.target;
                // Yields true exactly when the target is null; the argument is never read.
                return Boolean.valueOf(selection != null ? false : true);
            }
            case 1:
                // Kinds 1, 2, 4 and 5 all go to invoke(Throwable), which switches on kind again.
                invoke((Throwable) argument);
                return Unit.INSTANCE;
            case 2:
                invoke((Throwable) argument);
                return Unit.INSTANCE;
            case 3:
            default:
                // For kind 3 or an unknown kind, onIndexSelected reaches its default branch and so
                // treats the target as a StarRatingField.
                onIndexSelected(((Number) argument).intValue());
                return Unit.INSTANCE;
            case 4:
                invoke((Throwable) argument);
                return Unit.INSTANCE;
            case 5:
                invoke((Throwable) argument);
                return Unit.INSTANCE;
            case 6:
                // Kinds 6, 10, 11, 12 and 22 share this helper; 22 has no case there and reaches
                // the applied-jobs default branch.
                onResultChanged((UiState) argument);
                return Unit.INSTANCE;
            case 7:
                // Kinds 7, 16 and 23 share this helper; 23 falls through to its default, which
                // only refreshes a ProfileListAdapter.
                onListLoaded((List) argument);
                return Unit.INSTANCE;
            case 8:
                // Kinds 8, 13, 21 and 24 share this helper; 24 reaches its default, which opens
                // the job screen from a RecommendedJobsFragment.
                invoke((String) argument);
                return Unit.INSTANCE;
            case 9: {
                StartupApplication startup = (StartupApplication) argument;
                // A fresh logger goes onto the registry first, so the isEnabled(2) checks that
                // follow read from it.
                LevelLogger levelLogger = new LevelLogger(0);
                Registry registry = startup.registry;
                registry.logger = levelLogger;
                Application application = (Application) this.target;
                if (((DiLogger) registry.logger).isEnabled(2)) {
                    ((DiLogger) registry.logger).log("[init] declare Android Context");
                }
                // The Application is wrapped in its own module by a kind-2 ModuleInitializer and
                // loaded before the twelve feature modules listed below.
                ModuleInitializer moduleInitializer = new ModuleInitializer(application, 2);
                DefinitionModule contextModule = new DefinitionModule(false);
                moduleInitializer.invoke(contextModule);
                // Override is always allowed here, unlike the feature-module load, which uses
                // startup.allowOverride when logging is off.
                registry.loadModules(Lists.singleton(contextModule), true);
                List modules = ArrayLists.of(new DefinitionModule[]{AppConfigHolder.module, Defaults.module, CoreModule.module,
                        DataModule.module, AppConfig.module, DomainModule.module, UiModule.module, DashboardSettings.module,
                        RemoteModule.module, LocalModule.module, DefaultConfigHolder.module, SettingsHolder.module});
                // Only when level-2 logging is on does the load go through the timed call, after
                // which the definition count and duration are logged.
                if (((DiLogger) registry.logger).isEnabled(2)) {
                    // Loads the modules while timing how long it takes.
                    double duration = kotlinx.coroutines.f0_2.l(new androidx.lifecycle.n1_2(15, startup, modules));
                    // The count covers every definition in the registry's instance map, so it
                    // includes the context module loaded above as well as this batch.
                    int size = ((Map) ((InstanceMap) registry.instanceMap).instances).size();
                    ((DiLogger) registry.logger).log("loaded " + size + " definitions - " + duration + " ms");
                } else {
                    registry.loadModules(modules, startup.allowOverride);
                }
                return Unit.INSTANCE;
            }
            case 10:
                onResultChanged((UiState) argument);
                return Unit.INSTANCE;
            case 11:
                onResultChanged((UiState) argument);
                return Unit.INSTANCE;
            case 12:
                onResultChanged((UiState) argument);
                return Unit.INSTANCE;
            case 13:
                invoke((String) argument);
                return Unit.INSTANCE;
            case 14:
                onIndexSelected(((Number) argument).intValue());
                return Unit.INSTANCE;
            // The argument is ignored; the activity is only asked to rebuild its options menu.
            case 15:
                ((JobSearchFacetsActivity) this.target).invalidateOptionsMenu();
                return Unit.INSTANCE;
            case 16:
                onListLoaded((List) argument);
                return Unit.INSTANCE;
            case 17: {
                JobSearchRequest jobSearchRequest = (JobSearchRequest) argument;
                // A null request leaves the activity's previous jobSearchRequest in place.
                if (jobSearchRequest != null) {
                    ((MainDiceActivity) this.target).jobSearchRequest = jobSearchRequest;
                }
                return Unit.INSTANCE;
            }
            case 18:
                ((WebViewActivity) this.target).finish();
                return Unit.INSTANCE;
            case 19: {
                Boolean error = (Boolean) argument;
                // Unboxing means a null argument throws NullPointerException; false shows nothing.
                if (error.booleanValue()) {
                    ConversationDetailsFragment conversationDetailsFragment = (ConversationDetailsFragment) this.target;
                    String string = conversationDetailsFragment.getString(R.string.send_message_error);
                    conversationDetailsFragment.showError(string);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                ConversationPreviewDataItem currentConversation = (ConversationPreviewDataItem) argument;
                String id = ((ConversationPreviewDataItem) this.target).id;
                // Matches a conversation whose id equals the target's; Objects.equals also treats
                // two null ids as equal.
                return Boolean.valueOf(Objects.equals(currentConversation.id, id));
            }
            case 21:
                invoke((String) argument);
                return Unit.INSTANCE;
            case 22:
                onResultChanged((UiState) argument);
                return Unit.INSTANCE;
            case 23:
                onListLoaded((List) argument);
                return Unit.INSTANCE;
            case 24:
                invoke((String) argument);
                return Unit.INSTANCE;
            case 25: {
                ServiceLocator serviceLocator = (ServiceLocator) argument;
                // The factory gets the application-wide context obtained from the initializer's
                // context, not that context itself.
                Context applicationContext = ((ModuleInitializer) this.target).context.getApplicationContext();
                // All three dependencies are looked up in the locator passed as the argument, then
                // handed to the factory in constructor order.
                AppInfo appInfo = (AppInfo) ServiceLocator.get(serviceLocator, AppInfo.class);
                CampaignConfig campaignConfig = (CampaignConfig) ServiceLocator.get(serviceLocator, CampaignConfig.class);
                JsonDataEncoder jsonDataEncoder = (JsonDataEncoder) ServiceLocator.get(serviceLocator, JsonDataEncoder.class);
                return new CampaignFactory(applicationContext, appInfo, campaignConfig, jsonDataEncoder);
            }
            case 26: {
                Event event = (Event) argument;
                EventHolder holder = (EventHolder) this.target;
                // Reference comparison: true only for events owned by this exact holder instance.
                return Boolean.valueOf(event.owner == holder);
            }
            case 27: {
                SQLiteDatabase database = (SQLiteDatabase) argument;
                // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that clashes
                // on a unique key is replaced; the boxed result is the new row id, or -1 on error.
                return Long.valueOf(database.insertWithOnConflict("forms", null, (ContentValues) this.target, 5));
            }
            case 28: {
                PaintEvent paintEvent = (PaintEvent) argument;
                // Events that are neither stroke nor color events leave the view unchanged.
                if (paintEvent instanceof StrokeEvent) {
                    ((PaintView) this.target).setStrokeWidth(((StrokeEvent) paintEvent).width);
                } else if (paintEvent instanceof ColorEvent) {
                    ((PaintView) this.target).setColor(((ColorEvent) paintEvent).color);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Opens the job with the given id, each kind starting from its own screen type.
     */
    public final void invoke(String jobId) {
        switch (this.kind) {
            case 8: {
                FragmentActivity activity = ((CompanyRecentJobsFragment) this.target).getActivity();
                // getActivity returns null once the fragment is detached, in which case the click
                // does nothing.
                if (activity != null) {
                    AppUtils.openJob(activity, jobId);
                }
                return;
            }
            case 13:
                // Kind 13 passes the activity target straight through with no null check.
                LogTags.openJob((JobDetailsActivity) this.target, jobId);
                return;
            case 21: {
                FragmentActivity activity = ((RecruiterJobsPostedFragment) this.target).getActivity();
                if (activity != null) {
                    LogTags.openJob(activity, jobId);
                }
                return;
            }
            default: {
                // Default serves kind 24 and starts JobDetailsActivity with the id under the extra
                // key "jobId".
                Context context = ((RecommendedJobsFragment) this.target).getActivity();
                if (context != null) {
                    Intent intent = new Intent(context, JobDetailsActivity.class);
                    intent.putExtra("jobId", jobId);
                    context.startActivity(intent);
                }
                return;
            }
        }
    }

    /**
     * The cause is never read, so each kind takes the same action whatever value arrives.
     */
    public final void invoke(Throwable cause) {
        switch (this.kind) {
            case 1:
                ((kotlinx.coroutines.flow.l0_2) ((com.facebook.e_2) this.target).z).g(null);
                return;
            // Kind 2 completes the target Action with a null value.
            case 2:
                ((Action) this.target).complete(null);
                return;
            case 4: {
                kotlinx.coroutines.k_2 continuation = (kotlinx.coroutines.k_2) this.target;
                ((kotlinx.coroutines.l_2) continuation).resumeWith(Unit.INSTANCE);
                return;
            }
            // Default serves kind 5 and cancels the pending call held as the target.
            default:
                ((PendingCall) (CallHandle) this.target).cancel();
                return;
        }
    }

    public final void onIndexSelected(int value) {
        switch (this.kind) {
            case 14:
                // This Toast.makeText overload reads the int as a string resource id, and duration
                // 1 is LENGTH_LONG.
                Toast.makeText(((FacetSearchFragment) this.target).getContext(), value, 1).show();
                return;
            default: {
                StarRatingField starRatingField = (StarRatingField) this.target;
                // Example: a value of 0 makes the presenter record 1 and the bar is reset to show
                // 1; a value of 4 is passed through unchanged.
                if (value >= 1) {
                    ((FormFieldPresenter) starRatingField.getFieldPresenter()).onRatingSelected(value);
                } else {
                    // Ratings below one are raised to the minimum of one.
                    ((FormFieldPresenter) starRatingField.getFieldPresenter()).onRatingSelected(1);
                    // Resetting the bar keeps the displayed stars in step with the rating the
                    // presenter now holds.
                    StarRatingField.getRatingBar(starRatingField).setRating(1);
                }
                return;
            }
        }
    }

    public final void onResultChanged(UiState uiState) {
        switch (this.kind) {
            case 6: {
                EducationFragment educationFragment = (EducationFragment) this.target;
                BenefitItemBinding benefitItemBinding = educationFragment.binding;
                ProgressBar progressBar = (ProgressBar) benefitItemBinding.secondView;
                // The progress bar is hidden for every state, including loading states.
                ViewUtils.makeInvisible(progressBar);
                // On success every registered tracker is told the education entry was saved, then
                // the hosting activity closes if the fragment is still attached.
                if (uiState instanceof SuccessState) {
                    for (Tracker tracker : (ArrayList<Tracker>) AnalyticsHub.trackers) {
                        tracker.onEducationSaved();
                    }
                    Activity activity = educationFragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                } else if (uiState instanceof ErrorState) {
                    String message = ProfileRepository.getErrorMessage(uiState);
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(educationFragment.getActivity(), message, 0).show();
                }
                return;
            }
            case 10: {
                DashboardFragment dashboardFragment;
                ArrayList emptyList;
                if (uiState instanceof SuccessState) {
                    // The result's job list is read without a null check, so it must be non-null.
                    List jobs = ((JobSearchResults) ((SuccessState) uiState).data).jobs;
                    ArrayList<JobSearchResult> recommendedJobs = new ArrayList<>();
                    // Each job kept is also reported to every tracker as viewed; for example eight
                    // jobs give five kept and five onJobViewed calls per tracker.
                    if (!jobs.isEmpty()) {
                        // Keep at most the first five jobs.
                        int count = 0;
                        for (JobSearchResult jobSearchResult : (List<JobSearchResult>) jobs) {
                            if (count >= 5) {
                                break;
                            }
                            recommendedJobs.add(jobSearchResult);
                            String jobId = jobSearchResult.jobId;
                            for (Tracker tracker : (ArrayList<Tracker>) AnalyticsHub.trackers) {
                                tracker.onJobViewed(jobId);
                            }
                            count++;
                        }
                        // The same list is stored on the application instance and passed to the
                        // dashboard.
                        if (!recommendedJobs.isEmpty()) {
                            DiceApplication.getInstance().recommendedJobs = recommendedJobs;
                            ((DashboardFragment) this.target).showRecommendedJobs(recommendedJobs);
                        }
                        return;
                    }
                    // An empty success list and an error both show an empty recommendation list;
                    // any other state returns without touching the dashboard.
                    dashboardFragment = (DashboardFragment) this.target;
                    emptyList = new ArrayList<>();
                } else {
                    if (!(uiState instanceof ErrorState)) {
                        return;
                    }
                    dashboardFragment = (DashboardFragment) this.target;
                    emptyList = new ArrayList<>();
                }
                dashboardFragment.showRecommendedJobs(emptyList);
                return;
            }
            case 11:
                // Success and error take the same steps here: progress goes GONE (8) and
                // onSubmitted runs; any other state leaves the activity as it is.
                if (uiState instanceof SuccessState) {
                    JobApplyActivity jobApplyActivity = (JobApplyActivity) this.target;
                    jobApplyActivity.setProgressVisibility(8);
                    JobApplyActivity.onSubmitted(jobApplyActivity);
                } else if (uiState instanceof ErrorState) {
                    JobApplyActivity jobApplyActivity = (JobApplyActivity) this.target;
                    jobApplyActivity.setProgressVisibility(8);
                    JobApplyActivity.onSubmitted(jobApplyActivity);
                    com.facebook.e_2.u();
                    uiState.toString();
                }
                return;
            case 12:
                // Same shape as kind 11, applied to the report fragment instead of the apply
                // activity.
                if (uiState instanceof SuccessState) {
                    ReportApplicationFragment reportFragment = (ReportApplicationFragment) this.target;
                    reportFragment.setProgressVisibility(8);
                    ReportApplicationFragment.onSubmitted(reportFragment);
                } else if (uiState instanceof ErrorState) {
                    ReportApplicationFragment reportFragment = (ReportApplicationFragment) this.target;
                    reportFragment.setProgressVisibility(8);
                    ReportApplicationFragment.onSubmitted(reportFragment);
                    com.facebook.e_2.u();
                    uiState.toString();
                }
                return;
            // Default serves kind 22, the applied-jobs screen: a list result splits into active
            // and expired sections, a missing or empty list or a "User not Found" error shows the
            // zero state, other errors show a retry layout, and loading toggles the progress bar.
            default: {
                View zeroStateRoot;
                if (uiState instanceof SuccessState) {
                    AppliedJobsResponse appliedJobsResponse = (AppliedJobsResponse) ((SuccessState) uiState).data;
                    List items = appliedJobsResponse != null ? appliedJobsResponse.getItems() : null;
                    AppliedJobsFragment appliedJobsFragment = (AppliedJobsFragment) this.target;
                    // A null response or null item list skips to the zero-state handling further
                    // down.
                    if (items != null) {
                        AppliedJobsResponse appliedJobsResponse2 = (AppliedJobsResponse) ((SuccessState) uiState).data;
                        List<JobApplied> appliedJobs = appliedJobsResponse2 != null ? appliedJobsResponse2.getItems() : null;
                        View shownView;
                        if (appliedJobs != null && !appliedJobs.isEmpty()) {
                            ArrayList<JobApplied> activeJobs = new ArrayList<>();
                            for (JobApplied jobApplied : appliedJobs) {
                                // Only an exact, case-sensitive "active" counts as active; any
                                // other status, null included, goes to the expired list, so
                                // statuses active, closed and null give one active and two
                                // expired.
                                if (Objects.equals(jobApplied.getStatus(), "active")) {
                                    activeJobs.add(jobApplied);
                                }
                            }
                            ArrayList<JobApplied> expiredJobs = new ArrayList<>();
                            for (JobApplied jobApplied : appliedJobs) {
                                if (!Objects.equals(jobApplied.getStatus(), "active")) {
                                    expiredJobs.add(jobApplied);
                                }
                            }
                            NestedScrollView scrollView = (NestedScrollView) appliedJobsFragment.binding.appliedJobsScrollView;
                            ViewUtils.makeVisible(scrollView);
                            // Each section's RecyclerView is shown only when its list is non-empty
                            // and hidden otherwise.
                            if (!activeJobs.isEmpty()) {
                                appliedJobsFragment.appliedActiveJobsAdapter = new AppliedJobsAdapter(appliedJobsFragment, activeJobs, "Active");
                                RecyclerView recyclerView = (RecyclerView) appliedJobsFragment.binding.appliedJobsRv;
                                recyclerView.setAdapter(appliedJobsFragment.appliedActiveJobsAdapter);
                                RecyclerView recyclerView2 = (RecyclerView) appliedJobsFragment.binding.appliedJobsRv;
                                ViewUtils.makeVisible(recyclerView2);
                            } else {
                                RecyclerView recyclerView3 = (RecyclerView) appliedJobsFragment.binding.appliedJobsRv;
                                ViewUtils.makeGone(recyclerView3);
                            }
                            // With no expired jobs the method returns here after hiding the
                            // expired list.
                            if (expiredJobs.isEmpty()) {
                                RecyclerView recyclerView5 = (RecyclerView) appliedJobsFragment.binding.expiredAppliedJobsRv;
                                ViewUtils.makeGone(recyclerView5);
                                return;
                            }
                            // After this line the appliedActiveJobsAdapter field refers to the
                            // expired-jobs adapter.
                            appliedJobsFragment.appliedActiveJobsAdapter = new AppliedJobsAdapter(appliedJobsFragment, expiredJobs, "Expired");
                            RecyclerView recyclerView4 = (RecyclerView) appliedJobsFragment.binding.expiredAppliedJobsRv;
                            recyclerView4.setAdapter(appliedJobsFragment.appliedActiveJobsAdapter);
                            shownView = (RecyclerView) appliedJobsFragment.binding.expiredAppliedJobsRv;
                        } else {
                            // With an empty list the zero-state view is shown only if its binding
                            // and view exist; otherwise the screen is left as it is.
                            androidx.databinding.i_2 zeroStateBinding = appliedJobsFragment.zeroStateBinding;
                            if (zeroStateBinding == null) {
                                return;
                            }
                            shownView = zeroStateBinding.k;
                            if (shownView == null) {
                                return;
                            }
                        }
                        ViewUtils.makeVisible(shownView);
                        return;
                    }
                    androidx.databinding.i_2 zeroStateBinding = appliedJobsFragment.zeroStateBinding;
                    if (zeroStateBinding == null) {
                        return;
                    }
                    zeroStateRoot = zeroStateBinding.k;
                    if (zeroStateRoot == null) {
                        return;
                    }
                } else {
                    if (!(uiState instanceof ErrorState)) {
                        if (uiState instanceof LoadingState) {
                            AppliedJobsFragment appliedJobsFragment3 = (AppliedJobsFragment) this.target;
                            View progressBar = (ProgressBar) appliedJobsFragment3.binding.appliedJobsPb;
                            // Visibility 0 (VISIBLE) while loading and 8 (GONE) once loading ends,
                            // and the error layout is hidden in both cases.
                            progressBar.setVisibility(((LoadingState) uiState).loading ? 0 : 8);
                            ConstraintLayout errorRoot = ((ViewBindings) appliedJobsFragment3.binding.appliedJobsErrorLayout).getRoot();
                            ViewUtils.makeGone(errorRoot);
                        }
                        return;
                    }
                    // Exact string match: only this message leads to the zero state rather than
                    // the error layout.
                    boolean userNotFound = Objects.equals(((ErrorState) uiState).message, "User not Found");
                    AppliedJobsFragment appliedJobsFragment2 = (AppliedJobsFragment) this.target;
                    // For any other error the list and zero state are hidden and the error layout
                    // is shown with its message and a retry listener of kind 2.
                    if (!userNotFound) {
                        JobItemBinding jobItemBinding = appliedJobsFragment2.binding;
                        NestedScrollView scrollView2 = (NestedScrollView) jobItemBinding.appliedJobsScrollView;
                        ViewUtils.makeGone(scrollView2);
                        View zeroStateView = ((YourJobsLoggedOutBinding) appliedJobsFragment2.binding.appliedJobsZeroState).root;
                        ViewUtils.makeGone(zeroStateView);
                        ConstraintLayout errorRoot = ((ViewBindings) appliedJobsFragment2.binding.appliedJobsErrorLayout).getRoot();
                        ViewUtils.makeVisible(errorRoot);
                        ((TextView) ((ViewBindings) appliedJobsFragment2.binding.appliedJobsErrorLayout).messageView)
                                .setText(appliedJobsFragment2.getString(R.string.applied_jobs_error_message));
                        ((Button) ((ViewBindings) appliedJobsFragment2.binding.appliedJobsErrorLayout).retryButton)
                                .setOnClickListener(new AppliedJobsClickListener(appliedJobsFragment2, 2));
                        return;
                    }
                    androidx.databinding.i_2 zeroStateBinding = appliedJobsFragment2.zeroStateBinding;
                    if (zeroStateBinding == null) {
                        return;
                    }
                    zeroStateRoot = zeroStateBinding.k;
                    if (zeroStateRoot == null) {
                        return;
                    }
                }
                ViewUtils.makeVisible(zeroStateRoot);
                return;
            }
        }
    }

    public final void onListLoaded(List list) {
        switch (this.kind) {
            case 7:
                // A null or empty list leaves the screen untouched, so the progress bar stays
                // visible.
                if (list != null && !list.isEmpty()) {
                    CompanyLocationsFragment companyLocationsFragment = (CompanyLocationsFragment) this.target;
                    String companyName = ((CompanyLocationsFragmentArgs) companyLocationsFragment.args.getValue()).companyName;
                    // The adapter gets the company name from the fragment's navigation args along
                    // with the location list.
                    companyLocationsFragment.adapter = new ProfileListAdapter(companyName, list);
                    RecyclerView recyclerView = (RecyclerView) companyLocationsFragment.binding.secondView;
                    recyclerView.setAdapter(companyLocationsFragment.adapter);
                    ((RecyclerView) companyLocationsFragment.binding.secondView)
                            .setLayoutManager((LinearLayoutManager) companyLocationsFragment.layoutManager.getValue());
                    RecyclerView recyclerView2 = (RecyclerView) companyLocationsFragment.binding.secondView;
                    ViewUtils.makeVisible(recyclerView2);
                    ProgressBar progressBar = (ProgressBar) companyLocationsFragment.binding.firstView;
                    ViewUtils.makeGone(progressBar);
                    RecyclerView recyclerView3 = (RecyclerView) companyLocationsFragment.binding.secondView;
                    PlaceholderHandler placeholderHandler = new PlaceholderHandler();
                    recyclerView3.L.add(placeholderHandler);
                }
                return;
            case 16: {
                FacetAdapter facetAdapter = (FacetAdapter) this.target;
                ArrayList items = facetAdapter.items;
                // Clear then addAll replaces the contents in place; a null list makes addAll throw
                // NullPointerException after the clear.
                items.clear();
                items.addAll(list);
                facetAdapter.notifyDataSetChanged();
                return;
            }
            default:
                ((ProfileListAdapter) this.target).notifyDataSetChanged();
                return;
        }
    }
}
