package com.telrorix.app.jobApply.ui.questionnaire;

import android.os.Bundle;
import android.support.v4.media.e_2;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.y2_2;

import app.loader.QuestionnaireActivity;
import app.tasks.Checks;
import app.instanceid.BenefitItemBinding;
import app.receiver.ViewBindings;

import com.bumptech.glide.c_2;
import com.telrorix.app.jobApply.data.models.Question;
import com.telrorix.app.jobs.R;

import androidx.core.content.ContextCompat;
import compat.Colors;
import androidx.core.content.ContextCompat;

import views.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;

import strings.StringUtils;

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
    public e_2 binding;

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // The answer is saved before checking which button fired, so both buttons record it.
        Checks.checkParameterNotNull(v, "v");
        // The list always holds exactly one element, which is null when no answer was ever stored.
        String str = this.answer;
        ArrayList arrayList = new ArrayList();
        arrayList.add(str);
        saveAnswers(arrayList);
        if (v.getId() == R.id_2.btn_next) {
            com.facebook.e_2.u().getClass();
            // Passes the display position one past the current one; the list and both flags go
            // through unchanged.
            com.facebook.e_2.E(this, this.questions, this.displayPosition + 1, this.showOfccpQuestions, this.includeVeteransQuestions);
        } else if (v.getId() == R.id_2.btn_submit_application) {
            EditText editText = this.etAnswer;
            Checks.checkNotNull(editText);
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
        int missingId = R.id_2.ev_questionnaire_two;
        EditText editText = (EditText) c_2.y(inflate, R.id_2.ev_questionnaire_two);
        if (editText != null) {
            missingId = R.id_2.next_submit_btn_screen_layout;
            View submitLayoutView = c_2.y(inflate, R.id_2.next_submit_btn_screen_layout);
            if (submitLayoutView != null) {
                ViewBindings bindSubmitView = ViewBindings.bindSubmitView(submitLayoutView);
                missingId = R.id_2.toolbar_questionnaire;
                View toolbarView = c_2.y(inflate, R.id_2.toolbar_questionnaire);
                if (toolbarView != null) {
                    BenefitItemBinding toolbarBinding = BenefitItemBinding.bind(toolbarView);
                    missingId = R.id_2.tv_question_name;
                    TextView textView = (TextView) c_2.y(inflate, R.id_2.tv_question_name);
                    if (textView != null) {
                        this.binding = new e_2((RelativeLayout) inflate, editText, bindSubmitView, toolbarBinding, textView, 16);
                        setContentView((RelativeLayout) this.binding.y);
                        // Runs after setContentView and before questions, questionPosition and
                        // showOfccpQuestions are read below.
                        readIntentExtras();
                        e_2 adapterWrapper2 = this.binding;
                        if (adapterWrapper2 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        BenefitItemBinding benefitItemBinding = (BenefitItemBinding) adapterWrapper2.B;
                        Checks.checkExpressionNotNull(benefitItemBinding, "binding.toolbarQuestionnaire");
                        setupToolbar(benefitItemBinding);
                        TextView textView2 = (TextView) findViewById(R.id_2.tv_question_name);
                        e_2 adapterWrapper3 = this.binding;
                        if (adapterWrapper3 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        EditText editText2 = (EditText) adapterWrapper3.z;
                        this.etAnswer = editText2;
                        // Enabled on every creation, undoing the lock left by a submit click.
                        editText2.setEnabled(true);
                        e_2 adapterWrapper4 = this.binding;
                        if (adapterWrapper4 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        ViewBindings viewBindings = (ViewBindings) adapterWrapper4.A;
                        // nextButton holds the next button and contentView the submit button.
                        // updateSubmitState styles one of them.
                        this.nextButton = (Button) viewBindings.url;
                        this.contentView = (Button) viewBindings.headers;
                        this.progressBar = (ProgressBar) findViewById(R.id_2.pb_submit_application);
                        e_2 adapterWrapper5 = this.binding;
                        if (adapterWrapper5 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        ((Button) ((ViewBindings) adapterWrapper5.A).url).setOnClickListener(this);
                        e_2 adapterWrapper6 = this.binding;
                        if (adapterWrapper6 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        ((Button) ((ViewBindings) adapterWrapper6.A).headers).setOnClickListener(this);
                        Collection questionList = this.questions;
                        // A null or empty list leaves currentQuestion as it was. questionPosition
                        // must be a valid index into a non-empty list.
                        if (questionList != null && !questionList.isEmpty()) {
                            ArrayList arrayList = this.questions;
                            Checks.checkNotNull(arrayList);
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
                                    ArrayList arrayList2 = this.questions;
                                    if (arrayList2 != null) {
                                        int size = arrayList2.size();
                                        Question question = this.currentQuestion;
                                        Checks.checkNotNull(question);
                                        // Being last means the list size equals the display
                                        // position, so positions count from 1. With 3 questions,
                                        // display position 3 gets the submit button. A null list
                                        // falls through to the next-button branch.
                                        if (size == question.getDisplayPosition()) {
                                            e_2 adapterWrapper7 = this.binding;
                                            if (adapterWrapper7 == null) {
                                                Checks.throwUninitialized("binding");
                                                throw null;
                                            }
                                            LinearLayout linearLayout = (LinearLayout) ((ViewBindings) adapterWrapper7.A).cachedResult;
                                            Checks.checkExpressionNotNull(linearLayout, "binding.nextSubmitBtnScr\u2026Layout.submitButtonLayout");
                                            ViewUtils.show(linearLayout);
                                            e_2 adapterWrapper8 = this.binding;
                                            if (adapterWrapper8 == null) {
                                                Checks.throwUninitialized("binding");
                                                throw null;
                                            }
                                            LinearLayout linearLayout2 = (LinearLayout) ((ViewBindings) adapterWrapper8.A).method;
                                            Checks.checkExpressionNotNull(linearLayout2, "binding.nextSubmitBtnScreenLayout.nextButtonLayout");
                                            ViewUtils.hide(linearLayout2);
                                            lastQuestion = true;
                                            break chooseButton;
                                        }
                                    }
                                }
                                e_2 adapterWrapper7 = this.binding;
                                if (adapterWrapper7 == null) {
                                    Checks.throwUninitialized("binding");
                                    throw null;
                                }
                                LinearLayout linearLayout = (LinearLayout) ((ViewBindings) adapterWrapper7.A).cachedResult;
                                Checks.checkExpressionNotNull(linearLayout, "binding.nextSubmitBtnScr\u2026Layout.submitButtonLayout");
                                ViewUtils.hide(linearLayout);
                                e_2 adapterWrapper8 = this.binding;
                                if (adapterWrapper8 == null) {
                                    Checks.throwUninitialized("binding");
                                    throw null;
                                }
                                LinearLayout linearLayout2 = (LinearLayout) ((ViewBindings) adapterWrapper8.A).method;
                                Checks.checkExpressionNotNull(linearLayout2, "binding.nextSubmitBtnScreenLayout.nextButtonLayout");
                                ViewUtils.show(linearLayout2);
                                lastQuestion = false;
                            }
                            this.isLastQuestion = lastQuestion;
                            Question question2 = this.currentQuestion;
                            Checks.checkNotNull(question2);
                            // Set only when the text is non-null and not equal to the empty
                            // string. Unlike the single-choice screen, no prompt is appended.
                            if (question2.getText() != null) {
                                Question question3 = this.currentQuestion;
                                Checks.checkNotNull(question3);
                                if (!StringUtils.areEqual(question3.getText(), "", true)) {
                                    Question question4 = this.currentQuestion;
                                    Checks.checkNotNull(question4);
                                    textView2.setText(question4.getText());
                                }
                            }
                            updateSubmitState(this.isLastQuestion);
                            e_2 adapterWrapper9 = this.binding;
                            if (adapterWrapper9 == null) {
                                Checks.throwUninitialized("binding");
                                throw null;
                            }
                            ((EditText) adapterWrapper9.z).addTextChangedListener(new y2_2(2, this));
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
        Checks.checkParameterNotNull(item, "item");
        com.facebook.e_2.u().getClass();
        // 16908332 is android.R.id.home. The activity finishes only for that item and only when
        // com.facebook.e_2.D(this) is false.
        if (com.facebook.e_2.D(this) || item.getItemId() != 16908332) {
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
            String str = this.answer;
            if (str == null || StringUtils.areEqual(str, "", true)) {
                e_2 adapterWrapper = this.binding;
                if (adapterWrapper == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                ((Button) ((ViewBindings) adapterWrapper.A).headers).setEnabled(false);
                e_2 adapterWrapper2 = this.binding;
                if (adapterWrapper2 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                Button button = (Button) ((ViewBindings) adapterWrapper2.A).headers;
                Object lock = Colors.lock;
                // setBackgroundColor replaces the selector drawable. That is why both enabled
                // paths restore the drawable at the end of this method.
                button.setBackgroundColor(ContextCompat.getColor(this, R.color.career_turbo_actionbar_grey));
                e_2 adapterWrapper3 = this.binding;
                if (adapterWrapper3 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                ((Button) ((ViewBindings) adapterWrapper3.A).headers).setTextColor(-16777216);
                return;
            }
            e_2 adapterWrapper4 = this.binding;
            if (adapterWrapper4 == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            ((Button) ((ViewBindings) adapterWrapper4.A).headers).setEnabled(true);
            e_2 adapterWrapper5 = this.binding;
            if (adapterWrapper5 == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            ((Button) ((ViewBindings) adapterWrapper5.A).headers).setTextColor(-1);
            e_2 adapterWrapper6 = this.binding;
            if (adapterWrapper6 == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            // Both enabled paths fall through to the shared background line below. The disabled
            // paths return early and keep the grey color.
            view = (Button) ((ViewBindings) adapterWrapper6.A).headers;
        } else {
            String str2 = this.answer;
            if (str2 == null || StringUtils.areEqual(str2, "", true)) {
                Button button2 = this.nextButton;
                Checks.checkNotNull(button2);
                button2.setEnabled(false);
                Button button3 = this.nextButton;
                Checks.checkNotNull(button3);
                Object lock = Colors.lock;
                button3.setBackgroundColor(ContextCompat.getColor(this, R.color.career_turbo_actionbar_grey));
                Button button4 = this.nextButton;
                Checks.checkNotNull(button4);
                button4.setTextColor(-16777216);
                return;
            }
            Button button5 = this.nextButton;
            Checks.checkNotNull(button5);
            button5.setEnabled(true);
            Button button6 = this.nextButton;
            Checks.checkNotNull(button6);
            button6.setTextColor(-1);
            view = this.nextButton;
            Checks.checkNotNull(view);
        }
        Object lock = Colors.lock;
        view.setBackground(ContextCompat.getDrawable(this, R.drawable.skills_button_selector));
    }
}
