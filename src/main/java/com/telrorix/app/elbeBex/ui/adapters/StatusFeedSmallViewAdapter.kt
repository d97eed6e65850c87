/*
 * Shows a fixed list of StatusFeed items in StatusFeedViewHolder rows, with no paging or diffing.
 * Rows are bound by their index into updates. Any change to that list therefore needs the matching
 * notify call on the adapter, or positions can fall out of range.
 */
package com.telrorix.app.elbeBex.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrorix.app.jobs.databinding.ItemRecruiterUpdateBinding
import com.telrorix.app.elbeBex.data.models.StatusFeed
import com.telrorix.app.elbeBex.ui.viewholders.StatusFeedViewHolder

class StatusFeedSmallViewAdapter(
	private val updates: List<StatusFeed>
) : RecyclerView.Adapter<StatusFeedViewHolder>() {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusFeedViewHolder {
		return StatusFeedViewHolder(
			ItemRecruiterUpdateBinding.inflate(
				LayoutInflater.from(parent.context),
				parent,
				false
			)
		)
	}

	override fun onBindViewHolder(holder: StatusFeedViewHolder, position: Int) {
		holder.bind(updates[position])
	}

	override fun getItemCount() = updates.size


}
