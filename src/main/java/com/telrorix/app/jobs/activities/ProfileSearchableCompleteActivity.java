/*
 * Presents a checklist of profile items that are still missing: first and last name, location,
 * work authorization, employment type, resume and at least five skills. Each row opens the screen
 * that fills in its item. checkVisibilityOfViews reads the stored profile values, mostly from the
 * "UserFile" preferences, shows one row per gap and numbers the shown rows in a fixed order. Every
 * child screen is started for a result, and onActivityResult recomputes the list; for skills it
 * first tries to refetch the skill count from the server. Once no row remains, the activity sets
 * RESULT_OK and finishes.
 */
package com.telrorix.app.jobs.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.resume.UploadResumeActivity;
import com.telrorix.app.jobs.custom.AppForegroundStateManager;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.custom.Profile;
import com.telrorix.app.jobs.entity.DiceProfileSkillsEntity;
import com.telrorix.app.jobs.entity.SkillsEntity;
import com.telrorix.app.jobs.listeners.DiceSkillsListener;
import com.telrorix.app.jobs.network.DiceProfileManager;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class ProfileSearchableCompleteActivity extends BaseActivity implements View.OnClickListener {

	private View mFirstNameView;

	private View mLastNameView;

	private View mWorkAuthView;

	private View mEmpTypeView;

	private View mDesiredLocationView;

	private View mAddResumeView;

	/**
	 * Next step number to print; a value still at 1 after numbering means no row is shown.
	 */
	private int mCount = 1;

	private View mCloseView;

	private TextView mSkillsText;

	private View mSkillsView;

	private TextView mLocationText;

	private TextView mResumeText;

	private TextView mEmpTypeText;

	private TextView mWorkText;

	private TextView mFirstText;

	private TextView mLastText;

	/**
	 * Shown while the skills request is in flight; hidden in the success path.
	 */
	private ProgressBar mProgressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.profile_searchable_complete);
		mCloseView = findViewById(R.id.iv_close);
		mWorkAuthView = findViewById(R.id.ll_workAuth);
		mEmpTypeView = findViewById(R.id.ll_empPreference);
		mDesiredLocationView = findViewById(R.id.ll_desiredLocation);
		mAddResumeView = findViewById(R.id.ll_resume);
		mFirstNameView = findViewById(R.id.ll_firstName);
		mLastNameView = findViewById(R.id.ll_lastName);
		mSkillsView = findViewById(R.id.ll_skills);
		mSkillsText = (TextView) findViewById(R.id.tv_skills);
		mLocationText = (TextView) findViewById(R.id.tv_location);
		mResumeText = (TextView) findViewById(R.id.tv_resume);
		mEmpTypeText = (TextView) findViewById(R.id.tv_empType);
		mWorkText = (TextView) findViewById(R.id.tv_work);
		mFirstText = (TextView) findViewById(R.id.tv_firstName);
		mLastText = (TextView) findViewById(R.id.tv_lastName);
		mProgressBar = (ProgressBar) findViewById(R.id.progressbar_searchable);
		mFirstNameView.setOnClickListener(this);
		mLastNameView.setOnClickListener(this);
		mWorkAuthView.setOnClickListener(this);
		mEmpTypeView.setOnClickListener(this);
		mDesiredLocationView.setOnClickListener(this);
		mAddResumeView.setOnClickListener(this);
		mSkillsView.setOnClickListener(this);
		mCloseView.setOnClickListener(this);
		// checkVisibilityOfViews may call finish() here, so a profile that is already complete
		// closes the activity right after it opens, returning RESULT_OK.
		checkVisibilityOfViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_firstName:
			callEditScreen("firstName");
			break;
		case R.id.ll_lastName:
			callEditScreen("lastName");
			break;
		case R.id.ll_workAuth:
			callWorkAuthScreen();
			break;
		case R.id.ll_desiredLocation:
			callEditScreen("locationString");
			break;
		case R.id.ll_empPreference:
			callEmpPrefScreen();
			break;
		case R.id.ll_resume:
			// Records 2 as the selected profile tab in the app singleton before the resume upload
			// screen opens.
			DiceApp.getInstance().setProfileTabSelected(2);
			// Request code 22 routes the return to the resume branch of onActivityResult; the most
			// active profile id defaults to an empty string when none is stored.
			startActivityForResult(UploadResumeActivity.getIntent(this, getSharedPreferences("UserFile", MODE_PRIVATE).getString(DiceConstants.MOST_ACTIVE_PROFILE, "")), 22);
			break;
		case R.id.ll_skills:
			// Any existing skill list on the shared Profile is cleared and then refilled from the
			// app-wide skill set. If that set is null or empty, the list stays cleared before the
			// skills screen opens.
			Profile profile = Profile.getInstance();
			if (profile.getSkills() != null && profile.getSkills().size() > 0) {
				profile.getSkills().clear();
			}
			if (DiceApp.getInstance().getSkillHashSet() != null && DiceApp.getInstance().getSkillHashSet().size() > 0) {
				profile.setSkills(DiceApp.getInstance().getSkillHashSet());
			}
			Intent intent = new Intent(this, SelectProfileSkillsActivity.class);
			intent.putExtra(DiceConstants.BEEN_AT_PROFILE, true);
			intent.putExtra(DiceConstants.PROFILE, profile);
			// Request code 200 sends the return to fetchSkillsData instead of a plain refresh.
			startActivityForResult(intent, 200);
			break;
		case R.id.iv_close:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each request code matches one launch: 22 is the resume upload, 200 the skills screen,
		// 362 employment type, 364 work authorization and 400 the edit screen.
		if (requestCode == 22 && resultCode == RESULT_OK) {
			checkVisibilityOfViews();
		} else if (requestCode == 200 && resultCode == RESULT_OK) {
			fetchSkillsData();
		} else if (requestCode == 362 || requestCode == 364 || requestCode == 400 && resultCode == RESULT_OK) {
			checkVisibilityOfViews();
		}
	}

	/**
	 * The string goes in the "edit position" extra, telling EditProfileActivity which row was
	 * tapped; the values used here are firstName, lastName and locationString. The result comes
	 * back under code 400.
	 */
	private void callEditScreen(String string) {
		startActivityForResult(new Intent(this, EditProfileActivity.class).putExtra("edit position", string).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK), 400);
	}
	
	protected void checkVisibilityOfViews() {
		// Reset so that numbering starts at 1 on every refresh.
		mCount = 1;
		String employmentType = getSharedPreferences("UserFile", MODE_PRIVATE).getString("Profile Employment Type", DiceConstants.EMPTY_STRING);
		String workAuth = Utility.getInstance().getSharedPreferences(this).getString("Profile Work Auth Type", DiceConstants.EMPTY_STRING);
		String municipality = getSharedPreferences("UserFile", MODE_PRIVATE).getString("municipality", null);
		String region = getSharedPreferences("UserFile", MODE_PRIVATE).getString("region", null);
		int skillsCount = getSharedPreferences("UserFile", MODE_PRIVATE).getInt("Skills count", 0);
		String first = getSharedPreferences("UserFile", MODE_PRIVATE).getString("firstName", null);
		String last = getSharedPreferences("UserFile", MODE_PRIVATE).getString("lastName", null);
		ArrayList<DiceProfileSkillsEntity> resumes = Utility.getInstance().getResumes(this);
		// Every row is hidden first so that an item filled in since the last pass disappears; the
		// checks below only turn rows back on.
		mWorkAuthView.setVisibility(View.GONE);
		mEmpTypeView.setVisibility(View.GONE);
		mFirstNameView.setVisibility(View.GONE);
		mLastNameView.setVisibility(View.GONE);
		mDesiredLocationView.setVisibility(View.GONE);
		mAddResumeView.setVisibility(View.GONE);
		mSkillsView.setVisibility(View.GONE);
		if (TextUtils.isEmpty(first)) {
			mFirstNameView.setVisibility(View.VISIBLE);
		}
		if (TextUtils.isEmpty(last)) {
			mLastNameView.setVisibility(View.VISIBLE);
		}
		// Location counts as given when either municipality or region is non-empty; the row shows
		// only when both are null or empty.
		if (!TextUtils.isEmpty(municipality)) {
			mDesiredLocationView.setVisibility(View.GONE);
		} else if (!TextUtils.isEmpty(region)){
			mDesiredLocationView.setVisibility(View.GONE);
		} else {
			mDesiredLocationView.setVisibility(View.VISIBLE);
		}
		if (TextUtils.isEmpty(workAuth)) {
			mWorkAuthView.setVisibility(View.VISIBLE);
		}
		// Employment type counts as missing when it is empty or equals DiceConstants.NULL,
		// ignoring case.
		if (TextUtils.isEmpty(employmentType) | (employmentType.equalsIgnoreCase(DiceConstants.NULL))) {
			mEmpTypeView.setVisibility(View.VISIBLE);
		}
		// Only the first resume is checked; an empty file name on that entry counts as no resume.
		if (resumes == null || resumes.isEmpty() || TextUtils.isEmpty(resumes.get(0).getResumeFileName())) {
			mAddResumeView.setVisibility(View.VISIBLE);
		}
		// A missing count reads as 0, so the skills row shows until at least five skills are
		// recorded.
		if (skillsCount < 5) {
			mSkillsView.setVisibility(View.VISIBLE);
		}
		// Number the remaining steps in order; close once nothing is left to fill in
		if (mFirstNameView.getVisibility() == View.VISIBLE) {
			// Example: if only the last name and the resume are missing, the last name row gets 1
			// and the resume row gets 2, leaving mCount at 3.
			mFirstText.setText(mCount + DiceConstants.DOT + DiceConstants.SPACE + getString(R.string.add_first_name));
			mCount++;
		}
		if (mLastNameView.getVisibility() == View.VISIBLE) {
			mLastText.setText(mCount + DiceConstants.DOT + DiceConstants.SPACE + getString(R.string.add_last_name));
			mCount++;
		}
		if (mDesiredLocationView.getVisibility() == View.VISIBLE) {
			mLocationText.setText(mCount + DiceConstants.DOT + DiceConstants.SPACE + getString(R.string.add_current_location));
			mCount++;
		}
		if (mWorkAuthView.getVisibility() == View.VISIBLE) {
			mWorkText.setText(mCount + DiceConstants.DOT + DiceConstants.SPACE + getString(R.string.add_work_auth));
			mCount++;
		}
		if (mEmpTypeView.getVisibility() == View.VISIBLE) {
			mEmpTypeText.setText(mCount + DiceConstants.DOT + DiceConstants.SPACE + getString(R.string.add_employment_type));
			mCount++;
		}
		if (mAddResumeView.getVisibility() == View.VISIBLE) {
			mResumeText.setText(mCount + DiceConstants.DOT + DiceConstants.SPACE + getString(R.string.add_resume));
			mCount++;
		}
		if (mSkillsView.getVisibility() == View.VISIBLE) {
			mSkillsText.setText(mCount + DiceConstants.DOT + DiceConstants.SPACE + getString(R.string.add_five_skills));
			mCount++;
		}
		// With every row hidden, mCount never advanced, so the screen reports RESULT_OK to its
		// launcher and closes.
		if (mCount == 1) {
			setResult(RESULT_OK);
			finish();
		}
	}
	
	private void callWorkAuthScreen() {
		// Work authorization and employment screens get the "from searchable" extra set to true;
		// their results return under 364 and 362.
		startActivityForResult(new Intent(this, WorkAuthorizationActivity.class).putExtra("from searchable", true), 364);
	}
	
	private void callEmpPrefScreen() {
		startActivityForResult(new Intent(this, EmploymentActivity.class).putExtra("from searchable", true), 362);
	}
	
	public void fetchSkillsData() {
		// The app-wide background-profile flag is cleared only when it is set and the app is
		// currently in the foreground.
		if (DiceApp.getInstance().isAppInBackgroundProfile()) {
			if (AppForegroundStateManager.getInstance().isAppInForeground()) {
				DiceApp.getInstance().setAppInBackgroundProfile(false);
			}
		}
		// The request runs only with a non-empty resume id for skills and a logged-in user;
		// otherwise nothing changes on screen.
		if (Utility.getInstance().getResumeIdForSkills(this) != null && !Utility.getInstance().getResumeIdForSkills(this).equalsIgnoreCase("") && Utility.getInstance().isUserLoggedIn(this)) {
			try {
				mProgressBar.setVisibility(View.VISIBLE);
				DiceProfileManager.getInstance().getSkillsData(this, new DiceSkillsListener() {
					
					@Override
					public void onSuccessResponse(ArrayList<SkillsEntity> skillsEntities) {
						if (skillsEntities != null) {
							if (skillsEntities.size() > 0) {
								// The count is stored only for a non-empty list, so an empty
								// response keeps the previous count; checkVisibilityOfViews then
								// rereads it and may finish the activity.
								mUserPrefs.edit().putInt("Skills count", skillsEntities.size()).commit();
							}
							checkVisibilityOfViews();
							mProgressBar.setVisibility(View.GONE);
						}
					}

					@Override
					public void onErrorResponse(Object error) {
						// String errors reach finish() in every branch, and so do VolleyError
						// errors; errors of any other type leave the activity open.
						if (error instanceof String) {
							try {
								String errorString = (String)error;
								if (errorString != null) {

									if (errorString.contains("Invalid refresh token:")) {
										finish();

									} else if (errorString.contains("invalid_token")) {
										finish();

									} else if (errorString.trim().contains("Authorization is Empty, Bad Or Invalid Token")) {
										finish();
									} else if (errorString.contains("401") || errorString.contains("403")) {
										finish();
									} else {
										finish();
									}
								} else {
									finish();
								}
							} catch (Exception e) {
								// If handling the error string throws, the exception is only
								// logged as a warning and the activity stays open.
								Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
								Log.getStackTraceString(e);
							}
						} else if (error instanceof VolleyError) {
							finish();
						}
					}
				});
			} catch (UnsupportedEncodingException e) {
				// getSkillsData declares UnsupportedEncodingException; here it is only logged as a
				// warning.
				Utility.getInstance().runWarnLog(DiceConstants.UNSUPPORTED_ENCODING_EXCEPTION, e.toString());
				Log.getStackTraceString(e);
			}
		}
	}
}
