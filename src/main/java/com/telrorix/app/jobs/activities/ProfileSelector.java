/*
 * Shows the signed-in user's resumes in a list and lets them pick one as the active profile. Each
 * time the screen resumes, it asks DiceResumeManager to fetch resumes for the stored user id. On
 * success the list is rebuilt from the resume maps Utility returns. On an auth-looking error it
 * refreshes the token once and retries, and after that it logs out and opens LogInActivity. A
 * successful login result with request code 358 triggers another fetch. Tapping a row writes the
 * choice into the "UserFile" preferences and returns it to the caller with RESULT_OK.
 */
package com.telrorix.app.jobs.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.VolleyError;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.adapter.ResumeAdapter;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.listeners.FetchResumeListener;
import com.telrorix.app.jobs.listeners.TokenResponseListener;
import com.telrorix.app.jobs.network.DiceAuthManager;
import com.telrorix.app.jobs.network.DiceResumeManager;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Activity to display profile/resumes of the user.
 */
public class ProfileSelector extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Name of the selected profile, read at startup and passed to the adapter so the matching row
     * is marked; it is also written back to preferences after each successful fetch.
     */
    protected String mResumeSelected = null;
    protected ProgressBar mProgressBar = null;
    protected Toolbar mToolbar;
    /**
     * Rows of resume data keyed by DiceConstants keys. fetchSavedResume replaces the whole list,
     * and onItemClick indexes it by list position, so it must stay in step with what the adapter
     * shows.
     */
    protected ArrayList<HashMap<String, String>> mResumeArrayList = new ArrayList<>();
    protected SharedPreferences mUserPreferences;
    protected String mUserId;
    private ResumeAdapter mResumeAdapter;
    private ListView mResumeList;
    /**
     * Guards the single token-refresh retry. True means the next auth failure may refresh and
     * refetch. It is set false after that refresh and back to true on a successful fetch, so a
     * second failure in a row goes to doLogin instead of refreshing again.
     */
    private boolean mApiCalled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_select);
        setToolbar();
        // Must run after setContentView because it looks up views, and before onResume, which uses
        // mProgressBar, mResumeList and mUserId.
        setDefaultBehaviour();

    }

    /**
     * Method to set default behaviour.
     */
    private void setDefaultBehaviour() {
        findViewById(R.id.tv_addresume).setVisibility(View.GONE);
        mResumeAdapter = new ResumeAdapter(this);
        DiceApp.getInstance().setCancelLoginScreen(false);
        mResumeSelected = Utility.getInstance().getSelectedProfileName(this);
        mUserPreferences = getSharedPreferences("UserFile", Context.MODE_PRIVATE);
        // Null if no user id was stored; it is passed unchanged to the fetch.
        mUserId = mUserPreferences.getString(DiceConstants.USER_ID_PREFS, null);
        mProgressBar = (ProgressBar) findViewById(R.id.pb_selectresume);
        mResumeList = (ListView) findViewById(R.id.resumeList);
    }

    /**
     * Method to set toolbar.
     */
    private void setToolbar() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationIcon(R.drawable.ic_action_back);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Refetches on every resume, so coming back from another screen refreshes the list.
            fetchResume();
        } catch (UnsupportedEncodingException e) {
            Utility.getInstance().runWarnLog(DiceConstants.UNSUPPORTED_ENCODING_EXCEPTION, e.toString());
            Log.getStackTraceString(e);
        }
    }

    /***
     * Method to fetch resumes of the user.
     */

    protected void fetchResume() throws UnsupportedEncodingException {
        // When no user is logged in nothing is fetched, and the progress bar, list and error text
        // keep their current state.
        if (Utility.getInstance().isUserLoggedIn(this)) {
            mProgressBar.setVisibility(View.VISIBLE);
            DiceResumeManager.getInstance().fetchResume(this, new FetchResumeListener() {
                @Override
                public void onFetchResumeSuccessListener() {
                    mApiCalled = true;
                    mProgressBar.setVisibility(View.GONE);
                    findViewById(R.id.tv_error).setVisibility(View.GONE);
                    Utility.getInstance().runDebugLog("test", "test");
                    // Loads the resume rows before the adapter is built, because the size check
                    // below reads this list.
                    fetchSavedResume();
                    mUserPreferences.edit().putString(DiceConstants.SELECTED_RESUME_NAME, mResumeSelected).commit();
                    // A new adapter is built on each success rather than reusing the one made in
                    // setDefaultBehaviour.
                    mResumeAdapter = new ResumeAdapter(ProfileSelector.this, true);
                    mResumeList.setOnItemClickListener(ProfileSelector.this);
                    // An empty or null list shows the error text and hides the list instead of
                    // showing an empty adapter.
                    if (mResumeArrayList != null && mResumeArrayList.size() > 0) {
                        mResumeAdapter.setData(mResumeArrayList, mResumeSelected);
                        mResumeList.setAdapter(mResumeAdapter);
                        mResumeList.setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.tv_error).setVisibility(View.VISIBLE);
                        mResumeList.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onErrorResponse(Object errorResponse) {
                    mProgressBar.setVisibility(View.GONE);
                    findViewById(R.id.tv_error).setVisibility(View.VISIBLE);
                    mResumeList.setVisibility(View.GONE);

                    // A refresh-token message goes straight to login, while token or 401/403
                    // messages get one refresh-and-retry before login. For example, a first "401"
                    // refreshes and refetches; if the refetch also returns "401", mApiCalled is
                    // already false and doLogin runs. A message matching none of these only leaves
                    // the error text showing.
                    try {
                        if (errorResponse instanceof String) {
                            if (((String) errorResponse) != null) {
                                // Checked first, since a failed refresh token cannot be cured by
                                // refreshing again.
                                if (((String) errorResponse).contains("Invalid refresh token:")) {
                                    doLogin();
                                } else if (((String) errorResponse).contains("invalid_token") || ((String) errorResponse).contains("com.android.volley.AuthFailureError")) {
                                    if (mApiCalled) {
                                        errorHandling();
                                        mApiCalled = false;
                                    } else {
                                        doLogin();
                                    }
                                } else if (((String) errorResponse).trim().
                                        contains("Authorization is Empty, Bad Or Invalid Token")) {
                                    if (mApiCalled) {
                                        errorHandling();
                                        mApiCalled = false;
                                    } else {
                                        doLogin();
                                    }
                                } else if (((String) errorResponse).contains("401") || ((String) errorResponse).contains("403")) {
                                    if (mApiCalled) {
                                        errorHandling();
                                        mApiCalled = false;
                                    } else {
                                        doLogin();
                                    }
                                }
                            }
                        } else if (errorResponse instanceof VolleyError) {
                            // For a VolleyError the whole toString must equal one of the two
                            // values, ignoring case, unlike the substring checks used for strings.
                            if (errorResponse != null && (((VolleyError) errorResponse).toString().equalsIgnoreCase("invalid_token") ||
                                    ((VolleyError) errorResponse).toString().equalsIgnoreCase("com.android.volley.AuthFailureError"))) {
                                if (mApiCalled) {
                                    errorHandling();
                                    mApiCalled = false;
                                } else {
                                    doLogin();
                                }
                            }
                        }
                    } catch (Exception exception) {
                        Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, exception.toString());
                        Log.getStackTraceString(exception);
                    }
                }
            }, mUserId);

        }
    }

    /**
     * Method to refresh the token and fetch the resumes again.
     */
    private void errorHandling() {
        mProgressBar.setVisibility(View.GONE);
        // If the refresh succeeds the whole fetch runs again and may re-enter this error path; if
        // it fails the user is sent to log in.
        DiceAuthManager.getInstance().refreshToken(this, new TokenResponseListener() {
            @Override
            public void onTokenResponse() {
                try {
                    fetchResume();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse() {
                doLogin();
            }
        }, true, false, true);
    }

    /**
     * Method to log the user out and start the log in activity.
     */
    private void doLogin() {
        // Finishes any login screen DiceApp still tracks, so only the one started below remains.
        if (DiceApp.getInstance().getLoginActivity() != null) {
            DiceApp.getInstance().getLoginActivity().finish();
            DiceApp.getInstance().setLoginActivity(null);
        }
        // Clears the session before the login screen opens.
        Utility.getInstance().doLogOut(ProfileSelector.this);
        Intent mIntent = new Intent(ProfileSelector.this, LogInActivity.class);
        mIntent = mIntent.putExtra("from settings profile", true);
        // Request code 358 is the one onActivityResult matches to refetch after a successful
        // login.
        startActivityForResult(mIntent, 358);
    }

    /**
     * Method to receive results from Log in screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a login that did not return RESULT_OK, is ignored here.
        if ((requestCode == 358) && (resultCode == Activity.RESULT_OK)) {
            try {
                fetchResume();
            } catch (UnsupportedEncodingException e) {
                Utility.getInstance().runWarnLog(DiceConstants.UNSUPPORTED_ENCODING_EXCEPTION, e.toString());
                Log.getStackTraceString(e);
            }
        }
    }

    /**
     * Method to fetch saved resumes of the user.
     */
    public void fetchSavedResume() {
        // The old list is cleared and then replaced by Utility's list, so the field never mixes
        // rows from an earlier fetch.
        if (mResumeArrayList != null && mResumeArrayList.size() > 0) {
            mResumeArrayList.clear();
        }
        mResumeArrayList = Utility.getInstance().getResumesArrayOfHashMap(this);
    }

    /**
     * Method to perform click actions based on views clicked.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // When offlineDialog returns true the tap is ignored and no selection is saved.
        if (Utility.getInstance().offlineDialog(this)) {
            return;
        }
        view.setSelected(true);
        // Checks the tapped row's radio button right away, since the screen finishes at the end of
        // this method.
        RadioButton checked = (RadioButton) view.findViewById(R.id.rb_selected_resume);
        checked.setChecked(true);
        // Position indexes mResumeArrayList directly, relying on the adapter showing rows in the
        // same order.
        HashMap<String, String> itemClickedData = mResumeArrayList.get(position);
        mUserPreferences.edit().putString(DiceConstants.SELECTED_RESUME_ID, itemClickedData.get(DiceConstants.RESUME_ID)).commit();
        mUserPreferences.edit().putString(DiceConstants.SELECTED_RESUME_NAME, itemClickedData.get(DiceConstants.RESUME_ZERO_TITLE)).commit();
        mUserPreferences.edit().putString("desiredPosition", itemClickedData.get(DiceConstants.RESUME_POSITION)).commit();
        Intent returnIntent = new Intent();
        // If the stored name equals DiceConstants.NOPE the caller gets DEFAULTRESUMENAME instead;
        // any other name is passed through unchanged.
        returnIntent.putExtra(DiceConstants.RESUME_NAME, (itemClickedData.get(DiceConstants.RESUME_NAME).equals(DiceConstants.NOPE)) ? DiceConstants.DEFAULTRESUMENAME : itemClickedData.get(DiceConstants.RESUME_NAME));
        returnIntent.putExtra(DiceConstants.RESUME_ZERO_TITLE, itemClickedData.get(DiceConstants.RESUME_ZERO_TITLE));
        returnIntent.putExtra(DiceConstants.RESUME_ID, itemClickedData.get(DiceConstants.RESUME_ID));
        // The chosen resume id is also recorded as the most active profile, besides being the
        // selected resume id.
        mUserPreferences.edit().putString(DiceConstants.
                MOST_ACTIVE_PROFILE, itemClickedData.get(DiceConstants.RESUME_ID)).commit();
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Method to return action based on option item selected.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // While offlineDialog returns true menu actions are blocked, and false is returned so the
        // event is not consumed.
        if (Utility.getInstance().offlineDialog(this)) {
            return false;
        }
        int id = item.getItemId();
        switch (id) {
            // The toolbar's up arrow closes the screen without setting a result.
            case android.R.id.home:
                finish();
                return true;
        }
        return false;
    }
}
