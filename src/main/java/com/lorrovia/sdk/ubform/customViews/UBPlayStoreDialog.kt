/*
 * Shows a dialog asking the user to go to the Play Store, then closes the feedback form whatever
 * they choose. showDialog packs the app name, a store intent, the form type and the feedback
 * result into the fragment's arguments. onCreateDialog reads them back, using defaults for any
 * that are missing, and builds the alert. Both buttons send the close-form broadcast, and the
 * positive button also starts the store intent.
 */
package com.lorrovia.sdk.ubform.customViews

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lorrovia.sdk.ubform.R
import com.lorrovia.sdk.ubform.sdk.entity.FeedbackResult
import com.lorrovia.sdk.ubform.sdk.form.FormType
import com.lorrovia.sdk.ubform.utils.ext.sendCloseFormBroadcast

internal class UBPlayStoreDialog : DialogFragment() {

    private lateinit var appName: String
    private lateinit var playStoreIntent: Intent
    private lateinit var formType: FormType
    private lateinit var feedbackResult: FeedbackResult

    companion object {
        private const val ARG_KEY_APP_NAME = "appName"
        private const val ARG_KEY_INTENT = "intent"
        private const val ARG_KEY_FORM_TYPE = "form type"
        private const val ARG_KEY_FEEDBACK_RESULT = "feedback result"
        private const val LORROVIA_PLAYSTORE_DIALOG = "LORROVIA_PLAYSTORE_DIALOG"

        /**
         * Shows a new instance of the dialog with the app name that will be displayed in its title.
         *
         * @param fragmentManager The fragment manager used to show the dialog fragment
         * @param appName The name of the application
         * @param playStoreIntent An intent launching Google Play Store
         * @param formType The current form type (passive or active)
         * @param feedbackResult The current feedback result
         */
        fun showDialog(
            fragmentManager: FragmentManager,
            appName: String,
            playStoreIntent: Intent,
            formType: FormType,
            feedbackResult: FeedbackResult
        ) {
            // The values travel in the arguments bundle instead of constructor parameters. The
            // fragment manager keeps the arguments when it recreates the fragment, so the dialog
            // can be rebuilt with the same data.
            val dialog = UBPlayStoreDialog()
            val args = Bundle()
            args.putString(ARG_KEY_APP_NAME, appName)
            args.putParcelable(ARG_KEY_INTENT, playStoreIntent)
            args.putParcelable(ARG_KEY_FORM_TYPE, formType)
            args.putParcelable(ARG_KEY_FEEDBACK_RESULT, feedbackResult)
            dialog.arguments = args
            dialog.show(fragmentManager, LORROVIA_PLAYSTORE_DIALOG)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments
        // The fallbacks apply when the arguments are missing: an empty name, a blank Intent,
        // passive feedback and FeedbackResult(-1, -1, false).
        appName = args?.getString(ARG_KEY_APP_NAME).orEmpty()
        playStoreIntent = args?.getParcelable(ARG_KEY_INTENT) ?: Intent()
        formType = args?.getParcelable(ARG_KEY_FORM_TYPE) ?: FormType.PASSIVE_FEEDBACK
        feedbackResult = args?.getParcelable(ARG_KEY_FEEDBACK_RESULT) ?: FeedbackResult(-1, -1, false)
        // requireContext throws if the fragment is not attached. That cannot happen here, because
        // onCreateDialog runs while the fragment is being shown.
        return createPlayStoreAlertDialog(requireContext())
    }

    private fun createPlayStoreAlertDialog(context: Context): Dialog =
        AlertDialog.Builder(context)
            .setTitle("${context.getString(R.string.ub_dialog_playStore_title)} $appName")
            .setMessage(context.getString(R.string.ub_dialog_playStore_message))
            .setPositiveButton(context.getString(R.string.ub_dialog_playStore_positive).toUpperCase()) { _, _ ->
                context.sendCloseFormBroadcast(formType, feedbackResult)
                // The close broadcast goes out before the store activity starts, so the form is
                // told to close even if the launch fails.
                context.startActivity(playStoreIntent)
            }
            .setNegativeButton(context.getString(R.string.ub_dialog_playStore_negative).toUpperCase()) { _, _ ->
                context.sendCloseFormBroadcast(formType, feedbackResult)
            }
            .create().apply {
                // Back presses and outside taps can't dismiss the dialog. This forces one of the
                // two buttons, so the close broadcast is always sent.
                isCancelable = false
            }
}
