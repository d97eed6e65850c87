/*
 * Hosts DashboardFragment in a bare FragmentActivity with Koin running the home module, and drives
 * its tech-news list until the local server's cards appear, then refreshes it and taps a card. The
 * other two tests call TechNewsListPagingSource directly through a Retrofit API aimed at a
 * LocalHttpServer. Before each load they queue one canned response and then read back the request
 * the server received.
 */
package com.telrorix.app.homeView.technews

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagingSource
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.auth.ui.DashboardFragment
import com.telrorix.app.homeView.technews.data.remote.TechNewsFacadeApi
import com.telrorix.app.homeView.technews.data.remote.TechNewsListPagingSource
import com.telrorix.app.jobs.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import testsupport.LocalHttpServer

/**
 * The tech-news tab (the main screen's TECH_NEWS section): paged cards from the local server's
 * v1/techNews, a refresh, and a card tap opening the article; the page keys of the paging source.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TechNewsListTest {
    @Before
    fun koin() {
        // Koin holds one running container, so stopping it in the @After lets the next test start
        // it again.
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(com.telrorix.app.homeView.homeModule)
        }
    }

    @After
    fun stop() = stopKoin()

    /**
     * Each round runs queued main-looper work and forces a 1080 by 4000 pixel measure and layout,
     * so the list creates rows for the items it holds. It runs up to 200 rounds 25 ms apart and
     * returns quietly on timeout, which leaves the next assertion to report the failure.
     */
    private fun settle(list: RecyclerView, until: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            if (until()) return
            Thread.sleep(25)
        }
    }

    /**
     * Only child rows that contain a title view count; mapNotNull drops any row without one.
     */
    private fun titles(list: RecyclerView) = (0 until list.childCount)
        .mapNotNull { list.getChildAt(it).findViewById<TextView?>(R.id.tv_tech_title)?.text?.toString() }

    @Test
    fun showsTheNewsCardsRefreshesAndOpensAnArticle() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DashboardFragment()
        // commitNow runs the transaction at once, so the fragment's binding exists on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.binding!!.recyclerDashboard

        settle(list) { titles(list).size == 3 }
        assertEquals(listOf("Kotlin 2.2 released", "Salary survey 2025", "Remote work trends"), titles(list))
        // a card's header is its publishing day (the instant 2025-05-06T14:00:00Z)
        assertEquals("May 06, 2025", list.getChildAt(0).findViewById<TextView>(R.id.tv_header).text.toString())

        // A refresh builds a new paging source; reusing the old one threw.
        fragment.careerAdviceAdapter!!.refresh()
        // Waits until the adapter reports three items and three titled rows are laid out again.
        settle(list) { fragment.careerAdviceAdapter!!.itemCount == 3 && titles(list).size == 3 }
        assertEquals(3, fragment.careerAdviceAdapter!!.itemCount)

        list.getChildAt(0).findViewById<View>(R.id.ll_dashboard_tech).performClick()
        // Robolectric records the started intent instead of launching it, so its target class and
        // extras can be read here.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.telrorix.app.homeView.DashBoardWebActivity", started.component!!.className)
        assertEquals("https://insights.jobboard.example/kotlin-2-2", started.getStringExtra("Insights url"))
    }

    @Test
    fun aFullPageHasANextKeyAndAShortPageEndsTheList() {
        LocalHttpServer().use { server ->
            val api = Retrofit.Builder().baseUrl(server.url() + "/").addConverterFactory(MoshiConverterFactory.create())
                .build().create(TechNewsFacadeApi::class.java)
            val source = TechNewsListPagingSource(api)
            // Builds one page body: count items with ids n-<page>-<index> under tech_news, plus a
            // meta block with the page number and item count.
            fun page(n: Int, count: Int) = "{\"tech_news\":[" + (1..count).joinToString(",") { "{\"id\":\"n-$n-$it\",\"title\":\"t$it\"}" } +
                "],\"meta\":{\"currentPage\":$n,\"itemCount\":$count}}"

            server.respond(200, page(1, 9))
            // A refresh has no key and asks for 9 items, and the request sent shows this becomes
            // page 1 with 9 items per page. Nine items fill the page, so the next key is 2 and
            // there is no previous key.
            val first = runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 9, false)) } as PagingSource.LoadResult.Page
            assertTrue(server.take(5000).path.contains("itemsPerPage=9&page=1"))
            assertEquals(9, first.data.size)
            assertNull(first.prevKey)
            assertEquals(2, first.nextKey)

            server.respond(200, page(2, 4))
            // Page 2 returns only 4 of the 9 items, so the list ends with no next key, and the
            // previous key is 2 minus 1.
            val second = runBlocking { source.load(PagingSource.LoadParams.Append(2, 9, false)) } as PagingSource.LoadResult.Page
            assertTrue(server.take(5000).path.contains("page=2"))
            assertEquals(1, second.prevKey)
            assertNull(second.nextKey)

            server.respond(500, "{}")
            // A server error comes back as a LoadResult.Error value rather than as an exception
            // out of load.
            assertTrue(runBlocking { source.load(PagingSource.LoadParams.Append(3, 9, false)) } is PagingSource.LoadResult.Error)
        }
    }

    @Test
    fun aPageWithoutNewsOrWithANullPictureLoadsAsAnError() {
        LocalHttpServer().use { server ->
            val api = Retrofit.Builder().baseUrl(server.url() + "/").addConverterFactory(MoshiConverterFactory.create())
                .build().create(TechNewsFacadeApi::class.java)
            val source = TechNewsListPagingSource(api)

            server.respond(200, "{\"meta\":{\"currentPage\":1,\"itemCount\":0}}")
            // A body with meta but no tech_news array loads as an error, not as an empty page.
            assertTrue(runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 9, false)) } is PagingSource.LoadResult.Error)

            server.respond(200, "{\"tech_news\":[{\"id\":\"n-1\",\"title\":\"t1\",\"images\":null}],\"meta\":{\"currentPage\":1,\"itemCount\":1}}")
            assertTrue(runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 9, false)) } is PagingSource.LoadResult.Error)
        }
    }
}
