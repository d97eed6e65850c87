/*
 * Shows one multi-select questionnaire question: its text with a hint, its answer options in a
 * RecyclerView, and a bottom bar whose visible views depend on whether this is the last question.
 * onCreate reads the current question from questions at questionIndex, decides isLastQuestion,
 * builds the title and hands the options to an AnswerOptionsAdapter that holds a reference to this
 * activity. Once options exist, selectedAnswers starts as an empty list, and updateButtonStates
 * enables or greys out one bottom-bar view based on what the list holds. A click saves
 * selectedAnswers first, then either opens the question at position + 1 or blocks touches and
 * submits; onResume lifts the block.
 */
package com.telrorix.app.ui.jobApply.ui.questionnaire

import adapters.ActionClickListener
import adapters.AnswerOptionsAdapter

import views.hide
import views.show

import base.BaseQuestionActivity

import navigation.handleNavigation
import navigation.openQuestion
import navigation.prepareNavigation

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import databinding.ErrorLayoutBinding

import com.telrorix.app.data.entity.Question
import com.telrorix.app.jobs.R

class QuestionnaireTypeTwoChoiceOneActivity : BaseQuestionActivity(), View.OnClickListener {
    lateinit var binding: ErrorLayoutBinding

    /**
     * Stays null until onCreate finds answer options, then becomes an empty list; for a question
     * without options, onCreate itself never calls updateButtonStates.
     */
    var selectedAnswers: ArrayList<String>? = null
    /**
     * Set in onCreate and passed to updateButtonStates; it is true only outside edit mode and when
     * the question's displayPosition equals the question count.
     */
    var isLastQuestion = false

    override fun onClick(v: View) {
        // Answers are saved on every click, before the branch, so both the next path and the
        // submit path keep the current selection.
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
                // The window ignores all touches from here until onResume clears the flag, so no
                // further taps reach any view while submitApplication runs.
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
        val manager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = manager
        submitButton = binding.bottomBar.v
        submitProgressBar = findViewById(R.id.pb_submit_application)
        binding.bottomBar.u.setOnClickListener(this)
        binding.bottomBar.v.setOnClickListener(this)
        // The cast assumes questions holds Question objects and that questionIndex is in range;
        // with a null or empty list, currentQuestion keeps whatever value it already had.
        if (questions != null && !questions!!.isEmpty()) {
            currentQuestion = questions!![questionIndex] as Question
        }
        if (currentQuestion != null) {
            val question = currentQuestion as Question
            // Example: with 5 questions, displayPosition 5 and edit mode off, the question is
            // last, so x_3 is shown and w is hidden; in edit mode the else branch runs even for
            // displayPosition 5.
            if (!isEditMode && (questions != null) && (questions!!.size == question.displayPosition)) {
                show(binding.bottomBar.x_3)
                hide(binding.bottomBar.w)
                isLastQuestion = true
            } else {
                hide(binding.bottomBar.x_3)
                show(binding.bottomBar.w)
                isLastQuestion = false
            }
            if (question.text != null) {
                // An empty text leaves questionTitle untouched; otherwise the title becomes the
                // text in black, a space, and then the select_all_that_apply string in
                // steel_gray_location.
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
                    val additionalMessageString: String =
                        resources.getString(R.string.select_all_that_apply)
                    val additionalMessage = SpannableString(additionalMessageString)
                    val color = androidx.core.content.ContextCompat.getColor(
                        this, R.color.steel_gray_location
                    )
                    additionalMessage.setSpan(
                        ForegroundColorSpan(color),
                        0,
                        additionalMessageString.length,
                        0
                    )
                    builder.append(" ").append(additionalMessage)
                    binding.questionTitle.setText(builder, TextView.BufferType.SPANNABLE)
                }
            }
            if (question.answersArrayList != null && !question.answersArrayList.isEmpty()) {
                val options = question.answersArrayList
                val adapter = AnswerOptionsAdapter()
                adapter.activity = this@QuestionnaireTypeTwoChoiceOneActivity
                adapter.answers = options
                binding.recyclerView.adapter = adapter
                // A fresh empty list on each onCreate means no option starts out counted as
                // selected, so the next call leaves the chosen bottom-bar view disabled.
                selectedAnswers = ArrayList()
                updateButtonStates(isLastQuestion)
                adapter.clickListener = ActionClickListener(this@QuestionnaireTypeTwoChoiceOneActivity, 6)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // prepareNavigation runs for every menu item; finish happens only for home and only when
        // handleNavigation returns false, and every other path returns false.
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
        // Undoes the touch block set before submitApplication, so the window responds to taps
        // again when the activity comes back to the foreground.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Each call changes one view only: v when isLastQuestion is true, otherwise u. That view is
     * enabled with the button_background tint when selectedAnswers has at least one entry, and
     * disabled with a grey tint and black text when the list is null or empty.
     */
    fun updateButtonStates(isLastQuestion: Boolean) {
        if (isLastQuestion) {
            if (selectedAnswers != null && selectedAnswers!!.isNotEmpty()) {
                binding.bottomBar.v.apply {
                    isEnabled = true
                    binding.bottomBar.v.setTextColor(-0x1)
                    binding.bottomBar.v.backgroundTintList =
                        ColorStateList.valueOf(
                            androidx.core.content.ContextCompat.getColor(
                                this@QuestionnaireTypeTwoChoiceOneActivity,
                                R.color.button_background
                            )
                        )
                }
            } else {
                binding.bottomBar.v.isEnabled = false
                binding.bottomBar.v.backgroundTintList =
                    ColorStateList.valueOf(
                        androidx.core.content.ContextCompat.getColor(
                            this@QuestionnaireTypeTwoChoiceOneActivity,
                            R.color.career_turbo_actionbar_grey
                        )
                    )
                binding.bottomBar.v.setTextColor(Color.BLACK)
            }
        } else if (selectedAnswers != null && selectedAnswers!!.isNotEmpty()) {
            binding.bottomBar.u.apply {
                isEnabled = true
                binding.bottomBar.u.setTextColor(-0x1)
                binding.bottomBar.u.backgroundTintList =
                    ColorStateList.valueOf(
                        androidx.core.content.ContextCompat.getColor(
                            this@QuestionnaireTypeTwoChoiceOneActivity,
                            R.color.button_background
                        )
                    )
            }
        } else {
            binding.bottomBar.u.isEnabled = false
            binding.bottomBar.u.backgroundTintList =
                ColorStateList.valueOf(
                    androidx.core.content.ContextCompat.getColor(
                        this@QuestionnaireTypeTwoChoiceOneActivity,
                        R.color.career_turbo_actionbar_grey
                    )
                )
            binding.bottomBar.u.setTextColor(Color.BLACK)
        }
    }
}
