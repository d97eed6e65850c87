/*
 * Produces link-preview metadata for the URL held in LinkPreviewState, checking a key-value cache
 * before scraping the page with Jsoup. Each configured user agent is tried in turn. The scraper's
 * shared result object is reset and filled from meta elements matched by its selector. Gaps are
 * then filled from the page title, the description meta tag and the domain name. The first
 * non-empty preview is cached and returned; otherwise the state may be told, on the main thread,
 * that no preview exists.
 */
package app.urlpreview

import app.tasks.getDomainName
import app.tasks.isEmptyPreview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jsoup.Jsoup

class UrlPreviewLoader(private val repository: LinkPreviewState) {
    suspend fun load(scope: CoroutineScope): UrlPreviewData? {
        if (!repository.url.startsWith("http")) repository.url = "http://" + repository.url

        // A cached preview is only used when its title, description and image are all stored
        val storage = repository.cache
        if (storage != null) {
            val u = repository.url
            val prefs = storage.prefs
            val title = prefs.getString(storage.titleKey + "_" + u, "") ?: ""
            val description = prefs.getString(storage.descriptionKey + "_" + u, "") ?: ""
            val image = prefs.getString(storage.imageKey + "_" + u, "") ?: ""
            // The literal string null counts as missing, just like an empty value.
            val cached = if (title.isNotEmpty() && title != "null" && description.isNotEmpty() && description != "null"
                && image.isNotEmpty() && image != "null") {
                val mediaType = prefs.getString(storage.mediaTypeKey + "_" + u, "") ?: ""
                val favicon = prefs.getString(storage.faviconKey + "_" + u, "") ?: ""
                val domain = prefs.getString(storage.domainKey + "_" + u, "") ?: ""
                UrlPreviewData(title, description, domain, image, mediaType, favicon)
            } else null
            cached?.let { return it }
        }

        // Try each user agent until a page yields a usable preview
        for (ua in repository.userAgents) {
            val u = repository.url
            val scraper = repository.scraper
            // Resetting before each attempt keeps fields found under a previous user agent out of
            // this attempt's result.
            scraper.result = UrlPreviewData(null, null, null, null, null, null)
            val preview = try {
                // Redirects are followed and non-HTML content types are parsed rather than
                // rejected, using the scraper's referrer and timeout.
                val doc = Jsoup.connect(u).ignoreContentType(true).userAgent(ua).referrer(scraper.referrer)
                    .timeout(scraper.timeout).followRedirects(true).execute().parse()
                val elements = doc.select(scraper.selector)
                if (elements.size > 0) {
                    elements.forEachIndexed { index, _ ->
                        val node = elements[index]
                        // Each matched element is sorted by its property attribute, and its
                        // content attribute fills the matching field; a later duplicate overwrites
                        // an earlier one and unknown keys are ignored.
                        val key = node.attr(scraper.propertyAttribute)
                        val value = scraper.contentAttribute
                        when (key) {
                            scraper.imageProperty -> scraper.result!!.image = node.attr(value)
                            scraper.descriptionProperty -> scraper.result!!.description = node.attr(value)
                            scraper.domainProperty -> scraper.result!!.domain = node.attr(value)
                            scraper.titleProperty -> scraper.result!!.title = node.attr(value)
                            scraper.mediaTypeProperty -> scraper.result!!.mediaType = node.attr(value)
                            scraper.faviconProperty -> scraper.result!!.favicon = node.attr(value)
                        }
                    }
                }
                // The fields still empty after the meta tags fall back to the page title, the
                // description meta tag and the domain of the url.
                if (scraper.result!!.title.isNullOrEmpty()) {
                    scraper.result!!.title = doc.title()
                }
                if (scraper.result!!.description.isNullOrEmpty()) {
                    // An empty string, not null, is stored when the page has no description meta
                    // tag.
                    scraper.result!!.description = if (doc.select("meta[name=description]").size != 0)
                        doc.select("meta[name=description]").first()!!.attr("content") else ""
                }
                if (scraper.result!!.domain.isNullOrEmpty()) {
                    scraper.result!!.domain = getDomainName(u)
                }
                scraper.result
            } catch (e: Exception) {
                // Any network or parse failure makes this attempt's preview null, and the loop
                // moves on to the next user agent.
                e.printStackTrace()
                null
            }
            // The last attempt's preview stays in the state, where the code after the loop reads
            // it.
            repository.preview = preview
            if (!isEmptyPreview(preview)) {
                val found = repository.preview
                if (found != null) repository.cache?.save(found, u)
                return repository.preview
            }
        }

        // When no agent produced a usable preview and notification is enabled, the callback runs
        // on the main dispatcher and null is returned without caching.
        if (isEmptyPreview(repository.preview) && repository.notifyOnEmpty) {
            scope.launch(Dispatchers.Main) { repository.onPreviewUnavailable() }
            return null
        }
        // Otherwise the last preview, which may be empty or null, is cached when it is not null
        // and then returned.
        val found = repository.preview
        if (found != null) repository.cache?.save(found, repository.url)
        return repository.preview
    }
}
