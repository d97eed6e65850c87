/*
 * Lets the user set the year a skill was last used, then saves the profile's skills to the server.
 * The Profile arrives as an intent extra, and its first skill in the set's iteration order is
 * shown with a year-only DatePicker that writes the chosen year into that Skill. Tapping done
 * sends the whole profile through DiceProfileManager. On success the skills are cached as strings
 * in the "UserFile" preferences, and the skill set is returned with result code YEARS_LAST_CODE.
 * On error the screen may ask whether to make the profile searchable and resend, refresh the token
 * once and retry, or log out and open LogInActivity with request code 342.
 */
package com.telrorix.app.jobs.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.custom.Profile;
import com.telrorix.app.jobs.custom.Skill;
import com.telrorix.app.jobs.listeners.JSONObjectResponseListener;
import com.telrorix.app.jobs.listeners.ProfileSearchableListener;
import com.telrorix.app.jobs.listeners.TokenResponseListener;
import com.telrorix.app.jobs.network.DiceAuthManager;
import com.telrorix.app.jobs.network.DiceProfileManager;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;

import org.json.JSONObject;

/**
 * Activity to show Years last used view.
 */
public class ProfileYearsLastUsedActivity extends BaseActivity implements View.OnClickListener {
    protected Profile mProfile;
    /**
     * Skills of the incoming profile, returned to the caller as "skillList" after a successful
     * save.
     */
    protected HashSet<Skill> mSkillsHashSet;
    private Toolbar toolbar;
    private TextView mSkillText, mSkillLastUsedText;
    private DatePicker mDatePicker;
    private View mProgressView, mDone, mBack;
    /**
     * The one skill this screen edits, taken as the first element of the profile's skills. Its
     * last-used year is updated whenever the picker or the year text changes.
     */
    private Skill mSkill;
    private Button mNextButton;
    private RelativeLayout mMainRelative;
    /**
     * True until the first auth failure triggers a token refresh; after that, later auth failures
     * log the user out.
     */
    private boolean mApiCalled = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_year_last_used);
        // setToolbar must run first because it assigns mDone and mBack, which setDefaultBehaviour
        // wires. getIntentValues must run before setDefaultBehaviour, which reads mProfile.
        setToolbar();
        getIntentValues();
        setDefaultBehaviour();
    }

    /***
     * Method to get intent values.
     */
    private void getIntentValues() {
        if (getIntent() != null) {
            // mProfile stays null when the extra is absent.
            mProfile = (Profile) getIntent().getSerializableExtra(DiceConstants.PROFILE);
        }
    }

    /**
     * Method to set default behavior.
     */
    private void setDefaultBehaviour() {
        int year, day, month;
        // Picker defaults to today's date; the year may be overridden below from the skill.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        mMainRelative = (RelativeLayout) findViewById(R.id.rel_skill);
        mProgressView = findViewById(R.id.pb_years_last);
        if (mProfile != null && mProfile.getSkills() != null) {
            mSkillsHashSet = mProfile.getSkills();
        }
        mNextButton = (Button) findViewById(R.id.next_button);
        mSkillText = (TextView) findViewById(R.id.tv_skillName);
        mSkillLastUsedText = (TextView) findViewById(R.id.tv_year);
        mDatePicker = (DatePicker) findViewById(R.id.datePicker);
        if (mProfile != null && mProfile.getSkills() != null) {
            // A HashSet has no fixed order, so "first" means first in the set's iteration order.
            mSkill = new ArrayList<Skill>(mProfile.getSkills()).get(0);
        }
        // For example, "2015" shows 2015 and starts the picker at 2015, and "-1" shows and uses
        // the current year. A non-numeric value is shown as is while year keeps the current year
        // after the caught NumberFormatException. Null or empty leaves the text blank and year at
        // the current year.
        if (mSkill != null && mSkill.getmLastUsed() != null && !mSkill.getmLastUsed().equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
            if (mSkill.getmLastUsed().equalsIgnoreCase("-1")) {
                mSkillLastUsedText.setText(String.valueOf(calendar.get(Calendar.YEAR)));
                year = calendar.get(Calendar.YEAR);
            } else {
                mSkillLastUsedText.setText(mSkill.getmLastUsed());
                try {
                    year = Integer.parseInt(mSkill.getmLastUsed());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else {
            mSkillLastUsedText.setText(DiceConstants.EMPTY_STRING);
        }

        mSkillText.setText(mSkill.getSkillText());
        // Takes the year the picker is set to by init below, so the skill has a last-used
        // value even if the picker is never touched.
        mSkill.setLastUsed(String.valueOf(year));
        mDone.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mMainRelative.setOnClickListener(this);
        if (mDatePicker != null) {
            // Hide the date picker header so only the year is shown
            ViewGroup viewGroup = (ViewGroup) mDatePicker.getChildAt(0);
            viewGroup = (ViewGroup) viewGroup.getChildAt(0);
            View header = viewGroup.getChildAt(0);
            header.setVisibility(View.GONE);
            View secondChild = viewGroup.getChildAt(1);
            secondChild.setVisibility(View.GONE);
        }

        calendar.add(Calendar.YEAR, 0);
        // The latest selectable date is the current moment, so future years cannot be picked.
        mDatePicker.setMaxDate(calendar.getTimeInMillis());
        Calendar calender = Calendar.getInstance();
        // The earliest selectable date is 1 January 1970, since month 0 is January in Calendar.
        calender.set(1970, 0, 1, 0, 0, 0);
        mDatePicker.setMinDate(calender.getTimeInMillis());
        mDatePicker.setOnLongClickListener(null);
        // init sets the starting date without calling the listener. Later changes are copied to
        // the text and the skill only while the picker is on screen, because isShown is checked.
        mDatePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {

            @Override
            public void onDateChanged(DatePicker datePicker, int yearPicker, int monthOfYear,
                                      int dayOfMonth) {
                if (datePicker.isShown()) {
                    mSkillLastUsedText.setText(String.valueOf(yearPicker));
                    mSkill.setLastUsed(String.valueOf(yearPicker));
                }
            }
        });
    }

    /**
     * Method to set toolbar.
     */
    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Done and back are views inside the custom toolbar, handled in onClick rather than as
        // menu items.
        mDone = toolbar.findViewById(R.id.iv_options_done);
        mBack = toolbar.findViewById(R.id.iv_options_back);
        setSupportActionBar(toolbar);
    }

    /**
     * Method to take decision on views that were clicked.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_options_done:
                // Saves with isSearchable false; the searchable prompt on error may resend with
                // true.
                updateProfile(false);
                break;
            case R.id.iv_options_back:
                finish();
                break;
            case R.id.rel_skill:
                // Tapping the skill row toggles the picker. Hiding it restores black text, and
                // showing it highlights the year text.
                if (mDatePicker.getVisibility() == View.VISIBLE) {
                    mDatePicker.setVisibility(View.GONE);
                    mSkillLastUsedText.setTextColor(getResources().getColor(R.color.black));
                } else {
                    mSkillLastUsedText.setTextColor(getResources().getColor(R.color.button_background));
                    mDatePicker.setVisibility(View.VISIBLE);

                    // If the year text is empty when the picker opens, it is filled from the
                    // picker's current year and copied to the skill, so a blank last-used value
                    // becomes a concrete year.
                    if ((mSkillLastUsedText.getText() == null || (mSkillLastUsedText.getText() != null && mSkillLastUsedText.getText().toString().equalsIgnoreCase(DiceConstants.EMPTY_STRING)))) {
                        mSkillLastUsedText.setText(DiceConstants.EMPTY_STRING + mDatePicker.getYear());
                        mSkill.setLastUsed(String.valueOf(mDatePicker.getYear()));
                    }
                }
                break;
        }
    }

    /**
     * Method to update profile.
     */
    private void updateProfile(boolean isSearchable) {
        // When no user is logged in nothing is sent, and login opens with request code 342
        // instead.
        if (Utility.getInstance().isUserLoggedIn(ProfileYearsLastUsedActivity.this)) {
            try {
                if (mProgressView != null) {
                    mProgressView.setVisibility(View.VISIBLE);
                }
                DiceProfileManager.getInstance().updateSkillsData(getApplicationContext(), mProfile, new JSONObjectResponseListener() {
                    @Override
                    public void onJobResponse(JSONObject response) {
                        // Builds two strings from every skill in iteration order. For Java with 5
                        // years and Spring Boot with 3, the first string is Java, COLON, 5,
                        // COMMA_LOCATION, Spring Boot, COLON, 3. The second is Java, then
                        // COMMA_LOCATION, PERCENT_TWENTY, Spring, PERCENT_TWENTY, Boot, because
                        // each space becomes PERCENT_TWENTY.
                        StringBuilder commaSeperatedSkills = new StringBuilder();
                        String commaSeparatedSkillsSkillsSkill = null;
                        int index = 0;
                        for (Skill skill : mProfile.getSkills()) {
                            // The separator is added before each skill after the first, whether or
                            // not that skill's text and years are then appended.
                            if (index > 0) {
                                commaSeperatedSkills.append(DiceConstants.COMMA_LOCATION);
                            }
                            if (skill != null && skill.getSkillText() != null && skill.getYearsOfExperience() != null) {
                                commaSeperatedSkills.append(skill.getSkillText());
                                commaSeperatedSkills.append(DiceConstants.COLON);
                                commaSeperatedSkills.append(skill.getYearsOfExperience());
                            }
                            if (commaSeparatedSkillsSkillsSkill == null) {
                                commaSeparatedSkillsSkillsSkill = skill.getSkillText().replace(DiceConstants.SPACE, DiceConstants.PERCENT_TWENTY);
                            } else {
                                commaSeparatedSkillsSkillsSkill += DiceConstants.COMMA_LOCATION + DiceConstants.PERCENT_TWENTY + skill.getSkillText().replace(DiceConstants.SPACE, DiceConstants.PERCENT_TWENTY);
                            }
                            index++;
                        }
                        // Written with commit, so the value is stored before the screen finishes
                        // below.
                        getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putString(DiceConstants.SKILLS_AND_EXPERIENCE_PREFS, commaSeperatedSkills.toString()).commit();
                        // Stays null only when the skill set is empty; in that case "skillsString"
                        // keeps its old value.
                        if (commaSeparatedSkillsSkillsSkill != null) {
                            getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putString("skillsString", commaSeparatedSkillsSkillsSkill).commit();
                        }
                        if (mProgressView != null) {
                            mProgressView.setVisibility(View.GONE);
                        }
                        Utility.getInstance().showToast(ProfileYearsLastUsedActivity.this, getString(R.string.skills_added));
                        if (mProgressView != null) {
                            mProgressView.setVisibility(View.GONE);
                        }
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("skillList", mSkillsHashSet);
                        // The caller receives the skill set under "skillList" with result code
                        // YEARS_LAST_CODE rather than RESULT_OK.
                        setResult(DiceConstants.YEARS_LAST_CODE, returnIntent);
                        finish();
                    }

                    @Override
                    public void onErrorResponse(Object um) {
                        if (mProgressView != null) {
                            mProgressView.setVisibility(View.GONE);
                        }
                        try {
                            if (um instanceof String) {
                                if ((String) um != null) {
                                    // A message containing DiceConstants.ERROR_CODE prompts the
                                    // user about making the profile searchable. Agreeing resends
                                    // with isSearchable true; declining hides progress and shows
                                    // the next button.
                                    if (((String) um).contains(DiceConstants.ERROR_CODE)) {
                                        Utility.getInstance().showProfileSearchableAlert(ProfileYearsLastUsedActivity.this, new ProfileSearchableListener() {
                                            @Override
                                            public void onResultReceived(boolean isProfileSearchable) {
                                                if (isProfileSearchable) {
                                                    updateProfile(isProfileSearchable);
                                                } else {
                                                    if (mProgressView != null) {
                                                        mProgressView.setVisibility(View.GONE);
                                                    }
                                                    if (mNextButton != null) {
                                                        mNextButton.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            }
                                        });
                                    } else if ((um instanceof String)) {
                                        if ((String) um != null) {
                                            // A refresh-token message logs out at once. Token or
                                            // 401/403 messages refresh the token the first time
                                            // and log out on later failures. Other messages only
                                            // hide the progress view.
                                            if (((String) um).contains("Invalid refresh token:")) {
                                                doLogOut();
                                            } else if (((String) um).contains("invalid_token")) {
                                                if (mApiCalled) {
                                                    errorHandling();
                                                    mApiCalled = false;
                                                } else {
                                                    doLogOut();
                                                }
                                            } else if (((String) um).trim().contains("Authorization is Empty, Bad Or Invalid Token")) {
                                                if (mApiCalled) {
                                                    errorHandling();
                                                    mApiCalled = false;
                                                } else {
                                                    doLogOut();
                                                }
                                            } else if (((String) um).contains("401") || ((String) um).contains("403")) {
                                                if (mApiCalled) {
                                                    errorHandling();
                                                    mApiCalled = false;
                                                } else {
                                                    doLogOut();
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, isSearchable);
            } catch (UnsupportedEncodingException e) {
                if (mProgressView != null) {
                    mProgressView.setVisibility(View.GONE);
                }
                if (mNextButton != null) {
                    mNextButton.setVisibility(View.VISIBLE);
                }
                Utility.getInstance().runWarnLog(DiceConstants.UNSUPPORTED_ENCODING_EXCEPTION, e.toString());
                Log.getStackTraceString(e);
            }
        } else {
            if (mProgressView != null) {
                mProgressView.setVisibility(View.GONE);
            }
            DiceApp.getInstance().setCancelLoginScreen(true);
            if (DiceApp.getInstance().getLoginActivity() != null) {
                DiceApp.getInstance().getLoginActivity().finish();
                DiceApp.getInstance().setLoginActivity(null);
            }
            // REORDER_TO_FRONT brings an existing LogInActivity instance forward instead of
            // stacking another copy.
            Intent mIntent = new Intent(ProfileYearsLastUsedActivity.this, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    .putExtra("from experience", true);
            startActivityForResult(mIntent, 342);
        }
    }

    /**
     * Method to refresh the token and retry the profile update.
     */
    private void errorHandling() {
        // If the refresh succeeds, the save is retried with isSearchable false; if it fails, the
        // user is logged out.
        DiceAuthManager.getInstance().refreshToken(ProfileYearsLastUsedActivity.this, new TokenResponseListener() {
            @Override
            public void onTokenResponse() {
                updateProfile(false);
            }

            @Override
            public void onErrorResponse() {
                doLogOut();
            }
        }, true, false, true);
    }

    /**
     * Logs the user out of the app and redirects to the log in screen.
     */
    private void doLogOut() {
        if (DiceApp.getInstance().getLoginActivity() != null) {
            DiceApp.getInstance().getLoginActivity().finish();
            DiceApp.getInstance().setLoginActivity(null);
        }
        Intent mIntent = new Intent(ProfileYearsLastUsedActivity.this, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .putExtra("from experience", true);
        startActivityForResult(mIntent, 342);
        // Here login is started before Utility.doLogOut clears the session, the reverse of the
        // order used in ProfileSelector.doLogin.
        Utility.getInstance().doLogOut(ProfileYearsLastUsedActivity.this);
    }
}
