/*
 * Shows how complete the user's profile is and lists, as numbered steps, only the items still
 * missing. setDefaultBehaviour binds the views and calls checkVisibilityOfViews, which hides each
 * item already filled in, using the app's completeness entity when one exists and otherwise the
 * "UserFile" preferences and stored resumes. It then shows the percentage and animates the
 * progress bar. Tapping an item opens the edit screen (request 398), the skills picker (200) or
 * resume upload (22). onActivityResult then either restarts the main screen on its profile section
 * or hands the edit result back to this screen's caller.
 */
package com.telrorix.app.jobs.activities;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.resume.UploadResumeActivity;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.custom.Profile;
import com.telrorix.app.jobs.entity.DiceProfileSkillsEntity;
import com.telrorix.app.jobs.entity.ProfileCompletenessEntity;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;

import java.util.ArrayList;

/**
 * Activity to show the current profile completeness and some laggard values
 */
public class ProfileCompletenessActivity extends BaseActivity implements
		View.OnClickListener {

	private View mCloseView;
	private View mAddResumeView;
	private View mDesiredLocationView;
	private View mDesiredPositionView;
	private View mEmpTypeView;
	private View mWorkAuthView;
	/**
	 * Shown only when the percentage is exactly 100; mProfileIncomplete is shown in every other
	 * case.
	 */
	private View mProfileComplete;
	private View mProfileIncomplete;
	private View mSkillsView;
	private TextView mSkillsText;
	private View mProfilePhotoView;
	private View mFirstNameView;
	private View mLastNameView;

	private TextView mEmpTypeText;
	private TextView mPhotoText;
	private TextView mLocationText;
	private TextView mResumeText;
	private TextView mPositionText;
	private View mEditProfileView;
	private ProgressBar mProgressBar;
	/**
	 * Percentage from Utility, set in setDefaultBehaviour before updateProgressBar reads it.
	 */
	private int mProgressValue;
	private TextView mProgressText;
	private TextView mWorkText;
	private TextView mFirstText;
	private TextView mLastText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.profile_completeness);
		// Must follow setContentView, because every view it looks up lives in this layout.
		setDefaultBehaviour();
	}

	@Override
	public void onClick(View v) {

		// Close finishes the screen, skills and resume open their own screens, and every other row
		// opens the same edit screen.
		switch (v.getId()) {
		case R.id.iv_close: {
			finish();
			break;
		}
		case R.id.ll_workAuth: {
			callEditScreen();
			break;
		}
		case R.id.ll_empPreference: {
			callEditScreen();
			break;
		}
		case R.id.ll_profilePhoto: {
			callEditScreen();
			break;
		}
		case R.id.ll_lastName: {
			callEditScreen();
			break;
		}
		case R.id.ll_firstName: {
			callEditScreen();
			break;
		}
		case R.id.ll_desiredLocation: {
			callEditScreen();
			break;
		}
		case R.id.ll_skills: {
			// The shared Profile's skills are cleared and then replaced by DiceApp's skill set. If
			// that set is null or empty, the profile reaches the picker with an emptied skill
			// list.
			Profile mProfile = Profile.getInstance();
			if (mProfile.getSkills() != null && mProfile.getSkills().size() > 0) {
				mProfile.getSkills().clear();
			}
			if (DiceApp.getInstance().getSkillHashSet() != null
					&& DiceApp.getInstance().getSkillHashSet().size() > 0) {
				mProfile.setSkills(DiceApp.getInstance().getSkillHashSet());
			}
			Intent mIntent = new Intent(ProfileCompletenessActivity.this,
					SelectProfileSkillsActivity.class);
			mIntent.putExtra(DiceConstants.BEEN_AT_PROFILE, true);
			mIntent.putExtra(DiceConstants.PROFILE, mProfile);
			// Request code 200 is matched in onActivityResult.
			startActivityForResult(mIntent, 200);

			break;
		}
		case R.id.ll_resume: {
			DiceApp.getInstance().setProfileTabSelected(2);
			// The resume screen gets the most active profile id stored in "UserFile", or an empty
			// string when none is stored.
			SharedPreferences pref = getSharedPreferences(
					"UserFile", MODE_PRIVATE);
			startActivityForResult(
					UploadResumeActivity.getIntent(ProfileCompletenessActivity.this,
							pref.getString(DiceConstants.MOST_ACTIVE_PROFILE, "")),
					22);

			break;
		}
		case R.id.ll_desiredJob: {
			callEditScreen();
			break;
		}
		case R.id.ll_edit_profile: {
			callEditScreen();
			break;
		}
		default: {
			break;
		}

		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent i) {
		super.onActivityResult(requestCode, resultCode, i);
		// For resume upload (22) or skills (200) with RESULT_OK, the main screen is restarted on
		// its profile section. setFlags replaces any earlier flags and addFlags ORs in CLEAR_TASK
		// and NEW_TASK, so the main screen starts as the root of a fresh task. A non-OK result for
		// either code leaves this screen open.
		if ((resultCode == RESULT_OK) && (requestCode == 22)) {
			Intent t = new Intent(ProfileCompletenessActivity.this,
					MainDiceActivity.class);
			t.putExtra(DiceConstants.DEFAULT_ITEM,
					DiceConstants.CURRENT_SECTION.PROFILE);
			t.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			t.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
			ProfileCompletenessActivity.this.startActivity(t);
			finish();
		} else if ((resultCode == RESULT_OK) && (requestCode == 200)) {
			// Only the skills path resets the selected profile tab, to 0, before restarting.
			DiceApp.getInstance().setProfileTabSelected(0);
			Intent t = new Intent(ProfileCompletenessActivity.this,
					MainDiceActivity.class);
			t.putExtra(DiceConstants.DEFAULT_ITEM,
					DiceConstants.CURRENT_SECTION.PROFILE);
			t.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			t.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
			ProfileCompletenessActivity.this.startActivity(t);
			finish();
		} else {
			// For the edit screen (398), any result finishes this screen and forwards OK or
			// CANCELED to whoever started it.
			if ((resultCode == RESULT_OK) && requestCode == 398) {
				Intent t = new Intent();
				setResult(RESULT_OK, t);
				finish();
			} else if (requestCode == 398) {
				Intent t = new Intent();
				setResult(RESULT_CANCELED, t);
				finish();
			}
		}
	}

	/**
	 * All edit-style rows share request code 398, so their results are handled in one branch.
	 */
	private void callEditScreen() {
		Intent i = new Intent(ProfileCompletenessActivity.this,
				EditProfileActivity.class);
		startActivityForResult(i, 398);
	}

	private void setDefaultBehaviour() {
		mProgressBar = (ProgressBar) findViewById(R.id.progress);
		mProgressText = (TextView) findViewById(R.id.tv_progressValue);
		mCloseView = findViewById(R.id.iv_close);
		mProfileComplete = findViewById(R.id.rl_profile_100);
		mProfileIncomplete = findViewById(R.id.scroll_incomplete);
		mWorkAuthView = findViewById(R.id.ll_workAuth);
		mEmpTypeView = findViewById(R.id.ll_empPreference);
		mProfilePhotoView = findViewById(R.id.ll_profilePhoto);
		mDesiredLocationView = findViewById(R.id.ll_desiredLocation);
		mAddResumeView = findViewById(R.id.ll_resume);
		mDesiredPositionView = findViewById(R.id.ll_desiredJob);
		mFirstNameView = findViewById(R.id.ll_firstName);
		mLastNameView = findViewById(R.id.ll_lastName);
		mSkillsView = findViewById(R.id.ll_skills);
		mEditProfileView = findViewById(R.id.ll_edit_profile);
		mSkillsText = (TextView) findViewById(R.id.tv_skills);
		mPhotoText = (TextView) findViewById(R.id.tv_profilePhoto);
		mLocationText = (TextView) findViewById(R.id.tv_location);
		mPositionText = (TextView) findViewById(R.id.tv_position);
		mResumeText = (TextView) findViewById(R.id.tv_resume);

		mEmpTypeText = (TextView) findViewById(R.id.tv_empType);
		mWorkText = (TextView) findViewById(R.id.tv_work);
		mFirstText = (TextView) findViewById(R.id.tv_firstName);
		mLastText = (TextView) findViewById(R.id.tv_lastName);

		// Runs after every row and label is bound, because it both toggles rows and writes their
		// numbered labels.
		checkVisibilityOfViews();

		// Attach listeners
		mCloseView.setOnClickListener(this);
		mFirstNameView.setOnClickListener(this);
		mLastNameView.setOnClickListener(this);
		mWorkAuthView.setOnClickListener(this);
		mEmpTypeView.setOnClickListener(this);
		mProfilePhotoView.setOnClickListener(this);
		mDesiredLocationView.setOnClickListener(this);
		mAddResumeView.setOnClickListener(this);
		mDesiredPositionView.setOnClickListener(this);
		mSkillsView.setOnClickListener(this);
		mEditProfileView.setOnClickListener(this);

		// Only an exact 100 shows the completion panel. A value such as 99 shows the list of
		// missing items.
		mProgressValue = Utility.getInstance().getProfileCompletenessInPercentage(this);
		if (mProgressValue==100) {
			mProfileComplete.setVisibility(View.VISIBLE);
			mProfileIncomplete.setVisibility(View.GONE);
		} else {
			mProfileComplete.setVisibility(View.GONE);
			mProfileIncomplete.setVisibility(View.VISIBLE);
		}
		mProgressText.setText(getString(R.string.profile_complete_percent_format,mProgressValue));
		updateProgressBar();
	}

	private void updateProgressBar() {
		// Animates the bar's "progress" property from its current value to mProgressValue over 800
		// ms while slowing down, for example from 0 to 60.
		ObjectAnimator animation = ObjectAnimator.ofInt(mProgressBar,
				"progress", mProgressValue);
		animation.setDuration(800);
		animation.setInterpolator(new DecelerateInterpolator());
		animation.start();
	}

	private void checkVisibilityOfViews() {
		// Yields the app-level entity, or null, in which case the preference fallback below is
		// used.
		ProfileCompletenessEntity mEntity = (DiceApp.getInstance()
				.getProfileCompletenessEntity() != null) ? DiceApp.getInstance()
				.getProfileCompletenessEntity() : null;
		if (mEntity != null) {
			// Each row is hidden (GONE) when the entity reports its item as available and shown
			// otherwise.
			mDesiredPositionView.setVisibility(mEntity.isTitleAvailable() ? View.GONE
					: View.VISIBLE);
			mDesiredLocationView
					.setVisibility(mEntity.isLocationAvailable() ? View.GONE
							: View.VISIBLE);
			mEmpTypeView
					.setVisibility(mEntity.isWorkExperienceAvailable() ? View.GONE
							: View.VISIBLE);
			mWorkAuthView.setVisibility(mEntity.isWorkAuthAvailable() ? View.GONE
					: View.VISIBLE);
			mAddResumeView.setVisibility(mEntity.isResumeAvailable() ? View.GONE
					: View.VISIBLE);
			mSkillsView.setVisibility(mEntity.isSkillsAvailable() ? View.GONE
					: View.VISIBLE);
			// The photo row is hidden if either the entity or Utility reports a photo.
			mProfilePhotoView.setVisibility((mEntity.isPhotoAvailable())||Utility.getInstance().isPhotoAvailable(this) ? View.GONE
					: View.VISIBLE);
			mFirstNameView
					.setVisibility(mEntity.isFirstNameAvailable() ? View.GONE
							: View.VISIBLE);
			mLastNameView
					.setVisibility(mEntity.isLastNameAvailable() ? View.GONE
							: View.VISIBLE);

		} else {
			// In the fallback, a string counts as filled only if it is non-null, not equal
			// ignoring case to EMPTY_STRING, and not equal ignoring case to DiceConstants.NULL.
			// Title, location and names are trimmed before the empty check; employment type and
			// work authorisation are not.
			SharedPreferences sp = getSharedPreferences(
					"UserFile", MODE_PRIVATE);
			String title = sp.getString("desiredPosition", null);
			String exptype = sp.getString(
					"Profile Employment Type",
					DiceConstants.EMPTY_STRING);
			// Work authorisation is read through Utility's preferences rather than the "UserFile"
			// handle used for the other values.
			String worktype = Utility.getInstance().getSharedPreferences(this).getString(
					"Profile Work Auth Type",
					DiceConstants.EMPTY_STRING);
			String muncipality = sp.getString(
					"municipality", null);
			String region = sp.getString(
					"region", null);
			int skillsCount = sp.getInt("Skills count", 0);
			String firstname = sp
					.getString("firstName", null);
			String lastname = sp
					.getString("lastName", null);
			ArrayList<DiceProfileSkillsEntity> mResumes = Utility.getInstance().getResumes(this);
			mDesiredPositionView
					.setVisibility(((title != null)
							&& !title.trim().equalsIgnoreCase(
									DiceConstants.EMPTY_STRING) && !title
								.equalsIgnoreCase(DiceConstants.NULL)) ? View.GONE
							: View.VISIBLE);
			mDesiredLocationView
					.setVisibility(((muncipality != null)
							&& !muncipality.trim().equalsIgnoreCase(
									DiceConstants.EMPTY_STRING) && !muncipality
								.equalsIgnoreCase(DiceConstants.NULL)) ? View.GONE
							: View.VISIBLE);
			// This region check runs after the municipality check on the same row, so the row's
			// final visibility comes from region alone.
			mDesiredLocationView
					.setVisibility(((region != null)
							&& !region.trim().equalsIgnoreCase(
									DiceConstants.EMPTY_STRING) && !region
								.equalsIgnoreCase(DiceConstants.NULL)) ? View.GONE
							: View.VISIBLE);
			mEmpTypeView
					.setVisibility(((exptype != null)
							&& !exptype.equalsIgnoreCase(DiceConstants.EMPTY_STRING) && !exptype
								.equalsIgnoreCase(DiceConstants.NULL)) ? View.GONE
							: View.VISIBLE);
			mWorkAuthView
					.setVisibility(((worktype != null)
							&& !worktype.equalsIgnoreCase(DiceConstants.EMPTY_STRING) && !worktype
								.equalsIgnoreCase(DiceConstants.NULL)) ? View.GONE
							: View.VISIBLE);
			// Only the first stored resume is examined: the row hides when its file name is
			// non-null and non-empty.
			mAddResumeView
					.setVisibility(((mResumes != null)
							&& mResumes.size() > 0
							&& (mResumes.get(0).getResumeFileName() != null) && !mResumes
								.get(0).getResumeFileName()
								.equalsIgnoreCase(DiceConstants.EMPTY_STRING )) ? View.GONE
							: View.VISIBLE);
			// Hidden at five or more stored skills; a count of 4, or no stored count (read as 0),
			// keeps the row visible.
			mSkillsView
					.setVisibility(skillsCount >= 5 ? View.GONE
							: View.VISIBLE);
			// In the fallback, the photo row depends only on DiceApp's image flag.
			mProfilePhotoView
					.setVisibility(DiceApp.getInstance().isImageAvailable() ? View.GONE
							: View.VISIBLE);
			mFirstNameView
					.setVisibility(((firstname != null)
							&& !firstname.trim().equalsIgnoreCase(DiceConstants.EMPTY_STRING) && !firstname
								.equalsIgnoreCase(DiceConstants.NULL)) ? View.GONE
							: View.VISIBLE);
			mLastNameView
					.setVisibility(((lastname != null)
							&& !lastname.trim().equalsIgnoreCase(
									DiceConstants.EMPTY_STRING) && !lastname
								.equalsIgnoreCase(DiceConstants.NULL)) ? View.GONE
							: View.VISIBLE);
		}
		// Visible rows are numbered in a fixed order: work authorisation, employment type, photo,
		// first name, last name, location, resume, position, skills. For example, if only photo
		// and resume are missing, photo reads "1" plus DOT, SPACE and its text, and resume reads
		// "2". Hidden rows keep their layout text.
		int serial = 1;
		if (mWorkAuthView.getVisibility() == View.VISIBLE) {
			mWorkText.setText((serial) + DiceConstants.DOT + DiceConstants.SPACE + getString(R.string.add_work_auth));
			serial = serial + 1;
		}
		if (mEmpTypeView.getVisibility() == View.VISIBLE) {
			mEmpTypeText.setText((serial)  + DiceConstants.DOT + DiceConstants.SPACE + getString(R.string.add_employment_type));
			serial = serial + 1;
		}
		if (mProfilePhotoView.getVisibility() == View.VISIBLE) {
			mPhotoText.setText((serial)  + DiceConstants.DOT + DiceConstants.SPACE + getString(R.string.add_profile_photo));
			serial = serial + 1;
		}
		if (mFirstNameView.getVisibility() == View.VISIBLE) {
			mFirstText.setText((serial) + DiceConstants.DOT + DiceConstants.SPACE + getString(R.string.add_first_name));
			serial = serial + 1;
		}
		if (mLastNameView.getVisibility() == View.VISIBLE) {
			mLastText.setText((serial)  + DiceConstants.DOT + DiceConstants.SPACE + getString(R.string.add_last_name));
			serial = serial + 1;
		}
		if (mDesiredLocationView.getVisibility() == View.VISIBLE) {
			mLocationText.setText((serial) + DiceConstants.DOT + DiceConstants.SPACE + getString(R.string.add_current_location));
			serial = serial + 1;
		}
		if (mAddResumeView.getVisibility() == View.VISIBLE) {
			mResumeText.setText((serial) + DiceConstants.DOT + DiceConstants.SPACE + getString(R.string.add_resume));
			serial = serial + 1;
		}
		if (mDesiredPositionView.getVisibility() == View.VISIBLE) {
			mPositionText.setText((serial)  + DiceConstants.DOT + DiceConstants.SPACE + getString(R.string.add_desired_position));
			serial = serial + 1;
		}
		// Skills is the last item, so serial is not advanced after it.
		if (mSkillsView.getVisibility() == View.VISIBLE) {
			mSkillsText.setText((serial) + DiceConstants.DOT + DiceConstants.SPACE + getString(R.string.add_five_skills));
		}

	}

}
