/*
 * Lets the user pick one work authorization status from seven rows, each a clickable row holding a
 * checkbox, and saves the choice to the logged-in user's profile. onCreate wires the toolbar,
 * reads the launch extras and pre-selects the value passed in "Work Authorization". Row taps and
 * checkbox toggles both go through deselectOthers, which keeps at most one box checked. The
 * boolean flags that mirror the boxes are the only input when the toolbar Up action builds the
 * comma-joined value sent through DiceProfileManager. When opened with "from searchable" the
 * activity waits for the server reply before returning that value; otherwise it returns it at
 * once, and token errors get one refresh and retry before the user is logged out and sent to
 * login.
 */
package com.telrorix.app.jobs.activities;

import android.content.Context;
import android.content.Intent;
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
import com.telrorix.app.jobs.listeners.TokenResponseListener;
import com.telrorix.app.jobs.network.DiceAuthManager;
import com.telrorix.app.jobs.network.DiceProfileManager;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

public class WorkAuthorizationActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Each checkbox pairs with the row view of the same name below and with a boolean flag;
     * onClick, onCheckedChanged and deselectOthers keep the three in step.
     */
    private CheckBox mUsCitizenCheck;
    private CheckBox mCanadianCheck;
    private CheckBox mTnPermitCheck;
    private CheckBox mGreenCardCheck;
    private CheckBox mEmpAuthCheck;
    private CheckBox mH1VisaCheck;
    private CheckBox mNeedH1VisaCheck;


    /**
     * Clickable rows wrapping each checkbox; a tap toggles the matching checkbox through onClick.
     */
    private View mUsCitizenView;
    private View mCanadianView;
    private View mTnPermitView;
    private View mGreenCardView;
    private View mEmpAuthView;
    private View mH1VisaView;
    private View mNeedH1VisaView;

    private Toolbar mToolbar;

    /**
     * Value handed in by the caller; it may be null or empty, in which case nothing is
     * pre-selected.
     */
    private String mWorkAuth;

    /**
     * Mirrors of the checkbox states; setWorkAuthorization() reads only these flags, never the
     * checkboxes, so every state change must update them too.
     */
    private boolean mUsCitizenBool;
    private boolean mCanadianBool;
    private boolean mTnPermitBool;
    private boolean mGreenCardBool;
    private boolean mEmpAuthBool;
    private boolean mH1VisaBool;
    private boolean mNeedH1VisaBool;
    private ProgressBar mProgressBar;
    /**
     * Rebuilt from scratch by setWorkAuthorization() and read again by the network callback when
     * it returns the result.
     */
    private StringBuilder workAuthArray = new StringBuilder();

    /**
     * True while one token refresh is still allowed; the error handler clears it after refreshing
     * so a second token error goes to login instead of another retry, and a successful reply sets
     * it back.
     */
    private boolean mApiCalledWorkAuth = true;
    /**
     * When true, the Up action shows the progress bar and waits for the server reply before
     * returning a result.
     */
    private boolean mIsFromSearchable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.work_authorization);

        setToolbar();
        setIntentData();
        setDefaultBehaviour();
    }

    private void setIntentData() {
        // Stays false when the extra is absent, so the activity returns its result without waiting
        // for the server.
        if(getIntent()!=null && getIntent().hasExtra("from searchable")){
            mIsFromSearchable = getIntent().getBooleanExtra("from searchable",false);
        }
    }

    private void setToolbar() {

        mToolbar = (Toolbar) findViewById(R.id.toolbar_default);
        if (mToolbar != null) {
            mToolbar.setNavigationIcon(R.drawable.ic_action_back);
            setSupportActionBar(mToolbar);
            if (getSupportActionBar() != null) {
                // Shows the Up arrow; its press arrives as android.R.id.home in
                // onOptionsItemSelected, the one place that saves and returns a value.
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }

    }

    private void setDefaultBehaviour() {
        // May be null when the caller passes no extra; setPreviousValues checks for that.
        mWorkAuth = getIntent().getStringExtra("Work Authorization");

        mUsCitizenView = findViewById(R.id.ll_us_citizen);
        mCanadianView = findViewById(R.id.ll_canadian);
        mTnPermitView = findViewById(R.id.ll_tn_permit);
        mGreenCardView = findViewById(R.id.ll_green_card);
        mEmpAuthView = findViewById(R.id.ll_emp_auth);
        mH1VisaView = findViewById(R.id.ll_h1_visa);
        mNeedH1VisaView = findViewById(R.id.ll_need_h1_visa);

        mUsCitizenCheck = (CheckBox) findViewById(R.id.us_Citizen_check);
        mCanadianCheck = (CheckBox) findViewById(R.id.canadian_check);
        mTnPermitCheck = (CheckBox) findViewById(R.id.tn_permit_check);
        mGreenCardCheck = (CheckBox) findViewById(R.id.green_card_check);
        mEmpAuthCheck = (CheckBox) findViewById(R.id.emp_auth_check);
        mH1VisaCheck = (CheckBox) findViewById(R.id.h1_visa_check);
        mNeedH1VisaCheck = (CheckBox) findViewById(R.id.need_h1_visa_check);
       mProgressBar= (ProgressBar) findViewById(R.id.progress_work_auth);

        mUsCitizenView.setOnClickListener(this);
        mCanadianView.setOnClickListener(this);
        mTnPermitView.setOnClickListener(this);
        mGreenCardView.setOnClickListener(this);
        mEmpAuthView.setOnClickListener(this);
        mH1VisaView.setOnClickListener(this);
        mNeedH1VisaView.setOnClickListener(this);

        // Listeners are attached before setPreviousValues runs, so the pre-selection also fires
        // onCheckedChanged, which sets the same flags again.
        mUsCitizenCheck.setOnCheckedChangeListener(this);
        mCanadianCheck.setOnCheckedChangeListener(this);
        mTnPermitCheck.setOnCheckedChangeListener(this);
        mGreenCardCheck.setOnCheckedChangeListener(this);
        mEmpAuthCheck.setOnCheckedChangeListener(this);
        mH1VisaCheck.setOnCheckedChangeListener(this);
        mNeedH1VisaCheck.setOnCheckedChangeListener(this);

        setPreviousValues();

    }

    /**
     * Pre-selects from the comma-separated incoming value, ignoring case and skipping unknown
     * entries. The loop runs from the last entry to the first and each match clears the others, so
     * the first recognised entry wins: for "A,B" with both known, B is checked at i=1, then A at
     * i=0 clears B.
     */
    private void setPreviousValues() {

        if(mWorkAuth!=null&&mWorkAuth.trim().length()>0){
            String temp[]=mWorkAuth.split(DiceConstants.COMMA);
            if(temp!=null&&temp.length>0){
               for(int i=temp.length-1;i>=0;i--){

                   if(temp[i].equalsIgnoreCase(getString(R.string.us_citizen))){
                       deselectOthers(getString(R.string.us_citizen));
                       mUsCitizenCheck.setChecked(true);
                       mUsCitizenBool=true;
                   }
                   else if(temp[i].equalsIgnoreCase(getString(R.string.canadian_citizen))){
                       deselectOthers(getString(R.string.canadian_citizen));
                       mCanadianCheck.setChecked(true);
                       mCanadianBool=true;
                   }
                   else if(temp[i].equalsIgnoreCase(getString(R.string.tn_permit_holder))){
                       deselectOthers(getString(R.string.tn_permit_holder));
                       mTnPermitCheck.setChecked(true);
                       mTnPermitBool=true;
                   }
                   else if(temp[i].equalsIgnoreCase(getString(R.string.green_card))){
                       deselectOthers(getString(R.string.green_card));
                       mGreenCardCheck.setChecked(true);
                       mGreenCardBool=true;
                   }
                   else if(temp[i].equalsIgnoreCase(getString(R.string.emp_auth_abbr))){
                       deselectOthers(getString(R.string.emp_auth));
                       mEmpAuthCheck.setChecked(true);
                       mEmpAuthBool=true;
                   }
                   else if(temp[i].equalsIgnoreCase(getString(R.string.have_h1_visa))){
                       deselectOthers(getString(R.string.have_h1_visa));
                       mH1VisaCheck.setChecked(true);
                       mH1VisaBool=true;
                   }
                   else if(temp[i].equalsIgnoreCase(getString(R.string.need_h1_visa))){
                       deselectOthers(getString(R.string.need_h1_visa));
                       mNeedH1VisaCheck.setChecked(true);
                       mNeedH1VisaBool=true;
                   }
                }
            }
        }
    }

    /**
     * Unchecks every box and clears every flag except the one whose label equals tag, ignoring
     * case; a tag matching none clears all seven. Each box that actually changes state fires
     * onCheckedChanged, which re-enters this method for that box.
     */
    private void deselectOthers(String tag){
        if(!tag.equalsIgnoreCase(getString(R.string.us_citizen))){
            mUsCitizenCheck.setChecked(false);
            mUsCitizenBool=false;
        }
        if(!tag.equalsIgnoreCase(getString(R.string.canadian_citizen))){
            mCanadianCheck.setChecked(false);
            mCanadianBool=false;
        }
        if(!tag.equalsIgnoreCase(getString(R.string.tn_permit_holder))){
            mTnPermitCheck.setChecked(false);
            mTnPermitBool=false;
        }
        if(!tag.equalsIgnoreCase(getString(R.string.green_card))){
            mGreenCardCheck.setChecked(false);
            mGreenCardBool=false;
        }
        if(!tag.equalsIgnoreCase(getString(R.string.emp_auth))){
            mEmpAuthCheck.setChecked(false);
            mEmpAuthBool=false;

        }
        if(!tag.equalsIgnoreCase(getString(R.string.have_h1_visa))){
            mH1VisaCheck.setChecked(false);
            mH1VisaBool=false;
        }
        if(!tag.equalsIgnoreCase(getString(R.string.need_h1_visa))){
            mNeedH1VisaCheck.setChecked(false);
            mNeedH1VisaBool=false;

        }

    }

    /**
     * A row tap first clears the other boxes, then toggles its own, so tapping the already checked
     * row unchecks it and leaves nothing selected; the toggle fires onCheckedChanged, which
     * updates the flag.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_canadian:
                deselectOthers(getString(R.string.canadian_citizen));
                mCanadianCheck.setChecked(!mCanadianCheck.isChecked());
                break;

            case R.id.ll_emp_auth:
                deselectOthers(getString(R.string.emp_auth));
                mEmpAuthCheck.setChecked(!mEmpAuthCheck.isChecked());
                break;

            case R.id.ll_green_card:
                deselectOthers(getString(R.string.green_card));
                mGreenCardCheck.setChecked(!mGreenCardCheck.isChecked());
                break;

            case R.id.ll_h1_visa:
                deselectOthers(getString(R.string.have_h1_visa));
                mH1VisaCheck.setChecked(!mH1VisaCheck.isChecked());
                break;

            case R.id.ll_need_h1_visa:
                deselectOthers(getString(R.string.need_h1_visa));
                mNeedH1VisaCheck.setChecked(!mNeedH1VisaCheck.isChecked());
                break;

            case R.id.ll_tn_permit:
                deselectOthers(getString(R.string.tn_permit_holder));
                mTnPermitCheck.setChecked(!mTnPermitCheck.isChecked());
                break;

            case R.id.ll_us_citizen:
                deselectOthers(getString(R.string.us_citizen));
                mUsCitizenCheck.setChecked(!mUsCitizenCheck.isChecked());
                break;

        }
    }

    /**
     * setChecked(isChecked) after deselectOthers restores this box: unchecking another box
     * re-enters this method for that box, and its deselectOthers pass unchecks this one too.
     * Ticking Canadian while US is checked runs: US unchecked, the nested pass unchecks Canadian,
     * then the line after deselectOthers re-checks Canadian and its flag ends true.
     */
    @Override
    public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
        switch (cb.getId()) {
            case R.id.us_Citizen_check:
                deselectOthers(getString(R.string.us_citizen));
                mUsCitizenCheck .setChecked(isChecked);
                mUsCitizenBool=isChecked;
                break;

            case R.id.canadian_check:
                deselectOthers(getString(R.string.canadian_citizen));
                mCanadianCheck.setChecked(isChecked);
                mCanadianBool=isChecked;
                break;

            case R.id.tn_permit_check:
                deselectOthers(getString(R.string.tn_permit_holder));
                mTnPermitCheck.setChecked(isChecked);
                mTnPermitBool=isChecked;
                break;

            case R.id.green_card_check:
                deselectOthers(getString(R.string.green_card));
                mGreenCardCheck.setChecked(isChecked);
                mGreenCardBool=isChecked;
                break;

            case R.id.emp_auth_check:
                deselectOthers(getString(R.string.emp_auth));
                mEmpAuthCheck.setChecked(isChecked);
                mEmpAuthBool=isChecked;
                break;

            case R.id.h1_visa_check:
                deselectOthers(getString(R.string.have_h1_visa));
                mH1VisaCheck.setChecked(isChecked);
                mH1VisaBool=isChecked;
                break;

            case R.id.need_h1_visa_check:
                deselectOthers(getString(R.string.need_h1_visa));
                mNeedH1VisaCheck.setChecked(isChecked);
                mNeedH1VisaBool=isChecked;
                break;

        }
    }

    /**
     * Only the toolbar Up action saves. It rebuilds workAuthArray, sends it, and either waits for
     * the reply (searchable) or returns it at once with RESULT_OK; in that case the request is
     * still running after finish and its success reply only stores the value in preferences.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            setWorkAuthorization();
            // Must follow the no-argument overload, which refills workAuthArray from the flags; an
            // empty selection sends an empty string.
            setWorkAuthorization(workAuthArray.toString());

            if(mIsFromSearchable){
                mProgressBar.setVisibility(View.VISIBLE);
            }
            else {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("Work Authorization", workAuthArray.toString());
                setResult(RESULT_OK, returnIntent);
                finish();
            }
            return true;

        }
        // Other menu items are reported as unhandled.
        return false;
    }

    /**
     * Joins the set flags in a fixed order (US citizen, Canadian, TN permit, green card,
     * employment authorization, have H1, need H1), adding the comma only once something is already
     * appended. With only the green card flag set the result is that single label; with none set
     * it is empty. The selection rules keep at most one flag set, but several would all be joined.
     */
    private void setWorkAuthorization() {

        workAuthArray=new StringBuilder();

        if (mUsCitizenBool){
            workAuthArray.append(getString(R.string.us_citizen));
        }
        if(mCanadianBool){
            if(workAuthArray.toString().length()==0){
                workAuthArray.append(getString(R.string.canadian_citizen));
            }
            else{
                workAuthArray.append(DiceConstants.COMMA).append( getString(R.string.canadian_citizen));
            }

        }
        if(mTnPermitBool){
            if(workAuthArray.toString().length()==0){
                workAuthArray.append(getString(R.string.tn_permit_holder));
            }
            else{
                workAuthArray.append(DiceConstants.COMMA).append( getString(R.string.tn_permit_holder));
            }

        }

        if(mGreenCardBool){

            if(workAuthArray.toString().length()==0){
                workAuthArray.append(getString(R.string.green_card));
            }
            else{
                workAuthArray.append(DiceConstants.COMMA).append( getString(R.string.green_card));
            }

        }
        if(mEmpAuthBool){
            if(workAuthArray.toString().length()==0){
                workAuthArray.append(getString(R.string.emp_auth));
            }
            else{
                workAuthArray.append(DiceConstants.COMMA).append(getString(R.string.emp_auth));
            }

        }
        if(mH1VisaBool){
            if(workAuthArray.toString().length()==0){
                workAuthArray.append(getString(R.string.have_h1_visa));
            }
            else{
                workAuthArray.append(DiceConstants.COMMA).append(getString(R.string.have_h1_visa));
            }

        }
        if(mNeedH1VisaBool){
            if(workAuthArray.toString().length()==0){
                workAuthArray.append(getString(R.string.need_h1_visa));
            }
            else{
                workAuthArray.append(DiceConstants.COMMA).append(getString(R.string.need_h1_visa));
            }

        }
    }


    /**
     * Sends the value with the full employment label replaced by its abbreviation, while storing
     * and returning the unreplaced value. It is called again with the same value after a token
     * refresh.
     */
    public void setWorkAuthorization(final String pWorkAuthValue) {
        try {


            DiceProfileManager.getInstance().setWorkAuthorizationForLoggedInUser(this,
                    pWorkAuthValue.replace(getString(R.string.emp_auth),getString(R.string.emp_auth_abbr)),
                    new JSONObjectResponseListener() {
                        @Override
                        public void onJobResponse(JSONObject object) {

                            // A successful call re-enables one token refresh for any later
                            // request.
                            mApiCalledWorkAuth = true;
                            // Stored under "UserFile" and "Profile Work Auth Type" with the full
                            // label, not the abbreviated one sent to the server; commit() writes
                            // synchronously.
                            getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putString("Profile Work Auth Type", pWorkAuthValue).commit();

                            // In searchable mode the result is returned only here, after the
                            // server has accepted the value.
                            if(mIsFromSearchable){
                                mProgressBar.setVisibility(View.GONE);
                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("Work Authorization", workAuthArray.toString());
                                setResult(RESULT_OK, returnIntent);
                                finish();
                            }

                        }

                        @Override
                        public void onErrorResponse(Object object) {
                            // Only String errors are inspected. An invalid refresh token goes
                            // straight to login. Invalid-token messages and 401 or 403 codes get
                            // one refresh and retry, then login. Any other text, or an error that
                            // is not a String, ends a searchable session without a result.
                            if (object instanceof String) {
                                try {
                                    String error = (String) object;
                                    if (error != null) {
                                        if (error.contains("Invalid refresh token:")) {
                                            doLoginWorkAuth();
                                        } else {
                                            if (error.contains("invalid_token")) {
                                                // First token failure: refresh and retry, then clear
                                                // the flag so that a failure of the retry goes to
                                                // login.
                                                if (mApiCalledWorkAuth) {
                                                    errorHandlingWorkAuth(pWorkAuthValue);
                                                    mApiCalledWorkAuth = false;
                                                } else {
                                                    doLoginWorkAuth();
                                                }
                                            } else {
                                                if (error.trim().contains("Authorization is Empty, Bad Or Invalid Token")) {
                                                    if (mApiCalledWorkAuth) {
                                                        errorHandlingWorkAuth(pWorkAuthValue);
                                                        mApiCalledWorkAuth = false;
                                                    } else {
                                                        doLoginWorkAuth();
                                                    }
                                                } else {
                                                    // Matches the digits anywhere in the text, so any
                                                    // message containing 401 or 403 takes this path.
                                                    if (error.contains("401") || error.contains("403")) {
                                                        if (mApiCalledWorkAuth) {
                                                            errorHandlingWorkAuth(pWorkAuthValue);
                                                            mApiCalledWorkAuth = false;
                                                        } else {
                                                            doLoginWorkAuth();
                                                        }
                                                    } else {
                                                        finishAfterWorkAuthError();
                                                    }
                                                }
                                            }
                                        }

                                    }
                                } catch (Exception pE) {
                                    // Any exception while handling the error is logged and
                                    // swallowed; the activity stays open.
                                    Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION,pE.toString());
                                    Log.getStackTraceString(pE);
                                }
                            } else {
                                finishAfterWorkAuthError();
                            }
                        }
                    });
        } catch (UnsupportedEncodingException pE) {
            // An encoding failure is only logged; no result is set and the activity stays open.
            Utility.getInstance().runWarnLog(DiceConstants.UNSUPPORTED_ENCODING_EXCEPTION,pE.toString());
            Log.getStackTraceString(pE);
        }

    }
    /**
     * Refreshes the token and, on success, resends cityName, which carries the work authorization
     * value, through setWorkAuthorization, creating a fresh listener; a failed refresh goes to
     * login.
     */
    private void errorHandlingWorkAuth(final String cityName) {
        DiceAuthManager.getInstance().refreshToken(WorkAuthorizationActivity.this,
                new TokenResponseListener() {
                    @Override
                    public void onTokenResponse() {
                        setWorkAuthorization(cityName);
                    }

                    @Override
                    public void onErrorResponse() {
                        doLoginWorkAuth();
                    }
                }, true, false,true);
    }



    /**
     * Closes any login activity the app still holds and clears that reference before logging out.
     * It then opens LogInActivity with the "from cover select" extra and request code 350,
     * bringing an existing instance to the front instead of stacking a new one.
     */
    private void doLoginWorkAuth() {
        if(DiceApp.getInstance().getLoginActivity()!=null){
            DiceApp.getInstance().getLoginActivity().finish();
            DiceApp.getInstance().setLoginActivity(null);
        }
        Utility.getInstance().doLogOut(WorkAuthorizationActivity.this);
        startActivityForResult(new Intent(WorkAuthorizationActivity.this, LogInActivity.class)
                .putExtra("from cover select", true)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT), 350);
    }

    /**
     * Acts only in searchable mode, where the activity is still waiting; otherwise it has already
     * returned its result and finished, so nothing is done.
     */
    private void finishAfterWorkAuthError() {
        if (mIsFromSearchable) {
            mProgressBar.setVisibility(View.GONE);
            setResult(RESULT_CANCELED);
            finish();
        }
    }



}
