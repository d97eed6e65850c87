/*
 * Shows job search results in a RecyclerView and adds a loading cell at the end that asks for the
 * next page. submitList adds a null entry when the list is non-empty and the view model's
 * hasMoreResults is not false. getItemViewType maps that null to the loading layout. Binding the
 * loading cell calls loadMoreResults on the view model, so scrolling to the end drives paging.
 * showMoreError finds the holder at the last adapter position and turns it into an error message,
 * which needs onAttachedToRecyclerView to have run first.
 */
package com.melraro.search.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.telrorix.app.jobs.analytics.AnalyticsHelper
import com.melraro.search.JobSearchResult
import com.melraro.search.R
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_job_search_result.view.*
import kotlinx.android.synthetic.main.item_loading.view.*

class JobSearchResultsAdapter(
    private val _context: Context,
    private val _viewModel: JobSearchResultsViewModel
): ListAdapter<JobSearchResult,JobSearchResultsAdapter.ViewHolder>(
    diffCallback
) {
    companion object {
        /**
         * Items match by id, so a result that changes but keeps its id is treated as a change, not
         * a removal and insertion. Contents are compared with ==.
         */
        private val diffCallback = object: DiffUtil.ItemCallback<JobSearchResult>() {
            override fun areItemsTheSame(
                oldSearchResult: JobSearchResult,
                newSearchResult: JobSearchResult
            ) =
                oldSearchResult.id == newSearchResult.id

            override fun areContentsTheSame(
                oldSearchResult: JobSearchResult,
                newSearchResult: JobSearchResult
            ) =
                oldSearchResult == newSearchResult
        }
    }

    // Reading this lateinit in showMoreError before the adapter is attached throws
    // UninitializedPropertyAccessException.
    private lateinit var _recyclerView: RecyclerView

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        _recyclerView = recyclerView
    }

    // With 20 results and hasMoreResults true or still null, the differ gets 21 entries and the
    // last is null. An empty list, a null list, or hasMoreResults false passes through unchanged,
    // so no loading cell appears.
    override fun submitList(list: MutableList<JobSearchResult>?) {
        /* Assumes if results list is empty, there are no items to display */
        if (list != null && list.isNotEmpty() && _viewModel.hasMoreResults.value != false)
        /* Append a null item to indicate that there are more results to load.
         * We'll use a null item as the loading cell placeholder.
         */
            super.submitList((list.toList() + null) as MutableList<JobSearchResult>)
        else
            super.submitList(list)
    }

    // Layout resource ids are used as view types, so onCreateViewHolder can inflate viewType
    // directly.
    override fun getItemViewType(position: Int): Int {
        /* If no item is found at the position, show the loading cell */
        return if (getItem(position) == null)
            R.layout.item_loading
        else
            R.layout.item_job_search_result
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(
            parent.context
        ).inflate(viewType, parent, false)

        // Any view type other than the loading layout gets an ItemViewHolder.
        val vh =  when (viewType) {
            R.layout.item_loading -> LoadingViewHolder(itemView)
            else -> ItemViewHolder(itemView)
        }
        return vh
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    // Implementing LayoutContainer lets the synthetic view properties be read from containerView.
    abstract class ViewHolder(override val containerView: View)
        : RecyclerView.ViewHolder(containerView), LayoutContainer {

        abstract fun bind(position: Int)
    }

    inner class ItemViewHolder(override val containerView: View) : ViewHolder(containerView) {

        override fun bind(position: Int) {
            // Only positions holding a result reach here, because null entries get the loading
            // layout.
            val searchResult = getItem(position)

            containerView.title_text.text = searchResult.title.trim()

            /* If company name is blank, display as "Non Disclosed" */
            if (searchResult.company.name.isBlank()) {
                containerView.company_text.setText(R.string.non_disclosed)
                // With no company name there is no initial to show as a placeholder logo.
                containerView.logo_text.text = ""
            } else {
                containerView.company_text.text = searchResult.company.name.trim()
                // The first letter of the trimmed name becomes the placeholder logo, so " acme "
                // shows "A".
                containerView.logo_text.text =
                    searchResult.company.name.trim().take(1).capitalize()
            }

            /* If company logo url is specified, attempt to download the logo */
            if (!searchResult.company.logoUrl.isBlank())
                loadCompanyLogo(searchResult)
            else {
                // Holders are reused, so a logo request from an earlier binding is cancelled and
                // its image cleared before the letter placeholder is shown.
                Picasso.get().cancelRequest(containerView.logo_image)
                containerView.logo_image.setImageDrawable(null)
                containerView.logo_image.visibility = View.GONE
                containerView.logo_text.visibility = View.VISIBLE
            }

            if (searchResult.locationKeyword.isBlank())
                containerView.location_text.visibility = View.GONE
            else {
                containerView.location_text.visibility = View.VISIBLE
                containerView.location_text.text = searchResult.locationKeyword.trim()
            }

            if (searchResult.postedDate.isBlank())
                containerView.postedDate_text.visibility = View.GONE
            else {
                containerView.postedDate_text.visibility = View.VISIBLE
                containerView.postedDate_text.text = searchResult.postedDate
            }

            /* If its an easy apply, hide the apply text view */
            if (searchResult.easyApply)
                containerView.easyApply_text.visibility = View.GONE
            else {
                /* Else, show the apply in app text */
                containerView.easyApply_text.visibility = View.VISIBLE
                containerView.easyApply_text.setText(R.string.apply_in_app)
            }

            containerView.tag = searchResult

            // The listener captures this binding's searchResult. Binding the holder again replaces
            // the listener.
            containerView.setOnClickListener(object: View.OnClickListener {
                override fun onClick(view: View?) {
                    AnalyticsHelper.trackJobDetailView(searchResult.id)
                    _context.startActivity(JobDetailActivity.newIntent(searchResult))
                }
            })
        }

        /**
         * Visibility changes only in the callbacks, so until the load ends both views keep the
         * visibility left by the previous binding. On success the image replaces the letter. On
         * error the letter stays.
         */
        private fun loadCompanyLogo(searchResult: JobSearchResult) {
            Picasso
                .get()
                .load(searchResult.company.logoUrl.trim())
                .into(containerView.logo_image, object: Callback {
                    override fun onSuccess() {
                        containerView.logo_text.visibility = View.GONE
                        containerView.logo_image.visibility = View.VISIBLE
                    }

                    override fun onError(e: Exception?) {
                        containerView.logo_text.visibility = View.VISIBLE
                        containerView.logo_image.visibility = View.GONE
                    }
                })
        }
    }

    inner class LoadingViewHolder(override val containerView: View) : ViewHolder(containerView) {

        /**
         * Each bind of the loading cell hides any earlier error and requests more results. Binding
         * it again, for example after it scrolls back into view, requests again.
         */
        override fun bind(position: Int) {
            containerView.error_text.visibility = View.GONE
            containerView.loading_progressBar.visibility = View.VISIBLE
            _viewModel.loadMoreResults()
        }

        /**
         * Reached through showMoreError. It swaps the spinner for the given message.
         */
        fun showError(stringId: Int) {
            containerView.error_text.visibility = View.VISIBLE
            containerView.error_text.setText(stringId)

            containerView.loading_progressBar.visibility = View.GONE
        }
    }

    // A null id means there is no error to show. The message appears only if the holder at the
    // last position is currently laid out, because findViewHolderForAdapterPosition returns null
    // otherwise and the safe call then does nothing.
    fun showMoreError(stringId: Int?) {
        if (stringId == null)
            return

        (_recyclerView.findViewHolderForAdapterPosition(itemCount - 1)
                as LoadingViewHolder?)?.showError(stringId)
    }
}
