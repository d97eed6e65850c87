/*
 * Shows the user's salary prediction in a list backed by ProfileMarketAdapter.
 * fetchSalaryPredictions checks login, connectivity and a stored desired position, requests
 * predictions through DiceProfileManager, and hands the result or an error state to setAdapter,
 * which rebuilds the adapter and stores the rounded prediction. An authentication error triggers
 * one token refresh and a refetch, tracked by mApiMarketCalled; a second such error before onPause
 * sends the user to login. onResume, setUserVisibleHint and the adapter's callSalaryPredictionsAPI
 * callback all start fetches, and reattemptingMarketCall stops onResume from starting one during a
 * request or an adapter retry.
 */
package com.telrorix.app.jobs.profile;

import android.app.Activity;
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
import com.telrorix.app.jobs.adapter.ProfileMarketAdapter;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.entity.SalaryPredictions;
import com.telrorix.app.jobs.entity.SkillsEntity;
import com.telrorix.app.jobs.listeners.ProfileListener;
import com.telrorix.app.jobs.listeners.ProfileMarketSalaryCallListener;
import com.telrorix.app.jobs.listeners.TokenResponseListener;
import com.telrorix.app.jobs.network.DiceAuthManager;
import com.telrorix.app.jobs.network.DiceProfileManager;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * Fragment Class to handle ProfileMarketFragment view
 */
public class ProfileMarketFragment extends ProfileBaseFragment implements ProfileMarketSalaryCallListener
{
    private RecyclerView mBaseProfileList;
    private LinearLayoutManager mLinearLayoutManager;
    private SalaryPredictions mSalaryPredictions = null;
    private ArrayList<SkillsEntity> mAlSkillsEntity = null;
    private ProfileMarketAdapter mProfileMarketAdapter;
    /**
     * Public so the owner can read and set it. reattemptMarketCall also sets it, so an onResume
     * that follows an adapter retry does not start a fetch of its own.
     */
    public boolean reattemptingMarketCall;

    /**
     * True means the next authentication error triggers a token refresh. After that refresh it is
     * false, so a repeat error logs the user out; onPause sets it back to true.
     */
    private boolean mApiMarketCalled = true;

    /**
     * Supplies the parent fragment that setAdapter hands to each new adapter, and clears the retry
     * flag so that the first onResume fetches.
     */
    public void setArgumentsForProfileMarketFragment(ProfileFragment pProfileFragment)
    {
        mProfileFragment = pProfileFragment;
        reattemptingMarketCall = false;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The error text and progress views are stored in the base-class fields so that
        // handleErrors and setAdapter can toggle them.
        View rootView = inflater.inflate(R.layout.profile_fragment, container, false);
        mBaseProfileList = rootView.findViewById(R.id.profileRecyclerView);
        mProfileErrorText = rootView.findViewById(R.id.tv_profile_error);
        mProgressView = rootView.findViewById(R.id.LoadingJobsProgress);

        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mBaseProfileList.setLayoutManager(mLinearLayoutManager);
        return rootView;

    }

    /**
     * fetch salary predictions
     */
    public void fetchSalaryPredictions(boolean showProgress)
    {
        // Set only while the request is out, and cleared on its success or failure, so onResume
        // does not start a second request but fetches again after a failure or early exit.
        if (getActivity() != null)
        {
            // A logged-out user gets an adapter with no data and no refresh-error flag, and no
            // request is made.
            if (!Utility.getInstance().isUserLoggedIn(activity))
            {
                setAdapter(null, false);
                return;
            }

            // When offlineDialog returns true, this returns without touching the adapter, so the
            // current list stays as it is; the progress view is hidden.
            if (Utility.getInstance().offlineDialog(getActivity()))
            {
                if (mProgressView != null)
                {
                    mProgressView.setVisibility(View.GONE);
                }
                return;
            }
            // The request is made only when a non-empty desiredPosition is stored in UserFile;
            // without one, the list is built with no data.
            SharedPreferences pref = getActivity().getSharedPreferences("UserFile", Context.MODE_PRIVATE);

            String position = pref.getString("desiredPosition", DiceConstants.EMPTY_STRING);

            if (position != null && !position.equalsIgnoreCase(DiceConstants.EMPTY_STRING))
            {
                if (showProgress)
                {
                    if (mProgressView != null)
                    {
                        mProgressView.setVisibility(View.VISIBLE);
                    }
                }
                try
                {
                    reattemptingMarketCall = true;
                    // Only the activity is passed to DiceProfileManager, so the position checked
                    // above only decides whether the request is made.
                    DiceProfileManager.getInstance().getSalaryPredictions(activity, new ProfileListener()
                    {

                        @Override
                        public void onSuccessListener(SalaryPredictions pSalaryPredictions)
                        {
                            // On success the list is made visible, then the adapter is rebuilt
                            // with the new predictions and no refresh-error flag.
                            mBaseProfileList.setVisibility(View.VISIBLE);
                            mSalaryPredictions = pSalaryPredictions;
                            setAdapter(mSalaryPredictions, false);
                            reattemptingMarketCall = false;
                        }

                        @Override
                        public void onErrorListener(Object pError)
                        {
                            reattemptingMarketCall = false;
                            // String errors are matched by substring in this order, and the first
                            // match wins. For example, "HTTP 403 Forbidden" contains none of the
                            // token phrases and falls into the 401/403 branch.
                            if (pError instanceof String)
                            {
                                try
                                {
                                    String response = (String) pError;
                                    if (response != null)
                                    {
                                        // This message skips the token refresh and goes straight
                                        // to logout and the login screen.
                                        if (response.contains("Invalid refresh token:"))
                                        {
                                            doLoginMarket();
                                        }
                                        else if (response.contains("invalid_token"))
                                        {
                                            // On the first such error since the last onPause, the
                                            // token is refreshed and the fetch is repeated; a
                                            // second one before the next onPause logs the user out
                                            // instead.
                                            if (mApiMarketCalled)
                                            {
                                                errorHandling();
                                                mApiMarketCalled = false;
                                            } else {
                                                doLoginMarket();
                                            }
                                        }
                                        else if (response.trim().contains("Authorization is Empty, Bad Or Invalid Token"))
                                        {
                                            if (mApiMarketCalled)
                                            {
                                                errorHandling();
                                                mApiMarketCalled = false;
                                            } else {
                                                doLoginMarket();
                                            }
                                        }
                                        else if(response.contains("401") || response.contains("403"))
                                        {
                                            if (mApiMarketCalled)
                                            {
                                                errorHandling();
                                                mApiMarketCalled = false;
                                            } else {
                                                doLoginMarket();
                                            }
                                        }
                                        else
                                        {
                                            // Any other string, like any non-string error below,
                                            // rebuilds the list with no data and the refresh-error
                                            // flag set.
                                            setAdapter(null, true);
                                        }
                                    }
                                    else
                                    {
                                        setAdapter(null, true);
                                    }
                                }
                                catch (Exception e)
                                {
                                    // An exception while classifying the error is only logged; the
                                    // adapter is not rebuilt and the progress view is not hidden
                                    // here.
                                    Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
                                    Log.getStackTraceString(e);
                                }
                            }
                            else
                            {
                                setAdapter(null, true);
                            }
                        }
                    });
                }
                catch (UnsupportedEncodingException e)
                {
                    Utility.getInstance().runWarnLog(DiceConstants.UNSUPPORTED_ENCODING_EXCEPTION, e.toString());
                    Log.getStackTraceString(e);
                    // An encoding failure builds the list with no data and without the
                    // refresh-error flag.
                    setAdapter(null, false);
                }
            }
            else
            {
                setAdapter(null, false);
            }
        }
        else
        {
            setAdapter(null, false);
        }
    }

    private void errorHandling()
    {
        if (activity != null)
        {
            // A new token repeats the fetch without showing the progress view, and a failed
            // refresh logs the user out.
            DiceAuthManager.getInstance().refreshToken(activity, new TokenResponseListener()
            {
                @Override
                public void onTokenResponse()
                {
                    fetchSalaryPredictions(false);
                }

                @Override
                public void onErrorResponse()
                {
                    doLoginMarket();
                }
            }, true, false, true);
        }
    }

    /**
     * Unlike doLogin in the base class, this leaves the parent's user name and avatar alone and
     * starts the login screen from the fragment, so request code 341 returns to this fragment's
     * onActivityResult.
     */
    private void doLoginMarket()
    {
        if (getActivity() == null)
            return;

        if (DiceApp.getInstance().getLoginActivity() != null)
        {
            DiceApp.getInstance().getLoginActivity().finish();
            DiceApp.getInstance().setLoginActivity(null);
        }
        Utility.getInstance().doLogOut(activity);
        startActivityForResult(new Intent(getActivity(), LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT), 341);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);

        // Being offline only shows the dialog here; the fetch below still runs for a logged-in
        // user and makes its own offline check.
        if (isVisibleToUser && activity != null&& !Utility.getInstance().isNetworkConnected(activity))
        {
            Utility.getInstance().offlineDialog(activity);
        }

        // Unlike onResume, this path does not check reattemptingMarketCall before fetching.
        if (isVisibleToUser && (Utility.getInstance().isUserLoggedIn(activity)))
        {
            fetchSalaryPredictions(false);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Skipped while a request or an adapter retry is under way, so resuming after another
        // screen returns does not send a duplicate request.
        if (!reattemptingMarketCall)
        {
            fetchSalaryPredictions(false);
        }

        // The connectivity view is updated apart from the fetch. Offline hides the progress view
        // and shows the not-connected message; online shows the list and hides the error text,
        // even while a fetch is still running.
        if (!(Utility.getInstance().isNetworkConnected(activity)))
        {
            handleErrors();
            mProfileErrorText.setText(activity.getResources().getString(R.string.not_connected_to_internet));
        }
        else
        {
            mBaseProfileList.setVisibility(View.VISIBLE);
            mProfileErrorText.setVisibility(View.GONE);
        }
    }

    /**
     * set adapter properties
     */
    public void setAdapter(SalaryPredictions pSalaryPredictions, boolean pRefreshError)
    {
        // Does nothing until the fragment is attached; each call replaces the adapter with a new
        // one that carries the refresh-error flag.
        if (activity != null)
        {
            mProfileMarketAdapter = new ProfileMarketAdapter(activity, mProfileFragment, mProfileErrorText, mAlSkillsEntity, pRefreshError,ProfileMarketFragment.this);
            // Predictions are shown only when a resume id for skills exists; without one, the
            // adapter gets null data even if predictions arrived.
            if (Utility.getInstance().getResumeIdForSkills(activity) != null && !Utility.getInstance().getResumeIdForSkills(activity).equalsIgnoreCase(DiceConstants.EMPTY_STRING))
            {
                // With a resume id but null predictions, setData is not called, and the new
                // adapter keeps whatever data it starts with.
                if (pSalaryPredictions != null)
                {
                    mProfileMarketAdapter.setData(pSalaryPredictions);
                    if (getActivity() != null)
                    {
                        SharedPreferences pref = Utility.getInstance().getSharedPreferences(getActivity());
                        try
                        {
                            // A zero prediction leaves the stored value unchanged; any other is
                            // rounded and stored as a string, so 85432.6 becomes "85433".
                            if (pSalaryPredictions.getPrediction() != 0)
                                pref.edit().putString("predictedSalary", String.valueOf(Math.round(pSalaryPredictions.getPrediction()))).commit();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }
            else
            {
                mProfileMarketAdapter.setData(null);
            }

            // Every rebuild ends the loading state and hides this fragment's error text; the
            // adapter is given mProfileErrorText together with the refresh-error flag.
            if (mProgressView != null)
                mProgressView.setVisibility(View.GONE);

            if (mProfileErrorText != null)
                mProfileErrorText.setVisibility(View.GONE);
            if (mProfileMarketAdapter != null)
            {
                // Registering this fragment lets the adapter trigger callSalaryPredictionsAPI.
                mProfileMarketAdapter.setProfileSalaryCallListener(this);
                try
                {
                    if (mBaseProfileList != null)
                    {
                        mBaseProfileList.setAdapter(mProfileMarketAdapter);
                        mBaseProfileList.setVisibility(View.VISIBLE);
                    }
                }
                catch (Exception e)
                {
                    Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
                    Log.getStackTraceString(e);
                }
            }
        }
    }

    /**
     * Adapter callback. It shows the progress view itself because fetchSalaryPredictions(false)
     * does not.
     */
    @Override
    public void callSalaryPredictionsAPI()
    {
        if (mProgressView != null)
        {
            mProgressView.setVisibility(View.VISIBLE);
        }
        fetchSalaryPredictions(false);
    }

    /**
     * Result codes 353, 354 and 355 rerun the adapter's add-job-title, add-location and add-salary
     * calls; any other code only sets the flag, which keeps the following onResume from fetching
     * on its own.
     */
    public void reattemptMarketCall(int resultCode)
    {
        reattemptingMarketCall = true;
        if (resultCode == 353)
        {
            mProfileMarketAdapter.callAddJobTitleAgain();
        }
        else if (resultCode == 354)
        {
            mProfileMarketAdapter.callAddLocationAgain();
        }
        else if (resultCode == 355)
        {
            mProfileMarketAdapter.callAddSalaryAgain();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resetting the flag here gives each visit to the fragment one token refresh before an
        // authentication error forces a login.
        mApiMarketCalled = true;
    }
}
