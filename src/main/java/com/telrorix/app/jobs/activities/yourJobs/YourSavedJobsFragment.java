/*
 * Shows the signed-in user's saved jobs in a list, and a zero-state panel when the user is logged
 * out or has none saved. onResume either shows the logged-out panel or calls showData, which loads
 * the list through DiceSavedJobManager and fills SaveJobsAdapter. The adapter calls back into
 * deleteJob to unsave an entry through DiceSaveJobManager and into goToJobDescription to open one.
 * When either request fails with a token error, the fragment refreshes tokens once through
 * AuthUtils and repeats the request. If that refresh fails, or the same error comes again, it
 * opens the login screen and logs the user out locally. All of these paths share jobsArrayList,
 * the page counter, the one-retry flags and the arguments of the last delete request.
 */
package com.telrorix.app.jobs.activities.yourJobs;

import android.app.Activity;
import android.content.Context;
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
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.telrorix.app.auth.AuthUtils;
import com.telrorix.app.auth.models.AuthInfo;
import com.telrorix.app.auth.models.AuthenticationRegistrationResponse;
import com.telrorix.app.jobs.activities.LogInActivity;
import com.telrorix.app.jobs.activities.auth.RegisterActivity;
import com.telrorix.app.extensions.ViewExtensionsKt;
import com.telrorix.app.helpers.Result;
import com.telrorix.app.jobDetails.data.models.JobViewState;
import com.telrorix.app.jobDetails.view.JobDetailsActivity;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.MainDiceActivity;
import com.telrorix.app.jobs.activities.BaseFragment;
import com.telrorix.app.jobApply.data.models.JobApplyType;
import com.telrorix.app.jobs.analytics.AnalyticsHelper;
import com.telrorix.app.jobs.custom.DiceApplication;
import com.telrorix.app.jobs.listeners.JSONObjectResponseListener;
import com.telrorix.app.jobs.listeners.SavedAppliedJobsListener;
import com.telrorix.app.jobs.network.DiceSaveJobManager;
import com.telrorix.app.jobs.network.DiceSavedJobManager;
import com.telrorix.app.util.DiceConstants;
import com.telrorix.app.util.DiceHelperFunctionsKt;
import com.telrorix.app.jobs.util.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class YourSavedJobsFragment extends BaseFragment {
    private RecyclerView savedJobsRecyclerView;
    /**
     * The list the adapter shows. After the first successful load it is the list object returned
     * by the listener itself, so removeJob edits the adapter's data in place.
     */
    private List<JobViewState> jobsArrayList = new ArrayList<>();
    private SaveJobsAdapter savedJobsAdapter;
    /**
     * One-retry guard for unsave token errors: while true, a token error triggers a refresh and
     * clears this flag; a second error while it is false sends the user to login. Each successful
     * unsave sets it back to true.
     */
    private boolean apiDeleteCalled = true;
    private Activity mActivity;
    private ProgressBar savedProgress;
    private ImageView savedJobImage;
    private SharedPreferences userPrefs;

    private View loaderView, footerView;
    /**
     * position, jobDelete, savedJobImage and savedProgress hold the arguments of the latest
     * deleteJob call, so the no-argument deleteJob can repeat it after a token refresh.
     */
    private int position;
    /**
     * Starts at 1 and goes up on each non-empty load. Its value only decides whether the loader is
     * shown and whether a new adapter is built (page 1) or the existing one is refilled (above 1).
     * It is never sent with the request.
     */
    private int page = 1;
    private JobViewState jobDelete;

    private Button zeroStateButtonOne;
    private Button zeroStateButtonTwo;
    private TextView zeroStateHaveAccountMsg;
    private TextView zeroStateSignIn;
    private ConstraintLayout zeroStateView;
    /**
     * Same one-retry guard as apiDeleteCalled, but for loading the list; every successful load
     * sets it true.
     */
    private boolean apiCalled;
    /**
     * Public flag that runThreadUponLogin clears; this class never sets it true.
     */
    public boolean loginCallMade;
    /**
     * Resolved through Koin the first time getValue is called, not when the fragment is built.
     */
    private final Lazy<AuthUtils> authUtils = KoinJavaComponent.inject(AuthUtils.class);
    private CoordinatorLayout coordinatorLayout;

    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);
        // mActivity is set here and again in onActivityCreated from getActivity.
        mActivity = activity;
    }

    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.saved_jobs, container, false);
        setupZeroStateView(view);

        savedJobsRecyclerView = view.findViewById(R.id.SavedJobsList);
        loaderView = view.findViewById(R.id.JobsProgressBar);
        footerView = view.findViewById(R.id.include_footer);
        coordinatorLayout = view.findViewById(R.id.coord_layout_saved_jobs);

        // Clearing this flag lets showData open the login screen once more for this view; showData
        // sets it back to true after the first try.
        DiceApplication.getInstance().setCancelLoginScreen(false);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceBundle) {
        super.onActivityCreated(savedInstanceBundle);
        mActivity = getActivity();
        if (mActivity != null) {
            // userPrefs is assigned only here, and only when an activity is attached; onDestroy
            // uses it.
            userPrefs = mActivity.getSharedPreferences("UserFile", Context.MODE_PRIVATE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged-out users only see the zero-state panel and no request is made. The click
        // listeners are reattached on every resume in either case.
        if (!Utility.getInstance().isUserLoggedIn()) {
            showLoggedOutView();
        } else {
            showData();
        }
        setupListeners();
    }

    /**
     * Fills the shared zero-state layout with saved-jobs text. Which buttons are visible is
     * decided later by showLoggedOutView and showNoSavedJobsView.
     */
    private void setupZeroStateView(View view) {
        zeroStateView = view.findViewById(R.id.loggedOutViewLayout2);
        ImageView zeroStateImage = zeroStateView.findViewById(R.id.zerostate_image);
        TextView zeroStateTitle = zeroStateView.findViewById(R.id.zerostate_title);
        TextView zeroStateSubtitle = zeroStateView.findViewById(R.id.zerostate_subtitle);
        zeroStateButtonOne = zeroStateView.findViewById(R.id.zerostate_btn_one);
        zeroStateButtonTwo = zeroStateView.findViewById(R.id.zerostate_btn_two);
        zeroStateHaveAccountMsg = zeroStateView.findViewById(R.id.zerostate_have_an_account);
        zeroStateSignIn = zeroStateView.findViewById(R.id.zerostate_sign_in);

        zeroStateImage.setImageResource(R.drawable.ic_zero_your_jobs_graphic);
        zeroStateTitle.setText(R.string.no_saved_jobs_yet);
        zeroStateSubtitle.setText(R.string.manage_saved_jobs);
        zeroStateButtonOne.setText(R.string.start_searching);
        zeroStateButtonTwo.setText(R.string.create_free_account);
    }

    /**
     * Logged-out variant: shows the register button and the sign-in prompt as well as the search
     * button.
     */
    private void showLoggedOutView() {
        savedJobsRecyclerView.setVisibility(View.GONE);
        zeroStateView.setVisibility(View.VISIBLE);
        zeroStateButtonTwo.setVisibility(View.VISIBLE);
        zeroStateHaveAccountMsg.setVisibility(View.VISIBLE);
        zeroStateSignIn.setVisibility(View.VISIBLE);
    }

    private void hideLoggedOutView() {
        zeroStateView.setVisibility(View.GONE);
    }

    /**
     * Logged-in but empty variant: only the search button stays visible.
     */
    private void showNoSavedJobsView() {
        zeroStateView.setVisibility(View.VISIBLE);
        zeroStateButtonTwo.setVisibility(View.GONE);
        zeroStateHaveAccountMsg.setVisibility(View.GONE);
        zeroStateSignIn.setVisibility(View.GONE);
        savedJobsRecyclerView.setVisibility(View.GONE);
    }

    public void showData() {
        String userToken = AuthInfo.INSTANCE.getUserToken();

        // A missing or empty token opens LogInActivity, but only while the cancel flag is false.
        // For example, after onCreateView clears the flag, the first call opens login and sets the
        // flag, and later calls just return until the view is created again.
        if (userToken == null || "".equalsIgnoreCase(userToken)) {
            if (!DiceApplication.getInstance().isCancelLoginScreen())
                startActivity(new Intent(mActivity, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
            DiceApplication.getInstance().setCancelLoginScreen(true);
            return;
        }
        // The full-screen loader is shown only for the first load; later reloads refresh quietly.
        if (page == 1) {
            loaderView.setVisibility(View.VISIBLE);
        }
        try {
            hideLoggedOutView();

            DiceSavedJobManager.getInstance().
                    getSavedJobs(mActivity.getApplicationContext(), new SavedAppliedJobsListener() {
                @Override
                public void onSuccess(List<JobViewState> jobArrayList) {
                    apiCalled = true;
                    loaderView.setVisibility(View.GONE);
                    footerView.setVisibility(View.GONE);
                    // A null or empty result replaces jobsArrayList with a new empty list, and
                    // setVisibility then shows the zero state.
                    if (jobArrayList != null && !jobArrayList.isEmpty()) {
                        // Example: the first resume loads with page 1, builds the adapter and sets
                        // page to 2. A later resume reloads with page 2, so the same list object
                        // is cleared, refilled and handed back to the existing adapter.
                        if (page > 1) {
                            jobsArrayList.clear();
                            jobsArrayList.addAll(jobArrayList);
                            savedJobsAdapter.setData(jobsArrayList);
                        } else {
                            jobsArrayList = jobArrayList;
                            savedJobsAdapter = new SaveJobsAdapter(YourSavedJobsFragment.this, jobsArrayList);
                            savedJobsRecyclerView.setAdapter(savedJobsAdapter);
                        }
                        page++;
                    } else {
                        jobsArrayList = new ArrayList<>();
                    }
                    setVisibility();
                }

                @Override
                public void onError(Object object) {
                    // Only String errors are examined. Whatever the error, the loader is hidden
                    // and the empty panel is shown at the end.
                    if (object instanceof String) {
                        try {
                            String errorResponse = (String) object;

                            if (errorResponse != null) {
                                // The order of checks matters: a refresh-token failure goes
                                // straight to login without trying a refresh, because refreshing
                                // needs that token.
                                if (errorResponse.contains("Invalid refresh token:")) {
                                    doLogin();
                                } else if (errorResponse.contains("invalid_token")) {
                                    // The first invalid_token after a successful load refreshes
                                    // and reloads; if it happens again before another success,
                                    // apiCalled is false and the user is sent to login.
                                    if (apiCalled) {
                                        errorHandling();
                                        apiCalled = false;
                                    } else {
                                        doLogin();
                                    }
                                } else if (errorResponse.contains("401") || (errorResponse.contains("403") && apiCalled)) {
                                    if (apiCalled) {
                                        errorHandling();
                                        apiCalled = false;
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
                    loaderView.setVisibility(View.GONE);
                    showNoSavedJobsView();
                }
            });
        } catch (IOException e) {
            Utility.getInstance().runWarnLog("IOException", e.toString());
            Log.getStackTraceString(e);
        }
    }

    /**
     * Refreshes tokens for a failed unsave. AuthUtils.refreshTokens is a Kotlin suspend function,
     * so it is called from Java with a hand-built Continuation whose resumeWith gets the result.
     * Result.Success repeats the last delete with the stored arguments on the UI thread. Any other
     * result, or an object that is not a Result, leads to doLogin.
     */
    private void errorHandlingSave() {
        authUtils.getValue().refreshTokens(new Continuation<Result<? extends AuthenticationRegistrationResponse>>() {
            @NotNull
            @Override
            public CoroutineContext getContext() {
                // Resumes in GlobalScope's context, so resumeWith may run off the main thread;
                // this is why the retry is posted through runOnUiThread.
                return GlobalScope.INSTANCE.getCoroutineContext();
            }

            @Override
            public void resumeWith(@NotNull Object o) {
                try {
                    Result result = (Result) o;
                    if (result instanceof Result.Success) {
                        mActivity.runOnUiThread(YourSavedJobsFragment.this::deleteJob);
                    } else {
                        doLogin();
                    }
                } catch (ClassCastException e) {
                    doLogin();
                }
            }
        });
    }

    /**
     * Finishes any login activity the application has registered, then opens a new one. The extras
     * mark the saved-jobs section as the origin. The screen is started through the activity with
     * request code 343, so the result goes to the activity and not to this fragment.
     */
    private void doLogin() {
        if (mActivity != null) {
            if (DiceApplication.getInstance().getLoginActivity() != null) {
                DiceApplication.getInstance().getLoginActivity().finish();
                DiceApplication.getInstance().setLoginActivity(null);
            }
            Intent intent = new Intent(mActivity, LogInActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("Section", DiceConstants.CURRENTSECTION.SAVE_JOB);
            intent.putExtra("Saved Jobs", "Saved Jobs");
            mActivity.startActivityForResult(intent, 343);
            // The local logout runs after the login screen is started, so the user returns to a
            // logged-out state if they leave login.
            Utility.getInstance().logout(mActivity
                    .getApplicationContext());
        }
    }

    /**
     * The list-loading counterpart of errorHandlingSave: a successful refresh reloads the list
     * through showData, and any other outcome leads to doLogin.
     */
    private void errorHandling() {
        authUtils.getValue().refreshTokens(new Continuation<Result<? extends AuthenticationRegistrationResponse>>() {
            @NotNull
            @Override
            public CoroutineContext getContext() {
                return GlobalScope.INSTANCE.getCoroutineContext();
            }

            @Override
            public void resumeWith(@NotNull Object o) {
                try {
                    Result result = (Result) o;
                    if (result instanceof Result.Success) {
                        // The refresh answers off the main thread; the list reloads on it.
                        mActivity.runOnUiThread(YourSavedJobsFragment.this::showData);
                    } else {
                        doLogin();
                    }
                } catch (ClassCastException e) {
                    doLogin();
                }
            }
        });
    }


    /**
     * Resets the page counter so the next showData shows the loader and builds a new adapter.
     */
    public void runThreadUponLogin() {
        page = 1;
        loginCallMade = false;
    }

    /**
     * Chooses between the list and a zero-state panel: an empty or null list shows the empty panel
     * when logged in and the logged-out panel otherwise.
     */
    private void setVisibility() {
        if (jobsArrayList == null || jobsArrayList.isEmpty()) {
            savedJobsRecyclerView.setVisibility(View.GONE);
            if (Utility.getInstance().isUserLoggedIn()) {
                showNoSavedJobsView();
            } else {
                showLoggedOutView();
            }
        } else {
            hideLoggedOutView();
            savedJobsRecyclerView.setVisibility(View.VISIBLE);
            // Hands the current list to the adapter again, since in the first-page path
            // jobsArrayList may have been replaced after the adapter was created.
            savedJobsAdapter.setData(jobsArrayList);
            savedJobsRecyclerView.requestLayout();
        }
    }

    /**
     * Each button opens its screen through startDiceActivity. The search button passes the
     * job-search section as the "default" extra of MainDiceActivity.
     */
    private void setupListeners() {
        zeroStateButtonOne.setOnClickListener(view -> startDiceActivity(
                new Intent(mActivity, MainDiceActivity.class)
                        .putExtra("default", DiceConstants.CURRENTSECTION.JOB_SEARCH)));

        zeroStateButtonTwo.setOnClickListener(view -> startDiceActivity(
                new Intent(mActivity, RegisterActivity.class)));

        zeroStateSignIn.setOnClickListener(view -> startDiceActivity(
                new Intent(mActivity, LogInActivity.class)));
    }

    private void startDiceActivity(Intent intent) {
        // The activity is started only when offlineDialog returns false.
        if (!Utility.getInstance().offlineDialog(mActivity))
            mActivity.startActivity(intent);
    }

    /**
     * Repeats the latest deleteJob call with its stored job, views and position; errorHandlingSave
     * calls it after a token refresh.
     */
    public void deleteJob() {
        deleteJob(jobDelete, savedJobImage, savedProgress, position);
    }

    /**
     * Unsaves a job for the adapter. The arguments are stored first so the request can be repeated
     * after a token refresh. The row's spinner and icon are shown or hidden around the request.
     */
    public void deleteJob(final JobViewState job, final ImageView saveJobImage, final ProgressBar saveJobProgress, final int position) {
        try {
            this.jobDelete = job;
            this.savedJobImage = saveJobImage;
            this.savedProgress = saveJobProgress;
            this.position = position;
            // The spinner and icon are reset before the token check. When tokens have expired, no
            // request is sent and the icon simply stays visible.
            savedProgress.setVisibility(View.GONE);
            savedJobImage.setVisibility(View.VISIBLE);
            if (!authUtils.getValue().isAuthTokensExpired()) {
                savedProgress.setVisibility(View.VISIBLE);
                DiceSaveJobManager.getInstance().saveJob(true, mActivity, job.getId(), job.getTitle(), new JSONObjectResponseListener() {
                    @Override
                    public void onJobResponse(JSONObject jsonObject) {
                        apiDeleteCalled = true;
                        removeJob(job, saveJobProgress, saveJobImage);
                        // Analytics runs only when the job has an apply method. valueOf needs its
                        // upper-cased form to match a JobApplyType constant name exactly.
                        if (!job.getApplyMethod().isEmpty()) {
                            JobApplyType applyMethod = JobApplyType.valueOf(job.getApplyMethod().toUpperCase(Locale.ROOT));
                            AnalyticsHelper.trackJobUnsave(job.getId(), applyMethod);
                        }
                    }

                    @Override
                    public void onErrorResponse(Object errorobject) {
                        if (errorobject instanceof VolleyError) {
                            try {
                                NetworkResponse networkResponse = ((VolleyError) errorobject).networkResponse;
                                // With no network response the code is an empty string, so only a
                                // real HTTP 404 matches below.
                                String errorCode = networkResponse != null ? String.valueOf(networkResponse.statusCode) : "";

                                // A 404 means the server no longer has the job saved, so it is
                                // removed from the list just as on success.
                                if (errorCode.equals("404")) {
                                    removeJob(job, saveJobProgress, saveJobImage);
                                } else {
                                    DiceHelperFunctionsKt.displayVolleyErrorMessage(mActivity, (VolleyError) errorobject, false, false);
                                    saveJobProgress.setVisibility(View.GONE);
                                    saveJobImage.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                Utility.getInstance().runWarnLog("JSONException", e.toString());
                                Log.getStackTraceString(e);
                                saveJobProgress.setVisibility(View.GONE);
                                saveJobImage.setVisibility(View.VISIBLE);
                            }
                        } else if (errorobject instanceof String) {
                            try {
                                String jsonObject = (String) errorobject;
                                saveJobProgress.setVisibility(View.GONE);
                                saveJobImage.setVisibility(View.VISIBLE);
                                // The spinner is already reset above, so error strings that match
                                // none of the cases below leave the icon visible with no message.
                                if (!jsonObject.isEmpty()) {
                                    if (jsonObject.contains("Invalid refresh token:"))
                                        doLogin();
                                    else if (jsonObject.contains("invalid_token")) {
                                        if (apiDeleteCalled) {
                                            errorHandlingSave();
                                            apiDeleteCalled = false;
                                        } else {
                                            doLogin();
                                        }
                                    } else if (jsonObject.trim().contains("Authorization is Empty, Bad Or Invalid Token")) {
                                        if (apiDeleteCalled) {
                                            errorHandlingSave();
                                            apiDeleteCalled = false;
                                        } else {
                                            doLogin();
                                        }

                                    } else if (jsonObject.contains("401") || jsonObject.contains("403")) {
                                        if (apiDeleteCalled) {
                                            errorHandlingSave();
                                            apiDeleteCalled = false;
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
                    }
                });
            }
        } catch (Exception e) {
            // Catches exceptions thrown while starting the request, not failures reported later
            // through the listener. It restores the icon and calls offlineDialog.
            Utility.getInstance().runWarnLog("Exception", e.toString());
            Log.getStackTraceString(e);
            saveJobProgress.setVisibility(View.GONE);
            saveJobImage.setVisibility(View.VISIBLE);
            Utility.getInstance().offlineDialog(mActivity);
        }
    }

    /**
     * Opens the job at this adapter position with request code 1 on the fragment. A position
     * outside the list throws IndexOutOfBoundsException, which is caught and logged, and nothing
     * opens.
     */
    public void goToJobDescription(int position) {
        try {
            JobViewState jobs = jobsArrayList.get(position);
            Intent intent = new Intent(mActivity, JobDetailsActivity.class);
            intent.putExtra("jobId", jobs.getId());
            intent.putExtra("ViewSource", "fromSavedJobs");
            startActivityForResult(intent, 1);
        } catch (RuntimeException e) {
            Utility.getInstance().runWarnLog("RuntimeException", e.toString());
            Log.getStackTraceString(e);
        }
    }

    /**
     * Called after a successful unsave or a 404. It hides the row's spinner and removes the job
     * from the list, then refreshes the adapter and shows the unsaved snackbar.
     */
    private void removeJob(JobViewState job, ProgressBar saveJobProgress,
                           ImageView saveJobImage) {
        saveJobProgress.setVisibility(View.GONE);
        saveJobImage.setVisibility(View.VISIBLE);

        try {
            // Ids are compared without regard to case, and only the first match is removed.
            for (int i = 0; i < jobsArrayList.size(); i++) {
                if (job.getId().equalsIgnoreCase(jobsArrayList.get(i).getId())) {
                    jobsArrayList.remove(i);
                    break;
                }
            }
        } catch (Exception e) {
            Utility.getInstance().runWarnLog("Exception", e.toString());
            Log.getStackTraceString(e);
        }

        // The adapter is refreshed and the snackbar shown even when no id matched and the list is
        // unchanged.
        savedJobsAdapter.setData(jobsArrayList);

        // Removing the last entry switches to the logged-in empty panel.
        if (jobsArrayList.size() < 1) {
            showNoSavedJobsView();
        }

        ViewExtensionsKt.showShortSnackBar(coordinatorLayout, mActivity.getString(R.string.job_unsaved));
    }

    public void onDestroy() {
        // The crashed preference is set to false whenever the fragment is destroyed normally.
        userPrefs.edit().putBoolean("crashed", false).apply();
        super.onDestroy();
    }
}
