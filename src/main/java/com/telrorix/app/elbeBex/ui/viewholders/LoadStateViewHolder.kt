/*
 * Footer row that mirrors a Paging LoadState: a progress bar while loading, error texts and a
 * retry button on error, and nothing visible when loading has stopped. The retry lambda is
 * attached once in init, so every later bind reuses it. create inflates the footer layout without
 * attaching it to the parent, which leaves adding the view to RecyclerView.
 */
package com.telrorix.app.elbeBex.ui.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.databinding.LoadStateFooterViewItemBinding

class LoadStateViewHolder(
	private val binding: LoadStateFooterViewItemBinding,
	retry: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

	init {
		binding.retryBtn.setOnClickListener {
			retry.invoke()
		}
	}

	fun bind(loadState: LoadState) {
		binding.progressBar.isVisible = loadState is LoadState.Loading
		binding.errorMessageTitleTv.isVisible = loadState is LoadState.Error
		binding.errorMessageDescriptionTv.isVisible = loadState is LoadState.Error
		binding.retryBtn.isVisible = loadState is LoadState.Error
	}

	companion object {
		fun create(parent: ViewGroup, retry: () -> Unit): LoadStateViewHolder {
			val view = LayoutInflater.from(parent.context)
				.inflate(R.layout.load_state_footer_view_item, parent, false)
			val binding = LoadStateFooterViewItemBinding.bind(view)
			return LoadStateViewHolder(binding, retry)
		}
	}
}
