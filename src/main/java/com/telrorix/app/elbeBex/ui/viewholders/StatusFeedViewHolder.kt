/*
 * Binds one StatusFeed record into a reusable recycler row that can look like a hiring need, a
 * status update or an event. bind stores the record in update, fills the shared description and
 * posted date, then picks a variant by itemType. Each variant runs a setup step that fills text
 * and click listeners, then a show step that removes the other variants' views and reveals its
 * own. All helpers read update rather than taking parameters, so they depend on bind having stored
 * the record first. Because rows are recycled, each listener setter clears the old listener before
 * attaching a new one.
 */
package com.telrorix.app.elbeBex.ui.viewholders

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.telrorix.app.extensions.getDomainName
import com.telrorix.app.extensions.TAG
import com.telrorix.app.extensions.remove
import com.telrorix.app.extensions.show
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.databinding.ItemRecruiterUpdateBinding
import com.telrorix.app.elbeBex.getRelativeTimeSpan
import com.telrorix.app.elbeBex.data.models.StatusFeed
import com.telrorix.app.elbeBex.navigateToJobDetails
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.net.URISyntaxException
import java.util.Locale

class StatusFeedViewHolder(private val binding: ItemRecruiterUpdateBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * The last record passed to bind; every private helper reads it, and it stays null until the
     * first bind.
     */
    var update: StatusFeed? = null

    fun bind(update: StatusFeed) {
        this.update = update
        val itemType = update.itemType ?: return
        update.description?.let {
            binding.updateDescription.text = it
            binding.updateDescription.show()
        } ?: binding.updateDescription.remove()
        // An empty string replaces a null time span, so a recycled row never keeps the previous
        // item's date.
        binding.updatePostedDate.text = getRelativeTimeSpan(update.createdDate) ?: ""
        // Any other item type leaves the variant-specific views as the previous bind left them.
        when (itemType) {
            StatusFeed.StatusFeedItemType.HIRING_NEED -> {
                setupHiringNeedView()
                showHiringNeedView()
            }
            StatusFeed.StatusFeedItemType.STATUS -> {
                setupStatusUpdateView()
                showStatusUpdatesView()
            }
            StatusFeed.StatusFeedItemType.EVENT -> {
                setupEventsView()
                showEventsView()
            }
            else -> {}
        }
    }

    private fun setupHiringNeedView() {
        binding.updateTitle.text = "HIRING NEED"
        // The else branch also covers a null urgency; resource 0 clears the background, so a
        // recycled row drops the old icon.
        when (update?.urgency) {
            StatusFeed.Urgency.ONGOING -> {
                binding.updateSubtitle.text = "Ongoing need"
                binding.hiringNeedIcon.setBackgroundResource(R.drawable.icon_loop)
            }
            StatusFeed.Urgency.NOW -> {
                binding.updateSubtitle.text = "Hiring now"
                binding.hiringNeedIcon.setBackgroundResource(R.drawable.ic_baseline_search_24)
            }
            StatusFeed.Urgency.FUTURE -> {
                binding.updateSubtitle.text = "Future need"
                binding.hiringNeedIcon.setBackgroundResource(R.drawable.ic_icon_calendar)
            }
            else -> {
                binding.updateSubtitle.text = ""
                binding.hiringNeedIcon.setBackgroundResource(0)
            }
        }
        // With no preview, the texts and listener are left untouched, but showUrlLinkPreviewLogo
        // then removes the whole preview block.
        update?.urlPreview?.let { urlPreview ->
            binding.linkPreviewLogoLayout.linkPreviewTitle.text = urlPreview.title ?: ""
            binding.linkPreviewLogoLayout.linkPreviewLink.text = urlPreview.websiteName ?: ""
            setUrlPreviewClickListener()
        }
    }

    private fun setUrlPreviewClickListener() {
        val jobId = update?.urlPreview?.jobId
        // With a null or blank jobId, the previous item's click listener is removed.
        binding.linkPreviewLogoLayout.root.setOnClickListener(null)
        if (jobId.isNullOrBlank()) return
        binding.linkPreviewLogoLayout.root.setOnClickListener {
            val context = binding.root.context
            navigateToJobDetails(jobId, context)
        }
    }

    private fun setupStatusUpdateView() {
        binding.updateTitle.text = "STATUS UPDATE"
    }

    private fun setupEventsView() {
        binding.updateTitle.text = "EVENT"
        // Missing fields fall back to fixed text so stale values from a recycled row are
        // overwritten.
        binding.eventLayout.eventName.text = update?.name ?: "EVENT"
        binding.eventLayout.eventTimeline.text = update?.eventTimeLine ?: ""
        binding.eventLayout.eventUrl.text = getLinkName()
        binding.eventLayout.eventMonth.text = update?.eventMonth ?: ""
        binding.eventLayout.eventDate.text = update?.eventDate ?: ""
        setEventLinkClickListener()
    }

    /**
     * A URISyntaxException raised while deriving the name is logged and becomes an empty label, so
     * a malformed URL does not stop the row from binding.
     */
    private fun getLinkName(): String {
        return try {
            getWebsiteName()
        } catch (e: URISyntaxException) {
            e.localizedMessage?.let { Log.e(this.TAG, it) }
            ""
        }
    }

    // Falls back to the URL's domain when the preview has no website name
    private fun getWebsiteName(): String {
        val websiteName = update?.urlPreview?.websiteName
        if (websiteName.isNullOrBlank()) {
            // A null URL becomes an empty string before getDomainName is called.
            val url = update?.urlPreview?.url ?: ""
            return url.getDomainName()
        }
        // The name is lowercased with the device locale, so "Example" is shown as "example".
        return websiteName.lowercase(Locale.getDefault())
    }

    private fun setEventLinkClickListener() {
        val url = update?.urlPreview?.url
        // Cleared first so a recycled row whose new item has no URL is not left opening the old
        // link.
        binding.eventLayout.root.setOnClickListener(null)
        if (url.isNullOrBlank()) return
        binding.eventLayout.root.setOnClickListener {
            navigateToBrowser(url)
        }
    }

    /**
     * If no installed app can handle ACTION_VIEW for the URI, startActivity throws
     * ActivityNotFoundException, which is logged instead of crashing.
     */
    private fun navigateToBrowser(url: String) {
        val context = binding.root.context
        Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }.also {
            try {
                context.startActivity(it)
            } catch (e: ActivityNotFoundException) {
                e.localizedMessage?.let { message -> Log.e(this.TAG, message) }
            }
        }
    }

    private fun loadStatusUpdateImage() {
        // The image is hidden before the blank check, so a recycled row with no attachment ends
        // with no image.
        binding.updateImageLayout.remove()
        if (update?.attachmentUrl.isNullOrBlank()) return
        // The callback's onError runs when the load fails, so a broken image leaves the layout
        // hidden rather than empty.
        Picasso.get()
            .load(update?.attachmentUrl)
            .into(binding.updateImageLayout, object : Callback {
                override fun onSuccess() {}

                override fun onError(e: Exception?) {
                    binding.updateImageLayout.remove()
                }
            })
        // The layout is clipped to its outline and shown at once, before Picasso finishes loading.
        binding.updateImageLayout.clipToOutline = true
        binding.updateImageLayout.show()
    }

    private fun showHiringNeedView() {
        hideStatusUpdateView()
        hideEventsView()
        binding.updateSubtitle.show()
        binding.hiringNeedIcon.show()
        showUrlLinkPreviewLogo()
    }

    /**
     * For example, title "Designer" with a null websiteName shows the block and title, while the
     * link line is shown only for a non-blank websiteName.
     */
    private fun showUrlLinkPreviewLogo() {
        binding.linkPreviewLogoLayout.root.remove()
        val urlPreview = update?.urlPreview ?: return
        binding.linkPreviewLogoLayout.root.show()
        if (urlPreview.title.isNullOrBlank()) {
            binding.linkPreviewLogoLayout.root.remove()
            return
        }
        binding.linkPreviewLogoLayout.linkPreviewTitle.show()
        if (urlPreview.websiteName.isNullOrBlank()) {
            return
        }
        binding.linkPreviewLogoLayout.linkPreviewLink.show()
    }

    private fun showEventsView() {
        hideStatusUpdateView()
        hideHiringNeedView()
        binding.eventLayout.root.show()
        binding.eventLayout.eventName.show()
        // Timeline and URL need non-blank text to appear, while month and date below need only be
        // non-null, so an empty month is still shown.
        if (!update?.eventTimeLine.isNullOrBlank()) {
            binding.eventLayout.eventTimeline.show()
        }
        if (update?.urlPreview != null && !update?.urlPreview?.url.isNullOrBlank()) {
            binding.eventLayout.eventUrl.show()
        }
        if (update?.eventMonth != null) {
            binding.eventLayout.eventMonth.show()
        }

        if (update?.eventDate != null) {
            binding.eventLayout.eventDate.show()
        }
    }

    /**
     * The status variant's only view work beyond the title is loading the attachment image.
     */
    private fun showStatusUpdatesView() {
        hideEventsView()
        hideHiringNeedView()
        loadStatusUpdateImage()
    }

    private fun hideEventsView() {
        binding.eventLayout.root.remove()
    }

    /**
     * These three views make up the hiring-need section, so hiding them hides that variant.
     */
    private fun hideHiringNeedView() {
        binding.updateSubtitle.remove()
        binding.hiringNeedIcon.remove()
        binding.linkPreviewLogoLayout.root.remove()
    }

    private fun hideStatusUpdateView() {
        binding.updateImageLayout.remove()
    }
}
