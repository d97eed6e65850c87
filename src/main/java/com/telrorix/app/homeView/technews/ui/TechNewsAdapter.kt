/*
 * Shows paged tech-news cards in a RecyclerView and opens an article's link in
 * DashBoardWebActivity when its card is tapped. The paging library diffs incoming pages with the
 * comparator, then each visible row is bound through a holder that wraps one inflated
 * DashboardTechnewsBinding. Holders are recycled, so each bind sets or clears the title, date,
 * click handler, summary and image rather than relying on the previous state.
 */
package com.telrorix.app.homeView.technews.ui

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.telrorix.app.extensions.TAG
import com.telrorix.app.extensions.remove
import com.telrorix.app.extensions.show
import com.telrorix.app.homeView.DashBoardWebActivity
import com.telrorix.app.homeView.technews.data.models.TechNewsCardMetadata
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.databinding.DashboardTechnewsBinding
import com.telrorix.app.jobs.util.Utility
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware
import java.time.Instant
import java.time.format.DateTimeParseException

class TechNewsAdapter :
    PagingDataAdapter<TechNewsCardMetadata, TechNewsAdapter.TechNewsViewHolder>(UPDATE_COMPARATOR) {

    companion object {
        /**
         * Rows match by id, and a matched row is rebound only when equals reports a change, so an
         * edited article with the same id updates in place instead of being re-inserted.
         */
        private val UPDATE_COMPARATOR = object : DiffUtil.ItemCallback<TechNewsCardMetadata>() {
            override fun areItemsTheSame(
                oldItem: TechNewsCardMetadata,
                newItem: TechNewsCardMetadata
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: TechNewsCardMetadata,
                newItem: TechNewsCardMetadata
            ): Boolean = oldItem == newItem

        }
    }


    override fun onBindViewHolder(holder: TechNewsViewHolder, position: Int) {
        // getItem yields null for placeholders not yet loaded, and such rows are skipped without
        // binding.
        val item = getItem(position)
        item?.let {
            val context = holder.itemView.context
            holder.bind(item, context)
        }
    }

    inner class TechNewsViewHolder(private val binding: DashboardTechnewsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(techNewsItem: TechNewsCardMetadata, context: Context) {
            if (!techNewsItem.title.isNullOrEmpty())
                binding.root.findViewById<TextView>(R.id.tv_tech_title).text =
                    techNewsItem.title
            else
                binding.root.findViewById<TextView>(R.id.tv_tech_title).text = ""
            // Instant.parse accepts only an ISO-8601 instant with a zone designator, such as one
            // ending in Z; a local time with no offset throws and lands in the catch below.
            if (!techNewsItem.publishedDate.isNullOrEmpty()) {
                try {
                    val miliiSeconds =
                        Instant.parse(techNewsItem.publishedDate)

                            .toEpochMilli()
                    // The parsed epoch milliseconds, not the raw string, go to getDate for
                    // display.
                    binding.root.findViewById<TextView>(R.id.tv_header).text =
                        Utility.getInstance().getDate(miliiSeconds)


                } catch (e: DateTimeParseException) {
                    Log.e(TAG, "Date Parse Exception")
                }
            } else {
                binding.root.findViewById<TextView>(R.id.tv_header).text = ""
            }


            // Without a link the listener is set to null, so a recycled card cannot open a
            // previous item's article.
            if (!techNewsItem.techNewsArticleLink.isNullOrEmpty())

                binding.root.findViewById<RelativeLayout>(R.id.ll_dashboard_tech).setOnClickListener {
                    // Taps while offline are ignored with no feedback.
                    if (Utility.getInstance().isNetworkConnected(context)) {
                        context.startActivity(
                            Intent(
                                context,
                                DashBoardWebActivity::class.java
                            )
                                .putExtra("Insights url", techNewsItem.techNewsArticleLink)
                        )
                    }
                }
            else
                binding.root.findViewById<RelativeLayout>(R.id.ll_dashboard_tech).setOnClickListener(null)
            // Blank summaries of only whitespace hide the view here, while the title check above
            // treats them as text.
            if (!techNewsItem.summary.isNullOrBlank()) {
                binding.root.findViewById<TextView>(R.id.tv_description).text = techNewsItem.summary.toString()
                // show is needed because an earlier bind of this holder may have removed the view.
                binding.root.findViewById<TextView>(R.id.tv_description).show()
            } else {
                binding.root.findViewById<TextView>(R.id.tv_description).remove()
            }
            if (!techNewsItem.images.medium.isNullOrEmpty()) {
                val imageViewAwareTechnews = ImageViewAware(
                    binding.root.findViewById<ImageView>(
                        R.id.iv_dashboard_tech_news
                    )
                )
                // The image view is wrapped in ImageViewAware and the progress bar is passed along
                // with it, so Utility can load the medium image into that view.
                Utility.getInstance().displayImageTechNews(
                    techNewsItem.images.medium,
                    imageViewAwareTechnews,
                    binding.root.findViewById<ProgressBar>(R.id.loading_tech_news)
                )

            } else {
                // With no image, the spinner is removed and the old drawable cleared so a previous
                // item's picture does not linger.
                binding.root.findViewById<ProgressBar>(R.id.loading_tech_news).remove()
                binding.root.findViewById<ImageView>(R.id.iv_dashboard_tech_news).setImageDrawable(null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TechNewsViewHolder {
        // attachToParent is false because RecyclerView adds row views to the parent itself.
        val binding = DashboardTechnewsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TechNewsViewHolder(binding)
    }
}
