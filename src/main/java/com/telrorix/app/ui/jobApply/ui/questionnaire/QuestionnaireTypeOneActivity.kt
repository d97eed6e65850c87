/*
 * Shows one questionnaire question as a choice among radio buttons and moves to the next question
 * or submits the application. onCreate inflates the layout and checks that its required children
 * exist. It builds the binding, wires the toolbar and both buttons, and reads the current question
 * from the inherited list. It then decides whether the question is the last one, renders its text
 * with a grey "choose one" suffix and attaches a QuestionnaireCheckListener to the radio group.
 * The enabled state of the visible action button follows the `answer` field through
 * updateButtonState. onClick saves that answer, then opens the next question through
 * QuestionnaireNavigator or locks the radio buttons and submits.
 */
package com.telrorix.app.ui.jobApply.ui.questionnaire

import views.ViewFinder

import listeners.QuestionnaireCheckListener

import visibility.ViewVisibilityUtils

import base.BaseQuestionActivity

import navigation.QuestionnaireNavigator

import colors.ColorResolver

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.telrorix.app.jobs.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView

import io.sentry.instrumentation.file.b_2
import io.sentry.n_2

class QuestionnaireTypeOneActivity : BaseQuestionActivity(), View.OnClickListener {

    /**
     * Starts empty, so updateButtonState leaves the action button disabled until a non-empty
     * answer is stored; onClick saves it as it stands.
     */
    var answer: String = ""
    /**
     * Set once in onCreate and passed to updateButtonState to choose whether the submit button or
     * the next button is styled.
     */
    var isLastQuestion: Boolean = false

    /**
     * Assigned in onCreate before any other use; calling onClick or updateButtonState earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: b_2

    /**
     * Styles only one button: submit when this is the last question, next otherwise. An empty
     * answer disables it with a grey tint and black text; any other answer enables it with the
     * button_background tint and white text.
     */
    fun updateButtonState(isLastQuestion: Boolean) {
        if (isLastQuestion) {
            val btnSubmit: MaterialButton = (binding.u as b_2).v as MaterialButton
            // The case-insensitive comparison with "" is just an emptiness test, so a blank answer
            // such as " " still enables the button.
            if (answer == null || answer.equals("", ignoreCase = true)) {
                btnSubmit.isEnabled = false
                btnSubmit.backgroundTintList =
                    ColorStateList.valueOf(
                        ColorResolver.getColor(
                            this,
                            R.color.career_turbo_actionbar_grey
                        )
                    )
                btnSubmit.setTextColor(Color.BLACK)
            } else {
                btnSubmit.isEnabled = true
                btnSubmit.setTextColor(Color.WHITE)
                btnSubmit.backgroundTintList =
                    ColorStateList.valueOf(
                        ColorResolver.getColor(
                            this,
                            R.color.button_background
                        )
                    )
            }
        } else {
            val btnNext: MaterialButton = (binding.u as b_2).u as MaterialButton
            if (answer == null || answer.equals("", ignoreCase = true)) {
                btnNext.isEnabled = false
                btnNext.backgroundTintList =
                    ColorStateList.valueOf(
                        ColorResolver.getColor(
                            this,
                            R.color.career_turbo_actionbar_grey
                        )
                    )
                btnNext.setTextColor(Color.BLACK)
            } else {
                btnNext.isEnabled = true
                btnNext.setTextColor(Color.WHITE)
                btnNext.backgroundTintList =
                    ColorStateList.valueOf(
                        ColorResolver.getColor(
                            this,
                            R.color.button_background
                        )
                    )
            }
        }
    }

    /**
     * The answer is saved before the id is checked, so it is saved for either button. Next opens
     * questionPosition + 1, so position 2 opens question 3.
     */
    override fun onClick(v: View) {
        val ans: ArrayList<String> = ArrayList()
        ans.add(answer)
        saveAnswers(ans)
        if (v.id == R.id.btn_next) {
            QuestionnaireNavigator.ensureInitialized()
            QuestionnaireNavigator.openQuestion(
                this,
                questions,
                questionPosition + 1,
                hasFollowUpStep,
                followUpData
            )
        } else if (v.id == R.id.btn_submit_application) {
            // Every radio child is disabled before submitting, so the chosen option cannot change
            // while submitApplication runs.
            for (i in 0 until (binding.v as RadioGroup).childCount) {
                (binding.v as RadioGroup).getChildAt(i).isEnabled = false
            }
            submitApplication()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; the root becomes the content view only after every required
        // child has been found.
        val view = layoutInflater.inflate(R.layout.question_three_type_screen, null, false)
        // Required children are looked up in turn; the first missing one aborts with its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val buttonsView = ViewFinder.findChildViewById(view, R.id.next_submit_btn_screen_layout)
            ?: throw missingView(R.id.next_submit_btn_screen_layout)
        val buttonsBinding = b_2.n(buttonsView)
        // Both radio buttons are looked up only to prove that they exist; the results are not
        // kept.
        ViewFinder.findChildViewById(view, R.id.rb_nope) as MaterialRadioButton?
            ?: throw missingView(R.id.rb_nope)
        ViewFinder.findChildViewById(view, R.id.rb_yep) as MaterialRadioButton?
            ?: throw missingView(R.id.rb_yep)
        val radioGroup = ViewFinder.findChildViewById(view, R.id.rg_questionnaire_three) as RadioGroup?
            ?: throw missingView(R.id.rg_questionnaire_three)
        val toolbarView = ViewFinder.findChildViewById(view, R.id.toolbar_questionnaire)
            ?: throw missingView(R.id.toolbar_questionnaire)
        val toolbarBinding = n_2.c(toolbarView)
        val questionName = ViewFinder.findChildViewById(view, R.id.tv_question_name) as MaterialTextView?
            ?: throw missingView(R.id.tv_question_name)
        // R.id.view is also only checked for presence.
        ViewFinder.findChildViewById(view, R.id.view)
            ?: throw missingView(R.id.view)
        // The root must be a RelativeLayout, or this cast throws ClassCastException.
        val layout = view as RelativeLayout
        binding = b_2(layout, buttonsBinding, radioGroup, toolbarBinding, questionName)
        setContentView(layout)
        initScreen()
        setupToolbar(binding.w as n_2)
        // Assigns the inherited submitButton and submitProgress from the current layout.
        submitButton = (binding.u as b_2).v as MaterialButton
        submitProgress = findViewById(R.id.pb_submit_application)

        ((binding.u as b_2).u as MaterialButton).setOnClickListener(this)
        ((binding.u as b_2).v as MaterialButton).setOnClickListener(this)
        // Every radio child starts enabled; only the submit branch of onClick disables them.
        for (i: Int in 0 until (binding.v as RadioGroup).childCount) {
            (binding.v as RadioGroup).getChildAt(i).isEnabled = true
        }
        // A null or empty question list leaves currentQuestion unchanged, and questionIndex
        // selects the entry otherwise.
        if (questions != null && !questions!!.isEmpty()) {
            currentQuestion = questions!!.get(questionIndex)
        }
        // Without a current question, no text is set, no button styling is applied and no listener
        // is attached.
        if (currentQuestion != null) {
            // The last question shows the submit button instead of the next button
            isLastQuestion = if (!hasFollowUpStep && questions?.size == currentQuestion!!.displayPosition) {
                ViewVisibilityUtils.show((binding.u as b_2).x_3 as LinearLayout)
                ViewVisibilityUtils.hide((binding.u as b_2).w as LinearLayout)
                // Example: with 5 questions and no follow-up step, displayPosition 5 gives true.
                // displayPosition 3 gives false, and so does any question when hasFollowUpStep is
                // set.
                true
            } else {
                ViewVisibilityUtils.hide((binding.u as b_2).x_3 as LinearLayout)
                ViewVisibilityUtils.show((binding.u as b_2).w as LinearLayout)
                false
            }

            // Null or empty question text leaves the text that the layout provides.
            if (currentQuestion!!.text != null && !currentQuestion!!.text.equals("", ignoreCase = true)) {
                val spannableStringBuilder: SpannableStringBuilder =
                    SpannableStringBuilder().apply {
                        val questionText = currentQuestion!!.text
                        val spannableString = SpannableString(questionText)
                        // Black is applied to the whole question text, from 0 to its length.
                        spannableString.setSpan(
                            ForegroundColorSpan(Color.BLACK),
                            0,
                            questionText.length,
                            0
                        )
                        append(spannableString)
                        // The choose_one string is appended after a single space and coloured
                        // steel_gray_location, so a question "Q" renders as "Q " followed by that
                        // string.
                        val chooseOne: String = getResources().getString(R.string.choose_one)
                        val chooseOneString = SpannableString(chooseOne)
                        val chooseOneColor = ForegroundColorSpan(
                            ColorResolver.getColor(
                                this@QuestionnaireTypeOneActivity,
                                R.color.steel_gray_location
                            )
                        )
                        chooseOneString.setSpan(chooseOneColor, 0, chooseOne.length, 0)
                        append(" ")
                        append(chooseOneString)
                    }
                (binding.x_3 as MaterialTextView).setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
            }

            // On a fresh create, answer is still empty here, so the visible button starts
            // disabled.
            updateButtonState(isLastQuestion)
            // The checked-change listener is attached only after the initial button state is set.
            val onCheckedListener = QuestionnaireCheckListener(this, 1)
            (binding.v as RadioGroup).setOnCheckedChangeListener(onCheckedListener)
        }
    }

    /**
     * The navigator's back handling runs first. Only when it declines and the item id matches the
     * constant is the activity finished and true returned; otherwise false reports the item as not
     * handled.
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
}
