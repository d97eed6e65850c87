/*
 * Shows the job alerts held by JobAlertsViewModel in a RecyclerView and reads the current LiveData
 * value on each call instead of keeping its own list. The adapter observes that LiveData for the
 * lifecycle owner and redraws every row on each change. Each ViewHolder fills its row according to
 * the alert type. The run button opens search results, and the edit button shows
 * ModifyJobAlertFragment through the adapter's FragmentManager.
 */
package com.telrorix.app.jobAlerts.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.telrorix.app.jobAlerts.models.JobAlert
import com.telrorix.app.jobAlerts.viewmodels.JobAlertsViewModel
import com.telrorix.app.jobs.R
import com.telrorix.app.jobSearch.ui.JobSearchResultsActivity
import com.telrorix.app.jobs.analytics.AnalyticsHelper
import com.telrorix.app.jobs.databinding.ItemJobAlertBinding

class JobAlertsAdapter(
    private val _fragmentManager: FragmentManager,
    _lifecycleOwner: LifecycleOwner,
    private val _viewModel: JobAlertsViewModel
) : RecyclerView.Adapter<JobAlertsAdapter.ViewHolder>() {

    init {
        // Every emission redraws all rows, because no earlier list is kept to compare against.
        _viewModel.jobAlerts.observe(_lifecycleOwner) {
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemJobAlertBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(jobAlerts[position], _fragmentManager)

    override fun getItemCount() = jobAlerts.size

    /**
     * A null LiveData value counts as empty, so getItemCount returns 0 until the first list
     * arrives.
     */
    private val jobAlerts get() = _viewModel.jobAlerts.value ?: emptyList()

    class ViewHolder(private val binding: ItemJobAlertBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(jobAlert: JobAlert, fragmentManager: FragmentManager) {
            // Profile-based alerts show fixed texts and can only be edited, not run
            if (jobAlert.type == JobAlert.Type.PROFILE) {
                binding.nameText.setText(R.string.intellisearch_alerts)
                binding.descriptionText.setText(R.string.intellisearch_alerts_description)
                // Holders are recycled, so each branch sets the visibility of numFiltersText and
                // runSearchButton itself to undo whatever an earlier row left.
                binding.numFiltersText.visibility = View.GONE
                binding.frequencyText.setText(jobAlert.frequency)
                binding.runSearchButton.visibility = View.GONE
                binding.editButton.setOnClickListener { editSearch(jobAlert, fragmentManager) }
            } else {
                binding.nameText.setText(jobAlert.name)
                binding.descriptionText.setText(jobAlert.description)
                if (jobAlert.searchRequest.hasFilters) {
                    binding.numFiltersText.visibility = View.VISIBLE
                    // n is passed both to choose the plural form and as the format argument, so
                    // with three filters both values are 3.
                    val n = jobAlert.searchRequest.filters.size
                    binding.numFiltersText.setText(binding.root.resources.getQuantityString(R.plurals.num_filters_applied, n, n))
                } else {
                    binding.numFiltersText.visibility = View.GONE
                }
                binding.frequencyText.setText(jobAlert.frequency)
                // Set back to visible because a holder that last showed a profile alert has this
                // button hidden.
                binding.runSearchButton.visibility = View.VISIBLE
                binding.runSearchButton.setOnClickListener { submitSearch(jobAlert) }
                binding.editButton.setOnClickListener { editSearch(jobAlert, fragmentManager) }
            }
        }

        private fun submitSearch(jobAlert: JobAlert) {
            // The alert id is logged before the results screen is started.
            AnalyticsHelper.trackJobAlertExecute(jobAlert.id)
            // Opens the search results with the alert's saved request, which travels as a
            // Parcelable extra.
            val intent = JobSearchResultsActivity.newIntent(binding.root.context, jobAlert.searchRequest)
            binding.root.context.startActivity(intent)
        }

        private fun editSearch(jobAlert: JobAlert, fragmentManager: FragmentManager) {
            AnalyticsHelper.trackJobAlertEdit(jobAlert.id)
            // The dialog is shown through the FragmentManager that the adapter passes in.
            ModifyJobAlertFragment.newInstance(jobAlert)
                .show(fragmentManager, "AddJobAlertFragment")
        }
    }
}
