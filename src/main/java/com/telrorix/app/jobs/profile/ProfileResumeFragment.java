/*
 * Shows the signed-in user's resumes in a list and lets the user add one. A profile fetch through
 * DiceProfileManager starts when the view exists and the tab is visible, guarded by mAPICalled,
 * which onPause clears so each return to a visible tab fetches again. On success the list is drawn
 * from the resumes Utility holds for the activity. Auth-style error strings trigger one token
 * refresh and a retry, and a repeat sends the user to login. Tapping the list opens login when
 * logged out, otherwise the upload screen, and the list is redrawn on return.
 */
package com.telrorix.app.jobs.profile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.LogInActivity;
import com.telrorix.app.jobs.activities.resume.UploadResumeActivity;
import com.telrorix.app.jobs.adapter.ProfileResumeAdapter;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.listeners.ProfileResumeCallListener;
import com.telrorix.app.jobs.listeners.StringObjectResponseListener;
import com.telrorix.app.jobs.listeners.TokenResponseListener;
import com.telrorix.app.jobs.network.DiceAuthManager;
import com.telrorix.app.jobs.network.DiceProfileManager;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;

public class ProfileResumeFragment extends ProfileBaseFragment implements View.OnClickListener, ProfileResumeCallListener {
    /**
     * Set when a fetch starts and cleared in onPause; onCreateView, onResume and
     * setUserVisibleHint fetch only while it is false.
     */
    private boolean mAPICalled = false;
    private View convertView;
    private LinearLayoutManager mLinearLayoutManager;
    private RecyclerView mBaseProfileList;

    /**
     * A separate flag from mAPICalled: while true, the next auth error may try one token refresh.
     * It is cleared after that attempt and set again by a successful fetch, so two auth errors in
     * a row lead to doLogin.
     */
    private boolean mApiCalled = true;
    private ProfileResumeAdapter mResumeAdapter;
    private View mLoadingProgress;
    /**
     * Holds the last value passed to setUserVisibleHint.
     */
    private boolean isVisible;
    /**
     * Set when the upload screen is launched so the next onResume redraws the list.
     */
    private boolean mIsUpdated;


    public void setVariablesForProfileFragment(ProfileFragment mProfileFragment)
    {
        super.mProfileFragment = mProfileFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        convertView = inflater.inflate(R.layout.profile_fragment, container, false);
        mBaseProfileList = (RecyclerView) convertView.findViewById(R.id.profileRecyclerView);
        mProfileErrorText = (TextView) convertView.findViewById(R.id.tv_profile_error);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mBaseProfileList.setLayoutManager(mLinearLayoutManager);
        mLoadingProgress = convertView.findViewById(R.id.LoadingJobsProgress);
        // This covers a visibility hint that arrived before the view existed, since
        // setUserVisibleHint skips the fetch while convertView is null.
        if (!mAPICalled) {
            if (isVisible) {
                makeAPiToFetchResume();
            }
        }
        return convertView;
    }

    /**
     * Builds a new adapter on every call. On failure the adapter gets null data plus the failure
     * flag; otherwise it reads the stored resumes for the activity. The error text is hidden in
     * both cases.
     */
    private void displayResumes(boolean isResumeFetchFailed) {
        mResumeAdapter = new ProfileResumeAdapter(activity, isResumeFetchFailed);
        if (isResumeFetchFailed) {
            mResumeAdapter.setData(null);
        } else {
            mResumeAdapter.setData(Utility.getInstance().getResumes(activity));
        }

        mResumeAdapter.setmProfileResumeCallListener(this);
        mBaseProfileList.setAdapter(mResumeAdapter);
        mResumeAdapter.setOnClickListener(this);
        mBaseProfileList.setVisibility(View.VISIBLE);
        mProfileErrorText.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Any login activity DiceApp still holds is finished and cleared before a new one is
        // launched with request code 341.
        if (!Utility.getInstance().isUserLoggedIn(activity)) {
            if(DiceApp.getInstance().getLoginActivity() != null)
            {
                DiceApp.getInstance().getLoginActivity().finish();
                DiceApp.getInstance().setLoginActivity(null);
            }
            Intent loginIntent = new Intent(activity, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            loginIntent.putExtra("from cover select", true);
            startActivityForResult(loginIntent, 341);
        }
        else{
            // The upload screen is opened only when offlineDialog returns false.
            if (!Utility.getInstance().offlineDialog(getActivity())) {
            mIsUpdated = true;
            SharedPreferences preferences = activity.getSharedPreferences("UserFile", Context.MODE_PRIVATE);
            // When no MOST_ACTIVE_PROFILE is stored, the empty-string default is passed on as the
            // uuid.
            String uuid = preferences.getString(DiceConstants.MOST_ACTIVE_PROFILE, "");
            Intent newResumeActivity = UploadResumeActivity.getIntent(activity, uuid);
            startActivityForResult(newResumeActivity, 22);
        }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The return value is ignored here, so the visibility and update handling below runs
        // whether or not the device is offline.
        Utility.getInstance().offlineDialog(activity);
        DiceApp.getInstance().setAppInBackgroundProfile(false);
        if (!mAPICalled) {
            if (isVisible) {
                makeAPiToFetchResume();
            }
        }
        // mIsUpdated is cleared after this check even when it was not set, so each launch of the
        // upload screen causes at most one redraw.
        if (mIsUpdated) {
            displayResumes(false);
        }
        mIsUpdated = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        mAPICalled = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = isVisibleToUser;
            if (!mAPICalled) {

                // A null convertView means the view is not created yet, and onCreateView makes the
                // fetch instead.
                if (convertView != null) {
                    makeAPiToFetchResume();
                }
            }
        } else {
            isVisible = false;
        }
        if (isVisibleToUser && activity != null) {
            Utility.getInstance().offlineDialog(activity);
        }
    }

    private void makeAPiToFetchResume() {
        // This is set before the request so the lifecycle triggers skip it while it runs;
        // callResumeAPI and errorHandling call this method without checking the flag.
        mAPICalled = true;
        if (!Utility.getInstance().isUserLoggedIn(activity)) {
            // Logged-out users get the list drawn from stored data with no network call and no
            // progress bar.
            displayResumes(false);
        } else {
                mLoadingProgress.setVisibility(View.VISIBLE);
                SharedPreferences sharedPreferences = activity.getSharedPreferences("UserFile", Context.MODE_PRIVATE);
                // The user id falls back to DiceConstants.EMPTY_STRING when none is stored.
                DiceProfileManager.getInstance().fetchProfiles(sharedPreferences.getString(DiceConstants.USER_ID_PREFS, DiceConstants.EMPTY_STRING), activity, new StringObjectResponseListener() {
                    @Override
                    public void onJobResponse() {
                        // Re-arms the one-time refresh for later auth errors.
                        mApiCalled = true;
                        mLoadingProgress.setVisibility(View.GONE);
                        mBaseProfileList.setVisibility(View.VISIBLE);
                        displayResumes(false);
                    }

                    @Override
                    public void onErrorResponse(Object jobResponse) {
                        mLoadingProgress.setVisibility(View.GONE);
                        // Null or non-String error objects show the failed state.
                        if (jobResponse != null && jobResponse instanceof String) {
                            try {
                                String response = (String) jobResponse;
                                if (null != response) {
                                    // The checks run in order and the first match wins, so a
                                    // refresh-token failure goes straight to login without another
                                    // refresh.
                                    if (response.contains("Invalid refresh token:")) {
                                        //Clear Tokens here and ask user to login again
                                        doLogin();
                                    } else if (response.contains("invalid_token")) {
                                        //Invalidate tokens and call login activity or  refresh token here
                                        if (mApiCalled)
                                        {
                                            // Example: a first "403" response with mApiCalled true
                                            // calls errorHandling and clears the flag. If the
                                            // refresh succeeds, the fetch runs again, and a second
                                            // "403" then reaches doLogin.
                                            errorHandling();
                                            mApiCalled = false;
                                        }
                                        else{
                                            doLogin();
                                        }}else if (response.trim().contains("Authorization is Empty, Bad Or Invalid Token")) {
                                        //Invalidate tokens and call login activity or  refresh token here
                                        if (mApiCalled)
                                        {
                                            errorHandling();
                                            mApiCalled = false;
                                        }
                              else{
                                            doLogin();
                                        }
                                    } else if (response.contains("401") || response.contains("403")) {
                                        //Invalidate tokens and call login activity or  refresh token here
                                        if (mApiCalled)
                                        {
                                            errorHandling();
                                            mApiCalled = false;
                                        }
                                        else{
                                            doLogin();
                                        }} else if (response.contains("com.android.volley.AuthFailureError")) {
                                        //Invalidate tokens and call login activity or  refresh token here
                                        if (mApiCalled)
                                        {
                                            errorHandling();
                                            mApiCalled = false;
                                        }
                                        else{
                                            doLogin();
                                        }}else{displayResumes(true);}
                                } else {
                                    //show error message here
                                    displayResumes(true);
                                }
                            } catch (Exception exception) {
                                // An exception here is only logged, with the progress bar already
                                // hidden and the list left as it was.
                                Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, exception.toString());
                                Log.getStackTraceString(exception);
                            }
                        } else {
                            //show error message here
                            displayResumes(true);
                        }
                    }
                });
}
    }


    /**
     * Refreshes the token through DiceAuthManager. Success repeats the fetch and failure calls
     * doLogin. With a null activity nothing happens, so neither a retry nor a login follows.
     */
    private void errorHandling() {
        if (activity != null) {
            DiceAuthManager.getInstance().refreshToken(activity, new TokenResponseListener() {
                @Override
                public void onTokenResponse() {
                    makeAPiToFetchResume();
                }

                @Override
                public void onErrorResponse() {
                    doLogin();
                }
            }, true,false,true);
        }
    }

    /**
     * Called through the adapter's listener; it fetches without checking mAPICalled.
     */
    @Override
    public void callResumeAPI() {
        makeAPiToFetchResume();
    }
}
