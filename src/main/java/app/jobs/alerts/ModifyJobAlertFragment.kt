/*
 * Dialog fragment, styled as a bottom sheet, that fills a job-alert settings form either from a
 * search request argument (adding an alert) or from an existing JobAlert (editing one). The layout
 * is bound to the fragment and to the settings view model, whose errorState and alertId LiveData
 * are observed once the view exists. onViewCreated resets the view model's filters and then seeds
 * its LiveData fields. On dismissal a JobAlertsFragment in the host activity's container is asked
 * to reload its alerts.
 */
package app.jobs.alerts

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelFactoryProducers
import analytics.AnalyticsHub
import app.binding.FilterFormBaseBinding
import app.jobapply.LiveDataObserver
import app.jobsearch2.JobSearchRequest
import app.jobs.viewmodel2.JobAlertSettingsViewModel
import app.recruiter.collectors.FragmentLambdaProvider
import app.ui3.ViewModelFactoryProvider
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.activities.MainDiceActivity
import com.telrorix.app.yourJobs.data.models.JobAlert
import mb.BaseFragment

class ModifyJobAlertFragment : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroy; the !! accesses in onViewCreated rely on
     * onCreateView having run first.
     */
    private var binding: FilterFormBaseBinding? = null
    private val viewModel: JobAlertSettingsViewModel by createViewModelLazy(
        JobAlertSettingsViewModel::class,
        FragmentLambdaProvider(this, 4),
        ViewModelFactoryProvider(this, 11),
        ViewModelFactoryProducers.DEFAULT
    )

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the BottomSheetDialog theme with style 0 (STYLE_NORMAL); it runs in onCreate so
        // it takes effect before the dialog is built.
        setStyle(0, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FilterFormBaseBinding.inflate(inflater, container, false)

        // The layout gets both this fragment and the settings view model as variables, and the
        // view lifecycle owner lets bound LiveData update the views.
        binding!!.viewModel = this
        binding!!.settingsViewModel = viewModel
        binding!!.lifecycleOwner = this.viewLifecycleOwner

        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Runs on every dismissal so the alert list reflects changes made here; nothing happens for
     * other host activities or other fragments in the container.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val activity = activity
        if (activity is MainDiceActivity) {
            val childFragment = activity.supportFragmentManager.findFragmentById(R.id.jobs_fragment_container)
            if (childFragment is JobAlertsFragment) {
                childFragment.loadJobAlerts()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsHub.trackScreenView("searchAlertAddView")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.errorState.observe(this.viewLifecycleOwner, LiveDataObserver(20, JobAlertSaveHandler(this)))
        viewModel.alertId.observe(this.viewLifecycleOwner, LiveDataObserver(21, JobAlertsActionHandler(this, 1)))

        // A search request argument takes precedence, and job_alert is read only when it is
        // absent, so each opening is either an add or an edit.
        val jobSearchRequest = arguments?.getParcelable<JobSearchRequest>("job_search_result")
        if (jobSearchRequest != null) {
            // Initialize search data
            binding!!.title.text = context?.getString(R.string.add_job_alert_title)
            viewModel.apply {
                // resetFilters runs before any field is set, so values left from an earlier use of
                // the view model do not carry over.
                resetFilters()
                salaryInput.value = jobSearchRequest
                saveState.value = false
                if (jobSearchRequest.formatTitle().isNotEmpty()) {
                    titleInput.value = jobSearchRequest.formatTitle()
                }
                if (jobSearchRequest.keyword.isNotEmpty()) {
                    frequencyInput.value = jobSearchRequest.keyword
                    emailEnabled.value = true
                }
                if (jobSearchRequest.locationKeyword.isNotEmpty()) {
                    pushInput.value = jobSearchRequest.locationKeyword
                    pushEnabled.value = true
                }
                // Filter summaries are joined with a newline plus a space here, while the edit
                // path uses a bare newline; two filters A and B give "A\n B".
                if (jobSearchRequest.filters.isNotEmpty()) {
                    filtersState.value = jobSearchRequest.filters
                        .map { it.getSummary() }
                        .joinToString(separator = "\n ")
                    smsEnabled.value = true
                }
                radiusInput.value = R.id.frequency_daily_radio
            }
        } else {
            val jobAlert = arguments?.getParcelable<JobAlert>("job_alert")
            jobAlert?.let {
                // Initialize alert data
                if (it.type == JobAlert.Type.PROFILE) {
                    binding!!.title.text = context?.getString(R.string.edit_intellisearch_dialog_title)
                    viewModel.let {
                        it.saveState.value = true
                    }
                } else {
                    binding!!.title.text = context?.getString(R.string.edit_job_alert_title)
                }
                viewModel.apply {
                    resetFilters()
                    locationState.value = it
                    // saveState is assigned again after resetFilters and once more below for
                    // PROFILE, so it ends up true only for PROFILE alerts.
                    saveState.value = (it.type == JobAlert.Type.PROFILE)
                    if (it.frequency.isNotEmpty()) {
                        // Only the three exact strings select a radio and a frequency; any other
                        // non-empty value, such as "Monthly" or "daily", leaves both unset.
                        when (it.frequency) {
                            "Daily" -> {
                                radiusInput.value = R.id.frequency_daily_radio
                                frequency.value = "Daily"
                            }
                            "Weekly" -> {
                                radiusInput.value = R.id.frequency_weekly_radio
                                frequency.value = "Weekly"
                            }
                            "Never" -> {
                                radiusInput.value = R.id.frequency_never_radio
                                frequency.value = "Never"
                            }
                        }
                    } else {
                        // An empty frequency falls back to "Daily" without selecting a radio
                        // button.
                        frequency.value = "Daily"
                    }
                    if (it.name.isNotEmpty()) {
                        titleInput.value = it.name
                    }
                    // For PROFILE alerts the search keyword, location and filters are not copied
                    // into the form.
                    if (it.type == JobAlert.Type.PROFILE) {
                        saveState.value = true
                    } else {
                        // Unlike the add path, strings made only of spaces, such as "  ", are
                        // skipped here.
                        if (it.searchRequest.keyword.isNotBlank()) {
                            frequencyInput.value = it.searchRequest.keyword
                            emailEnabled.value = true
                        }
                        if (it.searchRequest.locationKeyword.isNotBlank()) {
                            pushInput.value = it.searchRequest.locationKeyword
                            pushEnabled.value = true
                        }
                        if (it.searchRequest.filters.isNotEmpty()) {
                            filtersState.value = it.searchRequest.filters
                                .map { it.getSummary() }
                                .joinToString(separator = "\n")
                            smsEnabled.value = true
                        }
                    }
                }
            }
        }
    }
}
