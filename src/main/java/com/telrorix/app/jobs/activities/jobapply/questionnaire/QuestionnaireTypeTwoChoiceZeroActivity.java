/*
 * Shows one single-choice question as radio buttons and records the text of the chosen option.
 * setDefaultBehaviour picks the question at mPosition, decides between Next and Submit, and
 * renders the question text with a select-one hint. It then wraps each answer in a
 * QuestionTypeOneZeroChoiceEntity before addRadioButtons builds the buttons, each followed by a
 * divider, inside radioGroup. Tapping a button sets mAnswer to its label and refreshes the active
 * button, which stays disabled while mAnswer is empty. onClick saves mAnswer as a one-element list
 * through updateAnswer, then moves to the next question, or blocks touches and calls submitData.
 */
package com.telrorix.app.jobs.activities.jobapply.questionnaire;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.jobapply.models.QuestionTypeOneZeroChoiceEntity;
import com.telrorix.app.util.DiceHelperFunctionsKt;
import com.telrorix.app.jobs.util.Utility;

import java.util.ArrayList;

public class QuestionnaireTypeTwoChoiceZeroActivity extends BaseQuestionnaireActivity implements View.OnClickListener {

    private RadioGroup radioGroup;
    private RecyclerView mAnswerOptionView;
    private LinearLayoutManager mLinearLayoutManager;
    private TextView mQuestionName;
    private QuestionTypeOneZeroChoiceAdapter mQuestionTypeOneZeroChoiceAdapter;
    private TextView mNextButtonView;
    /**
     * Label of the checked radio button; it starts empty, so the active button is disabled until a
     * choice is made.
     */
    public String mAnswer = "";
    private boolean mSubmitShow = false;
    /**
     * Holds radioGroup; it is made visible only when buttons are added.
     */
    private ScrollView scrollViewRadioGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_one_type_screen);
        getIntentExtras();
        setToolbar();
        setDefaultBehaviour();
    }

    private void setDefaultBehaviour() {
        radioGroup = findViewById(R.id.radio_button_group_type_two_choice_zero);
        scrollViewRadioGroup = findViewById(R.id.sv_radio_group);
        mQuestionName = findViewById(R.id.tv_question_name);
        mAnswerOptionView = findViewById(R.id.rv_questionnaire_one);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mAnswerOptionView.setLayoutManager(mLinearLayoutManager);
        mNextButtonView = findViewById(R.id.btn_next);
        mNextButtonView.setOnClickListener(this);
        mNextButtonLayout = findViewById(R.id.next_button_layout);
        mSubmitButtonLayout = findViewById(R.id.submit_button_layout);
        mSubmitApplicationButtonView = findViewById(R.id.btn_submit_application);
        mSubmitProgress = findViewById(R.id.pb_submit_application);
        mNextButtonView.setOnClickListener(this);
        mSubmitApplicationButtonView.setOnClickListener(this);

        // If the list is null or empty, mQuestion keeps any value it already had.
        if (mQuestionArrayList != null && !mQuestionArrayList.isEmpty())
            mQuestion = mQuestionArrayList.get(mPosition);

        if (mQuestion != null) {
            // Submit replaces Next only when OFCCP questions are off and the list size equals this
            // question's display position; for example, 5 questions at display position 5 show
            // Submit, and at 4 show Next.
            if (!mShowOfccpQuestions && mQuestionArrayList.size() == mQuestion.getDisplayPosition()){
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
                blackStrength.setSpan(new ForegroundColorSpan(Color.BLACK), 0, questionName.length(), 0);
                builder.append(blackStrength);

                String selectOption = getResources().getString(R.string.select_one);
                SpannableString redSpannable = new SpannableString(selectOption);
                // The hint gets its own span in steel_gray_location after one space, so it reads
                // as a separate, differently coloured part after the question.
                redSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.steel_gray_location)), 0, selectOption.length(), 0);
                builder.append(" ");
                builder.append(redSpannable);
                mQuestionName.setText(builder, TextView.BufferType.SPANNABLE);
            }

            // Runs before the radio buttons exist; with mAnswer still empty it shows the button
            // disabled.
            updateNextButton(mSubmitShow);
            if (mQuestion.getAnswersArrayList() != null && mQuestion.getAnswersArrayList().size() > 0) {
                ArrayList<QuestionTypeOneZeroChoiceEntity> radioButtonData = new ArrayList<>();
                for (int i = 0; i < mQuestion.getAnswersArrayList().size(); i++) {
                    // Each option starts unchecked, and only its name is read later, in
                    // addRadioButtons.
                    QuestionTypeOneZeroChoiceEntity data = new QuestionTypeOneZeroChoiceEntity(mQuestion.getAnswersArrayList().get(i), false);
                    radioButtonData.add(data);
                }
                // Only reached when there is at least one option, so scrollViewRadioGroup is shown
                // only when there are options to list.
                addRadioButtons(radioButtonData);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Acts only when the tapped button ends up checked; RadioGroup unchecks the previous one, so
     * mAnswer holds the label of the latest pick.
     */
    public void onRadioButtonClicked(View view) {
        RadioButton rb = (RadioButton) view;
        if (rb.isChecked()){
            mAnswer = rb.getText().toString();
            updateNextButton(mSubmitShow);
        }
    }

    private void addRadioButtons(ArrayList<QuestionTypeOneZeroChoiceEntity> pValue) {

        RadioButton rdbtn;
        scrollViewRadioGroup.setVisibility(View.VISIBLE);

        // Adds two children per option, a button and then a divider, so three options give six
        // children in radioGroup.
        for (int id = 0; id < pValue.size(); id++) {
            rdbtn = new RadioButton(this);
            // A unique generated id lets RadioGroup track which button is checked and uncheck the
            // others.
            rdbtn.setId(View.generateViewId());
            rdbtn.setText(pValue.get(id).name);
            // setTextSize(float) is in sp, while the padding here is in plain pixels.
            rdbtn.setTextSize(20.0f);
            rdbtn.setPadding(50, 50, 50, 50);
            // The click listener is set on each button, so every tap passes through
            // onRadioButtonClicked and updates mAnswer.
            rdbtn.setOnClickListener(this::onRadioButtonClicked);
            radioGroup.addView(rdbtn);
            DiceHelperFunctionsKt.setMargins(rdbtn, 25, 0, 0, 10);

            // Divider line below each option
            View view = new View(this);
            // Full width and 1 pixel high; it is shaded with profile_completeness_divider and
            // indented by the margin call below.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            view.setLayoutParams(params);
            view.setId(View.generateViewId());
            view.setBackgroundColor(ContextCompat.getColor(this, R.color.profile_completeness_divider));
            radioGroup.addView(view);
            DiceHelperFunctionsKt.setMargins(view, 50, 0, 0, 0);
        }
    }

    /**
     * Styles only the button that pSubmitShow selects: any non-empty mAnswer enables it with white
     * text and the selector drawable, while an empty one, as at start, disables it with grey and
     * black.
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
        // The single chosen label is wrapped in a list because updateAnswer is given a list here,
        // as in the other question screens.
        ArrayList<String> answerList = new ArrayList<>();

        answerList.add(mAnswer);

        updateAnswer(answerList);

        int id = view.getId();
        if (id == R.id.btn_next) {
            // Targets the display position plus one, e.g. question 3 leads to 4.
            Utility.getInstance().questionChoiceSelection(this, mQuestionArrayList, mDisplayPosition+1, mShowOfccpQuestions, isVeteransQuestionsIncluded);
        } else if (id == R.id.btn_submit_application) {
            // Blocks touches on the window during submitData; onResume clears the flag when the
            // screen comes back.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            submitData();
        }
    }
}
