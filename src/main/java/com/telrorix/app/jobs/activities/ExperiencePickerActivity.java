/*
 * Builds a table with one row for each selected skill of the profile, each row holding a slider
 * whose position maps to years of experience, and passes the edited profile on to the
 * years-last-used screen. Sliders are filled from stored years only when expereinceNeedsToBeSet
 * reports an earlier visit, earlier skills or an import, and user moves write years straight back
 * into the Skill objects. onDestroy saves each bar's raw progress to preferences under the skill's
 * text and marks experience as set. updateProfile sends the skills to the server; on a token error
 * it tries one token refresh and then falls back to the login screen, whose result returns through
 * onActivityResult and may retry the update. The profile, preferences, row lists, progress view
 * and next button are inherited fields shared with the base activity.
 */
package com.telrorix.app.jobs.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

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
import com.telrorix.app.jobs.util.DiceHelperFunctions;
import com.telrorix.app.jobs.util.Utility;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * ExperiencePickerActivity shows a list of SeekBar next to each skill which were previously selected by user.
 * e.g. Java
 * --------o----------
 * 1              15+
 * A time line shows the years of experience user has on the selected skills.
 *
 * <p/>User can max set the bar to 15+, which means 15 and 15 years above experience.
 * Min position means user is a newbie with the said skills and would need to learn a lot about.
 *
 */

public class ExperiencePickerActivity extends BaseExperiencePickerActivity {

    /**
     * These point only at the labels of the most recently built row; each row's own labels are
     * reached by index through mYearsTextArrayList and mYearsNumTextArrayList.
     */
    private TextView mYearsNum = null, mYearsText = null;
    /**
     * Holds the skills taken in setUpTable, unselected ones included; rows are built only for
     * selected entries.
     */
    private ArrayList<Skill> skillsArr;

    /**
     * Becomes true on the first slider move made by the user and is not reset within this
     * instance.
     */
    private boolean mExperienceAdjusted;
    /**
     * Allows one token refresh per activity instance: the first auth error refreshes and clears
     * this, and later ones go to login.
     */
    private boolean mApiCalled = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // True when stored years should be shown on the sliders; it must be set before setUpTable
        // reads it.
        experienceAlreadySet = expereinceNeedsToBeSet(mPrefs);
        mExperienceAdjusted = false;
        // Without a profile no rows are built and the table stays empty.
        if (mProfile != null) {
            setUpTable(mSkillsTable);
        }
        /*
          this flag helps in quitting login screen if user do not wants to login.
          */
        DiceApp.getInstance().setCancelLoginScreen(false);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            int skillIndex = 0;
            // The i-th skill of mSkillsHashSet is paired with the i-th bar, so the set must
            // iterate in the same order that setUpTable added selected rows; the loop stops at the
            // first index with no bar.
            for (Skill eachSkill : mSkillsHashSet) {
                if (mSkillBarsArrayList != null && mSkillBarsArrayList.size() > skillIndex && mSkillBarsArrayList.get(skillIndex) != null) {
                    // Stores raw progress, not the displayed years: a bar showing 5 yrs is saved
                    // as "4".
                    mPrefs.edit().putString(eachSkill.getSkillText(), Integer.toString(mSkillBarsArrayList.get(skillIndex).getProgress())).commit();
                } else {
                    break;
                }
                skillIndex++;
            }
        } catch (Exception e) {
            Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
            Log.getStackTraceString(e);
        }
        // Written outside the try, so the flag is set even if saving a bar fails, and a later
        // launch loads years into the sliders.
        mPrefs.edit().putBoolean(DiceConstants.SET_EXPERIENCE_BEFORE, true).commit();
    }

    private boolean expereinceNeedsToBeSet(SharedPreferences sharedPreferences) {
        // Any one of the two preference flags or the IMPORTED extra makes the result true; with
        // all three absent the sliders keep their layout default.
        boolean hasExpereinceBeforeOrHasAddedSkillsBefore = sharedPreferences.getBoolean(DiceConstants.SET_EXPERIENCE_BEFORE, false) || sharedPreferences.getBoolean(DiceConstants.HAS_SKILLS_BEFORE, false)
                || getIntent().hasExtra(DiceConstants.IMPORTED);
        return hasExpereinceBeforeOrHasAddedSkillsBefore;

    }

    /**
     * setUpTable takes TableLayout in parameter and sets the rows according to previously stored skills.
     *
     * @param table provides your skills with their names n sliders.
     */
    void setUpTable(TableLayout table) {
        if (mProfile.getSkills() != null) {
            // This copy is what the rows are built from.
            skillsArr = new ArrayList<Skill>(mProfile.getSkills());
            LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int skillColumnWidth, yearNumColumnWidth;
            // Full screen width in pixels; the name column gets a quarter and the years column a
            // sixth, e.g. 1080 gives 270 and 180.
            skillColumnWidth = size.x;

            for (final Skill skill : skillsArr) {
                if (skill.getSelected() == true) {
                    View row = layoutInflater.inflate(R.layout.skill_row, null);
                    // Identity checks against the list's first and last elements; if that element
                    // is unselected no row gets its padding, and with a single skill only the
                    // first-row padding applies.
                    if (skill == skillsArr.get(0)) {
                        row.setPadding(0, 40, 0, 10);
                    } else if (skill == skillsArr.get(skillsArr.size() - 1)) {
                        row.setPadding(0, 10, 0, 10);
                    }
                    TableRow tr = (TableRow) row.findViewById(R.id.SkillRow);

                    SeekBar rangeBar = (SeekBar) row.findViewById(R.id.SkillRangeBar);
                    // Overwritten on every row, so after the loop these refer to the last row.
                    mYearsNum = (TextView) row.findViewById(R.id.YearsNumberText);
                    mYearsText = (TextView) row.findViewById(R.id.YearsText);
                    final TextView skillText = (TextView) row.findViewById(R.id.SkillText);
                    RelativeLayout yearsLayout = (RelativeLayout) row.findViewById(R.id.YearsLayout);

                    skillText.setText(skill.getSkillText());
                    skillsStringArr.add(skill.getSkillText());
                    skillText.setWidth(skillColumnWidth / 4);
                    yearNumColumnWidth = skillColumnWidth / 6;
                    yearsLayout.setMinimumWidth(yearNumColumnWidth);
                    DiceHelperFunctions.getInstance().expandTouchArea(tr, rangeBar, 160);


                    //load values to slider only when user has visited.
                    if (experienceAlreadySet) {
                        String stringYears = skill.getYearsOfExperience();
                        try {
                            // Empty stored years leave the bar at its layout default and the
                            // labels as inflated.
                            if (!stringYears.equals(DiceConstants.EMPTY_STRING)) {
                                // The FIFTEEN_PLUS text is tested first, so parseInt is not
                                // reached for it; any number above 15, e.g. "22", shows 15+ at
                                // progress 15.
                                if (stringYears.equals(DiceConstants.FIFTEEN_PLUS) || Integer.parseInt(stringYears) > 15) {
                                    mYearsText.setText(getString(R.string.yrs));
                                    mYearsNum.setText(DiceConstants.FIFTEEN_PLUS);
                                    rangeBar.setProgress(15);

                                } else {
                                    // Exactly 15 years sits at progress 14, one step below the 15+
                                    // position.
                                    if (stringYears.equals(DiceConstants.FIFTEEN) || Integer.parseInt(stringYears) == 15) {
                                        mYearsText.setText(getString(R.string.yrs));
                                        mYearsNum.setText(DiceConstants.FIFTEEN);
                                        rangeBar.setProgress(Integer.parseInt(stringYears) - 1);
                                    } else {
                                        // Zero or negative years are clamped to the first position
                                        // and shown as "1 yr".
                                        if (Integer.parseInt(stringYears) <= 1) {
                                            mYearsText.setText(getString(R.string.yr));
                                            rangeBar.setProgress(0);
                                            mYearsNum.setText("1");
                                        } else {
                                            mYearsText.setText(getString(R.string.yrs));
                                            // Progress is years minus one, e.g. "7" puts the bar
                                            // at 6 and shows "7 yrs".
                                            rangeBar.setProgress(Integer.parseInt(stringYears) - 1);
                                            mYearsNum.setText(Integer.toString(Integer.parseInt(stringYears)));
                                        }
                                    }

                                }

                            }
                        } catch (NumberFormatException e) {
                            // A non-numeric value ends up here with the bar and labels unset, and
                            // the row is still added below.
                            Utility.getInstance().runWarnLog(DiceConstants.NUMBER_FORMAT_EXCEPTION, e.toString());
                            Log.getStackTraceString(e);
                        }
                    }

                    // Bars are added in step with the row's labels, keeping mSkillBarsArrayList
                    // index-aligned with the label lists and with the order onDestroy pairs skills
                    // against.
                    mSkillBarsArrayList.add(rangeBar);
                    skillText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The listener is removed first so the callback runs once; changing
                            // the text size triggers another layout that would otherwise call it
                            // again.
                            skillText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            // Names that wrap to more than one line shrink to 13sp, and
                            // single-line names use 16sp.
                            if (skillText.getLineCount() > 1) {
                                skillText.setTextSize(13.0F);
                            } else {
                                skillText.setTextSize(16.0F);
                            }
                        }
                    });
                    skillsTextArr.add(skillText);
                    // This row's index in the label lists, taken before adding; the listener needs
                    // it because mYearsText and mYearsNum will point at later rows.
                    final int rowIndex = mYearsTextArrayList.size();
                    mYearsTextArrayList.add(mYearsText);
                    mYearsNumTextArrayList.add(mYearsNum);
                    rangeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            // Programmatic changes such as setProgress during loading are ignored,
                            // so only user moves update the Skill.
                            if (fromUser) {
                                if (!mExperienceAdjusted) {
                                    mExperienceAdjusted = true;
                                }
                                // Progress 0 means 1 year; a bar at 15 gives 16, stored as "16"
                                // and shown as 15+, which reloads at progress 15 through the
                                // above-15 branch.
                                int years = progress + 1;
                                StringBuilder yearsStr = new StringBuilder(Integer.toString(years));
                                // Updates the Skill object itself, not only the labels, so the new
                                // years travel with whatever holds that Skill.
                                skill.setYearsOfExperience(yearsStr.toString());
                                if (progress == 0) {
                                    mYearsTextArrayList.get(rowIndex).setText(getString(R.string.yr));
                                } else {
                                    mYearsTextArrayList.get(rowIndex).setText(getString(R.string.yrs));
                                }
                                if (years > 15) {
                                    mYearsNumTextArrayList.get(rowIndex).setText(DiceConstants.FIFTEEN_PLUS);
                                } else {
                                    mYearsNumTextArrayList.get(rowIndex).setText(yearsStr);
                                }
                            }
                        }

                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        public void onStopTrackingTouch(SeekBar seekBar) {
                        }
                    });
                    table.addView(row);
                }
            }
        }

    }

    /**
     * addSkills resets the years of experience of previously selected, now deselected skills that the profile
     * no longer has, then opens the years last used screen.
     */
    @Override
    public void addSkills() {
        // Shared list of skills that were selected and then deselected; an entry the profile no
        // longer has by name gets its years reset to "1", while one still in the profile keeps its
        // years.
        ArrayList<Skill> prevSelectedSkillsDeselect = DiceApp.getInstance().getPrevSelectSkillsDeselect();
        if (prevSelectedSkillsDeselect != null) {
            for (int index = 0; index < prevSelectedSkillsDeselect.size(); index++) {
                if (mProfile != null) {
                    if (!mProfile.hasThatSkill(prevSelectedSkillsDeselect.get(index).getSkillText())) {
                        prevSelectedSkillsDeselect.get(index).setYearsOfExperience("1");
                    }
                }
            }
        }
        Intent intent = new Intent(this, YearsLastUsedActivity.class);
        if (mProfile != null) {
            intent.putExtra(DiceConstants.PROFILE, mProfile);
        }
        // The source extra and the "Newly Added Skill" extra are forwarded together, and only when
        // the source extra is present.
        if (getIntent() != null && getIntent().getStringExtra(DiceConstants.NEW_SKILL_VIEW_SOURCE) != null) {
            intent.putExtra(DiceConstants.NEW_SKILL_VIEW_SOURCE, getIntent().getStringExtra(DiceConstants.NEW_SKILL_VIEW_SOURCE));
            intent.putExtra("Newly Added Skill", getIntent().getStringExtra("Newly Added Skill"));

        }
        // The result comes back in onActivityResult under YEARS_LAST_CODE.
        startActivityForResult(intent, DiceConstants.YEARS_LAST_CODE);

    }


    /**
     * isHomeButtonPressed is passed unchanged to updateSkillsData; the searchable-alert retry
     * below passes true and the token paths pass false.
     */
    private void updateProfile(final boolean isHomeButtonPressed) {
        if (Utility.getInstance().isUserLoggedIn(ExperiencePickerActivity.this)) {
            if (mProfile != null) {
                try {
                    DiceProfileManager dpm = DiceProfileManager.getInstance();
                    dpm.updateSkillsData(getApplicationContext(), mProfile, new JSONObjectResponseListener() {
                        @Override
                        public void onJobResponse(JSONObject response) {
                            if (mProfile != null) {
                                // The shared Profile instance takes the updated profile before the
                                // next screen opens.
                                Profile.getInstance().setProfile(mProfile);
                            }
                            //to add the new user created skills to the existing skills.
                            addUserCreatedSkills(skillsStringArr);
                            Intent intent = new Intent(ExperiencePickerActivity.this, YearsLastUsedActivity.class);
                            if (mProfile != null) {
                                // Forwards the source extra alongside the profile, but not the
                                // "Newly Added Skill" extra that addSkills also passes.
                                if (getIntent() != null && getIntent().getStringExtra(DiceConstants.NEW_SKILL_VIEW_SOURCE) != null) {
                                    intent.putExtra(DiceConstants.PROFILE, mProfile).putExtra(DiceConstants.NEW_SKILL_VIEW_SOURCE, getIntent().getStringExtra(DiceConstants.NEW_SKILL_VIEW_SOURCE));
                                } else {
                                    intent.putExtra(DiceConstants.PROFILE, mProfile);
                                }
                            }
                            startActivityForResult(intent, DiceConstants.YEARS_LAST_CODE);
                        }

                        @Override
                        public void onErrorResponse(Object error) {

                            try {
                                // Only String errors are examined; any other error, null included,
                                // just restores the progress and next views.
                                if (error instanceof String) {
                                    final String errorMessage = (String) error;
                                    // A message containing ERROR_CODE shows the searchable-profile
                                    // alert; confirming retries the update, and declining restores
                                    // the views.
                                    if (errorMessage != null && errorMessage.contains(DiceConstants.ERROR_CODE)) {
                                        Utility.getInstance().showProfileSearchableAlert(ExperiencePickerActivity.this, new ProfileSearchableListener() {
                                            @Override
                                            public void onResultReceived(boolean pressed) {
                                                if (pressed) {
                                                    updateProfile(pressed);
                                                } else {
                                                    mExperienceProgress.setVisibility(View.GONE);
                                                    mNextButton.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        });
                                    } else if (errorMessage != null) {
                                        // Checked before the 401/403 test, so a bad refresh token
                                        // goes straight to login with no refresh attempt.
                                        if (errorMessage.contains("Invalid refresh token:")) {
                                            doLogin();
                                        } else if (errorMessage.contains("invalid_token")) {
                                            // The first such failure refreshes the token through
                                            // errorHandling; once mApiCalled is false, any later
                                            // one sends the user to login.
                                            if (mApiCalled) {
                                                errorHandling();
                                                mApiCalled = false;
                                            } else {
                                                doLogin();
                                            }
                                        } else if (errorMessage.trim().contains("Authorization is Empty, Bad Or Invalid Token")) {
                                            if (mApiCalled) {
                                                errorHandling();
                                                mApiCalled = false;
                                            } else {
                                                doLogin();
                                            }
                                        } else if (errorMessage.contains("401") || errorMessage.contains("403")) {
                                            if (mApiCalled) {
                                                errorHandling();
                                                mApiCalled = false;
                                            } else {
                                                doLogin();
                                            }
                                        } else {
                                            // Any other message ends the attempt and shows the
                                            // next button again.
                                            mExperienceProgress.setVisibility(View.GONE);
                                            mNextButton.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else {
                                    mExperienceProgress.setVisibility(View.GONE);
                                    mNextButton.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception ex) {
                                // Exceptions in the handler are printed and swallowed, leaving the
                                // views as they were.
                                ex.printStackTrace();
                            }

                        }
                    }, isHomeButtonPressed);
                } catch (UnsupportedEncodingException e) {
                    // An encoding failure while building the request ends the attempt with the
                    // next button visible again.
                    mExperienceProgress.setVisibility(View.GONE);
                    mNextButton.setVisibility(View.VISIBLE);
                    Utility.getInstance().runWarnLog(DiceConstants.UNSUPPORTED_ENCODING_EXCEPTION, e.toString());
                    Log.getStackTraceString(e);
                }
            }
        } else {
            mExperienceProgress.setVisibility(View.GONE);
            mNextButton.setVisibility(View.VISIBLE);
            // While this flag stays true, a successful return from login does not retry the update
            // in onActivityResult.
            DiceApp.getInstance().setCancelLoginScreen(true);
            // Finishes any login screen already recorded in DiceApp before a new one is started.
            if (DiceApp.getInstance().getLoginActivity() != null) {
                DiceApp.getInstance().getLoginActivity().finish();
                DiceApp.getInstance().setLoginActivity(null);
            }

            // The login result returns under EXPERIENCE_TOKEN_ERROR.
            startActivityForResult(new Intent(ExperiencePickerActivity.this, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).putExtra("from experience", true),
                    DiceConstants.EXPERIENCE_TOKEN_ERROR);
        }

    }

    private void errorHandling() {
        // Success retries the update with false, and failure sends the user to login; the three
        // boolean flags are passed as they stand.
        DiceAuthManager.getInstance().refreshToken(this, new TokenResponseListener() {
            @Override
            public void onTokenResponse() {
                updateProfile(false);
            }

            @Override
            public void onErrorResponse() {
                doLogin();
            }
        }, true, false, true);
    }

    /**
     * If user has logged in in the past and token gets invalid, then take them to login screen
     */

    private void doLogin() {
        // Closes any login screen recorded in DiceApp so the new one starts without a previous one
        // behind it.
        if (DiceApp.getInstance().getLoginActivity() != null) {
            DiceApp.getInstance().getLoginActivity().finish();
            DiceApp.getInstance().setLoginActivity(null);
        }
        startActivityForResult(new Intent(ExperiencePickerActivity.this, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).putExtra("from experience", true),
                DiceConstants.EXPERIENCE_TOKEN_ERROR);
        // doLogOut runs only after the login screen has been started.
        Utility.getInstance().doLogOut(ExperiencePickerActivity.this);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DiceConstants.EXPERIENCE_TOKEN_ERROR) {
            if (resultCode == RESULT_OK) {

                // Retries the update after a successful login unless the cancel flag is still
                // true, as updateProfile leaves it when it opens login for a logged-out user.
                if (!DiceApp.getInstance().isCancelLoginScreen()) {
                    updateProfile(false);
                }
                /*
                 flag will help getCancelLoginScreen to be false for next time login intent is to be called whenever user
                 receives a invalid token or other errors and to be made false when onBackPressed is triggered for login
                 activity.
                 */
                DiceApp.getInstance().setCancelLoginScreen(false);
            } else {
                // Any non-OK login result ends the attempt and restores the next button.
                mExperienceProgress.setVisibility(View.GONE);
                mNextButton.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == DiceConstants.YEARS_LAST_CODE && resultCode != DiceConstants.YEARS_LAST_CODE) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            setResult(RESULT_OK, intent);
            finish();
        } else if (resultCode == DiceConstants.YEARS_LAST_CODE) {
            mExperienceProgress.setVisibility(View.GONE);
            mNextButton.setVisibility(View.VISIBLE);
        }
    }
}
