/*
 * Lets the user choose profile skills against five slots, building on BaseSelectSkillsActivity. It
 * switches the footer button between Skip and Done. Skip stores zero selected skills in
 * preferences and opens the experience step. Done drops deselected skills from the app cache,
 * clears the skills in both profile objects and calls updateSkills. updateSkills either finishes
 * with the profile-skills tab as result or sorts the error: a profile-searchable prompt, a token
 * refresh and retry, logout, or restoring the button. A missing login opens LogInActivity with
 * request code 342, and an OK return from it retries the save.
 */
package com.telrorix.app.jobs.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.custom.Profile;
import com.telrorix.app.jobs.listeners.JSONObjectResponseListener;
import com.telrorix.app.jobs.listeners.ProfileSearchableListener;
import com.telrorix.app.jobs.listeners.TokenResponseListener;
import com.telrorix.app.jobs.network.DiceAuthManager;
import com.telrorix.app.jobs.network.DiceProfileManager;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This Activity is used to display the skills, view list of skills, search for a skill
 * do skill search and select top skills.
 * Here skills will be saved to local variable while select and displayed to the user as list.
 * while updated them in api call on the background.
 */
public class SelectProfileSkillsActivity extends BaseSelectSkillsActivity implements View.OnClickListener, View.OnTouchListener {
    /**
     * Controls the token refresh in updateSkills. It is true from construction, and each
     * auth-failure branch clears it after calling errorHandling, so a later auth failure logs out
     * instead of refreshing again.
     */
    private boolean mApiCalled;

    @Override
    public void myToggleSelection() {
        super.myToggleSelection();
        // With 5 skills left the label reads Done, otherwise Skip. onClick later compares this
        // label to choose its path, so the two must stay in step.
        if (mSkillsLeftCount == 5) {
            mSkipSkillButton.setText(R.string.done);
        } else {
            mSkipSkillButton.setText(R.string.skip);
        }
    }

    public SelectProfileSkillsActivity(){
        mApiCalled = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slots left are five minus the skills the profile already holds; for example, 2 existing
        // skills leaves 3.
        setSkillsActionButton(5 - mProfile.getSkills().size());
        mProceedSkillsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Utility.getInstance().offlineDialog(SelectProfileSkillsActivity.this)) {
                    // With no slots left the proceed button opens the experience step with request
                    // 200. Otherwise it only clears the search box.
                    if (mSkillsAdapter.getSkillsLeftCount() <= 0) {
                        startActivityForResult(getExperienceIntent(), 200);
                    } else {
                        mSkillsSearchEdit.setText(DiceConstants.EMPTY_STRING);
                    }
                }
            }
        });
        mSkillsSearchEdit.setOnClickListener(this);
    }

    /***
     * This method is to handle the on click listener of the buttons.
     *
     * @param view
     ***/
    @Override
    public void onClick(View view) {
        // The base class handles the click first. The skip-button branch below runs only when
        // offlineDialog returns false.
        super.onClick(view);
        if (!Utility.getInstance().offlineDialog(this)) {
            switch (view.getId()) {
                case R.id.skip_button:
                    // Compares the visible label with the localized Skip string, so the label set
                    // in myToggleSelection decides between skipping and saving.
                    if (mSkipSkillButton.getText().toString().equals(getString(R.string.skip))) {
                        SharedPreferences preferences = getApplicationContext().getSharedPreferences("UserFile", MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        // Stores zero under SKILLS_SELECTED_PREFS in the UserFile preferences,
                        // written synchronously by commit, before moving on.
                        editor.putInt(DiceConstants.SKILLS_SELECTED_PREFS, 0).commit();
                        startActivityForResult(getExperienceIntent(), 200);
                    } else {
                        try {
                            // Progress replaces the button while saving. The error handlers and
                            // onActivityResult bring the button back.
                            mProgressBarForDone.setVisibility(View.VISIBLE);
                            mSkipSkillButton.setVisibility(View.GONE);
                            //Call to update array list
                            ArrayList<String> deselectedSkills = mSkillsAdapter.getDeselectedStrings();
                            JSONArray skillsArrayList = new JSONArray();
                            for (String skill : deselectedSkills) {
                                skillsArrayList.put(skill);
                            }
                            // Only the deselected skills are passed to the cache removal, as a
                            // JSONArray of their strings.
                            DiceApp.getInstance().deselectSkillsFromCache(skillsArrayList);
                            Profile profile = Profile.getInstance();
                            // The shared Profile's list is cleared only when it is non-null and
                            // non-empty. mProfile is then cleared in every case before the update
                            // call.
                            if (profile.getSkills() != null && profile.getSkills().size() > 0) {
                                profile.getSkills().clear();

                            }
                            mProfile.clearSkills();
                            updateSkills(false);

                        } catch (Exception e) {
                            // Any exception while saving hides both progress and button, closes
                            // the screen and logs a warning.
                            mProgressBarForDone.setVisibility(View.GONE);
                            mSkipSkillButton.setVisibility(View.GONE);
                            finish();
                            Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
                            android.util.Log.getStackTraceString(e);
                        }

                    }
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view instanceof EditText) {
            return false;
        }
        return false;
    }

    /***
     * This method is to update the selected skills of the profile.
     ***/
    private void updateSkills(final boolean isRetried) {
        // A logged-in user gets the API call. Otherwise any registered login screen is closed, a
        // new one is opened for request 342 and the button is restored.
        if (Utility.getInstance().isUserLoggedIn(this)) {
            try {
                // isRetried is passed through to updateSkillsData. It is true only on the retry
                // after the user accepts the profile-searchable prompt.
                DiceProfileManager.getInstance().updateSkillsData(getApplicationContext(), mProfile, new JSONObjectResponseListener() {
                    @Override
                    public void onJobResponse(JSONObject response) {
                        // Success returns RESULT_OK with CURRENT_TAB set to the profile skills tab
                        // and closes the screen.
                        Intent intent = new Intent();
                        intent.putExtra(DiceConstants.CURRENT_TAB, DiceConstants.PROFILE_SKILLS_TAB_SELECTED);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onErrorResponse(Object error) {
                        try {
                            // A String error containing ERROR_CODE shows the profile-searchable
                            // alert. Accepting retries with isRetried true; declining finishes
                            // with the same OK result as success.
                            if (error instanceof String && ((String) error).contains(DiceConstants.ERROR_CODE)) {
                                Utility.getInstance().showProfileSearchableAlert(SelectProfileSkillsActivity.this, new ProfileSearchableListener() {
                                    @Override
                                    public void onResultReceived(boolean isUserVisible) {
                                        if (isUserVisible) {
                                            updateSkills(isUserVisible);
                                        } else {
                                            Intent intent = new Intent();
                                            intent.putExtra(DiceConstants.CURRENT_TAB, DiceConstants.PROFILE_SKILLS_TAB_SELECTED);
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        }
                                    }
                                });
                            } else {
                                if (error instanceof String) {
                                    if (error != null) {
                                        // Errors are matched by substring in this order. An
                                        // invalid refresh token logs out at once. invalid_token,
                                        // the empty-authorization message, or any text containing
                                        // 401 or 403 share the mApiCalled rule. For example, a
                                        // first 403 refreshes the token, and a 403 seen once
                                        // mApiCalled is false logs out.
                                        if (((String) error).contains("Invalid refresh token:")) {
                                            doLogOut();

                                        } else if (((String) error).contains("invalid_token")) {

                                            if (mApiCalled) {
                                                errorHandling();
                                                mApiCalled = false;
                                            } else {
                                                doLogOut();
                                            }
                                        } else if (((String) error).trim().contains("Authorization is Empty, Bad Or Invalid Token")) {
                                            if (mApiCalled) {
                                                errorHandling();
                                                mApiCalled = false;
                                            } else {
                                                doLogOut();
                                            }

                                        } else if (((String) error).contains("401") || ((String) error).contains("403")) {
                                            if (mApiCalled) {
                                                errorHandling();
                                                mApiCalled = false;
                                            } else {
                                                doLogOut();
                                            }

                                        } else {
                                            // Unmatched String errors and non-String errors only
                                            // restore the skip button and hide progress, so the
                                            // user can try again.
                                            mProgressBarForDone.setVisibility(View.GONE);
                                            mSkipSkillButton.setVisibility(View.VISIBLE);
                                        }

                                    }
                                } else {
                                    mProgressBarForDone.setVisibility(View.GONE);
                                    mSkipSkillButton.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (Exception e) {
                            // Exceptions thrown while handling the error are only printed.
                            e.printStackTrace();
                        }

                    }
                }, isRetried);
            } catch (UnsupportedEncodingException e) {
                // Only an encoding failure from building the request is caught here. It is logged,
                // and the progress bar is left as it is.
                Utility.getInstance().runWarnLog(DiceConstants.UNSUPPORTED_ENCODING_EXCEPTION, e.toString());
                android.util.Log.getStackTraceString(e);
            }
        } else {
            // Any login screen already registered in DiceApp is finished and unregistered before a
            // new one is started.
            if (DiceApp.getInstance().getLoginActivity() != null) {
                DiceApp.getInstance().getLoginActivity().finish();
                DiceApp.getInstance().setLoginActivity(null);
            }
            // Request code 342 routes the login result to onActivityResult, which retries the save
            // on RESULT_OK.
            startActivityForResult(new Intent(SelectProfileSkillsActivity.this, LogInActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).putExtra("from experience", true), 342);
            mProgressBarForDone.setVisibility(View.GONE);
            mSkipSkillButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Refreshes the auth token. Success retries the save with isRetried false, and a failed
     * refresh logs out.
     */
    private void errorHandling() {
        DiceAuthManager.getInstance().refreshToken(SelectProfileSkillsActivity.this, new TokenResponseListener() {
            @Override
            public void onTokenResponse() {
                updateSkills(false);

            }

            @Override
            public void onErrorResponse() {
                doLogOut();
            }
        }, true);
    }
    /**
     * Finishes any registered login screen, opens a new one for request 342, then clears the
     * session through Utility. A later OK result from login retries the save.
     */
    private void doLogOut() {
        if (DiceApp.getInstance().getLoginActivity() != null) {
            DiceApp.getInstance().getLoginActivity().finish();
            DiceApp.getInstance().setLoginActivity(null);

        }
        startActivityForResult(new Intent(SelectProfileSkillsActivity.this, LogInActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).putExtra("from experience", true), 342);
        Utility.getInstance().doLogOut(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login request 342 is handled here. RESULT_OK retries the save with isRetried
        // false; any other result hides progress and restores the skip button.
        if (requestCode == 342) {
            if (resultCode == RESULT_OK) {
                updateSkills(false);
            } else {
                mProgressBarForDone.setVisibility(View.GONE);
                mSkipSkillButton.setVisibility(View.VISIBLE);
            }
        }

    }
}
