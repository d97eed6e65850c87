/*
 * Shows one question with a free-text answer field and passes the typed text on, either to the
 * next question screen or to submission. onCreate checks that the layout has every required view,
 * binds it, reads the intent extras, and keeps the answer field and next button in fields. It then
 * picks the current question by questionPosition, decides whether to show the submit or the next
 * row, and sets the question title. A text watcher copies the field into answer after every edit
 * and calls updateSubmitState, which enables the visible button only when the text is non-empty.
 * onClick saves the answer and either starts the following question or disables the field and
 * calls fetchQuestionnaire.
 */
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

public final class QuestionnaireTypeThreeActivity extends QuestionnaireActivity implements View.OnClickListener {
    /**
     * Same view as binding.evQuestionnaireTwo, assigned in onCreate before any click listener is
     * attached; onClick uses it to lock the field on submit.
     */
    public EditText etAnswer;
    /**
     * Holds btnNext; the not-last branch of updateSubmitState styles the button through this field
     * rather than through the binding.
     */
    public Button nextButton;
    /**
     * Has no initial value, so it is null until the first edit; updateSubmitState treats null like
     * "", and a click before any typing saves a list holding null.
     */
    public String answer;
    public boolean isLastQuestion;
    public QuestionTwoTypeScreenBinding binding;

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        String answer = this.answer;
        ArrayList arrayList = new ArrayList();
        arrayList.add(answer);
        // Saved before the id test, so either button stores the current text as a one-element
        // list.
        saveAnswers(arrayList);
        if (v.getId() == R.id.btn_next) {
            Utility.getInstance().getClass();
            // Starts the next screen at displayPosition + 1 with the same list and flags; this
            // activity is not finished here.
            QuestionnaireActivity.startQuestion(this, this.questions, this.displayPosition + 1, this.showOfccpQuestions, this.includeVeteransQuestions);
        } else if (v.getId() == R.id.btn_submit_application) {
            EditText editText = this.etAnswer;
            Intrinsics.checkNotNull(editText);
            // Disabling the field stops further edits, and so stops the watcher changing answer,
            // once fetchQuestionnaire starts.
            editText.setEnabled(false);
            fetchQuestionnaire();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.question_two_type_screen, null, false);
        // missingId follows each lookup in turn, so the exception at the end names the first
        // absent view; if tv_question_name is missing it ends as R.id.tv_question_name.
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
                        // Reached only after all four lookups found their views.
                        this.binding = QuestionTwoTypeScreenBinding.bind(inflate);
                        setContentView(this.binding.getRoot());
                        // Must run before questions, questionPosition, displayPosition and
                        // showOfccpQuestions are read below.
                        readIntentExtras();
                        if (this.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ToolbarQuestionnaireBinding toolbarQuestionnaire = this.binding.toolbarQuestionnaire;
                        Intrinsics.checkNotNullExpressionValue(toolbarQuestionnaire, "binding.toolbarQuestionnaire");
                        setupToolbar(toolbarQuestionnaire);
                        // Looked up after setContentView, so it resolves inside the bound layout;
                        // the title text is set through this reference.
                        TextView questionTitle = (TextView) findViewById(R.id.tv_question_name);
                        if (this.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        EditText answerField = this.binding.evQuestionnaireTwo;
                        this.etAnswer = answerField;
                        // The field starts enabled for each new screen; only the submit branch of
                        // onClick disables it.
                        answerField.setEnabled(true);
                        if (this.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        QuestionnaireNextSubmitBtnScreenBinding viewBindings = this.binding.nextSubmitBtnScreenLayout;
                        this.nextButton = viewBindings.btnNext;
                        // contentView and progressBar are superclass fields, filled with the
                        // submit button and the activity's pb_submit_application view.
                        this.contentView = viewBindings.btnSubmitApplication;
                        this.progressBar = (ProgressBar) findViewById(R.id.pb_submit_application);
                        if (this.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Both buttons share onClick, which tells them apart by view id.
                        this.binding.nextSubmitBtnScreenLayout.btnNext.setOnClickListener(this);
                        if (this.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        this.binding.nextSubmitBtnScreenLayout.btnSubmitApplication.setOnClickListener(this);
                        Collection questionList = this.questions;
                        // currentQuestion is replaced only for a non-empty list, and an
                        // out-of-range questionPosition makes get throw. Otherwise the superclass
                        // value stays, and a null question skips everything below, including the
                        // text watcher.
                        if (questionList != null && !questionList.isEmpty()) {
                            ArrayList arrayList = this.questions;
                            Intrinsics.checkNotNull(arrayList);
                            this.currentQuestion = (Question) arrayList.get(this.questionPosition);
                        }
                        if (this.currentQuestion != null) {
                            boolean lastQuestion;
                            // The last question shows the submit button, every other one the next button
                            chooseButton: {
                                // The same last-question rule as the yes/no screen: submit only
                                // when showOfccpQuestions is false and the list size equals the
                                // display position. For example, size 4 with display position 4
                                // shows submit and position 2 shows next.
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
                                            LinearLayout nextButtonLayout = this.binding.nextSubmitBtnScreenLayout.nextButtonLayout;
                                            Intrinsics.checkNotNullExpressionValue(nextButtonLayout, "binding.nextSubmitBtnScreenLayout.nextButtonLayout");
                                            ViewExtensionsKt.remove(nextButtonLayout);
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
                                LinearLayout nextButtonLayout = this.binding.nextSubmitBtnScreenLayout.nextButtonLayout;
                                Intrinsics.checkNotNullExpressionValue(nextButtonLayout, "binding.nextSubmitBtnScreenLayout.nextButtonLayout");
                                ViewExtensionsKt.show(nextButtonLayout);
                                lastQuestion = false;
                            }
                            this.isLastQuestion = lastQuestion;
                            Intrinsics.checkNotNull(this.currentQuestion);
                            // Plain text with no hint; a null or empty question text leaves the
                            // layout's title unchanged.
                            if (this.currentQuestion.getText() != null) {
                                Intrinsics.checkNotNull(this.currentQuestion);
                                if (!StringsKt.equals(this.currentQuestion.getText(), "", true)) {
                                    Intrinsics.checkNotNull(this.currentQuestion);
                                    questionTitle.setText(this.currentQuestion.getText());
                                }
                            }
                            // answer is still null here, so the visible button starts disabled.
                            updateSubmitState(this.isLastQuestion);
                            if (this.binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            this.binding.evQuestionnaireTwo.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // Takes the whole field after each edit, not the change.
                                    // Typing "ab" sets "a" then "ab", and deleting everything sets
                                    // "" and disables the button again.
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
        // Reached only when a required view was not found; getResourceName gives the id's resource
        // name for the message.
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
     * The flag picks the button: btnSubmitApplication, read through the binding, for the last
     * question, or the nextButton field otherwise. A null or empty answer disables it with the
     * career_turbo_actionbar_grey background and text color -16777216, then returns early. Any
     * other answer enables it with text color -1, and both enabled paths meet at the final line,
     * which sets the skills_button_selector drawable.
     */
    public final void updateSubmitState(boolean isLastQuestion) {
        View view;
        if (isLastQuestion) {
            String answer = this.answer;
            if (answer == null || StringsKt.equals(answer, "", true)) {
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                this.binding.nextSubmitBtnScreenLayout.btnSubmitApplication.setEnabled(false);
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Button button = this.binding.nextSubmitBtnScreenLayout.btnSubmitApplication;
                button.setBackgroundColor(ContextCompat.getColor(this, R.color.career_turbo_actionbar_grey));
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                this.binding.nextSubmitBtnScreenLayout.btnSubmitApplication.setTextColor(-16777216);
                return;
            }
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            this.binding.nextSubmitBtnScreenLayout.btnSubmitApplication.setEnabled(true);
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            this.binding.nextSubmitBtnScreenLayout.btnSubmitApplication.setTextColor(-1);
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            view = this.binding.nextSubmitBtnScreenLayout.btnSubmitApplication;
        } else {
            String answer = this.answer;
            if (answer == null || StringsKt.equals(answer, "", true)) {
                Intrinsics.checkNotNull(this.nextButton);
                this.nextButton.setEnabled(false);
                Intrinsics.checkNotNull(this.nextButton);
                this.nextButton.setBackgroundColor(ContextCompat.getColor(this, R.color.career_turbo_actionbar_grey));
                Intrinsics.checkNotNull(this.nextButton);
                this.nextButton.setTextColor(-16777216);
                return;
            }
            Intrinsics.checkNotNull(this.nextButton);
            this.nextButton.setEnabled(true);
            Intrinsics.checkNotNull(this.nextButton);
            this.nextButton.setTextColor(-1);
            view = this.nextButton;
            Intrinsics.checkNotNull(view);
        }
        view.setBackground(ContextCompat.getDrawable(this, R.drawable.skills_button_selector));
    }
}
