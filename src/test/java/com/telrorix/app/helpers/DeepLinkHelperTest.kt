/*
 * Checks DeepLinkHelper against URLs parsed into android.net.Uri. getDeepLinkType sorts each link
 * into a DeepLinkType by host, path and fragment, and the getters read job ids and search terms
 * from an intent, whether the link sits in its data or in a "url" extra. Robolectric supplies the
 * Uri, Intent and application context these calls need.
 */
package com.telrorix.app.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J4: links (intent data or a push's "url" extra) are classified and their ids and search terms read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeepLinkHelperTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Parses the string and classifies it with the shared application context, so each assertion
     * below differs only in its URL.
     */
    private fun type(url: String) = DeepLinkHelper.getDeepLinkType(context, Uri.parse(url))

    @Test
    fun linksAreClassifiedByHostPathAndFragment() {
        assertEquals(DeepLinkType.NEWS_FEED, type("https://news.jobboard.example"))
        assertEquals(DeepLinkType.NEWS_ARTICLE, type("https://news.jobboard.example/kotlin-2-2"))
        assertEquals(DeepLinkType.JOB, type("https://www.jobboard.example/jobs/detail/java-dev/acme/d-7/pos-1"))
        assertEquals(DeepLinkType.JOB_SEARCH, type("https://www.jobboard.example/jobs/search?q=java"))
        assertEquals(DeepLinkType.JOB_ALERTS, type("https://www.jobboard.example/dashboard/job-alerts"))
        assertEquals(DeepLinkType.RECOMMENDED_JOBS, type("https://www.jobboard.example/dashboard/your-jobs"))
        // The fragment decides this case: the profiles path with #education is expected to give
        // PROFILE_EDUCATION.
        assertEquals(DeepLinkType.PROFILE_EDUCATION, type("https://www.jobboard.example/dashboard/profiles#education"))
        assertEquals(DeepLinkType.MESSAGES, type("https://www.jobboard.example/messages"))
        assertEquals(DeepLinkType.UNKNOWN, type("https://www.jobboard.example/"))
    }

    @Test
    fun jobIdsAndSearchTermsComeFromThePushUrl() {
        // The intent has no action and no data, so the link is only in the "url" extra and the id
        // getters must read it from there.
        val job = Intent().putExtra("url", "https://www.jobboard.example/jobs/detail/java-dev/acme/d-7/pos%26%23451")
        assertEquals("d-7", DeepLinkHelper.getDiceIdForJobDeepLink(context, job))
        assertEquals("pos-1", DeepLinkHelper.getPositionIdForJobDeepLink(context, job))

        val search = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.jobboard.example/jobs/search?q=kotlin&location=Austin&filters.easyApply=true"))
        assertEquals("kotlin", DeepLinkHelper.getKeywordForJobSearchDeepLink(context, search))
        assertEquals("Austin", DeepLinkHelper.getLocationKeywordForJobSearchDeepLink(context, search))
        // Of the three query parameters only filters.easyApply is counted as a filter, because q
        // and location are read as keyword and location instead.
        assertEquals(1, DeepLinkHelper.getJobSearchRequestWithFilters(context, search)!!.filters.size)
        // The job link has no q parameter, so the keyword getter returns null.
        assertNull(DeepLinkHelper.getKeywordForJobSearchDeepLink(context, job))
    }
}
