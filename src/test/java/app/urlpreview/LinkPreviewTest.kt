/*
 * Runs real link preview loads and checks the parsed page fields and the shared-preferences cache
 * they leave behind. The load helper builds a LinkPreviewState around a do-nothing row callback
 * and the URL, wraps it in a UrlPreviewLoader, and blocks until load returns. Each call is
 * therefore one complete load. A second load of the same URL must give identical fields, and a URL
 * with no page must give null.
 */
package app.urlpreview

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Link previews in message bubbles: a linked page's og: tags, kept for the next bubble showing the link. */
@RunWith(RobolectricTestRunner::class)
class LinkPreviewTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * An empty object compiles only because the callback's members all have defaults; the tests
     * check the returned data, not what the row receives.
     */
    private val row = object : UrlPreviewCallback {}

    private fun load(url: String): UrlPreviewData? = runBlocking {
        // runBlocking passes its own scope as this, so load runs within the blocking call.
        UrlPreviewLoader(LinkPreviewState(row, LinkPreviewFetcher(context)).apply { this.url = url }).load(this)
    }

    @Test
    fun aLinkedArticleShowsItsTitleDescriptionSiteAndImageAndIsKept() {
        val preview = load("https://insights.jobboard.example/remote")!!

        assertEquals("Remote work trends", preview.title)
        assertEquals("Hybrid wins.", preview.description)
        assertEquals("Insights", preview.domain)
        assertEquals("https://insights.jobboard.example/images/n-3.png", preview.image)
        // A new fetcher reads the same preferences, so the cache persists beyond one instance;
        // entries are keyed by field prefix plus URL.
        val cache = LinkPreviewFetcher(context).prefs
        assertEquals("Remote work trends", cache.getString("title_https://insights.jobboard.example/remote", null))
        val again = load("https://insights.jobboard.example/remote")!!
        assertEquals(listOf(preview.title, preview.description, preview.domain, preview.image),
            listOf(again.title, again.description, again.domain, again.image))
    }

    @Test
    fun aLinkWithoutAPageGivesNoPreview() {
        assertNull(load("https://insights.jobboard.example/no-such-article"))
    }
}
