package app.tasks

import app.urlpreview.UrlPreviewData
import java.net.URI

/** The host of a URL without a leading "www.", e.g. "insights.jobboard.example"; "" when it has none. */
fun getDomainName(url: String): String {
    val host = runCatching { URI(url).host }.getOrNull() ?: return ""
    return host.removePrefix("www.")
}

/** A preview with no title, description and image shows nothing worth a card. */
fun isEmptyPreview(preview: UrlPreviewData?): Boolean =
    preview == null || (preview.title.isNullOrEmpty() && preview.description.isNullOrEmpty() && preview.image.isNullOrEmpty())
