/*
 * Shows one yes/no question from an ordered question list and records the answer. Setup picks the
 * question at mPosition and decides once whether this screen ends the flow with Submit or
 * continues with Next. It also styles the prompt. Each radio change sets mAnswer and re-runs
 * updateNextButton, which enables the chosen button only while an answer exists. A click first
 * stores the answer as a one-item list through updateAnswer. It then either opens the question at
 * the next display position or calls submitData.
 */
package com.telrorix.app.jobs.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;

import java.util.ArrayList;

/**
 * This activity is for questions for following type.
 * Type 1 : This type of questions have options as choice answers.
 */
public class QuestionnaireTypeOneActivity extends BaseQuestionnaireActivity implements View.OnClickListener {
    // Data Members
    private TextView mQuestionName;
    private Button mNextButtonView;
    private RadioGroup mRadioGroup;
    /**
     * Starts as DiceConstants.EMPTY_STRING, which updateNextButton treats as no answer, so the
     * active button begins disabled.
     */
    private String mAnswer = DiceConstants.EMPTY_STRING;
    /**
     * Set once during setup; true when this screen shows Submit instead of Next, and passed to
     * every updateNextButton call.
     */
    private boolean mSubmitShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setDefaultBehaviour, whose findViewById calls search this layout.
        setContentView(R.layout.question_three_type_screen);
        // Getting values from the intent extras passed by the calling class.
        getIntentExtras();
        setToolbar();
        setDefaultBehaviour();
    }

    /**
     * Defines default initial behaviour of question activity.
     */
    private void setDefaultBehaviour() {
        mQuestionName = (TextView) findViewById(R.id.tv_question_name);
        mNextButtonView = (Button) findViewById(R.id.btn_next);
        mRadioGroup = (RadioGroup) findViewById(R.id.rg_questionnaire_three);
        mNextButtonLayout = (LinearLayout) findViewById(R.id.next_button_layout);
        mSubmitButtonLayout = (LinearLayout) findViewById(R.id.submit_button_layout);
        mSubmitApplicationButtonView = (Button) findViewById(R.id.btn_submit_application);
        mSubmitProgress = (ProgressBar) findViewById(R.id.pb_submit_application);

        mNextButtonView.setOnClickListener(this);
        mSubmitApplicationButtonView.setOnClickListener(this);

        // mQuestion is replaced only when the list has items; with a null or empty list it keeps
        // whatever value it already held.
        if (mQuestionArrayList != null && mQuestionArrayList.size() > 0) {
            mQuestion = mQuestionArrayList.get(mPosition);
        }

        if (mQuestion != null) {
            // Submit replaces Next when mShowOfccpQuestions is false and the list size equals this
            // question's display position. With five questions, the one at display position 5
            // shows Submit and positions 1 to 4 show Next. With mShowOfccpQuestions true, even the
            // last question shows Next.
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
                SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
                String text = mQuestion.getText();
                SpannableString spannableCl =  new SpannableString(text);
                // The question text is drawn in black and followed by a space and the choose_one
                // string in steel gray, each span covering its whole piece.
                spannableCl.setSpan(new ForegroundColorSpan(Color.BLACK), 0, text.length(), 0);
                spanBuilder.append(spannableCl);
                text = getResources().getString(R.string.choose_one);
                SpannableString spannableGh =  new SpannableString(text);
                spannableGh.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.steel_gray_location)), 0, text.length(), 0);
                spanBuilder.append(DiceConstants.SPACE).append(spannableGh);
                mQuestionName.setText(spanBuilder, TextView.BufferType.SPANNABLE);
            }

            // Sets the button's starting state before any radio is checked, so it shows disabled.
            updateNextButton(mSubmitShow);

            mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Only the two known radio ids change mAnswer; any other id, such as the -1
                    // sent when the group is cleared, keeps the previous answer.
                    if (checkedId == R.id.rb_yep) {
                        mAnswer = DiceConstants.YES;
                    } else if (checkedId == R.id.rb_nope) {
                        mAnswer = DiceConstants.NO;
                    }
                    updateNextButton(mSubmitShow);
                }
            });
        }
    }

    /**
     * Update Button UI along with enabling and disabling property.
     */
    public void updateNextButton(boolean isSubmit) {
        // isSubmit picks which button to style, and the other one is left untouched. The chosen
        // button is enabled with white text on skills_button_selector when mAnswer is non-null and
        // not DiceConstants.EMPTY_STRING ignoring case. Otherwise it is disabled in grey with
        // black text.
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
        // The answer is saved on every click, before the switch, so Next and Submit both act on
        // the current choice.
        ArrayList<String> answerList = new ArrayList<>();
        answerList.add(mAnswer);
        updateAnswer(answerList);
        switch (v.getId()) {
            case R.id.btn_next:
                // Asks Utility to open the screen for display position mDisplayPosition + 1,
                // passing the whole list and the OFCCP flag along.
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
        // Home finishes the activity only while offlineDialog returns false; otherwise false is
        // returned and the screen stays.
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
