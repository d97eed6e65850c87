package app.urlpreview

/**
 * One link preview being loaded: the page URL, the row it is for, the cache, and how the page is
 * read (each user agent in turn, its og: meta tags).
 */
class LinkPreviewState(
    @JvmField val callback: UrlPreviewCallback,
    @JvmField val cache: LinkPreviewFetcher?
) {
    @JvmField
    var url: String = ""

    @JvmField
    var preview: UrlPreviewData? = null

    /** With this set, a page without a preview is reported through onPreviewUnavailable. */
    @JvmField
    var notifyOnEmpty: Boolean = false

    val userAgents = listOf(
        "Mozilla/5.0 (Linux; Android 14) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0 Mobile Safari/537.36",
        "facebookexternalhit/1.1 (+http://www.facebook.com/externalhit_uatext.php)"
    )

    val scraper = Scraper()

    /** A message without a preview keeps its plain text bubble; there is nothing else to show. */
    fun onPreviewUnavailable() {}

    /** Where each field of the preview is read from in the page. */
    class Scraper {
        var result: UrlPreviewData? = null
        val referrer = "http://www.google.com"
        val timeout = 10_000
        val selector = "meta[property^=og:]"
        val propertyAttribute = "property"
        val contentAttribute = "content"
        val titleProperty = "og:title"
        val descriptionProperty = "og:description"
        val imageProperty = "og:image"
        val domainProperty = "og:site_name"
        val mediaTypeProperty = "og:type"
        val faviconProperty = "og:logo"
    }
}
