/*
 * Shows the signed-in user's applied jobs in two lists, split into jobs whose status is exactly
 * "active" and all others, each backed by its own AppliedJobAdapter. The views are found in
 * onCreateView and the layout managers attached in onActivityCreated, so both must run before
 * onResume, which either loads data or shows the log-in prompt. showData fetches jobs through
 * DiceAppliedJobManager; on an auth error it refreshes tokens once through errorHandling, guarded
 * by the mApiCalled flag, and on a repeat failure sends the user to log in through doLogin.
 * runThreadUponLogin reloads the lists 1.5 seconds after being called.
 */
package com.telrorix.app.jobs.activities.yourJobs;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.auth.AuthUtils;
import com.telrorix.app.auth.models.AuthenticationRegistrationResponse;
import com.telrorix.app.jobs.activities.LogInActivity;
import com.telrorix.app.jobs.activities.auth.RegisterActivity;
import com.telrorix.app.extensions.ViewExtensionsKt;
import com.telrorix.app.helpers.Result;
import com.telrorix.app.jobDetails.data.models.JobViewState;
import com.telrorix.app.jobDetails.view.JobDetailsActivity;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.BaseFragment;
import com.telrorix.app.jobs.activities.jobApplied.AppliedJobAdapter;
import com.telrorix.app.jobs.custom.DiceApplication;
import com.telrorix.app.jobs.listeners.SavedAppliedJobsListener;
import com.telrorix.app.jobs.network.DiceAppliedJobManager;
import com.telrorix.app.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.GlobalScope;

import org.koin.java.KoinJavaComponent;

public class YourAppliedJobsFragment extends BaseFragment {

    public LinearLayoutManager mLinearLayoutManager;
    public LinearLayoutManager mExpiredLinearLayoutManager;

    private RecyclerView mRecycler, mExpiredRecycler;
    private AppliedJobAdapter mAppliedAdapter, mExpiredAdapter;

    private RelativeLayout mNoAppliedJobsRelative;
    private RelativeLayout mLogInRelative;
    private TextView mNoJobsText;
    private Button mLogInButton;
    private TextView mRegisterText;
    private View mLoadingView;
    /**
     * Starts true and is reset to true on every successful load; the first invalid_token, 401 or
     * 403 error triggers one token refresh and sets it false, so a second such error goes to
     * log-in instead of refreshing again.
     */
    private boolean mApiCalled =true;

    /**
     * Resolved through Koin only on the first getValue call, which happens in errorHandling.
     */
    private final Lazy<AuthUtils> authUtils = KoinJavaComponent.inject(AuthUtils.class);

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Host activity kept for strings, intents, offline dialogs and runOnUiThread throughout
        // this fragment.
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_applied_jobs, container, false);

        mNoAppliedJobsRelative = rootView.findViewById(R.id.NoJobsLayout);
        mLogInRelative = rootView.findViewById(R.id.LogInLayout);

        // The starting state is the no-jobs layout, plus the log-in prompt when signed out;
        // onResume then settles the final visibility.
        ViewExtensionsKt.show(mNoAppliedJobsRelative);
        if (!Utility.getInstance().isUserLoggedIn())
            ViewExtensionsKt.show(mLogInRelative);

        mRecycler = rootView.findViewById(R.id.ActiveJobsList);
        mExpiredRecycler = rootView.findViewById(R.id.ExpiredJobsList);
        mLogInButton = rootView.findViewById(R.id.btn_log_in);
        mRegisterText = rootView.findViewById(R.id.tv_register);
        mNoJobsText = rootView.findViewById(R.id.NoJobsText);
        mLoadingView = rootView.findViewById(R.id.JobsProgressBar);
        DiceApplication.getInstance().setCancelLoginScreen(false);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceBundle) {
        super.onActivityCreated(savedInstanceBundle);

        // Two separate managers are needed, because a RecyclerView cannot share one LayoutManager
        // with another.
        mLinearLayoutManager = new LinearLayoutManager(activity);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLinearLayoutManager.scrollToPosition(0);

        mExpiredLinearLayoutManager = new LinearLayoutManager(activity);
        mExpiredLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mExpiredLinearLayoutManager.scrollToPosition(0);

        mRecycler.setLayoutManager(mLinearLayoutManager);
        mExpiredRecycler.setLayoutManager(mExpiredLinearLayoutManager);
        // setHasFixedSize tells each list that adapter changes do not alter its own size. Nested
        // scrolling is turned off so the lists do not take part in nested scrolling with a parent
        // view.
        mRecycler.setHasFixedSize(true);
        mExpiredRecycler.setHasFixedSize(true);
        mRecycler.setNestedScrollingEnabled(false);
        mExpiredRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so returning from the log-in screen switches between the prompt
        // and the loading view without rebuilding the fragment.
        if (Utility.getInstance().isUserLoggedIn()) {
            ViewExtensionsKt.remove(mNoAppliedJobsRelative);
            ViewExtensionsKt.show(mLoadingView);
            ViewExtensionsKt.remove(mLogInRelative);
            showData();
        }
        else {
            ViewExtensionsKt.remove(mRecycler);
            ViewExtensionsKt.remove(mExpiredRecycler);
            ViewExtensionsKt.show(mNoAppliedJobsRelative);
            ViewExtensionsKt.show(mLogInRelative);
            mNoJobsText.setText(activity.getString(R.string.log_into_applied_jobs));
        }
        // Runs on every resume; setOnClickListener replaces any earlier listener, so repeated
        // calls do not stack handlers.
        setListeners();
    }

    private void showData() {
        // The application context is passed to the manager, and the results come back through the
        // listener below.
        DiceAppliedJobManager.getInstance().getAppliedJobs(activity.getApplicationContext(), new SavedAppliedJobsListener() {
            @Override
            public void onSuccess(List<JobViewState> jobs) {
                mApiCalled = true;
                mLoadingView.setVisibility(View.GONE);
                // An empty response shows the no-jobs layout and hides both lists.
                if (jobs.isEmpty()) {
                    ViewExtensionsKt.show(mNoAppliedJobsRelative);
                    mNoAppliedJobsRelative.setVisibility(View.VISIBLE);
                    ViewExtensionsKt.remove(mRecycler);
                    ViewExtensionsKt.remove(mExpiredRecycler);
                    mNoJobsText.setText(activity.getString(R.string.no_applied_jobs_available));
                } else {
                    List<JobViewState> activeList = new ArrayList<>();
                    List<JobViewState> expiredList = new ArrayList<>();
                    // The match is exact and case-sensitive, so "active" fills the first list
                    // while "Active", "closed" or any other status goes to the expired list.
                    for (JobViewState job : jobs) {
                        if(job.getStatus().equals("active")){
                            activeList.add(job);
                        }else{
                            expiredList.add(job);
                        }
                    }

                    // show only the lists that contain jobs
                    if(!activeList.isEmpty()){
                        String typeOfList = activity.getString(R.string.active);
                        // A fresh adapter is built on every load, replacing the one from the
                        // previous call.
                        mAppliedAdapter = new AppliedJobAdapter(YourAppliedJobsFragment.this,activeList, typeOfList);
                        mRecycler.setAdapter(mAppliedAdapter);
                        ViewExtensionsKt.show(mRecycler);
                    }else{
                        ViewExtensionsKt.remove(mRecycler);
                    }
                    if(!expiredList.isEmpty()){
                        String typeOfList = activity.getString(R.string.expired);
                        mExpiredAdapter = new AppliedJobAdapter(YourAppliedJobsFragment.this,expiredList, typeOfList);
                        mExpiredRecycler.setAdapter(mExpiredAdapter);
                        mExpiredRecycler.setVisibility(View.VISIBLE);
                    }else{
                        mExpiredRecycler.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Object obj) {
                // Only String errors are inspected. Trace: the first "invalid_token" error with
                // mApiCalled true calls errorHandling and sets the flag false; if the reload fails
                // the same way, the flag is still false and doLogin runs. An "Invalid refresh
                // token:" error goes straight to doLogin.
                if (obj instanceof String) {
                    try {
                        String responseErrorCode = (String) obj;
                        if (responseErrorCode != null) {
                            if (responseErrorCode.contains("Invalid refresh token:")) {
                                doLogin();
                            } else if (responseErrorCode.contains("invalid_token")) {
                                if(mApiCalled) {
                                    errorHandling();
                                    mApiCalled = false;
                                }else{
                                    doLogin();
                                }
                            } else if (responseErrorCode.contains("401") || (responseErrorCode.contains("403") && mApiCalled)) {
                                if(mApiCalled) {
                                    errorHandling();
                                    mApiCalled = false;
                                }else{
                                    doLogin();
                                }
                            }
                        }
                    } catch (Exception exception) {
                        Utility.getInstance().runWarnLog("Exception", exception.toString());
                        Log.getStackTraceString(exception);
                    }
                }
                // Runs for every error, whichever branch above was taken, leaving the no-jobs
                // layout shown with both lists and the log-in prompt hidden.
                mLoadingView.setVisibility(View.GONE);
                mNoAppliedJobsRelative.setVisibility(View.VISIBLE);
                mRecycler.setVisibility(View.GONE);
                mExpiredRecycler.setVisibility(View.GONE);
                mNoJobsText.setText(activity.getString(R.string.no_applied_jobs_available));
                mLogInRelative.setVisibility(View.GONE);
            }
        });
    }

    private void errorHandling() {
        // refreshTokens is a Kotlin suspend function called from Java, so this Continuation
        // receives its result through resumeWith.
        authUtils.getValue().refreshTokens(new Continuation<Result<? extends AuthenticationRegistrationResponse>>(){

            @NonNull
            @Override
            public CoroutineContext getContext() {
                // Runs the continuation in GlobalScope's context, which is not tied to this
                // fragment's lifecycle.
                return GlobalScope.INSTANCE.getCoroutineContext();
            }

            @Override
            public void resumeWith(@NonNull Object o) {
                try{
                    // If o is not a Result, this cast throws, and the catch below treats that the
                    // same as a failed refresh.
                    Result<? extends AuthenticationRegistrationResponse> result = (Result<? extends AuthenticationRegistrationResponse>)o;
                    if(result instanceof Result.Success) {
                        // The refresh answers off the main thread; the list reloads on it.
                        activity.runOnUiThread(YourAppliedJobsFragment.this::showData);
                    }else{
                        doLogin();
                    }
                }catch(ClassCastException classCastException){
                    doLogin();
                }
            }
        });
    }

    private void doLogin(){
        // activity is null before onAttach, and no navigation happens then.
        if(activity != null) {
            // Finishes any log-in screen already registered with DiceApplication and clears that
            // reference before a new one is started.
            if (DiceApplication.getInstance().getLoginActivity() != null) {
                DiceApplication.getInstance().getLoginActivity().finish();
                DiceApplication.getInstance().setLoginActivity(null);
            }
            // REORDER_TO_FRONT brings an existing LogInActivity in the task forward instead of
            // creating another one.
            Intent intent = new Intent(activity, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("Section", DiceConstants.CURRENTSECTION.APPLIED_JOB);
            intent.putExtra("AppliedJobs", "AppliedJobs");
            activity.startActivityForResult(intent, 397);
            // The logout runs right after the log-in screen is launched.
            Utility.getInstance().logout(activity.getApplicationContext());
        }
    }

    private void setListeners() {
        // Clears the cancel flag and launches log-in through the host activity, so the result goes
        // to the activity's onActivityResult rather than to this fragment.
        mLogInButton.setOnClickListener(view -> {
            boolean isNetworkOff = Utility.getInstance().offlineDialog(activity);
            if (!isNetworkOff) {
                DiceApplication.getInstance().setCancelLoginScreen(false);
                Intent intent = new Intent(getActivity(), LogInActivity.class);
                intent.putExtra("Section", DiceConstants.CURRENTSECTION.APPLIED_JOB);
                getActivity().startActivityForResult(intent, 9);
            }
        });

        mRegisterText.setOnClickListener(view -> {
            boolean isNetworkOff = Utility.getInstance().offlineDialog(activity);
            if (!isNetworkOff) {
                Intent intent = new Intent(getActivity(), RegisterActivity.class);
                getActivity().startActivity(intent);
            }
        });
    }

    public void runThreadUponLogin() {
        runThread();
    }

    private void runThread() {
        // Sleeps 1.5 seconds on a background thread, then posts showData to the UI thread; an
        // interrupt during the sleep skips the reload and is only logged.
        new Thread(() -> {
            try {
                Thread.sleep(1500);
                activity.runOnUiThread(this::showData);
            } catch (InterruptedException exception) {
                Utility.getInstance().runWarnLog("InterruptedException", exception.toString());
                Log.getStackTraceString(exception);
            }
        }).start();
    }

    public void goToJobDescription(String savedJobId) {
        boolean isNetworkOff = Utility.getInstance().offlineDialog(activity);
        if (!isNetworkOff) {
            Intent intent = new Intent(getActivity(), JobDetailsActivity.class);
            intent.putExtra("jobId", savedJobId);
            intent.putExtra("ViewSource", "fromAppliedJobs");
            // Started from the fragment rather than the activity, so the result for request code 1
            // comes back to this fragment's onActivityResult.
            startActivityForResult(intent, 1);
        }
    }
}
