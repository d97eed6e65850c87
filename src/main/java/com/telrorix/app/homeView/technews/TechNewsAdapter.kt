/*
 * Shows tech news cards in a RecyclerView. Each row shows an HTML-rendered title, a formatted
 * posted date, an optional description and an image loaded from a base URL plus the card's
 * relative path. The list comes from the constructor or is swapped through setData, which redraws
 * every row. Binding reads the item at the bound position and resets each view whose field is
 * empty, because recycled holders keep their old content. Tapping a row that has a URL opens
 * DashBoardWebActivity with it while the network is connected.
 */
package com.telrorix.app.homeView.technews

import android.app.Activity
import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telrorix.app.homeView.DashBoardWebActivity
import com.telrorix.app.homeView.technews.models.TechNewsCardDetail
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.util.Utility
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware

/**
 * The Activity is used to inflate rows, start the web screen and load the header typeface.
 * mBaseUrlForImages is prefixed to each card's image path.
 */
open class TechNewsAdapter(
        private val mActivity: Activity?,
        private var techNewsDetailsList: ArrayList<TechNewsCardDetail>?,
        private val mBaseUrlForImages: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates against parent without attaching, because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(mActivity).inflate(R.layout.dashboard_technews, parent, false)
        return TechNewsViewHolder(view)
    }

    /**
     * Stores the given list reference as is and redraws all rows.
     */
    fun setData(techNewsCardsList: java.util.ArrayList<TechNewsCardDetail>?) {
        techNewsDetailsList = techNewsCardsList
        notifyDataSetChanged()
    }

    /**
     * Every holder is cast to TechNewsViewHolder, the only type onCreateViewHolder produces.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pPosition: Int) {
        val detailsList = techNewsDetailsList
        if (detailsList != null && detailsList.size >= pPosition) {
            val mCardDetail: TechNewsCardDetail = detailsList[pPosition]

            // An empty or null title is set to an empty string so a recycled row does not show the
            // previous title.
            if (mCardDetail.title != null && mCardDetail.title!!.isNotEmpty()) {
                (holder as TechNewsViewHolder).titleText.text = Html.fromHtml(mCardDetail.title)
            } else {
                (holder as TechNewsViewHolder).titleText.text = ""
            }

            // A zero date clears the header text.
            if (mCardDetail.postedDate != 0L) {
                (holder as TechNewsViewHolder).headerText.text = Utility.getInstance().getDate(mCardDetail.postedDate!!)
            } else {
                (holder as TechNewsViewHolder).headerText.text = ""
            }

            // Rows without a URL get a null listener, removing a click handler left from earlier
            // binding.
            if (mCardDetail.url != null && mCardDetail.url!!.isNotEmpty()) {
                (holder as TechNewsViewHolder).layout.setOnClickListener {
                    // With no connection the tap does nothing. Otherwise the URL is passed under
                    // the extra key "Insights url".
                    if (Utility.getInstance().isNetworkConnected(mActivity)) {
                        val activity: Activity = this.mActivity!!
                        activity.startActivity(
                                Intent(activity, DashBoardWebActivity::class.java)
                                        .putExtra("Insights url", mCardDetail.url)
                        )
                    }
                }
            } else {
                (holder as TechNewsViewHolder).layout.setOnClickListener(null)
            }

            // The description view is hidden entirely when there is no text, not just emptied.
            if (mCardDetail.description != null && mCardDetail.description!!.isNotEmpty()) {
                (holder as TechNewsViewHolder).descriptionText.text = Html.fromHtml(mCardDetail.description)
                (holder as TechNewsViewHolder).descriptionText.visibility = View.VISIBLE
            } else {
                (holder as TechNewsViewHolder).descriptionText.visibility = View.GONE
            }

            // An image is loaded only when both the card's path and the base URL are non-empty.
            // For example, base img/ plus a.png requests img/a.png.
            if (mCardDetail.imageUrl != null
                    && mCardDetail.imageUrl!!.isNotEmpty()
                    && !TextUtils.isEmpty(mBaseUrlForImages)) {
                val aware = ImageViewAware((holder as TechNewsViewHolder).techNewsImage)
                // The progress bar is passed along with the image target.
                Utility.getInstance().displayImageTechNews(mBaseUrlForImages + mCardDetail.imageUrl, aware, holder.progressBarView)
            } else {
                // Clears any image left from a previous binding and hides the spinner.
                holder.techNewsImage.setImageDrawable(null)
                holder.progressBarView.visibility = View.GONE
            }

        } else {
            // No data for this position yet: keep the loading indicator visible
            (holder as TechNewsViewHolder).progressBarView.visibility = View.VISIBLE
        }
    }

    /**
     * The count comes from whichever list the constructor or setData last set.
     */
    override fun getItemCount(): Int {
        return techNewsDetailsList!!.size
    }

    /**
     * Declared inner so its init block can read the adapter's mActivity for the typeface.
     */
    protected inner class TechNewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var techNewsImage: ImageView
        var titleText: TextView
        var descriptionText: TextView
        var progressBarView: View
        var headerText: TextView
        var layout: ViewGroup


        init {
            layout = itemView.findViewById<View>(R.id.ll_dashboard_tech) as ViewGroup
            techNewsImage = itemView.findViewById<View>(R.id.iv_dashboard_tech_news) as ImageView
            titleText = itemView.findViewById<View>(R.id.tv_tech_title) as TextView
            descriptionText = itemView.findViewById<View>(R.id.tv_description) as TextView
            progressBarView = itemView.findViewById(R.id.loading_jobs_pb)
            headerText = itemView.findViewById(R.id.tv_header)

            // Without an activity, the header keeps its layout-defined typeface.
            if (mActivity != null) {
                headerText.typeface = Utility.getInstance().getRobotoDashboardRegular(mActivity)
            }
        }
    }
}
