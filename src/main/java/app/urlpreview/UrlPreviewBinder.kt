/*
 * Fills a chat message's URL preview card from link metadata loaded off the main thread. bind()
 * runs UrlPreviewLoader on the IO dispatcher and stops if it yields null. Otherwise it fills the
 * image, title, description and domain views, showing each only when its value is non-empty and
 * hiding it otherwise. It then shows the received or sent card, gives it a click listener and
 * hides the message's text view.
 */
package app.urlpreview

import com.bumptech.glide.Glide
import com.telrorix.app.jobs.R
import fd.hide
import fd.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.binding.ProfileCardViewsHolder
import la.formatDomain
import app.conversation.AttachmentClickListener
import app.conversation.MessageBindingCallback
import app.conversation.MessagesAdapter

class UrlPreviewBinder(private val state: LinkPreviewState) {
    suspend fun bind() {
        // withContext resumes on the caller's dispatcher afterwards, so the view updates below run
        // there; a null preview leaves the message views untouched.
        val p = withContext(Dispatchers.IO) { UrlPreviewLoader(state).load(this) } ?: return
        val cb = (state.callback as MessageBindingCallback)

        // Kind 0 binds a received message, any other kind a sent one
        val isReceived = cb.kind == 0
        val tv = cb.view
        val self = cb.owner
        val item = cb.message
        val binding = cb.binding as ProfileCardViewsHolder
        val layout = binding.urlPreviewLayout

        layout.titleText.text = item.body

        // If the image fails to load, Glide shows the not-supported drawable instead.
        if (!p.image.isNullOrEmpty()) { Glide.with(binding.root.context.applicationContext).load(p.image).error(R.drawable.ic_outline_image_not_supported_24).into(layout.urlPreviewImageIv); layout.urlPreviewImageIv.show() } else layout.urlPreviewImageIv.hide()

        if (!p.title.isNullOrEmpty()) { layout.urlPreviewTitleTv.text = p.title; layout.urlPreviewTitleTv.show() } else layout.urlPreviewTitleTv.hide()
        if (!p.description.isNullOrEmpty()) { layout.urlPreviewDescriptionTv.text = p.description; layout.urlPreviewDescriptionTv.show() } else layout.urlPreviewDescriptionTv.hide()
        if (!p.domain.isNullOrEmpty()) { layout.urlPreviewDomainNameTv.text = p.domain?.formatDomain(); layout.urlPreviewDomainNameTv.show() } else layout.urlPreviewDomainNameTv.hide()

        (if (isReceived) layout.urlPreviewReceivedCl else layout.urlPreviewSentCl).let { l ->
            l.show()
            // The last argument is 1 for a received message and 2 for a sent one, and the URL
            // passed is the first one found in the message's text view.
            l.setOnClickListener(AttachmentClickListener(binding, MessagesAdapter.getFirstUrl(tv), self, if (isReceived) 1 else 2))
        }

        // Hides the plain text view so that only the preview card is shown for this message.
        tv.hide()
    }
}
