/*
 * Shows one question where several options may be picked, and records the picked options.
 * setDefaultBehaviour chooses the question at mPosition, decides between Next and Submit, and
 * renders the question text followed by a select-all-that-apply hint. It then binds the options to
 * a RecyclerView through QuestionTypeOneChoiceOneAdapter, whose listener adds or removes entries
 * in mAnswerResponseList and refreshes the button. The button stays disabled while that list is
 * empty. onClick hands the list to updateAnswer, then goes to the next question, or blocks touches
 * and calls submitData.
 */
package com.telrorix.app.jobs.activities.jobapply.questionnaire;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.util.Utility;

import java.util.ArrayList;

public class QuestionnaireTypeTwoChoiceOneActivity extends BaseQuestionnaireActivity implements View.OnClickListener {

    private Button mNextButtonView;
    private boolean mSubmitShow;
    /**
     * Values reported by the adapter for checked options; it is created only when the question has
     * options, so it stays null otherwise.
     */
    private ArrayList<String> mAnswerResponseList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_one_type_screen);
        getIntentExtras();
        setToolbar();
        setDefaultBehaviour();
    }

    private void setDefaultBehaviour() {
        TextView tvQuestionName = findViewById(R.id.tv_question_name);
        RecyclerView questionOptionsList = findViewById(R.id.rv_questionnaire_one);
        questionOptionsList.setLayoutManager(new LinearLayoutManager(this));
        mNextButtonView = findViewById(R.id.btn_next);
        mNextButtonLayout = findViewById(R.id.next_button_layout);
        mSubmitButtonLayout = findViewById(R.id.submit_button_layout);
        mSubmitApplicationButtonView = findViewById(R.id.btn_submit_application);
        mSubmitProgress = findViewById(R.id.pb_submit_application);
        mNextButtonView.setOnClickListener(this);
        mSubmitApplicationButtonView.setOnClickListener(this);

        if (mQuestionArrayList != null && !mQuestionArrayList.isEmpty())
            mQuestion = mQuestionArrayList.get(mPosition);

        if (mQuestion != null) {

            // Same last-question rule as the other question screens: with 3 questions and OFCCP
            // questions off, display position 3 shows Submit and hides Next.
            if (!mShowOfccpQuestions && mQuestionArrayList != null && mQuestionArrayList.size() == mQuestion.getDisplayPosition()){
                mSubmitButtonLayout.setVisibility(View.VISIBLE);
                mNextButtonLayout.setVisibility(View.GONE);
                mSubmitShow = true;
            }else{
                mSubmitButtonLayout.setVisibility(View.GONE);
                mNextButtonLayout.setVisibility(View.VISIBLE);
                mSubmitShow = false;
            }

            if (mQuestion.getText() != null && !mQuestion.getText().equalsIgnoreCase("")) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                String questionName = mQuestion.getText();
                SpannableString blackStrength = new SpannableString(questionName);
                // The question and the hint are built as separate spans so each keeps its own
                // colour: the question in black, the hint in steel_gray_location, joined by one
                // space.
                blackStrength.setSpan(new ForegroundColorSpan(Color.BLACK), 0, questionName.length(), 0);
                builder.append(blackStrength);

                String selectOption = getResources().getString(R.string.select_all_that_apply);
                SpannableString redSpannable = new SpannableString(selectOption);
                redSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.steel_gray_location)), 0, selectOption.length(), 0);
                builder.append(" ");
                builder.append(redSpannable);
                tvQuestionName.setText(builder, TextView.BufferType.SPANNABLE);
            }

            if (mQuestion.getAnswersArrayList() != null && !mQuestion.getAnswersArrayList().isEmpty()) {
                QuestionTypeOneChoiceOneAdapter adapter = new QuestionTypeOneChoiceOneAdapter(mQuestion.getAnswersArrayList(), this);
                questionOptionsList.setAdapter(adapter);
                // Starts empty so the call below renders the button disabled until an option is
                // checked.
                mAnswerResponseList = new ArrayList<>();

                updateNextButton(mSubmitShow);
                adapter.setQuestionnaireTypeOneListener((position, isChecked) -> {
                    if (isChecked) {
                        // The list holds Strings, so position is a String value here; each check
                        // event appends it, so repeated check events without an uncheck would
                        // store it more than once.
                        mAnswerResponseList.add(position);
                    } else {
                        if (mAnswerResponseList != null && !mAnswerResponseList.isEmpty())
                            mAnswerResponseList.remove(position);
                    }
                    // Refreshes after every toggle, so unchecking the last option disables the
                    // button again.
                    updateNextButton(mSubmitShow);
                });
            }
        }
    }

    // Restores touch input that is blocked while the application is submitted
    @Override
    protected void onResume() {
        super.onResume();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Enabled state depends only on the list being non-empty: one checked option enables the
     * button, and unchecking it disables the button again.
     */
    public void updateNextButton(boolean pSubmitShow){
        if (pSubmitShow){
            if (mAnswerResponseList == null || mAnswerResponseList.isEmpty()) {
                mSubmitApplicationButtonView.setEnabled(false);
                mSubmitApplicationButtonView.setBackgroundColor(ContextCompat.getColor(this, R.color.career_turbo_actionbar_grey));
                mSubmitApplicationButtonView.setTextColor(Color.BLACK);

            } else {
                mSubmitApplicationButtonView.setEnabled(true);
                mSubmitApplicationButtonView.setTextColor(Color.WHITE);
                mSubmitApplicationButtonView.setBackground(ContextCompat.getDrawable(this, R.drawable.skills_button_selector));

            }
        }else{
            if (mAnswerResponseList == null || mAnswerResponseList.isEmpty()) {
                mNextButtonView.setEnabled(false);
                mNextButtonView.setBackgroundColor(ContextCompat.getColor(this, R.color.career_turbo_actionbar_grey));
                mNextButtonView.setTextColor(Color.BLACK);

            } else {
                mNextButtonView.setEnabled(true);
                mNextButtonView.setTextColor(Color.WHITE);
                mNextButtonView.setBackground(ContextCompat.getDrawable(this, R.drawable.skills_button_selector));

            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // When Utility's offlineDialog check returns true, the item is reported unhandled and the
        // screen stays open.
        if (Utility.getInstance().offlineDialog(this)) return false;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return false;
        }
    }

    @Override
    public void onClick(View view) {
        // Stores the selection before either action, so both paths save the current choices.
        updateAnswer(mAnswerResponseList);
        if (view.getId() == R.id.btn_next) {
            Utility.getInstance().questionChoiceSelection(this, mQuestionArrayList, mDisplayPosition+1, mShowOfccpQuestions, isVeteransQuestionsIncluded);

        }else if(view.getId() == R.id.btn_submit_application){
            // Blocks touches on the whole window so nothing can be changed or tapped again while
            // submitData runs.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            submitData();

        }
    }

}
