/*
 * Shows a fixed, already loaded list of JobPosted items with the same row holder and click
 * callback as the paged job list, but without diffing. Rows are read by index and the item count
 * is the list size, so the list must not change unless the adapter is notified.
 */
package com.telrorix.app.elbeBex.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrorix.app.jobs.databinding.ItemJobPostedBinding
import com.telrorix.app.elbeBex.data.models.JobPosted
import com.telrorix.app.elbeBex.ui.viewholders.JobPostedViewHolder

class JobsPostedSmallViewAdapter(
	private val jobsPosted: List<JobPosted>,
	private val onClick: (String) -> Unit
) : RecyclerView.Adapter<JobPostedViewHolder>() {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobPostedViewHolder {
		return JobPostedViewHolder(
			ItemJobPostedBinding.inflate(
				LayoutInflater.from(parent.context),
				parent,
				false
			),
			onClick
		)
	}

	override fun onBindViewHolder(holder: JobPostedViewHolder, position: Int) {
		holder.bind(jobsPosted[position])
	}
	
	override fun getItemCount() = jobsPosted.size


}
