/*
 * Shows one multi-select questionnaire question: the question text with a select-all-that-apply
 * hint, its answers in a RecyclerView through OptionsAdapter, and either a next or a submit
 * button. onCreate picks the current question from the inherited questions list, decides whether
 * it is the last one, and sets up the views. updateButtonState then enables the visible button
 * only while selectedAnswers is non-empty. onClick saves selectedAnswers and then either opens the
 * question at displayPosition + 1, or blocks touches and calls fetchQuestionnaire; onResume lifts
 * that block.
 */
package com.telrorix.app.jobApply.ui.questionnaire;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;


import com.telrorix.app.jobApply.data.models.Question;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.databinding.QuestionOneTypeScreenBinding;
import com.telrorix.app.jobs.databinding.QuestionnaireNextSubmitBtnScreenBinding;
import com.telrorix.app.jobs.databinding.ToolbarQuestionnaireBinding;
import com.telrorix.app.jobs.util.Utility;

import androidx.core.content.ContextCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.ContextCompat;


import java.util.ArrayList;


import app.loader.OptionsAdapter;
import app.loader.QuestionnaireActivity;

import kotlin.text.StringsKt;

import com.telrorix.app.extensions.ViewExtensionsKt;

public final class QuestionnaireTypeTwoChoiceOneActivity extends QuestionnaireActivity
                                                         implements View.OnClickListener {

    /**
     * Set in onCreate by the last-question check and passed to updateButtonState; true means the
     * submit button is the one shown.
     */
    public boolean isLastQuestion;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Raw list handed to saveAnswers on every click; onCreate creates it empty only when the
     * question has answers, and otherwise it stays null.
     */
    public ArrayList selectedAnswers;
    public QuestionOneTypeScreenBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate, set used view and toolbar
        binding = QuestionOneTypeScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs before questions, questionPosition and showOfccpQuestions are read below; this
        // class never assigns any of them itself.
        readIntentExtras();
        ToolbarQuestionnaireBinding toolbar = binding.toolbarQuestionnaire;
        setupToolbar(toolbar);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvQuestionnaireOne.setLayoutManager(layoutManager);
        QuestionnaireNextSubmitBtnScreenBinding buttons = binding.nextSubmitBtnScreenLayout;
        Object submitLayout = buttons.submitButtonLayout;
        submitButton = buttons.btnSubmitApplication;
        progressBar = (ProgressBar) findViewById(R.id.pb_submit_application);
        // Both buttons share this activity as listener, and onClick tells them apart by view id.
        binding.nextSubmitBtnScreenLayout.btnNext.setOnClickListener(this);
        binding.nextSubmitBtnScreenLayout.btnSubmitApplication.setOnClickListener(this);
        // With a null or empty list, currentQuestion is not assigned here and keeps its inherited
        // value.
        if (questions != null && !questions.isEmpty()) {
            currentQuestion = (Question) questions.get(questionPosition);
        }
        // When currentQuestion is null nothing below runs. Example: with five questions and
        // showOfccpQuestions false, only the question whose display position is 5 gets the submit
        // button; with showOfccpQuestions true every question shows next.
        if (currentQuestion != null) {
            // The last question shows the submit button instead of the next button
            if (!showOfccpQuestions && questions != null
                    && questions.size() == currentQuestion.getDisplayPosition()) {
                LinearLayout submitButtonLayout = binding.nextSubmitBtnScreenLayout.submitButtonLayout;
                ViewExtensionsKt.show(submitButtonLayout);
                LinearLayout nextButtonLayout = binding.nextSubmitBtnScreenLayout.nextButtonLayout;
                ViewExtensionsKt.remove(nextButtonLayout);
                isLastQuestion = true;
            } else {
                LinearLayout submitButtonLayout = binding.nextSubmitBtnScreenLayout.submitButtonLayout;
                ViewExtensionsKt.remove(submitButtonLayout);
                LinearLayout nextButtonLayout = binding.nextSubmitBtnScreenLayout.nextButtonLayout;
                ViewExtensionsKt.show(nextButtonLayout);
                isLastQuestion = false;
            }
            if (currentQuestion.getText() != null) {
                // The case-insensitive compare against the empty string only skips blank text, and
                // tvQuestionName then keeps its layout text.
                if (!StringsKt.equals(currentQuestion.getText(), "", true)) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    String questionText = currentQuestion.getText();
                    SpannableString questionSpannableString = new SpannableString(questionText);
                    // The question is coloured black and the hint appended after a space is
                    // coloured steel gray, so both share one TextView with different colours.
                    questionSpannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, questionText.length(), 0);
                    builder.append(questionSpannableString);
                    String hintString = getResources().getString(R.string.select_all_that_apply);
                    SpannableString hintSpannableString = new SpannableString(hintString);
                    int hintColor = ContextCompat.getColor(this, R.color.steel_gray_location);
                    hintSpannableString.setSpan(new ForegroundColorSpan(hintColor), 0, hintString.length(), 0);
                    builder.append(" ").append(hintSpannableString);
                    binding.tvQuestionName.setText(builder, TextView.BufferType.SPANNABLE);
                }
            }
            // With no answers there is no adapter, no selectedAnswers list and no
            // updateButtonState call, so the buttons keep their layout state.
            if (currentQuestion.getAnswersArrayList() != null) {
                if (!currentQuestion.getAnswersArrayList().isEmpty()) {
                    ArrayList<String> answerList = currentQuestion.getAnswersArrayList();
                    OptionsAdapter optionsAdapter = new OptionsAdapter(answerList, this);
                    binding.rvQuestionnaireOne.setAdapter(optionsAdapter);
                    // Starting empty makes the updateButtonState call below disable the visible
                    // button until an answer is chosen.
                    selectedAnswers = new ArrayList();
                    updateButtonState(isLastQuestion);
                    optionsAdapter.activityHolder = this;
                }
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Utility.getInstance();
        // When offlineDialog returns true the item is left unhandled and false is returned;
        // otherwise 16908332, the value of android.R.id.home, finishes this screen.
        if (!Utility.getInstance().offlineDialog(this)) {
            if (item.getItemId() == 16908332) {
                finish();
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onResume() {
        // 16 is WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE; clearing it on every resume
        // restores input when the user comes back to this screen.
        super.onResume();
        // Touches were blocked while submitting
        getWindow().clearFlags(16);
    }

    @Override
    public void onClick(View v) {
        // Answers are saved before the branch, so either button records the current selection
        // first.
        saveAnswers(selectedAnswers);
        if (v.getId() == R.id.btn_next) {
            Utility.getInstance();
            // The next screen gets the same questions and flags, with the display position
            // advanced by one.
            QuestionnaireActivity.startQuestion(this, questions, displayPosition + 1, showOfccpQuestions, includeVeteransQuestions);
        } else if (v.getId() == R.id.btn_submit_application) {
            // Block touches while the application is submitted
            getWindow().setFlags(16, 16);
            // The touch block set just above stays in place until onResume clears it.
            fetchQuestionnaire();
        }
    }

    /**
     * The parameter shadows the field of the same name and chooses which button to restyle; the
     * other button is left alone. A non-null, non-empty selectedAnswers enables it with white text
     * (-1 is 0xFFFFFFFF) and the selector background. Anything else disables it with a grey
     * background and black text (-16777216 is 0xFF000000).
     */
    public final void updateButtonState(boolean isLastQuestion) {
        if (isLastQuestion) {
            if (selectedAnswers != null) {
                if (!selectedAnswers.isEmpty()) {
                    binding.nextSubmitBtnScreenLayout.btnSubmitApplication.setEnabled(true);
                    binding.nextSubmitBtnScreenLayout.btnSubmitApplication.setTextColor(-1);
                    View submit = binding.nextSubmitBtnScreenLayout.btnSubmitApplication;
                    submit.setBackground(ContextCompat.getDrawable(this, R.drawable.skills_button_selector));
                    return;
                }
            }

            binding.nextSubmitBtnScreenLayout.btnSubmitApplication.setEnabled(false);
            View submit = binding.nextSubmitBtnScreenLayout.btnSubmitApplication;
            submit.setBackgroundColor(ContextCompat.getColor(this, R.color.career_turbo_actionbar_grey));
            binding.nextSubmitBtnScreenLayout.btnSubmitApplication.setTextColor(-16777216);
        } else {
            if (selectedAnswers != null) {
                if (!selectedAnswers.isEmpty()) {
                    binding.nextSubmitBtnScreenLayout.btnNext.setEnabled(true);
                    binding.nextSubmitBtnScreenLayout.btnNext.setTextColor(-1);
                    View next = binding.nextSubmitBtnScreenLayout.btnNext;
                    next.setBackground(ContextCompat.getDrawable(this, R.drawable.skills_button_selector));
                    return;
                }
            }

            binding.nextSubmitBtnScreenLayout.btnNext.setEnabled(false);
            View next = binding.nextSubmitBtnScreenLayout.btnNext;
            next.setBackgroundColor(ContextCompat.getColor(this, R.color.career_turbo_actionbar_grey));
            binding.nextSubmitBtnScreenLayout.btnNext.setTextColor(Color.BLACK);
        }
    }

}
