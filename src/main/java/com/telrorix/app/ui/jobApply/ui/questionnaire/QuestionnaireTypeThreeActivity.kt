/*
 * Shows one questionnaire question with a free-text answer field, then moves to the next question
 * or submits the application. onCreate inflates the layout and checks its required children. It
 * builds the binding and caches the answer field and the next button. It then wires the toolbar
 * and both buttons, picks the current question and decides whether it is the last one. A
 * QuestionnaireTextWatcher is attached to the field, and updateButtonState keeps the visible
 * action button enabled only while `answer` is non-empty. onClick saves the answer, then opens the
 * next question through QuestionnaireNavigator or locks the field and submits.
 */
package com.telrorix.app.ui.jobApply.ui.questionnaire

import views.ViewFinder

import listeners.QuestionnaireTextWatcher

import visibility.ViewVisibilityUtils

import base.BaseQuestionActivity

import navigation.QuestionnaireNavigator

import colors.ColorResolver

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.telrorix.app.jobs.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView

import io.sentry.instrumentation.file.b_2
import io.sentry.n_2

class QuestionnaireTypeThreeActivity : BaseQuestionActivity(), View.OnClickListener {

    /**
     * Null and "" both count as no answer; a null answer is saved as a single null element.
     */
    var answer: String? = null
    var isLastQuestion: Boolean = false
    /**
     * Cached in onCreate; onClick dereferences it with !!, so a call before onCreate throws
     * NullPointerException.
     */
    var answerField: TextInputEditText? = null
    /**
     * Cached in onCreate and read with !! by updateButtonState when the question is not the last
     * one.
     */
    var nextButton: MaterialButton? = null

    /**
     * Assigned in onCreate; earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var binding: n_2

    /**
     * The answer is saved before the id is checked. Next opens questionPosition + 1, so position 4
     * opens question 5.
     */
    override fun onClick(v: View) {
        val answers = ArrayList<String?>()
        answers.add(answer)
        saveAnswers(answers)
        if (v.id == R.id.btn_next) {
            QuestionnaireNavigator.ensureInitialized()
            QuestionnaireNavigator.openQuestion(this, questions, questionPosition + 1, hasFollowUpStep, followUpData)
        } else if (v.id == R.id.btn_submit_application) {
            // The field is disabled before submitting, so the text cannot change while
            // submitApplication runs.
            answerField!!.isEnabled = false
            submitApplication()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; setContentView runs only after all required children are
        // found.
        val view = layoutInflater.inflate(R.layout.question_two_type_screen, null, false)
        // Required children are looked up in turn; the first missing one aborts with its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val answerInput = ViewFinder.findChildViewById(view, R.id.ev_questionnaire_two) as TextInputEditText?
            ?: throw missingView(R.id.ev_questionnaire_two)
        val buttonsView = ViewFinder.findChildViewById(view, R.id.next_submit_btn_screen_layout)
            ?: throw missingView(R.id.next_submit_btn_screen_layout)
        val buttonsBinding = b_2.n(buttonsView)
        val toolbarView = ViewFinder.findChildViewById(view, R.id.toolbar_questionnaire)
            ?: throw missingView(R.id.toolbar_questionnaire)
        val toolbarBinding = n_2.c(toolbarView)
        // The question name view is only checked here and is fetched again with findViewById after
        // setContentView.
        ViewFinder.findChildViewById(view, R.id.tv_question_name) as MaterialTextView?
            ?: throw missingView(R.id.tv_question_name)
        // A root that is not a RelativeLayout throws ClassCastException here.
        val layout = view as RelativeLayout
        binding = n_2(layout, answerInput, buttonsBinding, toolbarBinding, 23)
        setContentView(layout)
        initScreen()
        setupToolbar(binding.x as n_2)
        val questionName = findViewById<MaterialTextView>(R.id.tv_question_name)
        answerField = binding.v as TextInputEditText
        // The field starts editable; only the submit branch of onClick disables it.
        answerField!!.isEnabled = true
        nextButton = (binding.w as b_2).u as MaterialButton
        submitButton = (binding.w as b_2).v as MaterialButton
        submitProgress = findViewById(R.id.pb_submit_application)

        ((binding.w as b_2).u as MaterialButton).setOnClickListener(this)
        ((binding.w as b_2).v as MaterialButton).setOnClickListener(this)
        // A null or empty list leaves currentQuestion unchanged; otherwise questionIndex selects
        // the entry.
        if (questions != null && !questions!!.isEmpty()) {
            currentQuestion = questions!!.get(questionIndex)
        }
        if (currentQuestion != null) {
            // The last question shows the submit button instead of the next button
            isLastQuestion = if (!hasFollowUpStep && questions?.size == currentQuestion!!.displayPosition) {
                ViewVisibilityUtils.show((binding.w as b_2).x_3 as LinearLayout)
                ViewVisibilityUtils.hide((binding.w as b_2).w as LinearLayout)
                // Example: with 3 questions and no follow-up step, displayPosition 3 gives true.
                // displayPosition 2, or any question when hasFollowUpStep is set, gives false.
                true
            } else {
                ViewVisibilityUtils.hide((binding.w as b_2).x_3 as LinearLayout)
                ViewVisibilityUtils.show((binding.w as b_2).w as LinearLayout)
                false
            }
            // Plain text with no spans; null or empty text keeps the layout's text.
            if (currentQuestion!!.text != null && !currentQuestion!!.text.equals("", ignoreCase = true)) {
                questionName.text = currentQuestion!!.text
            }

            // The initial state uses answer, which is still null on a fresh create, so the visible
            // button starts disabled.
            updateButtonState(isLastQuestion)
            // The watcher is attached after the initial styling, so it only affects later edits.
            val textWatcher = QuestionnaireTextWatcher(this, 1)
            (binding.v as TextInputEditText).addTextChangedListener(textWatcher)
        }
    }

    /**
     * The navigator's back handling runs first. The activity finishes, returning true, only when
     * it declines and the item id matches the constant; otherwise false leaves the item unhandled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        QuestionnaireNavigator.ensureInitialized()
        if (!QuestionnaireNavigator.handleBackPressed(this) &&
            item.itemId == 16908332
        ) {
            finish()
            return true
        }
        return false
    }

    /**
     * Styles only one button: submit when this is the last question, next otherwise. Null or empty
     * answer disables it with a grey tint and black text; any other value enables it with the
     * button_background tint and white text. The submit button is read through the binding on each
     * call, while the next button comes from the cached nextButton.
     */
    fun updateButtonState(isLastQuestion: Boolean) {
        if (isLastQuestion) {
            if (answer == null || answer.equals("", ignoreCase = true)) {
                ((binding.w as b_2).v as MaterialButton).setEnabled(false)
                ((binding.w as b_2).v as MaterialButton).setBackgroundTintList(
                    ColorStateList.valueOf(
                        ColorResolver.getColor(this, R.color.career_turbo_actionbar_grey)
                    )
                )
                ((binding.w as b_2).v as MaterialButton).setTextColor(Color.BLACK)
            } else {
                ((binding.w as b_2).v as MaterialButton).setEnabled(true)
                ((binding.w as b_2).v as MaterialButton).setTextColor(Color.WHITE)
                ((binding.w as b_2).v as MaterialButton).setBackgroundTintList(
                    ColorStateList.valueOf(
                        ColorResolver.getColor(this, R.color.button_background)
                    )
                )
            }
        } else {
            if (answer == null || answer.equals("", ignoreCase = true)) {
                nextButton!!.isEnabled = false
                nextButton!!.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ColorResolver.getColor(this, R.color.career_turbo_actionbar_grey)
                    )
                )
                nextButton!!.setTextColor(Color.BLACK)
            } else {
                nextButton!!.isEnabled = true
                nextButton!!.setTextColor(Color.WHITE)
                nextButton!!.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ColorResolver.getColor(this, R.color.button_background)
                    )
                )
            }
        }
    }
}
