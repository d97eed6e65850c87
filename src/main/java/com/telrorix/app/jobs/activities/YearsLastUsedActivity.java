/*
 * Lets the user edit the experience data of each skill in a Profile taken from the launching
 * Intent, then sends the result to the server. The skills are copied into a list shown by a
 * RecyclerView adapter. Each edit callback replaces one entry in a second copy and rebuilds the
 * profile's skill set from it. Done sends the profile, and on success the activity caches it and
 * stores a skill summary before finishing. Error strings choose between a searchable-profile
 * prompt, one token refresh and retry, or a new login.
 */
package com.telrorix.app.jobs.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.adapter.YearsLastUsedAdapter;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.custom.Profile;
import com.telrorix.app.jobs.custom.Skill;
import com.telrorix.app.jobs.listeners.JSONObjectResponseListener;
import com.telrorix.app.jobs.listeners.ProfileSearchableListener;
import com.telrorix.app.jobs.listeners.TokenResponseListener;
import com.telrorix.app.jobs.listeners.YearsLastUsedListener;
import com.telrorix.app.jobs.network.DiceAuthManager;
import com.telrorix.app.jobs.network.DiceProfileManager;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedHashSet;

import org.json.JSONObject;

public class YearsLastUsedActivity extends AppCompatActivity implements View.OnClickListener {
    public RecyclerView mRecyclerView;
    public YearsLastUsedAdapter mYearsLastUsedAdapter;
    private Toolbar mToolbar;
    private View mDone, mBack, mProgressView;
    private LinearLayoutManager mLinearLayoutManager;
    private Profile mProfile;
    private ArrayList<Skill> mSkillArray;
    /**
     * True means the next token-type error may start a refresh. It is set false once a refresh
     * starts and back to true only after a successful update, so a second such error goes to login
     * instead of refreshing again.
     */
    private boolean mApiCalled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.years_last_activity);
        // The order matters: setDefaultBehaviour attaches listeners to mDone and mBack, which
        // setToolbar finds, and it builds the adapter only if getIntentValues has already loaded
        // mProfile.
        setToolbar();
        getIntentValues();
        setDefaultBehaviour();
    }

    private void getIntentValues() {
        if (getIntent() != null) {
            mProfile = (Profile) getIntent().getSerializableExtra(DiceConstants.PROFILE);
        }
    }

    private void setToolbar() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar_profile_option);
        mDone = mToolbar.findViewById(R.id.iv_options_done);
        mBack = mToolbar.findViewById(R.id.iv_options_back);
        setSupportActionBar(mToolbar);
    }

    private void setDefaultBehaviour() {
        mRecyclerView = findViewById(R.id.rv_skills);
        mProgressView = findViewById(R.id.pb_years_last);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Without a profile no adapter is set and the list stays empty, but both toolbar buttons
        // are still wired below.
        if (mProfile != null) {
            mSkillArray = new ArrayList<>(mProfile.getSkills());
            mYearsLastUsedAdapter = new YearsLastUsedAdapter(mSkillArray,this,mRecyclerView);
            mRecyclerView.setAdapter(mYearsLastUsedAdapter);
            // The listener keeps its own copy so it can replace entries by position without
            // touching the adapter's list. Both copies come from the same iteration of
            // getSkills(), so an edit at position 2 replaces the third skill.
            final ArrayList<Skill> mSkillList = new ArrayList<>(mSkillArray);
            mYearsLastUsedAdapter.setmYearsLastUsedListener(new YearsLastUsedListener() {
                @Override
                public void setProfile(Skill skill, int position) {
                    mSkillList.set(position, skill);
                    // The whole set is rebuilt on every edit, so the profile always holds the
                    // latest values in list order.
                    mProfile.setSkills(new LinkedHashSet<>(mSkillList));
                }
            });
        }
        mDone.setOnClickListener(this);
        mBack.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_options_done:
                updateProfile(false);
                break;
            case R.id.iv_options_back:
                Intent intent = new Intent();
                // Result 388 with an empty Intent closes the screen without sending any edits to
                // the server.
                setResult(388, intent);
                finish();
                break;
        }
    }


    /**
     * Done always starts with false. True is sent only after the user accepts the searchable
     * prompt raised by an ERROR_CODE response.
     */
    private void updateProfile(boolean isProfileSearchable) {
        try {
            if (Utility.getInstance().isUserLoggedIn(this)) {
                // Every callback path and the encoding handler hide this progress view again.
                mProgressView.setVisibility(View.VISIBLE);
                DiceProfileManager.getInstance().updateSkillsData(getApplicationContext(), mProfile, new JSONObjectResponseListener() {
                    @Override
                    public void onJobResponse(JSONObject jsonResponse) {
                        mProgressView.setVisibility(View.GONE);
                        mApiCalled = true;
                        // The edited profile is published to the shared instance before finish(),
                        // so later screens read the saved values.
                        Profile.getInstance().setProfile(mProfile);
                        // The summary is built off the main thread, and finish() below does not
                        // wait for it.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (mProfile != null && mProfile.getSkills() != null && mProfile.getSkills().size() > 0) {
                                    StringBuilder strSkills = new StringBuilder();
                                    mSkillArray = new ArrayList<>(mProfile.getSkills());
                                    // A separator is added before every entry after the first,
                                    // even when that entry is skipped for missing text or years.
                                    // Example: Java with 3 and SQL with 5 give Java, COLON, 3,
                                    // COMMA_LOCATION, SQL, COLON, 5.
                                    for (int i = 0; i < mSkillArray.size(); i++) {
                                        if (i > 0) {
                                            strSkills.append(DiceConstants.COMMA_LOCATION);
                                        }
                                        if (mSkillArray.get(i) != null) {
                                            Skill skill1 = mSkillArray.get(i);
                                            if (skill1 != null
                                                    && skill1.getSkillText() != null && skill1.getYearsOfExperience() != null) {
                                                strSkills.append(skill1.getSkillText());
                                                strSkills.append(DiceConstants.COLON);
                                                strSkills.append(skill1.getYearsOfExperience());
                                            }
                                        }
                                    }
                                    // commit() writes synchronously, which is acceptable here
                                    // because this runs on the background thread.
                                    getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit()
                                            .putString(DiceConstants.SKILLS_AND_EXPERIENCE_PREFS, strSkills.toString()).commit();
                                }
                            }
                        }).start();
                        finish();
                    }

                    @Override
                    public void onErrorResponse(Object response) {
                        try {
                            mProgressView.setVisibility(View.GONE);
                            if (response instanceof String) {
                                String error = (String) response;
                                // The retry with true happens only if the user confirms in the
                                // dialog. Declining leaves the screen open and sends nothing.
                                if (error != null && error.contains(DiceConstants.ERROR_CODE)) {
                                    Utility.getInstance().showProfileSearchableAlert(YearsLastUsedActivity.this, //Show confirmation dialog
                                            new ProfileSearchableListener() {
                                                @Override
                                                public void onResultReceived(boolean isProfileSearchable) {
                                                    if (isProfileSearchable) {
                                                        updateProfile(isProfileSearchable);
                                                    }
                                                }
                                            });
                                } else if (error != null) {
                                    // A refresh-token error skips the refresh attempt and goes
                                    // straight to login.
                                    if (error.contains("Invalid refresh token:")) {
                                        doLogin();
                                    } else if (error.contains("invalid_token")) {
                                        if (mApiCalled) {//This boolean is to prevent infinite calling to login when 401 comes
                                            errorHandling();
                                            mApiCalled = false;
                                        } else {
                                            doLogin();
                                        }
                                    } else if (error.trim().contains("Authorization is Empty, Bad Or Invalid Token")) {
                                        if (mApiCalled) {//This boolean is to prevent infinite calling to login when 401 comes
                                            errorHandling();
                                            mApiCalled = false;
                                        } else {
                                            doLogin();
                                        }
                                    } else if (error.contains("401") || error.contains("403")) {
                                        if (mApiCalled) {//This boolean is to prevent infinite calling to login when 401 comes
                                            errorHandling();
                                            mApiCalled = false;
                                        } else {
                                            doLogin();
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // If handling the error throws, the spinner is still hidden and the
                            // stack trace is printed.
                            mProgressView.setVisibility(View.GONE);
                            e.printStackTrace();
                        }
                    }

                }, isProfileSearchable);
            } else {
                // Sets the app-wide cancel-login flag and closes any login activity DiceApp still
                // tracks, clearing that reference. It then opens a fresh login screen flagged as
                // coming from this screen, with request code 342.
                DiceApp.getInstance().setCancelLoginScreen(true);
                if (DiceApp.getInstance().getLoginActivity() != null) {
                    DiceApp.getInstance().getLoginActivity().finish();
                    DiceApp.getInstance().setLoginActivity(null);
                }
                startActivityForResult(new Intent(YearsLastUsedActivity.this, LogInActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                                .putExtra("from experience", true),
                        342); //Jump to Login
            }
        } catch (UnsupportedEncodingException e) {
            // An encoding failure is logged as a warning and the progress view is hidden. No retry
            // is made.
            Utility.getInstance().runWarnLog(DiceConstants.UNSUPPORTED_ENCODING_EXCEPTION, e.toString());
            Log.getStackTraceString(e);
            mProgressView.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes the token with the flag true. On success the update reruns with false, so an
     * earlier searchable confirmation is not carried over. On failure it falls back to doLogin.
     */
    private void errorHandling() {
        DiceAuthManager.getInstance().refreshToken(YearsLastUsedActivity.this, new TokenResponseListener() {
            @Override
            public void onTokenResponse() {
                updateProfile(false);
            }

            @Override
            public void onErrorResponse() {
                doLogin();
            }
        }, true);
    }

    /**
     * Unlike the logged-out branch of updateProfile, this path does not set the cancel-login flag,
     * and it also logs the user out.
     */
    private void doLogin() {
        if (DiceApp.getInstance().getLoginActivity() != null) {
            DiceApp.getInstance().getLoginActivity().finish();
            DiceApp.getInstance().setLoginActivity(null);
        }
        startActivityForResult(
                new Intent(YearsLastUsedActivity.this, LogInActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        .putExtra("from experience", true),
                342); //Jump to Login
        // The logout runs after the login screen has been requested, so the user is signed out
        // while that screen opens.
        Utility.getInstance().doLogOut(YearsLastUsedActivity.this);
    }
}
