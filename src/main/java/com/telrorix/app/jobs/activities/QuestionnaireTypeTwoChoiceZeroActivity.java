/*
 * Shows one single-choice question and lets the user pick one answer, then either hands on to the
 * following question or submits the application. The answers are wrapped in
 * QuestionTypeOneZeroChoiceEntity rows that all start unselected. The adapter reports the picked
 * row index through a listener, which turns it into the answer text in mAnswer and re-runs
 * updateNextButton. That method enables the active button only once an answer is held. On click
 * the single answer is wrapped in a one-element list for updateAnswer before navigating or
 * submitting.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.jobapply.questionnaire.QuestionTypeOneZeroChoiceAdapter;
import com.telrorix.app.jobs.activities.jobapply.models.QuestionTypeOneZeroChoiceEntity;
import com.telrorix.app.jobs.listeners.QuestionnaireTypeTwoChoiceZeroListener;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;

import java.util.ArrayList;

/**
 * This class is to display the question type Two zero choice.
 */
public class QuestionnaireTypeTwoChoiceZeroActivity extends BaseQuestionnaireActivity implements View.OnClickListener {

    private RecyclerView mAnswerOptionView;
    private TextView mNextButtonView;
    private LinearLayoutManager mLinearLayoutManager;
    private TextView mQuestionName;
    private boolean mSubmitShow = false;
    /**
     * Text of the picked answer. It starts as the empty-string constant, which updateNextButton
     * treats as no answer.
     */
    public String mAnswer =DiceConstants.EMPTY_STRING;
    private QuestionTypeOneZeroChoiceAdapter mQuestionTypeOneZeroChoiceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_one_type_screen);
        getIntentExtras();
        setToolbar();
        setDefaultBehaviour();

    }

    /***
     * This method is the default behaviour of the activity
     ***/
    private void setDefaultBehaviour() {
        mQuestionName = findViewById(R.id.tv_question_name);
        mAnswerOptionView = (RecyclerView) findViewById(R.id.rv_questionnaire_one);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mAnswerOptionView.setLayoutManager(mLinearLayoutManager);
        mNextButtonView = findViewById(R.id.btn_next);
        mNextButtonView.setOnClickListener(this);
        mNextButtonLayout = (LinearLayout) findViewById(R.id.next_button_layout);
        mSubmitButtonLayout = (LinearLayout) findViewById(R.id.submit_button_layout);
        mSubmitApplicationButtonView = (Button)  findViewById(R.id.btn_submit_application);
        mSubmitProgress =  findViewById(R.id.pb_submit_application);
        mNextButtonView.setOnClickListener(this);
        mSubmitApplicationButtonView.setOnClickListener(this);
        if (mQuestionArrayList!=null && mQuestionArrayList.size()>0){
            // mPosition selects the question. With a null or empty list, mQuestion keeps its
            // earlier value, and if that is null the body below is skipped.
            mQuestion = mQuestionArrayList.get(mPosition);

        }
        if(mQuestion!=null) {
            // Submit is shown instead of Next only when mShowOfccpQuestions is false and this is
            // the last question by display position. For example, 5 questions with display
            // position 5 shows Submit.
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
            // The question text is drawn in black, then a space and the grey select-one hint. Null
            // or empty text leaves the title unchanged.
            if (mQuestion.getText() != null && !mQuestion.getText().equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                String stringText = mQuestion.getText();
                SpannableString coloredString = new SpannableString(stringText);
                coloredString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, stringText.length(), 0);
                stringBuilder.append(coloredString);
                String optionalText = getResources().getString(R.string.select_one);
                SpannableString coloredText = new SpannableString(optionalText);
                coloredText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.steel_gray_location)), 0, optionalText.length(), 0);
                stringBuilder.append(DiceConstants.SPACE);
                stringBuilder.append(coloredText);
                mQuestionName.setText(stringBuilder, TextView.BufferType.SPANNABLE);
            }
            // Called before any pick, so the visible button starts disabled. Unlike the
            // multi-choice screen, this runs even when the question has no answers.
            updateNextButton(mSubmitShow);
            if (mQuestion.getAnswersArrayList()!=null && mQuestion.getAnswersArrayList().size()>0){
                ArrayList<QuestionTypeOneZeroChoiceEntity> questionTypeOneZeroChoiceEntityArrayList = new ArrayList<QuestionTypeOneZeroChoiceEntity>();
                // Every answer gets its own unselected row entity in the same order as the answers
                // list, so a row index maps straight back to the answer text.
                for (int i = 0; i < mQuestion.getAnswersArrayList().size(); i++) {
                    QuestionTypeOneZeroChoiceEntity questionTypeOneZeroChoiceEntity = new QuestionTypeOneZeroChoiceEntity(mQuestion.getAnswersArrayList().get(i), false);
                    questionTypeOneZeroChoiceEntityArrayList.add(questionTypeOneZeroChoiceEntity);

                }
                mQuestionTypeOneZeroChoiceAdapter=new QuestionTypeOneZeroChoiceAdapter(questionTypeOneZeroChoiceEntityArrayList,this);
                mAnswerOptionView.setAdapter(mQuestionTypeOneZeroChoiceAdapter);
                mQuestionTypeOneZeroChoiceAdapter.setQuestionnaireTypeTwoChoiceZeroListener(new QuestionnaireTypeTwoChoiceZeroListener() {
                    @Override
                    public void answerUpdate(int position) {
                        // A negative index means the pick was cleared, and the empty constant is
                        // restored. Otherwise the index reads the answer text; for example, index
                        // 2 of [Yes, No, Maybe] gives Maybe.
                        if (position > -1) {
                            mAnswer =mQuestion.getAnswersArrayList().get(position);
                        } else {
                            mAnswer =DiceConstants.EMPTY_STRING;
                        }
                        updateNextButton(mSubmitShow);
                    }
                });

            }
        }
    }

    /**********
     * This method is to update  the next button status based on the  user selection
     * @param showSubmit
     ***/
    public void updateNextButton(boolean showSubmit) {
        // On the last question only the Submit button is toggled. It is disabled and grey while
        // mAnswer is null or empty (ignoring case), and enabled with white text on the selector
        // background otherwise.
        if (showSubmit) {
            if (mAnswer == null || mAnswer != null &&mAnswer.equalsIgnoreCase(DiceConstants.EMPTY_STRING)  ) {

                mSubmitApplicationButtonView.setEnabled(false);
                mSubmitApplicationButtonView.setBackgroundColor(getResources().getColor(R.color.career_turbo_actionbar_grey));
                mSubmitApplicationButtonView.setTextColor(Color.BLACK);

            } else {
                mSubmitApplicationButtonView.setEnabled(true);
                mSubmitApplicationButtonView.setTextColor(Color.WHITE);
                mSubmitApplicationButtonView.setBackground(getResources().getDrawable(R.drawable.skills_button_selector));

            }
        } else {
            // Next is greyed and disabled while mAnswer holds the empty-string constant, which is
            // set at start or when a pick is cleared. A picked answer enables it with white text.
            if (mAnswer == DiceConstants.EMPTY_STRING) {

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
        // The Up arrow closes the screen only when Utility's offlineDialog returns false.
        // Otherwise the event is left unhandled.
        if (!Utility.getInstance().offlineDialog(this)) {
            switch (item.getItemId()) {
                case android.R.id.home:
                    finish();
                    return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // updateAnswer takes a list, so the single answer is wrapped in a new one on every click,
        // even when nothing is picked, before either navigation or submit.
        ArrayList<String> answerArrayList = new ArrayList<>();
        answerArrayList.add(mAnswer);
        updateAnswer(answerArrayList);
        switch (view.getId()) {
            case R.id.btn_next:
                // Next passes the following display position along with the same question list and
                // flag.
                Utility.getInstance().questionChoiceSelection(this, mQuestionArrayList, mDisplayPosition + 1, mShowOfccpQuestions);
                break;
            case R.id.btn_submit_application:
                submitData();
                break;

        }

    }
}
