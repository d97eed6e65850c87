/*
 * Shows one yes/no question from the list passed in the intent and records the answer as "Yes" or
 * "No". The question is taken from mQuestionArrayList at mPosition. If it is the last one and
 * mShowOfccpQuestions is false, a submit button takes the place of the next button.
 * updateNextButton enables whichever button is shown, but only after an answer exists. A click
 * first stores the answer through updateAnswer, then either opens the following question through
 * Utility or locks the choices and submits.
 */
package com.telrorix.app.jobs.activities.jobapply.questionnaire;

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

import androidx.core.content.ContextCompat;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.util.Utility;

import java.util.ArrayList;

public class QuestionnaireTypeOneActivity extends BaseQuestionnaireActivity implements View.OnClickListener {

    private Button mNextButtonView;
    /**
     * Starts empty, so the visible button stays disabled until a radio button is checked.
     */
    private String mAnswer = "";
    private RadioGroup mRadioGroup;
    /**
     * True when this screen shows submit instead of next. It is passed to updateNextButton so the
     * right button is styled.
     */
    private boolean mSubmitShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_three_type_screen);
        getIntentExtras();
        setToolbar();
        setDefaultBehaviour();
    }

    //set the default behaviour of view
    private void setDefaultBehaviour() {
        TextView mQuestionNameView = (TextView) findViewById(R.id.tv_question_name);
        mNextButtonView = (Button) findViewById(R.id.btn_next);
        mRadioGroup = (RadioGroup) findViewById(R.id.rg_questionnaire_three);
        mNextButtonLayout = (LinearLayout) findViewById(R.id.next_button_layout);
        mSubmitButtonLayout = (LinearLayout) findViewById(R.id.submit_button_layout);
        mSubmitApplicationButtonView = (Button) findViewById(R.id.btn_submit_application);
        mSubmitProgress = (ProgressBar) findViewById(R.id.pb_submit_application);

        mNextButtonView.setOnClickListener(this);
        mSubmitApplicationButtonView.setOnClickListener(this);
        // Radio buttons are enabled here because a submit click disables them.
        for (int i = 0; i < mRadioGroup.getChildCount(); i++) {
            mRadioGroup.getChildAt(i).setEnabled(true);
        }
        // With no list, mQuestion keeps the value held by the base class; otherwise the entry at
        // mPosition is used.
        if (mQuestionArrayList != null && !mQuestionArrayList.isEmpty()) {
            mQuestion = mQuestionArrayList.get(mPosition);
        }

        if (mQuestion != null) {

            // Example: with 5 questions, this one at display position 5 and mShowOfccpQuestions
            // false, submit is shown. At display position 3, or with mShowOfccpQuestions true,
            // next is shown.
            if (!mShowOfccpQuestions && mQuestionArrayList != null && mQuestionArrayList.size() == mQuestion.getDisplayPosition()) {
                mSubmitButtonLayout.setVisibility(View.VISIBLE);
                mNextButtonLayout.setVisibility(View.GONE);
                mSubmitShow = true;
            } else {
                mSubmitButtonLayout.setVisibility(View.GONE);
                mNextButtonLayout.setVisibility(View.VISIBLE);
                mSubmitShow = false;
            }

                // The question text is drawn in black, followed by a space and the choose_one
                // string in steel grey. It is set as spannable so the colour spans are kept.
                if (mQuestion.getText() != null && !mQuestion.getText().equalsIgnoreCase("")) {
                    SpannableStringBuilder infoSpan = new SpannableStringBuilder();
                    String val = mQuestion.getText();
                    SpannableString ss = new SpannableString(val);
                    ss.setSpan(new ForegroundColorSpan(Color.BLACK), 0, val.length(), 0);
                    infoSpan.append(ss);
                    val = getResources().getString(R.string.choose_one);
                    ss = new SpannableString(val);
                    ss.setSpan(new ForegroundColorSpan((ContextCompat.getColor(QuestionnaireTypeOneActivity.this, R.color.steel_gray_location))), 0, val.length(), 0);
                    infoSpan.append(" ");
                    infoSpan.append(ss);

                    mQuestionNameView.setText(infoSpan, TextView.BufferType.SPANNABLE);
                }
            updateNextButton(mSubmitShow);
            // Any other checked id leaves mAnswer unchanged.
            mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                if (checkedId == R.id.rb_yep) {
                    mAnswer = "Yes";
                } else if (checkedId == R.id.rb_nope) {
                    mAnswer = "No";
                }
                updateNextButton(mSubmitShow);
            });
        }
    }

    /**
     * pSubmitShow chooses which of the two buttons is styled, and the other is left untouched. A
     * non-empty answer gives white text on the selector; an empty one gives a grey background with
     * black text and disables the button.
     */
    public void updateNextButton(boolean pSubmitShow) {
            if (pSubmitShow) {
                if (mAnswer != null && !mAnswer.equalsIgnoreCase("")) {
                    mSubmitApplicationButtonView.setEnabled(true);
                    mSubmitApplicationButtonView.setTextColor(Color.WHITE);
                    mSubmitApplicationButtonView.setBackground(ContextCompat.getDrawable(this, R.drawable.skills_button_selector));
                } else {
                    mSubmitApplicationButtonView.setEnabled(false);
                    mSubmitApplicationButtonView.setBackgroundColor(ContextCompat.getColor(this, R.color.career_turbo_actionbar_grey));
                    mSubmitApplicationButtonView.setTextColor(Color.BLACK);
                }
            } else {
                if (mAnswer != null && !mAnswer.equalsIgnoreCase("")) {
                    mNextButtonView.setEnabled(true);
                    mNextButtonView.setTextColor(Color.WHITE);
                    mNextButtonView.setBackground(ContextCompat.getDrawable(this, R.drawable.skills_button_selector));
                } else {
                    mNextButtonView.setEnabled(false);
                    mNextButtonView.setBackgroundColor(ContextCompat.getColor(this, R.color.career_turbo_actionbar_grey));
                    mNextButtonView.setTextColor(Color.BLACK);
                }
            }
        }

    //Stores the answer, then moves to the next question or submits the application.
    @Override
    public void onClick(View v) {
        // The answer is wrapped in a one-element list and stored before branching, so it is saved
        // for both next and submit.
        ArrayList<String> mAnswersArrayList = new ArrayList<>();
        mAnswersArrayList.add(mAnswer);
        updateAnswer(mAnswersArrayList);

        if (v.getId() == R.id.btn_next)         //Call when user click on next button
        {
            // mDisplayPosition + 1 requests the question after this one. The two flags are passed
            // along so the next screen can again choose between next and submit.
            Utility.getInstance().questionChoiceSelection(QuestionnaireTypeOneActivity.this, mQuestionArrayList, mDisplayPosition + 1, mShowOfccpQuestions, isVeteransQuestionsIncluded);
        } else if (v.getId() == R.id.btn_submit_application)    //Call when user click on submit button
        {
            // Disabling the radio buttons keeps the stored answer from changing while the
            // submission runs.
            for (int i = 0; i < mRadioGroup.getChildCount(); i++) {
                mRadioGroup.getChildAt(i).setEnabled(false);
            }
            submitData();
        }
    }

    //This method call when use press come back button and its behaviour.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // When offlineDialog returns true, the tap is left unhandled. Otherwise the home button
        // closes this question screen.
        if (!Utility.getInstance().offlineDialog(QuestionnaireTypeOneActivity.this)) {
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
