/*
 * Shows the dashboard feed. A logged-in user sees a RecyclerView of cards for profile
 * completeness, recommended jobs and tech news; a logged-out user sees a panel with register and
 * sign-in buttons. Each card is a DashBoardFeedEntity in mDashBoardFeedArray, tagged with an index
 * constant that names the card and also sets its place, since notifyDashboardFeedAdapter sorts by
 * it. addCompleteView drives the refreshes: it updates or removes the profile card, fetches tech
 * news, makes sure a jobs card exists and loads jobs. It runs when the view is created, on resume
 * after a login, on onSuccess and on result 396. Updates change a card in place when its index
 * exists; otherwise they append a card and re-sort.
 */
package com.telrorix.app.jobs.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.analytics.AnalyticsHelper;
import com.melraro.jobs.search.models.JobSearchResult;
import com.telrorix.app.candidateProfile.models.Candidate;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.auth.RegisterActivity;
import com.telrorix.app.jobs.adapter.DashBoardFeedAdapter;
import com.telrorix.app.jobs.adapter.DashBoardHomeFeedAdapter;
import com.telrorix.app.jobs.custom.CustomLinearLayoutManager;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.entity.DashBoardFeedEntity;
import com.telrorix.app.jobs.entity.InsightEntity;
import com.telrorix.app.jobs.listeners.DashboardMarketCallListener;
import com.telrorix.app.jobs.listeners.InsightsListener;
import com.telrorix.app.jobs.listeners.JobResponseListener;
import com.telrorix.app.jobs.network.DiceDashBoardManager;
import com.telrorix.app.jobs.network.DiceIntelliSearchManager;
import com.telrorix.app.jobs.util.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class DashBoardFeedFragment extends BaseFragment implements DashboardMarketCallListener {

    private Activity mActivity;
    private View mParentView;
    private RecyclerView mRecyclerView;
    /**
     * The same list object is handed to each adapter built in refreshView, so changes made here
     * show up after the adapter is notified.
     */
    ArrayList<DashBoardFeedEntity> mDashBoardFeedArray;
    private DashBoardHomeFeedAdapter mDashBoardHomeFeedAdapter;
    private Button registerButton;
    private TextView signInButton;
    private View loggedOutView;
    private ImageView loggedOutIcon;
    private TextView loggedOutViewTitle, loggedOutViewSubTitle;
    /**
     * Card indexes 0, 1 and 3 are both the key that checkIfItemExists looks for and the sort key
     * for card order.
     */
    int PROFILE_COMPLETENESS_CARD_INDEX = 0;
    private int RECOMMENDED_JOBS_CARD_INDEX = 1;
    private int TECH_NEWS_CARD_INDEX = 3;
    /**
     * Recommended jobs cached by this fragment; once it is not empty, getRecommendedJobs returns
     * at once and does not fetch again.
     */
    private ArrayList<JobSearchResult> jobsList;

    public static DashBoardFeedFragment newInstance() {
        return new DashBoardFeedFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(mActivity);
        this.mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up on mParentView right after this, so setDefaultBehaviour must run
        // only once it is set.
        mParentView = inflater.inflate(R.layout.fragment_dashboard_feed, null);
        setDefaultBehaviour();
        return mParentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    private void setDefaultBehaviour() {
        mDashBoardFeedArray = new ArrayList<>();
        jobsList = new ArrayList<>();
        registerButton = (Button) mParentView.findViewById(R.id.register_button_feed);
        signInButton = (TextView) mParentView.findViewById(R.id.signInButton);
        loggedOutView = mParentView.findViewById(R.id.logged_out_view);
        loggedOutIcon = (ImageView) mParentView.findViewById(R.id.dashboard_icon);
        loggedOutViewTitle = (TextView) mParentView.findViewById(R.id.logged_out_view_title);
        loggedOutViewSubTitle = (TextView) mParentView.findViewById(R.id.logged_out_view_sub_title);
        mRecyclerView = (RecyclerView) mParentView.findViewById(R.id.recycler_dashboard);
        final CustomLinearLayoutManager mLayoutManager = new CustomLinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Chooses between the logged-out panel and the card feed; refreshView also creates the
        // adapter that later updates notify.
        if (!Utility.getInstance().isUserLoggedIn(mActivity)) {
            setDashboardLoggedOutView();
        } else {
            loggedOutView.setVisibility(View.GONE);
            refreshView();
        }
        // Runs in both branches; when logged out it only removes cards, which does nothing on the
        // still-empty list.
        addCompleteView(true);

        registerButton.setOnClickListener(v -> navigateToRegisterView());
        signInButton.setOnClickListener(v -> navigateToSignInView());
    }

    private void navigateToRegisterView() {
        Intent registerIntent = new Intent(mActivity, RegisterActivity.class);
        startActivity(registerIntent);
    }

    private void navigateToSignInView() {
        Intent singInIntent = new Intent(mActivity, LogInActivity.class);
        startActivity(singInIntent);
    }

    private void initializeData() {

        // Seeds placeholders only into an empty list, so when refreshView runs again on resume the
        // existing cards are kept.
        if (mDashBoardFeedArray != null && mDashBoardFeedArray.size() == 0) {

            if (Utility.getInstance().isUserLoggedIn(mActivity)) {
                // Placeholders hold a null object until updateDashboardEntity fills them with
                // loaded data.
                insertNewDashboardEntity(PROFILE_COMPLETENESS_CARD_INDEX, null);
                insertNewDashboardEntity(RECOMMENDED_JOBS_CARD_INDEX, null);
                insertNewDashboardEntity(TECH_NEWS_CARD_INDEX, null);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request 396 refreshes the cards, but only while the network is connected.
            if (requestCode == 396) {
                if (Utility.getInstance().isNetworkConnected(mActivity)) {
                    addCompleteView(true);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Finishes any offline screen registered with the app when this fragment comes back.
        if(DiceApp.getInstance().getOfflineActivity() != null) {
            DiceApp.getInstance().getOfflineActivity().finish();
            DiceApp.getInstance().setOfflineActivity(null);
        }
        if (Utility.getInstance().isUserLoggedIn(mActivity)){
            // The logged-out panel still showing while the user is now logged in means a login
            // happened since the view was built, so the feed is switched on and reloaded.
            if((loggedOutView.getVisibility()) == View.VISIBLE) {
                refreshView();
                addCompleteView(true);
            }
        }
    }

    private void setDashboardLoggedOutView() {
        loggedOutIcon.setImageResource(R.drawable.ic_dice_logo);
        loggedOutViewTitle.setText(getString(R.string.your_next_tech_job_here));
        loggedOutViewSubTitle.setVisibility(View.VISIBLE);
        loggedOutViewSubTitle.setText(getString(R.string.join_dice));
        loggedOutView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    private void refreshView() {

        loggedOutView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        initializeData();
        // A new adapter is built each time, but it shares the same entity list.
        mDashBoardHomeFeedAdapter = new DashBoardFeedAdapter(mActivity, this);
        mDashBoardHomeFeedAdapter.setData(mDashBoardFeedArray);
        mRecyclerView.setAdapter(mDashBoardHomeFeedAdapter);

    }

    /*
     * Sorting data by index
     * */

    private void sort() {
        Collections.sort(mDashBoardFeedArray, new Comparator<DashBoardFeedEntity>() {
            @Override
            public int compare(DashBoardFeedEntity o1, DashBoardFeedEntity o2) {
                // Orders cards by their index, so a list holding 3, 0, 1 becomes 0, 1, 3.
                return Integer.compare(o1.getIndex(), o2.getIndex());
            }
        });
    }

    /*
     * Sorting data by index : end
     * */


    /*
     * Recommended Jobs: start
     * */

    private void getRecommendedJobs() {
        if (!jobsList.isEmpty()) {
            return;
        }

        // An ineligible profile passes an empty list, which clears an existing jobs card's data or
        // adds nothing when there is no jobs card.
        if (!DiceIntelliSearchManager.getInstance().checkIfProfileEligibleForRecommendedJobs(mActivity)) {
            setRecommendedJobsAdapater(new ArrayList<>());
            return;
        }

        // The app-wide cache is used before any network fetch.
        if (DiceApp.getInstance().getRecommendedJobsList() != null && !DiceApp.getInstance().getRecommendedJobsList().isEmpty()) {
            jobsList = DiceApp.getInstance().getRecommendedJobsList();
        }

        if (jobsList != null && !jobsList.isEmpty()) {
            setRecommendedJobsAdapater(jobsList);
        } else {
            DiceIntelliSearchManager.getInstance().fetchRecommendedJobs(new JobResponseListener() {
                // Kept in the listener, so the error callback passes an empty list.
                final ArrayList<JobSearchResult> results = new ArrayList<>();

                @Override
                public void onJobResponse(ArrayList<JobSearchResult> jobSearchResults) {
                    if (jobSearchResults != null) {
                        int length = jobSearchResults.size();
                        // Keeps at most the first five jobs: 8 results give 5 and 3 results give
                        // 3, and each kept job is tracked as viewed.
                        for (int i = 0; i < 5 && i < length; i++) {
                            JobSearchResult jobSearchResult = jobSearchResults.get(i);
                            results.add(i, jobSearchResult);

                            AnalyticsHelper.trackRecommendedJobCardView(jobSearchResult.getId());
                        }
                        jobsList = results;

                        // Caches the trimmed list app-wide so other dashboard loads can skip the
                        // fetch.
                        DiceApp.getInstance().setRecommendedJobsList(results);
                    }
                    setRecommendedJobsAdapater(results);
                }

                @Override
                public void onErrorResponse(Object object) {
                    setRecommendedJobsAdapater(results);
                }
            });
        }
    }

    private void setRecommendedJobsAdapater(ArrayList<JobSearchResult> results) {
        // Posted to the UI thread because it changes the list and the adapter.
        mActivity.runOnUiThread(() -> {
            // An existing jobs card, such as the null placeholder, gets the results in place; a
            // new card is added only for a non-empty list.
            if (!updateDashboardEntity(RECOMMENDED_JOBS_CARD_INDEX, results)) {
                if (results.isEmpty()) {
                    return;
                }
                insertNewDashboardEntity(RECOMMENDED_JOBS_CARD_INDEX, results);
                notifyDashboardFeedAdapter();
            }
        });
    }

    /*
     * Recommended Jobs: end
     * */


    /*
     * Tech News Related - Start
     * */

    private void techNews() {
        DiceDashBoardManager.getInstance().fetchInsightsData(mActivity, new InsightsListener() {
            @Override
            public void onSuccess(InsightEntity insightEntity) {
                // An insight with no title counts as no news, and its card is removed.
                if (insightEntity != null && !(insightEntity.getTitle() == null)) {
                    if (!updateDashboardEntity(TECH_NEWS_CARD_INDEX, insightEntity)) {
                        insertNewDashboardEntity(TECH_NEWS_CARD_INDEX, insightEntity);
                        notifyDashboardFeedAdapter();
                    }
                } else {
                    removeDashboardEntity(TECH_NEWS_CARD_INDEX);
                }
            }

            @Override
            public void onError() {
                removeDashboardEntity(TECH_NEWS_CARD_INDEX);
            }
        });
    }

    /*
     * Tech News Related - end
     * */

    @Override
    public void onSuccess() {
        // DashboardMarketCallListener success reruns the whole refresh, tech news included.
        addCompleteView(true);
    }

    public void addCompleteView(boolean isNewInsightsCallersListener) {

        if (Utility.getInstance().isUserLoggedIn(mActivity)) {

            Candidate candidate = DiceApp.getInstance().getCandidateProfile();
            if (null != candidate) {
                // A profile at 100 percent complete drops its card; otherwise the card is updated
                // or added.
                if (candidate.getCompletion().getCompletionPercent() == 100) {
                    removeDashboardEntity(PROFILE_COMPLETENESS_CARD_INDEX);
                } else if (!updateDashboardEntity(PROFILE_COMPLETENESS_CARD_INDEX, candidate.getCompletion())) {
                    insertNewDashboardEntity(PROFILE_COMPLETENESS_CARD_INDEX, candidate.getCompletion());
                    notifyDashboardFeedAdapter();
                }
            }

            // The flag only decides whether tech news is fetched; every call shown passes true.
            if (isNewInsightsCallersListener) {
                techNews();
            }

            // Adds a jobs placeholder when that card is missing, so its slot exists before
            // getRecommendedJobs fills it.
            if (checkIfItemExists(RECOMMENDED_JOBS_CARD_INDEX) == -1) {
                insertNewDashboardEntity(RECOMMENDED_JOBS_CARD_INDEX, null);
                notifyDashboardFeedAdapter();
            }

            getRecommendedJobs();

        } else {
            // On logout all three cards are removed, each with its own adapter notification.
            removeDashboardEntity(TECH_NEWS_CARD_INDEX);
            removeDashboardEntity(RECOMMENDED_JOBS_CARD_INDEX);
            removeDashboardEntity(PROFILE_COMPLETENESS_CARD_INDEX);
        }
    }

    /**
     * Returns the position in the list, not the card index: for cards 0, 1, 3, looking up 3
     * returns 2, and a missing card returns -1.
     */
    private int checkIfItemExists(int index) {
        for (int i = 0; i < mDashBoardFeedArray.size(); i++) {
            if (mDashBoardFeedArray.get(i).getIndex() == index) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns false when no card has this index, so callers then insert one. The new object is
     * also sent as the change payload for that row.
     */
    private boolean updateDashboardEntity(int index, Object obj) {
        int i = checkIfItemExists(index);
        if (i != -1) {
            try {
                mDashBoardFeedArray.get(i).setObject(obj);
                mDashBoardHomeFeedAdapter.notifyItemChanged(i, obj);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    /**
     * Appends without sorting or notifying; callers that need the change shown call
     * notifyDashboardFeedAdapter, while initializeData relies on refreshView setting the adapter
     * afterwards.
     */
    private void insertNewDashboardEntity(int index, Object obj) {
        DashBoardFeedEntity dashBoardFeedEntity = new DashBoardFeedEntity();
        dashBoardFeedEntity.setIndex(index);
        dashBoardFeedEntity.setObject(obj);
        mDashBoardFeedArray.add(dashBoardFeedEntity);
    }

    private void notifyDashboardFeedAdapter() {
        try {
            // Sorting before the full refresh makes the adapter's positions follow index order.
            sort();
            mDashBoardHomeFeedAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeDashboardEntity(int index) {
        if (mDashBoardFeedArray != null && !mDashBoardFeedArray.isEmpty()) {
            try {
                for (int i = 0; i < mDashBoardFeedArray.size(); i++) {
                    // Removes only the first card with this index and stops, so the loop never
                    // reads past the shifted list.
                    if (mDashBoardFeedArray.get(i).getIndex() == index) {
                        mDashBoardFeedArray.remove(i);
                        mDashBoardHomeFeedAdapter.notifyItemRemoved(i);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
