/*
 * Shows one multiple-choice question from the list held by BaseQuestionnaireActivity and lets the
 * user tick any number of answers. It then either hands on to the following question or submits
 * the application. onCreate loads the intent extras and the toolbar before building the screen,
 * because setDefaultBehaviour reads the base-class question fields. The adapter reports each tick
 * through a listener that edits mAnswerResponseList. Every change re-runs updateNextButton, so the
 * active button is enabled only while at least one answer is chosen. A click stores the chosen
 * answers through updateAnswer before it navigates or submits.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.jobapply.questionnaire.QuestionTypeOneChoiceOneAdapter;
import com.telrorix.app.jobs.listeners.QuestionnaireTypeTwoChoiceOneListener;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;

import java.util.ArrayList;

/**
 * This class is to display the questions type two choice one.
 */
public class QuestionnaireTypeTwoChoiceOneActivity extends BaseQuestionnaireActivity implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    private Button mNextButtonView;
    private TextView mQuestionName;
    private LinearLayoutManager mLinearLayoutManager;
    private QuestionTypeOneChoiceOneAdapter mQuestionTypeOneAdapter;
    /**
     * True when this question is the last one before submission. It is chosen in
     * setDefaultBehaviour and passed to every updateNextButton call to pick which button is
     * toggled.
     */
    private boolean mSubmitShow = false;
    /**
     * Answers the user has ticked, in tick order. It stays null when the question has no answers,
     * and then updateNextButton is never called for this screen.
     */
    private ArrayList<String> mAnswerResponseList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_one_type_screen);
        getIntentExtras();
        setToolbar();
        // Runs last because it reads mQuestionArrayList, mPosition and mShowOfccpQuestions from
        // the base class.
        setDefaultBehaviour();

    }

    /*******
     * This method is to set the default values.
     ******/
    private void setDefaultBehaviour() {
        mQuestionName = findViewById(R.id.tv_question_name);
        mRecyclerView =  findViewById(R.id.rv_questionnaire_one);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mNextButtonView = findViewById(R.id.btn_next);
        mNextButtonLayout = findViewById(R.id.next_button_layout);
        mSubmitButtonLayout = findViewById(R.id.submit_button_layout);
        mSubmitApplicationButtonView = findViewById(R.id.btn_submit_application);
        mSubmitProgress = findViewById(R.id.pb_submit_application);
        mNextButtonView.setOnClickListener(this);
        mSubmitApplicationButtonView.setOnClickListener(this);


        // mPosition picks the question from the list. With a null or empty list, mQuestion keeps
        // its earlier value, and if that is null the whole body below is skipped.
        if (mQuestionArrayList!=null && mQuestionArrayList.size()>0){
            mQuestion = mQuestionArrayList.get(mPosition);

        }
        if(mQuestion!=null) {

            // Submit replaces Next only when mShowOfccpQuestions is false and this question's
            // display position equals the list size. With 4 questions, display position 4 shows
            // Submit while 3 shows Next.
            if (!mShowOfccpQuestions && mQuestionArrayList.size() == mQuestion.getDisplayPosition()) {
                //Need to show submit button
                mSubmitButtonLayout.setVisibility(View.VISIBLE);
                mNextButtonLayout.setVisibility(View.GONE);
                //to check whether it is ofccp question or last normal question
                    mSubmitShow = true;
            } else {
                //Should show next button
                mSubmitButtonLayout.setVisibility(View.GONE);
                mNextButtonLayout.setVisibility(View.VISIBLE);
                    mSubmitShow = false;
            }

            // The question text is drawn in black, followed by a space and the grey
            // select-all-that-apply hint. Null or empty text leaves the title view unchanged.
            if (mQuestion.getText() != null && !mQuestion.getText().equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                String stringText = mQuestion.getText();
                SpannableString coloredString = new SpannableString(stringText);
                coloredString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, stringText.length(), 0);

                stringBuilder.append(coloredString);
                String optionalText = getResources().getString(R.string.select_all_that_apply);
                SpannableString coloredText = new SpannableString(optionalText);
                coloredText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.steel_gray_location)), 0, optionalText.length(), 0);
                stringBuilder.append(DiceConstants.SPACE);
                stringBuilder.append(coloredText);
                mQuestionName.setText(stringBuilder, TextView.BufferType.SPANNABLE);
            }
            if (mQuestion.getAnswersArrayList()!=null && mQuestion.getAnswersArrayList().size()>0){
                mQuestionTypeOneAdapter  = new QuestionTypeOneChoiceOneAdapter(mQuestion.getAnswersArrayList(),this);
                mRecyclerView.setAdapter(mQuestionTypeOneAdapter);
                // A fresh, empty list, so the updateNextButton call below starts the visible
                // button disabled until the first tick.
                mAnswerResponseList = new ArrayList<>();
                updateNextButton(mSubmitShow);

                mQuestionTypeOneAdapter.setQuestionnaireTypeOneListener(new QuestionnaireTypeTwoChoiceOneListener() {
                    @Override
                    public void answerUpdate(String answer,boolean isSelected) {
                        // A tick appends the answer; an untick removes the first equal entry, and
                        // only if the list is non-empty. For example, tick A, tick B, untick A
                        // leaves [B], which keeps the button enabled.
                        if (isSelected) {
                            mAnswerResponseList.add(answer);
                        } else if (mAnswerResponseList != null && mAnswerResponseList.size() > 0) {
                            mAnswerResponseList.remove(answer);
                        }
                        updateNextButton(mSubmitShow);

                    }
                });
            }
        }

    }

    /****** This method is to update the next button based on the user answer selection**/

    public void updateNextButton(boolean showSubmit) {
        // showSubmit chooses which of the two buttons gets the new state, and the other keeps
        // whatever it had. The chosen button is disabled and grey with black text while no answer
        // is held, and enabled with white text on the selector background otherwise.
        if (showSubmit) {
            if (mAnswerResponseList == null || mAnswerResponseList != null && mAnswerResponseList.size() == 0) {
                mSubmitApplicationButtonView.setEnabled(false);
                mSubmitApplicationButtonView.setBackgroundColor(getResources().getColor(R.color.career_turbo_actionbar_grey));
                mSubmitApplicationButtonView.setTextColor(Color.BLACK);

            } else {
                mSubmitApplicationButtonView.setEnabled(true);
                mSubmitApplicationButtonView.setTextColor(Color.WHITE);
                mSubmitApplicationButtonView.setBackground(getResources().getDrawable(R.drawable.skills_button_selector));

            }
        } else {
            if (mAnswerResponseList == null || mAnswerResponseList != null && mAnswerResponseList.size() == 0) {

                mNextButtonView.setEnabled(false);
                mNextButtonView.setBackgroundColor(getResources().getColor(R.color.career_turbo_actionbar_grey));
                mNextButtonView.setTextColor(Color.BLACK);

            } else {

                mNextButtonView.setEnabled(true);
                mNextButtonView.setTextColor(Color.WHITE);
                mNextButtonView.setBackground(getResources().getDrawable(R.drawable.skills_button_selector));

            }

        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the screen only when Utility's offlineDialog returns false. In every
        // other case false is returned, so the event is not consumed here.
        if (!Utility.getInstance().offlineDialog(this)) {
            switch (item.getItemId()) {
                case android.R.id.home:
                    finish();
                    return true;
            }
        }
        return false;
    }

    /***
     * This method is to control the button clicks.
     * @param view
     ***/
    @Override
    public void onClick(View view) {
        // Answers are stored first for either button, so the following question or the submission
        // sees the current selection.
        updateAnswer(mAnswerResponseList);

        switch (view.getId()) {
            case R.id.btn_next:
                // Next passes the following display position along with the same question list and
                // flag.
                Utility.getInstance().questionChoiceSelection(this, mQuestionArrayList, mDisplayPosition + 1,mShowOfccpQuestions);
                break;
            case R.id.btn_submit_application:
                submitData();
                break;

        }

    }


}
