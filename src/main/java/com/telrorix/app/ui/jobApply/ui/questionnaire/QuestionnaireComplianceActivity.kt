/*
 * Shows a questionnaire screen where the applicant picks ethnicity, gender and, when the base
 * class's veteranStatusEnabled flag is set, veteran status from spinners, then submits. onCreate
 * inflates the layout, checks that each required child view exists, builds the binding and wires
 * the click and selection listeners. Tapping a row opens its spinner, and each selection is copied
 * into a field and shown in that row's value text. After every selection updateSubmitState decides
 * whether the submit button is enabled, and onClick packs the three fields into an Ofccp before
 * calling submitApplication.
 */
package com.telrorix.app.ui.jobApply.ui.questionnaire

import A0.c_2
import G6.ViewVisibilityUtils
import P4.BaseQuestionActivity
import U9.QuestionnaireNavigator
import yb.LogTags

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner

import com.telrorix.app.data.networkRequests.Ofccp
import com.telrorix.app.jobs.R
import com.telrorix.app.ui.jobs.custom.DefaultSpinner
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView

import io.sentry.n_2

import r4.QuestionFourTypeScreenBinding

import t1.b_2

class QuestionnaireComplianceActivity :
    BaseQuestionActivity(),
    View.OnClickListener,
    AdapterView.OnItemSelectedListener {
    /**
     * Each selection stays null until the matching spinner reports an item through onItemSelected,
     * and a null value keeps submit disabled.
     */
    var selectedEthnicity: String? = null
    var selectedGender: String? = null
    /**
     * Stays null when veteran status is turned off, because that spinner then gets no adapter or
     * listener.
     */
    var selectedVeteranStatus: String? = null
    /**
     * Assigned once in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: QuestionFourTypeScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.question_four_type_screen, null, false)

        // Fails with the resource name of the first child view that is absent from the layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )

        val btnSubmitApplication =
            c_2.i0(view, R.id.btn_submit_application) as MaterialButton?
                ?: missingView(R.id.btn_submit_application)
        val pbSubmitApplication =
            c_2.i0(view, R.id.pb_submit_application) as CircularProgressIndicator?
                ?: missingView(R.id.pb_submit_application)
        val rlEthnicity =
            c_2.i0(view, R.id.rl_ethnicity) as RelativeLayout?
                ?: missingView(R.id.rl_ethnicity)
        val rlGender =
            c_2.i0(view, R.id.rl_gender) as RelativeLayout?
                ?: missingView(R.id.rl_gender)
        val rlVeteranStatus =
            c_2.i0(view, R.id.rl_veteran_status) as RelativeLayout?
                ?: missingView(R.id.rl_veteran_status)
        val spEthnicity =
            c_2.i0(view, R.id.sp_ethnicity) as DefaultSpinner?
                ?: missingView(R.id.sp_ethnicity)
        val spGender =
            c_2.i0(view, R.id.sp_gender) as DefaultSpinner?
                ?: missingView(R.id.sp_gender)
        val spVeteranStatus =
            c_2.i0(view, R.id.sp_veteran_status) as DefaultSpinner?
                ?: missingView(R.id.sp_veteran_status)
        // This lookup and the similar ones below only enforce that the view exists; the result is
        // not kept because the binding takes no such field.
        c_2.i0(view, R.id.submit_button_layout) as LinearLayout?
            ?: missingView(R.id.submit_button_layout)
        val toolbarView =
            c_2.i0(view, R.id.toolbar_questionnaire)
                ?: missingView(R.id.toolbar_questionnaire)
        val toolbarQuestionnaire = n_2.c(toolbarView)
        c_2.i0(view, R.id.tv_ethnicity) as MaterialTextView?
            ?: missingView(R.id.tv_ethnicity)
        val tvEthnicityValue =
            c_2.i0(view, R.id.tv_ethnicity_value) as MaterialTextView?
                ?: missingView(R.id.tv_ethnicity_value)
        c_2.i0(view, R.id.tv_gender) as MaterialTextView?
            ?: missingView(R.id.tv_gender)
        val tvGenderValue =
            c_2.i0(view, R.id.tv_gender_value) as MaterialTextView?
                ?: missingView(R.id.tv_gender_value)
        c_2.i0(view, R.id.tv_question_name) as MaterialTextView?
            ?: missingView(R.id.tv_question_name)
        c_2.i0(view, R.id.tv_veteran_status) as MaterialTextView?
            ?: missingView(R.id.tv_veteran_status)
        val tvVeteranStatusValue =
            c_2.i0(view, R.id.tv_veteran_status_value) as MaterialTextView?
                ?: missingView(R.id.tv_veteran_status_value)
        val veteranStatusDivider =
            c_2.i0(view, R.id.veteran_status_divider)
                ?: missingView(R.id.veteran_status_divider)

        // The layout's root must be a RelativeLayout, otherwise this cast throws
        // ClassCastException.
        val root = view as RelativeLayout
        binding = QuestionFourTypeScreenBinding(
            root,
            btnSubmitApplication,
            pbSubmitApplication,
            rlEthnicity,
            rlGender,
            rlVeteranStatus,
            spEthnicity,
            spGender,
            spVeteranStatus,
            toolbarQuestionnaire,
            tvEthnicityValue,
            tvGenderValue,
            tvVeteranStatusValue,
            veteranStatusDivider,
        )
        // The binding is fully built before the content view is set, so every later use of binding
        // sees non-null views.
        setContentView(root)

        setUpScreen()
        setToolbar(binding.toolbarQuestionnaire)
        // Hands the button and progress indicator to the base class before any click listener can
        // fire.
        submitButton = binding.btnSubmitApplication
        submitProgress = binding.pbSubmitApplication

        binding.btnSubmitApplication.setOnClickListener(this)
        binding.rlEthnicity.setOnClickListener(this)
        binding.rlGender.setOnClickListener(this)
        // 8 is the value of View.GONE, so the progress indicator starts hidden and the row taps in
        // onClick are allowed.
        setProgressVisibility(8)
        // Runs before any spinner has an adapter, so all selections are still null and the button
        // starts disabled.
        updateSubmitState()

        // When veteran status is off, its row and divider are hidden and its spinner is never set
        // up, which matches updateSubmitState ignoring that field in this case.
        if (!veteranStatusEnabled) {
            ViewVisibilityUtils.gone(binding.rlVeteranStatus)
            ViewVisibilityUtils.gone(binding.veteranStatusDivider)
        } else {
            binding.rlVeteranStatus.setOnClickListener(this)

            val veteranStatusAdapter =
                ArrayAdapter(
                    this,
                    R.layout.spinner_item,
                    resources.getStringArray(R.array.veteran_status),
                )
            veteranStatusAdapter.setDropDownViewResource(R.layout.question_spinner_item)
            binding.spVeteranStatus.adapter = veteranStatusAdapter
            binding.spVeteranStatus.onItemSelectedListener = this
        }

        val ethnicityAdapter =
            ArrayAdapter(this, R.layout.spinner_item, resources.getStringArray(R.array.ethnicity))
        ethnicityAdapter.setDropDownViewResource(R.layout.question_spinner_item)
        binding.spEthnicity.adapter = ethnicityAdapter
        binding.spEthnicity.onItemSelectedListener = this

        val genderAdapter =
            ArrayAdapter(this, R.layout.spinner_item, resources.getStringArray(R.array.gender))
        genderAdapter.setDropDownViewResource(R.layout.question_spinner_item)
        binding.spGender.adapter = genderAdapter
        binding.spGender.onItemSelectedListener = this
    }

    override fun onClick(v: View) {
        if (v.id == R.id.rl_ethnicity) {
            // While the progress indicator is visible, row taps are ignored, so the choices cannot
            // change during a submission.
            if (binding.pbSubmitApplication.visibility != View.VISIBLE) {
                // The row forwards the tap to its spinner, which opens the spinner's dropdown.
                binding.spEthnicity.performClick()
            }
        } else if (v.id == R.id.rl_veteran_status) {
            if (binding.pbSubmitApplication.visibility != View.VISIBLE) {
                binding.spVeteranStatus.performClick()
            }
        } else if (v.id == R.id.rl_gender) {
            if (binding.pbSubmitApplication.visibility != View.VISIBLE) {
                binding.spGender.performClick()
            }
        } else if (v.id == R.id.btn_submit_application) {
            // The answers are recorded before submitApplication runs; null values are passed
            // through as they are.
            LogTags.getInstance().ofccp =
                Ofccp(selectedEthnicity, selectedGender, selectedVeteranStatus)
            submitApplication()
        }
    }

    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        // The spinner's view id picks the question, and each branch shows the chosen text, stores
        // it and rechecks whether submit is allowed. For example, choosing a gender while
        // ethnicity is still null keeps the button disabled.
        when ((parent as Spinner).id) {
            R.id.sp_ethnicity -> {
                ViewVisibilityUtils.visible(binding.tvEthnicityValue)
                binding.tvEthnicityValue.text = binding.spEthnicity.selectedItem.toString()
                selectedEthnicity = binding.spEthnicity.selectedItem.toString()
                updateSubmitState()
                ViewVisibilityUtils.visible(binding.spEthnicity)
            }
            R.id.sp_veteran_status -> {
                binding.tvVeteranStatusValue.visibility = View.VISIBLE
                binding.tvVeteranStatusValue.text = binding.spVeteranStatus.selectedItem.toString()
                selectedVeteranStatus = binding.spVeteranStatus.selectedItem.toString()
                updateSubmitState()
                ViewVisibilityUtils.visible(binding.spVeteranStatus)
            }
            R.id.sp_gender -> {
                ViewVisibilityUtils.visible(binding.tvGenderValue)
                binding.tvGenderValue.text = binding.spGender.selectedItem.toString()
                selectedGender = binding.spGender.selectedItem.toString()
                updateSubmitState()
                ViewVisibilityUtils.visible(binding.spGender)
            }
        }
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        QuestionnaireNavigator.ensureInitialized()
        // Returns false without finishing when handleHomeNavigation reports true or the item is
        // not the home button. Only an unhandled home tap finishes the activity and returns true.
        if (QuestionnaireNavigator.handleHomeNavigation(this) || item.itemId != android.R.id.home) {
            return false
        } else {
            finish()
        }
        return true
    }

    /**
     * Sets the enabled flag and the colours together: enabled gives white text on the
     * button_background tint, disabled gives black text on the grey tint.
     */
    fun setSubmitEnabled(enabled: Boolean) {
        binding.btnSubmitApplication.isEnabled = enabled
        if (enabled) {
            binding.btnSubmitApplication.setTextColor(Color.WHITE)
            binding.btnSubmitApplication.backgroundTintList =
                ColorStateList.valueOf(
                    b_2.a(this, R.color.button_background)
                )
        } else {
            binding.btnSubmitApplication.backgroundTintList =
                ColorStateList.valueOf(
                    b_2.a(
                        this,
                        R.color.career_turbo_actionbar_grey
                    )
                )
            binding.btnSubmitApplication.setTextColor(Color.BLACK)
        }
    }

    fun updateSubmitState() {
        if (veteranStatusEnabled) {
            // A selection counts as answered only when it is non-null and not empty, because a
            // null value makes the safe call yield null, which is not equal to false. For example,
            // ethnicity set, gender set and veteran status null gives a disabled button here.
            setSubmitEnabled(
                selectedEthnicity?.equals("", ignoreCase = true) == false &&
                    selectedGender?.equals("", ignoreCase = true) == false &&
                    selectedVeteranStatus?.equals("", ignoreCase = true) == false
            )
        } else {
            // Without veteran status, only ethnicity and gender have to be answered.
            setSubmitEnabled(
                selectedEthnicity?.equals("", ignoreCase = true) == false &&
                    selectedGender?.equals("", ignoreCase = true) == false
            )
        }
    }
}
