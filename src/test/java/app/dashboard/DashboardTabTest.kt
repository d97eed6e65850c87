package app.dashboard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.telrorix.app.jobSearch.models.JobSearchResult
import com.telrorix.app.jobSearch.models.JobSearchResults
import com.telrorix.app.jobs.activities.MainDiceActivity
import com.telrorix.app.jobs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The main screen's first tab: the pager's home feed page shows the newest tech news article
 * from the local server as its career advice card, and the card opens the article; the tab strip's Career advice tab
 * slides in the news list. The app is TestDiceApplication (Robolectric's
 * Test-prefixed stand-in for the manifest's DiceApplication, which starts the SDKs and Koin first).
 */
@RunWith(RobolectricTestRunner::class)
class DashboardTabTest {
    @Test
    fun theHomeFeedShowsTheNewestArticle() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putString("UserToken", "t").commit()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = DashboardFragment.newInstance(false)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        var list: RecyclerView? = null
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            list = (tab.pagerAdapter?.lastPrimary as? app.dashboard2.DashboardFragment)?.recyclerView
            list?.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list?.layout(0, 0, 1080, 4000)
            if (list != null && (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView?>(R.id.tv_tech_title)?.text == "Kotlin 2.2 released" }) break
            Thread.sleep(25)
        }
        val titles = (0 until list!!.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView?>(R.id.tv_tech_title)?.text?.toString() }
        assertEquals(listOf("Kotlin 2.2 released"), titles.filter { it.isNotEmpty() })
        // The spare feed screen's signed-out register button stays hidden on the pages.
        fun registerButtons(v: View): List<View> = listOf(v).filter { it.id == R.id.register_button_feed && it.isShown } +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { registerButtons(g.getChildAt(it)) } } ?: emptyList())
        assertEquals(emptyList<View>(), registerButtons(activity.window.decorView))

        // The card opens the article in the reader.
        val card = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View?>(R.id.ll_dashboard_tech) != null }
        card.findViewById<View>(R.id.ll_dashboard_tech).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.telrorix.app.homeView.DashBoardWebActivity", started.component!!.className)
        assertEquals("https://insights.jobboard.example/kotlin-2-2", started.getStringExtra("Insights url"))
    }

    @Test
    fun theCareerAdviceTabShowsTheNewsList() {
        val main = Robolectric.buildActivity(MainDiceActivity::class.java).setup().get()
        main.supportFragmentManager.executePendingTransactions()
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Dashboard", "Career advice"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString().trim() })
        tabs.getTabAt(1)!!.view.performClick()
        // Frames drawn as a device draws them slide the page in; the news titles end up inside the screen.
        val root = main.window.decorView
        fun shownTitles(v: View): List<String> = listOf(v).filter { it.id == R.id.tv_tech_title && it.isShown && IntArray(2).also(it::getLocationOnScreen).let { xy -> xy[0] >= 0 && xy[0] + it.width <= root.width } }
            .map { (it as TextView).text.toString() } + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shownTitles(g.getChildAt(it)) } } ?: emptyList())
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
            if ("Kotlin 2.2 released" in shownTitles(root)) break
            Thread.sleep(10)
        }
        assertTrue(shownTitles(root).toString(), "Kotlin 2.2 released" in shownTitles(root))
    }

    @Test
    fun recommendedJobsAreReportedOnceAfterLeavingAndReturning() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val feed = app.dashboard2.DashboardFragment()
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, feed).commitNow()
        val viewed = mutableListOf<String?>()
        val tracker = object : analytics.Tracker { override fun trackJob(jobId: String?) { viewed.add(jobId) } }
        analytics.AnalyticsHub.trackers.add(tracker)
        try {
            // The user opens a job and comes back before the jobs arrive, and again after.
            screen.pause().resume()
            feed.viewModel.value.cardsLiveData.value = app.auth.result.SuccessState(JobSearchResults(listOf(JobSearchResult(id = "j-101"))))
            screen.pause().resume()
            assertEquals(listOf("j-101"), viewed)
        } finally {
            analytics.AnalyticsHub.trackers.remove(tracker)
        }
    }
}
