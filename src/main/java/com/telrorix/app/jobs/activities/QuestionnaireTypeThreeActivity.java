/*
 * Shows one free-text question from the question list and records the typed answer. Setup takes
 * the question at mPosition and sets the question text. It shows Submit instead of Next only on
 * the final display position when mShowOfccpQuestions is false. A TextWatcher copies the field
 * into mAnswer on every change and re-runs updateNextButton. The active button is therefore
 * enabled only while the text is non-null and not DiceConstants.EMPTY_STRING. A click saves the
 * answer through updateAnswer, then moves to the next display position or submits.
 */
package com.telrorix.app.jobs.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;

import java.util.ArrayList;

/**
 * This activity is for questions for following type.
 * Type 3: Single line question are categorized in this type.
 */
public class QuestionnaireTypeThreeActivity extends BaseQuestionnaireActivity implements View.OnClickListener {
    // Data Members
    private TextView mQuestionName;
    private Button mNextButtonView;
    private EditText mEditTextAnswer;
    /**
     * Null until the first text change, so the button set up in setDefaultBehaviour starts
     * disabled.
     */
    private String mAnswer;
    private boolean mSubmitShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_two_type_screen);
        // Getting values from the intent extras passed by the calling class.
        getIntentExtras();
        setToolbar();
        setDefaultBehaviour();
    }

    /**
     * Defines default initial behaviour for the question activity.
     */
    private void setDefaultBehaviour() {
        mQuestionName = (TextView) findViewById(R.id.tv_question_name);
        mEditTextAnswer = (EditText) findViewById(R.id.ev_questionnaire_two);
        mNextButtonView = (Button) findViewById(R.id.btn_next);
        mNextButtonLayout = (LinearLayout) findViewById(R.id.next_button_layout);
        mSubmitButtonLayout = (LinearLayout) findViewById(R.id.submit_button_layout);
        mSubmitApplicationButtonView = (Button) findViewById(R.id.btn_submit_application);
        mSubmitProgress = (ProgressBar) findViewById(R.id.pb_submit_application);

        mNextButtonView.setOnClickListener(this);
        mSubmitApplicationButtonView.setOnClickListener(this);

        // With a null or empty list, mQuestion is not reassigned, and the null check below then
        // decides whether any further setup runs.
        if (mQuestionArrayList != null && mQuestionArrayList.size() > 0) {
            mQuestion = mQuestionArrayList.get(mPosition);
        }

        if (mQuestion != null) {
            // For example, with four questions, the one whose display position is 4 shows Submit
            // unless mShowOfccpQuestions is true; every other position shows Next.
            if (!mShowOfccpQuestions && mQuestionArrayList.size() == mQuestion.getDisplayPosition()) {
                mSubmitButtonLayout.setVisibility(View.VISIBLE);
                mNextButtonLayout.setVisibility(View.GONE);
                mSubmitShow = true;
            } else {
                mSubmitButtonLayout.setVisibility(View.GONE);
                mNextButtonLayout.setVisibility(View.VISIBLE);
                mSubmitShow = false;
            }

            if (mQuestion.getText() != null && !mQuestion.getText().equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
                // A null or EMPTY_STRING question text leaves the label as the layout defines it.
                mQuestionName.setText(mQuestion.getText());
            }

            updateNextButton(mSubmitShow);
            mEditTextAnswer.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Reads the whole field rather than the changed slice, so mAnswer matches the
                    // full current text, including after deletions.
                    mAnswer = mEditTextAnswer.getText().toString();
                    updateNextButton(mSubmitShow);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    /**
     * Update Button UI along with enabling and disabling property.
     */
    public void updateNextButton(boolean isSubmit) {
        // Only the button chosen by isSubmit is restyled. Enabled means white text on
        // skills_button_selector; disabled means a grey background with black text.
        if (isSubmit) {
            if (mAnswer != null && !(mAnswer != null && mAnswer.equalsIgnoreCase(DiceConstants.EMPTY_STRING))) {
                mSubmitApplicationButtonView.setEnabled(true);
                mSubmitApplicationButtonView.setTextColor(Color.WHITE);
                mSubmitApplicationButtonView.setBackground(getResources().getDrawable(R.drawable.skills_button_selector));
            } else {
                mSubmitApplicationButtonView.setEnabled(false);
                mSubmitApplicationButtonView.setBackgroundColor(getResources().getColor(R.color.career_turbo_actionbar_grey));
                mSubmitApplicationButtonView.setTextColor(Color.BLACK);
            }
        } else {
            if (mAnswer != null && !(mAnswer != null && mAnswer.equalsIgnoreCase(DiceConstants.EMPTY_STRING))) {
                mNextButtonView.setEnabled(true);
                mNextButtonView.setTextColor(Color.WHITE);
                mNextButtonView.setBackground(getResources().getDrawable(R.drawable.skills_button_selector));
            } else {
                mNextButtonView.setEnabled(false);
                mNextButtonView.setBackgroundColor(getResources().getColor(R.color.career_turbo_actionbar_grey));
                mNextButtonView.setTextColor(Color.BLACK);
            }
        }
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> answerList = new ArrayList<>();
        // The text is stored before the switch so both Next and Submit see the last typed answer;
        // it is passed as a one-element list.
        answerList.add(mAnswer);
        updateAnswer(answerList);
        switch (v.getId()) {
            case R.id.btn_next:
                // Moves on by display position, mDisplayPosition + 1, rather than by list index.
                Utility.getInstance().questionChoiceSelection(this, mQuestionArrayList, mDisplayPosition + 1, mShowOfccpQuestions);
                break;
            case R.id.btn_submit_application:
                submitData();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // When offlineDialog returns true, even Home is reported as unhandled and the activity
        // stays open.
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
