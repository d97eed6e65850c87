/*
 * Shows five feed options as check boxes, restores their ticks from the "Edit feed preference"
 * entry in the "AppFile" preferences, and on Apply writes the ticked options back as a
 * comma-separated list of the digits 1 to 5. Each row and its box are wired to this activity: a
 * row click toggles its box, and each box change updates a matching boolean flag. Apply builds the
 * saved string from those flags, not from the boxes. Both Apply and the cross close the screen
 * with RESULT_OK and an empty Intent.
 */
package com.telrorix.app.jobs.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.util.DiceConstants;

public class DashBoardEditFeedActivity extends BaseActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {

	private SharedPreferences mSharedPrefs;
	private View mApplyView, mCrossView, mRecommendedLinear, mBrowseLinear,
			mTechLinear, mMarketLinear, mFeaturedLinear;
	private CheckBox mRecommendedCheck, mBrowseCheck, mTechCheck,
			mMarketCheck, mFeaturedCheck;
	/**
	 * Kept in step with the check boxes by onCheckedChanged; Apply reads only these flags, so a
	 * box changed without its listener firing would not be saved.
	 */
	private boolean mRecommendedBool, mBrowseBool, mTechBool, mMarketBool,
			mFeaturedBool;
	/**
	 * Holds the saved list loaded in setDefaultBehaviour; setPreviousValues is its only reader.
	 */
	private String mEditFeedValues = DiceConstants.EMPTY_STRING;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dashboard_edit_feed);
		setDefaultBehaviour();
	}

	/**
	 * This Method will set default behavior of the screen.
	 */
	private void setDefaultBehaviour() {

		mApplyView = findViewById(R.id.tv_apply);
		mCrossView = findViewById(R.id.iv_edit_feed_remove);
		mSharedPrefs = getSharedPreferences("AppFile",
				MODE_PRIVATE);
		mEditFeedValues = mSharedPrefs.getString("Edit feed preference",
				DiceConstants.EMPTY_STRING);

		mRecommendedCheck = (CheckBox) findViewById(R.id.cb_recommended);
		mBrowseCheck = (CheckBox) findViewById(R.id.cb_browse);
		mTechCheck = (CheckBox) findViewById(R.id.cb_tech);
		mMarketCheck = (CheckBox) findViewById(R.id.cb_market);
		mFeaturedCheck = (CheckBox) findViewById(R.id.cb_featured);

		mRecommendedLinear = findViewById(R.id.ll_recommended);
		mBrowseLinear = findViewById(R.id.ll_browse);
		mTechLinear = findViewById(R.id.ll_dashboard_tech);
		mMarketLinear = findViewById(R.id.ll_market);
		mFeaturedLinear = findViewById(R.id.ll_featured);

		// Each row container is clickable so a tap anywhere on the row toggles its box, as handled
		// in onClick.
		mRecommendedLinear.setOnClickListener(this);
		mBrowseLinear.setOnClickListener(this);
		mTechLinear.setOnClickListener(this);
		mMarketLinear.setOnClickListener(this);
		mFeaturedLinear.setOnClickListener(this);

		mApplyView.setOnClickListener(this);
		mCrossView.setOnClickListener(this);

		// Listeners must be attached before setPreviousValues runs, so the restored ticks fire
		// onCheckedChanged and set the flags; otherwise a restored tick would be dropped by the
		// next Apply.
		mRecommendedCheck.setOnCheckedChangeListener(this);
		mBrowseCheck.setOnCheckedChangeListener(this);
		mTechCheck.setOnCheckedChangeListener(this);
		mMarketCheck.setOnCheckedChangeListener(this);
		mFeaturedCheck.setOnCheckedChangeListener(this);

		setPreviousValues();

	}

	/**
	 * This Method will set checked values from the saved feed preference.
	 */
	private void setPreviousValues() {
		// Each option is matched by a plain substring test on its digit; for example "1,3,5" ticks
		// recommended, tech and featured. The marker string saved for no selection contains none
		// of 1 to 5, so it leaves every box unticked.
		if (mEditFeedValues.contains("1")) {
			mRecommendedCheck.setChecked(true);
		}
		if (mEditFeedValues.contains("2")) {
			mBrowseCheck.setChecked(true);
		}
		if (mEditFeedValues.contains("3")) {
			mTechCheck.setChecked(true);
		}
		if (mEditFeedValues.contains("4")) {
			mMarketCheck.setChecked(true);
		}
		if (mEditFeedValues.contains("5")) {
			mFeaturedCheck.setChecked(true);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Closes without writing preferences, so any ticks changed on this visit are discarded.
		case R.id.iv_edit_feed_remove: {
			setResult(RESULT_OK, new Intent());
			finish();
		}
			break;
		case R.id.tv_apply: {

			// Ticked options are appended in the fixed order 1 to 5, with a comma only before the
			// second and later entries; recommended, tech and featured give "1,3,5".
			StringBuilder values = new StringBuilder();
			if (mRecommendedBool) {
				if (values.toString().length() == 0) {
					values.append("1");
				} else {
					values.append(DiceConstants.COMMA);
					values.append("1");
				}
			}
			if (mBrowseBool) {
				if (values.toString().length() == 0) {
					values.append("2");
				} else {
					values.append(DiceConstants.COMMA);
					values.append("2");
				}
			}
			if (mTechBool) {
				if (values.toString().length() == 0) {
					values.append("3");
				} else {
					values.append(DiceConstants.COMMA);
					values.append("3");
				}
			}
			if (mMarketBool) {
				if (values.toString().length() == 0) {
					values.append("4");
				} else {
					values.append(DiceConstants.COMMA);
					values.append("4");
				}
			}
			if (mFeaturedBool) {
				if (values.toString().length() == 0) {
					values.append("5");
				} else {
					values.append(DiceConstants.COMMA);
					values.append("5");
				}
			}

			// When the built string equals DiceConstants.EMPTY_STRING, a fixed marker is stored in
			// place of the list.
			if (values.toString().equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
				mSharedPrefs
						.edit()
						.putString("Edit feed preference", "dashbaord edit no value")
						.commit();

			} else {
				// commit() writes synchronously, so the value is on disk before finish() returns
				// control to the caller.
				mSharedPrefs
						.edit()
						.putString("Edit feed preference", values.toString())
						.commit();
			}
			setResult(RESULT_OK, new Intent());
			finish();
		}
			break;

		case R.id.ll_recommended: {
			// Toggling the box fires onCheckedChanged, which updates the matching flag.
			mRecommendedCheck.setChecked(!mRecommendedCheck.isChecked());

		}
			break;

		case R.id.ll_browse: {
			mBrowseCheck.setChecked(!mBrowseCheck.isChecked());

		}
			break;

		case R.id.ll_dashboard_tech: {
			mTechCheck.setChecked(!mTechCheck.isChecked());

		}
			break;

		case R.id.ll_market: {
			mMarketCheck.setChecked(!mMarketCheck.isChecked());

		}
			break;
		case R.id.ll_featured: {
			mFeaturedCheck.setChecked(!mFeaturedCheck.isChecked());

		}

			break;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.widget.CompoundButton.OnCheckedChangeListener#onCheckedChanged
	 * (android.widget.CompoundButton, boolean)
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Each box id maps to one flag; the flags start false and change only here.
		switch (buttonView.getId()) {
		case R.id.cb_recommended: {

			mRecommendedBool = isChecked;
		}
			break;
		case R.id.cb_browse: {

			mBrowseBool = isChecked;
		}
			break;
		case R.id.cb_tech: {

			mTechBool = isChecked;
		}
			break;
		case R.id.cb_market: {

			mMarketBool = isChecked;
		}
			break;
		case R.id.cb_featured: {
			mFeaturedBool = isChecked;
		}
		}
	}

}
