/*
 * Starts DashBoardWebActivity through Robolectric with and without its "Insights url" extra, then
 * checks the reader WebView or whether the screen is finishing. Robolectric's WebView shadow only
 * records the last URL it was asked to load, so no page is fetched.
 */
package com.telrorix.app.homeView

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Opening a tech-news article shows it in the reader WebView. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DashBoardWebActivityTest {
    @Test
    fun articleUrlIsLoaded() {
        val url = "https://insights.jobboard.example/career-news/android-15"
        val intent = Intent(ApplicationProvider.getApplicationContext(), DashBoardWebActivity::class.java)
            .putExtra("Insights url", url)
        val activity = Robolectric.buildActivity(DashBoardWebActivity::class.java, intent).setup().get()
        assertEquals(url, shadowOf(activity.binding.wvReaderview).lastLoadedUrl)
    }

    @Test
    fun withoutAnUrlTheScreenCloses() {
        // Built with a default intent, so the extra is missing and setup() ends with the activity
        // finishing.
        val activity = Robolectric.buildActivity(DashBoardWebActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
    }
}
