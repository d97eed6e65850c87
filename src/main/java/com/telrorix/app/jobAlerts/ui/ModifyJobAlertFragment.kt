/*
 * Shows a bottom sheet for creating a job alert from a search request or editing an existing
 * alert, then saving or deleting it. The factory methods put exactly one argument in the bundle,
 * and onViewCreated reads it to pick the toolbar title and load the data into the activity-scoped
 * ModifyJobAlertViewModel. Save and delete results come back as LiveData; on success they are
 * tracked in analytics and the sheet dismisses itself, and on error a temporary message appears
 * inside the sheet. Every dismissal asks JobAlertsViewModel to refresh.
 */
package com.telrorix.app.jobAlerts.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import com.telrorix.app.helpers.Result
import com.telrorix.app.jobAlerts.models.JobAlert
import com.telrorix.app.jobAlerts.viewmodels.JobAlertViewModelFactory
import com.telrorix.app.jobAlerts.viewmodels.ModifyJobAlertViewModel
import com.telrorix.app.jobAlerts.viewmodels.JobAlertsViewModel
import com.telrorix.app.jobSearch.models.JobSearchRequest
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.analytics.AnalyticsHelper
import com.telrorix.app.jobs.custom.Message
import com.telrorix.app.jobs.databinding.FragmentModifyJobAlertBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ModifyJobAlertFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to the activity, so other fragments in the same activity that request this type with
     * activityViewModels get the same instance, and its state outlives this sheet.
     */
    private val _viewModel: ModifyJobAlertViewModel by activityViewModels {
        JobAlertViewModelFactory()
    }
    /**
     * Used only in onDismiss, to trigger the refresh of the alert list.
     */
    private val _jobAlertsViewModel: JobAlertsViewModel by activityViewModels {
        JobAlertViewModelFactory()
    }

    companion object {
        const val TAG = "AddJobAlertFragment"

        private const val ARG_JOB_ALERT = "job_alert"
        private const val ARG_JOB_SEARCH_REQUEST = "job_search_result"

        @JvmStatic
        fun newInstance(jobSearchRequest: JobSearchRequest): ModifyJobAlertFragment {
            return ModifyJobAlertFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_JOB_SEARCH_REQUEST, jobSearchRequest)
                }
            }
        }

        @JvmStatic
        fun newInstance(jobAlert: JobAlert): ModifyJobAlertFragment {
            return ModifyJobAlertFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_JOB_ALERT, jobAlert)
                }
            }
        }

        @JvmStatic
        fun getJobAlert(args: Bundle?): JobAlert? {
            return args?.getParcelable(ARG_JOB_ALERT)
        }

        @JvmStatic
        fun getJobSearchRequest(args: Bundle?): JobSearchRequest? {
            return args?.getParcelable(ARG_JOB_SEARCH_REQUEST)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, or the BottomSheetDialog theme is not
        // applied.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentModifyJobAlertBinding = FragmentModifyJobAlertBinding.inflate(inflater, container, false)
        // Gives layout expressions access to this fragment's public members.
        binding.fragment = this
        binding.viewModel = _viewModel
        // Binding LiveData to the view lifecycle stops layout updates once the view is destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with the view lifecycle removes these observers when the sheet's view goes
        // away, even though the view model stays alive.
        _viewModel.saveResponse.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Success ->
                    with(result.data) {
                        // The flag only chooses which analytics event fires; both create and
                        // update end by dismissing.
                        if (_viewModel.newJobAlert) {
                            AnalyticsHelper.trackJobAlertSave(id)
                        } else {
                            AnalyticsHelper.trackJobAlertUpdate(
                                id,
                                type.toString(),
                                frequency
                            )
                        }
                        // Dismissing runs onDismiss, which refreshes the alert list.
                        dismiss()
                    }
                is Result.Error ->
                    Message(
                        type = Message.Type.TEMPORARY,
                        textStringId = R.string.job_alert_save_error
                    ).show(view.findViewById<CoordinatorLayout>(R.id.root_layout)!!)
                else -> {}
            }
        }

        _viewModel.deleteResponse.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Success ->
                    with(_viewModel.jobAlert.value!!) {
                        // The id comes from the loaded alert in the view model, not from the
                        // response, so jobAlert must hold a value here or the !! throws.
                        AnalyticsHelper.trackJobAlertDelete(id)
                        dismiss()
                    }
                is Result.Error ->
                    Message(
                        type = Message.Type.TEMPORARY,
                        textStringId = R.string.job_alert_delete_error
                    ).show(view.findViewById<CoordinatorLayout>(R.id.root_layout)!!)
                else -> {}
            }
        }

        // The elvis branch runs only when this let yields null, which includes the case with no
        // search request argument. If neither argument is present, nothing is loaded.
        getJobSearchRequest(arguments)?.let { jobSearchRequest: JobSearchRequest ->
            (view.findViewById<View>(R.id.modify_job_alert_toolbar) as Toolbar)
                .findViewById<View>(R.id.title_text)
                .let {
                    with(it as TextView) {
                        // If the fragment has no context, the title text is set to null.
                        text = this@ModifyJobAlertFragment.context?.getString(R.string.add_job_alert_title)
                    }
                }
            _viewModel.loadSavedSearchRequest(jobSearchRequest)
        } ?: getJobAlert(arguments)?.let { jobAlert: JobAlert ->
            if (jobAlert.type == JobAlert.Type.PROFILE) {
                (view.findViewById<View>(R.id.modify_job_alert_toolbar) as Toolbar)
                    .findViewById<View>(R.id.title_text)
                    .let {
                        with(it as TextView){
                            text = this@ModifyJobAlertFragment.context?.getString(R.string.edit_intellisearch_dialog_title)
                        }
                    }
                // PROFILE alerts get the intellisearch title, and the flag is set before
                // loadJobAlert runs.
                _viewModel.isIntellisearch().value = true
            } else {
                (view.findViewById<View>(R.id.modify_job_alert_toolbar) as Toolbar)
                    .findViewById<View>(R.id.title_text)
                    .let {
                        with(it as TextView){
                            text = this@ModifyJobAlertFragment.context?.getString(R.string.edit_job_alert_title)
                        }
                    }
            }
            // Runs for both profile and non-profile alerts once the title is set.
            _viewModel.loadJobAlert(jobAlert)
        }
    }

    override fun onResume() {
        super.onResume()
        // The same screen name is recorded whether the sheet adds or edits an alert.
        AnalyticsHelper.trackScreenView("searchAlertAddView")
    }

    /**
     * Deletion only starts when the user confirms in the CRITICAL message, and its result arrives
     * through the deleteResponse observer. The view!! throws if this is called when the fragment
     * has no view.
     */
    fun deleteAlert() {
        Message(type = Message.Type.CRITICAL,
            textStringId = R.string.delete_alert_warning_body,
            titleStringId = R.string.delete_alert_warning_title,
            confirmTextStringId = R.string.dialog_confirm,
            confirmListener = { _viewModel.deleteAlert() },
            dismissTextStringId = R.string.dialog_dismiss
        ).show(view!!.findViewById<CoordinatorLayout>(R.id.root_layout)!!)
    }

    /**
     * Runs on every dismissal, including cancel, so the alerts list shown in this activity refreshes whether or not
     * anything changed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Skipped when the fragment is already detached and has no context.
        context?.let { _jobAlertsViewModel.refresh(it) }
    }
}
