/*
 * Builds a form screen in code from a parcelled FormModel. Each field gets a title label and, for
 * answerable types, an input view that is kept in inputs in field order. Submit reads each input
 * back, either through the field's model or as text, and stops when required answers are missing.
 * It then routes the answers to passive feedback when campaignId is set, or to regular feedback
 * otherwise. Results reach the host by a local broadcast carrying a FeedbackResult; the fragment
 * dismisses itself only on the campaign path.
 */
package com.lorrovia.sdk.ubform.sdk.form

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lorrovia.sdk.ubform.Constants
import com.lorrovia.sdk.ubform.Lorrovia
import com.lorrovia.sdk.ubform.R
import com.lorrovia.sdk.ubform.net.FeedbackSubmissionService
import com.lorrovia.sdk.ubform.sdk.entity.FeedbackResult
import com.lorrovia.sdk.ubform.sdk.field.model.common.BaseOptionForIntegerModel
import com.lorrovia.sdk.ubform.sdk.field.model.common.BaseOptionForListModel
import com.lorrovia.sdk.ubform.sdk.field.model.common.BaseOptionForStringModel
import com.lorrovia.sdk.ubform.sdk.form.model.FormModel
import org.json.JSONObject

/**
 * Shows a loaded form's fields one under the other with a Submit button. Submitting checks the
 * required fields, sends the answers to the feedback server and, once it accepted them, tells the
 * host (broadcast [Constants.INTENT_CLOSE_FORM] with a [FeedbackResult]) to close. A campaign's
 * form is shown as a dialog: its answers go to passive feedback (queued for a retry when they
 * cannot be sent), then it broadcasts [Constants.INTENT_CLOSE_CAMPAIGN] and closes itself.
 */
internal class FormPageFragment : DialogFragment(), FormClient {

    companion object {
        const val FORM_MODEL = "FORM_MODEL"

        /**
         * The model travels in the arguments bundle so that a fragment recreated by the framework
         * gets the same form; onCreateView reads it back under FORM_MODEL.
         */
        fun getInstance(model: FormModel): FormPageFragment {
            val fragment = FormPageFragment()
            fragment.arguments = Bundle().apply { putParcelable(FORM_MODEL, model) }
            return fragment
        }
    }

    /**
     * Set in onCreateView. submit depends on it, so submit can only run after the view was
     * created.
     */
    private lateinit var formModel: FormModel
    /**
     * A LinkedHashMap keeps fields in display order, so answers and required-field errors are
     * handled top to bottom. Fields without an input (header, paragraph) are absent and are never
     * checked.
     */
    private val inputs = LinkedHashMap<FormModel.Field, View>()

    override fun getFragment(): Fragment = this

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The !! turns a missing argument into an immediate NullPointerException; getInstance
        // builds the fragment with one.
        formModel = requireArguments().getParcelable(FORM_MODEL)!!
        // Answers still waiting in the retry queue are sent once the device is online.
        FeedbackSubmissionService().startSubmissionService(context)
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        for (field in formModel.fields) {
            column.addView(TextView(context).apply { text = field.title })
            val input: View? = when (field.type) {
                "text", "email" -> EditText(context).apply {
                    hint = field.title
                    // The class flag is ORed in because the email variation on its own carries no
                    // input class.
                    inputType = if (field.type == "email") InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT
                    else InputType.TYPE_CLASS_TEXT
                }
                "textArea" -> EditText(context).apply { minLines = 3; hint = field.title }
                "star", "rating", "mood" -> RatingBar(context).apply { numStars = 5; stepSize = 1f }
                "nps" -> RatingBar(context).apply { numStars = 10; stepSize = 1f }
                "radio", "choice" -> RadioGroup(context).apply {
                    // Buttons get ids starting at 1 so findViewById with checkedRadioButtonId
                    // finds them. With nothing checked the id is -1 and the lookup returns null.
                    field.options.forEachIndexed { index, option ->
                        addView(RadioButton(context).apply { id = index + 1; text = option })
                    }
                }
                "checkbox" -> LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    // The checkboxes are the only children, in option order; answerOf casts each
                    // child back to CheckBox.
                    field.options.forEach { option -> addView(CheckBox(context).apply { text = option }) }
                }
                else -> null // header, paragraph: the title is all there is
            }
            if (input != null) {
                inputs[field] = input
                column.addView(input)
            }
        }
        column.addView(Button(context).apply {
            setText(R.string.submit)
            setOnClickListener { submit() }
        })
        return ScrollView(context).apply { addView(column) }
    }

    /**
     * The answer a field holds, or null when it has none. A choice field's input goes into its
     * model, which says whether it is answered and gives the answer's JSON.
     */
    private fun answerOf(field: FormModel.Field, input: View): Any? {
        // Fields without a model (text, email, textArea) answer with their text, and blank text
        // counts as no answer.
        val model = field.model ?: return (input as? EditText)?.text?.toString()?.takeIf { it.isNotBlank() }
        // Scales store -1 for zero stars, radio groups store an empty string when nothing is
        // checked, and checkbox groups store the checked labels. The answer's JSON is kept only
        // when the model's isFieldValid accepts the value; otherwise null means unanswered.
        when (model) {
            is BaseOptionForIntegerModel -> model.fieldValue = (input as RatingBar).rating.toInt().takeIf { it > 0 } ?: -1
            is BaseOptionForStringModel -> model.fieldValue =
                (input as RadioGroup).findViewById<RadioButton>(input.checkedRadioButtonId)?.text?.toString() ?: ""
            is BaseOptionForListModel -> model.fieldValue = (0 until (input as LinearLayout).childCount)
                .map { input.getChildAt(it) as CheckBox }.filter { it.isChecked }.map { it.text.toString() }
        }
        return model.convertToJSON().takeIf { model.isFieldValid() }
    }

    fun submit() {
        val answers = JSONObject()
        var rating = -1
        var complete = true
        for ((field, input) in inputs) {
            val answer = answerOf(field, input)
            if (answer == null) {
                if (field.required) {
                    // Only EditTexts show an inline error; other missing fields are reported only
                    // by the toast below.
                    complete = false
                    (input as? EditText)?.error = getString(R.string.ub_element_required)
                }
                continue
            }
            // The first answered star or mood field sets the rating. Rating and nps fields never
            // set it, and later star or mood fields are ignored.
            if (rating == -1 && (field.type == "star" || field.type == "mood")) rating = answer as Int
            answers.put(field.id, answer)
        }
        // Nothing is sent while any required field is empty. The loop does not stop early, so
        // every missing EditText is marked first.
        if (!complete) {
            Toast.makeText(requireContext(), R.string.ub_element_required, Toast.LENGTH_SHORT).show()
            return
        }
        // Copied into a val so the callbacks capture the rating reached here.
        val finalRating = rating
        if (formModel.campaignId != null) {
            Lorrovia.getInstance(requireContext()).submitPassiveFeedback(requireContext(), formModel, answers) { sent ->
                val context = context ?: return@submitPassiveFeedback
                LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(Constants.INTENT_CLOSE_CAMPAIGN)
                    .putExtra("feedbackResult", FeedbackResult(finalRating, sent, -1)))
                // dismissAllowingStateLoss is used because the callback can arrive after
                // onSaveInstanceState, where dismiss would throw.
                dismissAllowingStateLoss()
            }
            // This return keeps campaign answers out of regular feedback.
            return
        }
        Lorrovia.getInstance(requireContext()).submitFeedback(requireContext(), formModel, answers) { sent ->
            val context = context ?: return@submitFeedback
            // On failure the form stays open with a toast so the user can submit again. On success
            // it is not dismissed here; closing is left to whoever receives INTENT_CLOSE_FORM.
            if (sent) {
                LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(Constants.INTENT_CLOSE_FORM)
                    .putExtra("feedbackResult", FeedbackResult(finalRating, true, -1)))
            } else {
                Toast.makeText(context, R.string.generic_server_error, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
