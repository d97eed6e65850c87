/*
 * Shows one single-choice questionnaire question and builds, at runtime inside radioGroup, a radio
 * button and a divider for each answer option. onCreate takes the current question from questions
 * at questionIndex, decides isLastQuestion, writes the title with a select-one hint and calls
 * updateButtonStates before the options are added. selectedAnswer holds one answer string and
 * starts empty; each radio button gets its own ChoiceClickListener built with this activity. A
 * click wraps selectedAnswer in a one-element list and saves it, then either opens the question at
 * position + 1 or blocks touches and submits, with onResume lifting the block.
 */
package com.telrorix.app.ui.jobApply.ui.questionnaire

import adapters.ChoiceClickListener

import views.hide
import views.show

import base.BaseQuestionActivity

import navigation.handleNavigation
import navigation.openQuestion
import navigation.prepareNavigation

import layout.setViewMargins

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import databinding.ErrorLayoutBinding

import com.telrorix.app.data.entity.Question
import com.telrorix.app.data.entity.QuestionTypeOneZeroChoiceEntity
import com.telrorix.app.jobs.R

class QuestionnaireTypeTwoChoiceZeroActivity : BaseQuestionActivity(), View.OnClickListener {
    lateinit var binding: ErrorLayoutBinding

    /**
     * updateButtonStates treats both an empty string and null as no selection, so starting empty
     * keeps the bottom-bar view disabled on first display.
     */
    var selectedAnswer: String? = ""
    var isLastQuestion = false
    /**
     * Looked up by sv_radio_group in onCreate and force-unwrapped when options exist, so the
     * inflated layout must contain that id.
     */
    var radioScrollView: ScrollView? = null

    override fun onClick(v: View) {
        // The list always has exactly one element, even when selectedAnswer is null or empty, and
        // saveAnswers receives that value as it is.
        val selectedAnswers = ArrayList<String?>()
        selectedAnswers.add(selectedAnswer)
        saveAnswers(selectedAnswers)
        when (v.id) {
            R.id.btn_next -> {
                prepareNavigation()
                openQuestion(
                    this,
                    questions,
                    position + 1,
                    isEditMode,
                    navigationData
                )
            }
            R.id.btn_submit_application -> {
                // The window ignores all touches until onResume clears this flag, so no other view
                // reacts while submitApplication runs.
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
                submitApplication()
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ErrorLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupWindow()
        setupToolbar(binding.toolbarLayout)
        radioScrollView = findViewById(R.id.sv_radio_group)
        val manager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = manager
        binding.bottomBar.u.setOnClickListener(this)
        submitButton = binding.bottomBar.v
        submitProgressBar = findViewById(R.id.pb_submit_application)
        binding.bottomBar.u.setOnClickListener(this)
        binding.bottomBar.v.setOnClickListener(this)
        if (questions != null && !questions!!.isEmpty()) {
            // The cast assumes questions holds Question objects and that questionIndex is in
            // range; a null or empty list leaves currentQuestion as it was.
            currentQuestion = questions!![questionIndex] as Question
        }
        if (currentQuestion != null) {
            val question = currentQuestion as Question
            // Edit mode or a size mismatch means the question is not last. Example: outside edit
            // mode, 4 questions with displayPosition 4 gives true, which shows x_3 and hides w;
            // displayPosition 3 gives false.
            isLastQuestion = if (isEditMode || questions!!.size != question.displayPosition) {
                hide(binding.bottomBar.x_3)
                show(binding.bottomBar.w)
                false
            } else {
                show(binding.bottomBar.x_3)
                hide(binding.bottomBar.w)
                true
            }

            if (question.text != null) {
                // An empty text leaves questionTitle untouched; otherwise the title is the text in
                // black, a space, and then the select_one string in steel_gray_location.
                if (!question.text!!.equals("", ignoreCase = true)) {
                    val builder = SpannableStringBuilder()
                    val textString = question.text!!
                    val text = SpannableString(textString)
                    text.setSpan(
                        ForegroundColorSpan(
                            Color.BLACK
                        ),
                        0,
                        textString.length,
                        0
                    )
                    builder.append(text)
                    val additionalMessageString: String = resources.getString(R.string.select_one)
                    val additionalMessage = SpannableString(additionalMessageString)
                    val color = resources.getColor(R.color.steel_gray_location)
                    additionalMessage.setSpan(
                        ForegroundColorSpan(
                            color
                        ),
                        0,
                        additionalMessageString.length,
                        0
                    )
                    builder.append(" ").append(additionalMessage)
                    binding.questionTitle.setText(builder, TextView.BufferType.SPANNABLE)
                }
            }
            // Runs before any radio button exists and while selectedAnswer is still empty, so the
            // chosen bottom-bar view starts disabled.
            updateButtonStates(isLastQuestion)
            if (question.answersArrayList != null && question.answersArrayList.size > 0) {
                // Each option is cast to String and wrapped with its flag set to false; an entry
                // that is not a String makes the cast throw.
                val questionTypeOneZeroChoiceEntityList: MutableList<QuestionTypeOneZeroChoiceEntity> =
                    ArrayList<QuestionTypeOneZeroChoiceEntity>()
                for (i in 0 until question.answersArrayList.size) {
                    val questionTypeOneZeroChoiceEntity = QuestionTypeOneZeroChoiceEntity(
                        question.answersArrayList[i] as String,
                        false
                    )
                    questionTypeOneZeroChoiceEntityList.add(questionTypeOneZeroChoiceEntity)
                }
                // The scroll view is made visible only when there is at least one option;
                // otherwise it keeps the visibility set by the layout.
                radioScrollView!!.visibility = View.VISIBLE

                // Dynamically create radio buttons
                for (i in questionTypeOneZeroChoiceEntityList.indices) {
                    val radioButton = RadioButton(this)
                    // Each button gets a fresh unique id, which RadioGroup uses to track the
                    // checked child and uncheck the others.
                    radioButton.id = View.generateViewId()
                    radioButton.text = questionTypeOneZeroChoiceEntityList[i].name
                    radioButton.textSize = 20f
                    radioButton.setPadding(50, 50, 50, 50)
                    // A new listener is built for each button, and every one receives this
                    // activity and the same constant.
                    radioButton.setOnClickListener(ChoiceClickListener(this@QuestionnaireTypeTwoChoiceZeroActivity, 18))
                    binding.radioGroup.addView(radioButton)
                    // Margins are applied after addView, once the button is already inside
                    // radioGroup.
                    setViewMargins(
                        radioButton, 25, 10
                    )

                    // A full-width divider one pixel high follows every button, so radioGroup
                    // holds two children per option; three options give six children, ending with
                    // a divider.
                    val divider = View(this)
                    divider.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    divider.id = View.generateViewId()
                    divider.setBackgroundColor(
                        androidx.core.content.ContextCompat.getColor(
                            this, R.color.profile_completeness_divider
                        )
                    )
                    binding.radioGroup.addView(divider)
                    setViewMargins(divider, 50, 0)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // prepareNavigation runs for every menu item; finish happens only for home when
        // handleNavigation returns false, and all other paths return false.
        prepareNavigation()
        if (!handleNavigation(this)) {
            when (item.itemId) {
                android.R.id.home -> {
                    finish(); return true
                }
            }
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // Clears the touch block set before submitApplication, so the screen accepts taps again
        // after returning to the foreground.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

     /**
      * Each call updates one view only: v when isLastQuestion is true, otherwise u. That view is
      * enabled with the button_background tint when an answer is chosen, and disabled with a grey
      * tint and black text when none is.
      */
     fun updateButtonStates(isLastQuestion: Boolean) {
        if (isLastQuestion) {
            // A null or empty selectedAnswer falls into the disabled branch, because an
            // ignore-case comparison with an empty string matches only an empty string.
            if (selectedAnswer != null && !selectedAnswer.equals("", ignoreCase = true)) {
                binding.bottomBar.v.apply {
                    isEnabled = true
                    binding.bottomBar.v.setTextColor(-0x1)
                    binding.bottomBar.v.backgroundTintList = ColorStateList.valueOf(
                        androidx.core.content.ContextCompat.getColor(
                            this@QuestionnaireTypeTwoChoiceZeroActivity,
                            R.color.button_background
                        )
                    )
                }
            } else {
                binding.bottomBar.v.isEnabled = false
                binding.bottomBar.v.backgroundTintList = ColorStateList.valueOf(
                    androidx.core.content.ContextCompat.getColor(
                        this@QuestionnaireTypeTwoChoiceZeroActivity,
                        R.color.career_turbo_actionbar_grey
                    )
                )
                binding.bottomBar.v.setTextColor(Color.BLACK)
            }
        } else {
            if (selectedAnswer != null && !selectedAnswer.equals("", ignoreCase = true)) {
                binding.bottomBar.u.apply {
                    isEnabled = true
                    binding.bottomBar.u.setTextColor(-0x1)
                    binding.bottomBar.u.backgroundTintList = ColorStateList.valueOf(
                        androidx.core.content.ContextCompat.getColor(
                            this@QuestionnaireTypeTwoChoiceZeroActivity,
                            R.color.button_background
                        )
                    )
                }
            } else {
                binding.bottomBar.u.isEnabled = false
                binding.bottomBar.u.backgroundTintList = ColorStateList.valueOf(
                    androidx.core.content.ContextCompat.getColor(
                        this@QuestionnaireTypeTwoChoiceZeroActivity,
                        R.color.career_turbo_actionbar_grey
                    )
                )
                binding.bottomBar.u.setTextColor(Color.BLACK)
            }
        }
    }
}
