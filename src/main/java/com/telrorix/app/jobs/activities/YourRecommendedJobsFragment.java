/*
 * Shows job recommendations to a signed-in user whose profile qualifies, and offers sign-in,
 * profile-completion or job-search prompts otherwise. onResume picks either the signed-out view or
 * showData, which checks eligibility and fetches from DiceIntelliSearchManager only when nothing
 * is loaded yet. The fetch callbacks post their view changes to the UI thread and build a
 * JobsItemAdapter on success, or the empty view when there are no results or an error. A scroll
 * listener reports each recommendation card to analytics once as it becomes visible, using the
 * viewed flag stored on each result.
 */
package com.telrorix.app.jobs.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.analytics.AnalyticsHelper;
import com.telrorix.app.jobSearch.models.JobSearchResult;
import com.telrorix.app.jobSearch.ui.JobSearchResultsActivity;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.auth.RegisterActivity;
import com.telrorix.app.jobDetails.view.JobDetailsActivity;
import com.telrorix.app.jobs.adapter.JobsItemAdapter;
import com.telrorix.app.jobs.listeners.JobResponseListener;
import com.telrorix.app.jobs.network.DiceIntelliSearchManager;
import com.telrorix.app.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;

import java.util.ArrayList;

public class YourRecommendedJobsFragment extends BaseFragment {
    private TextView registerTextView, noJobsText, editText;
    private Button signInButton, findJobsButton, completeMyProfileButton;

    private ConstraintLayout noJobsLayout;
    private JobsItemAdapter adapter;
    private RecyclerView recommendedJobsRecyclerView;
    /**
     * Holds the whole result list as its single element, not the individual jobs. It is cleared
     * and refilled on each successful fetch.
     */
    private ArrayList<Object> adapterList;
    private ProgressBar loadingRecommendedJobs;

    /**
     * The jobs themselves, indexed by adapter position for clicks and by visible position for view
     * tracking.
     */
    private ArrayList<JobSearchResult> recommendedJobsList;
    LinearLayoutManager linearLayoutManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_your_recommended_jobs, container, false);

        noJobsLayout = mView.findViewById(R.id.noJobsLayout);
        signInButton = mView.findViewById(R.id.btn_log_in);
        findJobsButton = mView.findViewById(R.id.findJobs);
        completeMyProfileButton = mView.findViewById(R.id.completeProfile);
        registerTextView = mView.findViewById(R.id.tv_register);

        noJobsText = mView.findViewById(R.id.NoJobsText);
        loadingRecommendedJobs = mView.findViewById(R.id.loadingRecommendedJobsProgress);

        recommendedJobsRecyclerView = mView.findViewById(R.id.recommendedJobsRecyclerView);

        return mView;
    }

    @Override
    public void onAttach(Activity mActivity) {
        super.onAttach(mActivity);
        this.mActivity = mActivity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mActivity is set again from getActivity here, after onAttach already set it.
        mActivity = getActivity();
        // Fresh empty lists on each activity creation make the next showData fetch again, since an
        // empty recommendedJobsList triggers a load.
        recommendedJobsList = new ArrayList<>();
        adapterList = new ArrayList<>();

        linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recommendedJobsRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!Utility.getInstance().isUserLoggedIn(mActivity)) {
            showUserNotLoggedInView();
        } else {
            showData();
        }

        setListeners();
    }

    private void showData() {
        boolean eligibleForRecommendedJobs = checkIfEligibleForRecommendedJobs();

        if (eligibleForRecommendedJobs) {
            //Only call the recommended jobs API if this fragment has no adapter or jobs yet
            if (adapter == null || recommendedJobsList.isEmpty()) {
                loadingRecommendedJobs.setVisibility(View.VISIBLE);
                loadRecommendedJobs();
            }
        } else {
            // Show user they need to complete their profile
            // to see the recommended jobs list
            completeMyProfileButton.setVisibility(View.VISIBLE);
            showEmptyRecommendedJobsView();
        }
    }

    /**
     * Eligibility is decided entirely by DiceIntelliSearchManager from the activity context.
     */
    private boolean checkIfEligibleForRecommendedJobs() {
        DiceIntelliSearchManager intelliSearchManager = DiceIntelliSearchManager.getInstance();
        return intelliSearchManager.checkIfProfileEligibleForRecommendedJobs(mActivity);
    }

    private void loadRecommendedJobs() {
        loadingRecommendedJobs.setVisibility(View.VISIBLE);

        DiceIntelliSearchManager intelliSearchManager = DiceIntelliSearchManager.getInstance();

        intelliSearchManager.fetchRecommendedJobs(new JobResponseListener() {
            @Override
            public void onJobResponse(ArrayList<JobSearchResult> jobSearchResults) {
                // getting jobs results
                if (jobSearchResults != null && !jobSearchResults.isEmpty()) {
                    // The list field is replaced by the result object, so later clicks and view
                    // tracking read these results.
                    recommendedJobsList = jobSearchResults;
                    adapterList.clear();
                    adapterList.add(jobSearchResults);
                    // setting adapter after listener updates list with jobSearchResults
                    setRecommendedJobsAdapter();
                } else {
                    // The callback may not run on the UI thread, so view changes are posted with
                    // runOnUiThread.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            findJobsButton.setVisibility(View.VISIBLE);
                            loadingRecommendedJobs.setVisibility(View.GONE);
                            showEmptyRecommendedJobsView();
                        }
                    });
                }
            }

            @Override
            public void onErrorResponse(Object o) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        findJobsButton.setVisibility(View.VISIBLE);
                        loadingRecommendedJobs.setVisibility(View.GONE);
                        showEmptyRecommendedJobsView();
                    }
                });
            }
        });

        // A scroll listener is added on every call to this method. All visible cards are tracked
        // when scrolling stops, and onScrolled with zero deltas, which RecyclerView sends after a
        // layout changes the visible range, tracks cards shown before any scroll.
        recommendedJobsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    handleScroll(linearLayoutManager);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx == 0 && dy == 0)
                    handleScroll(linearLayoutManager);
            }
        });
    }

    /**
     * Tracks each position from the first to the last visible item; with items 0 to 3 visible,
     * jobs 0, 1, 2 and 3 are passed on. Nothing is tracked while no jobs are loaded.
     */
    private void handleScroll(LinearLayoutManager lm) {
        if (!recommendedJobsList.isEmpty()) {
            int firstVisibleItem = lm.findFirstVisibleItemPosition();
            int lastVisibleItem = lm.findLastVisibleItemPosition();
            for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                JobSearchResult job = recommendedJobsList.get(i);
                trackRecommendedJobCardView(job);
            }

        }
    }

    /**
     * Each job is reported once: the viewed flag is set after the first report, so later scrolls
     * over the same card send nothing.
     */
    private void trackRecommendedJobCardView(JobSearchResult job) {
        if (job != null && !job.getViewed()) {
            AnalyticsHelper.trackRecommendedJobCardView(job.getId());
            job.setViewed(true);
        }
    }

    /**
     * Hides the list and the find-jobs and complete-profile buttons, leaving sign-in and register.
     * It runs directly on the caller's thread, which is onResume.
     */
    private void showUserNotLoggedInView() {
        recommendedJobsRecyclerView.setVisibility(View.GONE);
        noJobsLayout.setVisibility(View.VISIBLE);
        signInButton.setVisibility(View.VISIBLE);
        registerTextView.setVisibility(View.VISIBLE);
        findJobsButton.setVisibility(View.GONE);
        completeMyProfileButton.setVisibility(View.GONE);

        noJobsText.setText(mActivity.getString(R.string.log_into_recommended_jobs));
    }

    /**
     * Posted to the UI thread so the network callbacks can call it. It hides the sign-in actions
     * but leaves the find-jobs and complete-profile buttons as the caller set them.
     */
    private void showEmptyRecommendedJobsView() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                recommendedJobsRecyclerView.setVisibility(View.GONE);
                noJobsLayout.setVisibility(View.VISIBLE);
                signInButton.setVisibility(View.GONE);
                registerTextView.setVisibility(View.GONE);

                noJobsText.setText(mActivity.getString(R.string.no_recommended_jobs_available));
            }
        });

    }

    /**
     * Builds the adapter on the UI thread and is skipped when the fragment has no activity. Click
     * positions index recommendedJobsList and open job details with fromRecApplySuccess as the
     * view source.
     */
    private void setRecommendedJobsAdapter() {
        if (mActivity != null) {
            mActivity.runOnUiThread(() -> {
                adapter = new JobsItemAdapter(mActivity,
                        adapterList, new JobsItemAdapter.OnJobItemCLickListener() {
                    @Override
                    public void onJobItemClick(int position) {
                        JobSearchResult recommendedJob = recommendedJobsList.get(position);
                        Intent intent = new Intent(mActivity, JobDetailsActivity.class);
                        intent.putExtra("JobId", recommendedJob.getId());
                        intent.putExtra("ViewSource", "fromRecApplySuccess");
                        startActivity(intent);
                    }
                });

                loadingRecommendedJobs.setVisibility(View.GONE);
                recommendedJobsRecyclerView.setVisibility(View.VISIBLE);
                noJobsLayout.setVisibility(View.GONE);
                recommendedJobsRecyclerView.setAdapter(adapter);
                recommendedJobsRecyclerView.addItemDecoration(new DividerItemDecoration(recommendedJobsRecyclerView.getContext(), DividerItemDecoration.VERTICAL));
            });
        }
    }

    /**
     * Listeners are bound again on each resume, and setOnClickListener replaces the earlier ones.
     * Sign-in and register are blocked when offlineDialog returns true, while find-jobs and
     * complete-profile make no offline check.
     */
    private void setListeners() {
        signInButton.setOnClickListener(view -> {
            if (!Utility.getInstance().offlineDialog(mActivity)) {

                noJobsLayout.setVisibility(View.GONE);
                Intent intent = new Intent(mActivity, LogInActivity.class);
                mActivity.startActivity(intent);
            }
        });

        registerTextView.setOnClickListener(view -> {
            if (!Utility.getInstance().offlineDialog(mActivity)) {
                Intent intent = new Intent(mActivity, RegisterActivity.class);
                mActivity.startActivity(intent);
            }
        });

        findJobsButton.setOnClickListener(view -> {
            startActivity(JobSearchResultsActivity.newIntent(mActivity));
        });

        completeMyProfileButton.setOnClickListener(view -> {
            // Opens the main activity on its profile section.
            Intent intent = new Intent(mActivity, MainDiceActivity.class);
            intent.putExtra("default", DiceConstants.CURRENTSECTION.PROFILE);
            startActivity(intent);
        });
    }
}
