package com.telrorix.app.jobApply.ui.questionnaire;

import android.os.Bundle;
import com.telrorix.app.jobs.databinding.QuestionTwoTypeScreenBinding;
import com.telrorix.app.jobs.databinding.QuestionnaireNextSubmitBtnScreenBinding;
import com.telrorix.app.jobs.databinding.ToolbarQuestionnaireBinding;
import com.telrorix.app.jobs.util.Utility;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import android.text.Editable;
import android.text.TextWatcher;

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

/**
 * Free-text question screen. It has one EditText and the question title, plus a next or submit
 * button depending on whether this question is last.
 */
public final class QuestionnaireTypeThreeActivity extends QuestionnaireActivity implements View.OnClickListener {
    /**
     * Assigned in onCreate before the current-question check, so it is set whenever onCreate
     * returned normally.
     */
    public EditText etAnswer;
    public Button nextButton;
    /**
     * Has no initial value, so it is null until assigned. updateSubmitState treats null the same
     * as an empty string.
     */
    public String answer;
    public boolean isLastQuestion;
    public QuestionTwoTypeScreenBinding binding;

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // The answer is saved before checking which button fired, so both buttons record it.
        Intrinsics.checkNotNullParameter(v, "v");
        // The list always holds exactly one element, which is null when no answer was ever stored.
        String answer = this.answer;
        ArrayList arrayList = new ArrayList();
        arrayList.add(answer);
        saveAnswers(arrayList);
        if (v.getId() == R.id.btn_next) {
            Utility.getInstance().getClass();
            // Passes the display position one past the current one; the list and both flags go
            // through unchanged.
            QuestionnaireActivity.startQuestion(this, this.questions, this.displayPosition + 1, this.showOfccpQuestions, this.includeVeteransQuestions);
        } else if (v.getId() == R.id.btn_submit_application) {
            EditText editText = this.etAnswer;
            Intrinsics.checkNotNull(editText);
            // The field is locked before the request starts, so the text cannot change while it
            // runs. Only onCreate enables it again.
            editText.setEnabled(false);
            fetchQuestionnaire();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.question_two_type_screen, null, false);
        // missingId is set to each view's id just before its lookup, so the exception at the end
        // of this method names the first view that was absent.
        int missingId = R.id.ev_questionnaire_two;
        EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.ev_questionnaire_two);
        if (editText != null) {
            missingId = R.id.next_submit_btn_screen_layout;
            View submitLayoutView = ViewBindings.findChildViewById(inflate, R.id.next_submit_btn_screen_layout);
            if (submitLayoutView != null) {
                QuestionnaireNextSubmitBtnScreenBinding bindSubmitView = QuestionnaireNextSubmitBtnScreenBinding.bind(submitLayoutView);
                missingId = R.id.toolbar_questionnaire;
                View toolbarView = ViewBindings.findChildViewById(inflate, R.id.toolbar_questionnaire);
                if (toolbarView != null) {
                    ToolbarQuestionnaireBinding toolbarBinding = ToolbarQuestionnaireBinding.bind(toolbarView);
                    missingId = R.id.tv_question_name;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_question_name);
                    if (textView != null) {
                        this.binding = QuestionTwoTypeScreenBinding.bind(inflate);
                        setContentView(this.binding.getRoot());
                        // Runs after setContentView and before questions, questionPosition and
                        // showOfccpQuestions are read below.
                        readIntentExtras();
                        QuestionTwoTypeScreenBinding adapterWrapper2 = this.binding;
                        if (adapterWrapper2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ToolbarQuestionnaireBinding toolbarQuestionnaire = adapterWrapper2.toolbarQuestionnaire;
                        Intrinsics.checkNotNullExpressionValue(toolbarQuestionnaire, "binding.toolbarQuestionnaire");
                        setupToolbar(toolbarQuestionnaire);
                        TextView questionTitle = (TextView) findViewById(R.id.tv_question_name);
                        QuestionTwoTypeScreenBinding adapterWrapper3 = this.binding;
                        if (adapterWrapper3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        EditText answerField = adapterWrapper3.evQuestionnaireTwo;
                        this.etAnswer = answerField;
                        // Enabled on every creation, undoing the lock left by a submit click.
                        answerField.setEnabled(true);
                        QuestionTwoTypeScreenBinding adapterWrapper4 = this.binding;
                        if (adapterWrapper4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        QuestionnaireNextSubmitBtnScreenBinding viewBindings = adapterWrapper4.nextSubmitBtnScreenLayout;
                        // nextButton holds the next button and contentView the submit button.
                        // updateSubmitState styles one of them.
                        this.nextButton = viewBindings.btnNext;
                        this.contentView = viewBindings.btnSubmitApplication;
                        this.progressBar = (ProgressBar) findViewById(R.id.pb_submit_application);
                        QuestionTwoTypeScreenBinding adapterWrapper5 = this.binding;
                        if (adapterWrapper5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        adapterWrapper5.nextSubmitBtnScreenLayout.btnNext.setOnClickListener(this);
                        QuestionTwoTypeScreenBinding adapterWrapper6 = this.binding;
                        if (adapterWrapper6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        adapterWrapper6.nextSubmitBtnScreenLayout.btnSubmitApplication.setOnClickListener(this);
                        Collection questionList = this.questions;
                        // A null or empty list leaves currentQuestion as it was. questionPosition
                        // must be a valid index into a non-empty list.
                        if (questionList != null && !questionList.isEmpty()) {
                            ArrayList arrayList = this.questions;
                            Intrinsics.checkNotNull(arrayList);
                            this.currentQuestion = (Question) arrayList.get(this.questionPosition);
                        }
                        // With no current question, the buttons, the title and the text listener
                        // are never set up.
                        if (this.currentQuestion != null) {
                            boolean lastQuestion;
                            // The last question shows the submit button, every other one the next button
                            chooseButton: {
                                // While OFCCP questions are shown, no question here counts as
                                // last, so only the next button appears.
                                if (!this.showOfccpQuestions) {
                                    ArrayList questions = this.questions;
                                    if (questions != null) {
                                        int size = questions.size();
                                        Question question = this.currentQuestion;
                                        Intrinsics.checkNotNull(question);
                                        // Being last means the list size equals the display
                                        // position, so positions count from 1. With 3 questions,
                                        // display position 3 gets the submit button. A null list
                                        // falls through to the next-button branch.
                                        if (size == question.getDisplayPosition()) {
                                            QuestionTwoTypeScreenBinding adapterWrapper7 = this.binding;
                                            if (adapterWrapper7 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            LinearLayout submitButtonLayout = adapterWrapper7.nextSubmitBtnScreenLayout.submitButtonLayout;
                                            Intrinsics.checkNotNullExpressionValue(submitButtonLayout, "binding.nextSubmitBtnScr\u2026Layout.submitButtonLayout");
                                            ViewExtensionsKt.show(submitButtonLayout);
                                            QuestionTwoTypeScreenBinding adapterWrapper8 = this.binding;
                                            if (adapterWrapper8 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            LinearLayout nextButtonLayout = adapterWrapper8.nextSubmitBtnScreenLayout.nextButtonLayout;
                                            Intrinsics.checkNotNullExpressionValue(nextButtonLayout, "binding.nextSubmitBtnScreenLayout.nextButtonLayout");
                                            ViewExtensionsKt.remove(nextButtonLayout);
                                            lastQuestion = true;
                                            break chooseButton;
                                        }
                                    }
                                }
                                QuestionTwoTypeScreenBinding adapterWrapper7 = this.binding;
                                if (adapterWrapper7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                LinearLayout submitButtonLayout = adapterWrapper7.nextSubmitBtnScreenLayout.submitButtonLayout;
                                Intrinsics.checkNotNullExpressionValue(submitButtonLayout, "binding.nextSubmitBtnScr\u2026Layout.submitButtonLayout");
                                ViewExtensionsKt.remove(submitButtonLayout);
                                QuestionTwoTypeScreenBinding adapterWrapper8 = this.binding;
                                if (adapterWrapper8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                LinearLayout nextButtonLayout = adapterWrapper8.nextSubmitBtnScreenLayout.nextButtonLayout;
                                Intrinsics.checkNotNullExpressionValue(nextButtonLayout, "binding.nextSubmitBtnScreenLayout.nextButtonLayout");
                                ViewExtensionsKt.show(nextButtonLayout);
                                lastQuestion = false;
                            }
                            this.isLastQuestion = lastQuestion;
                            Question question2 = this.currentQuestion;
                            Intrinsics.checkNotNull(question2);
                            // Set only when the text is non-null and not equal to the empty
                            // string. Unlike the single-choice screen, no prompt is appended.
                            if (question2.getText() != null) {
                                Question question3 = this.currentQuestion;
                                Intrinsics.checkNotNull(question3);
                                if (!StringsKt.equals(question3.getText(), "", true)) {
                                    Question question4 = this.currentQuestion;
                                    Intrinsics.checkNotNull(question4);
                                    questionTitle.setText(question4.getText());
                                }
                            }
                            updateSubmitState(this.isLastQuestion);
                            QuestionTwoTypeScreenBinding adapterWrapper9 = this.binding;
                            if (adapterWrapper9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            adapterWrapper9.evQuestionnaireTwo.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    answer = s.toString();
                                    updateSubmitState(isLastQuestion);
                                }
                            });
                        }
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override // android.app.Activity
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        Utility.getInstance().getClass();
        // 16908332 is android.R.id.home. The activity finishes only for that item and only when
        // Utility.getInstance().offlineDialog(this) is false.
        if (Utility.getInstance().offlineDialog(this) || item.getItemId() != 16908332) {
            return false;
        }
        finish();
        return true;
    }

    /**
     * Styles the submit button for the last question and the next button otherwise. A null or
     * empty answer disables it with grey background and black text. Otherwise it is enabled with
     * white text and the selector.
     */
    public final void updateSubmitState(boolean isLastQuestion) {
        View view;
        if (isLastQuestion) {
            String answer = this.answer;
            if (answer == null || StringsKt.equals(answer, "", true)) {
                QuestionTwoTypeScreenBinding adapterWrapper = this.binding;
                if (adapterWrapper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                adapterWrapper.nextSubmitBtnScreenLayout.btnSubmitApplication.setEnabled(false);
                QuestionTwoTypeScreenBinding adapterWrapper2 = this.binding;
                if (adapterWrapper2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Button button = adapterWrapper2.nextSubmitBtnScreenLayout.btnSubmitApplication;
                // setBackgroundColor replaces the selector drawable. That is why both enabled
                // paths restore the drawable at the end of this method.
                button.setBackgroundColor(ContextCompat.getColor(this, R.color.career_turbo_actionbar_grey));
                QuestionTwoTypeScreenBinding adapterWrapper3 = this.binding;
                if (adapterWrapper3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                adapterWrapper3.nextSubmitBtnScreenLayout.btnSubmitApplication.setTextColor(-16777216);
                return;
            }
            QuestionTwoTypeScreenBinding adapterWrapper4 = this.binding;
            if (adapterWrapper4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            adapterWrapper4.nextSubmitBtnScreenLayout.btnSubmitApplication.setEnabled(true);
            QuestionTwoTypeScreenBinding adapterWrapper5 = this.binding;
            if (adapterWrapper5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            adapterWrapper5.nextSubmitBtnScreenLayout.btnSubmitApplication.setTextColor(-1);
            QuestionTwoTypeScreenBinding adapterWrapper6 = this.binding;
            if (adapterWrapper6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Both enabled paths fall through to the shared background line below. The disabled
            // paths return early and keep the grey color.
            view = adapterWrapper6.nextSubmitBtnScreenLayout.btnSubmitApplication;
        } else {
            String answer = this.answer;
            if (answer == null || StringsKt.equals(answer, "", true)) {
                Button button2 = this.nextButton;
                Intrinsics.checkNotNull(button2);
                button2.setEnabled(false);
                Button button3 = this.nextButton;
                Intrinsics.checkNotNull(button3);
                button3.setBackgroundColor(ContextCompat.getColor(this, R.color.career_turbo_actionbar_grey));
                Button button4 = this.nextButton;
                Intrinsics.checkNotNull(button4);
                button4.setTextColor(-16777216);
                return;
            }
            Button button5 = this.nextButton;
            Intrinsics.checkNotNull(button5);
            button5.setEnabled(true);
            Button button6 = this.nextButton;
            Intrinsics.checkNotNull(button6);
            button6.setTextColor(-1);
            view = this.nextButton;
            Intrinsics.checkNotNull(view);
        }
        view.setBackground(ContextCompat.getDrawable(this, R.drawable.skills_button_selector));
    }
}
