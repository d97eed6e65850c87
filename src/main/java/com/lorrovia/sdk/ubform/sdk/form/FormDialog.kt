/*
 * Shows a form as a modal AlertDialog. getInstance stores the campaign manager and packs the model
 * into arguments. onCreateDialog then restores saved state, starts the submission service and
 * wraps a FormView bound to the presenter. Closing the form dismisses the dialog.
 */
package com.lorrovia.sdk.ubform.sdk.form

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.lorrovia.sdk.ubform.net.FeedbackSubmissionService
import com.lorrovia.sdk.ubform.sdk.campaign.CampaignSubmissionManager
import com.lorrovia.sdk.ubform.sdk.form.model.FormModel
import com.lorrovia.sdk.ubform.sdk.form.view.FormView

internal class FormDialog : BaseForm() {

    companion object {
        fun getInstance(campaignSubmissionManager: CampaignSubmissionManager, formCampaignModel: FormModel): FormDialog {
            val formDialog = FormDialog()
            // This is set as a field rather than in arguments, so it is not part of the saved
            // Bundle.
            formDialog.campaignSubmissionManager = campaignSubmissionManager
            formDialog.arguments = getFormArguments(formCampaignModel)
            return formDialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        savedInstanceState?.let {
            // A saved model replaces whatever the arguments supplied, and formId is taken from the
            // Bundle only while it is still unset.
            if (savedInstanceState.containsKey(SAVED_MODEL)) {
                formModel = it.getParcelable(SAVED_MODEL)!!
            }
            if (formId == null) {
                formId = it.getString("savedFormId")
            }
        }
        context?.let {
            val service = FeedbackSubmissionService()
            service.startSubmissionService(it)
        }
        val formView = FormView(context!!, presenter!!)
        val dialog = AlertDialog.Builder(activity!!)
                .setView(formView)
                .create()
        // Taps outside do not dismiss the form. The window resizes for the keyboard and starts
        // with the keyboard hidden.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        return dialog
    }

    override fun getFragment(): Fragment? = null

    override fun navigationButtonPushed() {
    }

    override fun closeForm() {
        dismiss()
    }
}
