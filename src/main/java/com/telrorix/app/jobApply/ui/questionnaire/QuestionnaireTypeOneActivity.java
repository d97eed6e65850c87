/*
 * Shows one yes/no question from a question list and passes the chosen "Yes" or "No" on, either to
 * the next question screen or to submission. onCreate checks that the layout has every required
 * view, binds it, and reads the intent extras. It then picks the current question by
 * questionPosition and decides whether this is the last question, which shows the submit row
 * instead of the next row. Last, it sets the question text with a hint and attaches the radio
 * group listener. The listener and onCreate both call updateSubmitState, so the visible button is
 * enabled only once an answer exists. onClick saves the answer through saveAnswers and then either
 * starts the following question or locks the choices and calls fetchQuestionnaire.
 */
package com.telrorix.app.jobApply.ui.questionnaire;

import android.os.Bundle;
import com.telrorix.app.jobs.databinding.QuestionThreeTypeScreenBinding;
import com.telrorix.app.jobs.databinding.QuestionnaireNextSubmitBtnScreenBinding;
import com.telrorix.app.jobs.databinding.ToolbarQuestionnaireBinding;
import com.telrorix.app.jobs.util.Utility;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.loader.QuestionnaireActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobApply.data.models.Question;
import com.telrorix.app.jobs.R;

import androidx.core.content.ContextCompat;
import androidx.core.content.ContextCompat;

import com.telrorix.app.extensions.ViewExtensionsKt;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.text.StringsKt;

public final class QuestionnaireTypeOneActivity extends QuestionnaireActivity implements View.OnClickListener {
    public static final int INITIAL_POSITION = 0;
    /**
     * Set once in onCreate from the button-row choice and read by the radio group listener, so
     * each answer change refreshes the same button that onCreate made visible.
     */
    public boolean isLastQuestion;
    /**
     * Assigned once in onCreate, only after every required child view was found. Each later read
     * calls Intrinsics.throwUninitializedPropertyAccessException while it is still null.
     */
    public QuestionThreeTypeScreenBinding binding;
    /**
     * Starts as "", so the first updateSubmitState call in onCreate disables the visible button
     * until a radio button is checked.
     */
    public String answer = "";

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // The answer is saved before the id test, so a click on either button stores it as a
        // one-element list; if nothing was picked, that element is "".
        String answer = this.answer;
        ArrayList arrayList = new ArrayList();
        arrayList.add(answer);
        saveAnswers(arrayList);
        if (v.getId() == R.id.btn_next) {
            Utility.getInstance().getClass();
            // Opens the next screen at displayPosition + 1 with the same list and flags; no finish
            // call follows, so this activity stays below the new one.
            QuestionnaireActivity.startQuestion(this, this.questions, this.displayPosition + 1, this.showOfccpQuestions, this.includeVeteransQuestions);
        } else if (v.getId() == R.id.btn_submit_application) {
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The child count is read once; each child of the radio group is disabled so the
            // choice can no longer change once fetchQuestionnaire starts.
            int childCount = this.binding.rgQuestionnaireThree.getChildCount();
            int i = 0;
            while (i < childCount) {
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                this.binding.rgQuestionnaireThree.getChildAt(i).setEnabled(false);
                i++;
            }
            fetchQuestionnaire();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, so nothing is shown until every required child
        // has been found and setContentView runs.
        View inflate = getLayoutInflater().inflate(R.layout.question_three_type_screen, null, false);
        // missingId always holds the id of the lookup under way, so the exception at the end names
        // the first view that was absent; for example, if rb_yep is missing, the chain stops with
        // missingId equal to R.id.rb_yep.
        int missingId = R.id.next_submit_btn_screen_layout;
        View submitLayoutView = ViewBindings.findChildViewById(inflate, R.id.next_submit_btn_screen_layout);
        if (submitLayoutView != null) {
            QuestionnaireNextSubmitBtnScreenBinding bindSubmitView = QuestionnaireNextSubmitBtnScreenBinding.bind(submitLayoutView);
            missingId = R.id.rb_nope;
            RadioButton noButton = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.rb_nope);
            if (noButton != null) {
                missingId = R.id.rb_yep;
                RadioButton yesButton = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.rb_yep);
                if (yesButton != null) {
                    missingId = R.id.rg_questionnaire_three;
                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(inflate, R.id.rg_questionnaire_three);
                    if (radioGroup != null) {
                        missingId = R.id.toolbar_questionnaire;
                        View toolbarView = ViewBindings.findChildViewById(inflate, R.id.toolbar_questionnaire);
                        if (toolbarView != null) {
                            ToolbarQuestionnaireBinding toolbarBinding = ToolbarQuestionnaireBinding.bind(toolbarView);
                            missingId = R.id.tv_question_name;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_question_name);
                            if (textView != null) {
                                missingId = R.id.view;
                                View dividerView = ViewBindings.findChildViewById(inflate, R.id.view);
                                if (dividerView != null) {
                                    // Reached only after all six lookups returned non-null views,
                                    // which is what makes the later binding fields usable.
                                    this.binding = QuestionThreeTypeScreenBinding.bind(inflate);
                                    setContentView(this.binding.getRoot());
                                    // Must run before the code below reads questions,
                                    // questionPosition, displayPosition and showOfccpQuestions,
                                    // which the superclass fills from the intent.
                                    readIntentExtras();
                                    if (this.binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ToolbarQuestionnaireBinding toolbarQuestionnaire = this.binding.toolbarQuestionnaire;
                                    Intrinsics.checkNotNullExpressionValue(toolbarQuestionnaire, "binding.toolbarQuestionnaire");
                                    setupToolbar(toolbarQuestionnaire);
                                    if (this.binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    QuestionnaireNextSubmitBtnScreenBinding viewBindings = this.binding.nextSubmitBtnScreenLayout;
                                    Object nextButtonLayout = viewBindings.nextButtonLayout;
                                    // contentView and progressBar are superclass fields;
                                    // findViewById resolves pb_submit_application here because
                                    // setContentView has already run.
                                    this.contentView = viewBindings.btnSubmitApplication;
                                    this.progressBar = (ProgressBar) findViewById(R.id.pb_submit_application);
                                    if (this.binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // Both buttons share onClick, which tells them apart by view
                                    // id.
                                    this.binding.nextSubmitBtnScreenLayout.btnNext.setOnClickListener(this);
                                    if (this.binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    this.binding.nextSubmitBtnScreenLayout.btnSubmitApplication.setOnClickListener(this);
                                    if (this.binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // Re-enables every radio button at creation; the submit branch
                                    // of onClick is what disables them.
                                    int childCount = this.binding.rgQuestionnaireThree.getChildCount();
                                    for (int i = 0; i < childCount; i++) {
                                        if (this.binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        this.binding.rgQuestionnaireThree.getChildAt(i).setEnabled(true);
                                    }
                                    Collection questionList = this.questions;
                                    // currentQuestion is replaced only for a non-empty list, and
                                    // get throws IndexOutOfBoundsException if questionPosition is
                                    // outside it. With a null or empty list the superclass value
                                    // stays, and if that is null the whole setup below is skipped,
                                    // leaving no listener and both button rows as inflated.
                                    if (questionList != null && !questionList.isEmpty()) {
                                        ArrayList arrayList = this.questions;
                                        Intrinsics.checkNotNull(arrayList);
                                        this.currentQuestion = (Question) arrayList.get(this.questionPosition);
                                    }
                                    if (this.currentQuestion != null) {
                                        boolean lastQuestion;
                                        // The last question shows the submit button, every other one the next button
                                        chooseButton: {
                                            // Submit is chosen only when showOfccpQuestions is
                                            // false and the list size equals the question's
                                            // display position. For example, with 5 questions a
                                            // display position of 5 shows submit and 3 shows next.
                                            // With showOfccpQuestions true, the next row is always
                                            // shown.
                                            if (!this.showOfccpQuestions) {
                                                ArrayList questions = this.questions;
                                                if (questions != null) {
                                                    int size = questions.size();
                                                    Intrinsics.checkNotNull(this.currentQuestion);
                                                    if (size == this.currentQuestion.getDisplayPosition()) {
                                                        if (this.binding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        LinearLayout submitButtonLayout = this.binding.nextSubmitBtnScreenLayout.submitButtonLayout;
                                                        Intrinsics.checkNotNullExpressionValue(submitButtonLayout, "binding.nextSubmitBtnScr\u2026Layout.submitButtonLayout");
                                                        ViewExtensionsKt.show(submitButtonLayout);
                                                        if (this.binding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        LinearLayout nextButtonRow = this.binding.nextSubmitBtnScreenLayout.nextButtonLayout;
                                                        Intrinsics.checkNotNullExpressionValue(nextButtonRow, "binding.nextSubmitBtnScreenLayout.nextButtonLayout");
                                                        ViewExtensionsKt.remove(nextButtonRow);
                                                        lastQuestion = true;
                                                        break chooseButton;
                                                    }
                                                }
                                            }
                                            if (this.binding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            LinearLayout submitButtonLayout = this.binding.nextSubmitBtnScreenLayout.submitButtonLayout;
                                            Intrinsics.checkNotNullExpressionValue(submitButtonLayout, "binding.nextSubmitBtnScr\u2026Layout.submitButtonLayout");
                                            ViewExtensionsKt.remove(submitButtonLayout);
                                            if (this.binding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            LinearLayout nextButtonRow = this.binding.nextSubmitBtnScreenLayout.nextButtonLayout;
                                            Intrinsics.checkNotNullExpressionValue(nextButtonRow, "binding.nextSubmitBtnScreenLayout.nextButtonLayout");
                                            ViewExtensionsKt.show(nextButtonRow);
                                            lastQuestion = false;
                                        }
                                        this.isLastQuestion = lastQuestion;
                                        Intrinsics.checkNotNull(this.currentQuestion);
                                        // The text is applied only when it is non-null and not
                                        // empty (case-insensitive equality with "" holds only for
                                        // ""); otherwise tv_question_name keeps whatever the
                                        // layout gave it.
                                        if (this.currentQuestion.getText() != null) {
                                            Intrinsics.checkNotNull(this.currentQuestion);
                                            if (!StringsKt.equals(this.currentQuestion.getText(), "", true)) {
                                                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                                                Intrinsics.checkNotNull(this.currentQuestion);
                                                String text = this.currentQuestion.getText();
                                                SpannableString questionText = new SpannableString(text);
                                                // The color span covers the whole question text,
                                                // from 0 to its length.
                                                questionText.setSpan(new ForegroundColorSpan(-16777216), 0, text.length(), 0);
                                                spannableStringBuilder.append((CharSequence) questionText);
                                                // The choose_one string is appended after a single
                                                // space in the steel_gray_location color, so the
                                                // view reads as question, space, hint, each with its
                                                // own color.
                                                String string = getResources().getString(R.string.choose_one);
                                                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.choose_one)");
                                                SpannableString chooseOneHint = new SpannableString(string);
                                                chooseOneHint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.steel_gray_location)), 0, string.length(), 0);
                                                spannableStringBuilder.append((CharSequence) " ");
                                                spannableStringBuilder.append((CharSequence) chooseOneHint);
                                                if (this.binding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                // BufferType.SPANNABLE keeps the two color spans in
                                                // the displayed text.
                                                this.binding.tvQuestionName.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
                                            }
                                        }
                                        // Runs with answer still "", so the button that was just
                                        // made visible starts disabled.
                                        updateSubmitState(this.isLastQuestion);
                                        if (this.binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // Only the two known ids change answer; any other
                                        // checkedId, such as -1 after the check is cleared, keeps
                                        // the previous answer, and the button state is refreshed
                                        // either way.
                                        this.binding.rgQuestionnaireThree.setOnCheckedChangeListener((group, checkedId) -> {
                                            if (checkedId == R.id.rb_nope) {
                                                answer = "No";
                                            } else if (checkedId == R.id.rb_yep) {
                                                answer = "Yes";
                                            }
                                            updateSubmitState(isLastQuestion);
                                        });
                                    }
                                    // Returning here skips the exception, which is reached only
                                    // when a required view lookup failed.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns missingId into the id's resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override // android.app.Activity
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        Utility.getInstance().getClass();
        // 16908332 is android.R.id.home, the toolbar's up arrow. The activity finishes only for
        // that item and only when Utility.getInstance().offlineDialog(this) is false. Every other case returns
        // false, leaving the item to other handlers.
        if (Utility.getInstance().offlineDialog(this) || item.getItemId() != 16908332) {
            return false;
        }
        finish();
        return true;
    }

    /**
     * Touches only one button, chosen by the flag: btnSubmitApplication for the last question,
     * btnNext otherwise. A null or empty answer disables it with the career_turbo_actionbar_grey
     * background and text color -16777216. Any other answer enables it with text color -1 and the
     * skills_button_selector drawable. Each path returns after styling, so the other button is
     * never changed.
     */
    public final void updateSubmitState(boolean isLastQuestion) {
        Button button;
        if (isLastQuestion) {
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Button submitApplicationButton = this.binding.nextSubmitBtnScreenLayout.btnSubmitApplication;
            Intrinsics.checkNotNullExpressionValue(submitApplicationButton, "binding.nextSubmitBtnScr\u2026yout.btnSubmitApplication");
            String answer = this.answer;
            if (answer == null || StringsKt.equals(answer, "", true)) {
                submitApplicationButton.setEnabled(false);
                submitApplicationButton.setBackgroundColor(ContextCompat.getColor(this, R.color.career_turbo_actionbar_grey));
                submitApplicationButton.setTextColor(-16777216);
                return;
            }
            submitApplicationButton.setEnabled(true);
            submitApplicationButton.setTextColor(-1);
            button = submitApplicationButton;
            button.setBackground(ContextCompat.getDrawable(this, R.drawable.skills_button_selector));
            return;
        }
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button nextButton = this.binding.nextSubmitBtnScreenLayout.btnNext;
        Intrinsics.checkNotNullExpressionValue(nextButton, "binding.nextSubmitBtnScreenLayout.btnNext");
        String answer = this.answer;
        if (answer == null || StringsKt.equals(answer, "", true)) {
            nextButton.setEnabled(false);
            nextButton.setBackgroundColor(ContextCompat.getColor(this, R.color.career_turbo_actionbar_grey));
            nextButton.setTextColor(-16777216);
            return;
        }
        nextButton.setEnabled(true);
        nextButton.setTextColor(-1);
        button = nextButton;
        button.setBackground(ContextCompat.getDrawable(this, R.drawable.skills_button_selector));
    }
}
