/*
 * Builds the profile screen: a header showing avatar, name, desired position, location,
 * experience, a completeness ring and a searchable switch, above a three-tab pager of skills,
 * market value and resume child fragments. onCreateView inflates the layout and hands it to
 * setDefaultBehaviour, which borrows toolbar views from the hosting MainDiceActivity, sets up the
 * pager and tab strip, picks the starting tab, applies any deep link and fills the header from the
 * "UserFile" shared preferences. onResume refetches skills for a logged-in user and refreshes the
 * header and the skills tab from the callback. Turning the searchable switch goes through a
 * criteria check and a confirmation dialog before a network call that reverts the switch on
 * failure. The toolbar background alpha follows the header's vertical translation.
 */
package com.telrorix.app.jobs.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telrorix.app.jobs.analytics.AnalyticsHelper;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.BaseFragment;
import com.telrorix.app.jobs.activities.EditProfileActivity;
import com.telrorix.app.jobs.activities.MainDiceActivity;
import com.telrorix.app.jobs.activities.ProfileCompletenessActivity;
import com.telrorix.app.jobs.activities.ProfileSearchableCompleteActivity;
import com.telrorix.app.jobs.activities.SelectProfileSkillsActivity;
import com.telrorix.app.jobs.activities.SettingsActivity;
import com.telrorix.app.jobs.activities.feedback.LorroviaActivity;
import com.telrorix.app.ui.jobs.custom.CircularProgressBar;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.custom.Profile;
import com.telrorix.app.jobs.custom.Skill;
import com.telrorix.app.jobs.custom.SlidingTabLayout;
import com.telrorix.app.jobs.entity.DiceProfileSkillsEntity;
import com.telrorix.app.jobs.entity.SkillsEntity;
import com.telrorix.app.helpers.DeepLinkHelper;
import com.telrorix.app.helpers.DeepLinkType;
import com.telrorix.app.helpers.LogHelper;
import com.telrorix.app.jobs.listeners.DiceSkillsListener;
import com.telrorix.app.jobs.listeners.JSONObjectResponseListener;
import com.telrorix.app.jobs.listeners.SetProfileImageListener;
import com.telrorix.app.jobs.listeners.UserProfileActionListener;
import com.telrorix.app.jobs.network.DiceProfileManager;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.DiceHelperFunctions;
import com.telrorix.app.jobs.util.Utility;
import com.google.android.material.snackbar.Snackbar;
import com.nineoldandroids.view.ViewHelper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedHashSet;

import org.json.JSONObject;

/**
 * Receives page changes from the sliding tab strip, and profile image updates once onCreateView
 * registers it with DiceApp.
 */
public class ProfileFragment extends BaseFragment implements ViewPager.OnPageChangeListener, SetProfileImageListener {

    private static final String TAG = "ProfileFragment";
    /**
     * Starting tab index, used only when DiceApp holds no remembered tab. It is read in
     * setDefaultBehaviour, so setCurrentTab must be called before the view is created to have any
     * effect.
     */
    private int PROFILE_TAB_SELECTED = 0;
    /**
     * Starts at -1 and is shared with the skills tab, whose UserProfileActionListener (built in
     * getItem) reads and writes this field.
     */
    private int PROFILE_USER_ACTION = -1;
    private View mRootView;
    private ViewPager mViewPager;
    private ProfilePagerAdapter mPagerAdapter;
    private SlidingTabLayout mPagerSlidingTabStrip;
    private ProfileResumeFragment mResumeFragment;
    private ProfileMarketFragment mMarketFragment;
    private ProfileSkillsFragment mSkillsFragment;
    private SharedPreferences mSharedPrefs;
    private CircularProgressBar mCircularProgressBar;
    private TextView mPercentText;
    private TextView mEditText;
    private ProgressBar mSearchableProgress;
    private TextView mJobProfileText;
    private TextView mLocationText;
    private TextView mExperienceText;
    public TextView mUserNameText;
    public ImageView mHeaderLogoImage;
    private View mHeaderView;
    private View mProfileVisibleLayout;
    private Switch mSearchableSwitch;
    private Toolbar mToolbar;

    /**
     * Pixel size of the min_header_height dimension, read in onCreateView before
     * setDefaultBehaviour derives mMinHeaderTranslation from it.
     */
    private int mMinHeaderHeight;
    /**
     * Equal to action bar height minus minimum header height, so it is negative when the header is
     * taller. It divides the header's translationY to get the toolbar opacity fraction.
     */
    private int mMinHeaderTranslation;
    /**
     * The hosting activity's toolbar background, captured after it is set to the profile_status
     * colour. Its alpha is changed as the header moves and reset to 255 in onDetach.
     */
    private Drawable mBgDrawable;
    private ImageView mSettingImage;
    private ImageView mIconImage;


    public void setCurrentTab(int tabIndex) {
        this.PROFILE_TAB_SELECTED = tabIndex;
    }

    public void setUserActionBeforeLogin(int userActionBeforeLogin) {
        this.PROFILE_USER_ACTION = userActionBeforeLogin;
    }

    /**
     * Bounds value to the range [min, max]. For example, clamp(1.4, 0, 1) gives max(min(1.4, 1),
     * 0) = 1, and clamp(-0.2, 0, 1) gives 0.
     */
    public static float clamp(float value, float min, float max) {
        return Math.max(Math.min(value, max), min);
    }

    /**
     * Reused scratch holder for resolving the action bar size theme attribute.
     */
    private TypedValue mTypedValue = new TypedValue();
    /**
     * Cached action bar height in pixels; 0 means not resolved yet.
     */
    private int mActionBarHeight;
    /**
     * Returns the activity stored by onAttach in the mActivity field inherited from the base
     * class.
     */
    public Activity getMain() {
        return mActivity;
    }
    /**
     * Stores the activity so that later callbacks and setDefaultBehaviour can use it before and
     * after getActivity is consulted.
     */
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    /**
     * Clears the cancel-login-screen and profile-in-background flags on the app singleton each
     * time the fragment is created.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DiceApp.getInstance().setCancelLoginScreen(false);
        DiceApp.getInstance().setAppInBackgroundProfile(false);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers this fragment so setProfileImage can push new bitmaps into the header;
        // onDestroy unregisters it with null.
        DiceApp.getInstance().setProfileImageListener(this);
        if (mActivity != null && mActivity.getWindow() != null) {
            mActivity.getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_dash_profile));
        }
        // Must run before setDefaultBehaviour, which computes mMinHeaderTranslation from this
        // height.
        mMinHeaderHeight = getResources().getDimensionPixelSize(R.dimen.min_header_height);
        // Casting to MainDiceActivity assumes that activity hosts this fragment;
        // setDefaultBehaviour also relies on its public toolbar views.
        this.mRootView = inflater.inflate(R.layout.fragment_profile, container, false);
        ((MainDiceActivity) getActivity()).setTransparentToolbar();
        this.setDefaultBehaviour(this.mRootView);



        return this.mRootView;
    }


    @Override
    public void onStart() {
        // Reapplies toolbar opacity from the header's current offset. onStop replaces the toolbar
        // background, and this puts mBgDrawable back.
        updateActionBarTransparency(clamp(ViewHelper.getTranslationY(mHeaderView) / mMinHeaderTranslation, 0.0f, 1.0f));
        super.onStart();
    }

    public void onResume() {
        super.onResume();
        updateActionBarTransparency(clamp(ViewHelper.getTranslationY(mHeaderView) / mMinHeaderTranslation, 0.0f, 1.0f));
        // A logged-in user gets a fresh skills fetch, and the header refresh happens in its
        // callback. A logged-out user gets placeholders straight away.
        if (Utility.getInstance().isUserLoggedIn(this.mActivity)) {
            try {
                DiceProfileManager.getInstance().getSkillsData(mActivity, new DiceSkillsListener() {
                    @Override
                    public void onSuccessResponse(ArrayList<SkillsEntity> skillsList) {
                        // Refreshes the header first, then passes the list to the skills tab if it
                        // has been created by the pager adapter.
                        updateView();
                        if (mSkillsFragment != null) {
                            mSkillsFragment.handleSkillsUpdate(skillsList);
                        }
                    }

                    @Override
                    public void onErrorResponse(Object errorMessageObject) {
                        Utility.getInstance().runErrorLog(TAG, "An error occurred getting skills: " + errorMessageObject);
                    }
                });
            } catch (UnsupportedEncodingException e) {
                Utility.getInstance().runErrorLog(TAG, "An error occurred getting skills", e);
                Log.getStackTraceString(e);
            }
        } else {
            updateView();
        }
    }

    /**
     * Has two branches. Logged out, it hides the edit button, searchable row, ring and percent and
     * shows placeholders. Logged in, it shows them and fills each field from shared preferences,
     * falling back to the placeholder when a value is null, empty or whitespace only.
     */
    private void updateView() {
        if (!Utility.getInstance().isUserLoggedIn(this.mActivity)) {
            this.mEditText.setVisibility(View.GONE);
            this.mProfileVisibleLayout.setVisibility(View.GONE);
            this.mCircularProgressBar.setVisibility(View.GONE);
            this.mPercentText.setVisibility(View.GONE);
            this.mHeaderLogoImage.setImageResource(R.drawable.avatar_default);
            this.mUserNameText.setText(R.string.username_placeholder);
            this.mJobProfileText.setText(R.string.job_title_placeholder);
            this.mLocationText.setText(R.string.location_placeholder);
            this.mExperienceText.setText(R.string.total_years_experience);
            return;
        }
        this.mEditText.setVisibility(View.VISIBLE);
        this.mProfileVisibleLayout.setVisibility(View.VISIBLE);
        this.mCircularProgressBar.setVisibility(View.VISIBLE);
        this.mPercentText.setVisibility(View.VISIBLE);
        // The cached profile bitmap from DiceApp wins; without one the default avatar is shown.
        Bitmap imageForProfile = DiceApp.getInstance().getProfileImage();
        if (imageForProfile != null) {
            this.mHeaderLogoImage.setImageBitmap(imageForProfile);
        } else {
            this.mHeaderLogoImage.setImageResource(R.drawable.avatar_default);
        }
        // Stored completeness defaults to 0, and the ring animates from 0 to it on every refresh.
        // For example, a stored 65 animates 0 to 65, and the percent text is formatted with 65.
        int profileProgress = this.mSharedPrefs.getInt("completeness", 0);
        mCircularProgressBar.animateProgressTo(0, profileProgress, null);

        String percentText = this.mActivity.getString(R.string.profile_complete_percent_format, profileProgress);
        this.mPercentText.setText(percentText);
        String fName = this.mSharedPrefs.getString("formattedName", "");
        if (fName == null || fName.trim().isEmpty()) {
            this.mUserNameText.setText(R.string.username_placeholder);
        } else {
            this.mUserNameText.setText(fName);
        }

        String desiredPosition = this.mSharedPrefs.getString("desiredPosition", "");
        if (desiredPosition == null || desiredPosition.trim().isEmpty()) {
            this.mJobProfileText.setText(R.string.job_title_placeholder);
        } else {
            this.mJobProfileText.setText(desiredPosition);
        }

        String profileLocation = this.mSharedPrefs.getString("formattedLocation", "");
        if (profileLocation == null || profileLocation.trim().isEmpty()) {
            this.mLocationText.setText(R.string.location_placeholder);
        } else {
            this.mLocationText.setText(profileLocation);
        }

        String totalExperience = this.mSharedPrefs.getString("yearsTechExperience", "");
        if (totalExperience == null || totalExperience.trim().isEmpty()) {
            this.mExperienceText.setText(R.string.total_years_experience);
        } else {
            // Only the exact string "1" uses the singular format; every other non-blank value,
            // such as "3", uses the plural format.
            if (totalExperience.equals("1")) {
                String yearText = this.mActivity.getString(R.string.year_experience_format, totalExperience);
                this.mExperienceText.setText(yearText);
            } else {
                String yearsText = this.mActivity.getString(R.string.years_experience_format, totalExperience);
                this.mExperienceText.setText(yearsText);
            }

        }

        boolean isProfileSearchable = this.mSharedPrefs.getBoolean("isProfileSearchable", false);
        // setChecked does not fire the switch's OnClickListener, so restoring the stored state
        // here does not open any dialog.
        this.mSearchableSwitch.setChecked(isProfileSearchable);
    }

    /**
     * setBackgroundResource replaces the toolbar's drawable, so mBgDrawable stops being the
     * background until updateActionBarTransparency sets it again in onStart or onResume.
     */
    public void onStop() {
        if (getActivity() != null) {
            ((MainDiceActivity) getActivity()).mToolbar.setBackgroundResource(R.color.career_turbo_actionbar_grey);
        }
        super.onStop();
    }

    /**
     * Unregisters the image listener so DiceApp stops calling into this fragment, and switches the
     * activity back to a solid toolbar.
     */
    public void onDestroy() {
        DiceApp.getInstance().setProfileImageListener(null);
        if (getActivity() != null) {
            ((MainDiceActivity) getActivity()).setSolidToolbar();
        }
        super.onDestroy();
    }

    /**
     * Wires the whole screen, and the order matters. Preferences must be loaded before updateView
     * at the end, and getActionBarHeight needs mActivity. mEditText, mSettingImage and mIconImage
     * are views owned by MainDiceActivity, not by this layout.
     */
    private void setDefaultBehaviour(View root) {

        this.mSharedPrefs = this.mActivity.getSharedPreferences("UserFile", Context.MODE_PRIVATE);
        this.mEditText = ((MainDiceActivity) getActivity()).mEditText;
        mToolbar = root.findViewById(R.id.toolbar);
        mToolbar.setVisibility(View.VISIBLE);
        this.mSettingImage = ((MainDiceActivity) getActivity()).mSettingImage;
        this.mSettingImage.setVisibility(View.VISIBLE);

        // For example, a 200px minimum header with a 56px action bar gives -200 + 56 = -144.
        mMinHeaderTranslation = -mMinHeaderHeight + getActionBarHeight();
        mCircularProgressBar = mRootView.findViewById(R.id.progress_wheel);
        mIconImage = ((MainDiceActivity) getActivity()).iconImage;



        this.mJobProfileText = root.findViewById(R.id.tv_profile_jobProfile);
        this.mLocationText = root.findViewById(R.id.tv_profile_location);
        this.mExperienceText = root.findViewById(R.id.tv_profile_experience);
        this.mUserNameText = root.findViewById(R.id.tv_profile_user_name);
        this.mPercentText = root.findViewById(R.id.tv_profile_percent);
        this.mHeaderLogoImage = mRootView.findViewById(R.id.header_logo);
        this.mHeaderView = root.findViewById(R.id.header);
        this.mProfileVisibleLayout = root.findViewById(R.id.ll_searchable);
        this.mSearchableSwitch = root.findViewById(R.id.switch_searchable);
        this.mSearchableProgress = root.findViewById(R.id.progress_searchable);
        mSearchableProgress.setVisibility(View.GONE);
        // With three pages, an offscreen limit of 2 keeps all three child fragments alive at once.
        this.mPagerAdapter = new ProfilePagerAdapter(getChildFragmentManager());
        this.mViewPager = root.findViewById(R.id.viewpager);
        this.mViewPager.setAdapter(this.mPagerAdapter);
        this.mViewPager.setOffscreenPageLimit(2);
        this.mPagerSlidingTabStrip = root.findViewById(R.id.tabs);
        // Weights follow page order, so the middle market value tab is twice as wide as the other
        // two.
        this.mPagerSlidingTabStrip.setTabWeights(new float[]{1.0f, 2.0f, 1.0f});
        this.mPagerSlidingTabStrip.setViewPager(this.mViewPager);
        this.mPagerSlidingTabStrip.setOnPageChangeListener(this);
        // Hides the activity's icon image while the profile header is shown.
        ViewHelper.setAlpha(getActionBarIconView(), 0.0f);
        ((MainDiceActivity) getActivity()).mToolbar.setBackgroundResource(R.color.profile_status);
        mBgDrawable = ((MainDiceActivity) getActivity()).mToolbar.getBackground();
        ((MainDiceActivity) getActivity()).mToolbar.getBackground().setAlpha(0);
        this.mEditText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Opens the editor only when offlineDialog returns false and the fragment is still
                // attached. Request code 25 is handled in onActivityResult.
                if (!Utility.getInstance().offlineDialog(mActivity)) {
                    if (mActivity != null && isAdded()) {
                        startActivityForResult(new Intent(mActivity, EditProfileActivity.class), 25);
                    }
                }


            }
        });
        this.mSettingImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!Utility.getInstance().offlineDialog(mActivity)) {
                    if (mActivity != null && isAdded()) {
                        startActivity(new Intent(mActivity, SettingsActivity.class));
                    }
                }
            }
        });

        // The percent label and the ring both open the completeness screen, and only for a
        // logged-in user.
        mPercentText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Utility.getInstance().isUserLoggedIn(mActivity)) {
                    startActivity(new Intent(mActivity, ProfileCompletenessActivity.class));
                }
            }
        });

        mCircularProgressBar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Utility.getInstance().isUserLoggedIn(mActivity)) {
                    startActivity(new Intent(mActivity, ProfileCompletenessActivity.class));
                }
            }
        });

        // A click listener rather than a checked-change listener, so only user taps reach
        // handleSearchableSwitch. isChecked already reflects the new state when onClick runs.
        this.mSearchableSwitch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                handleSearchableSwitch(mSearchableSwitch.isChecked());
            }
        });

        // DiceApp keeps the last tab chosen through onPageSelected; -1 there means none was
        // stored, so the field value is used.
        if (DiceApp.getInstance().getProfileTabSelected() != -1) {
            this.mViewPager.setCurrentItem(DiceApp.getInstance().getProfileTabSelected());
        } else {
            mViewPager.setCurrentItem(this.PROFILE_TAB_SELECTED);
        }
        // Runs after the tab choice above, so a deep link can move the pager to another tab.
        handleIntent();
        updateView();
    }

    /**
     * Turning the switch on leads to the visible confirmation dialog when the criteria are met,
     * and otherwise to the screen that lists what is missing. Turning it off shows the invisible
     * dialog.
     */
    private void handleSearchableSwitch(boolean switchState) {
        if (switchState) {
            if (this.isSearchableCriteriaMet()) {
                showProfileSearchableDialog();
            } else {
                startActivity(new Intent(this.mActivity, ProfileSearchableCompleteActivity.class));
            }
        } else {
            showProfileNotSearchableDialog();
        }
    }

    /**
     * Returns true only when the first stored resume has a non-blank file name and the preferences
     * hold a non-blank first name, last name, employment type and work authorization type, a
     * non-blank municipality or region (either one is enough), and a skills count of at least 5.
     * For example, 4 skills gives false even with everything else present.
     */
    private boolean isSearchableCriteriaMet() {
        boolean isMet = false;
        ArrayList<DiceProfileSkillsEntity> resumes = Utility.getInstance().getResumes(this.mActivity);
        if (resumes != null && !resumes.isEmpty()) {
            String resumeFileName = resumes.get(0).getResumeFileName();
            if (resumeFileName != null && !resumeFileName.trim().isEmpty()) {
                String firstName = this.mSharedPrefs.getString("firstName", "");
                String lastName = this.mSharedPrefs.getString("lastName", "");
                String municipality = this.mSharedPrefs.getString("municipality", "");
                String region = this.mSharedPrefs.getString("region", "");
                String employmentType = this.mSharedPrefs.getString("Profile Employment Type", "");
                String workAuthorizationType = this.mSharedPrefs.getString("Profile Work Auth Type", "");
                int size = this.mSharedPrefs.getInt("Skills count", 0);
                if (!(firstName == null || firstName.trim().isEmpty() || lastName == null || lastName.trim().isEmpty() || ((municipality == null || municipality.trim().isEmpty()) && (region == null || region.trim().isEmpty())) || employmentType == null || employmentType.trim().isEmpty() || workAuthorizationType == null || workAuthorizationType.trim().isEmpty() || size < 5)) {
                    isMet = true;
                }
            }
        }
        return isMet;
    }

    /**
     * Hides the switch behind a spinner while the request runs so it cannot be toggled twice.
     * Success restores the switch and records analytics; failure sets the switch back to the
     * opposite of the requested state.
     */
    private void setProfileSearchable(final boolean isSearchable) {
        this.mSearchableSwitch.setVisibility(View.GONE);
        this.mSearchableProgress.setVisibility(View.VISIBLE);
        DiceProfileManager.getInstance().setProfileSearchable(this.mActivity, isSearchable, new JSONObjectResponseListener() {
            @Override
            public void onJobResponse(JSONObject response) {
                mSearchableSwitch.setVisibility(View.VISIBLE);
                mSearchableProgress.setVisibility(View.GONE);
                if (isSearchable) {
                    AnalyticsHelper.trackProfileSearchable();
                } else {
                    AnalyticsHelper.trackProfileUnsearchable();
                }
            }

            @Override
            public void onErrorResponse(Object error) {
                mSearchableSwitch.setChecked(!isSearchable);
                mSearchableSwitch.setVisibility(View.VISIBLE);
                mSearchableProgress.setVisibility(View.GONE);

                LogHelper.log(Log.ERROR, TAG, "An error occurred while setting profile searchability: " + error);

                // The empty action listener still closes the snackbar, because tapping a Snackbar
                // action dismisses it.
                Snackbar.make(mActivity.findViewById(R.id.fragment_profile_coordinator), R.string.generic_server_error, Snackbar.LENGTH_LONG)
                        .setAction(R.string.close_action, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .setTextColor(ContextCompat.getColor(ProfileFragment.this.mActivity, android.R.color.white))
                        .setActionTextColor(ContextCompat.getColor(ProfileFragment.this.mActivity, R.color.blue_color))
                        .show();
            }
        });
    }


    /**
     * Yes sends the request and cancel unchecks the switch. The dialog is not cancelable, so one
     * of the two buttons always settles the switch state.
     */
    private void showProfileSearchableDialog() {
        new AlertDialog.Builder(this.mActivity).setTitle(R.string.profile_visible_dialog_title).setMessage(R.string.profile_visible_dialog_message).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setProfileSearchable(true);
            }
        }).setNegativeButton(R.string.profile_visible_dialog_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mSearchableSwitch.setChecked(false);
            }
        }).setCancelable(false).show();
    }

    /**
     * Both the invisible button and the feedback button send the request, and the feedback button
     * also opens the feedback form. Stay visible only rechecks the switch. The dialog is not
     * cancelable.
     */
    private void showProfileNotSearchableDialog() {
        new AlertDialog.Builder(this.mActivity)
                .setTitle(R.string.profile_invisibility_dialog_title)
                .setMessage(R.string.profile_invisible_dialog_message)
                .setPositiveButton(R.string.profile_invisible_button, (dialog, which) -> {
                    setProfileSearchable(false);
                })
                .setNegativeButton(R.string.profile_invisibile_feedback_button, (dialog, which) -> {
                    setProfileSearchable(false);
                    String feedbackFormId = getString(R.string.lorrovia_visibility_feedback_form_id);
                    startActivity(LorroviaActivity.newIntent(mActivity, feedbackFormId));
                })
                .setNeutralButton(R.string.profile_stay_visible_button, (dialog, which) -> {
                    mSearchableSwitch.setChecked(true);
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Maps a 0 to 1 fraction to alpha 0 to 255; for example, 0.5 gives (int) 127.5 = 127. The
     * drawable is set on the toolbar again because onStop may have replaced it.
     */
    private void updateActionBarTransparency(float scale) {
        this.mBgDrawable.setAlpha((int) (255.0f * scale));
        ((MainDiceActivity) getActivity()).mToolbar.setBackground(this.mBgDrawable);
    }

    /**
     * Empty because the interface requires it.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Resolves android.R.attr.actionBarSize once and caches the pixel value. A resolved value of 0
     * would be resolved again on each call.
     */
    public int getActionBarHeight() {
        if (this.mActionBarHeight != 0) {
            return this.mActionBarHeight;
        }
        this.mActivity.getTheme().resolveAttribute(android.R.attr.actionBarSize, mTypedValue, true);
        this.mActionBarHeight = TypedValue.complexToDimensionPixelSize(mTypedValue.data, getResources().getDisplayMetrics());
        return this.mActionBarHeight;
    }

    /**
     * Returns the activity's icon image captured in setDefaultBehaviour.
     */
    private ImageView getActionBarIconView() {
        return mIconImage;

    }

    /**
     * Remembers the tab in DiceApp for the next time the screen is built, and hides the soft
     * keyboard a tab may have opened.
     */
    public void onPageSelected(int position) {
        DiceApp.getInstance().setProfileTabSelected(position);
        InputMethodManager imm = (InputMethodManager) this.mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.mRootView.getWindowToken(), 0);
    }

    /**
     * Empty because the interface requires it.
     */
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDetach() {
        // Puts the shared toolbar drawable back to fully opaque so the activity's other screens do
        // not inherit a transparent toolbar.
        mBgDrawable.setAlpha(255);
        super.onDetach();
    }

    /**
     * Supplies the three profile tabs. Titles are built when the adapter is constructed, so
     * mActivity must already be set.
     */
    private class ProfilePagerAdapter extends FragmentPagerAdapter {
        private final String[] TITLES = new String[]{ProfileFragment.this.mActivity.getString(R.string.skills).toUpperCase(), ProfileFragment.this.mActivity.getString(R.string.market_value).toUpperCase(), ProfileFragment.this.mActivity.getString(R.string.resume_cv).toUpperCase()};

        public ProfilePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * Valid positions are 0 to 2, matching TITLES.
         */
        public CharSequence getPageTitle(int position) {
            return this.TITLES[position];
        }

        public int getCount() {
            return this.TITLES.length;
        }

        /**
         * Creates a fresh fragment for each call and hands it this fragment. A field keeps only
         * the first instance made for each position, because of the null checks. The skills tab
         * gets a listener that reads and writes PROFILE_USER_ACTION.
         */
        public Fragment getItem(int position) {
            ProfileBaseFragment profileBaseFragment = null;
            switch (position) {
                case 0:
                    profileBaseFragment = new ProfileSkillsFragment();
                    ((ProfileSkillsFragment) profileBaseFragment).setArgumentsForFragment(ProfileFragment.this, new UserProfileActionListener() {
                        @Override
                        public void onUserAction(int userAction) {
                            PROFILE_USER_ACTION = userAction;
                        }

                        @Override
                        public int getUserAction() {
                            return PROFILE_USER_ACTION;
                        }
                    });
                    if (ProfileFragment.this.mSkillsFragment == null) {
                        ProfileFragment.this.mSkillsFragment = (ProfileSkillsFragment) profileBaseFragment;
                        break;
                    }
                    break;
                case 1:
                    profileBaseFragment = new ProfileMarketFragment();
                    ((ProfileMarketFragment) profileBaseFragment).setArgumentsForProfileMarketFragment(ProfileFragment.this);
                    if (ProfileFragment.this.mMarketFragment == null) {
                        ProfileFragment.this.mMarketFragment = (ProfileMarketFragment) profileBaseFragment;
                        break;
                    }
                    break;
                case 2:
                    profileBaseFragment = new ProfileResumeFragment();
                    ((ProfileResumeFragment) profileBaseFragment).setVariablesForProfileFragment(ProfileFragment.this);
                    if (ProfileFragment.this.mResumeFragment == null) {
                        ProfileFragment.this.mResumeFragment = (ProfileResumeFragment) profileBaseFragment;
                        break;
                    }
                    break;
            }

            return profileBaseFragment;
        }

    }

    /**
     * Called through the SetProfileImageListener registration; it needs the header view to exist.
     */
    public void setProfileImage(Bitmap logo) {
        this.mHeaderLogoImage.setImageBitmap(logo);
    }

    /**
     * Code 25 comes from the edit profile launch: it hides the keyboard and asks the market tab to
     * refetch predictions. Code 341 is forwarded to every created child tab. All other codes,
     * including 200 from manageSkills, go to super.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 25) {
            DiceHelperFunctions.getInstance().hideKeyboard(mActivity);
            if (this.mMarketFragment != null) {
                this.mMarketFragment.fetchSalaryPredictions(true);
            }
        } else if (requestCode == 341) {
            if (this.mSkillsFragment != null) {
                this.mSkillsFragment.onActivityResult(requestCode, resultCode, data);
            }

            if (this.mMarketFragment != null) {
                this.mMarketFragment.onActivityResult(requestCode, resultCode, data);
            }
            if (this.mResumeFragment != null) {
                this.mResumeFragment.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Delegates to the market tab, which must already have been created by the adapter.
     */
    public void reattemptMarketCall(int offset) {
        this.mMarketFragment.reattemptMarketCall(offset);
    }


    /**
     * Reads the hosting activity's launch intent: market value selects tab 1, resume selects tab
     * 2, and any other type selects tab 0. The manage skills type also opens skill selection.
     */
    private void handleIntent() {
        DeepLinkType deepLinkType = DeepLinkHelper.getDeepLinkType(this.mActivity, this.mActivity.getIntent());
        switch (deepLinkType) {
            case PROFILE_MARKET_VALUE:
                this.mViewPager.setCurrentItem(1);
                break;
            case PROFILE_RESUME:
                this.mViewPager.setCurrentItem(2);
                break;
            default:
                this.mViewPager.setCurrentItem(0);
                break;
        }

        if (deepLinkType == DeepLinkType.PROFILE_MANAGE_SKILLS) {
            manageSkills();
        }


    }

    /**
     * Fetches skills, stores them in DiceApp, and replaces the Profile singleton's skills with
     * DiceApp's skill set when that set is non-empty. It then opens skill selection with the
     * profile and the BEEN_AT_PROFILE flag.
     */
    private void manageSkills() {


        try {
            DiceProfileManager.getInstance().
                    getSkillsData(this.mActivity, new DiceSkillsListener() {
                        @Override
                        public void onSuccessResponse(ArrayList<SkillsEntity> listSkills) {
                            DiceApp.getInstance().setSkillsArray(listSkills);
                            Profile currentProfile = Profile.getInstance();
                            if (currentProfile.getSkills() != null && !currentProfile.getSkills().isEmpty()) {
                                currentProfile.getSkills().clear();
                            }
                            LinkedHashSet<Skill> listAddedSkills = DiceApp.getInstance().getSkillHashSet();
                            if (listAddedSkills != null && !listAddedSkills.isEmpty()) {
                                currentProfile.setSkills(listAddedSkills);
                            }
                            Intent intentJustToHandleDatabase = new Intent(mActivity, SelectProfileSkillsActivity.class);
                            intentJustToHandleDatabase.putExtra(DiceConstants.BEEN_AT_PROFILE, true);
                            intentJustToHandleDatabase.putExtra(DiceConstants.PROFILE, currentProfile);
                            // The callback arrives asynchronously, so the launch is skipped if the
                            // activity is finishing or the fragment is no longer added.
                            if (!mActivity.isFinishing() && isAdded()) {
                                startActivityForResult(intentJustToHandleDatabase, 200);
                            }
                        }

                        @Override
                        public void onErrorResponse(Object errorMessageObject) {
                            Utility.getInstance().runErrorLog(TAG, "An error occurred getting skills: " + errorMessageObject);
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

}
