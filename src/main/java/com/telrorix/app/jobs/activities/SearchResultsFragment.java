/*
 * Shows a paged list of job search results in a RecyclerView, fetching pages through
 * DiceJobResponseManager and appending each new page when the user scrolls to the end. Paging
 * state lives in mPage (the next page), mTotalPageCount (read from the first job of each response)
 * and the static sLoading flag, which blocks touches and further requests while a request is in
 * flight. Results can also arrive ready-made, either from fragment arguments or from the search
 * and filter screens through onActivityResult, and paging then continues from page 2. Opening a
 * job removes that job's page so that notifyDataFromDetail can refetch it and put it back at the
 * same offset. Authentication failures lead first to a token refresh and a retry, and after that
 * to a logout and the login screen; saving a job follows the same pattern and goes through a login
 * round-trip when the user is logged out.
 */
package com.telrorix.app.jobs.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.adapter.SearchResultAdapter;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.custom.RateDatApp;
import com.telrorix.app.jobs.entity.Job;
import com.telrorix.app.jobs.helpers.AnalyticsHelper;
import com.telrorix.app.jobs.listeners.JSONObjectResponseListener;
import com.telrorix.app.jobs.listeners.JobResponseListener;
import com.telrorix.app.jobs.listeners.TokenResponseListener;
import com.telrorix.app.jobs.network.DiceAuthManager;
import com.telrorix.app.jobs.network.DiceJobResponseManager;
import com.telrorix.app.jobs.network.DiceSaveJobManager;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.DiceHelperFunctions;
import com.telrorix.app.jobs.util.Utility;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A Fragment which displays the job search results.
 */
public class SearchResultsFragment extends BaseFragment implements RecyclerView.OnItemTouchListener, View.OnClickListener {

    /**
     * Static flag that is true from loadData until a response or an error is handled. While it is
     * true, the list's touch listener consumes touches and the scroll listener starts no new page
     * request. Because it is static, every instance of this fragment shares it.
     */
    public static boolean sLoading;
    /**
     * Number of pages in the current search, taken from getPageCount() of the first job in each
     * response. fetchJobData sends nothing once the page to fetch exceeds it. It starts at 1, so a
     * request for page 1 passes that check.
     */
    private int mTotalPageCount = 1;
    private RecyclerView mJobRecyclerView;
    private SharedPreferences mUserPrefs;
    private RelativeLayout mFiltersRelative;
    private View mProgressView = null;
    private TextView mTitleText;
    private ProgressBar mJobsProgressBar;
    private ProgressBar mSaveJobProgressBar;
    private ImageView mStarImage;
    /**
     * mJob, mStarImage, mSaveJobProgressBar and mTitleText keep the values from the last saveJob
     * call, and goToJobDescription also sets mJob. The no-argument saveJob uses them to repeat a
     * save after a login or a token refresh.
     */
    private Job mJob;
    /**
     * True from the moment a job is opened until notifyDataFromDetail runs. While it is true,
     * scroll events caused by removing that job's page do not start a page request.
     */
    private boolean mSkipScroll = false;
    private ArrayList<Job> mJobsArrayList;
    /**
     * The "SearchFileMain" preferences. The distance filter read from them is sent to analytics
     * with each page request.
     */
    private SharedPreferences prefs;

    private LinearLayoutManager mLayoutManager;

    private View error_layout;
    private TextView tv_error, tv_reset;

    /**
     * Gate for createDialog, which acts only while this is true and then clears it, so repeated
     * calls show a single offline screen. Success, error handling and the offline branch of
     * loadData set it to true again.
     */
    private boolean dialogShown = true;

    private View mFooterView = null;

    /**
     * mPage is the next page to request in normal paging. mTotalItemCount and mVisibleItemCount
     * are refreshed on each scroll event for the end-of-list check.
     */
    private int mPage, mTotalItemCount, mVisibleItemCount;
    /**
     * Location sent with each job request. It is read from the host activity's intent extras when
     * they are present and otherwise stays 0.
     */
    private double mLatitude, mLongitude;

    private TextView mFiltersText, mFilterCounterText;

    /**
     * True after results arrive from the search screen, which stops onResume from scrolling the
     * new list to the old saved position. Results from the filter screen set it back to false.
     */
    private boolean mFromSearch = false;
    /**
     * Set when a save first needs a login. The login result under request code 1 repeats the save
     * only while this is still true.
     */
    private boolean mLoggingInToSaveJobs;

    /**
     * Adapter position of the job last opened. The list scrolls back to it after that job's page
     * has been reloaded.
     */
    private int mPositionClicked = -1;

    private View rootView;

    /**
     * Sent to the job screen and to the save analytics as the view source. When it is null or
     * empty, a fixed search label is used instead.
     */
    private String viewSource;

    private RelativeLayout mNoJobsRelative;
    /**
     * List index at which the reloaded page is put back, computed as (page - 1) * 30 in
     * goToJobDescription.
     */
    private int mItemCountInsertedPosition = 0;

    /**
     * The page removed when a job was opened, or -1. While it is set, fetchJobData requests this
     * page instead of mPage, and onSuccessDataObtained inserts it at mItemCountInsertedPosition
     * without advancing mPage.
     */
    private int mPageJobDetail = -1;
    private int mPastVisibleItems = 0;
    /**
     * First completely visible position, saved in onPause and restored in onResume.
     */
    private int mLastFirstVisiblePosition = 0;
    /**
     * Map zoom level kept in the app object between views. 11.8 is used until a nonzero stored
     * level is found.
     */
    private float mZoomLevel = 11.8f;
    /**
     * True until the first authentication failure has triggered a token refresh. After that,
     * authentication failures in both fetching and saving go straight to the login screen, because
     * nothing in this class sets it back to true.
     */
    private boolean mApiCalled = true;
    /**
     * Scroll paging runs only while this is true. It is cleared when argument results already
     * cover the last page, and set again by new search or filter results.
     */
    private boolean mPaginationCalled = true;
    /**
     * The last value passed to setUserVisibleHint. setFilterUi shows the filter button only while
     * it is true.
     */
    private boolean mVisibleBoolean = false;
    private SearchResultAdapter mSearchResultAdapter;

    public void setViewSource(String source) {
        viewSource = source;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the instance across configuration changes so the paging fields survive, while
        // onCreateView still rebuilds the views each time.
        setRetainInstance(true);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.activity_jobs,
                container, false);

        DiceApp.getInstance().setAppInBackground(false);
        // Each view creation starts from a new empty list and a new adapter bound to it.
        // onActivityCreated then fills them from the arguments or from the network.
        mJobsArrayList = new ArrayList<Job>();
        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Resets the host toolbar to fully opaque when it exists.
        if (((MainDiceActivity) mActivity).mToolbar != null)
            ((MainDiceActivity) mActivity).mToolbar.setAlpha(1.0f);
        mLayoutManager.scrollToPosition(0);
        tv_error = (TextView) rootView.findViewById(R.id.tv_no_jobs_error);
        tv_reset = (TextView) rootView.findViewById(R.id.tv_reset_filter);
        error_layout = rootView.findViewById(R.id.layout_error);
        mJobRecyclerView = (RecyclerView) rootView.findViewById(R.id.JobView);
        mJobRecyclerView.addOnItemTouchListener(this);
        mJobRecyclerView.setLayoutManager(mLayoutManager);
        mFooterView = rootView.findViewById(R.id.include_footer);
        mSearchResultAdapter = new SearchResultAdapter(this, mJobsArrayList);
        mJobRecyclerView.setAdapter(mSearchResultAdapter);

        ((MainDiceActivity) mActivity).mTitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSearchScreen();
            }
        });

        ((MainDiceActivity) mActivity).mLocationHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSearchScreen();
            }
        });

        ((MainDiceActivity) mActivity).mSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSearchScreen();
            }
        });

        ((MainDiceActivity) mActivity).mFilterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter screen opens only while the fragment is attached and offlineDialog
                // returns false. Its result comes back under request code 100.
                if (mActivity != null && isAdded()) {
                    if (!Utility.getInstance().offlineDialog(mActivity)) {
                        callSearchFilter();
                    }
                }
            }
        });

        ((MainDiceActivity) mActivity).mFilterTempView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity != null && isAdded()) {
                    if (!Utility.getInstance().offlineDialog(mActivity)) {
                        callSearchFilter();
                    }
                }
            }
        });

        // A stored zoom level of 0.0 counts as unset, so the 11.8 default is kept.
        if (DiceApp.getInstance().getZoomLevel() != 0.0)
            mZoomLevel = DiceApp.getInstance().getZoomLevel();
        return rootView;
    }

    /**
     * The result of this screen is handled in onActivityResult under request code 100.
     */
    private void callSearchFilter() {
        Intent intent_filter = new Intent(mActivity, SearchFilter.class);
        startActivityForResult(intent_filter, 100);
    }

    private void startSearchScreen() {
        // The isAdded check matters because a fragment can start an activity for a result only
        // while it is attached.
        if (mActivity != null && isAdded()) {
            Intent intent_search_activity = new Intent(mActivity, SearchActivity.class);
            startActivityForResult(intent_search_activity, 102);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mUserPrefs = mActivity.getSharedPreferences("UserFile",
                Context.MODE_PRIVATE);
        prefs = mActivity.getSharedPreferences("SearchFileMain", Context.MODE_PRIVATE);

        // A missing distance filter is stored once as "30", so later reads of that key find a
        // value.
        if (!prefs.contains(DiceConstants.FILTER_BY_DISTANCE))
            prefs.edit().putString(DiceConstants.FILTER_BY_DISTANCE, "30").apply();

        mNoJobsRelative = (RelativeLayout) rootView.findViewById(R.id.NoJobsLayout);
        mNoJobsRelative.setVisibility(View.GONE);
        mFiltersRelative = (RelativeLayout) rootView.findViewById(R.id.rl_filters);
        mFilterCounterText = ((MainDiceActivity) mActivity).mFilterCountText;
        mFiltersRelative.setOnClickListener(this);
        // This progress bar is looked up in the activity's layout, not in rootView.
        mJobsProgressBar = (ProgressBar) mActivity.findViewById(R.id.JobsProgressBar);
        mFiltersText = (TextView) rootView.findViewById(R.id.tv_filters);

        mLoggingInToSaveJobs = false;
        // Paging restarts at page 1 here, and argument results then overwrite it with their own
        // page.
        mPage = 1;

        AnalyticsHelper.trackScreenView(mActivity, DiceConstants.JOB_FEED_VIEW);
        setFilterUi();

        rootView.findViewById(R.id.rl_jobs).setVisibility(View.VISIBLE);

        try {
            // Latitude and longitude are read only when the latitude extra is present, and a
            // missing longitude reads as 0. The handlers for requests 100 and 102 set the
            // activity's intent to null, so a later pass keeps the current values.
            Intent intent = mActivity.getIntent();
            if(intent != null && intent.getExtras() != null
                    && mActivity.getIntent().getExtras().containsKey(DiceConstants.LATITUDE)) {
                mLatitude = mActivity.getIntent().getExtras().getDouble(DiceConstants.LATITUDE);
                mLongitude = mActivity.getIntent().getExtras().getDouble(DiceConstants.LONGITUDE);
            }
        } catch (NullPointerException e) {
            Utility.getInstance().runWarnLog(DiceConstants.NULL_POINTER_EXCEPTION, e.toString());
            Log.getStackTraceString(e);
        }

        // Results passed in the arguments are shown without a network fetch, and only once: the
        // retained fragment keeps its arguments, so a rotation would bring them back over a newer
        // search. The "page" and "pageCount" arguments must come with the list, or paging starts
        // from 0.
        if (getArguments() != null && getArguments().getSerializable(DiceConstants.JOB_SEARCH) != null) {
            // Copies the passed list into a new ArrayList, which becomes the list that the adapter
            // shows and that later pages are appended to.
            mJobsArrayList = new ArrayList<Job>((ArrayList<Job>)
                    getArguments().getSerializable(DiceConstants.JOB_SEARCH));
            getArguments().remove(DiceConstants.JOB_SEARCH);
            sLoading = false;
            setFilterUi();
            mPage = getArguments().getInt("page");
            mTotalPageCount = getArguments().getInt("pageCount");
            // An empty list shows the no-jobs layout and leaves mPaginationCalled unchanged.
            if (mJobsArrayList.size() == 0) {
                setErrorLayout();
            } else {
                // For example, page 3 with a pageCount of 2 means every page is already shown, so
                // pagination is turned off and scrolling to the end requests nothing.
                if (mPage > mTotalPageCount) {
                    mPaginationCalled = false;
                }
                mSearchResultAdapter.setData(mJobsArrayList);
            }
        } else if (!Utility.getInstance().offlineDialog(mActivity)) {
            // Without argument results, page 1 is fetched from the network, unless offlineDialog
            // reports that the device is offline.
            loadData();
            mJobsProgressBar.setVisibility(View.VISIBLE);
        }

        mJobRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming touches while sLoading is true stops the user from scrolling or
                // tapping rows until the current request has been handled.
                if (sLoading) {
                    return true;
                } else {
                    return false;
                }
            }
        });

        mJobRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // These counts are recomputed from the layout manager on each scroll event.
                mVisibleItemCount = mLayoutManager.getChildCount();
                mTotalItemCount = mLayoutManager.getItemCount();
                mPastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();

                // The next page is requested only while pages remain, pagination is on and no job
                // is being opened. Otherwise the loading footer is hidden.
                if (mPage <= mTotalPageCount && mPaginationCalled && !mSkipScroll) {// Next Page
                    if (Utility.getInstance().isNetworkConnected(mActivity)) {
                        if (!sLoading) {
                            // The end of the list is reached when the visible count plus the first
                            // visible position reaches the item count. For example, 30 items with
                            // 6 visible starting at position 24 gives 30 >= 30, so page mPage is
                            // requested.
                            if ((mVisibleItemCount + mPastVisibleItems) >= mTotalItemCount) {
                                if (mSearchResultAdapter == null)
                                    return;
                                // Nothing is requested for an empty adapter, so the first page
                                // never comes from this listener.
                                if (mSearchResultAdapter.getItemCount() == 0)
                                    return;

                                // Set before loadData so that scroll events during the request are
                                // ignored.
                                sLoading = true;
                                AnalyticsHelper.trackSearch(mActivity,
                                        DiceConstants.NOT_FROM_RECENT_SEARCHES_LABEL_TWO,
                                        prefs.getString(DiceConstants.FILTER_BY_DISTANCE,
                                                "30"), null);
                                mFooterView.setVisibility(View.VISIBLE);
                                loadData();
                            }
                        }
                    } else {
                        // When offline, createDialog may open the offline screen, and its result
                        // under request code 111 reloads the data.
                        createDialog();
                    }
                } else {
                    mFooterView.setVisibility(View.GONE);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Configuration variables are loaded when the application object reports them as not set.
        if (!((DiceApp) mActivity.getApplication()).isSetConfigVariable()) {
            DiceHelperFunctions.getInstance().setConfigVariable(mActivity);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stores the zoom level and the first completely visible position so they can be restored
        // when the view returns.
        DiceApp.getInstance().setZoomLevel(mZoomLevel);
        mLastFirstVisiblePosition = ((LinearLayoutManager) mJobRecyclerView.getLayoutManager())
                .findFirstCompletelyVisibleItemPosition();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mVisibleBoolean = isVisibleToUser;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainDiceActivity) mActivity).mFilterView.setVisibility(View.VISIBLE);
        ((MainDiceActivity) mActivity).mLocationHeader.setVisibility(View.VISIBLE);
        ((MainDiceActivity) mActivity).mSearchView.setVisibility(View.VISIBLE);
        ((MainDiceActivity) mActivity).mEditText.setVisibility(View.GONE);
        if (getActivity() != null)
            ((MainDiceActivity) getActivity()).setSolidToolbar();
        // Restores the saved position unless the list has just been replaced by a result from the
        // search screen.
        if (mJobRecyclerView != null && !mFromSearch)
            mJobRecyclerView.getLayoutManager().scrollToPosition(mLastFirstVisiblePosition);
        ((MainDiceActivity) mActivity).setNavMenuSelected(2);
        if (!Utility.getInstance().isUserLoggedIn(mActivity) && mProgressView != null)
            mProgressView.setVisibility(View.GONE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes earlier items before inflating this fragment's menu, so the items are not
        // duplicated.
        menu.clear();
        mActivity.getMenuInflater().inflate(R.menu.main, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Reloads after returning from a job. fetchJobData requests mPageJobDetail when
     * goToJobDescription removed a page, and mPage otherwise.
     */
    public void notifyDataFromDetail() {
        mSkipScroll = false;
        if (!Utility.getInstance().offlineDialog(mActivity)) {
            loadData();
            // the progress bar is only shown when the first page is reloaded
            mJobsProgressBar.setVisibility(mPageJobDetail == 1 ? View.VISIBLE : View.GONE);
        }

        if (mJobsArrayList != null && mJobsArrayList.size() == 0) {
            mJobRecyclerView.setVisibility(View.VISIBLE);
            mNoJobsRelative.setVisibility(View.GONE);
            // When the removal left the list empty, mPage is lowered by one. onSuccessDataObtained
            // then takes the mPage <= 1 branch, replaces the list and raises mPage again. For
            // example, one page of 30 is shown with mPage 2 and the opened job cleared all rows:
            // mPage becomes 1, and the response sets the list and returns mPage to 2.
            mPage--;
        } else {
            setList();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 1 is a login for a pending save, 102 the search screen, 100 the filter
        // screen and 111 the offline screen.
        switch (requestCode) {
            case 1://means user was logging in to save job
                // Repeats the save with the job and views stored before the login, but only if the
                // login succeeded and a save is still pending.
                if (resultCode == Activity.RESULT_OK && mLoggingInToSaveJobs) {
                    try {
                        saveJob(mJob, mStarImage, mSaveJobProgressBar, mTitleText);
                        mLoggingInToSaveJobs = false;
                    } catch (UnsupportedEncodingException e) {
                        Utility.getInstance().runWarnLog(DiceConstants.UNSUPPORTED_ENCODING_EXCEPTION, e.toString());
                        Log.getStackTraceString(e);
                    }
                }
                break;
            case 102:
                if (resultCode == Activity.RESULT_OK) {
                    if (mJobsArrayList != null)
                        mJobsArrayList.clear();
                    else
                        mJobsArrayList   = new ArrayList<Job>();
                    // The adapter is told about the cleared list right away, so it stops showing
                    // the old rows before the new list arrives.
                    mSearchResultAdapter.notifyDataSetChanged();
                    // Counts the search and may show the rating prompt. The prompt is skipped once
                    // the user has rated, when checkForSingleSession returns true, or when the
                    // "crashed" flag in the user preferences is set.
                    RateDatApp.getInstance().incrementNumOfSearches(mActivity);
                    if (!RateDatApp.getInstance().getUserHasRated() &&
                            !RateDatApp.getInstance().checkForSingleSession(mActivity)) {
                        SharedPreferences prefs = mActivity.getSharedPreferences("UserFile",
                                Context.MODE_PRIVATE);
                        if (!prefs.getBoolean("crashed", false))
                            RateDatApp.getInstance().checkIfUserRatedApp(mActivity, mActivity, DiceConstants.SEARCH);
                    }
                    // Paging restarts for the new results.
                    mPage = 1;
                    mPaginationCalled = true;
                    // Stops onResume from scrolling the new list to the old saved position.
                    mFromSearch = true;
                    mFilterCounterText.setVisibility(View.GONE);
                    sLoading = false;
                    mJobsProgressBar.setVisibility(View.GONE);
                    // The returned list replaces the field. When it is null or empty, mPage stays
                    // 1 and the adapter keeps showing the cleared list.
                    mJobsArrayList = (ArrayList<Job>) data.getSerializableExtra(DiceConstants.JOB_SEARCH);
                    if(mJobsArrayList != null && mJobsArrayList.size() > 0) {
                        // The returned results are the first page, so paging continues from page 2.
                        mPage = 2;
                        // The page count is read from the first job. When that job is null, the
                        // previous count is kept.
                        if (mJobsArrayList.get(0) != null)
                            mTotalPageCount = mJobsArrayList.get(0).getPageCount();
                        mSearchResultAdapter.setData(mJobsArrayList);
                        mJobRecyclerView.requestLayout();
                        setList();
                    }
                    // Clearing the activity's intent stops onActivityCreated from reading its
                    // location extras again.
                    mActivity.setIntent(null);
                }
                break;
            case 100:
                // Filter results are applied only when offlineDialog reports online; otherwise the
                // old list stays.
                if (resultCode == Activity.RESULT_OK && !Utility.getInstance().offlineDialog(mActivity)) {
                    if (mJobsArrayList != null)
                        mJobsArrayList.clear();
                    else
                        mJobsArrayList   = new ArrayList<Job>();
                    mJobsProgressBar.setVisibility(View.GONE);
                    mJobsArrayList = (ArrayList<Job>) data.getSerializableExtra(DiceConstants.JOB_SEARCH);
                    // The filter screen's list is handed to the adapter as it is and becomes the
                    // shown list.
                    mSearchResultAdapter.setData(mJobsArrayList);
                    mJobRecyclerView.requestLayout();
                    mActivity.setIntent(null);
                    mPage = 1;
                    // Filter results are their search's first page too, so paging continues from page 2.
                    if (mJobsArrayList != null && mJobsArrayList.size() > 0) {
                        mPage = 2;
                        if (mJobsArrayList.get(0) != null)
                            mTotalPageCount = mJobsArrayList.get(0).getPageCount();
                    }
                    mPaginationCalled = true;
                    // False, so onResume restores the saved scroll position over the filtered
                    // list.
                    mFromSearch = false;
                    setList();
                }
                break;
            case 111:
                if (resultCode == Activity.RESULT_OK) {
                    // The offline screen returned OK, so the interrupted request is retried with
                    // the current paging state.
                    loadData();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Restarts from page 1 with a new list after a login. Because mPage is 1, the response
     * replaces the list and advances mPage to 2.
     */
    public void fetchJobsAfterLogin() {
        try {
            mPage = 1;
            mJobsProgressBar.setVisibility(View.VISIBLE);
            mJobsArrayList = new ArrayList<Job>();
            fetchJobData(mJobsProgressBar);
        } catch (UnsupportedEncodingException e) {
            Utility.getInstance().runWarnLog(DiceConstants.UNSUPPORTED_ENCODING_EXCEPTION, e.toString());
            Log.getStackTraceString(e);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        //the map option is never shown on this screen
        menu.findItem(R.id.map).setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every menu action is refused while the fragment is detached or offlineDialog reports
        // offline.
        if (mActivity == null || Utility.getInstance().offlineDialog(mActivity))
            return false;

        if (item.getItemId() == R.id.SearchJobs) {
            Intent intent_search_activity = new Intent(mActivity, SearchActivity.class);
            startActivityForResult(intent_search_activity, 102);
            return true;
        } else if ((item.getItemId() == R.id.map)) {
            ((MainDiceActivity) mActivity)
                    .selectItem(DiceConstants.CURRENT_SECTION.DASHBOARD);
            return true;
        }
        return false;
    }

    /**
     * Marks a request as in flight, then, when online, fetches the page chosen in fetchJobData. A
     * thrown exception clears the flag again so that paging is not blocked. When offline, it
     * re-arms createDialog and hides the footer.
     */
    public void loadData() {
        sLoading = true;
        if (Utility.getInstance().isNetworkConnected(mActivity)) {
            try {
                fetchJobData(mJobsProgressBar);
            } catch (UnsupportedEncodingException e) {
                Utility.getInstance().runWarnLog(DiceConstants.UNSUPPORTED_ENCODING_EXCEPTION, e.toString());
                Log.getStackTraceString(e);
                sLoading = false;
            } catch (Exception e) {
                Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
                Log.getStackTraceString(e);
                sLoading = false;
                // For any other exception the footer is also hidden here, since no response will
                // arrive to hide it.
                mFooterView.setVisibility(View.GONE);
            }
        } else {
            dialogShown = true;
            mFooterView.setVisibility(View.GONE);
            createDialog();
        }
    }

    /**
     * Builds the filter UI from "FilterCount" and "FilterText". For example, a count of 2 with the
     * text "Remote" gives a badge of "2" and a bar showing "Remote". A count of 2 with empty text
     * hides both, and a count of 0 hides both and empties the badge.
     */
    private void setFilterUi() {
        SharedPreferences prefs = mActivity.getSharedPreferences("SearchFileMain",
                Context.MODE_PRIVATE);
        int filterCount = prefs.getInt("FilterCount", 0);
        ((MainDiceActivity) mActivity).mFilterCountText.setText(
                filterCount > 0 ?
                        filterCount + DiceConstants.EMPTY_STRING : DiceConstants.EMPTY_STRING);
        if (mVisibleBoolean)
            ((MainDiceActivity) mActivity).mFilterView.setVisibility(View.VISIBLE);
        if (filterCount > 0) {
            // getString needs the fragment to be attached, so while detached the count > 0 case
            // changes no visibility.
            if (isAdded()) {
                mFiltersRelative.setVisibility(View.VISIBLE);
                String text = prefs.getString("FilterText", getString(R.string.no_filter));

                ((MainDiceActivity) mActivity).mFilterCountText.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(text)) {
                    ((MainDiceActivity) mActivity).mFilterCountText.setVisibility(View.VISIBLE);
                    mFiltersRelative.setVisibility(View.VISIBLE);
                    mFiltersText.setText(text);
                } else {
                    ((MainDiceActivity) mActivity).mFilterCountText.setVisibility(View.GONE);
                    mFiltersRelative.setVisibility(View.GONE);
                }
            }
        } else {
            ((MainDiceActivity) mActivity).mFilterCountText.setVisibility(View.GONE);
            mFiltersRelative.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Writes false to the crash flag in "UserFile" when the fragment is destroyed.
        mUserPrefs.edit().putBoolean(DiceConstants.CRASHED, false).apply();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_filters:
                if (!Utility.getInstance().offlineDialog(mActivity))
                    callSearchFilter();
                break;
        }
    }

    /**
     * Picks mPageJobDetail while a removed page is being reloaded and mPage otherwise. For
     * example, mPage 4 with mTotalPageCount 3 sends no request and clears sLoading.
     */
    private void fetchJobData(final ProgressBar pProgressBar) throws UnsupportedEncodingException {
        int page = mPageJobDetail == -1 ? mPage : mPageJobDetail;
        if (page > mTotalPageCount) {
            sLoading = false;
            return;
        }
        // Both callbacks go through this fragment's handlers, which hide the progress bar passed
        // in.
        DiceJobResponseManager.getInstance().getJobs(page, mLatitude, mLongitude, mActivity, new JobResponseListener() {
            @Override
            public void onJobResponse(ArrayList<Job> jobArray) {
                onSuccessDataObtained(pProgressBar, jobArray);
            }

            @Override
            public void onErrorResponse(Object errorObject) {
                onErrorObtained(pProgressBar, errorObject);
            }
        });
    }

    private void onSuccessDataObtained(View pProgressBar, ArrayList<Job> jobArray) {
        dialogShown = true;
        // Stops any running fling before the list data changes.
        mJobRecyclerView.stopScroll();
        setList();

        // Only a non-empty response updates the page count and the list. A null or empty one marks
        // that no results are available, and the no-jobs layout appears only if the list shows no
        // rows, so an empty later page leaves the current list in place.
        if (jobArray != null && jobArray.size() > 0) {
            if (jobArray.get(0) != null)
                mTotalPageCount = jobArray.get(0).getPageCount();
            DiceApp.getInstance().setSearchResultsAvailabilty(true);
            error_layout.setVisibility(View.GONE);
            mJobRecyclerView.setVisibility(View.VISIBLE);
            mNoJobsRelative.setVisibility(View.GONE);

            if (mPage > 1) {
                // Reload after opening a job: the page goes back at its old offset and mPage is
                // not advanced, because this page was already counted. For example, page 3 is
                // reinserted at index 60. The inserted range uses the count carried on the first
                // job, and then every row is rebound.
                if (mPageJobDetail != -1) {
                    mJobsArrayList.addAll(mItemCountInsertedPosition, jobArray);
                    if (jobArray.get(0) != null) {
                        mSearchResultAdapter.notifyItemRangeInserted(mItemCountInsertedPosition,
                                jobArray.get(0).getCount());
                        mSearchResultAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Normal paging appends the page, clears pooled view holders, passes the grown
                    // list to the adapter and advances mPage.
                    mJobsArrayList.addAll(jobArray);
                    if (mJobsArrayList != null &&
                            mJobsArrayList.size() > 0)
                        mJobRecyclerView.getRecycledViewPool().clear();
                    mSearchResultAdapter.setData(mJobsArrayList);
                    mPage++;
                }
            } else {
                // For a first page, the response list itself becomes the data and mPage goes to 2.
                mSearchResultAdapter.setData(jobArray);
                mJobsArrayList = jobArray;
                mPage++;
            }
        } else {
            DiceApp.getInstance().setSearchResultsAvailabilty(false);
            if (mJobRecyclerView.getChildCount() == 0)
                setErrorLayout();
        }
        // Clears the loading flag and hides both progress indicators in every branch above.
        sLoading = false;
        mJobRecyclerView.requestLayout();
        pProgressBar.setVisibility(View.GONE);
        mFooterView.setVisibility(View.GONE);
        // After a reload, the list scrolls back to the opened job. mPageJobDetail is then reset so
        // the next fetch uses mPage.
        if (mPageJobDetail != -1)
            mJobRecyclerView.getLayoutManager().scrollToPosition(mPositionClicked);
        mPageJobDetail = -1;
    }

    private void onErrorObtained(View pProgressbar, Object errorObject) {
        // Clears the loading flag and re-arms createDialog, then reacts by matching text in
        // error.toString(). The first matching branch wins.
        sLoading = false;
        dialogShown = true;
        try {
            if (errorObject instanceof VolleyError) {
                try {
                    VolleyError error = (VolleyError) errorObject;
                    if (error != null) {
                        // A parse error while no rows are shown brings up the no-jobs layout, and
                        // mPage is advanced so that the next request asks for the following page.
                        if (error.toString().contains("com.android.volley.ParseError")
                                && mJobRecyclerView.getChildCount() == 0) {
                            setErrorLayout();
                            mPage++;
                        } else if (error.toString().contains("Invalid refresh token:")) {
                            doLogin();
                        } else if (error.toString().contains("invalid_token")) {
                            // The first authentication failure refreshes the token and repeats the
                            // request. Any later one logs out and opens the login screen.
                            if (mApiCalled) {
                                errorHandling();
                                mApiCalled = false;
                            } else {
                                doLogin();
                            }
                        } else if (error.toString().contains("com.android.volley.AuthFailureError")) {
                            if (mApiCalled) {
                                errorHandling();
                                mApiCalled = false;
                            } else {
                                doLogin();
                            }
                        } else if (error.toString().trim().contains("Authorization is Empty, Bad Or Invalid Token")) {
                            if (mApiCalled) {
                                errorHandling();
                                mApiCalled = false;
                            } else {
                                doLogin();
                            }
                        } else if (error.toString().contains("401") ||
                                error.toString().contains("403")) {
                            if (mApiCalled) {
                                errorHandling();
                                mApiCalled = false;
                            } else {
                                doLogin();
                            }
                        } else if (errorObject instanceof NoConnectionError) {
                            createDialog();
                        } else {
                            // Any other Volley error is shown as a message.
                            DiceHelperFunctions.getInstance().DisplayVolleyErrorMessage(mActivity, (VolleyError) errorObject,
                                    false, false);
                        }
                    }
                } catch (Exception e) {
                    Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
                    Log.getStackTraceString(e);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The progress indicators are hidden after every error, including non-Volley ones.
        pProgressbar.setVisibility(View.GONE);
        mFooterView.setVisibility(View.GONE);
    }

    /**
     * With a new token, fetchJobData runs again with the same page selection. If the refresh
     * fails, doLoginJobs logs out and opens the login screen.
     */
    private void errorHandling() {
        DiceAuthManager.getInstance().refreshToken(mActivity, new TokenResponseListener() {
            @Override
            public void onTokenResponse() {
                try {
                    fetchJobData(mJobsProgressBar);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse() {
                doLoginJobs();
            }
        }, true, false, true);
    }

    /**
     * Returns when the fragment is detached, and closes any open login screen first so that only
     * one exists. It then logs out and opens the login screen under request code 349. The second
     * check repeats the first because doLogOut runs in between.
     */
    private void doLoginJobs() {
        if(getActivity() == null)
            return;
        if (DiceApp.getInstance().getLoginActivity() != null) {
            DiceApp.getInstance().getLoginActivity().finish();
            DiceApp.getInstance().setLoginActivity(null);
        }
        Utility.getInstance().doLogOut(mActivity);
        if(getActivity() == null)
            return;
        startActivityForResult(new Intent(getActivity(), LogInActivity.class).putExtra("from cover select", true)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT), 349);
    }

    /**
     * Asks isOnlineWithoutException: when offline, it opens the offline screen under request code
     * 111, unless one already exists or the host is finishing. When online, it closes a remaining
     * offline screen. Exceptions are logged.
     */
    private void createDialog() {
        try {
            if (mActivity != null && dialogShown) {
                dialogShown = false;
                if (!DiceHelperFunctions.getInstance().isOnlineWithoutException(mActivity)) {
                    if (DiceApp.getInstance().getOfflineActivity() == null &&
                            !mActivity.isFinishing())
                        startActivityForResult(new Intent(mActivity, OfflineActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).
                                        putExtra("job search call", true),
                                111);
                } else if (DiceApp.getInstance().getOfflineActivity() != null) {
                    DiceApp.getInstance().getOfflineActivity().finish();
                    DiceApp.getInstance().setOfflineActivity(null);
                }
            }
        } catch (Exception e) {
            Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
            Log.getStackTraceString(e);
        }
    }

    /**
     * Stores the job and its position, blocks scroll paging, removes the job's page so it is
     * refetched on return, and opens the job screen.
     */
    public void goToJobDescription(int position) {
        if (!Utility.getInstance().offlineDialog(mActivity)) {
            try {
                if (mJobsArrayList != null && mJobsArrayList.size() > 0)
                    mJob = mJobsArrayList.get(position);
                mPositionClicked = position;
                mSkipScroll = true;

                // drop the clicked job's page so it is reloaded when returning from the detail screen
                try {
                    // Assumes 30 jobs per page. For the last page, rows from (page - 1) * 30 to
                    // the end are removed, since that page may be shorter. For example, with 3
                    // pages and 75 rows, a job on page 3 removes rows 60 to 75, which are later
                    // reinserted at 60.
                    if (mJobsArrayList != null &&
                            mJobsArrayList.size() >= 30 &&
                            mJob.getPage() != 0 &&
                            mJob.getPage() == mTotalPageCount) {
                        mItemCountInsertedPosition = (mJob.getPage() - 1) * 30;
                        mJobsArrayList.subList((mJob.getPage() - 1) * 30, mJobsArrayList.size()).clear();
                        mSearchResultAdapter.notifyDataSetChanged();
                        mPageJobDetail = mJob.getPage();
                    } else if (mJobsArrayList != null &&
                            mJobsArrayList.size() >= 30 &&
                            mJob.getPage() != 0) {
                        mItemCountInsertedPosition = (mJob.getPage() - 1) * 30;

                        mJobsArrayList.subList((mJob.getPage() - 1) * 30, mJob.getPage() * 30).clear();
                        mSearchResultAdapter.notifyDataSetChanged();
                        mPageJobDetail = mJob.getPage();
                    } else if (mJobsArrayList != null &&
                            mJobsArrayList.size() <= 30 &&
                            mJob.getPage() != 0) {
                        mItemCountInsertedPosition = 0;
                        mJobsArrayList.clear();
                        mSearchResultAdapter.notifyDataSetChanged();
                        mPageJobDetail = mJob.getPage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Intent intent = new Intent(mActivity, JobActivity.class);
                if (viewSource != null &&
                        !viewSource.equalsIgnoreCase(DiceConstants.EMPTY_STRING))
                    intent.putExtra(DiceConstants.VIEW_SOURCE, viewSource);
                else
                    intent.putExtra(DiceConstants.VIEW_SOURCE, DiceConstants.FROM_SEARCH_LABEL_SEVEN);
                // The search term is sent only when that key exists. Its value comes from
                // SEARCH_ONE, falling back to SEARCH_TERM in the preferences returned by Utility.
                if (mActivity.getSharedPreferences("SearchFileMain", Context.MODE_PRIVATE).contains(DiceConstants.SEARCH_TERM)) {
                    intent.putExtra(DiceConstants.SEARCH_TERM, Utility.getInstance().getSharedPreferences(mActivity).
                            getString(DiceConstants.SEARCH_ONE, Utility.getInstance().getSharedPreferences(mActivity).
                                    getString(DiceConstants.SEARCH_TERM, DiceConstants.EMPTY_STRING)));
                }
                intent.putExtra(DiceConstants.JOB_ID, mJob.getJobId());
                intent.putExtra(DiceConstants.JOB_TITLE, mJob.getJobTitle());
                intent.putExtra(DiceConstants.COMPANY_NAME, mJob.getCompany());

                if (mJob != null && mJob.getJobLogoUrl() != null) {
                    intent.putExtra(DiceConstants.LOGO_PATH_RESPONSE, mJob.getJobLogoUrl());
                }
                intent.putExtra(DiceConstants.LOCATION, mJob.getLocation());
                // Started through the host activity, so the result for 367 goes to the activity's
                // onActivityResult, not to this fragment's.
                mActivity.startActivityForResult(intent, 367);
            } catch (RuntimeException e) {
                Utility.getInstance().runWarnLog(DiceConstants.RUNTIME_EXCEPTION, e.toString());
                Log.getStackTraceString(e);
            }
        }
    }

    /**
     * Repeats a save with the fields stored by the last four-argument call. It is used after a
     * token refresh and needs such a call to have happened first.
     */
    public void saveJob() {
        try {
            saveJob(mJob, mStarImage, mSaveJobProgressBar, mTitleText);
        } catch (UnsupportedEncodingException e) {
            Utility.getInstance().runWarnLog(DiceConstants.UNSUPPORTED_ENCODING_EXCEPTION, e.toString());
            Log.getStackTraceString(e);
        }
    }

    /**
     * Toggles the saved state: it sends the job's current getSaved() value to the manager and
     * flips it on success. When logged out, it stores everything and opens the login screen under
     * request code 1.
     */
    public void saveJob(final Job job, final ImageView jobSaved, final ProgressBar progress, TextView tv) throws UnsupportedEncodingException {
        mJob = job;
        mStarImage = jobSaved;
        mSaveJobProgressBar = progress;
        mTitleText = tv;
        if (Utility.getInstance().isUserLoggedIn(mActivity)) {
            progress.setVisibility(View.VISIBLE);
            DiceSaveJobManager.getInstance().saveJob(job.getSaved(), mActivity, job.getJobId(), job.getJobTitle(), new JSONObjectResponseListener() {
                @Override
                public void onJobResponse(JSONObject jSavedObject) {
                    Utility.getInstance().runDebugLog("saved job", "true");
                    String from;
                    // A null or empty view source is reported as "fromSearch".
                    if (viewSource == null || viewSource != null &&
                            viewSource.equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
                        from = "fromSearch";
                    } else
                        from = viewSource;

                    String searchTerm = mActivity.getSharedPreferences("SearchFileMain",
                            Context.MODE_PRIVATE).getString(DiceConstants.SEARCH_ONE, DiceConstants.EMPTY_STRING);

                    AnalyticsHelper.trackJobView(mActivity, DiceConstants.JOB_FEED_CATEGORY,
                            job.getJobId(), job.getJobTitle(), job.getCompany(),
                            job.getLocation(), job.getSalary(),
                            job.getApplyURL() != null ? DiceConstants.OFF_SITE_LABEL_SIX
                                    : DiceConstants.IN_APP_LABEL_SIX, from,
                            searchTerm, !job.getSaved() ? DiceConstants.SAVED_LABEL_NINE
                                    : DiceConstants.UNSAVED_LABEL_NINE);

                    if (!job.getSaved()) {
                        Toast.makeText(mActivity, mActivity.getString(R.string.job_saved), Toast.LENGTH_SHORT).show();
                        job.setSaved(true);
                        RateDatApp.getInstance().incrementNumOfJobsSaved(mActivity);
                        if (!RateDatApp.getInstance().getUserHasRated() &&
                                !RateDatApp.getInstance().checkForSingleSession(mActivity)) {
                            SharedPreferences prefs = mActivity.getSharedPreferences("UserFile",
                                    Context.MODE_PRIVATE);
                            if (!prefs.getBoolean("crashed", false))
                                RateDatApp.getInstance().checkIfUserRatedApp(mActivity, mActivity, DiceConstants.SAVE_THAT_JOB);
                        }
                        jobSaved.setImageResource(R.drawable.ic_action_star_yellow);
                        AnalyticsHelper.trackSaveJob(job.getJobId(), job.getApplyMethod());
                    } else {
                        Toast.makeText(mActivity, mActivity.getString(R.string.job_deleted), Toast.LENGTH_SHORT).show();
                        job.setSaved(false);
                        jobSaved.setImageResource(R.drawable.ic_action_star_empty);
                        AnalyticsHelper.trackUnsaveJob(job.getJobId(), job.getApplyMethod());
                    }
                    progress.setVisibility(View.GONE);
                    jobSaved.setVisibility(View.VISIBLE);
                }

                @Override
                public void onErrorResponse(Object errorObject) {
                    if (errorObject instanceof VolleyError) {
                        try {
                            // The error text is parsed as JSON. Status "404" while the job is
                            // marked saved means it is already gone, so it is shown as unsaved.
                            // Any other status or a parse failure shows the Volley error.
                            if (new JSONObject(errorObject.toString()).getJSONObject("message").
                                    getString("status").equals("404") && job.getSaved()) {
                                progress.setVisibility(View.GONE);
                                jobSaved.setVisibility(View.VISIBLE);
                                jobSaved.setImageResource(R.drawable.ic_action_star_empty);
                                Utility.getInstance().showToast(mActivity, getString(R.string.job_deleted));
                                job.setSaved(false);
                            } else {
                                DiceHelperFunctions.getInstance().DisplayVolleyErrorMessage(mActivity, (VolleyError) errorObject, false,
                                        false);
                                progress.setVisibility(View.GONE);
                                jobSaved.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            Utility.getInstance().runWarnLog(DiceConstants.JSON_EXCEPTION, e.toString());
                            Log.getStackTraceString(e);
                            progress.setVisibility(View.GONE);
                            jobSaved.setVisibility(View.VISIBLE);
                            DiceHelperFunctions.getInstance().DisplayVolleyErrorMessage(mActivity, (VolleyError) errorObject, false,
                                    false);
                        }
                    } else if (errorObject instanceof String) {
                        // String errors follow the same token steps but retry through
                        // errorHandlingSave. Strings that match nothing only hide the progress
                        // bar.
                        try {
                            String errorMessage = (String) errorObject;
                            progress.setVisibility(View.GONE);
                            if (errorMessage != null) {
                                if (errorMessage.contains("Invalid refresh token:")) {
                                    doLogin();
                                } else if (errorMessage.contains("invalid_token")) {
                                    if (mApiCalled) {
                                        errorHandlingSave();
                                        mApiCalled = false;
                                    } else {
                                        doLogin();
                                    }
                                } else if (errorMessage.trim().contains("Authorization is Empty, Bad Or Invalid Token")) {
                                    if (mApiCalled) {
                                        errorHandlingSave();
                                        mApiCalled = false;
                                    } else {
                                        doLogin();
                                    }
                                } else if (errorMessage.contains("401") ||
                                        errorMessage.contains("403")) {
                                    if (mApiCalled) {
                                        errorHandlingSave();
                                        mApiCalled = false;
                                    } else {
                                        doLogin();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
                            Log.getStackTraceString(e);
                        }
                    }
                }
            });

        } else {
            mJob = job;

            mStarImage = jobSaved;
            mSaveJobProgressBar = progress;
            // Stored so that the login result under request code 1 can call saveJob again with the
            // same job and views.
            mLoggingInToSaveJobs = true;
            mTitleText = tv;
            if (DiceApp.getInstance().getLoginActivity() != null) {
                DiceApp.getInstance().getLoginActivity().finish();
                DiceApp.getInstance().setLoginActivity(null);
            }
            Intent mLoginIntent = new Intent(mActivity, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            mLoginIntent.putExtra(DiceConstants.JOB_ID, job.getJobId());
            mLoginIntent.putExtra(DiceConstants.JOB_TITLE, job.getJobTitle());
            mLoginIntent.putExtra(DiceConstants.SAVE_JOB_SEARCH_RESULT, true);
            startActivityForResult(mLoginIntent, 1);
        }

    }

    /**
     * Acts only while logged in. With a new token it repeats the save through saveJob(); if the
     * refresh fails, it opens the login screen.
     */
    private void errorHandlingSave() {
        if (Utility.getInstance().isUserLoggedIn(mActivity)) {
            DiceAuthManager.getInstance().refreshToken(mActivity, new TokenResponseListener() {
                @Override
                public void onTokenResponse() {
                    saveJob();
                }

                @Override
                public void onErrorResponse() {
                    doLogin();
                }
            }, true, false, true);
        }
    }

    /**
     * Unlike doLoginJobs, this starts the login screen through the host activity, so the result
     * for 347 goes to the activity, and it logs out after starting the screen.
     */
    private void doLogin() {
        if (DiceApp.getInstance().getLoginActivity() != null) {
            DiceApp.getInstance().getLoginActivity().finish();
            DiceApp.getInstance().setLoginActivity(null);
        }
        mActivity.startActivityForResult(new Intent(mActivity, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).
                putExtra("from search save", true), 347);
        Utility.getInstance().doLogOut(mActivity);
    }

    /**
     * Shows the no-jobs layout with an action button. While the filter badge is visible, the
     * button resets the filters and reopens the search results; otherwise it opens the search
     * screen under request code 102.
     */
    private void setErrorLayout() {

        tv_reset.setVisibility(View.VISIBLE);
        if (mFilterCounterText.getVisibility() == View.VISIBLE) {
            tv_reset.setText(mActivity.getString(R.string.reset_filters));
            tv_reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Utility.getInstance().offlineDialog(mActivity)) {
                        Utility.getInstance().resetFilters(mActivity);
                        setFilterUi();
                        ((MainDiceActivity) mActivity).selectItem(DiceConstants.CURRENT_SECTION.SEARCH_RESULTS);
                    }
                }
            });
        } else {
            tv_reset.setText(mActivity.getString(R.string.revise_search));
            tv_reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Utility.getInstance().offlineDialog(mActivity)) {
                        Intent SearchJobIntent = new Intent(mActivity, SearchActivity.class).putExtra("Revise your Search", true);
                        startActivityForResult(SearchJobIntent, 102);
                    }
                }
            });
        }

        error_layout.setVisibility(View.VISIBLE);
        tv_error.setText(mActivity.getString(R.string.no_jobs_string));

        mJobRecyclerView.setVisibility(View.GONE);
        mNoJobsRelative.setVisibility(View.GONE);
    }

    /**
     * Undoes setErrorLayout: it shows the list and the filter text and hides the error views.
     */
    private void setList() {
        mFiltersText.setVisibility(View.VISIBLE);

        tv_reset.setVisibility(View.GONE);
        error_layout.setVisibility(View.GONE);
        mJobRecyclerView.setVisibility(View.VISIBLE);
        mNoJobsRelative.setVisibility(View.GONE);
    }

    /**
     * Returns false so that touches reach the rows. The listener is registered in onCreateView,
     * and the other two callbacks do nothing.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {
    }
}
