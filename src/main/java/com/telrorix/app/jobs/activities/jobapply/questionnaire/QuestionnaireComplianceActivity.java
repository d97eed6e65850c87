/*
 * Collects ethnicity, gender and, when the intent asks for them, veteran status through spinners
 * before the application is submitted. Tapping a row opens its spinner. Each selection is copied
 * into a value field and a visible label. Every change re-runs updateSubmitButton, which enables
 * submit only when all required values are non-empty. While the submit progress bar is visible,
 * row taps are ignored, so answers cannot change during submission.
 */
package com.telrorix.app.jobs.activities.jobapply.questionnaire;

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

import androidx.core.content.ContextCompat;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.custom.DefaultSpinner;
import com.telrorix.app.jobs.util.Utility;

public class QuestionnaireComplianceActivity extends BaseQuestionnaireActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private DefaultSpinner mSpinnerEthnicity, mSpinnerGender, mSpinnerVeteranStatus;
    /**
     * Each value is null until its spinner reports a selection, and a null or empty value keeps
     * submit disabled.
     */
    private String mEthnicityValue, mGenderValue, mVeteranValue;
    private TextView mEthnicityTextView, mGenderTextView, mVeteranStatusTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_four_type_screen);
        // Extras are read before setDefaultBehaviour because isVeteransQuestionsIncluded, which
        // comes from them, decides which rows are shown and wired.
        getIntentExtras();
        setToolbar();
        setDefaultBehaviour();
    }

    //set the default behaviour of view
    private void setDefaultBehaviour() {
        mSubmitApplicationButtonView = (Button) findViewById(R.id.btn_submit_application);
        mSubmitProgress = (ProgressBar) findViewById(R.id.pb_submit_application);
        View mEthinicityLayout = findViewById(R.id.rl_ethnicity);
        View mGendreLayout = findViewById(R.id.rl_gender);
        View mVeteranStatusLayout = findViewById(R.id.rl_veteran_status);
        View mVeteranStatusDivider = findViewById(R.id.veteran_status_divider);
        mEthnicityTextView = (TextView) findViewById(R.id.tv_ethnicity_value);
        mGenderTextView = (TextView) findViewById(R.id.tv_gender_value);
        mSpinnerEthnicity = (DefaultSpinner) findViewById(R.id.sp_ethnicity);
        mSpinnerGender = (DefaultSpinner) findViewById(R.id.sp_gender);
        mSpinnerVeteranStatus = (DefaultSpinner) findViewById(R.id.sp_veteran_status);

        mSubmitApplicationButtonView.setOnClickListener(this);
        mEthinicityLayout.setOnClickListener(this);
        mGendreLayout.setOnClickListener(this);
        // The progress bar is hidden and the button refreshed at start. With no values chosen yet,
        // submit begins disabled.
        showOrHideProgressDialog(View.GONE);
        updateSubmitButton();
        // Without veteran questions, the row and divider are hidden and the veteran spinner gets
        // no adapter or listener. Because of this, mVeteranStatusTextView is only looked up in the
        // branch where its spinner can report a selection.
        if (!isVeteransQuestionsIncluded) {
            mVeteranStatusLayout.setVisibility(View.GONE);
            mVeteranStatusDivider.setVisibility(View.GONE);
        } else {
            mVeteranStatusTextView = (TextView) findViewById(R.id.tv_veteran_status_value);
            mVeteranStatusLayout.setOnClickListener(this);
            // Choices come from a string array resource. spinner_item draws the closed spinner and
            // question_spinner_item draws the dropdown rows.
            ArrayAdapter<String> adapterStatus = new ArrayAdapter<>(this, R.layout.spinner_item, getResources().getStringArray(R.array.veteran_status));
            adapterStatus.setDropDownViewResource(R.layout.question_spinner_item);
            mSpinnerVeteranStatus.setAdapter(adapterStatus);
            mSpinnerVeteranStatus.setOnItemSelectedListener(this);
        }
        ArrayAdapter<String> adapterEthnicity = new ArrayAdapter<>(this, R.layout.spinner_item, getResources().getStringArray(R.array.ethnicity));
        adapterEthnicity.setDropDownViewResource(R.layout.question_spinner_item);
        mSpinnerEthnicity.setAdapter(adapterEthnicity);

        ArrayAdapter<String> adapterGender = new ArrayAdapter<>(this, R.layout.spinner_item, getResources().getStringArray(R.array.gender));
        adapterGender.setDropDownViewResource(R.layout.question_spinner_item);
        mSpinnerGender.setAdapter(adapterGender);

        mSpinnerEthnicity.setOnItemSelectedListener(this);
        mSpinnerGender.setOnItemSelectedListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each row passes its tap to its spinner through performClick, which opens the dropdown,
        // unless the submit progress bar is showing.
        if (v.getId() == R.id.rl_ethnicity) {
            if (mSubmitProgress.getVisibility() != View.VISIBLE) {
                mSpinnerEthnicity.performClick();
            }
        } else if (v.getId() == R.id.rl_gender) {
            if (mSubmitProgress.getVisibility() != View.VISIBLE) {
                mSpinnerGender.performClick();
            }
        } else if (v.getId() == R.id.rl_veteran_status) {
            if (mSubmitProgress.getVisibility() != View.VISIBLE) {
                mSpinnerVeteranStatus.performClick();
            }
        } else if (v.getId() == R.id.btn_submit_application) {
            submitData();
        }
    }

    /**
     * With veteran questions, all three values must be non-empty; without them, only ethnicity and
     * gender count. For example, ethnicity and gender chosen with veteran status unset enables
     * submit only when veteran questions are excluded.
     */
    public void updateSubmitButton() {
        if (isVeteransQuestionsIncluded) {
            if (mEthnicityValue != null && !mEthnicityValue.equalsIgnoreCase("") && mGenderValue != null && !mGenderValue.equalsIgnoreCase("") && mVeteranValue != null && !mVeteranValue.equalsIgnoreCase("")) {
                enableSubmitButton(true);
            } else
                enableSubmitButton(false);
        } else {
            if (mEthnicityValue != null && !mEthnicityValue.equalsIgnoreCase("") && mGenderValue != null && !mGenderValue.equalsIgnoreCase("")) {
                enableSubmitButton(true);
            } else
                enableSubmitButton(false);
        }
    }

    /**
     * The enabled state uses white text on the selector drawable. The disabled state uses a grey
     * background with black text, so the look tracks whether the button can be clicked.
     */
    private void enableSubmitButton(Boolean isSubmitEnalbe) {
          mSubmitApplicationButtonView.setEnabled(isSubmitEnalbe);
            if (isSubmitEnalbe) {
                mSubmitApplicationButtonView.setTextColor(Color.WHITE);

                mSubmitApplicationButtonView.setBackground(ContextCompat.getDrawable(this, R.drawable.skills_button_selector));
            } else {
                mSubmitApplicationButtonView.setBackgroundColor(ContextCompat.getColor(this, R.color.career_turbo_actionbar_grey));
                mSubmitApplicationButtonView.setTextColor(Color.BLACK);
            }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner is identified by its view id. Each branch stores the selected item's text as
        // the value, shows it in the row's label, then rechecks the submit button.
        Spinner pSpinnerView = (Spinner) parent;
        if (pSpinnerView.getId() == R.id.sp_ethnicity) {
            mEthnicityTextView.setVisibility(View.VISIBLE);
            mEthnicityTextView.setText(mSpinnerEthnicity.getSelectedItem().toString());
            mEthnicityValue = mSpinnerEthnicity.getSelectedItem().toString();
            updateSubmitButton();
            mSpinnerEthnicity.setVisibility(View.VISIBLE);
        } else if (pSpinnerView.getId() == R.id.sp_gender) {
            mGenderTextView.setVisibility(View.VISIBLE);
            mGenderTextView.setText(mSpinnerGender.getSelectedItem().toString());
            mGenderValue = mSpinnerGender.getSelectedItem().toString();
            updateSubmitButton();
            mSpinnerGender.setVisibility(View.VISIBLE);
        } else if (pSpinnerView.getId() == R.id.sp_veteran_status) {
            // This branch only runs when veteran questions are included, since only then does the
            // veteran spinner have items and this listener.
            mVeteranStatusTextView.setVisibility(View.VISIBLE);
            mVeteranStatusTextView.setText(mSpinnerVeteranStatus.getSelectedItem().toString());
            mVeteranValue = mSpinnerVeteranStatus.getSelectedItem().toString();
            updateSubmitButton();
            mSpinnerVeteranStatus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // When offlineDialog returns true, the tap is left unhandled and false is returned.
        // Otherwise only the home button is handled, which closes the screen.
        if (!Utility.getInstance().offlineDialog(QuestionnaireComplianceActivity.this)) {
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
