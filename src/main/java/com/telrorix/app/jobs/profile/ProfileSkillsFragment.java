/*
 * Shows the user's skills in a list but makes no request itself: skills arrive through
 * handleSkillsUpdate, which keeps them in mSkillsArray, caches them in DiceApp and shared
 * preferences, and redraws through setSkillAdapter. onResume redraws from the kept list. A pending
 * "add skills" action, whether it comes from the listener or the DiceApp flag, copies the list
 * into the Profile singleton and opens SelectProfileSkillsActivity. A delayed check after each
 * update or visibility change can redraw in the failed state. When the tab becomes visible
 * offline, OfflineActivity is opened.
 */
package com.telrorix.app.jobs.profile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.OfflineActivity;
import com.telrorix.app.jobs.activities.SelectProfileSkillsActivity;
import com.telrorix.app.jobs.adapter.ProfileSkillsAdapter;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.custom.Profile;
import com.telrorix.app.jobs.custom.Skill;
import com.telrorix.app.jobs.entity.SkillsEntity;
import com.telrorix.app.jobs.listeners.ProfileSkillsCallListener;
import com.telrorix.app.jobs.listeners.UserProfileActionListener;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.DiceHelperFunctions;
import com.telrorix.app.jobs.util.Utility;

import java.util.ArrayList;

public class ProfileSkillsFragment extends ProfileBaseFragment implements ProfileSkillsCallListener {
    private LinearLayoutManager mLinearLayoutManager;
    private RecyclerView mBaseProfileList;
    private ProfileSkillsAdapter mSkillsAdapter;

    private boolean mIsVisible;
    private SharedPreferences mSharedPrefs = null;
    /**
     * Cleared on pause, on each skills update and at the end of every delayed check; the delayed
     * check acts only while it is false.
     */
    private boolean mFetchApiCalled = false;
    private UserProfileActionListener userProfileActionListener;

    /**
     * Holds the last list given to handleSkillsUpdate; it starts empty and becomes null if null is
     * passed.
     */
    private ArrayList<SkillsEntity> mSkillsArray = new ArrayList<>();
    /**
     * Reset on pause and whenever the tab becomes visible, then set by the delayed check while the
     * tab is visible.
     */
    private boolean mPageViewTracked = false;

    public void setArgumentsForFragment(ProfileFragment mProfileFragment,
                                        UserProfileActionListener userProfileActionListener) {
        super.mProfileFragment = mProfileFragment;
        this.userProfileActionListener = userProfileActionListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.profile_fragment, null);
        // The activity must already be set here; setSkillAdapter and handleSkillsUpdate write to
        // these preferences, so they depend on the view having been created.
        mSharedPrefs = activity.getSharedPreferences("UserFile", Context.MODE_PRIVATE);
        mBaseProfileList = (RecyclerView) view.findViewById(R.id.profileRecyclerView);
        mProfileErrorText = (TextView) view.findViewById(R.id.tv_profile_error);
        mProgressView = view.findViewById(R.id.LoadingJobsProgress);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mBaseProfileList.setLayoutManager(mLinearLayoutManager);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume draws the last list from handleSkillsUpdate (empty until it supplies
        // data) and stores skillsAvailable to match. The progress bar is left as it was.
        setSkillAdapter(mSkillsArray != null ? mSkillsArray : new ArrayList<SkillsEntity>(), false, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        mFetchApiCalled = false;
        mPageViewTracked = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Becoming visible resets page tracking and schedules the delayed adapter check.
            mPageViewTracked = false;
            mIsVisible = isVisibleToUser;
            callAdapterForRetry();
        } else {
            mIsVisible = isVisibleToUser;
        }
        if (isVisibleToUser && activity != null) {
            // A failed network check leads to createDialog, which checks connectivity again with a
            // second helper before acting.
            if (!Utility.getInstance().isNetworkConnected(activity)) {
                createDialog();
            }
        }
    }

    /**
     * Offline with no registered OfflineActivity, it launches one with request code 546; online,
     * it finishes any registered OfflineActivity and clears the reference.
     */
    private void createDialog() {
        if (!DiceHelperFunctions.getInstance().isOnlineWithoutException(activity)) {
            if (DiceApp.getInstance().getOfflineActivity() == null) {
                Intent offlineIntent = new Intent(activity, OfflineActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                offlineIntent.putExtra("skills call", true);
                startActivityForResult(offlineIntent, 546);
            }
        } else {
            if (DiceApp.getInstance().getOfflineActivity() != null) {
                DiceApp.getInstance().getOfflineActivity().finish();
                DiceApp.getInstance().setOfflineActivity(null);
            }
        }
    }

    /**
     * sets the skill adapter up with the given skills
     *
     * @param skillsArray    skills to display
     * @param hideProgress   if true, the progress bar is hidden
     * @param isFetchFailure passed to the adapter to show the failed state
     */
    private void setSkillAdapter(ArrayList<SkillsEntity> skillsArray, boolean hideProgress, boolean isFetchFailure) {
        mProfileErrorText.setVisibility(View.GONE);
        if (hideProgress) {
            mProgressView.setVisibility(View.GONE);
        }
        // skillsArray must be non-null, because size() is called on it before any null check.
        if (skillsArray.size() > 0) {
            mSharedPrefs.edit().putBoolean("skillsAvailable", true).commit();
        } else {
            mSharedPrefs.edit().putBoolean("skillsAvailable", false).commit();
        }
        mSkillsAdapter = new ProfileSkillsAdapter(activity, skillsArray, isFetchFailure);
        mBaseProfileList.setAdapter(mSkillsAdapter);
        mSkillsAdapter.setProfileSkillsCallListener(this);
        mBaseProfileList.setVisibility(View.VISIBLE);
        //store this in cache for use
        if (DiceApp.getInstance().getSkillResources() != null && skillsArray != null)
            DiceApp.getInstance().getSkillResources().addUserSkills(skillsArray);

        //if user has tapped Add Skill, launch select skills activity
        if (userProfileActionListener != null && userProfileActionListener.getUserAction() ==
                DiceConstants.PROFILE_ADD_SKILLS_TAPPED) {
            userProfileActionListener.onUserAction(DiceConstants.PROFILE_NO_ACTION);
            Profile profile = Profile.getInstance();
            if (profile.getSkills().size() > 0) {
                profile.getSkills().clear();
            }
            for (SkillsEntity entity : skillsArray) {
                profile.addSkill(new Skill(entity.getName(), entity.getYears()));
            }
            Intent skillsActivityIntent = new Intent(activity, SelectProfileSkillsActivity.class);
            skillsActivityIntent.putExtra(DiceConstants.BEEN_AT_PROFILE, true);
            skillsActivityIntent.putExtra(DiceConstants.PROFILE, profile);
            activity.startActivityForResult(skillsActivityIntent, 200);
        }
    }

    @Override
    public void callSkillsAPI() {
        // Only shows the progress bar; handleSkillsUpdate hides it when the data arrives.
        if (mProgressView != null) {
            mProgressView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * After 2000 ms on the calling thread's looper, an adapter in view state 2 is redrawn with the
     * kept list in the failed state. States 0, 1 and 3 only mark the page view as tracked while
     * the tab is visible. The fetch flag is cleared afterwards in every case.
     */
    public void callAdapterForRetry() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSkillsAdapter != null) {
                    if (!mFetchApiCalled && mSkillsAdapter.viewSetInAdapter == 2 &&
                            mSkillsArray != null) {
                        setSkillAdapter(mSkillsArray, true, true);
                    } else if (!mFetchApiCalled && (mSkillsAdapter.viewSetInAdapter == 0 ||
                            mSkillsAdapter.viewSetInAdapter == 1 ||
                            mSkillsAdapter.viewSetInAdapter == 3)) {
                        //mark the page view as tracked while visible
                        if (mIsVisible && !mPageViewTracked) {
                            mPageViewTracked = true;
                        }
                    }
                }
                mFetchApiCalled = false;
            }
        }, 2000);
    }

    public void handleSkillsUpdate(ArrayList<SkillsEntity> skillsArray) {
        mFetchApiCalled = false;
        callAdapterForRetry();
        // The delayed check posted above runs later and so reads this new list.
        mSkillsArray = skillsArray;
        if (mProgressView != null) {
            mProgressView.setVisibility(View.GONE);
        }

        // When DiceApp's manage-skill flag is set, it is cleared and the selector opens only if
        // offlineDialog returns false and the user is logged in; this branch does not redraw the
        // list.
        if (DiceApp.getInstance().ismManageSkillBool()) {
            DiceApp.getInstance().setmManageSkillBool(false);
            if (!Utility.getInstance().offlineDialog(activity)) {
                boolean isLoggedIn = Utility.getInstance().isUserLoggedInProfileUserAction(
                        activity, DiceConstants.PROFILE_SKILLS_TAB_SELECTED,
                        DiceConstants.PROFILE_ADD_SKILLS_TAPPED);
                if (isLoggedIn) {
                    Profile profile = Profile.getInstance();
                    if (profile.getSkills() != null && profile.getSkills().size() > 0) {
                        profile.getSkills().clear();
                    }
                    if (skillsArray != null && skillsArray.size() > 0) {
                        for (SkillsEntity entity : skillsArray) {
                            profile.addSkill(new Skill(entity.getName(), entity.getYears()));
                        }
                    }
                    Intent skillsActivityIntent = new Intent(activity, SelectProfileSkillsActivity.class);
                    skillsActivityIntent.putExtra(DiceConstants.BEEN_AT_PROFILE, true);
                    skillsActivityIntent.putExtra(DiceConstants.PROFILE, profile);
                    activity.startActivityForResult(skillsActivityIntent, 200);
                }
            }
        } else {
            // Example: three skills set the DiceApp array, write "Skills count" 3 and, through
            // setSkillAdapter, skillsAvailable true. An empty list stores null and 0, and
            // skillsAvailable becomes false. A null list does the same but draws a new empty list.
            if (skillsArray != null) {
                if (skillsArray.size() > 0) {
                    DiceApp.getInstance().setSkillsArray(skillsArray);
                } else {
                    DiceApp.getInstance().setSkillsArray(null);
                }
                // commit() writes the value synchronously before the redraw.
                mSharedPrefs.edit().putInt("Skills count", skillsArray.size()).commit();
                setSkillAdapter(skillsArray, true, false);
                mProfileErrorText.setVisibility(View.GONE);
            } else {
                DiceApp.getInstance().setSkillsArray(null);
                mSharedPrefs.edit().putInt("Skills count", 0).commit();
                setSkillAdapter(new ArrayList<SkillsEntity>(), true, false);
            }
        }
    }
}
