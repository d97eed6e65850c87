/*
 * Caches loaded link previews in the private url_previews SharedPreferences file, one string entry
 * per preview field.
 */
package app.urlpreview

import android.content.Context
import android.content.SharedPreferences

/**
 * The link previews already loaded, kept in SharedPreferences: each field under its key, "_", and
 * the page URL.
 */
class LinkPreviewFetcher(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("url_previews", Context.MODE_PRIVATE)
    val titleKey = "title"
    val descriptionKey = "description"
    val imageKey = "image"
    val mediaTypeKey = "media_type"
    val faviconKey = "favicon"
    val domainKey = "domain"

    fun save(preview: UrlPreviewData, url: String) {
        // For a page URL u, the title is stored under "title_u", and likewise for each field. A
        // null field removes its key, and apply writes asynchronously.
        prefs.edit()
            .putString(titleKey + "_" + url, preview.title)
            .putString(descriptionKey + "_" + url, preview.description)
            .putString(imageKey + "_" + url, preview.image)
            .putString(mediaTypeKey + "_" + url, preview.mediaType)
            .putString(faviconKey + "_" + url, preview.favicon)
            .putString(domainKey + "_" + url, preview.domain)
            .apply()
    }
}
