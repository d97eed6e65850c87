package app.urlpreview

/**
 * What a link preview shows of a page: its title, description, site name, image, type and icon,
 * as read from the page's og: meta tags.
 */
data class UrlPreviewData(
    var title: String?,
    var description: String?,
    var domain: String?,
    var image: String?,
    var mediaType: String?,
    var favicon: String?
)
