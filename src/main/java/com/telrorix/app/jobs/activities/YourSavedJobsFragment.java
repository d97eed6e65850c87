/*
 * Fragment that lists the signed-in user's saved jobs, lets them open or unsave each one, and
 * otherwise shows a shared zero-state layout. Each onResume either shows the logged-out zero state
 * or calls showData, which fetches the list through DiceSavedJobManager; setVisibility then
 * chooses between the RecyclerView and the zero state. Unsaving goes through deleteJob and, on
 * success or a server 404, through removeJob, which edits mJobArrayList in place and pushes it
 * back to SaveJobsAdapter. Auth failures on the fetch and on unsave each allow one token refresh,
 * tracked by mApiCalled and mApiDeleteCalled, before the user is sent to LogInActivity.
 */
package com.telrorix.app.jobs.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.telrorix.app.jobs.analytics.AnalyticsHelper;
import com.telrorix.app.jobApply.data.models.JobApplyType;
import com.telrorix.app.extensions.ViewExtensionsKt;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.auth.RegisterActivity;
import com.telrorix.app.jobDetails.view.JobDetailsActivity;
import com.telrorix.app.jobSearch.ui.JobSearchResultsActivity;
import com.telrorix.app.jobs.adapter.SaveJobsAdapter;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.entity.Job;
import com.telrorix.app.jobs.listeners.GetSavedJobsListener;
import com.telrorix.app.jobs.listeners.JSONObjectResponseListener;
import com.telrorix.app.jobs.listeners.TokenResponseListener;
import com.telrorix.app.jobs.network.DiceAuthManager;
import com.telrorix.app.jobs.network.DiceSaveJobManager;
import com.telrorix.app.jobs.network.DiceSavedJobManager;
import com.telrorix.app.util.DiceConstants;
import com.telrorix.app.util.DiceHelperFunctionsKt;
import com.telrorix.app.jobs.util.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Shows the user's saved jobs. The user can view or delete saved jobs, and a zero state screen
 * is shown if no jobs are saved, loading fails or the user is logged out.
 */
public class YourSavedJobsFragment extends BaseFragment {

    private Activity mActivity;
    /**
     * Backing list for the adapter: showData replaces it with the response on the first load,
     * clears and refills it on later loads, and removeJob deletes from it in place.
     */
    private ArrayList<Job> mJobArrayList = new ArrayList<>();

    private RecyclerView mRecycler;
    private View mLoaderView;
    private View mFooterView;
    private LinearLayoutManager mLinearlayoutManager;
    private SaveJobsAdapter mSavedJobAdapter;
    /**
     * Set true after a successful fetch. On an auth error, true means one token refresh is tried
     * and the flag is cleared, so a second auth failure goes straight to login.
     */
    private boolean mApiCalled;
    /**
     * Starts true so the first auth failure on unsave tries a token refresh. It is cleared after
     * that attempt and set true again by any successful unsave.
     */
    private boolean mApiDeleteCalled = true;
    private SharedPreferences mUserPrefs;
    /**
     * Stays 1 until the first non-empty fetch, then counts up. It only decides whether the loader
     * is shown and whether the existing adapter is refilled instead of replaced.
     * runThreadUponLogin resets it to 1.
     */
    private int mPage = 1;
    /**
     * Only ever reset to false, in runThreadUponLogin.
     */
    public boolean mLoginCallMade;
    private View rootView;
    /**
     * These four fields hold the arguments of the last deleteJob call so the no-argument deleteJob
     * can retry the same row after a token refresh.
     */
    private Job mJobDelete;
    private ImageView mSavedJobImage;
    private ProgressBar mSavedProgress;
    private int mPosition;
    private CoordinatorLayout coordinatorLayout;
    private ConstraintLayout zeroStateView;
    private ImageView loggedOutIcon;
    private TextView zeroStateTitle;
    private TextView zeroStateSubtitle;
    private Button zeroStateButtonOne, zeroStateButtonTwo;
    private TextView zeroStateHaveAccountMsg;
    private TextView zeroStateSignIn;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept early so the field is set before onActivityCreated; onActivityCreated overwrites it
        // with getActivity().
        mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.saved_jobs, container, false);

        // Runs before the other lookups because every zero-state view and its fixed texts must
        // exist before onResume toggles them.
        setupZeroStateView(rootView);


        mRecycler = rootView.findViewById(R.id.SavedJobsList);
        mLoaderView = rootView.findViewById(R.id.JobsProgressBar);
        mFooterView = (View) rootView.findViewById(R.id.include_footer);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coord_layout_saved_jobs);

        // Clears the flag so that showData may open the login screen once for this view when no
        // token is stored.
        DiceApp.getInstance().setCancelLoginScreen(false);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity = getActivity();
        // The same "UserFile" preferences that showData reads UserToken from; onDestroy writes to
        // this handle.
        mUserPrefs = mActivity.getSharedPreferences("UserFile", 0);
        mLinearlayoutManager = new LinearLayoutManager(mActivity);
        mLinearlayoutManager.setOrientation(RecyclerView.VERTICAL);
        mLinearlayoutManager.scrollToPosition(0);
        mRecycler.setLayoutManager(mLinearlayoutManager);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The zero state is chosen before any network call, so a logged-out user never reaches
        // showData. Listeners are bound on every resume; setting a click listener replaces the old
        // one, so they do not stack.
        if (!Utility.getInstance().isUserLoggedIn(mActivity)) {
           showLoggedOutView();
        } else {
            showData();
        }

        setupListeners();
    }


    private void setupZeroStateView(View rootView) {
        // One layout serves two modes: showLoggedOutView shows the create-account button and
        // sign-in views, and showNoSavedJobsView hides them.
        zeroStateView = rootView.findViewById(R.id.loggedOutViewLayout2);
        loggedOutIcon = zeroStateView.findViewById(R.id.logged_out_icon);
        zeroStateTitle = zeroStateView.findViewById(R.id.zerostate_title);
        zeroStateSubtitle = zeroStateView.findViewById(R.id.zerostate_subtitle);
        zeroStateButtonOne = zeroStateView.findViewById(R.id.zerostate_button_one);
        zeroStateButtonTwo = zeroStateView.findViewById(R.id.zerostate_button_two);
        zeroStateHaveAccountMsg = zeroStateView.findViewById(R.id.zerostate_have_an_account);
        zeroStateSignIn = zeroStateView.findViewById(R.id.zerostate_signin);


       // setText and other text formatting options can be configured here based on the screen

        loggedOutIcon.setImageResource(R.drawable.ic_zero_your_jobs_graphic);
        zeroStateTitle.setText(R.string.no_saved_jobs_yet);
        zeroStateSubtitle.setText(R.string.manage_saved_jobs);
        zeroStateButtonOne.setText(R.string.start_searching);
        zeroStateButtonTwo.setText(R.string.create_free_account);
    }

    private void showLoggedOutView() {
        // Turns on every optional zero-state view that showNoSavedJobsView may have hidden
        // earlier.
        mRecycler.setVisibility(View.GONE);
        zeroStateView.setVisibility(View.VISIBLE);
        zeroStateButtonTwo.setVisibility(View.VISIBLE);
        zeroStateHaveAccountMsg.setVisibility(View.VISIBLE);
        zeroStateSignIn.setVisibility(View.VISIBLE);
    }


    private void hideLoggedOutView() {
        zeroStateView.setVisibility(View.GONE);
    }

    private void showNoSavedJobsView() {
        zeroStateView.setVisibility(View.VISIBLE);
        // hide Create an account button and have an account message -> only relevant if on logged out view
        zeroStateButtonTwo.setVisibility(View.GONE);
        zeroStateHaveAccountMsg.setVisibility(View.GONE);
        zeroStateSignIn.setVisibility(View.GONE);

        mRecycler.setVisibility(View.GONE);
    }

    //sending api to get saved Job's data
    public void showData() {
      // A missing token gives the default "", so the empty check below covers both cases.
      String token = mActivity.getSharedPreferences("UserFile", 0).getString("UserToken", "");

        if (token == null || "".equalsIgnoreCase(token)) {
            // The login screen opens at most once until onCreateView clears the flag again, so
            // repeated resumes without a token do not relaunch it.
            if (!DiceApp.getInstance().isCancelLoginScreen()) {
                startActivity(new Intent(mActivity, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
            }
            DiceApp.getInstance().setCancelLoginScreen(true);
            return;
        }

        // Only the first load shows the full loader. For example, after one successful fetch mPage
        // is 2, so later resumes refresh silently.
        if (mPage == 1) {
            mLoaderView.setVisibility(View.VISIBLE);
        }
        try {
            // Clears any zero state left from a prior result before the new request runs.
            hideLoggedOutView();
            DiceSavedJobManager.getInstance().getSavedJobs(mActivity.getApplicationContext(), new GetSavedJobsListener() {
                @Override
                public void onSuccess(ArrayList<Job> response) {

                    mApiCalled = true;
                    mLoaderView.setVisibility(View.GONE);
                    mFooterView.setVisibility(View.GONE);

                    // On the first load the response list itself becomes the adapter's backing
                    // list. Later loads keep that list object and refill it, so the adapter and
                    // the fragment stay on the same list.
                    if (response != null && !response.isEmpty()) {
                        if (mPage > 1) {
                            mJobArrayList.clear();
                            mJobArrayList.addAll(response);
                            mSavedJobAdapter.setData(mJobArrayList);
                        } else {
                            mJobArrayList = response;
                            mSavedJobAdapter = new SaveJobsAdapter(YourSavedJobsFragment.this, mJobArrayList);
                            mRecycler.setAdapter(mSavedJobAdapter);
                        }
                        mPage++;
                    } else {
                        // An empty or null result clears the list so setVisibility falls through
                        // to a zero state. The adapter is not touched here.
                        mJobArrayList.clear();
                    }

                    setVisibility();
                }

                @Override
                public void onError(Object errorString) {
                    // Only String errors are classified. "Invalid refresh token:" always forces
                    // login. "invalid_token" or "401" refreshes once if a fetch has succeeded
                    // before, and otherwise goes to login. "403" counts only when mApiCalled is
                    // true. Example: mApiCalled true and "401" leads to errorHandling with the
                    // flag cleared; if the retried fetch also returns 401, doLogin runs.
                    if (errorString instanceof String) {
                        try {
                            String error = (String) errorString;
                            if (error != null) {
                                if (error.contains("Invalid refresh token:")) {
                                    doLogin();
                                } else if (error.contains("invalid_token")) {
                                    if (mApiCalled) {
                                        errorHandling();
                                        mApiCalled = false;
                                    } else {
                                        doLogin();
                                    }
                                } else if (error.contains("401") || (error.contains("403") && mApiCalled)) {
                                    if (mApiCalled) {
                                        errorHandling();
                                        mApiCalled = false;
                                    } else {
                                        doLogin();
                                    }
                                }
                            }
                        } catch(Exception ex) {
                            Utility.getInstance().runWarnLog("Exception", ex.toString());
                            Log.getStackTraceString(ex);
                        }
                    }
                    // Runs for every error, including ones that start a refresh, so the
                    // no-saved-jobs view appears until the retried fetch succeeds.
                    mLoaderView.setVisibility(View.GONE);
                    showNoSavedJobsView();
                }
            });
        } catch (IOException ex) {
            // Only the synchronous part of getSavedJobs can reach this catch; failures in the
            // callback come through onError.
            Utility.getInstance().runWarnLog("IOException", ex.toString());
            Log.getStackTraceString(ex);
        }
    }

    private void errorHandlingSave() {
        // After a successful refresh the no-argument deleteJob replays the stored job, icon,
        // progress bar and position. A failed refresh goes to login.
        DiceAuthManager.INSTANCE.refreshToken(mActivity.getApplicationContext(), new TokenResponseListener() {
            @Override
            public void onTokenResponse() {
                deleteJob();
            }

            @Override
            public void onErrorResponse(Object error) {
                doLogin();
            }
        }, true, false);
    }

    private void doLogin() {
        // Callbacks can arrive after the fragment has lost its activity, so nothing is launched
        // then.
        if (mActivity == null) {
            return;
        }
        // Finishes any login activity already registered in DiceApp before starting a new one, so
        // two are not stacked.
        if (DiceApp.getInstance().getLoginActivity() != null) {
            DiceApp.getInstance().getLoginActivity().finish();
            DiceApp.getInstance().setLoginActivity(null);
        }
        Intent i = new Intent(mActivity, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        i.putExtra("Section", DiceConstants.CURRENTSECTION.SAVE_JOB);
        i.putExtra("Saved Jobs", "Saved Jobs");
        // The activity, not the fragment, starts the login for request code 343. The extras tag
        // the launch as coming from saved jobs. Utility.logout runs only after the intent is sent.
        mActivity.startActivityForResult(i, 343);

        Utility.getInstance().logout(mActivity);
    }


    private void errorHandling() {
        // A successful refresh runs showData again. A failed one logs out and starts login for
        // request code 341 with the "from save" extra.
        DiceAuthManager.INSTANCE.refreshToken(mActivity.getApplicationContext(), new TokenResponseListener() {
            @Override
            public void onTokenResponse() {
                showData();
            }

            @Override
            public void onErrorResponse(Object error) {
                // Guards against a callback that arrives after the fragment is detached, because
                // mActivity may still point at a finished activity.
                if (getActivity() == null) {
                    return;
                }
                if (DiceApp.getInstance().getLoginActivity() != null) {
                    DiceApp.getInstance().getLoginActivity().finish();
                    DiceApp.getInstance().setLoginActivity(null);
                }
                Utility.getInstance().logout(mActivity);
                if (getActivity() != null) {
                    getActivity().startActivityForResult(new Intent(getActivity(), LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                            .putExtra("from save", true), 341);
                }
            }
        }, true, false);
    }

    /*Below method is call when user come from login */
    public void runThreadUponLogin() {
        // With mPage back at 1, the next showData shows the loader and builds a new adapter from
        // the response.
        mPage = 1;
        mLoginCallMade = false;
    }

    private void setVisibility() {
        // A non-empty list makes the RecyclerView visible and re-sends the data. For an empty
        // list, the login state decides which zero-state mode appears, because the list can be
        // empty either from the server or after the last unsave.
        if (mJobArrayList != null && !mJobArrayList.isEmpty()) {
            hideLoggedOutView();
            mRecycler.setVisibility(View.VISIBLE);
            mSavedJobAdapter.setData(mJobArrayList);
            mRecycler.requestLayout();

        } else {
            mRecycler.setVisibility(View.GONE);
            if(Utility.getInstance().isUserLoggedIn(mActivity)){
                showNoSavedJobsView();
            } else {
                showLoggedOutView();
            }
        }
    }

    private void setupListeners() {
        // All three zero-state actions go through startDiceActivity, so each one is checked for
        // connectivity first.
        zeroStateButtonOne.setOnClickListener(view -> startDiceActivity(new Intent(mActivity, JobSearchResultsActivity.class)));

        zeroStateButtonTwo.setOnClickListener(view -> startDiceActivity(new Intent(mActivity, RegisterActivity.class)));

        zeroStateSignIn.setOnClickListener(view -> startDiceActivity(new Intent(mActivity, LogInActivity.class)));

    }

    private void startDiceActivity(Intent intent) {
        // The intent starts only when offlineDialog returns false.
        if (!Utility.getInstance().offlineDialog(mActivity)) {
            mActivity.startActivity(intent);
        }
    }

    public void deleteJob() {
        // Valid only after the four-argument deleteJob has run at least once; otherwise the stored
        // fields are null.
        deleteJob(mJobDelete, mSavedJobImage, mSavedProgress, mPosition);
    }

    public void deleteJob(Job job, ImageView saveJobImage, ProgressBar saveJobProgress, int position) {
        try {
            // The arguments are stored before any work so that errorHandlingSave can retry them.
            // If the token is judged expired, no request is sent and the progress bar stays
            // hidden.
            mJobDelete = job;
            mSavedJobImage = saveJobImage;
            mSavedProgress = saveJobProgress;
            mPosition = position;
            saveJobProgress.setVisibility(View.GONE);
            mSavedJobImage.setVisibility(View.VISIBLE);
            boolean isUserTokenExpired = DiceAuthManager.INSTANCE.isUserTokenExpired(mActivity, true);
            if (!isUserTokenExpired) {
                mSavedProgress.setVisibility(View.VISIBLE);
                // The request goes through saveJob with true as its first argument. Its success
                // path removes the row and records an unsave event, so this acts as the unsave
                // call.
                DiceSaveJobManager.getInstance().saveJob(true, mActivity, job.getJobId(), job.getJobTitle(), new JSONObjectResponseListener() {
                    @Override
                    public void onJobResponse(JSONObject response) {
                        // Re-arms the single refresh attempt for the next unsave.
                        mApiDeleteCalled = true;
                        removeJob(job, saveJobProgress, saveJobImage);

                        if (job.getApplyMethod() != null) {
                            // Locale.ROOT keeps the upper-casing independent of the device locale
                            // when the apply method is matched to a JobApplyType constant name.
                            JobApplyType jobApplyType = JobApplyType.valueOf(job.getApplyMethod().toUpperCase(Locale.ROOT));
                            AnalyticsHelper.trackJobUnsave(job.getJobId(), jobApplyType);
                        }
                    }

                    @Override
                    public void onErrorResponse(Object errorString) {
                        if (errorString instanceof VolleyError) {
                            try {
                                // The error body is parsed as JSON. If message.status is "404",
                                // the job is treated as already gone and is removed locally. Any
                                // other status shows the Volley message and restores the icon. A
                                // parse failure or a missing response body also restores the icon.
                                JSONObject errObj = new JSONObject(new String(((VolleyError) errorString).networkResponse.data));
                                JSONObject message = errObj.getJSONObject("message");
                                if (message.getString("status").equals("404")) {
                                    removeJob(job, saveJobProgress, saveJobImage);
                                } else {
                                    DiceHelperFunctionsKt.displayVolleyErrorMessage(mActivity, (VolleyError) errorString, false, false);
                                    saveJobProgress.setVisibility(View.GONE);
                                    saveJobImage.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception ex) {
                                Utility.getInstance().runWarnLog("JSONException", ex.toString());
                                Log.getStackTraceString(ex);
                                saveJobProgress.setVisibility(View.GONE);
                                saveJobImage.setVisibility(View.VISIBLE);
                            }
                        } else if (errorString instanceof String) {
                            try {
                                // This follows the fetch rules with two differences: an
                                // "Authorization is Empty, Bad Or Invalid Token" message also
                                // triggers the refresh-once path, and "403" counts whatever the
                                // flag is. Any other text restores the icon and is shown as-is in
                                // a snackbar.
                                String error = (String) errorString;
                                if (error != null) {
                                    if (error.contains("Invalid refresh token:")) {
                                        doLogin();
                                    } else if (error.contains("invalid_token")) {
                                        if (mApiDeleteCalled) {
                                            errorHandlingSave();
                                            mApiDeleteCalled = false;
                                        } else {
                                            doLogin();
                                        }
                                    } else if (error.trim().contains("Authorization is Empty, Bad Or Invalid Token")) {
                                        if (mApiDeleteCalled) {
                                            errorHandlingSave();
                                            mApiDeleteCalled = false;
                                        } else {
                                            doLogin();
                                        }
                                    } else if (error.contains("401") || error.contains("403")) {
                                        if (mApiDeleteCalled) {
                                            errorHandlingSave();
                                            mApiDeleteCalled = false;
                                        } else {
                                            doLogin();
                                        }
                                    } else {
                                        saveJobProgress.setVisibility(View.GONE);
                                        saveJobImage.setVisibility(View.VISIBLE);
                                        ViewExtensionsKt.showShortSnackBar(coordinatorLayout, error);
                                    }
                                }
                            } catch(Exception ex) {
                                Utility.getInstance().runWarnLog("Exception", ex.toString());
                                Log.getStackTraceString(ex);
                            }
                        }
                    }
                });
            }
        } catch (Exception ex) {
            // This catches exceptions thrown while the request is being set up, such as a null
            // job. It restores the icon and shows the offline dialog.
            Utility.getInstance().runWarnLog("Exception", ex.toString());
            Log.getStackTraceString(ex);
            saveJobProgress.setVisibility(View.GONE);
            saveJobImage.setVisibility(View.VISIBLE);
            Utility.getInstance().offlineDialog(mActivity);
        }
    }

    public void goToJobDescription(int pos) {
        try {
            // pos indexes mJobArrayList directly. An out-of-range position is caught below, and no
            // screen opens. Request code 1.
            Job job = mJobArrayList.get(pos);
            Intent intent = new Intent(mActivity, JobDetailsActivity.class);
            intent.putExtra("JobId", job.getJobId());
            intent.putExtra("ViewSource", "fromSavedJobs");
            startActivityForResult(intent, 1);
        } catch (RuntimeException ex) {
            Utility.getInstance().runWarnLog("RuntimeException", ex.toString());
            Log.getStackTraceString(ex);
        }
    }

    private void removeJob(Job job, ProgressBar saveJobProgress, ImageView saveJobImage) {
        // The icon is restored before the list changes, so the row looks settled even if the
        // lookup fails.
        saveJobProgress.setVisibility(View.GONE);
        saveJobImage.setVisibility(View.VISIBLE);
        try {
            // Only the first match is removed, with a case-insensitive id comparison. Example:
            // with ids A, b, B, unsaving "B" removes "b" at index 1 and keeps "B".
            for (int i = 0; i < mJobArrayList.size(); i++) {
                if (job.getJobId().equalsIgnoreCase(mJobArrayList.get(i).getJobId())) {
                    mJobArrayList.remove(i);
                    break;
                }
            }
        } catch (Exception ex) {
            Utility.getInstance().runWarnLog("Exception", ex.toString());
            Log.getStackTraceString(ex);
        }
        mSavedJobAdapter.setData(mJobArrayList);

        // Only the no-saved-jobs mode is shown here, because removal can only happen for a
        // logged-in user.
        if (mJobArrayList.size() < 1) {
            showNoSavedJobsView();
        }
        ViewExtensionsKt.showShortSnackBar(coordinatorLayout,mActivity.getString(R.string.job_unsaved));
    }

    @Override
    public void onDestroy() {
        // Depends on onActivityCreated having set mUserPrefs. It records "crashed" as false in
        // UserFile on a normal destroy.
        mUserPrefs.edit().putBoolean("crashed", false).apply();
        super.onDestroy();
    }
}
