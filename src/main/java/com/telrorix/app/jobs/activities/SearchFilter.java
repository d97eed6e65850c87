/*
 * Implements the job search filter screen: the user picks a sort order, a distance radius,
 * companies, employment types and three on/off toggles, and the choices are saved in the
 * "SearchFileMain" SharedPreferences. onCreate wires every control and then calls
 * setDefaultBehavior, which reloads the stored choices and asks the server for the company list.
 * Each change feeds one of the enableDisable methods, which compare the current choices with the
 * stored ones and enable Apply only when something differs. Apply writes the preferences and
 * builds two summary strings before calling searchJobs. A successful search refreshes the
 * companies, records the filter count and text in setFilterData, and then hands the results intent
 * back or starts it. Authentication errors get one token refresh; after that, the user is logged
 * out and sent to login, and request codes 349 and 382 resume the work.
 */
package com.telrorix.app.jobs.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.custom.Company;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.custom.RangeSeekBar;
import com.telrorix.app.jobs.entity.Job;
import com.telrorix.app.jobs.helpers.AnalyticsHelper;
import com.telrorix.app.jobs.listeners.JobResponseListener;
import com.telrorix.app.jobs.listeners.SearchFilterListener;
import com.telrorix.app.jobs.listeners.TokenResponseListener;
import com.telrorix.app.jobs.network.DiceAuthManager;
import com.telrorix.app.jobs.network.DiceJobResponseManager;
import com.telrorix.app.jobs.network.DiceSearchFilterManager;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.DiceHelperFunctions;
import com.telrorix.app.jobs.util.Utility;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

/**
 * Also serves as the click listener for the five distance chips and the two action bar views,
 * which all arrive in onClick(View) and are told apart by view id.
 */
public class SearchFilter extends BaseActivity implements View.OnClickListener {

	private Activity mActivity = null;

	private Button mApplyButton = null;
	/**
	 * Assigned in onCreate only after the Apply listener is attached, and read by nearly every
	 * method here; the Apply listener reads it only at click time, by which point it is set.
	 */
	SharedPreferences mDemPreferences;
	private View mProgressBarView, mfilterProgressBarApply;

	/**
	 * Passed unchanged to both the job search and the company request, so every request in this
	 * screen uses the same coordinates.
	 */
	private double mLatitude, mLongitude;

	/**
	 * Parallel to mSelectedCompanyArray: index i holds a company name and whether it is checked in
	 * the picker. Both are rebuilt together in inflateCompanySpinner and updateCompanySpinner so
	 * their lengths match.
	 */
	CharSequence[] mCompaniesArray = null;

	boolean[] mSelectedCompanyArray = null;

	boolean[] mSelectedEmploymentTypeArray = null;

	CharSequence[] mEmploymentTypeArray;

	LinearLayout mSalaryLinear = null, mCompanyLinear, mEmpTypeLinear;
	RelativeLayout mDistanceLinear = null;
	Spinner mSortBySpinner = null;
	ProgressDialog mProgressDialog = null;
	/**
	 * Indices into mCompaniesArray for the checked companies. The picker's OK handler deduplicates
	 * it through a HashSet, so the order of the indices is not the order in which they were
	 * tapped.
	 */
	ArrayList<Integer> mCompanyArrayList = new ArrayList<Integer>();
	ArrayList<Integer> mEmploymentTypeArrayList = new ArrayList<Integer>();

	TextView mSalaryRangeText, mCompanyText, mEmploymentTypeText;
	EditText mDistanceEdit;

	/**
	 * Semicolon-joined company names, or null when none are chosen; written to FILTER_BY_COMPANIES
	 * on Apply and after each company fetch.
	 */
	String mStoredCompanies = null;
	String mStoredEmpType = null;
	/**
	 * Holds a mile count such as "30", the exact_location string, or a zero string ("0" to "0000")
	 * meaning any distance. It becomes null after a reset, and Apply then falls back to "30".
	 */
	String mDistanceValue = null;
	View mActionBarDoneView, mActionBarDiscardView;
	private Switch mSwitchSalaryPosted;
	private Switch mSwitchTelecommuteJobs;
	private Switch mSwitchDirectHireJobs;

	/**
	 * resetFilterBool makes the next non-empty distance update clear mDistanceValue once;
	 * resetCalled makes Apply turn an any-to-any distance into "30" rather than "0".
	 */
	private boolean resetFilterBool = false;
	private boolean resetCalled = false;
	/**
	 * Page number for getJobs; a non-null response advances it and passes the new value to the
	 * results screen.
	 */
	private int mPage = 1;

	/**
	 * Set when the user taps the company row before the list has loaded, so that an empty or
	 * failed fetch shows a "no matching companies" toast; both callbacks clear it.
	 */
	private boolean mSomethingFlag = false;
	/**
	 * Each flag records that one filter part differs from what is stored; Apply is enabled when
	 * any flag relevant to the calling method is true.
	 */
	private boolean mSortEnabled;
	private boolean mSalaryEnabled;
	private boolean mDistanceEnabled;
	private boolean mCompaniesEnabled;
	private boolean mEmpTypeEnabled;
	private boolean mTelecommuteEnabled;
	private boolean mDirectHireEnabled;
	/**
	 * Only the first successful company response is copied into mCompanyList; updateCompanySpinner
	 * builds its arrays from that first list.
	 */
	private boolean mCompanyCallMadeFirst = true;
	/**
	 * Allows one token refresh per error path; once cleared, the next authentication error logs
	 * the user out. mApiCalledCompany does the same for the company request.
	 */
	private boolean mApiCalled = true;
	private TextView mExactView;
	private TextView mTwentyView;
	private TextView mThirtyView;
	private TextView mFortyView;
	private TextView mFiftyView;
	private ArrayList<Company> mSpinnerCompanyArrayList;
	private ArrayList<Company> mCompanyList;
	private boolean mCompanyModified;
	private boolean mApiCalledCompany=true;
	/**
	 * Sort value stored before the current Apply overwrote it; setFilterData compares against it.
	 */
	private String mPreviousValue;
	private String mSelectedEmpType;
	private String mSelectedSortValue;

	/**
	 * Finds and wires all views, then loads stored values. The last steps put mDistanceValue at
	 * "30" before setDefaultBehavior so that a missing stored distance reads as "30", and they
	 * leave Apply disabled because nothing has changed yet.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set; calling this after
		// setContentView makes Android throw.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.searchfilter);
		mActivity = this;
		mProgressBarView = findViewById(R.id.filterProgressBar);
		mfilterProgressBarApply = findViewById(R.id.ll_progress);
		mApplyButton = (Button) findViewById(R.id.apply_button);
		mSalaryLinear = (LinearLayout) findViewById(R.id.ll_salary);
		mCompanyLinear = (LinearLayout) findViewById(R.id.ll_company);
		mEmpTypeLinear = (LinearLayout) findViewById(R.id.ll_empType);
		mDistanceLinear = (RelativeLayout) findViewById(R.id.rl_distance);
		mDistanceEdit = (EditText) findViewById(R.id.et_distance);
		mSalaryRangeText = (TextView) findViewById(R.id.tv_salary);
		mSortBySpinner = (Spinner) findViewById(R.id.spinner_sortby);
		mCompanyText = (TextView) findViewById(R.id.tv_company);
		mSwitchSalaryPosted = (Switch) findViewById(R.id.switch_salary_posted);
		mSwitchTelecommuteJobs = (Switch) findViewById(R.id.switch_telecommute_jobs);
		mSwitchDirectHireJobs = (Switch) findViewById(R.id.switch_direct_hire_posted);
		mEmploymentTypeText = (TextView) findViewById(R.id.tv_employmenttype);
		mActionBarDoneView = (View) findViewById(R.id.actionbar_reset);
		mActionBarDiscardView = (View) findViewById(R.id.actionbar_discard);
		mExactView = (TextView) findViewById(R.id.exact);
		mTwentyView = (TextView) findViewById(R.id.twenty);
		mThirtyView = (TextView) findViewById(R.id.thirty);
		mFortyView = (TextView) findViewById(R.id.forty);
		mFiftyView = (TextView) findViewById(R.id.fifty);
		mExactView.setOnClickListener(this);
		mTwentyView.setOnClickListener(this);
		mThirtyView.setOnClickListener(this);
		mFortyView.setOnClickListener(this);
		mFiftyView.setOnClickListener(this);
		// The reset view is not wired here; fetchDataFromServer attaches it when the company
		// request finishes, fails or is skipped offline, so reset is available only after that
		// point.
		mActionBarDiscardView.setOnClickListener(this);

		mApplyButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The apply work runs only when Utility.offlineDialog returns false.
				if (!Utility.getInstance().offlineDialog(SearchFilter.this)) {
					mDemPreferences.edit()
							.putBoolean("fromCurrentLocation",
									false).commit();
					mfilterProgressBarApply.setVisibility(View.VISIBLE);
					String mNewToRecentFilter = DiceConstants.EMPTY_STRING;
					String mNewToFinalRecentFilter = DiceConstants.EMPTY_STRING;
					// Hiding Apply and showing the progress view blocks a second tap while the
					// search runs; the search error callback restores both.
					mApplyButton.setVisibility(View.GONE);
					mSelectedSortValue = mSortBySpinner.getSelectedItem()
							.toString();
					// Read before SORT_BY is overwritten, so setFilterData can tell whether the
					// sort order changed on this Apply.
					mPreviousValue = mDemPreferences.getString(
							DiceConstants.SORT_BY, null);
					mDemPreferences
							.edit()
							.putString(DiceConstants.SORT_BY,
									mSelectedSortValue).commit();
					// An empty or missing distance means the default radius "30"; the exact chip's
					// label is then swapped for the exact_location value that the rest of the code
					// compares against.
					if (mDistanceValue != null
							&& mDistanceValue
									.equalsIgnoreCase(DiceConstants.EMPTY_STRING))
						mDistanceValue = "30";
					if (mDistanceValue == null)
						mDistanceValue = "30";
					if (mDistanceValue.equalsIgnoreCase(getString(R.string.exact)))
						mDistanceValue = getString(R.string.exact_location);
					// Handles the stored and chosen distances both being the any label: after a
					// reset it becomes "30", otherwise "0". For example, stored any and chosen any
					// with no reset stores "0", which later summaries show as any.
					if (mDemPreferences
							.getString(DiceConstants.FILTER_BY_DISTANCE, "30")
							.equalsIgnoreCase(getString(R.string.any))
							&& mDistanceValue
									.equalsIgnoreCase(getString(R.string.any))) {
						if (resetCalled)
							mDistanceValue = "30";
						else
							mDistanceValue = "0";
					}
					mDemPreferences.edit()
							.putString(DiceConstants.FILTER_BY_DISTANCE,
									mDistanceValue).commit();
					mDemPreferences
							.edit()
							.putString(DiceConstants.FILTER_BY_COMPANIES,
									mStoredCompanies).commit();
					mDemPreferences
							.edit()
							.putString(DiceConstants.FILTER_BY_EMPTYPE,
									mSelectedEmpType).commit();

					// mNewToRecentFilter still holds EMPTY_STRING here, so each branch stores the
					// sort label without a separator. A sort value matching none of the three
					// labels leaves sortFilter as EMPTY_STRING.
					if (mSelectedSortValue
							.equalsIgnoreCase(getString(R.string.filters_relevance))) {
						mNewToFinalRecentFilter = mNewToRecentFilter
								+ (!mNewToRecentFilter
										.equalsIgnoreCase(DiceConstants.EMPTY_STRING) ? DiceConstants.SEMI_COLON
										+ mActivity.getString(R.string.filters_relevance)
										: mActivity
												.getString(R.string.filters_relevance));
						mNewToRecentFilter = mNewToFinalRecentFilter;
					} else if (mSelectedSortValue
							.equalsIgnoreCase(getString(R.string.filter_distance))) {
						mNewToFinalRecentFilter = mNewToRecentFilter
								+ (!mNewToRecentFilter
										.equalsIgnoreCase(DiceConstants.EMPTY_STRING) ? DiceConstants.SEMI_COLON
										+ getString(R.string.filter_distance)
										: getString(R.string.filter_distance));
						mNewToRecentFilter = mNewToFinalRecentFilter;
					} else if (mSelectedSortValue
							.equalsIgnoreCase(getString(R.string.filter_date))) {
						mNewToFinalRecentFilter = mNewToRecentFilter
								+ (!mNewToRecentFilter
										.equalsIgnoreCase(DiceConstants.EMPTY_STRING) ? DiceConstants.SEMI_COLON
										+ getString(R.string.filter_date)
										: getString(R.string.filter_date));
						mNewToRecentFilter = mNewToFinalRecentFilter;

					}

					String sortFilter = mNewToRecentFilter;
					// Builds the tag summary from SLASH-separated segments: SORT_BY plus the sort
					// value, then companies, employment type, distance, and each switched-on
					// toggle. The result is stored as WHOLE_FILTER_VALUE_TAG, which
					// updateCacheDataForLocationAndSearch attaches to recent searches.
					mNewToRecentFilter = DiceConstants.SORT_BY + mSelectedSortValue;
					mNewToFinalRecentFilter = mNewToRecentFilter
							+ (mStoredCompanies != null
									&& !mStoredCompanies
											.equalsIgnoreCase("null")
									&& !mStoredCompanies
											.equalsIgnoreCase(DiceConstants.EMPTY_STRING) ? DiceConstants.SLASH+DiceConstants.COMPANY_RESPONSE
									+ mStoredCompanies : DiceConstants.EMPTY_STRING);
					mNewToRecentFilter = mNewToFinalRecentFilter;

					mNewToFinalRecentFilter = mNewToRecentFilter
							+ (mSelectedEmpType != null
									&& !mSelectedEmpType
											.equalsIgnoreCase("null")
									&& !mSelectedEmpType
											.equalsIgnoreCase(DiceConstants.EMPTY_STRING) ? DiceConstants.SLASH+ "employment type"
									+ mSelectedEmpType : DiceConstants.EMPTY_STRING);
					mNewToRecentFilter = mNewToFinalRecentFilter;
					// Any spelling of zero from "0" to "0000" is shown as the any label, and the
					// exact value is shown as exact_location; any other value is shown as the raw
					// mile count.
					if (mDistanceValue.equalsIgnoreCase(getString(R.string.exact_location))) {
						mNewToFinalRecentFilter = mNewToRecentFilter + DiceConstants.SLASH
								+ getString(R.string.filter_distance)
								+ getString(R.string.exact_location);
						mNewToRecentFilter = mNewToFinalRecentFilter;
					} else if (mDistanceValue.equalsIgnoreCase("0") || mDistanceValue.equalsIgnoreCase("00") || mDistanceValue.equalsIgnoreCase("000") || mDistanceValue.equalsIgnoreCase("0000")) {
						mNewToFinalRecentFilter = mNewToRecentFilter + DiceConstants.SLASH
								+ getString(R.string.filter_distance)
								+ getString(R.string.any);
						mNewToRecentFilter = mNewToFinalRecentFilter;
					} else {
						mNewToFinalRecentFilter = mNewToRecentFilter + DiceConstants.SLASH
								+ getString(R.string.filter_distance)
								+ mDistanceValue;
						mNewToRecentFilter = mNewToFinalRecentFilter;
					}

					mNewToFinalRecentFilter = mNewToRecentFilter
							+ (mSwitchTelecommuteJobs.isChecked() ? DiceConstants.SLASH+
									getString(R.string.telecommute_filter) : DiceConstants.EMPTY_STRING);
					mNewToRecentFilter = mNewToFinalRecentFilter;

					mNewToFinalRecentFilter = mNewToRecentFilter
							+ (mSwitchSalaryPosted.isChecked() ? DiceConstants.SLASH
									+ getString(R.string.salary_available) : DiceConstants.EMPTY_STRING);
					mNewToRecentFilter = mNewToFinalRecentFilter;

					mNewToFinalRecentFilter = mNewToRecentFilter
							+ (mSwitchDirectHireJobs.isChecked() ? DiceConstants.SLASH
									+ getString(R.string.direct_hire_filter) : DiceConstants.EMPTY_STRING);
					mNewToRecentFilter = mNewToFinalRecentFilter;
					mDemPreferences
					.edit()
					.putString(
							DiceConstants.WHOLE_FILTER_VALUE_TAG,
							mNewToRecentFilter)
					.commit();

					// Builds the second, readable summary, starting again from the sort label and
					// joining parts with SEMI_COLON, with distances written as a count followed by
					// MILES_LABEL_ONE. It is stored as WHOLE_FILTER_VALUE, and the recent-search
					// code later turns its semicolons into commas.
					mNewToRecentFilter = sortFilter;

					mNewToFinalRecentFilter = mNewToRecentFilter
							+ (mStoredCompanies != null
									&& !mStoredCompanies
											.equalsIgnoreCase("null")
									&& !mStoredCompanies
											.equalsIgnoreCase(DiceConstants.EMPTY_STRING) ? DiceConstants.SEMI_COLON
									+ mStoredCompanies : DiceConstants.EMPTY_STRING);
					mNewToRecentFilter = mNewToFinalRecentFilter;

					mNewToFinalRecentFilter = mNewToRecentFilter
							+ (mSelectedEmpType != null
									&& !mSelectedEmpType
											.equalsIgnoreCase("null")
									&& !mSelectedEmpType
											.equalsIgnoreCase(DiceConstants.EMPTY_STRING) ? DiceConstants.SEMI_COLON
									+ mSelectedEmpType
									: DiceConstants.EMPTY_STRING);
					mNewToRecentFilter = mNewToFinalRecentFilter;
					if (mDistanceValue
							.equalsIgnoreCase(getString(R.string.exact_location))) {
						mNewToFinalRecentFilter = mNewToRecentFilter + DiceConstants.SEMI_COLON
								+ getString(R.string.exact_location);
						mNewToRecentFilter = mNewToFinalRecentFilter;
					} else if (mDistanceValue.equalsIgnoreCase("0") || mDistanceValue.equalsIgnoreCase("00") || mDistanceValue.equalsIgnoreCase("000") || mDistanceValue.equalsIgnoreCase("0000")) {
						mNewToFinalRecentFilter = mNewToRecentFilter
								+ DiceConstants.SEMI_COLON
								+ getString(R.string.any) + DiceConstants.SPACE
								+ DiceConstants.MILES_LABEL_ONE;
						mNewToRecentFilter = mNewToFinalRecentFilter;
					} else {
						mNewToFinalRecentFilter = mNewToRecentFilter
								+ DiceConstants.SEMI_COLON
								+ mDistanceValue	+ DiceConstants.SPACE
								+ DiceConstants.MILES_LABEL_ONE;
						mNewToRecentFilter = mNewToFinalRecentFilter;
					}

					mNewToFinalRecentFilter = mNewToRecentFilter
							+ (mSwitchTelecommuteJobs.isChecked() ? DiceConstants.SEMI_COLON+
									getString(R.string.telecommute_filter) : DiceConstants.EMPTY_STRING);
					mNewToRecentFilter = mNewToFinalRecentFilter;

					mNewToFinalRecentFilter = mNewToRecentFilter
							+ (mSwitchSalaryPosted.isChecked() ? DiceConstants.SEMI_COLON
									+ getString(R.string.salary_available) : DiceConstants.EMPTY_STRING);
					mNewToRecentFilter = mNewToFinalRecentFilter;

					mNewToFinalRecentFilter = mNewToRecentFilter
							+ (mSwitchDirectHireJobs.isChecked() ? DiceConstants.SEMI_COLON
									+ getString(R.string.direct_hire_filter) : DiceConstants.EMPTY_STRING);
					mNewToRecentFilter = mNewToFinalRecentFilter;
					mDemPreferences
							.edit()
							.putString(
									DiceConstants.WHOLE_FILTER_VALUE,
									mNewToRecentFilter).commit();

					// A summary equal to the relevance label plus ";30 miles" is the default
					// state, so both stored summaries are cleared and recent searches carry no
					// filter suffix for it.
					if(mNewToRecentFilter.equalsIgnoreCase(getString(R.string.filters_relevance)+";30 miles")){
						mDemPreferences.edit().putString(DiceConstants.WHOLE_FILTER_VALUE, DiceConstants.EMPTY_STRING).commit();
						mDemPreferences.edit().putString(DiceConstants.WHOLE_FILTER_VALUE_TAG, DiceConstants.EMPTY_STRING).commit();
					}
					mDemPreferences
							.edit()
							.putBoolean(DiceConstants.FILTER_BY_SALARY,
									mSwitchSalaryPosted.isChecked()).commit();
					// The toggle states are keyed by their label strings; setDefaultBehavior and
					// enableDisableApplyButton read them with the same resource strings, so
					// changing one resource changes the key.
					mDemPreferences
					.edit()
					.putBoolean(
							getString(R.string.telecommute_filter),
							mSwitchTelecommuteJobs.isChecked())
					.commit();
					mDemPreferences
					.edit()
					.putBoolean(
							getString(R.string.direct_hire_filter),
							mSwitchDirectHireJobs.isChecked())
					.commit();

					// FILTER_SET is false only when every part is at its default: no employment
					// type, relevance sort, no companies, all three switches off and distance
					// "30". Choosing any distance stores "0" and so sets it to true.
					if ((mSelectedEmpType == null || mSelectedEmpType
							.equalsIgnoreCase(DiceConstants.EMPTY_STRING))
							&& (mSelectedSortValue
									.equalsIgnoreCase(getString(R.string.filters_relevance)))
							&& (mStoredCompanies == null || mStoredCompanies
									.equalsIgnoreCase(DiceConstants.EMPTY_STRING))
							&& (!mSwitchSalaryPosted.isChecked())
							&& (!mSwitchTelecommuteJobs.isChecked())
							&& (!mSwitchDirectHireJobs.isChecked())
							&& (mDistanceValue == null || mDistanceValue
							.equalsIgnoreCase("30"))) {
						mDemPreferences.edit()
								.putBoolean(DiceConstants.FILTER_SET, false)
								.commit();
					} else {
						mDemPreferences.edit()
								.putBoolean(DiceConstants.FILTER_SET, true)
								.commit();
					}
					// getJobs answers asynchronously; navigation and the rest of the saving happen
					// in the listener inside searchJobs.
					try {
						searchJobs();
					} catch (UnsupportedEncodingException e) {
						Utility.getInstance().runWarnLog(DiceConstants.UNSUPPORTED_ENCODING_EXCEPTION, e.toString());
						Log.getStackTraceString(e);
					}
				}
			}
		});
		// Must be assigned before setDefaultBehavior below, and before the switches fire, since
		// their listeners reach enableDisableApplyButton, which reads it.
		mDemPreferences = getSharedPreferences("SearchFileMain", MODE_PRIVATE);
		mSwitchSalaryPosted
		.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// setDefaultBehavior also fires this listener when it restores or resets the
				// switch, so the Apply state is recomputed then as well.
				mSalaryEnabled = isChecked;
				enableDisableApplyButton();
			}
		});
		mSwitchTelecommuteJobs
		.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				mTelecommuteEnabled = isChecked;
				enableDisableApplyButton();
			}
		});
		mSwitchDirectHireJobs
		.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				mDirectHireEnabled = isChecked;
				enableDisableApplyButton();
			}
		});
		// Also fires after setDefaultBehavior calls setSelection. When a stored FilterCount
		// exists, it reapplies the stored distance and re-checks the direct hire switch. Otherwise
		// it reapplies the distance only when the stored sort order is relevance.
		mSortBySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if (!Utility.getInstance().offlineDialog(SearchFilter.this)) {
					
						mSelectedSortValue = mSortBySpinner.getSelectedItem().toString();

					if (mDemPreferences.getInt("FilterCount", 0) != 0) {
						setDistance(mDemPreferences.getString(DiceConstants.FILTER_BY_DISTANCE, mDistanceValue));
						mDistanceValue = mDemPreferences.getString(DiceConstants.FILTER_BY_DISTANCE, mDistanceValue);
						if(mDemPreferences.getBoolean(getString(R.string.direct_hire_filter), false))
							mSwitchDirectHireJobs.setChecked(true);
					} else {
						if (!TextUtils.isEmpty(mDemPreferences.getString(DiceConstants.SORT_BY, null)) && mDemPreferences.getString(DiceConstants.SORT_BY, null).equalsIgnoreCase(getString(R.string.filters_relevance))) {
							setDistance(mDemPreferences.getString(DiceConstants.FILTER_BY_DISTANCE, mDistanceValue));
							mDistanceValue = mDemPreferences.getString(DiceConstants.FILTER_BY_DISTANCE, mDistanceValue);
						}
					}
					
					enableDisableApplyButton();
			}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {	
				disableApplyButton();
			}
		});

		// Subclassed so the custom layout and the loading text are set when the dialog is first
		// created; it cannot be cancelled by back or outside touches.
		mProgressDialog = new ProgressDialog(this) {
			@Override
			protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				setContentView(R.layout.progress_dialog);
				((TextView) findViewById(R.id.tv_filters_applied))
						.setText(R.string.loading_filters);
			}
		};
		mProgressDialog.setCancelable(false);
		// Salary range seekbar
		final RangeSeekBar<Integer> seekBar = new RangeSeekBar<Integer>(20, 75,
				this);
		// Salary range from 20 to 75. Dragging only logs the range and rewrites the label through
		// the seekbar_salary format, the same text setDefaultBehavior sets at start.
		seekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
			@Override
			public void onRangeSeekBarValuesChanged(Integer minValue,
					Integer maxValue) {
				Utility.getInstance().runInfoLog(DiceConstants.SALARY_BAR, DiceConstants.USER_RANGE + minValue +DiceConstants.COMMA + DiceConstants.MAX + maxValue);
				mSalaryRangeText.setText(String.format(getResources()
						.getString(R.string.seekbar_salary), minValue, maxValue));
			}
		});

		mSalaryLinear.addView(seekBar);

		// The field accepts digits only. Focus and cursor stay off until the user taps it, so the
		// chips look like the active choice.
		mDistanceEdit.setRawInputType(InputType.TYPE_CLASS_NUMBER);
		mDistanceEdit.clearFocus();
		mDistanceEdit.setCursorVisible(false);

		// Tapping the box unhighlights every chip and reads the typed text. Apply is re-evaluated
		// only when that text is non-empty and differs from the stored distance; otherwise Apply
		// is disabled.
		mDistanceEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clearAllDistance();
				mDistanceEdit.setFocusable(true);
				mDistanceEdit.setCursorVisible(true);
				mDistanceEdit.setTextColor(getResources().getColor(R.color.button_background));	
				mDistanceValue = mDistanceEdit.getText().toString();
				if (!(mDistanceValue.equals(DiceConstants.EMPTY_STRING))
						&& !mDemPreferences
								.getString(DiceConstants.FILTER_BY_DISTANCE, mDistanceValue).equalsIgnoreCase(mDistanceValue)) {
					enableDisableApplyButton();
					// After a reset, the first non-empty distance update still drives the button
					// check, then clears mDistanceValue so that Apply falls back to "30".
					if (resetFilterBool) {
						mDistanceValue = null;
						resetFilterBool = false;
					}
				} else {
					disableApplyButton();
				}
			}
		});

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		mDistanceEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Re-hides the keyboard on Done. Returning false leaves the IME's default handling
				// of the action in place.
				if (actionId==EditorInfo.IME_ACTION_DONE){
					getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
				  
				}
				return false;
			}
		});
		mDistanceEdit.addTextChangedListener(watcher);

		mCompanyLinear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!Utility.getInstance().offlineDialog(SearchFilter.this)) {
					try {
						AnalyticsHelper.trackScreenView(SearchFilter.this, DiceConstants.COMPANY_SELECTOR_VIEW);
						// Show the company picker when the list is loaded, otherwise fetch it first
						if ((mCompaniesArray != null) && (mCompaniesArray.length > 0)) {

							// Pre-checks the stored companies by name. Names that are no longer in
							// the loaded list are skipped, so they neither check a box nor enter
							// mCompanyArrayList.
							if (mStoredCompanies != null && !mStoredCompanies.trim().equals(DiceConstants.EMPTY_STRING)) {
								String[] companyArrSplit = mStoredCompanies.split(DiceConstants.SEMI_COLON);	
								mCompanyArrayList.clear();

								for (String companyName : companyArrSplit) {
									int indexOfFoundCategory=Arrays.asList(mCompaniesArray).indexOf(companyName);
									if(indexOfFoundCategory!=-1){
										mSelectedCompanyArray[indexOfFoundCategory] = true;							
										mCompanyArrayList.add(indexOfFoundCategory);
									}
								}

							} else {
								Arrays.fill(mSelectedCompanyArray, false);
								mCompanyArrayList.clear();
							}

							AlertDialog.Builder companyBuilder = new AlertDialog.Builder(
									mActivity ,R.style.DiceStyle);
							companyBuilder.setTitle(Html.fromHtml(getString(R.string.company_filter)));
							// Keeps mSelectedCompanyArray and mCompanyArrayList in step as boxes
							// are toggled; unchecking removes one occurrence of the index from the
							// list.
							companyBuilder.setMultiChoiceItems(mCompaniesArray, mSelectedCompanyArray,	new DialogInterface.OnMultiChoiceClickListener() {

										public void onClick(	DialogInterface dialogInterface, int which,	boolean isChecked) {
											if (!Utility.getInstance().offlineDialog(SearchFilter.this)) {
												if (isChecked) {
													mSelectedCompanyArray[which] = true;
													mCompanyArrayList.add(which);
												} else if (mCompanyArrayList.contains(which)) {
													mCompanyArrayList.remove(mCompanyArrayList.indexOf(which));
													mSelectedCompanyArray[which] = false;
												} else {
													mSelectedCompanyArray[which] = false;
												}
											}
										}
									});

							companyBuilder.setPositiveButton(getString(R.string.ok),
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog,int which) {
											// Set before the offline check, so
											// updateCompanySpinner prunes stored names even when
											// this press did nothing further.
											mCompanyModified=true;
											if (!Utility.getInstance().offlineDialog(SearchFilter.this)) {
												// Sets the selected companies in the textview
												HashSet<Integer> set = new HashSet<Integer>();
												// Removes duplicate indices by passing them through
												// a HashSet, so the joined names follow HashSet
												// order, not tap order.
												set.addAll(mCompanyArrayList);
												mCompanyArrayList.clear();
												mCompanyArrayList.addAll(set);

												if (mCompanyArrayList.size() > 0) {
													StringBuilder companyBuilder = new StringBuilder();
													for (int i = 0; i < mCompanyArrayList.size(); i++) {
														companyBuilder
																.append(mCompaniesArray[mCompanyArrayList
																		.get(i)]);
														companyBuilder
																.append(i == mCompanyArrayList.size() - 1 ? DiceConstants.EMPTY_STRING
																		: DiceConstants.SEMI_COLON);
													}
													mStoredCompanies = companyBuilder.toString();
													
													ArrayList<String> companyList = new ArrayList<String>();
													if (mStoredCompanies != null && !mStoredCompanies.trim().equals(DiceConstants.EMPTY_STRING)) {
														String[] companyArrSplit = mStoredCompanies.split(DiceConstants.SEMI_COLON);	
														companyBuilder = new StringBuilder();	
														// Rejoins the names in reverse order. For example,
														// "A;B;C" becomes "C;B;A", and the label then shows
														// 3 followed by the selected string.
														for (int index=companyArrSplit.length-1;index>=0; index--) {
												            companyBuilder.append(index == companyArrSplit.length-1 ? DiceConstants.EMPTY_STRING	: DiceConstants.SEMI_COLON);
												            companyBuilder.append(companyArrSplit[index]);
												            companyList.add(companyArrSplit[index]);
												        }
														mStoredCompanies = companyBuilder.toString();
													}
													if (companyList.size() > 0) {
														mCompanyText.setText(companyList.size() +getString(R.string.selected));
													}

												} else {
													mCompanyText.setText(DiceConstants.EMPTY_STRING);
													mStoredCompanies = null;
												}
												// Recomputes only the company flag, then sets the
												// button from the five main flags.
												enableDisableForCompany();
											}
										}
									});
							companyBuilder
									.setNegativeButton(
											getString(R.string.cancel_capital),
											new DialogInterface.OnClickListener() {

												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
												}
											});
							AlertDialog dialog = companyBuilder.create();
							// Showing a dialog on a finishing activity fails with a window token
							// error, so the dialog is shown only while the screen is alive.
							if (mActivity != null && !mActivity.isFinishing())
								dialog.show();
						} else {
							// The list is not loaded yet. This starts the fetch and arms the toast
							// in case nothing comes back; the picker is not opened automatically
							// afterwards.
							mSomethingFlag = true;
							// fetches the companies and the employment types
							fetchDataFromServer(null);
						}
					} catch (Exception e) {
						Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
						Log.getStackTraceString(e);
					}
				}
			}
		});

		mEmpTypeLinear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The current comma-separated selection is sent along; the result comes back to
				// onActivityResult under request code 362.
				Intent intent = new Intent(SearchFilter.this, EmploymentActivity.class);
				intent.putExtra("employment type", mSelectedEmpType);
				intent.putExtra("from searchFilter", true);
				startActivityForResult(intent, 362);

			}
		});

		mDistanceValue = "30";
		setDefaultBehavior(true);
		disableApplyButton();
	}
	
	/**
	 * Dispatches three request codes: 362 returns an employment type selection, 349 is login after
	 * a failed search, which reruns the search, and 382 is login after a failed company fetch,
	 * which reloads companies.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode,data);
		if(requestCode==362 && resultCode==RESULT_OK){
			mSelectedEmpType=data.getStringExtra("employment type");
			
			if ((mSelectedEmpType != null) && !mSelectedEmpType.trim().equals(DiceConstants.EMPTY_STRING)) {
			// Reverses the comma-separated order. For example, "A,B,C" becomes "C,B,A". An empty
			// or missing result clears both the label and the selection.
			String[] empArrSplit = mSelectedEmpType.split(DiceConstants.COMMA);	
			
				ArrayList<String> empList = new ArrayList<String>();
				StringBuilder empBuilder = new StringBuilder();
				for (int i=empArrSplit.length-1;i>=0;i--) {
   		            empBuilder.append(i == empArrSplit.length-1 ? DiceConstants.EMPTY_STRING : DiceConstants.COMMA);
   		            empBuilder.append(empArrSplit[i]);
   		            empList.add(empArrSplit[i]);
   		        }
				mSelectedEmpType = empBuilder.toString();
				if (empList.size() > 0) {
					mEmploymentTypeText.setText(mSelectedEmpType);
				}

			} else {
				mEmploymentTypeText.setText(DiceConstants.EMPTY_STRING);
				mSelectedEmpType = DiceConstants.EMPTY_STRING;
			}
			// Kept in mStoredEmpType as well, so fillInEmploymentTypeArrays shows the latest
			// selection.
			mStoredEmpType = mSelectedEmpType;
			enableDisableForEmp();

		}else if(requestCode == 349) {
			if(resultCode == RESULT_OK){
				try {
					searchJobs();
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		} else if (requestCode == 382 && resultCode == RESULT_OK) {
			fetchDataFromServer(null);
		}	
	}
	
	/**
	 * Records a screen view each time the screen comes back to the foreground, not only on first
	 * creation.
	 */
	@Override
	public void onResume() {
		super.onResume();
		AnalyticsHelper.trackScreenView(this, DiceConstants.SEARCH_FILTERS_VIEW);
	}

	/**
	 * This gets the initial defaults for the Filter page from the shared
	 * preferences
	 *
	 */
	private void setDefaultBehavior(boolean setDatafromPreference) {

		// With true it restores the stored choices; with false, called from resetFilters, it puts
		// every control at its default. Both paths pick the sort adapter, reapply a distance and
		// refresh the company data.
		int seekBarMaxFactor = 20;
		int seekbarMaxValue = 75;
		mSalaryRangeText.setText(String.format(getResources().getString(
				R.string.seekbar_salary), seekBarMaxFactor, seekbarMaxValue));
		ArrayAdapter<CharSequence> adapter;
		// The sort_by array is used only when a city is stored and LOCATION_ONE is not
		// default_location; every other case uses sort_by_location.
		city = mDemPreferences.getString(DiceConstants.CITY_NAME, DiceConstants.EMPTY_STRING);
		if(mDemPreferences.getString(DiceConstants.LOCATION_ONE, DiceConstants.EMPTY_STRING).equalsIgnoreCase(getString(R.string.default_location))){
			adapter = ArrayAdapter.createFromResource(this,R.array.sort_by_location, R.layout.spinner_item);
		}else if(city!=null && !(city.equalsIgnoreCase(DiceConstants.EMPTY_STRING))){
			adapter = ArrayAdapter.createFromResource(this,R.array.sort_by, R.layout.spinner_item);
		}else{
			adapter = ArrayAdapter.createFromResource(this,R.array.sort_by_location, R.layout.spinner_item);
		}
		adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
		mSortBySpinner.setAdapter(adapter);
		int sortbyPosition;
		String sortby = mDemPreferences.getString(DiceConstants.SORT_BY, null);

		if (setDatafromPreference) {
			mStoredCompanies = mDemPreferences.getString(
					DiceConstants.FILTER_BY_COMPANIES, null);
			mStoredEmpType = mDemPreferences.getString(DiceConstants.FILTER_BY_EMPTYPE, null);
			mSelectedEmpType = mStoredEmpType;
			mSwitchSalaryPosted.setChecked(mDemPreferences.getBoolean(DiceConstants.FILTER_BY_SALARY,
							false));
			mSwitchTelecommuteJobs.setChecked(mDemPreferences.getBoolean(getString(R.string.telecommute_filter), false));
			mSwitchDirectHireJobs.setChecked(mDemPreferences.getBoolean(getString(R.string.direct_hire_filter), false));
		}
		// Falls back to mDistanceValue when no distance is stored, which is why onCreate sets it
		// to "30" first.
		String distanceApplied = mDemPreferences.getString(
				DiceConstants.FILTER_BY_DISTANCE, mDistanceValue);
		// A zero value in any of its four spellings is rewritten to the any label and saved back,
		// so the screen shows any instead of a number.
		if(distanceApplied!=null && (distanceApplied.equalsIgnoreCase("0")|| distanceApplied.equalsIgnoreCase("00")|| distanceApplied.equalsIgnoreCase("000")|| distanceApplied.equalsIgnoreCase("0000"))){
			distanceApplied=getString(R.string.any);
			mDemPreferences.edit().putString(
					DiceConstants.FILTER_BY_DISTANCE, distanceApplied).commit();
		}
		// Without a city, the distance section is hidden. setFilterData also leaves distance out
		// of the filter text in that case.
		if((city==null) || (city!=null && (city.equalsIgnoreCase(DiceConstants.EMPTY_STRING)))){
			mDistanceLinear.setVisibility(View.GONE);
		}
		
		if(!setDatafromPreference){
			mSwitchSalaryPosted.setChecked(false);
			mSwitchTelecommuteJobs.setChecked(false);
			mSwitchDirectHireJobs.setChecked(false);
			sortbyPosition = adapter.getPosition(mActivity.getString(R.string.filters_relevance));
			mSortBySpinner.setSelection(sortbyPosition, true);
		} else if (sortby != null) {
			if (sortby.equalsIgnoreCase(getString(R.string.filters_relevance))) {
				sortbyPosition = 0;
				mSortBySpinner.setSelection(sortbyPosition, true);
			} else if (sortby
					.equalsIgnoreCase(getString(R.string.filter_distance))
					&& mSortBySpinner.getAdapter().getCount() > 1) {
				sortbyPosition = 1;
				mSortBySpinner.setSelection(sortbyPosition, true);
			} else if (sortby.equalsIgnoreCase(getString(R.string.filter_date))) {
				if (mSortBySpinner.getAdapter().getCount() > 2) {
					sortbyPosition = 2;
					mSortBySpinner.setSelection(sortbyPosition, true);
				} else if (mSortBySpinner.getAdapter().getCount() > 1) {
					sortbyPosition = 1;
					mSortBySpinner.setSelection(sortbyPosition, true);
				}
			}
		} else {
			// No stored sort means first use, so relevance is selected and also written, giving
			// later comparisons a stored value.
			sortbyPosition = adapter.getPosition(getString(R.string.filters_relevance));
			mSortBySpinner.setSelection(sortbyPosition, true);
			mDemPreferences
			.edit()
			.putString(DiceConstants.SORT_BY,
					getString(R.string.filters_relevance)).commit();
		}

		if (mStoredCompanies == null) {
			mCompanyText.setText(DiceConstants.EMPTY_STRING);
		}
		
		if (mStoredEmpType == null || mStoredEmpType.equals(DiceConstants.EMPTY_STRING)) {
			mEmploymentTypeText.setText(DiceConstants.EMPTY_STRING);
		}
		

		// The checked arrays come from the shared DiceApp instance, so selections published by
		// other screens are picked up here.
		mSelectedCompanyArray = DiceApp.getInstance()
				.getSelectedCompanyList();
		mSelectedEmploymentTypeArray = DiceApp.getInstance().getSelectedEmploymentTypeList();
		// On first load without company or employment arrays, it fetches from the server.
		// Otherwise, including every reset, it rebuilds from the last fetched list without a
		// request.
		if (setDatafromPreference && (mCompaniesArray == null || mEmploymentTypeArray ==null)) {
			fetchDataFromServer(null);
		} else {
			inflateCompanySpinner(mSpinnerCompanyArrayList);
		}
		// A reset drops the stored distance, so the else branch below selects the "30" chip.
		if (!setDatafromPreference) {
			distanceApplied = null;
			mDistanceValue = null;
		}
		if (distanceApplied != null && !DiceConstants.EMPTY_STRING.equals(distanceApplied)) {
			try {
				setDistance(distanceApplied);
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		} else {
			setDistance("30");
		}
	}
	private String city;
	
	/**
	 * Mirrors every edit of the distance box into mDistanceValue and drops the chip highlight.
	 * Non-empty text triggers the Apply check, and empty text disables Apply.
	 */
	TextWatcher watcher = new TextWatcher() {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			mDistanceValue = s.toString();
			clearAllDistance();
			mDistanceEdit
					.setTextColor(getResources().getColor(
							R.color.button_background));
			if (!(mDistanceValue.equals(DiceConstants.EMPTY_STRING))) {
				enableDisableApplyButton();
				if (resetFilterBool) {
					mDistanceValue = null;
					resetFilterBool = false;
				}
			} else {
				disableApplyButton();
			}
		}
	};
	/**
	 * Highlights the chip whose label matches case-insensitively, or places the value in the edit
	 * box when none matches. It then stores the value and re-runs the Apply check; an empty value
	 * disables Apply.
	 */
	private void setDistance(String distance) {

		mDistanceEdit.clearFocus();
		mDistanceEdit.setCursorVisible(false);
		clearAllDistance();
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		if (distance.equalsIgnoreCase(getString(R.string.exact_location))) {
			mExactView.setBackground(getResources().getDrawable(
					R.drawable.filter_border_selected));
			mExactView.setTextColor(getResources().getColor(
					R.color.button_background));
		} else if (distance.equalsIgnoreCase(getString(R.string.twenty))) {
			mTwentyView.setBackground(getResources().getDrawable(
					R.drawable.filter_border_selected));
			mTwentyView.setTextColor(getResources().getColor(
					R.color.button_background));
		} else if (distance.equalsIgnoreCase(getString(R.string.thirty))) {
			mDistanceEdit.removeTextChangedListener(null);
			mThirtyView.setBackground(getResources().getDrawable(
					R.drawable.filter_border_selected));
			mThirtyView.setTextColor(getResources().getColor(
					R.color.button_background));
		} else if (distance.equalsIgnoreCase(getString(R.string.forty))) {
			mFortyView.setBackground(getResources().getDrawable(
					R.drawable.filter_border_selected));
			mFortyView.setTextColor(getResources().getColor(
					R.color.button_background));
		} else if (distance.equalsIgnoreCase(getString(R.string.fifty))) {
			mFiftyView.setBackground(getResources().getDrawable(
					R.drawable.filter_border_selected));
			mFiftyView.setTextColor(getResources().getColor(
					R.color.button_background));
		} else {
			mDistanceEdit.setBackground(getResources().getDrawable(
					R.drawable.filter_border_selected));
			mDistanceEdit.setText(distance);
		}
		mDistanceValue = distance;
		if (!(mDistanceValue.equals(DiceConstants.EMPTY_STRING))) {
			enableDisableApplyButton();
			if (resetFilterBool) {
				mDistanceValue = null;
				resetFilterBool = false;
			}
		} else {
			disableApplyButton();
		}
		// Removing before adding keeps exactly one copy of the watcher registered, however often
		// this method runs.
		mDistanceEdit.removeTextChangedListener(watcher);
		mDistanceEdit.addTextChangedListener(watcher);
	}

	/**
	 * Puts all five chips and the edit box back to the unselected border and grey text; callers
	 * then highlight at most one.
	 */
	private void clearAllDistance() {
		mDistanceEdit.setBackground(getResources().getDrawable(
				R.drawable.filter_border));
		mExactView.setBackground(getResources().getDrawable(
				R.drawable.filter_border));
		mTwentyView.setBackground(getResources().getDrawable(
				R.drawable.filter_border));
		mThirtyView.setBackground(getResources().getDrawable(
				R.drawable.filter_border));
		mFortyView.setBackground(getResources().getDrawable(
				R.drawable.filter_border));
		mFiftyView.setBackground(getResources().getDrawable(
				R.drawable.filter_border));
		mExactView.setTextColor(getResources().getColor(
				R.color.steel_gray_location));
		mTwentyView.setTextColor(getResources().getColor(
				R.color.steel_gray_location));
		mThirtyView.setTextColor(getResources().getColor(
				R.color.steel_gray_location));
		mFortyView.setTextColor(getResources().getColor(
				R.color.steel_gray_location));
		mFiftyView.setTextColor(getResources().getColor(
				R.color.steel_gray_location));
		mDistanceEdit.setTextColor(getResources().getColor(R.color.steel_gray_location));
	}

	/**
	 * Greys out Apply and blocks taps; enableApplyButton below is its counterpart.
	 */
	private void disableApplyButton() {
		mApplyButton.setBackgroundResource(R.drawable.grey_button_selector);
		mApplyButton.setEnabled(false);
		mApplyButton.setTextColor(Color.BLACK);
	}

	private void enableApplyButton() {
		mApplyButton.setEnabled(true);
		mApplyButton.setTextColor(Color.WHITE);
		mApplyButton.setBackgroundResource(R.drawable.skills_button_selector);
	}

	/**
	 * Without a stored filter, the flag is true when any employment type is chosen. With one
	 * stored, it is true when the choice is empty or differs from the stored value. For example,
	 * stored "Contract" and chosen "contract" match case-insensitively, giving false.
	 */
	private void enableDisableForEmp() {
		if(!mDemPreferences.getBoolean(DiceConstants.FILTER_SET, false)){
			if(mSelectedEmpType!=null && (mSelectedEmpType!=null && !(mSelectedEmpType.equalsIgnoreCase(DiceConstants.EMPTY_STRING)))){
				mEmpTypeEnabled = true;
			}else{
				mEmpTypeEnabled = false;	
			}
		}else{
			if (mDemPreferences != null
					&& (mDemPreferences.getString(DiceConstants.FILTER_BY_EMPTYPE, null) != null && !(mDemPreferences
							.getString(DiceConstants.FILTER_BY_EMPTYPE,null).equalsIgnoreCase(DiceConstants.EMPTY_STRING)))){
				if(mSelectedEmpType!=null && !(mSelectedEmpType.equalsIgnoreCase(DiceConstants.EMPTY_STRING))){
					if(!(mSelectedEmpType!=null && !(mSelectedEmpType.equalsIgnoreCase(DiceConstants.EMPTY_STRING)) && 
							mSelectedEmpType.equalsIgnoreCase(mDemPreferences.getString(DiceConstants.FILTER_BY_EMPTYPE,null)))){
							mEmpTypeEnabled = true;	
				} else {
						mEmpTypeEnabled = false;
					}
				}else{
					mEmpTypeEnabled = true;
				}
			}else{
				if(mSelectedEmpType!=null && (mSelectedEmpType!=null && !(mSelectedEmpType.equalsIgnoreCase(DiceConstants.EMPTY_STRING)))){
					mEmpTypeEnabled = true;
				}else{
					mEmpTypeEnabled = false;	
				}	
			}
		}
		if (!mDistanceEnabled && !mSortEnabled && !mSalaryEnabled
				&& !mCompaniesEnabled && !mEmpTypeEnabled) {
			disableApplyButton();
		} else {
			enableApplyButton();
		}
	}
	/**
	 * Same comparison as enableDisableForEmp for companies. Without a stored filter, the flag is
	 * false only when mStoredCompanies is null; with stored companies, an empty or different
	 * choice sets it.
	 */
	private void enableDisableForCompany() {
		if(!mDemPreferences.getBoolean(DiceConstants.FILTER_SET, false)){
				if (mStoredCompanies==null && (mStoredCompanies==null || ((mStoredCompanies.equalsIgnoreCase(DiceConstants.EMPTY_STRING))))){
					mCompaniesEnabled = false;
				}else{
					mCompaniesEnabled = true;
				}	
		}else{
			if (mDemPreferences != null && ((mDemPreferences.getString(DiceConstants.FILTER_BY_COMPANIES, null) != null && !(mDemPreferences.getString(DiceConstants.FILTER_BY_COMPANIES,null).equalsIgnoreCase(DiceConstants.EMPTY_STRING))))){
				if(mStoredCompanies!=null && !(mStoredCompanies.equalsIgnoreCase(DiceConstants.EMPTY_STRING))){
						if(!((mStoredCompanies!=null && !(mStoredCompanies.equalsIgnoreCase(DiceConstants.EMPTY_STRING)) && 
							mStoredCompanies.equalsIgnoreCase(mDemPreferences.getString(DiceConstants.FILTER_BY_COMPANIES,null)))) ){
							mCompaniesEnabled = true;
					} else {
							mCompaniesEnabled = false;
					}
				} else{
					mCompaniesEnabled = true;
				}
					
			}else{
					if (mStoredCompanies==null && (mStoredCompanies==null || ((mStoredCompanies.equalsIgnoreCase(DiceConstants.EMPTY_STRING))))){
						mCompaniesEnabled = false;
					}else{
						mCompaniesEnabled = true;
					}
			}
		}
		if (!mDistanceEnabled && !mSortEnabled && !mSalaryEnabled
				&& !mCompaniesEnabled && !mEmpTypeEnabled) {
			disableApplyButton();
		} else {
			enableApplyButton();
		}
	}

	/**
	 * Works out each change flag against stored preferences. Sort ends true when the stored sort
	 * differs, or when the choice is not relevance and no filter is stored. Salary is true when
	 * the stored salary value differs from mSalaryEnabled, which the switch listener has just set.
	 * Distance is true when the stored distance differs from mDistanceValue.
	 */
	private void enableDisableApplyButton() {
		
		if(mSelectedSortValue!=null){
			if (!mSelectedSortValue.equalsIgnoreCase(getString(R.string.filters_relevance))) {
				mSortEnabled = true;
			}
			if(mSelectedSortValue!=null && (mDemPreferences!=null && (mDemPreferences.getString(DiceConstants.SORT_BY, null) != null && !(mDemPreferences
					.getString(DiceConstants.SORT_BY,null).equalsIgnoreCase(mSelectedSortValue))))){
				mSortEnabled = true;
			} else {
				mSortEnabled = false;
			}
			if(!mSelectedSortValue.equalsIgnoreCase(getString(R.string.filters_relevance))){
				if(mDemPreferences!=null && (!(mDemPreferences
						.getBoolean(DiceConstants.FILTER_SET,false)))){
					mSortEnabled = true;
				}
			}
		}
		if (mDemPreferences != null
				&& ((mDemPreferences.getBoolean(DiceConstants.FILTER_BY_SALARY, false)) != mSalaryEnabled)) {
			mSalaryEnabled = true;
		} else {
			mSalaryEnabled = false;
		}
		if(mSalaryEnabled){
			if(mDemPreferences!=null && !(mDemPreferences
					.getBoolean(DiceConstants.FILTER_SET,false))){
					mSalaryEnabled = true;
				}
		}
		
		if(mDistanceValue!=null){
		if (!mDistanceValue.equalsIgnoreCase("30")) {
			mDistanceEnabled = true;
		}
		if(mDemPreferences!=null && (mDemPreferences.getString(DiceConstants.FILTER_BY_DISTANCE, null) != null && !(mDemPreferences
					.getString(DiceConstants.FILTER_BY_DISTANCE,null).equalsIgnoreCase(mDistanceValue)))){
				mDistanceEnabled = true;
		} else {
				mDistanceEnabled = false;
			}
		
		if(mDistanceValue!=null && (mDemPreferences!=null && (mDemPreferences.getString(DiceConstants.FILTER_BY_DISTANCE, null) != null && !(mDemPreferences
				.getString(DiceConstants.FILTER_BY_DISTANCE,null).equalsIgnoreCase(mDistanceValue))))){
			if(mDemPreferences!=null && !(mDemPreferences.getBoolean(DiceConstants.FILTER_SET, false))){
				mDistanceEnabled = true;	
			}
		}
		// Runs when a stored filter exists and the distance equals a stored non-"30" value. The
		// count starts at 1 for that distance and adds one for each other stored part still
		// chosen; a different total forces the distance flag on.
		if(mDistanceValue!=null && (mDemPreferences!=null && (mDemPreferences.getString(DiceConstants.FILTER_BY_DISTANCE, null) != null && !(mDemPreferences
				.getString(DiceConstants.FILTER_BY_DISTANCE,null).equalsIgnoreCase("30")) && mDemPreferences
				.getString(DiceConstants.FILTER_BY_DISTANCE,null).equalsIgnoreCase(mDistanceValue)))){
			if(mDemPreferences!=null && (mDemPreferences.getBoolean(DiceConstants.FILTER_SET, false))){
		int count = 1;
		if ((mDemPreferences.getBoolean(DiceConstants.FILTER_BY_SALARY,false))&& mSwitchSalaryPosted.isChecked()) {
			mSalaryEnabled = false;
			count++;
		}
		if(mSelectedSortValue!=null && (mDemPreferences!=null && (mDemPreferences.getString(DiceConstants.SORT_BY, null) != null && (mDemPreferences
				.getString(DiceConstants.SORT_BY,null).equalsIgnoreCase(mSelectedSortValue)))))
		{
			mSortEnabled = false;
			count++;
		}
		if ((mDemPreferences.getBoolean(getString(R.string.telecommute_filter),false))&& mSwitchTelecommuteJobs.isChecked()) {
			count++;
			mTelecommuteEnabled = false;
		}
		if ((mDemPreferences.getBoolean(getString(R.string.direct_hire_filter),false))&& mSwitchDirectHireJobs.isChecked()) {
			count++;
			mDirectHireEnabled = false;
		}
		if(mDemPreferences!=null && (mDemPreferences.getString(DiceConstants.FILTER_BY_COMPANIES, null) != null) && mStoredCompanies != null && (mDemPreferences.getString(DiceConstants.FILTER_BY_COMPANIES,null).equalsIgnoreCase(mStoredCompanies) && !(mStoredCompanies.equalsIgnoreCase(DiceConstants.EMPTY_STRING)))){
			mCompaniesEnabled = false;
			count++;
		}
		if(mDemPreferences!=null && (mDemPreferences.getString(DiceConstants.FILTER_BY_EMPTYPE, null) != null) && mSelectedEmpType != null && (mDemPreferences.getString(DiceConstants.FILTER_BY_EMPTYPE,null).equalsIgnoreCase(mSelectedEmpType) && !(mSelectedEmpType.equalsIgnoreCase(DiceConstants.EMPTY_STRING)))){
			mEmpTypeEnabled = false;
			count++;
		}
		if(count==mDemPreferences.getInt("FilterCount", 0))
			disableApplyButton();
		else
		mDistanceEnabled = true;
			}}
		}
		// Counts the stored non-default parts that are still chosen and compares the count with
		// FilterCount from setFilterData. For example, stored salary on plus distance "40" gives
		// FilterCount 2; reopening unchanged counts 2, so Apply stays off. Turning on telecommute
		// still counts 2, but its own flag enables Apply.
		if(mDemPreferences!=null && (mDemPreferences
				.getBoolean(DiceConstants.FILTER_SET, false))){
			int count = 0;	
			
			if ((mDemPreferences.getBoolean(DiceConstants.FILTER_BY_SALARY,false))&& mSwitchSalaryPosted.isChecked()) {
				mSalaryEnabled = false;
				count++;
			}
			
			if ((mDemPreferences.getBoolean(getString(R.string.telecommute_filter),false))&& mSwitchTelecommuteJobs.isChecked()) {
				count++;
				mTelecommuteEnabled = false;
			}
			if ((mDemPreferences.getBoolean(getString(R.string.direct_hire_filter),false))&& mSwitchDirectHireJobs.isChecked()) {
				count++;
				mDirectHireEnabled = false;
			}
			
			if(mDistanceValue!=null && (mDemPreferences!=null && (mDemPreferences.getString(DiceConstants.FILTER_BY_DISTANCE, null) != null && !(mDemPreferences
					.getString(DiceConstants.FILTER_BY_DISTANCE,null).equalsIgnoreCase("30"))) && (mDemPreferences.getString(DiceConstants.FILTER_BY_DISTANCE,null).equalsIgnoreCase(mDistanceValue))))
			{
				count++;
				mDistanceEnabled = false;
			}
			
			if(mSelectedSortValue!=null && (mDemPreferences!=null && (mDemPreferences
					.getString(DiceConstants.SORT_BY,null) != null && (mDemPreferences
					.getString(DiceConstants.SORT_BY,null).equalsIgnoreCase(mSelectedSortValue)))) && !mSelectedSortValue.equalsIgnoreCase(mActivity.getString(R.string.filters_relevance)))
			{
				mSortEnabled = false;
				count++;
			}

			if(mDemPreferences!=null && (mDemPreferences
					.getString(DiceConstants.FILTER_BY_COMPANIES, null) != null)
					&& mStoredCompanies != null
					&& (mDemPreferences
							.getString(DiceConstants.FILTER_BY_COMPANIES,null)
							.equalsIgnoreCase(mStoredCompanies) && !(mStoredCompanies
							.equalsIgnoreCase(DiceConstants.EMPTY_STRING)))) {
				mCompaniesEnabled = false;
				count++;
			}
			if(mDemPreferences!=null && (mDemPreferences.getString(DiceConstants.FILTER_BY_EMPTYPE, null) != null) && mSelectedEmpType != null && (mDemPreferences.getString(DiceConstants.FILTER_BY_EMPTYPE,null).equalsIgnoreCase(mSelectedEmpType) && !(mSelectedEmpType.equalsIgnoreCase(DiceConstants.EMPTY_STRING)))){
				mEmpTypeEnabled = false;
				count++;
			}
			
			if(count==mDemPreferences.getInt("FilterCount", 0))
				disableApplyButton();
			else{
			// A count that differs from FilterCount means a stored part was removed, which has no
			// flag of its own, so the sort flag is used to enable Apply.
			mSortEnabled = true;
			}
			
		}
		
		// Unlike the company and employment checks, this final check also looks at the telecommute
		// and direct hire flags.
		if (!mDistanceEnabled && !mSortEnabled && !mSalaryEnabled
				&& !mCompaniesEnabled && !mEmpTypeEnabled && !mTelecommuteEnabled && !mDirectHireEnabled) {
			disableApplyButton();
		} else {
			enableApplyButton();
		}
	}

	/**
	 * The reset and discard views proceed only when offlineDialog returns false; each chip passes
	 * its own label to setDistance.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.actionbar_discard: {
			if (!Utility.getInstance().offlineDialog(SearchFilter.this))
				finish();
		}
			break;
		case R.id.actionbar_reset: {
			if (!Utility.getInstance().offlineDialog(SearchFilter.this))
				resetFilters();
		}
			break;
		case R.id.exact: {
			setDistance(getString(R.string.exact_location));
		}
			break;
		case R.id.twenty: {
			setDistance(getString(R.string.twenty));
		}
			break;
		case R.id.thirty: {
			setDistance(getString(R.string.thirty));
		}
			break;
		case R.id.forty: {
			setDistance(getString(R.string.forty));
		}
			break;
		case R.id.fifty: {
			setDistance(getString(R.string.fifty));
		}
			break;
		default:
			break;
		}
	}
	/**
	 * Writes FilterCount and FilterText for other screens. The count starts at 1 and drops to 0
	 * when the sort order is relevance, then adds one each for companies, employment type, a
	 * distance other than "30", and each toggle. For example, relevance, "Contract", distance "40"
	 * and salary on give count 3.
	 */
	private void setFilterData(){
		SharedPreferences prefs = getSharedPreferences("SearchFileMain",MODE_PRIVATE);	
		AnalyticsHelper.trackSearch(SearchFilter.this, DiceConstants.NOT_FROM_RECENT_SEARCHES_LABEL_TWO, mDistanceValue, null);
		StringBuilder sb =new StringBuilder(DiceConstants.EMPTY_STRING);
		String currentCompany = mStoredCompanies;
		String currentEmp = mSelectedEmpType;
		String sortvalue = mSelectedSortValue;
		String currentDistance = mDistanceValue;
		if(currentEmp!=null && !(currentEmp.equals((DiceConstants.EMPTY_STRING)))){
			sb.append(currentEmp);
		}else{
			sb.append((DiceConstants.EMPTY_STRING));
		}
		// Distance goes into the text only when a city is stored, but it is still counted below
		// whenever it is not "30".
		if(city!=null && !(city.equalsIgnoreCase(DiceConstants.EMPTY_STRING))){
			if(currentDistance.equalsIgnoreCase(getString(R.string.exact_location))){
				sb.append(currentDistance != null && !DiceConstants.EMPTY_STRING.equals(currentDistance) ? !(sb.toString().equalsIgnoreCase(DiceConstants.EMPTY_STRING)) ? DiceConstants.COMMA+getString(R.string.exact_location) :
					getString(R.string.exact_location) : DiceConstants.EMPTY_STRING);
			}else if(currentDistance.equalsIgnoreCase("0") || currentDistance.equalsIgnoreCase("00") || currentDistance.equalsIgnoreCase("000") || currentDistance.equalsIgnoreCase("0000")){
				sb.append(currentDistance != null && !DiceConstants.EMPTY_STRING.equals(currentDistance) ? !(sb.toString().equalsIgnoreCase(DiceConstants.EMPTY_STRING)) ? (DiceConstants.COMMA+(getString(R.string.any)+DiceConstants.SPACE+getString(R.string.seekbar_distance_miles))) : (getString(R.string.any)+DiceConstants.SPACE+getString(R.string.seekbar_distance_miles)) : DiceConstants.EMPTY_STRING);
			}else{
				sb.append(currentDistance != null && !DiceConstants.EMPTY_STRING.equals(currentDistance) ? !(sb.toString().equalsIgnoreCase(DiceConstants.EMPTY_STRING)) ? (DiceConstants.COMMA+(currentDistance+DiceConstants.SPACE+getString(R.string.seekbar_distance_miles))) : (currentDistance+DiceConstants.SPACE+getString(R.string.seekbar_distance_miles)) : DiceConstants.EMPTY_STRING);
			}
		}
		int count = 1;
		// All three branches append the same sort value; together they add it whenever the sort is
		// not relevance, and every relevance case sets the count to 0.
		if(mSelectedSortValue!=null && (mPreviousValue!=null) && !(mSelectedSortValue.equalsIgnoreCase(mPreviousValue)) && !(mSelectedSortValue.equalsIgnoreCase(mActivity.getString(R.string.filters_relevance)))){
		sb.append(!(sb.toString().equalsIgnoreCase(DiceConstants.EMPTY_STRING)) ? (DiceConstants.COMMA+sortvalue) : sortvalue);	
		}else if(mDemPreferences.getString(DiceConstants.SORT_BY, null)==null && !(mSelectedSortValue.equalsIgnoreCase(mActivity.getString(R.string.filters_relevance)))){
		sb.append(!(sb.toString().equalsIgnoreCase(DiceConstants.EMPTY_STRING)) ? (DiceConstants.COMMA+sortvalue) : sortvalue);
		}else if(mDemPreferences.getString(DiceConstants.SORT_BY, null)!=null && !(mSelectedSortValue.equalsIgnoreCase(mActivity.getString(R.string.filters_relevance)))){
			sb.append(!(sb.toString().equalsIgnoreCase(DiceConstants.EMPTY_STRING)) ? (DiceConstants.COMMA+sortvalue) : sortvalue);
		}else{
			count = 0;
		}
		if( currentCompany!=null && !currentCompany.equals((DiceConstants.EMPTY_STRING))){
			count++;
			String[] companySplit = currentCompany.split(DiceConstants.SEMI_COLON);
			// Each company name becomes its own comma-separated entry in the text, while the count
			// goes up by one for all companies together.
			for(String split : companySplit)	{
				sb.append(!(sb.toString().equalsIgnoreCase(DiceConstants.EMPTY_STRING)) ? DiceConstants.COMMA+split : split);
			}
		
		}
		if( currentEmp!=null && !currentEmp.equals((DiceConstants.EMPTY_STRING))){
			count++;
		}
		if(currentDistance!=null && !(DiceConstants.EMPTY_STRING.equals(currentDistance.trim())) && !("30".equals(currentDistance.trim()))){
			count++;
		}
		if(mSwitchSalaryPosted.isChecked()){
			count++;
			sb.append(!(sb.toString().equalsIgnoreCase(DiceConstants.EMPTY_STRING)) ? (DiceConstants.COMMA+getString(R.string.salary_available)) : getString(R.string.salary_available));
		}
		if(mSwitchTelecommuteJobs.isChecked()){
			count++;
			sb.append(!(sb.toString().equalsIgnoreCase(DiceConstants.EMPTY_STRING)) ? (DiceConstants.COMMA+getString(R.string.telecommute_filter)) : getString(R.string.telecommute_filter));
		}
		if(mSwitchDirectHireJobs.isChecked()){
			count++;
			sb.append(!(sb.toString().equalsIgnoreCase(DiceConstants.EMPTY_STRING)) ? (DiceConstants.COMMA+getString(R.string.direct_hire_filter)) : getString(R.string.direct_hire_filter));
		}
		if(count>0){			
			prefs.edit().putInt("FilterCount", count).commit();
			prefs.edit().putString("FilterText", sb.toString()).commit();
		}else{
			prefs.edit().putInt("FilterCount", 0).commit();
			prefs.edit().putString("FilterText", null).commit();
		}
		
	}
	/**
	 *  Resets the filters of the search filter page to their defaults
	 */
	private void resetFilters() {
		// Works out whether clearing companies and employment type differs from what is stored,
		// then clears the in-memory choices and lets setDefaultBehavior(false) reset the controls.
		// Nothing is written to preferences until Apply is pressed.
		mEmploymentTypeText.setText(DiceConstants.EMPTY_STRING);
		mCompanyText.setText(DiceConstants.EMPTY_STRING);
		if(mStoredCompanies!=null && !(mStoredCompanies.equalsIgnoreCase(DiceConstants.EMPTY_STRING))){
			mCompaniesEnabled = true;
			}else{
				mCompaniesEnabled = false;	
			}
		if(mDemPreferences.getString(DiceConstants.FILTER_BY_COMPANIES, null) == null || (mDemPreferences.getString(DiceConstants.FILTER_BY_COMPANIES,null).equalsIgnoreCase(DiceConstants.EMPTY_STRING))){
			if(mStoredCompanies!=null)
			mCompaniesEnabled = false;	
			}
		
		if(mStoredEmpType!=null && !(mStoredEmpType.equalsIgnoreCase(DiceConstants.EMPTY_STRING))){
			mEmpTypeEnabled = true;
			}else{
				mEmpTypeEnabled = false;	
			}
			if((mStoredEmpType==null || mStoredEmpType.equalsIgnoreCase(DiceConstants.EMPTY_STRING)) && mSelectedEmpType!=null){
				mEmpTypeEnabled = false;	
			}
		resetFilterBool = true;
		resetCalled = true;
		mStoredCompanies = null;
		mStoredEmpType = null;
		mSelectedEmpType = null;
		mDistanceValue = null;
		mCompanyArrayList.clear();
		mEmploymentTypeArrayList.clear();
		AnalyticsHelper.trackSearch(SearchFilter.this, DiceConstants.NOT_FROM_RECENT_SEARCHES_LABEL_TWO, mDistanceEdit.getText().toString(), null);
		setDefaultBehavior(false);
	}

	/**
	 * Makes api call to search jobs
	 *
	 * @throws UnsupportedEncodingException
	 */
	public void searchJobs() throws UnsupportedEncodingException {

		// make api call for fetching searched jobs
		DiceJobResponseManager.getInstance().getJobs(mPage, mLatitude,
				mLongitude, this, new JobResponseListener() {

					// On a non-empty result the recent searches cache is updated first. The page
					// extra gets the incremented page, so mPage 1 sends 2. Navigation waits for
					// fetchDataFromServer(intent) to refresh companies before the intent is used.
					@Override
					public void onJobResponse(ArrayList<Job> jobList) {
						
						if (jobList != null && jobList.size() > 0) {
							updateCacheDataForLocationAndSearch();
							DiceApp.getInstance().setSearchResultsAvailabilty(true);
						} else {
							DiceApp.getInstance().setSearchResultsAvailabilty(false);
						}
						Intent intent = new Intent(SearchFilter.this,
								MainDiceActivity.class);
						intent.putExtra("default",
								DiceConstants.CURRENT_SECTION.SEARCH_RESULTS);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						intent.putExtra(DiceConstants.JOB_SEARCH,
								jobList == null ? new ArrayList<Job>() : jobList);
						intent.putExtra("page",
								jobList == null ? mPage : ++mPage);
						if(jobList!=null && jobList.size()>0){
							intent.putExtra("pageCount", jobList.get(0).getPageCount());
						}
						fetchDataFromServer(intent);

					}

					@Override
					public void onErrorResponse(Object object) {
						// Restores Apply and hides both progress views so the user can retry after
						// any failure.
						mProgressBarView.setVisibility(View.GONE);
						mApplyButton.setVisibility(View.VISIBLE);
						mfilterProgressBarApply.setVisibility(View.GONE);
						try {
						if (object instanceof VolleyError) {
							try {
								VolleyError error = (VolleyError) object;

								// A parse error is treated as zero results: filter data is still
								// saved, the keywords fall back to default_keywords, and the
								// results screen opens with an empty list and pageCount 1.
								if (error != null && error.toString().contains("com.android.volley.ParseError")) {
									setFilterData();
									mDemPreferences.edit().putString(DiceConstants.SEARCH_ONE, getString(R.string.default_keywords)).commit();
									Intent intent = new Intent(SearchFilter.this,MainDiceActivity.class);
									intent.putExtra("default",DiceConstants.CURRENT_SECTION.SEARCH_RESULTS);
									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
									intent.putExtra(DiceConstants.JOB_SEARCH,new ArrayList<Job>());
									intent.putExtra("page",mPage);
									intent.putExtra("pageCount", 1);
									// When this screen was started with extras, the intent is
									// returned as the result; otherwise the results screen is
									// started directly.
									if(getIntent().getExtras()!= null) {
										setResult(RESULT_OK, intent);
										finish();
									} else {
										startActivity(intent);
									}
								} else if(error!=null && error.toString().contains("Invalid refresh token:")){
									doLoginJobs();
								}else if(error!=null && error.toString().contains("invalid_token")){
									// The first authentication failure refreshes the token and
									// retries; a later one logs out. A message containing "Invalid
									// refresh token:" goes to logout without a refresh, and the
									// "401"/"403" test matches anywhere in the error text.
									if(mApiCalled){
										errorHandling();
										mApiCalled = false;
									}else{
										doLoginJobs();
									}
								}else if(error!=null && error.toString().contains("com.android.volley.AuthFailureError")){
									if(mApiCalled){
										errorHandling();
										mApiCalled = false;
									}else{
										doLoginJobs();
									}
								}else if(error!=null && error.toString().trim().contains("Authorization is Empty, Bad Or Invalid Token")){
									if(mApiCalled){
										errorHandling();
										mApiCalled = false;
									}else{
										doLoginJobs();
									}
								}else if(error!=null && (error.toString().contains("401") || error.toString().contains("403"))){
									if(mApiCalled){
										errorHandling();
										mApiCalled = false;
									}else{
										doLoginJobs();
									}
								} else {
									DiceHelperFunctions.getInstance().DisplayVolleyErrorMessage(getApplicationContext(), error,false, false);
								}
							}catch (Exception e) {
								Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
								Log.getStackTraceString(e);
							}
						} else if(object instanceof VolleyError){
							DiceHelperFunctions.getInstance().DisplayVolleyErrorMessage(getApplicationContext(), (VolleyError) object,false, false);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					}
				});

	}

	/**
	 * On a refreshed token it reruns searchJobs; if the refresh fails, it falls through to
	 * doLoginJobs.
	 */
	private void errorHandling() {
		DiceAuthManager.getInstance().refreshToken(mActivity,
				new TokenResponseListener() {

					@Override
					public void onTokenResponse() {
						try {
							searchJobs();
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onErrorResponse() {
						doLoginJobs();
					}
				}, true, false, true);

	}

	/**
	 * Closes any login screen DiceApp still holds so that only one login screen is shown, logs
	 * out, then opens login under code 349, so a successful login reruns the search.
	 */
	private void doLoginJobs() {
		if (DiceApp.getInstance().getLoginActivity() != null) {
			DiceApp.getInstance().getLoginActivity().finish();
			DiceApp.getInstance().setLoginActivity(null);
		}
		Utility.getInstance().doLogOut(mActivity);
		Intent intent = new Intent(this, LogInActivity.class);
		intent.putExtra("from cover select", true);
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivityForResult(
				intent,
				349);		
	}


	/**
	 * Makes api call to get companies list
	 * @param intent results intent to deliver once the companies are loaded, or null
	 */
	public void fetchDataFromServer(final Intent intent) {
		// With a null intent it only loads companies for the picker. With the results intent from
		// searchJobs, it also saves filter data and navigates once the companies come back. When
		// offline, it disables the company and employment rows.
		try{
			if (!Utility.getInstance().offlineDialog(this)) {
				// makes api call for fetching companies
				DiceSearchFilterManager.getInstance().getSearchFilterCompany(this, mLatitude,
						mLongitude, new SearchFilterListener() {	

							@SuppressWarnings("unchecked")
							@Override
							public void onSuccessCompanyResponse(
							ArrayList<Company> companyList) {
								mActionBarDoneView.setOnClickListener(SearchFilter.this);
								try
								{
									// The response is written to "CompanyFile" and used only when
									// search results are flagged available. Otherwise the cached
									// list is read back, so the picker can show the list from the
									// last successful search.
									if(DiceApp.getInstance().isSearchResultsAvailabilty() && companyList != null && companyList.size()>0)
									DiceHelperFunctions.getInstance().writeToCache(companyList, SearchFilter.this, "CompanyFile", true);
									if(DiceApp.getInstance().isSearchResultsAvailabilty())
										mSpinnerCompanyArrayList = companyList;
									else
										mSpinnerCompanyArrayList = ((ArrayList<Company>)DiceHelperFunctions.getInstance().getObjectFromCacheFile(SearchFilter.this,"CompanyFile"));
								}
								catch (IOException e1) {
								e1.printStackTrace();
							    }
								
								if(mCompanyCallMadeFirst){
									mCompanyList  = mSpinnerCompanyArrayList;
								}
								mCompanyCallMadeFirst = false;
								if (mSpinnerCompanyArrayList != null
										&& mSpinnerCompanyArrayList.size() > 0) {
								
									
									if(intent==null)							
									inflateCompanySpinner(mSpinnerCompanyArrayList);
									else
										updateCompanySpinner(mSpinnerCompanyArrayList);
								}
								else if(mSomethingFlag){
									mSomethingFlag = false;
									Toast.makeText(SearchFilter.this, R.string.no_matching_companies, Toast.LENGTH_SHORT).show();
								}
								// Writes the stored companies back on every successful response,
								// including any pruning done by updateCompanySpinner.
								mDemPreferences.edit().putString(DiceConstants.FILTER_BY_COMPANIES, mStoredCompanies).commit();
								fillInEmploymentTypeArrays();	
								// Navigation happens only after the company data is refreshed, so
								// setFilterData and the results screen see the final company
								// string.
								if(intent!=null){
									setFilterData();
									if(getIntent().getExtras()!= null) {
										setResult(RESULT_OK, intent);
										mProgressBarView.setVisibility(View.GONE);
										mfilterProgressBarApply.setVisibility(View.GONE);
										finish();
									} else {
										mProgressBarView.setVisibility(View.GONE);
										startActivity(intent);
									}
								}
							}

							@Override
							public void onErrorResponse(Object object) {
								mActionBarDoneView.setOnClickListener(SearchFilter.this);
								mfilterProgressBarApply.setVisibility(View.GONE);
								mProgressBarView.setVisibility(View.GONE);
								if(mSomethingFlag){
									mSomethingFlag = false;
									Toast.makeText(SearchFilter.this, R.string.no_matching_companies, Toast.LENGTH_SHORT).show();
								}
								// Employment types are filled in even on failure, so the
								// employment label still reflects the stored selection.
								fillInEmploymentTypeArrays();
								if (object instanceof String) {
									try {
										String error = (String) object;

										if (error != null) {
											if( error!=null && error.contains("Invalid refresh token:")){
												doLoginCompany();
											}else if(error!=null && error.contains("invalid_token")){
												if(mApiCalledCompany){
													errorHandlingCompany();
													mApiCalledCompany = false;
												}else{
													doLoginCompany();
												}
											}else if(error!=null && error.trim().contains("Authorization is Empty, Bad Or Invalid Token")){
												if(mApiCalledCompany){
													errorHandlingCompany();
													mApiCalledCompany = false;
												}else{
													doLoginCompany();
												}
											}else if(error!=null && (error.contains("401") || error.contains("403"))){
												if(mApiCalledCompany){
													errorHandlingCompany();
													mApiCalledCompany = false;
												}else{
													doLoginCompany();
												}
											}
										}
									}catch (Exception e) {
										Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
										Log.getStackTraceString(e);
									}
								}

							}
						});
			} else {
				mActionBarDoneView.setOnClickListener(SearchFilter.this);
				Utility.getInstance().offlineDialog(SearchFilter.this);
				mfilterProgressBarApply.setVisibility(View.GONE);
				mCompanyLinear.setClickable(false);
				mEmpTypeLinear.setClickable(false);
			}
		} catch(Exception e){
			 // An exception thrown while starting the request still fills the employment arrays,
			 // so that part of the screen works without companies.
			 fillInEmploymentTypeArrays();
			 Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
			 Log.getStackTraceString(e);		 
		}
	}

	/**
	 * Counterpart of errorHandling for the company request, with mApiCalledCompany limiting it to
	 * one refresh.
	 */
	private void errorHandlingCompany() {
		DiceAuthManager.getInstance().refreshToken(mActivity,
				new TokenResponseListener() {

					@Override
					public void onTokenResponse() {
						// A successful refresh here reloads the companies.
						// A failure logs out through doLoginCompany.
						fetchDataFromServer(null);
					}

					@Override
					public void onErrorResponse() {
						doLoginCompany();
					}
				}, true, false, true);

	}

	/**
	 * Same logout path as doLoginJobs, but under code 382, so a successful login reloads companies
	 * instead of searching.
	 */
	private void doLoginCompany() {
		if (DiceApp.getInstance().getLoginActivity() != null) {
			DiceApp.getInstance().getLoginActivity().finish();
			DiceApp.getInstance().setLoginActivity(null);
		}
		Utility.getInstance().doLogOut(mActivity);
		Intent intent = new Intent(this, LogInActivity.class);
		intent.putExtra("from cover select", true);
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivityForResult(
				intent,
				382);		
	}
	/**
	 * Initializes the employment type data in the array.
	 */
	private void fillInEmploymentTypeArrays() {
		// Resets every employment checkbox to unchecked and publishes that array to DiceApp. The
		// label is set from mStoredEmpType only when it holds at least one non-empty
		// comma-separated entry.
		mEmploymentTypeArray = getResources().getStringArray(R.array.employment_type);
		mSelectedEmploymentTypeArray = new boolean[mEmploymentTypeArray.length];
		Arrays.fill(mSelectedEmploymentTypeArray, false);
		if(mStoredEmpType!=null){
		String[] empArrSplit = mStoredEmpType.split(DiceConstants.COMMA);	
		StringBuilder empBuilder = new StringBuilder();	
		ArrayList<String> empList = new ArrayList<String>();
		for (int i=0;i<empArrSplit.length;i++) {
			
            if(!empArrSplit[i].equalsIgnoreCase(DiceConstants.EMPTY_STRING)){
            	empBuilder.append(empArrSplit[i]);
	            empBuilder.append(i == empArrSplit.length-1 ? DiceConstants.EMPTY_STRING : DiceConstants.COMMA);
	            empList.add(empArrSplit[i]);
            }
        }
		if (empList.size() > 0) {
			mEmploymentTypeText.setText(mStoredEmpType);
		}
		}
		DiceApp.getInstance().setSelectedEmploymentTypeList(mSelectedEmploymentTypeArray);
	}

	
	 /** Inflates the spinner with the companies list coming from the api
	 * Initializes the companies array and select companies array.
	 * @param mSpinnerCompanyArrayList
	 */
	private void inflateCompanySpinner(ArrayList<Company> mSpinnerCompanyArrayList) {
		// Rebuilds both company arrays from the given list, all unchecked. The label counts only
		// stored names found in the list; for example, stored "A;Z" with only A loaded shows 1
		// followed by the selected string.
		if (mSpinnerCompanyArrayList != null
				&& mSpinnerCompanyArrayList.size() > 0) {	
			mCompaniesArray = new String[mSpinnerCompanyArrayList.size()];
			mSelectedCompanyArray = new boolean[mSpinnerCompanyArrayList.size()];
			for (int i = 0; i < mSpinnerCompanyArrayList.size(); i++) {
				mCompaniesArray[i] = mSpinnerCompanyArrayList.get(i).getName();
				mSelectedCompanyArray[i] = false;
			}
		
			if (mStoredCompanies != null) {
				
				String[] companyArrSplit = mStoredCompanies
						.split(DiceConstants.SEMI_COLON);	
				StringBuilder companyBuilder = new StringBuilder();	
				ArrayList<String> companyList = new ArrayList<String>();
				for (int i=0;i<companyArrSplit.length;i++) {
 		            int indexOfCompany = Arrays.asList(mCompaniesArray).indexOf(companyArrSplit[i]);
 		            if(indexOfCompany!=-1){
 		            companyBuilder.append(companyArrSplit[i]);
 		            companyBuilder.append(i == companyArrSplit.length-1 ? DiceConstants.EMPTY_STRING : DiceConstants.SEMI_COLON);
 		            companyList.add(companyArrSplit[i]);
 		            }
 		        }
				if (companyList.size() > 0) {
					mCompanyText.setText(companyList.size() +getString(R.string.selected));
				}
				//stores it in DiceApp
				DiceApp.getInstance().setSelectedCompanyList(mSelectedCompanyArray);
			}
		}
		
	}
	
	/**
	 * Requires both lists to be non-empty but builds its arrays from mCompanyList, the first list
	 * fetched. Stored companies are pruned only after the user has pressed OK in the picker.
	 */
	private void updateCompanySpinner(ArrayList<Company> mSpinnerCompanyArrayList) {
		if ((mSpinnerCompanyArrayList != null && mSpinnerCompanyArrayList.size()>0) && (mCompanyList!=null && mCompanyList.size()>0)) {
			
			mCompaniesArray = new String[mCompanyList.size()];
			mSelectedCompanyArray = new boolean[mCompanyList.size()];
			for (int i = 0; i < mCompanyList.size(); i++) {
				mCompaniesArray[i] = mCompanyList.get(i).getName();
				mSelectedCompanyArray[i] = false;
			}
		
			if (mStoredCompanies != null) {
				if(mCompanyModified){
					String[] companyArrSplit = mStoredCompanies
							.split(DiceConstants.SEMI_COLON);	
					StringBuilder companyBuilder = new StringBuilder();	
					for (int i=0;i<companyArrSplit.length;i++) {
	 		            int indexOfCompany = Arrays.asList(mCompaniesArray).indexOf(companyArrSplit[i]);
	 		            if(indexOfCompany!=-1){
	 		            // Places separators by builder length, so dropping the first name leaves
	 		            // no leading semicolon. For example, "Z;A" with Z missing becomes "A".
	 		            companyBuilder.append(companyBuilder.length() == 0 ? DiceConstants.EMPTY_STRING : DiceConstants.SEMI_COLON);
	 		            companyBuilder.append(companyArrSplit[i]);
	 		            }
	 		        }
					mStoredCompanies = companyBuilder.toString();
					//stores it in DiceApp
					DiceApp.getInstance().setSelectedCompanyList(mSelectedCompanyArray);
					mDemPreferences.edit().putString(DiceConstants.FILTER_BY_COMPANIES, mStoredCompanies).commit();
				}
			
			}
		}
		
	}

	
	/**
	 * Rewrites the newest recent-search entry with the current filter summaries. The old "
	 * filterString " and " filtertagString " suffixes are cut off and new ones added when a
	 * summary exists. The oldest entry is dropped at exactly 10 entries, the first
	 * case-insensitive duplicate is removed, and the entry goes to the front.
	 */
	private void updateCacheDataForLocationAndSearch() {
		SharedPreferences prefs = getSharedPreferences("SearchFileMain",MODE_PRIVATE);
		String lastUsedFilterValue = prefs.getString(DiceConstants.WHOLE_FILTER_VALUE, DiceConstants.EMPTY_STRING);
		lastUsedFilterValue = lastUsedFilterValue.replaceAll(DiceConstants.SEMI_COLON, DiceConstants.COMMA);
		String lastUsedFilterValueTag = prefs.getString(DiceConstants.WHOLE_FILTER_VALUE_TAG, DiceConstants.EMPTY_STRING);
		ArrayList<String> lastsearchDataAndLocationArray = fetchJobSearchAndLocationDataFromCache();
		if (lastsearchDataAndLocationArray != null
				&& lastsearchDataAndLocationArray.size() > 0
				&& !(lastsearchDataAndLocationArray.get(0)).equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
			String temp = lastsearchDataAndLocationArray.get(0);
			int indexOfFilterString = temp.indexOf(" filterString ");
			// A marker at position 0 is not cut, because the test is greater than zero.
			if(indexOfFilterString > 0) {
				temp =  temp.split(" filterString ")[0];
			}
			int indexOfDateString = temp.indexOf(" filtertagString ");
			if(indexOfDateString > 0){
				temp =  temp.split(" filtertagString ")[0];
			}
			if(!lastUsedFilterValue.equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
				temp = temp+" filterString "+lastUsedFilterValue+" filtertagString "+lastUsedFilterValueTag;
			}
			if(lastsearchDataAndLocationArray.size() == 10) {
				lastsearchDataAndLocationArray.remove(lastsearchDataAndLocationArray.size() - 1);
			}
			
			for (String keyword : lastsearchDataAndLocationArray) {
				if(keyword.equalsIgnoreCase(temp)) {
					lastsearchDataAndLocationArray.remove(keyword);
					// Stopping right after the removal avoids continuing the for-each over a list
					// that was just changed, which would throw ConcurrentModificationException.
					break;
				}
			}
			lastsearchDataAndLocationArray.add(0,temp);
		}
		// A null or empty cache is written back as it was, since only a non-empty first entry
		// triggers the update.
		Utility.getInstance().writeDataInToCache(this, "recent_searches",
				lastsearchDataAndLocationArray);
	}

	/**
	 * Returns null when the cache read throws an IOException; the caller checks for null before
	 * using the list.
	 */
	@SuppressWarnings("unchecked")
	private ArrayList<String> fetchJobSearchAndLocationDataFromCache() {
		ArrayList<String> lastsearchDataAndLocationArray = null;
		try {
			lastsearchDataAndLocationArray = ((ArrayList<String>) Utility.getInstance().readDataFromCache(
					this, "recent_searches"));
		} catch (IOException e) {
			Utility.getInstance().runWarnLog(DiceConstants.IO_EXCEPTION, e.toString());
			Log.getStackTraceString(e);
		}
		return lastsearchDataAndLocationArray;
	}
}
