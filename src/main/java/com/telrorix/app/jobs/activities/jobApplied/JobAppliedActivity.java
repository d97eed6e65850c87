/*
 * Runs the screen shown after a job application: a RecyclerView whose adapter list holds a header
 * object at index 0, carrying flags for two promotional cards, and the similar-jobs list at index
 * 1. onCreate builds that list and its adapter, reads the job id, then starts three independent
 * loads: the candidate-profile check, the search-status fetch and the similar-jobs load. Each load
 * ends by setting its own status flag and calling updateProgressBarView, which hides the spinner
 * only once all three flags are true. Callbacks that change views post their work to the UI
 * thread. Scrolling logs one analytics event per similar-job card, and back navigation goes to one
 * of two screens depending on a flag held in the app singleton.
 */
package com.telrorix.app.jobs.activities.jobApplied;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.exception.ApolloException;
import com.telrorix.app.jobs.analytics.AnalyticsHelper;
import com.telrorix.app.jobAlerts.models.IntelliSearchStatus;
import com.telrorix.app.jobSearch.models.JobSearchResult;
import com.telrorix.app.jobSearch.ui.JobSearchResultsActivity;
import app.profile.model.Candidate;
import com.telrorix.app.candidateProfile.network.ClientBuilder;
import com.telrorix.app.candidateProfile.network.ICandidateProfileResponseListener;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.BaseActivity;
import com.telrorix.app.jobs.activities.MainDiceActivity;
import com.telrorix.app.jobs.activities.jobalerts.JobAlertsActivity;
import com.telrorix.app.jobDetails.view.JobDetailsActivity;
import com.telrorix.app.jobs.adapter.JobsItemAdapter;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.custom.RateDatApp;
import com.telrorix.app.jobs.listeners.IntelliSearchStatusListener;
import com.telrorix.app.jobs.listeners.JobResponseListener;
import com.telrorix.app.jobs.network.DiceIntelliSearchManager;
import com.telrorix.app.jobs.network.DiceProfileManager;
import com.telrorix.app.jobs.network.DiceSimilarJobResponseManager;
import com.telrorix.app.elbeBex.ui.ElbeBexActivity;
import com.telrorix.app.util.ApplyMethod;
import com.telrorix.app.util.DataAction;
import com.telrorix.app.util.DiceConstants;
import com.telrorix.app.util.DiceHelperFunctionsKt;
import com.telrorix.app.jobs.util.Utility;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Also receives item clicks from JobsItemAdapter; adapter positions are offset by one because the
 * header occupies position 0.
 */
public class JobAppliedActivity extends BaseActivity implements JobsItemAdapter.OnJobItemCLickListener {
    private JobAppliedHeader jobAppliedHeader;
    private JobsItemAdapter jobsItemAdapter;
    private RecyclerView recyclerView;
    private ProgressBar loadingProgressBar;
    private String jobId;
    private LinearLayoutManager layoutManager;
    /**
     * The field is replaced by reference when jobs load, so index 1 of jobAppliedAdapterList must
     * be reassigned each time to keep the adapter and the click and scroll handlers reading the
     * same list.
     */
    private ArrayList<JobSearchResult> similarJobsList;
    private List<Object> jobAppliedAdapterList;
    /**
     * These three flags start false and are set to true only, never reset; together they gate
     * hiding of the progress bar.
     */
    private boolean similarJobsStatus;
    private boolean goVisibleCardStatus;
    private boolean intelliSearchAlertCardStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_applied);

        Toolbar toolbar = findViewById(R.id.jobsAppliedToolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        loadingProgressBar = findViewById(R.id.loadingProgress);
        loadingProgressBar.setVisibility(View.VISIBLE);

        similarJobsList = new ArrayList<>();
        jobAppliedAdapterList = new ArrayList<>();

        recyclerView = findViewById(R.id.similar_jobs_rv);
        recyclerView.setNestedScrollingEnabled(true);

        // Both cards start hidden; later handlers flip the flags on this same object.
        jobAppliedHeader = new JobAppliedHeader(false, false);
        jobAppliedAdapterList.add(0, jobAppliedHeader);
        jobAppliedAdapterList.add(1, similarJobsList);
        // The adapter must exist before the handlers below run, because handleGoVisibleCardView
        // can call jobsItemAdapter.notifyItemChanged synchronously when a profile is already
        // cached. The updateProgressBarView call made here does nothing, since every flag is still
        // false.
        setSimilarJobsAdapter();

        // Get jobID from applied job details view.
        Intent intent = getIntent();
        // The apply screens send "jobId"; older callers send "JobId".
        jobId = intent.hasExtra("jobId") ? intent.getStringExtra("jobId") : intent.getStringExtra("JobId");

        // handle Go visible card view.
        handleGoVisibleCardView();

        // handle IntelliSearch card view.
        handleIntelliSearchCardView();

        // May finish synchronously from the manager's cached list, or later through a network
        // callback.
        handleSimilarJobsListView();

        // Tracking runs when scrolling settles, and also on onScrolled with dx and dy both zero,
        // which RecyclerView reports after a layout pass, so cards visible before any scroll still
        // get tracked.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Reads the field rather than a captured value, so it uses whichever layout
                    // manager setSimilarJobsAdapter installed last.
                    handleScroll(layoutManager);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx == 0 && dy == 0) {
                    handleScroll(layoutManager);
                }
            }
        });

        // Records this job under the SAVE action in the "AppliedJobs.txt" local cache, passing the
        // launch intent along.
        DiceHelperFunctionsKt.saveRemoveJobToLocalCache(jobId, ApplyMethod.INTERNAL, DataAction.SAVE, "AppliedJobs.txt", getIntent(), getApplicationContext());

        // The apply count is always incremented. The rating check runs only when the user has not
        // rated, checkForSingleSession returns false and the "crashed" preference is not true (it
        // defaults to false).
        RateDatApp.getInstance().incrementNumOfApplies(this);
        if (!RateDatApp.getInstance().getUserHasRated()) {
            if (!RateDatApp.getInstance().checkForSingleSession(this)) {
                if (!getSharedPreferences("UserFile", Context.MODE_PRIVATE).getBoolean("crashed", false)) {
                    RateDatApp.getInstance().checkIfUserRatedApp(this, this, "");
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.trackScreenView("applySuccessView");
    }

    /**
     * Walks every adapter position from first to last visible, partially visible ones included.
     * Position 0 is the header and is skipped; position p maps to list index p-1 and must be at
     * most the list size. Example: positions 0 to 3 visible with 5 jobs tracks indices 0, 1 and 2.
     * With nothing visible both calls return -1, and the > 0 check skips that single pass.
     */
    private void handleScroll(LinearLayoutManager linearLayoutManager){
        if (!similarJobsList.isEmpty()) {
            int selectedItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            int lastCompletelyVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            while (selectedItemPosition <= lastCompletelyVisibleItemPosition) {
                if (selectedItemPosition != 0) {
                    if (selectedItemPosition > 0 && selectedItemPosition <= similarJobsList.size()) {
                        final JobSearchResult jobDetails = similarJobsList.get(selectedItemPosition - 1);
                        trackSimilarJobCardView(jobDetails);
                    }
                }
                selectedItemPosition += 1;
            }
        }
    }

    /**
     * The viewed flag lives on the result object itself, so each object is logged at most once
     * however often it scrolls into view.
     */
    private void trackSimilarJobCardView(JobSearchResult jobDetails) {
        if (jobDetails == null || jobDetails.getViewed()) {
            return;
        }
        AnalyticsHelper.trackPostApplySimilarJobCardView(jobDetails.getId());
        jobDetails.setViewed(true);
    }

    /**
     * With no cached profile, the fetch stores one and calls back into this method, which then
     * takes the else branch. The card is shown only for a profile that is not visible, but the
     * status flag is set either way.
     */
    private void handleGoVisibleCardView(){
        if (DiceApp.getInstance().getCandidateProfile() == null) {
            fetchCandidateProfile();
        } else {
            if (!DiceApp.getInstance().getCandidateProfile().isVisible) {
                jobAppliedHeader.setGoVisibleCardVisibility(true);
                // The header is changed in place; notifyItemChanged(0) makes the adapter rebind
                // the header row with the new flag.
                jobAppliedAdapterList.set(0, jobAppliedHeader);
                jobsItemAdapter.notifyItemChanged(0);
            }
            goVisibleCardStatus = true;
            updateProgressBarView();
        }
    }

    /**
     * All three failure callbacks mark the step done without showing the card, so a failed profile
     * fetch never holds the spinner up.
     */
    private void fetchCandidateProfile() {
        ApolloClient apolloClient = ClientBuilder.apolloClient(this);
        DiceProfileManager.getInstance().fetchCandidateProfile(apolloClient, this, new ICandidateProfileResponseListener() {
            @Override
            public void onSuccess(Candidate candidate) {
                DiceApp.getInstance().setCandidateProfile(candidate);
                // Re-entry is posted to the UI thread because handleGoVisibleCardView touches the
                // adapter.
                final Runnable thisRunnable = () -> handleGoVisibleCardView();
                runOnUiThread(thisRunnable);
            }

            @Override
            public void onError(List<com.apollographql.apollo.api.Error> errors) {
                // Can be called off the UI thread, since updateProgressBarView posts its own view
                // change.
                goVisibleCardStatus = true;
                updateProgressBarView();
            }

            @Override
            public void onApolloException(ApolloException e) {
                goVisibleCardStatus = true;
                updateProgressBarView();
            }

            @Override
            public void onException(Exception e) {
                goVisibleCardStatus = true;
                updateProgressBarView();
            }
        });
    }

    /**
     * Opens the main screen on the profile section, with an extra asking to set the profile
     * searchable; the click is logged with this job's id.
     */
    public void goVisibleNow(View view) {
        AnalyticsHelper.trackPostApplyVisible(jobId);
        Intent mytalentpool = new Intent(this, MainDiceActivity.class);
        mytalentpool.putExtra("default", DiceConstants.CURRENTSECTION.PROFILE);
        mytalentpool.putExtra("setProfileSearchable", Boolean.TRUE);
        startActivity(mytalentpool);
    }

    /**
     * The card is shown only for the statuses "incomplete" or "disabled". The status flag is set
     * for any response, outside the posted runnable, so the spinner can hide before the header
     * rebind runs.
     */
    private void handleIntelliSearchCardView() {
        DiceIntelliSearchManager.getInstance().fetchIntelliSearchStatus(new IntelliSearchStatusListener() {
            @Override
            public void onStatusResponse(IntelliSearchStatus status) {
                final String SUCCESS_STATUS_DISABLED = "disabled";
                final String SUCCESS_STATUS_INCOMPLETE = "incomplete";

                String statusValue = status.getStatus();
                if (statusValue.equals(SUCCESS_STATUS_INCOMPLETE) || statusValue.equals(SUCCESS_STATUS_DISABLED)) {
                    final Runnable thisRunnable = () -> {
                        jobAppliedHeader.setIntelliSearchCardVisibility(true);
                        jobAppliedAdapterList.set(0, jobAppliedHeader);
                        jobsItemAdapter.notifyItemChanged(0);
                    };
                    runOnUiThread(thisRunnable);
                }
                intelliSearchAlertCardStatus = true;
                updateProgressBarView();
            }

            @Override
            public void onErrorResponse(Object error) {
                intelliSearchAlertCardStatus = true;
                updateProgressBarView();
                // The error is logged after the step is marked done, so logging does not delay the
                // spinner.
                Utility.getInstance().runErrorLog("IOException", error.toString());
            }
        });
    }

    /**
     * Logs the click against this job's id before opening the alerts screen.
     */
    public void turnOnIntelliSearch(View view) {
        AnalyticsHelper.trackPostApplyIntelliSearch(jobId);
        startActivity(JobAlertsActivity.newIntent(this));
    }

    private void handleSimilarJobsListView(){
        try {
            loadSimilarJobs();
        } catch (UnsupportedEncodingException exception) {
            Utility.getInstance().runWarnLog("UnsupportedEncodingException", exception.toString());

        }
    }

    /**
     * A non-empty list cached by the manager for this job id is used at once; otherwise the
     * manager fetches, with null as its second argument. An empty or failed result still marks the
     * step done, leaving only the header row in the list.
     */
    private void loadSimilarJobs()throws UnsupportedEncodingException{
        ArrayList<JobSearchResult> similarJobs = DiceSimilarJobResponseManager.getInstance().getSimilarJobsList(jobId);
        if (similarJobs != null && !similarJobs.isEmpty()) {
            similarJobsList = similarJobs;
            // The field now points to a different list, so index 1 must point to it too.
            jobAppliedAdapterList.set(1, similarJobsList);
            similarJobsStatus = true;
            setSimilarJobsAdapter();
        } else {
            DiceSimilarJobResponseManager.getInstance().getSimilarJobs(jobId, null, new JobResponseListener() {
                @Override
                public void onJobResponse(ArrayList<JobSearchResult> jobDetailsArrayList) {
                    if (jobDetailsArrayList != null && !jobDetailsArrayList.isEmpty()) {
                        similarJobsList = jobDetailsArrayList;
                        similarJobsStatus = true;
                        // The list is set before the rebuild is posted, so the new adapter sees
                        // the loaded jobs.
                        jobAppliedAdapterList.set(1, similarJobsList);

                        final Runnable thisRunnable = () -> setSimilarJobsAdapter();
                        runOnUiThread(thisRunnable);
                    } else {
                        handleSimilarJobsErrorState();
                    }
                }

                @Override
                public void onErrorResponse(Object errorObject) {
                    handleSimilarJobsErrorState();
                }
            });
        }
    }

    private void handleSimilarJobsErrorState(){
        similarJobsStatus = true;
        updateProgressBarView();
    }

    /**
     * The adapter and layout manager are rebuilt instead of notified, and the scroll handler picks
     * up the new layout manager through the field. The cast holds because jobAppliedAdapterList is
     * created as an ArrayList.
     */
    private void setSimilarJobsAdapter() {
        updateProgressBarView();
        jobsItemAdapter = new JobsItemAdapter(this, (ArrayList<Object>) jobAppliedAdapterList, this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(jobsItemAdapter);
    }

    /**
     * Example: with the profile and status steps done but similar jobs still pending, the bar
     * stays up until the last step sets its flag. The view change is posted, so this can be called
     * from any callback thread.
     */
    private void updateProgressBarView(){
        if (similarJobsStatus && goVisibleCardStatus && intelliSearchAlertCardStatus) {
            final Runnable thisRunnable = () -> loadingProgressBar.setVisibility(View.GONE);
            runOnUiThread(thisRunnable);
        }
    }

    @Override
    public void onJobItemClick(int position) {
        // Subtracts one for the header row: a click at position 1 opens the job at list index 0.
        JobSearchResult jobDetails = similarJobsList.get(position-1);
        Intent intent = new Intent(this, JobDetailsActivity.class);
        intent.putExtra("JobId", jobDetails.getId());
        intent.putExtra("ViewSource", "fromRecApplySuccess");
        startActivity(intent);
    }

    /**
     * While the offline dialog is showing, the event is left unhandled; the toolbar home button
     * takes the same path as back.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (Utility.getInstance().offlineDialog(this)) {
            return false;
        }

        switch (item.getItemId()) {
            case android.R.id.home:
                handleBackEvent();
                return true;
        }
        return false;
    }

    /**
     * handleBackEvent starts the next screen and finishes this one before the default back
     * handling runs. When offline it returns early, and only the default handling happens.
     */
    @Override
    public void onBackPressed() {
        handleBackEvent();
        super.onBackPressed();
    }

    private void handleBackEvent(){
        if (Utility.getInstance().offlineDialog(this)) {
            return;
        }
        Intent intent;
        // The flag is cleared on both branches, so the next apply defaults to the search-results
        // path. The recruiter path uses CLEAR_TOP with SINGLE_TOP to return to an existing
        // ElbeBexActivity, while the other path uses NEW_TASK with CLEAR_TOP.
        if (DiceApp.getInstance().getApplyFromRecruiterJobsView()) {
            DiceApp.getInstance().setApplyFromRecruiterJobsView(false);
            intent = new Intent(this, ElbeBexActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else {
            DiceApp.getInstance().setApplyFromRecruiterJobsView(false);
            intent = JobSearchResultsActivity.newIntent(this);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startActivity(intent);
        finish();
    }

    /**
     * The single instance sits at adapter index 0 and is changed in place by both card handlers,
     * then rebound via notifyItemChanged(0). The constructor takes the go-visible flag first, the
     * reverse of the field declaration order.
     */
    public static final class JobAppliedHeader {
        boolean intelliSearchCardVisibility, goVisibleCardVisibility;

        JobAppliedHeader(boolean goVisibleCardVisibility, boolean intelliSearchCardVisibility) {
            this.goVisibleCardVisibility = goVisibleCardVisibility;
            this.intelliSearchCardVisibility = intelliSearchCardVisibility;
        }

        public boolean getGoVisibleCardVisibility() {
            return goVisibleCardVisibility;
        }

        public void setGoVisibleCardVisibility(boolean goVisibleCardVisibility) {
            this.goVisibleCardVisibility = goVisibleCardVisibility;
        }

        public boolean getIntelliSearchCardVisibility() {
            return intelliSearchCardVisibility;
        }

        public void setIntelliSearchCardVisibility(boolean intelliSearchCardVisibility) {
            this.intelliSearchCardVisibility = intelliSearchCardVisibility;
        }
    }
}
