/*
 * Lets the user pick employment types with checkboxes, save the choice to the profile through
 * DiceProfileManager, and return it to the caller as a comma-joined string. Ten rows hold one
 * checkbox each: full time and part time on their own, a contracts group box over four contract
 * options, and a third-party group box over two corp-to-corp options. onClick turns row taps into
 * checkbox changes, and onCheckedChanged copies each checkbox into a boolean field.
 * setEmploymentType reads those booleans to build the string when the user taps back. Auth errors
 * from the API lead to one token refresh, then the login screen; a successful login retries the
 * save with the same string.
 */
package com.telrorix.app.jobs.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.listeners.JSONObjectResponseListener;
import com.telrorix.app.jobs.listeners.ProfileSearchableListener;
import com.telrorix.app.jobs.listeners.TokenResponseListener;
import com.telrorix.app.jobs.network.DiceAuthManager;
import com.telrorix.app.jobs.network.DiceProfileManager;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

/**
 * Acts as the click listener for every row and the checked-change listener for every checkbox.
 * Rows only flip their checkbox, so all state changes go through onCheckedChanged.
 */
public class EmploymentActivity extends AppCompatActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    /**
     * Tappable rows. Tapping one flips the checkbox of the same name, so the whole row works as a
     * touch target.
     */
    private View mFullTimeView, mPartTimeView, mContractsView, mThirdPartyView, mContractIndependentView;
    private View mContractW2View, mContractHireIndependentView, mContractHireW2View, mContractCorpToCorpView;
    /**
     * The two sub views hold the option rows of the contracts group and the third-party group.
     * They are shown or hidden together with their group checkbox.
     */
    private View mContractHireCorpToCorpView,mThirdPartySubView,mContractsSubView;
    /**
     * The two group boxes, mContractsCheck and mThirdPartyCheck, have no boolean of their own.
     * Their state is derived from their options and never reaches the built string.
     */
    private CheckBox mFullTimeCheck, mPartTimeCheck, mContractsCheck, mThirdPartyCheck;
    private CheckBox mContractsIndependentCheck, mContractW2Check, mContractHireIndependentCheck;
    private CheckBox mContractHireW2Check, mContractCorpToCorpCheck, mContractHireCorpToCorpCheck;
    /**
     * These booleans are what setEmploymentType reads. onCheckedChanged keeps them equal to the
     * checkboxes, and setPreviousValues also sets them directly.
     */
    private boolean mFullTimeBool;
    private boolean mPartTimeBool;
    private boolean mContractIndependentBool;
    private boolean mContractW2Bool;
    private boolean mContractHireIndependentBool;
    private boolean mContractHireW2Bool;
    private boolean mContractCorpToCorpBool;
    private boolean mContractHireCorpToCorpBool;
    /**
     * Comma-separated selection passed in with the "employment type" extra. It is null when the
     * caller sends none.
     */
    private String mSelectedEmpType;
    private Toolbar mToolbar;
    /**
     * When true, setEmploymentTypeAPI returns at once, so the selection goes back only in the
     * result intent.
     */
    private boolean mFromFilter;
    private ProgressBar mProgressBar;
    /**
     * Allows one token refresh per run of auth errors. The error handler clears it after starting
     * a refresh, and only a successful response sets it back to true. A second auth error in a row
     * therefore leads to login.
     */
    private boolean mApiCalledEmp = true;
    /**
     * Last string built by setEmploymentType. onActivityResult reuses it for the retry after
     * login, and the searchable success path uses it for the result.
     */
    private StringBuilder employmentArray = new StringBuilder();
    /**
     * When true, pressing back leaves the screen open with a spinner. The result is returned only
     * after the API reports success.
     */
    private boolean mIsFromSearchable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emp_layout);
        setToolbar();
        setIntentData();
        // Must follow setContentView, because it looks up every view and then restores the
        // incoming selection into them.
        setDefaultBehaviour();

        // Read after the views are set up. Nothing uses it until back is pressed, so the order
        // does not matter here.
        if( getIntent() !=  null &&  getIntent().hasExtra("from searchFilter")){
            mFromFilter= getIntent().getBooleanExtra("from searchFilter", false);
        }

    }

    private void setIntentData() {
        // A missing extra leaves the flag false.
        if (getIntent() != null && getIntent().hasExtra("from searchable")) {
            mIsFromSearchable = getIntent().getBooleanExtra("from searchable", false);
        }
    }

    private void setToolbar() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_action_back);
        setSupportActionBar(mToolbar);
         // Home-as-up makes the toolbar arrow deliver android.R.id.home to onOptionsItemSelected,
         // which is where the selection is saved.
         getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setDefaultBehaviour() {
        // Null when the extra is absent. setPreviousValues then checks nothing.
        mSelectedEmpType = getIntent().getStringExtra("employment type");
        mFullTimeView = findViewById(R.id.ll_full_time);
        mPartTimeView = findViewById(R.id.ll_part_time);
        mContractsView = findViewById(R.id.ll_contracts);
        mThirdPartyView = findViewById(R.id.ll_third_party);
        mContractIndependentView = findViewById(R.id.ll_contract_independent);
        mContractW2View = findViewById(R.id.ll_contract_w2);
        mContractHireIndependentView = findViewById(R.id.ll_contract_to_hire_independent);
        mContractHireW2View = findViewById(R.id.ll_contract_to_hire_w2);
        mContractCorpToCorpView = findViewById(R.id.ll_contract_corp_to_corp);
        mContractHireCorpToCorpView = findViewById(R.id.ll_contract_to_hire_corp_to_corp);

        mFullTimeCheck = (CheckBox) findViewById(R.id.full_time_check);
        mPartTimeCheck = (CheckBox) findViewById(R.id.part_time_check);
        mContractsCheck = (CheckBox) findViewById(R.id.contracts_check);
        mThirdPartyCheck = (CheckBox) findViewById(R.id.third_party_check);
        mContractsIndependentCheck = (CheckBox) findViewById(R.id.contract_independent_check);
        mContractW2Check = (CheckBox) findViewById(R.id.contract_w2_check);
        mContractHireIndependentCheck = (CheckBox) findViewById(R.id.contract_to_hire_independent_check);
        mContractHireW2Check = (CheckBox) findViewById(R.id.contract_to_hire_w2_check);
        mContractCorpToCorpCheck = (CheckBox) findViewById(R.id.contract_corp_to_corp_check);
        mContractHireCorpToCorpCheck = (CheckBox) findViewById(R.id.contract__to_hire_corp_to_corp_check);

        mThirdPartySubView=findViewById(R.id.ll_third_sub);
        mContractsSubView=findViewById(R.id.ll_contracts_sub);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_emp_layout);


        mFullTimeView.setOnClickListener(this);
        mPartTimeView.setOnClickListener(this);
        mContractsView.setOnClickListener(this);
        mThirdPartyView.setOnClickListener(this);
        mContractIndependentView.setOnClickListener(this);
        mContractW2View.setOnClickListener(this);
        mContractHireIndependentView.setOnClickListener(this);
        mContractHireW2View.setOnClickListener(this);
        mContractCorpToCorpView.setOnClickListener(this);
        mContractHireCorpToCorpView.setOnClickListener(this);

        // These listeners are attached before setPreviousValues runs. Its setChecked(true) calls
        // therefore also pass through onCheckedChanged, which updates the booleans and checks the
        // matching group box.
        mFullTimeCheck.setOnCheckedChangeListener(this);
        mPartTimeCheck.setOnCheckedChangeListener(this);
        mContractsCheck.setOnCheckedChangeListener(this);
        mThirdPartyCheck.setOnCheckedChangeListener(this);
        mContractsIndependentCheck.setOnCheckedChangeListener(this);
        mContractW2Check.setOnCheckedChangeListener(this);
        mContractHireIndependentCheck.setOnCheckedChangeListener(this);
        mContractHireW2Check.setOnCheckedChangeListener(this);
        mContractCorpToCorpCheck.setOnCheckedChangeListener(this);
        mContractHireCorpToCorpCheck.setOnCheckedChangeListener(this);

        setPreviousValues();
    }

    /**
     * Splits the incoming string on DiceConstants.COMMA and compares each token, ignoring case,
     * with the option labels in the string resources. Tokens are not trimmed, so a token with a
     * leading space after the comma matches nothing. Unknown tokens are ignored, and because each
     * match sets separate state, the backward loop order has no effect. Example: tokens equal to
     * R.string.full_time and R.string.contracts_w2 check those two boxes and show the contracts
     * sub view. Through the listener, hideContractsData then checks the contracts group box
     * without turning on its other three options.
     */
    private void setPreviousValues() {
        if (mSelectedEmpType != null && mSelectedEmpType.trim().length() > 0) {
            String[] arrayOfEmpTypes = mSelectedEmpType.split(DiceConstants.COMMA);
            if (arrayOfEmpTypes != null && arrayOfEmpTypes.length > 0) {
                for (int i = arrayOfEmpTypes.length - 1; i >= 0; i--) {
                    if (arrayOfEmpTypes[i].equalsIgnoreCase(getString(R.string.full_time))) {
                        mFullTimeCheck.setChecked(true);
                        mFullTimeBool = true;
                    } else if (arrayOfEmpTypes[i].equalsIgnoreCase(getString(R.string.part_time))) {
                        mPartTimeCheck.setChecked(true);
                        mPartTimeBool = true;
                    } else if (arrayOfEmpTypes[i].equalsIgnoreCase(getString(R.string.contracts_independent))) {
                        mContractsIndependentCheck.setChecked(true);
                        mContractIndependentBool = true;
                        // Contract option rows sit inside this container, so it must be visible
                        // for a checked option to be seen.
                        mContractsSubView.setVisibility(View.VISIBLE);
                    } else if (arrayOfEmpTypes[i].equalsIgnoreCase(getString(R.string.contracts_w2))) {
                        mContractW2Check.setChecked(true);
                        mContractW2Bool = true;
                        mContractsSubView.setVisibility(View.VISIBLE);
                    } else if (arrayOfEmpTypes[i].equalsIgnoreCase(getString(R.string.contracts_to_hire))) {
                        mContractHireIndependentCheck.setChecked(true);
                        mContractHireIndependentBool = true;
                        mContractsSubView.setVisibility(View.VISIBLE);
                    } else if (arrayOfEmpTypes[i].equalsIgnoreCase(getString(R.string.contracts_to_hire_w2))) {
                        mContractHireW2Check.setChecked(true);
                        mContractHireW2Bool = true;
                        mContractsSubView.setVisibility(View.VISIBLE);
                    } else if (arrayOfEmpTypes[i].equalsIgnoreCase(getString(R.string.contract_corp_to_corp))) {
                        mContractCorpToCorpCheck.setChecked(true);
                        mContractCorpToCorpBool = true;
                        // Corp-to-corp options sit inside the third-party container, so it is
                        // shown here.
                        mThirdPartySubView.setVisibility(View.VISIBLE);
                    } else if (arrayOfEmpTypes[i].equalsIgnoreCase(getString(R.string.contract_to_hire_corp_to_corp))) {
                        mContractHireCorpToCorpCheck.setChecked(true);
                        mContractHireCorpToCorpBool = true;
                        mThirdPartySubView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each case only changes a checkbox. The attached listener then updates the booleans and
        // the group boxes.
        switch (v.getId()) {
            case R.id.ll_full_time:
                mFullTimeCheck.setChecked(!mFullTimeCheck.isChecked());
                break;
            case R.id.ll_part_time:
                mPartTimeCheck.setChecked(!mPartTimeCheck.isChecked());
                break;
            case R.id.ll_contracts:
                // CompoundButton.setChecked notifies the listener only when the state actually
                // changes. Unchecking the group here already runs the group branch of
                // onCheckedChanged, which clears all four options. The option calls that follow
                // then find them already unchecked.
                if (mContractsCheck.isChecked()) {
                    mContractsCheck.setChecked(false);
                    mContractsSubView.setVisibility(View.GONE);
                    mContractsIndependentCheck.setChecked(false);
                    mContractW2Check.setChecked(false);
                    mContractHireIndependentCheck.setChecked(false);
                    mContractHireW2Check.setChecked(false);
                } else {
                    mContractsSubView.setVisibility(View.VISIBLE);
                    mContractsCheck.setChecked(true);
                    mContractsIndependentCheck.setChecked(true);
                    mContractW2Check.setChecked(true);
                    mContractHireIndependentCheck.setChecked(true);
                    mContractHireW2Check.setChecked(true);
                }
                break;
            case R.id.ll_third_party:
                // Same pattern as the contracts row, applied to the third-party group and its two
                // corp-to-corp options.
                if (mThirdPartyCheck.isChecked()) {
                    mThirdPartyCheck.setChecked(false);
                    mThirdPartySubView.setVisibility(View.GONE);
                    mContractCorpToCorpCheck.setChecked(false);
                    mContractHireCorpToCorpCheck.setChecked(false);
                } else {
                    mThirdPartySubView.setVisibility(View.VISIBLE);
                    mThirdPartyCheck.setChecked(true);
                    mContractCorpToCorpCheck.setChecked(true);
                    mContractHireCorpToCorpCheck.setChecked(true);
                }
                break;
            case R.id.ll_contract_independent:
                mContractsIndependentCheck.setChecked(!mContractsIndependentCheck.isChecked());
                break;
            case R.id.ll_contract_w2:
                mContractW2Check.setChecked(!mContractW2Check.isChecked());
                break;
            case R.id.ll_contract_to_hire_independent:
                mContractHireIndependentCheck.setChecked(!mContractHireIndependentCheck.isChecked());
                break;
            case R.id.ll_contract_to_hire_w2:
                mContractHireW2Check.setChecked(!mContractHireW2Check.isChecked());
                break;
            case R.id.ll_contract_corp_to_corp:
                mContractCorpToCorpCheck.setChecked(!mContractCorpToCorpCheck.isChecked());
                break;
            case R.id.ll_contract_to_hire_corp_to_corp:
                mContractHireCorpToCorpCheck.setChecked(!mContractHireCorpToCorpCheck.isChecked());
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Keeps the booleans and group boxes consistent. Group boxes push their state down to
        // every option. Option boxes push an any-on or all-off summary up to their group.
        switch (buttonView.getId()) {
            case R.id.full_time_check:
                mFullTimeBool = isChecked;
                break;
            case R.id.part_time_check:
                mPartTimeBool = isChecked;
                break;
            case R.id.contracts_check:
                // Checking the group turns on all four contract options and shows their container.
                // Each option's own callback then runs hideContractsData, which sees a true flag
                // and keeps the group checked.
                if(isChecked){
                    mContractsSubView.setVisibility(View.VISIBLE);
                    mContractsIndependentCheck.setChecked(true);
                    mContractW2Check.setChecked(true);
                    mContractHireIndependentCheck.setChecked(true);
                    mContractHireW2Check.setChecked(true);
                } else {
                    mContractsSubView.setVisibility(View.GONE);
                    mContractsIndependentCheck.setChecked(false);
                    mContractW2Check.setChecked(false);
                    mContractHireIndependentCheck.setChecked(false);
                    mContractHireW2Check.setChecked(false);
                }
                // Set after the nested callbacks so that all four flags end up equal to the group
                // state.
                mContractIndependentBool = isChecked;
                mContractW2Bool = isChecked;
                mContractHireIndependentBool = isChecked;
                mContractHireW2Bool = isChecked;
                break;
            case R.id.third_party_check:
                // While options are being cleared one by one, hideThirdPartyViews quietly
                // re-checks the group as long as one option is still on. Clearing the last option
                // finally unchecks the group with its listener attached, which ends the cascade.
                if(!isChecked){
                    mThirdPartySubView.setVisibility(View.GONE);
                    mContractCorpToCorpCheck.setChecked(false);
                    mContractHireCorpToCorpCheck.setChecked(false);
                } else {
                    mThirdPartySubView.setVisibility(View.VISIBLE);
                    mContractCorpToCorpCheck.setChecked(true);
                    mContractHireCorpToCorpCheck.setChecked(true);
                }
                // Both third-party flags follow the group's final state, just as the contract
                // flags do above.
                mContractCorpToCorpBool = isChecked;
                mContractHireCorpToCorpBool = isChecked;
                break;
            case R.id.contract_independent_check:
                mContractIndependentBool = isChecked;
                // Each contract option updates its flag and then recomputes the contracts group
                // box from all four flags.
                hideContractsData();
                break;
            case R.id.contract_w2_check:
                mContractW2Bool = isChecked;
                hideContractsData();
                break;
            case R.id.contract_to_hire_independent_check:
                mContractHireIndependentBool = isChecked;
                hideContractsData();
                break;
            case R.id.contract_to_hire_w2_check:
                mContractHireW2Bool = isChecked;
                hideContractsData();
                break;
            case R.id.contract_corp_to_corp_check:
                mContractCorpToCorpBool = isChecked;
                // Each corp-to-corp option updates its flag and then recomputes the third-party
                // group box.
                hideThirdPartyViews();
                break;
            case R.id.contract__to_hire_corp_to_corp_check:
                mContractHireCorpToCorpBool = isChecked;
                hideThirdPartyViews();
                break;
        }
    }

    /**
     * If either corp-to-corp option is on, the group box is checked with its listener detached.
     * Otherwise the group handler would force both options on. Example: checking only contract
     * corp-to-corp checks the group while contract-to-hire corp-to-corp stays off. When both are
     * off, the group is unchecked with its listener attached, so the group handler clears the
     * remaining state, and the container is hidden.
     */
    private void hideThirdPartyViews() {
        if(mContractCorpToCorpBool || mContractHireCorpToCorpBool){
            mThirdPartyCheck.setOnCheckedChangeListener(null);
            mThirdPartyCheck.setChecked(true);
            mThirdPartyCheck.setOnCheckedChangeListener(this);
        } else {
            mThirdPartyCheck.setChecked(false);
            mThirdPartySubView.setVisibility(View.GONE);
        }
    }

    /**
     * Same any-on or all-off rule as hideThirdPartyViews, here over the four contract flags and
     * the contracts group box.
     */
    private void hideContractsData() {
        if(mContractW2Bool || mContractHireIndependentBool || mContractHireW2Bool || mContractIndependentBool){
            mContractsCheck.setOnCheckedChangeListener(null);
            mContractsCheck.setChecked(true);
            mContractsCheck.setOnCheckedChangeListener(this);
        } else {
            mContractsCheck.setChecked(false);
            mContractsSubView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar back arrow saves. Other items return false and fall through to default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            // The string must be built before the API call and the result intent, because both
            // read employmentArray.
            setEmploymentType();
            setEmploymentTypeAPI(employmentArray.toString());
            if (!mIsFromSearchable) {
                Intent goBackIntent = new Intent();
                // Uses the same key that setDefaultBehaviour reads, so the caller can pass this
                // value back the next time it opens the screen.
                goBackIntent.putExtra("employment type", employmentArray.toString());
                setResult(RESULT_OK, goBackIntent);
                setResult(RESULT_OK, goBackIntent);
                EmploymentActivity.this.finish();
                return true;
            }
            // In searchable mode the spinner stays up until the success callback finishes the
            // activity or an error path hides it.
            mProgressBar.setVisibility(View.VISIBLE);
        }
        return false;
    }

    /**
     * Sends the given string through DiceProfileManager for the logged-in user. The
     * "isProfileSearchable" preference, default false, is passed along with it. Every caller in
     * this activity passes the text of employmentArray, including the retries from the error and
     * token paths.
     */
    public void setEmploymentTypeAPI(final String pEmploymentTypeValue) {
        if(!mFromFilter) {
            SharedPreferences pref = Utility.getInstance().getSharedPreferences(this);
            boolean isSearchable = pref.getBoolean("isProfileSearchable", false);
            try {
                DiceProfileManager.getInstance().setEmploymentTypeForLoggedInUser(this, pEmploymentTypeValue, new JSONObjectResponseListener() {
                    @Override
                    public void onJobResponse(JSONObject response) {
                        // Success ends any error run, so the next auth failure may try a token
                        // refresh again.
                        mApiCalledEmp = true;
                        SharedPreferences profilePref = EmploymentActivity.this.getSharedPreferences("UserFile", Context.MODE_PRIVATE);
                        // commit writes the preference synchronously, so the stored "Profile
                        // Employment Type" is current before the activity finishes.
                        profilePref.edit().putString("Profile Employment Type", pEmploymentTypeValue).commit();

                        if (mIsFromSearchable) {
                            mProgressBar.setVisibility(View.GONE);
                            Intent goBackIntent = new Intent();
                            goBackIntent.putExtra("employment type", EmploymentActivity.this.employmentArray.toString());
                            EmploymentActivity.this.setResult(RESULT_OK, goBackIntent);
                            EmploymentActivity.this.finish();
                        }
                    }

                    @Override
                    public void onErrorResponse(Object error) {

                        try {
                            if (error instanceof String) {
                                String objectValue = (String) error;
                                if (objectValue != null && objectValue.contains(DiceConstants.ERROR_CODE)) {
                                    Utility.getInstance().showProfileSearchableAlert(EmploymentActivity.this, new ProfileSearchableListener() {
                                        @Override
                                        public void onResultReceived(boolean option) {
                                            if (option) {
                                                setEmploymentTypeAPI(pEmploymentTypeValue);
                                            } else {
                                                mProgressBar.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                } else if (objectValue != null) {
                                    if (objectValue.contains("Invalid refresh token:")) {
                                        doLoginEmp();
                                    } else if (objectValue.contains("invalid_token")) {
                                        // Example: the first save fails with "invalid_token", so a
                                        // token refresh starts and the flag clears. If the retried
                                        // save fails the same way, the flag is still false and the
                                        // user is sent to login.
                                        if (mApiCalledEmp) {
                                            errorHandlingEmp(pEmploymentTypeValue);
                                            mApiCalledEmp = false;
                                        } else {
                                            doLoginEmp();
                                        }
                                    } else if (objectValue.trim().contains("Authorization is Empty, Bad Or Invalid Token")) {
                                        if (mApiCalledEmp) {
                                            errorHandlingEmp(pEmploymentTypeValue);
                                            mApiCalledEmp = false;
                                        } else {
                                            doLoginEmp();
                                        }
                                    } else if (objectValue.contains("401") || objectValue.contains("403")) {
                                        if (mApiCalledEmp) {
                                            errorHandlingEmp(pEmploymentTypeValue);
                                            mApiCalledEmp = false;
                                        } else {
                                            doLoginEmp();
                                        }
                                    } else {
                                        // Any other error message just stops the spinner.
                                        mProgressBar.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                mProgressBar.setVisibility(View.GONE);
                            }
                        } catch (Exception pException) {
                            pException.printStackTrace();
                        }
                    }
                }, isSearchable);
            } catch (UnsupportedEncodingException e) {
                // Encoding failures from building the request are logged as a warning.
                Utility.getInstance().runWarnLog(DiceConstants.UNSUPPORTED_ENCODING_EXCEPTION, e.toString());
                Log.getStackTraceString(e);
            }
        }
    }

    /**
     * Refreshes the auth token. On success it repeats the save with the same value. On failure it
     * goes to login.
     */
    private void errorHandlingEmp(final String pEmpType) {
        DiceAuthManager.getInstance().refreshToken(this, new TokenResponseListener() {
            @Override
            public void onTokenResponse() {
                setEmploymentTypeAPI(pEmpType);
            }

            @Override
            public void onErrorResponse() {
                doLoginEmp();
            }
        }, true, false, true);
    }

    /**
     * Finishes any login activity that DiceApp still holds, and clears that reference, before
     * logging out. LogInActivity is then started for a result under EMPLOYMENT_TYPE_ERROR.
     * FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance forward instead of stacking a new
     * one.
     */
    private void doLoginEmp() {
        if (DiceApp.getInstance().getLoginActivity() != null) {
            DiceApp.getInstance().getLoginActivity().finish();
            DiceApp.getInstance().setLoginActivity(null);
        }
        Utility.getInstance().doLogOut(this);
        startActivityForResult(new Intent(this, LogInActivity.class).putExtra("from cover select", true).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT), DiceConstants.EMPLOYMENT_TYPE_ERROR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful return from the login started by doLoginEmp, with no extras, retries the
        // save with the last built string.
        if (requestCode == DiceConstants.EMPLOYMENT_TYPE_ERROR && resultCode == RESULT_OK && (data == null || data.getExtras() == null)) {
            this.setEmploymentTypeAPI(employmentArray.toString());
        }
    }

    /**
     * Builds the result in a fixed order: full time, part time, the four contract options, then
     * the two corp-to-corp options. DiceConstants.COMMA goes only between items. Example: full
     * time plus contracts W2 gives the full_time label, the comma, then the contracts_w2 label. No
     * selection gives an empty string.
     */
    private void setEmploymentType() {
        //setting Employment type
        employmentArray = new StringBuilder();

        if (mFullTimeBool) {
            employmentArray.append(getString(R.string.full_time));
        }
        // Part time counts only while its row is visible. Nothing in this activity changes that
        // visibility, so it comes from the layout.
        if (mPartTimeBool && mPartTimeView.getVisibility() == View.VISIBLE) {
            // An empty builder means this is the first item, so no separator is added before it.
            if (employmentArray.toString().length() == 0)
                employmentArray.append(getString(R.string.part_time));
            else
                employmentArray.append(DiceConstants.COMMA).append(getString(R.string.part_time));
            }
        if (mContractIndependentBool) {
            if (employmentArray.toString().length() == 0)
                employmentArray.append(getString(R.string.contracts_independent));
            else
                employmentArray.append(DiceConstants.COMMA).append(getString(R.string.contracts_independent));
        }
        if (mContractW2Bool) {
            if (employmentArray.toString().length() == 0)
                employmentArray.append(getString(R.string.contracts_w2));
            else
                employmentArray.append(DiceConstants.COMMA).append(getString(R.string.contracts_w2));
            }
        if (mContractHireIndependentBool) {
            if (employmentArray.toString().length() == 0)
                employmentArray.append(getString(R.string.contracts_to_hire));
            else
                employmentArray.append(DiceConstants.COMMA).append(getString(R.string.contracts_to_hire));
        }
        if (mContractHireW2Bool) {
            if (employmentArray.toString().length() == 0)
                employmentArray.append(getString(R.string.contracts_to_hire_w2));
            else
                employmentArray.append(DiceConstants.COMMA).append(getString(R.string.contracts_to_hire_w2));
        }
        // Only the two option flags are read here. The third-party group box adds nothing of its
        // own to the string.
        if (mContractCorpToCorpBool) {
            if (employmentArray.toString().length() == 0)
                employmentArray.append(getString(R.string.contract_corp_to_corp));
            else
                employmentArray.append(DiceConstants.COMMA).append(getString(R.string.contract_corp_to_corp));
        }
        if (mContractHireCorpToCorpBool) {
            if (employmentArray.toString().length() == 0)
                employmentArray.append(getString(R.string.contract_to_hire_corp_to_corp));
            else
                employmentArray.append(DiceConstants.COMMA).append(getString(R.string.contract_to_hire_corp_to_corp));
        }
    }
}
