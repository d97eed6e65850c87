/*
 * Shows one free-text question from the questionnaire and collects the typed answer. onCreate
 * inflates the layout, reads the intent extras and sets the toolbar. setDefaultBehaviour then
 * picks the current question from the inherited list, decides whether this screen ends the flow,
 * and attaches a TextWatcher that copies each edit into mAnswer and re-runs updateNextButton. On a
 * click, onClick wraps mAnswer in a one-element list for updateAnswer, then either moves on
 * through Utility or, on the last screen, locks the field and calls submitData.
 */
package com.telrorix.app.jobs.activities.jobapply.questionnaire;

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

import androidx.core.content.ContextCompat;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.util.Utility;

import java.util.ArrayList;

public class QuestionnaireTypeThreeActivity extends BaseQuestionnaireActivity implements View.OnClickListener {

    private EditText mEditTextAnswer;
    private Button mNextButtonView;
    private boolean mSubmitShow;
    /**
     * Latest text of the answer field; it stays null until the first edit, which keeps the visible
     * button disabled.
     */
    private String mAnswer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_two_type_screen);
        // Runs before setDefaultBehaviour, which reads the inherited question list, position and
        // flags.
        getIntentExtras();
        setToolbar();
        setDefaultBehaviour();
    }

    private void setDefaultBehaviour() {
        TextView questionName = findViewById(R.id.tv_question_name);
        mEditTextAnswer = findViewById(R.id.ev_questionnaire_two);
        mEditTextAnswer.setEnabled(true);
        mNextButtonView = findViewById(R.id.btn_next);
        mNextButtonLayout = findViewById(R.id.next_button_layout);
        mSubmitButtonLayout = findViewById(R.id.submit_button_layout);
        mSubmitApplicationButtonView = findViewById(R.id.btn_submit_application);
        mSubmitProgress = findViewById(R.id.pb_submit_application);
        mNextButtonView.setOnClickListener(this);
        mSubmitApplicationButtonView.setOnClickListener(this);

        // mPosition indexes mQuestionArrayList; if the list is null or empty, mQuestion keeps
        // whatever value it already had.
        if (mQuestionArrayList != null && !mQuestionArrayList.isEmpty())
            mQuestion = mQuestionArrayList.get(mPosition);

        if (mQuestion != null) {
            // Submit replaces Next only when OFCCP questions are not to follow and the list size
            // equals this question's display position; for example, with 4 questions the one at
            // display position 4 gets Submit while position 3 gets Next.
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
                questionName.setText(mQuestion.getText());
            }

            // mAnswer is still null here, so this shows the visible button disabled and grey.
            updateNextButton(mSubmitShow);

            mEditTextAnswer.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Reads the whole field rather than the changed range, so a deletion that
                    // empties the field disables the button again.
                    mAnswer = mEditTextAnswer.getText().toString();
                    updateNextButton(mSubmitShow);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

        }
    }

    /**
     * Styles only the button that pSubmitShow selects: disabled, grey and black text while mAnswer
     * is null or empty, otherwise enabled, white text and the selector drawable. The hidden button
     * is left untouched.
     */
    public void updateNextButton(boolean pSubmitShow){
        if (pSubmitShow){
            if (mAnswer == null || mAnswer.equalsIgnoreCase("")) {
                mSubmitApplicationButtonView.setEnabled(false);
                mSubmitApplicationButtonView.setBackgroundColor(ContextCompat.getColor(this, R.color.career_turbo_actionbar_grey));
                mSubmitApplicationButtonView.setTextColor(Color.BLACK);

            } else {
                mSubmitApplicationButtonView.setEnabled(true);
                mSubmitApplicationButtonView.setTextColor(Color.WHITE);
                mSubmitApplicationButtonView.setBackground(ContextCompat.getDrawable(this, R.drawable.skills_button_selector));

            }
        }else{
            if (mAnswer == null || mAnswer.equalsIgnoreCase("")) {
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
    public void onClick(View view) {
        // Both buttons store the answer before acting, so the current text is saved whether the
        // user goes on or submits.
        ArrayList<String> answerList = new ArrayList<>();
        answerList.add(mAnswer);
        updateAnswer(answerList);
        if (view.getId() == R.id.btn_next) {
            // Targets the display position plus one, e.g. question 2 leads to 3.
            Utility.getInstance().questionChoiceSelection(this, mQuestionArrayList, mDisplayPosition+1, mShowOfccpQuestions, isVeteransQuestionsIncluded);

        }else if(view.getId() == R.id.btn_submit_application){
            // Locks the field so the answer cannot change while submitData runs.
            mEditTextAnswer.setEnabled(false);
            submitData();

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
}
