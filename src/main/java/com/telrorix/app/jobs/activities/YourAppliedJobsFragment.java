/*
 * Shows the signed-in user's applied jobs in two lists, active and expired, or a no-jobs and login
 * panel otherwise. Each resume checks the login state: a signed-in user gets a spinner and a fetch
 * through showData, and anyone else gets the login prompt. showData splits the results by status
 * into two adapters. On a token or auth error it first tries one token refresh through
 * errorHandling, which calls showData again, and a repeat failure sends the user to LogInActivity
 * through doLogin. The mApiCalled flag is the state that chooses between refreshing and logging
 * in.
 */
package com.telrorix.app.jobs.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.extensions.ViewExtensionsKt;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.auth.RegisterActivity;
import com.telrorix.app.jobDetails.view.JobDetailsActivity;
import com.telrorix.app.jobs.adapter.AppliedJobAdapter;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.entity.Job;
import com.telrorix.app.jobs.listeners.GetAppliedJobsListener;
import com.telrorix.app.jobs.listeners.TokenResponseListener;
import com.telrorix.app.jobs.network.DiceAppliedJobManager;
import com.telrorix.app.jobs.network.DiceAuthManager;
import com.telrorix.app.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;

import java.util.ArrayList;
import java.util.List;

public class YourAppliedJobsFragment extends BaseFragment {

    //View definitions
    private RecyclerView mRecycler, mExpiredRecycler;
    private Button mLogInButton;
    private TextView mRegisterText, mNoJobsText;
    private RelativeLayout mNoAppliedJobsRelative, mLogInRelative;
    private View mLoadingView;

    private AppliedJobAdapter mAppliedAdapter, mExpiredAdapter;
    public LinearLayoutManager mLinearLayoutManager, mExpiredLinearLayoutManager;
    /**
     * True means the next auth error may try a token refresh. It is set false once a refresh is
     * tried and reset to true on each successful fetch, so two auth failures without a success in
     * between lead to doLogin.
     */
    private boolean mApiCalled = true;

    @Override
    public void onAttach(Activity mActivity) {
        super.onAttach(mActivity);
        // Every method uses mActivity for strings, contexts and starting activities, and it is set
        // here so the login check in onCreateView can use it.
        this.mActivity = mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.activity_applied_jobs, container, false);

        mNoAppliedJobsRelative = mView.findViewById(R.id.NoJobsLayout);
        mLogInRelative = mView.findViewById(R.id.LogInLayout);

        // The no-jobs panel starts visible and the login panel is shown only to signed-out users.
        // onResume then sets the final state each time the fragment returns.
        ViewExtensionsKt.show(mNoAppliedJobsRelative);

        if (!Utility.getInstance().isUserLoggedIn(mActivity)) {
            ViewExtensionsKt.show(mLogInRelative);
        }

        mRecycler = mView.findViewById(R.id.ActiveJobsList);
        mExpiredRecycler = mView.findViewById(R.id.ExpiredJobsList);

        mLogInButton = mView.findViewById(R.id.btn_log_in);
        mRegisterText = mView.findViewById(R.id.tv_register);
        mNoJobsText = mView.findViewById(R.id.NoJobsText);
        mLoadingView = mView.findViewById(R.id.JobsProgressBar);

        DiceApp.getInstance().setCancelLoginScreen(false);

        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Each list gets its own layout manager, because a LayoutManager can be attached to only
        // one RecyclerView at a time.
        mLinearLayoutManager = new LinearLayoutManager(mActivity);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLinearLayoutManager.scrollToPosition(0);

        mExpiredLinearLayoutManager = new LinearLayoutManager(mActivity);
        mExpiredLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mExpiredLinearLayoutManager.scrollToPosition(0);

        mRecycler.setLayoutManager(mLinearLayoutManager);
        mExpiredRecycler.setLayoutManager(mExpiredLinearLayoutManager);

        mRecycler.setHasFixedSize(true);
        mExpiredRecycler.setHasFixedSize(true);
        // Both lists stop taking part in nested scrolling with an enclosing scrolling parent.
        mRecycler.setNestedScrollingEnabled(false);
        mExpiredRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The login check runs on every resume, so coming back from LogInActivity switches from
        // the prompt to the loading state without rebuilding the view.
        if (Utility.getInstance().isUserLoggedIn(mActivity)) {
            ViewExtensionsKt.remove(mNoAppliedJobsRelative);
            ViewExtensionsKt.show(mLoadingView);
            ViewExtensionsKt.remove(mLogInRelative);

            showData();
        } else {
            ViewExtensionsKt.remove(mRecycler);
            ViewExtensionsKt.remove(mExpiredRecycler);

            ViewExtensionsKt.show(mNoAppliedJobsRelative);
            ViewExtensionsKt.show(mLogInRelative);

            mNoJobsText.setText(mActivity.getString(R.string.log_into_applied_jobs));
        }

        // Listeners are bound again on each resume, and setOnClickListener replaces the earlier
        // listener rather than adding another.
        setListeners();
    }

    /**
     * Fetches the applied jobs and fills the views from the listener. It is called from onResume,
     * after a successful token refresh and from the delayed reload thread.
     */
    private void showData() {
        DiceAppliedJobManager.getInstance().getAppliedJobs(mActivity.getApplicationContext(), new GetAppliedJobsListener() {
            @Override
            public void onSuccess(List<Job> listOfJobs) {
                // A success resets the flag, so the next auth error again gets one refresh
                // attempt.
                mApiCalled = true;
                mLoadingView.setVisibility(View.GONE);

                // An empty result shows only the no-jobs layout. Both lists and the login prompt
                // are hidden.
                if (listOfJobs.isEmpty()) {
                    ViewExtensionsKt.show(mNoAppliedJobsRelative);

                    mNoAppliedJobsRelative.setVisibility(View.VISIBLE);
                    ViewExtensionsKt.remove(mRecycler);
                    ViewExtensionsKt.remove(mExpiredRecycler);
                    ViewExtensionsKt.remove(mLogInRelative);
                    mNoJobsText.setText(mActivity.getString(R.string.no_applied_jobs_available));
                } else {
                    List<Job> activeJobs = new ArrayList<>();
                    List<Job> expiredJobs = new ArrayList<>();

                    // Only the exact string "active" counts as active, and any other status goes
                    // to the expired list. For example, statuses active, closed and active give
                    // two active jobs and one expired job.
                    for (Job job : listOfJobs) {
                        if (job.getStatus().equals("active")) {
                            activeJobs.add(job);
                        } else {
                            expiredJobs.add(job);
                        }
                    }


                    // A new adapter is built on each fetch, and an empty group hides its list.
                    // With only expired jobs, just the expired list shows.
                    if (!activeJobs.isEmpty()) {
                        String title = mActivity.getString(R.string.active);

                        mAppliedAdapter = new AppliedJobAdapter(YourAppliedJobsFragment.this,
                                activeJobs, title);
                        mRecycler.setAdapter(mAppliedAdapter);
                        ViewExtensionsKt.show(mRecycler);
                    } else {
                        ViewExtensionsKt.remove(mRecycler);
                    }

                    if (!expiredJobs.isEmpty()) {
                        String title = mActivity.getString(R.string.expired);
                        mExpiredAdapter = new AppliedJobAdapter(YourAppliedJobsFragment.this,
                                expiredJobs, title);
                        mExpiredRecycler.setAdapter(mExpiredAdapter);

                        mExpiredRecycler.setVisibility(View.VISIBLE);
                    } else {
                        mExpiredRecycler.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Object error) {
                // Only String errors are inspected. Any other error type goes straight to the
                // no-jobs state below.
                if (error instanceof String) {
                    try {
                        String message = (String) error;

                        if (message != null) {
                            // An invalid refresh token goes straight to login without a refresh
                            // attempt.
                            if (message.contains("Invalid refresh token:")) {
                                doLogin();
                            } else if (message.contains("invalid_token")) {
                                // The first invalid_token error since the last success tries one
                                // refresh and clears the flag. If the reloaded call fails with
                                // invalid_token again before any success, the flag is false and
                                // doLogin runs.
                                if (mApiCalled) {
                                    errorHandling();
                                    mApiCalled = false;
                                } else {
                                    doLogin();
                                }
                            } else if (message.contains("401") || (message.contains("403") && mApiCalled)) {
                                if (mApiCalled) {
                                    errorHandling();
                                    mApiCalled = false;
                                } else {
                                    doLogin();
                                }
                            }
                        }
                    } catch (Exception e) {
                        Utility.getInstance().runWarnLog("Exception", e.toString());
                        Log.getStackTraceString(e);
                    }
                }

                // Whatever the error, the views end in the no-jobs state with both lists and the
                // login prompt hidden. A refresh started above calls showData again and may
                // replace this state.
                mLoadingView.setVisibility(View.GONE);
                mNoAppliedJobsRelative.setVisibility(View.VISIBLE);
                mRecycler.setVisibility(View.GONE);
                mExpiredRecycler.setVisibility(View.GONE);
                mNoJobsText.setText(mActivity.getString(R.string.no_applied_jobs_available));
                mLogInRelative.setVisibility(View.GONE);


            }
        });
    }

    /**
     * Refreshes the auth token and reloads through showData on success. On failure it logs the
     * user out and opens LogInActivity for a result with request code 341 and the fromAppliedJobs
     * extra.
     */
    private void errorHandling() {
        DiceAuthManager.INSTANCE.refreshToken(mActivity.getApplicationContext(), new TokenResponseListener() {
            @Override
            public void onTokenResponse() {
                showData();
            }

            @Override
            public void onErrorResponse(Object error) {
                // The refresh answers later, so the fragment may be detached by then, and in that
                // case nothing is done.
                if (getActivity() != null) {
                    // Any login activity held by DiceApp is finished and cleared before the new
                    // one is started.
                    if (DiceApp.getInstance().getLoginActivity() != null) {
                        DiceApp.getInstance().getLoginActivity().finish();
                        DiceApp.getInstance().setLoginActivity(null);
                    }

                    Utility.getInstance().logout(mActivity);
                    if (getActivity() != null) {
                        Intent loginIntent = new Intent(getActivity(), LogInActivity.class);
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        loginIntent.putExtra("fromAppliedJobs", true);
                        getActivity().startActivityForResult(loginIntent, 341);
                    }
                }
            }
        }, true, false);
    }

    /**
     * Finishes any login activity held by DiceApp, opens LogInActivity for a result with request
     * code 397 and the applied-jobs extras, then logs the user out. It does nothing when the
     * fragment has no activity.
     */
    private void doLogin() {
        // just log them back in
        if (mActivity != null) {
            if (DiceApp.getInstance().getLoginActivity() != null) {
                DiceApp.getInstance().getLoginActivity().finish();
                DiceApp.getInstance().setLoginActivity(null);
            }

            Intent intent = new Intent(mActivity, LogInActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("Section", DiceConstants.CURRENTSECTION.APPLIED_JOB);
            intent.putExtra("AppliedJobs", "AppliedJobs");
            mActivity.startActivityForResult(intent, 397);

            Utility.getInstance().logout(mActivity);
        }
    }

    /**
     * The login and register actions go ahead only when offlineDialog returns false.
     */
    private void setListeners() {
        mLogInButton.setOnClickListener(view -> {
            if (!Utility.getInstance().offlineDialog(mActivity)) {
                DiceApp.getInstance().setCancelLoginScreen(false);
                Intent intent = new Intent(getActivity(), LogInActivity.class);
                intent.putExtra("Section", DiceConstants.CURRENTSECTION.APPLIED_JOB);
                // The login screen is started from the host activity with request code 9, so its
                // result goes to the activity's onActivityResult rather than to this fragment.
                getActivity().startActivityForResult(intent, 9);
            }
        });

        mRegisterText.setOnClickListener(view -> {
            if (!Utility.getInstance().offlineDialog(mActivity)) {
                Intent intent = new Intent(getActivity(), RegisterActivity.class);
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * Public entry point that reloads the list after a delay through runThread.
     */
    public void runThreadUponLogin() {
        runThread();
    }

    /**
     * Sleeps 1500 ms on a new background thread, then runs showData on the UI thread because it
     * changes views. If the thread is interrupted, a warning is logged and no reload happens.
     */
    private void runThread() {
        Thread runThread = new Thread(() ->
        {
            try {
                // Short delay before reloading the applied jobs
                Thread.sleep(1500);

                mActivity.runOnUiThread(YourAppliedJobsFragment.this::showData);
            } catch (InterruptedException e) {
                Utility.getInstance().runWarnLog("InterruptedException", e.toString());
                Log.getStackTraceString(e);
            }
        });
        runThread.start();
    }

    /**
     * Opens job details for the given job with the fragment's own startActivityForResult and
     * request code 1, so the result comes back to this fragment. Nothing opens while offlineDialog
     * reports offline.
     */
    public void goToJobDescription(Job job) {
        if (!Utility.getInstance().offlineDialog(mActivity)) {
            Intent intent = new Intent(getActivity(), JobDetailsActivity.class);
            intent.putExtra("JobId", job.getJobId());
            intent.putExtra("ViewSource", "fromAppliedJobs");
            startActivityForResult(intent, 1);
        }
    }

}
