/*
 * Collects three compliance answers (ethnicity, gender and veteran status) through drop-down
 * spinners and submits them. Each answer sits in a tappable row that opens its spinner. When the
 * user picks an item, the text is copied into the row's text view and into a matching string
 * field, and then updateSubmitButton re-checks all three fields. The submit button stays disabled
 * until every field holds a non-null value other than DiceConstants.EMPTY_STRING. A click on the
 * button calls the inherited submitData.
 */
package com.telrorix.app.jobs.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.telrorix.app.jobs.R;
import com.telrorix.app.ui.jobs.custom.DefaultSpinner;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;

/**
 * Acts as the click listener for the submit button and the three rows, and as the item-selection
 * listener for all three spinners, so both callbacks branch on the view id.
 */
public class QuestionnaireComplianceActivity extends BaseQuestionnaireActivity implements View.OnClickListener,
        AdapterView.OnItemSelectedListener {

    private TextView mEthnicityTextView;
    private TextView mGenderTextView;
    private TextView mVeteranStatusTextView;
    private DefaultSpinner mSpinnerEthnicity;
    private DefaultSpinner mSpinnerGender;
    private DefaultSpinner mSpinnerVeteranStatus;
    private View mEthnicityView;
    private View mGenderView;
    private View mVeteranStatusView;

    /**
     * Latest selection text of each spinner; each stays null until its spinner reports a
     * selection, which keeps the submit button disabled.
     */
    private String mEthnicityValue;
    private String mGenderValue;
    private String mVeteranValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setDefaultBehaviour, because every findViewById there
        // searches this content view and would return null otherwise.
        setContentView(R.layout.question_four_type_screen);
        // Getting values from the intent extras passed by the calling class.
        getIntentExtras();
        setToolbar();
        setDefaultBehaviour();
    }

    /**
     * Defines default initial behaviour for the question activity.
     */
    private void setDefaultBehaviour() {
        mSubmitApplicationButtonView = (Button) findViewById(R.id.btn_submit_application);
        mSubmitProgress = (ProgressBar) findViewById(R.id.pb_submit_application);

        mEthnicityView = findViewById(R.id.rl_ethnicity);
        mGenderView = findViewById(R.id.rl_gender);
        mVeteranStatusView = findViewById(R.id.rl_veteran_status);

        mEthnicityTextView = (TextView) findViewById(R.id.tv_ethnicity_value);
        mGenderTextView = (TextView) findViewById(R.id.tv_gender_value);
        mVeteranStatusTextView = (TextView) findViewById(R.id.tv_veteran_status_value);

        mSpinnerEthnicity = (DefaultSpinner) findViewById(R.id.sp_ethnicity);
        mSpinnerGender = (DefaultSpinner) findViewById(R.id.sp_gender);
        mSpinnerVeteranStatus = (DefaultSpinner) findViewById(R.id.sp_veteran_status);

        // The rows, not the spinners, get these tap listeners; onClick forwards each row tap to
        // its own spinner.
        mSubmitApplicationButtonView.setOnClickListener(this);
        mEthnicityView.setOnClickListener(this);
        mGenderView.setOnClickListener(this);
        mVeteranStatusView.setOnClickListener(this);

        //Hide progress dialog
        showOrHideProgressDialog(View.GONE);

        // Initially Submit button is disabled and it will be enabled when data are entered.
        updateSubmitButton();

        // Each spinner shows its closed selection with spinner_item and its open list with
        // question_spinner_item; the choices come from one string-array resource per question.
        ArrayAdapter<String> adapterEthnicity = new ArrayAdapter<String>(this, R.layout.spinner_item,
                getResources().getStringArray(R.array.ethnicity));
        adapterEthnicity.setDropDownViewResource(R.layout.question_spinner_item);
        mSpinnerEthnicity.setAdapter(adapterEthnicity);

        ArrayAdapter<String> adapterGender = new ArrayAdapter<String>(this, R.layout.spinner_item,
                getResources().getStringArray(R.array.gender));
        adapterGender.setDropDownViewResource(R.layout.question_spinner_item);
        mSpinnerGender.setAdapter(adapterGender);

        ArrayAdapter<String> adapterVeteranStatus = new ArrayAdapter<String>(this, R.layout.spinner_item,
                getResources().getStringArray(R.array.veteran_status));
        adapterVeteranStatus.setDropDownViewResource(R.layout.question_spinner_item);
        mSpinnerVeteranStatus.setAdapter(adapterVeteranStatus);

        // Listeners are attached last, once every spinner has its adapter, since onItemSelected
        // reads the selected item back from the spinner.
        mSpinnerEthnicity.setOnItemSelectedListener(this);
        mSpinnerGender.setOnItemSelectedListener(this);
        mSpinnerVeteranStatus.setOnItemSelectedListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit_application:
                submitData();
                break;
            case R.id.rl_ethnicity:
                // performClick on a spinner opens its choice list, so a tap anywhere in the row
                // acts like a tap on the spinner itself.
                mSpinnerEthnicity.performClick();
                break;
            case R.id.rl_gender:
                mSpinnerGender.performClick();
                break;
            case R.id.rl_veteran_status:
                mSpinnerVeteranStatus.performClick();
                break;
            default:
                break;
        }
    }

    /**
     * Enables submit only when all three stored values are non-null and none equals
     * DiceConstants.EMPTY_STRING ignoring case. For example, with ethnicity and gender chosen but
     * no veteran selection yet, mVeteranValue is still null, so the else branch disables and greys
     * the button.
     */
    public void updateSubmitButton() {
        if (mEthnicityValue != null &&
                !(mEthnicityValue != null && mEthnicityValue.equalsIgnoreCase(DiceConstants.EMPTY_STRING)) &&
                mGenderValue != null &&
                !(mGenderValue != null && mGenderValue.equalsIgnoreCase(DiceConstants.EMPTY_STRING)) &&
                mVeteranValue != null &&
                !(mVeteranValue != null && mVeteranValue.equalsIgnoreCase(DiceConstants.EMPTY_STRING))) {
            mSubmitApplicationButtonView.setEnabled(true);
            mSubmitApplicationButtonView.setTextColor(Color.WHITE);
            mSubmitApplicationButtonView.setBackground(getResources().getDrawable(R.drawable.skills_button_selector));
        } else {
            // Disabled look: grey background with black text. It is applied on every call, so the
            // button switches back whenever a stored value fails the check.
            mSubmitApplicationButtonView.setEnabled(false);
            mSubmitApplicationButtonView.setBackgroundColor(getResources().getColor(R.color.career_turbo_actionbar_grey));
            mSubmitApplicationButtonView.setTextColor(Color.BLACK);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
        // The parent is cast to Spinner to tell which of the three changed; an id not listed falls
        // to default and changes nothing.
        switch (((Spinner) parent).getId()) {
            case R.id.sp_ethnicity:
                mEthnicityTextView.setVisibility(View.VISIBLE);
                mEthnicityTextView.setText(mSpinnerEthnicity.getSelectedItem().toString());
                // The value is stored before updateSubmitButton so the check sees this selection
                // rather than the previous one.
                mEthnicityValue = mSpinnerEthnicity.getSelectedItem().toString();
                updateSubmitButton();
                mSpinnerEthnicity.setVisibility(View.VISIBLE);
                break;
            case R.id.sp_gender:
                mGenderTextView.setVisibility(View.VISIBLE);
                mGenderTextView.setText(mSpinnerGender.getSelectedItem().toString());
                mGenderValue = mSpinnerGender.getSelectedItem().toString();
                updateSubmitButton();
                mSpinnerGender.setVisibility(View.VISIBLE);
                break;

            case R.id.sp_veteran_status:
                mVeteranStatusTextView.setVisibility(View.VISIBLE);
                mVeteranStatusTextView.setText(mSpinnerVeteranStatus.getSelectedItem().toString());
                mVeteranValue = mSpinnerVeteranStatus.getSelectedItem().toString();
                updateSubmitButton();
                mSpinnerVeteranStatus.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen only when offlineDialog returns false; when it returns true the
        // item is reported as unhandled and the activity stays open.
        if (!Utility.getInstance().offlineDialog(this)) {
            switch (item.getItemId()) {
                case android.R.id.home:
                    finish();
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }
}
