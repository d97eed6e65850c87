/*
 * Shows a signed-in user's recommended jobs in a vertical list, or a panel with sign-in, find-jobs
 * or complete-profile actions when there is nothing to show. onCreateView binds the views,
 * onActivityCreated creates the lists and layout manager, and onResume picks the signed-out panel
 * or showData and then wires the buttons. showData asks DiceIntelliSearchManager whether the
 * profile qualifies, and if so fetches jobs whose callback either builds the adapter or shows the
 * empty panel on the UI thread. A scroll listener reports each visible job card to analytics once,
 * using the viewed flag kept on each JobSearchResult.
 */
package com.telrorix.app.jobs.activities.yourJobs;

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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.activities.LogInActivity;
import com.telrorix.app.jobs.activities.auth.RegisterActivity;
import com.telrorix.app.jobDetails.view.JobDetailsActivity;
import com.telrorix.app.jobSearch.models.JobSearchResult;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.MainDiceActivity;
import com.telrorix.app.jobs.activities.BaseFragment;
import com.telrorix.app.jobs.adapter.JobsItemAdapter;
import com.telrorix.app.jobs.analytics.AnalyticsHelper;
import com.telrorix.app.jobs.listeners.JobResponseListener;
import com.telrorix.app.jobs.network.DiceIntelliSearchManager;
import com.telrorix.app.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;

import java.util.ArrayList;

public class YourRecommendedJobsFragment extends BaseFragment {
    private ConstraintLayout noJobsLayout;
    private Button signInButton;
    private TextView registerTextView;
    private TextView noJobsText;
    private Button completeMyProfileButton;
    private Button findJobsButton;
    private RecyclerView recommendedJobsRecyclerView;
    private ProgressBar loadingRecommendedJobs;
    private JobsItemAdapter adapter;
    /**
     * Backing list handed to JobsItemAdapter; after a successful fetch it holds one element, the
     * fetched job list itself.
     */
    private ArrayList<Object> adapterList;
    /**
     * Jobs from the last successful fetch; click and scroll positions are looked up in it, and an
     * empty list is read by showData as not loaded yet.
     */
    private ArrayList<JobSearchResult> recommendedJobsList;
    /**
     * Shared by the RecyclerView and the scroll listener, which reads the visible positions from
     * it.
     */
    LinearLayoutManager linearLayoutManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_your_recommended_jobs, container, false);
        noJobsLayout = root.findViewById(R.id.noJobsLayout);
        signInButton = root.findViewById(R.id.btn_log_in);
        findJobsButton = root.findViewById(R.id.findJobs);
        completeMyProfileButton = root.findViewById(R.id.completeProfile);
        registerTextView = root.findViewById(R.id.tv_register);
        noJobsText = root.findViewById(R.id.NoJobsText);
        loadingRecommendedJobs = root.findViewById(R.id.loadingRecommendedJobsProgress);
        recommendedJobsRecyclerView = root.findViewById(R.id.recommendedJobsRecyclerView);

        return root;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Stores the host in the activity field, which every later step uses for runOnUiThread,
        // strings and intents.
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the activity field again from getActivity() before the layout manager is built with
        // it.
        activity = getActivity();
        // Starts empty, so handleScroll does nothing and showData fetches until a non-empty result
        // arrives.
        recommendedJobsList = new ArrayList<>();
        adapterList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recommendedJobsRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checked on every resume, so signing in elsewhere and returning switches this screen
        // to the list.
        if (!Utility.getInstance().isUserLoggedIn()){
            showUserNotLoggedInView();
        } else {
            showData();
        }
        // Runs after either branch; setOnClickListener replaces any earlier listener, so repeating
        // this on each resume does not stack handlers.
        setListeners();
    }

    private void showData() {
        boolean isEligibleForJobs = checkIfEligibleForRecommendedJobs();
        if (isEligibleForJobs){
            // Fetches only when nothing is loaded yet: a later resume with an adapter and a
            // non-empty list keeps the current list and makes no request.
            if (adapter == null || recommendedJobsList.isEmpty()){
                loadingRecommendedJobs.setVisibility(View.VISIBLE);
                loadRecommendedJobs();
            }
        } else {
            // An ineligible profile gets the complete-profile action, while an empty fetch result
            // gets find-jobs instead.
            completeMyProfileButton.setVisibility(View.VISIBLE);
            showEmptyRecommendedJobsView();
        }
    }

    private boolean checkIfEligibleForRecommendedJobs() {
        return DiceIntelliSearchManager.getInstance().checkIfProfileEligibleForRecommendedJobs();
    }

    private void loadRecommendedJobs(){
        loadingRecommendedJobs.setVisibility(View.VISIBLE);
        DiceIntelliSearchManager.getInstance().fetchRecommendedJobs(new JobResponseListener() {
            @Override
            public void onJobResponse(ArrayList<JobSearchResult> alJobsList) {
                // A null or empty result is handled like an error, with the find-jobs action and
                // the empty panel.
                if (alJobsList != null && !alJobsList.isEmpty()){
                    recommendedJobsList = alJobsList;
                    adapterList.clear();
                    adapterList.add(alJobsList);
                    setRecommendedJobsAdapter();
                } else {
                    // UI changes in both callbacks go through runOnUiThread, so they work
                    // whichever thread the manager calls back on.
                    activity.runOnUiThread(new Runnable() {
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
            public void onErrorResponse(Object error) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        findJobsButton.setVisibility(View.VISIBLE);
                        loadingRecommendedJobs.setVisibility(View.GONE);
                        showEmptyRecommendedJobsView();
                    }
                });
            }
        });
        // The listener goes on as soon as the request starts; handleScroll checks that the list is
        // non-empty, so early scroll events track nothing.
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
                if (dx == 0 && dy == 0) {
                    // call when the recyclerview first show up
                    handleScroll(linearLayoutManager);
                }
            }
        });
    }

    /**
     * Tracks every position from first to last visible, inclusive; for example, rows 2 to 5 on
     * screen send cards 2, 3, 4 and 5, and each card is reported only the first time.
     */
    private void handleScroll(LinearLayoutManager layoutManager) {
        if (!recommendedJobsList.isEmpty()){
            int i = layoutManager.findFirstVisibleItemPosition();
            int j = layoutManager.findLastVisibleItemPosition();
            while (i <= j){
                trackRecommendedJobCardView(recommendedJobsList.get(i));
                i++;
            }
        }
    }

    private void trackRecommendedJobCardView(JobSearchResult jobSearchResult) {
        // The viewed flag lives on the result object, so a card that scrolls off and back on
        // screen is not reported again.
        if (jobSearchResult != null && !jobSearchResult.getViewed()){
            AnalyticsHelper.trackRecommendedJobCardView(jobSearchResult.getId());
            jobSearchResult.setViewed(true);
        }
    }
    /**
     * Hides both the list and the find-jobs and complete-profile actions, leaving sign-in and
     * register as the only ways forward.
     */
    private void showUserNotLoggedInView() {
        recommendedJobsRecyclerView.setVisibility(View.GONE);
        noJobsLayout.setVisibility(View.VISIBLE);
        signInButton.setVisibility(View.VISIBLE);
        registerTextView.setVisibility(View.VISIBLE);
        findJobsButton.setVisibility(View.GONE);
        completeMyProfileButton.setVisibility(View.GONE);
        noJobsText.setText(activity.getString(R.string.log_into_recommended_jobs));
    }

    private void showEmptyRecommendedJobsView() {
        // Posted to the UI thread because the fetch callbacks call it as well as showData.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                recommendedJobsRecyclerView.setVisibility(View.GONE);
                noJobsLayout.setVisibility(View.VISIBLE);
                signInButton.setVisibility(View.GONE);
                registerTextView.setVisibility(View.GONE);
                noJobsText.setText(activity.getString(R.string.no_recommended_jobs_available));
            }
        });
    }


    /**
     * The null check skips building the adapter when the activity field is unset.
     */
    private void setRecommendedJobsAdapter() {
        if (activity != null){
            activity.runOnUiThread(() -> {
                adapter = new JobsItemAdapter(activity, adapterList, new JobsItemAdapter.OnJobItemCLickListener() {
                    @Override
                    public void onJobItemClick(int position) {
                        // The clicked adapter position is used as an index into
                        // recommendedJobsList, and that job's id goes into the jobId extra.
                        JobSearchResult result = recommendedJobsList.get(position);
                        Intent jobDetailsIntent = new Intent(activity, JobDetailsActivity.class);
                        jobDetailsIntent.putExtra("jobId", result.getId());
                        jobDetailsIntent.putExtra("ViewSource", "fromRecApplySuccess");
                        startActivity(jobDetailsIntent);
                    }
                });
                // Hides the spinner and the empty panel and shows the list in the same UI-thread
                // step that attaches the adapter.
                loadingRecommendedJobs.setVisibility(View.GONE);
                recommendedJobsRecyclerView.setVisibility(View.VISIBLE);
                noJobsLayout.setVisibility(View.GONE);
                recommendedJobsRecyclerView.setAdapter(adapter);
                recommendedJobsRecyclerView.addItemDecoration(new DividerItemDecoration(recommendedJobsRecyclerView.getContext(),
                        DividerItemDecoration.VERTICAL));
            });
        }

    }

    private void setListeners(){
        signInButton.setOnClickListener(view -> {
            // Each auth action starts only when offlineDialog returns false.
            if (!Utility.getInstance().offlineDialog(activity)){
                noJobsLayout.setVisibility(View.GONE);
                activity.startActivity(new Intent(activity, LogInActivity.class));
            }
        });
        registerTextView.setOnClickListener(view -> {
            if (!Utility.getInstance().offlineDialog(activity)){
                activity.startActivity(new Intent(activity, RegisterActivity.class));
            }
        });
        findJobsButton.setOnClickListener(view -> {
            Intent intent = new Intent(activity, MainDiceActivity.class);
            // Both main-screen actions open MainDiceActivity, and the "default" extra picks the
            // section it shows: job search here, profile below.
            intent.putExtra("default", DiceConstants.CURRENTSECTION.JOB_SEARCH);
            startActivity(intent);
        });
        completeMyProfileButton.setOnClickListener(view -> {
            Intent intent = new Intent(activity, MainDiceActivity.class);
            intent.putExtra("default", DiceConstants.CURRENTSECTION.PROFILE);
            startActivity(intent);
        });
    }
}
