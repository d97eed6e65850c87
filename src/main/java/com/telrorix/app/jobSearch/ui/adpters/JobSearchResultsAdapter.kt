/*
 * Shows job search results in a RecyclerView and adds a trailing loading row that drives paging.
 * submitList appends a null item while the view model may have more results, getItemViewType maps
 * null to the loading layout, and onCreateViewHolder picks the holder from that layout id. Binding
 * the loading row asks the view model for more results, and showMoreError finds that last row to
 * swap its spinner for a message. Result rows fill their views from the item, load the company
 * logo with Picasso and open the details screen on tap.
 */
package com.telrorix.app.jobSearch.ui.adpters

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telrorix.app.jobDetails.view.JobDetailsActivity
import com.telrorix.app.jobSearch.models.JobSearchResult
import com.telrorix.app.jobSearch.viewModels.JobSearchResultsViewModel
import com.telrorix.app.jobs.R
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.util.Locale
import com.telrorix.app.jobs.databinding.ItemJobSearchResultBinding
import com.telrorix.app.jobs.databinding.ItemLoadingBinding

class JobSearchResultsAdapter(
        private val _context: Context,
        private val _viewModel: JobSearchResultsViewModel
) : ListAdapter<JobSearchResult, JobSearchResultsAdapter.ViewHolder>(diffCallback) {
    /**
     * Both row kinds expose bind(position), so onBindViewHolder delegates without checking which
     * kind it holds.
     */
    abstract class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        abstract fun bind(position: Int)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<JobSearchResult>() {
            // Rows match by id, so a result whose other fields changed is rebound in place;
            // areContentsTheSame then compares with equals.
            override fun areItemsTheSame(oldItem: JobSearchResult, newItem: JobSearchResult) =
                    oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: JobSearchResult, newItem: JobSearchResult) =
                    oldItem == newItem
        }
    }

    /**
     * Assigned in onAttachedToRecyclerView; showMoreError relies on the adapter being attached
     * first.
     */
    private lateinit var _recyclerView: RecyclerView

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        _recyclerView = recyclerView
    }

    override fun submitList(list: List<JobSearchResult>?) {
        // For example, three results while hasMoreResults is true become four items, the last
        // null, which renders as the loading row. Only an explicit false suppresses it, so a null
        // value also adds the row; a null or empty list is passed through with no loading row.
        val mutableList = if (list.isNullOrEmpty() || _viewModel.hasMoreResults.value == false)
            list
        else
            list.toList() + null

        super.submitList(mutableList)
    }

    override fun getItemViewType(position: Int): Int {
        // The layout resource id doubles as the view type, so onCreateViewHolder can inflate it
        // directly.
        return if (getItem(position) == null) R.layout.item_loading else R.layout.item_job_search_result
    }

    override fun onCreateViewHolder(parent: ViewGroup, layoutId: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)

        return if (layoutId == R.layout.item_loading) LoadingViewHolder(view) else ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    fun showMoreError(@StringRes stringId: Int?) {
        if (stringId == null) return
        // The loading row is the last position when present; if that row is not currently laid
        // out, the lookup returns null and no message is shown.
        _recyclerView.findViewHolderForAdapterPosition(itemCount - 1).let { viewHolder ->
            (viewHolder as LoadingViewHolder?)?.showError(stringId)
        }
    }

    inner class ItemViewHolder(containerView: View) : ViewHolder(containerView) {
        private val binding = ItemJobSearchResultBinding.bind(containerView)

        override fun bind(position: Int) {
            val searchResult = getItem(position)

            binding.titleText.text = searchResult.title

            // (display logo-letter as default)
            binding.logoText.visibility = View.VISIBLE
            binding.logoImage.visibility = View.GONE

            // Holders are recycled, so every visibility is reset here before the checks below hide
            // or show views; otherwise a row could keep a previous item's hidden location or apply
            // label.
            binding.locationText.visibility = View.VISIBLE
            binding.postedDateText.visibility = View.VISIBLE
            binding.easyApplyText.visibility = View.GONE
            binding.debugInfoText.visibility = View.GONE

            // A blank company name shows a placeholder string and leaves the logo letter empty.
            if (searchResult.company.name.isBlank()) {
                binding.companyText.setText(R.string.non_disclosed)
                binding.logoText.text = ""
            }
            else {
                binding.companyText.text = searchResult.company.name

                // (display company name 1st-letter as default)
                binding.logoText.text = searchResult.company.name.take(1).uppercase(Locale.getDefault())
            }

            // Cancelling on a recycled image view stops a previous item's logo request from
            // completing into this row.
            if (searchResult.company.logoUrl.isNotBlank())
                loadCompanyLogo(searchResult)
            else
                Picasso.get().cancelRequest(binding.logoImage)

            // Four cases of blank location and remote flag; for example location "Berlin" with
            // remote true is formatted through location_or_remote.
            if (searchResult.locationKeyword.isBlank() && !searchResult.remote) {
                binding.locationText.visibility = View.GONE
            }
            else if (searchResult.locationKeyword.isBlank() && searchResult.remote) {
                binding.locationText.setText(R.string.remote)
            }
            else if (searchResult.locationKeyword.isNotBlank() && !searchResult.remote) {
                binding.locationText.text = searchResult.locationKeyword
            }
            else {
                binding.locationText.text = binding.locationText.context
                        .getString(R.string.location_or_remote, searchResult.locationKeyword)
            }

            if (searchResult.postedDate.isBlank())
                binding.postedDateText.visibility = View.GONE
            else if (searchResult.postedDate == _context.getString(R.string.zero_hours_ago))
                binding.postedDateText.text = _context.getString(R.string.posted_just_now)
            else
                binding.postedDateText.text = searchResult.postedDate

            if (searchResult.easyApply) {
                binding.easyApplyText.visibility = View.VISIBLE
                binding.easyApplyText.setText(R.string.apply_in_app)
            }

            // Store searchResult in the view tag.
            containerView.tag = searchResult

            containerView.setOnClickListener {
                val intent = Intent(_context, JobDetailsActivity::class.java).apply {
                    putExtra("jobId", searchResult.id)
                    // The current search request travels with the job id as a Parcelable extra.
                    putExtra("SEARCH_REQUEST", _viewModel.searchRequest as Parcelable?)
                }
                _context.startActivity(intent)
            }
        }

        private fun loadCompanyLogo(searchResult: JobSearchResult) {
            val logoUrl = searchResult.company.logoUrl

            Picasso.get()
                    .load(logoUrl)
                    .into(binding.logoImage, object : Callback {
                        // The logo image replaces the letter only after a successful load; on
                        // error the letter stays visible.
                        override fun onSuccess() {
                            binding.logoText.visibility = View.GONE
                            binding.logoImage.visibility = View.VISIBLE
                        }

                        override fun onError(e: Exception?) {
                            binding.logoText.visibility = View.VISIBLE
                            binding.logoImage.visibility = View.GONE
                        }
                    })
        }
    }

    inner class LoadingViewHolder(containerView: View) : ViewHolder(containerView) {
        private val binding = ItemLoadingBinding.bind(containerView)

        override fun bind(position: Int) {
            binding.errorText.visibility = View.GONE
            binding.loadingProgressBar.visibility = View.VISIBLE

            // Every bind of the loading row requests the next page and clears any earlier error,
            // so rebinding that row retries the load.
            _viewModel.loadMoreResults()
        }

        /**
         * Reached through showMoreError when loading more results fails.
         */
        fun showError(@StringRes stringId: Int) {
            binding.errorText.visibility = View.VISIBLE
            binding.errorText.setText(stringId)
            binding.loadingProgressBar.visibility = View.GONE
        }
    }
}
