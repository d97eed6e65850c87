/*
 * Supplies paged StatusFeed items to a RecyclerView through StatusFeedViewHolder rows, which take
 * no click callback. The comparator treats two items as the same row when their ids match. It
 * redraws that row only when the old and new items are not equal.
 */
package com.telrorix.app.elbeBex.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.telrorix.app.jobs.databinding.ItemRecruiterUpdateBinding
import com.telrorix.app.elbeBex.data.models.StatusFeed
import com.telrorix.app.elbeBex.ui.viewholders.StatusFeedViewHolder

class StatusFeedFullViewAdapter : PagingDataAdapter<StatusFeed, StatusFeedViewHolder>(
	UPDATE_COMPARATOR
) {

	override fun onBindViewHolder(holder: StatusFeedViewHolder, position: Int) {
		// A null item is a placeholder that has not loaded yet. Binding is skipped, and the holder
		// keeps showing what it held before.
		getItem(position)?.let { item ->
			holder.bind(item)
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusFeedViewHolder {
		return StatusFeedViewHolder(
			ItemRecruiterUpdateBinding.inflate(
				LayoutInflater.from(parent.context),
				parent,
				false
			)
		)
	}

	companion object {
		private val UPDATE_COMPARATOR = object : DiffUtil.ItemCallback<StatusFeed>() {
			override fun areItemsTheSame(oldItem: StatusFeed, newItem: StatusFeed): Boolean {
				return oldItem.id == newItem.id
			}


			override fun areContentsTheSame(oldItem: StatusFeed, newItem: StatusFeed): Boolean {
				return oldItem == newItem
			}
		}
	}
}
