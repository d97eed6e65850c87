/*
 * Supplies paged JobPosted items to a RecyclerView and gives each row a JobPostedViewHolder that
 * shares the click callback passed in at construction. When a new page list arrives,
 * PagingDataAdapter diffs it with the comparator below. A row keeps its holder when the ids match,
 * and it is rebound only when the items are no longer equal.
 */
package com.telrorix.app.elbeBex.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.telrorix.app.jobs.databinding.ItemJobPostedBinding
import com.telrorix.app.elbeBex.data.models.JobPosted
import com.telrorix.app.elbeBex.ui.viewholders.JobPostedViewHolder

class JobsPostedFullViewAdapter(
	private val onClick: (String) -> Unit
) : PagingDataAdapter<JobPosted, JobPostedViewHolder>(
	JOB_POSTED_COMPARATOR
) {
	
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
		val jobPosted = getItem(position)
		// getItem returns null for a placeholder that has not loaded yet. Binding is then skipped,
		// so the recycled holder keeps showing whatever it last bound.
		if (jobPosted != null) {
			holder.bind(jobPosted)
		}
	}

	companion object {
		private val JOB_POSTED_COMPARATOR = object : DiffUtil.ItemCallback<JobPosted>() {
			override fun areItemsTheSame(oldItem: JobPosted, newItem: JobPosted): Boolean {
				return oldItem.id == newItem.id
			}

			override fun areContentsTheSame(oldItem: JobPosted, newItem: JobPosted): Boolean {
				return oldItem == newItem
			}
		}
	}
}
