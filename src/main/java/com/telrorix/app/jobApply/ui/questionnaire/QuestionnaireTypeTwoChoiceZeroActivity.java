/*
 * Shows one single-choice questionnaire question: the question text with a select-one hint, a
 * radio button and a divider built at runtime for each answer inside a scroll view, and either a
 * next or a submit button. onCreate picks the current question from the inherited questions list,
 * decides whether it is the last one, and builds the views. Each click on a radio button stores
 * that button's text in selectedAnswer and calls updateButtonState, which enables the visible
 * button only while that text is non-empty. onClick saves selectedAnswer as a one-item list, then
 * opens the question at displayPosition + 1 or blocks touches and calls fetchQuestionnaire;
 * onResume lifts the block.
 */
package com.telrorix.app.jobApply.ui.questionnaire;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrorix.app.jobApply.data.models.Question;
import com.telrorix.app.jobs.activities.jobapply.models.QuestionTypeOneZeroChoiceEntity;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.databinding.QuestionOneTypeScreenBinding;
import com.telrorix.app.jobs.databinding.QuestionnaireNextSubmitBtnScreenBinding;
import com.telrorix.app.jobs.databinding.ToolbarQuestionnaireBinding;
import com.telrorix.app.jobs.util.Utility;

import androidx.core.content.ContextCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.ContextCompat;


import java.util.ArrayList;




import app.loader.QuestionnaireActivity;

import kotlin.text.StringsKt;

import com.telrorix.app.extensions.ViewExtensionsKt;

public final class QuestionnaireTypeTwoChoiceZeroActivity extends QuestionnaireActivity
                                                          implements View.OnClickListener {

    /**
     * Chosen in onCreate by the last-question check, and read both there and by every radio button
     * listener when buttons are refreshed.
     */
    public boolean isLastQuestion;
    /**
     * Starts empty, so the first updateButtonState call disables the visible button; each click
     * that leaves a radio button checked replaces it with that button's text.
     */
    public String selectedAnswer = "";
    public static final int DEFAULT_VALUE = 0;
    public ScrollView scrollView;
    public QuestionOneTypeScreenBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the binding
        binding = QuestionOneTypeScreenBinding.inflate(getLayoutInflater());
        // Use the root of binding
        setContentView(binding.getRoot());
        // Runs before questions, questionPosition and showOfccpQuestions are read below; this
        // class never assigns any of them itself.
        readIntentExtras();
        ToolbarQuestionnaireBinding toolbar = binding.toolbarQuestionnaire;
        setupToolbar(toolbar);
        // The scroll view is looked up by id and is made visible only when the question has
        // answers.
        scrollView = (ScrollView) findViewById(R.id.sv_radio_group);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvQuestionnaireOne.setLayoutManager(layoutManager);
        binding.nextSubmitBtnScreenLayout.btnNext.setOnClickListener(this);
        QuestionnaireNextSubmitBtnScreenBinding buttons = binding.nextSubmitBtnScreenLayout;
        Object nextLayout = buttons.nextButtonLayout;
        submitButton = buttons.btnSubmitApplication;
        progressBar = (ProgressBar) findViewById(R.id.pb_submit_application);
        binding.nextSubmitBtnScreenLayout.btnNext.setOnClickListener(this);
        binding.nextSubmitBtnScreenLayout.btnSubmitApplication.setOnClickListener(this);
        // With a null or empty list, currentQuestion is not assigned here and keeps its inherited
        // value.
        if (questions != null && !questions.isEmpty()) {
            currentQuestion = (Question) questions.get(questionPosition);
        }
        // When currentQuestion is null nothing below runs. Example: with four questions and
        // showOfccpQuestions false, the question at display position 4 is last; with
        // showOfccpQuestions true every question shows next.
        if (currentQuestion != null) {
            // The last question shows the submit button instead of the next button
            if (!showOfccpQuestions && questions.size() == currentQuestion.getDisplayPosition()) {
                LinearLayout linearLayout = binding.nextSubmitBtnScreenLayout.submitButtonLayout;
                ViewExtensionsKt.show(linearLayout);
                linearLayout = binding.nextSubmitBtnScreenLayout.nextButtonLayout;
                ViewExtensionsKt.remove(linearLayout);
                isLastQuestion = true;
            } else {
                LinearLayout linearLayout = binding.nextSubmitBtnScreenLayout.submitButtonLayout;
                ViewExtensionsKt.remove(linearLayout);
                linearLayout = binding.nextSubmitBtnScreenLayout.nextButtonLayout;
                ViewExtensionsKt.show(linearLayout);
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
                    String hintString = getResources().getString(R.string.select_one);
                    SpannableString hintSpannableString = new SpannableString(hintString);
                    int hintColor = getResources().getColor(R.color.steel_gray_location);
                    hintSpannableString.setSpan(new ForegroundColorSpan(hintColor), 0, hintString.length(), 0);
                    builder.append(" ");
                    builder.append(hintSpannableString);
                    binding.tvQuestionName.setText(builder, TextView.BufferType.SPANNABLE);
                }
            }
            // Called before any radio button exists, while selectedAnswer is still empty, so the
            // visible button starts disabled even when the question has no answers.
            updateButtonState(isLastQuestion);
            if (currentQuestion.getAnswersArrayList() != null) {
                if (currentQuestion.getAnswersArrayList().size() > 0) {
                    // Each answer is first wrapped in an entity, and the list is then read back by
                    // index below to create one radio button per entry, in answer order.
                    ArrayList rbs = new ArrayList();
                    int answerCount = currentQuestion.getAnswersArrayList().size();
                    for (int i = 0; i < answerCount; i++) {
                        String answer = currentQuestion.getAnswersArrayList().get(i);
                        rbs.add(new QuestionTypeOneZeroChoiceEntity(answer, false));
                    }
                    scrollView.setVisibility(View.VISIBLE);
                    int choiceCount = rbs.size();
                    int i = 0;
                    while (i < choiceCount) {
                        RadioButton rb = new RadioButton(this);
                        // A generated id gives every added radio button its own distinct id.
                        rb.setId(View.generateViewId());
                        rb.setText(((QuestionTypeOneZeroChoiceEntity) rbs.get(i)).name);
                        // setTextSize(float) takes scaled pixels, so this is 20sp; the padding of
                        // 50 and the margins below are raw pixels.
                        rb.setTextSize(20.0F);
                        rb.setPadding(50, 50, 50, 50);
                        // The listener acts only when the clicked button ends up checked, and it
                        // reads isLastQuestion as onCreate set it earlier.
                        rb.setOnClickListener(view -> {
                            if (((RadioButton) view).isChecked()) {
                                selectedAnswer = ((RadioButton) view).getText().toString();
                                updateButtonState(isLastQuestion);
                            }
                        });
                        // The margin cast needs layout params, which the button only gets from the
                        // group once it is added, so the margins are set after addView.
                        binding.radioButtonGroupTypeTwoChoiceZero.addView(rb);
                        ((ViewGroup.MarginLayoutParams) rb.getLayoutParams()).setMargins(25, 10, 25, 10);
                        // Divider line below each choice
                        View divider = new View(this);
                        // -1 is MATCH_PARENT, so each divider spans the full group width at a
                        // height of one pixel.
                        divider.setLayoutParams(new ViewGroup.LayoutParams(-1, 1));
                        divider.setId(View.generateViewId());
                        divider.setBackgroundColor(ContextCompat.getColor(this, R.color.profile_completeness_divider));
                        binding.radioButtonGroupTypeTwoChoiceZero.addView(divider);
                        ((ViewGroup.MarginLayoutParams) divider.getLayoutParams()).setMargins(50, 0, 50, 0);
                        i++;
                    }
                }
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Utility.getInstance();
        if (!Utility.getInstance().offlineDialog(this)) {
            // When offlineDialog returns true the item is left unhandled and false is returned;
            // otherwise 16908332, the value of android.R.id.home, finishes this screen.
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
        // saveAnswers always gets exactly one element, the current selectedAnswer, even while it
        // is still empty.
        ArrayList list = new ArrayList();
        list.add(selectedAnswer);
        saveAnswers(list);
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
     * The parameter shadows the field and chooses which button to restyle. A non-null, non-empty
     * selectedAnswer enables it with white text (-1 is 0xFFFFFFFF) and the selector background;
     * null or "" disables it with a grey background and black text (-16777216 is 0xFF000000).
     */
    public final void updateButtonState(boolean isLastQuestion) {
        if (isLastQuestion) {
            if (selectedAnswer != null) {
                if (!StringsKt.equals(selectedAnswer, "", true)) {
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
            if (selectedAnswer != null) {
                if (!StringsKt.equals(selectedAnswer, "", true)) {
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
