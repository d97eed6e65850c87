/*
 * Opens the recruiter profile activity under Robolectric with a recruiter id extra and checks what
 * the local server's data puts on screen and what Message and share launch. It also checks the
 * error state for an unknown id and navigation to the paged jobs-posted and updates screens,
 * including after the activity is recreated. The screens are children of a navigation host, so
 * each step reads the host's primary navigation fragment and polls the main looper until the
 * expected screen and data appear. The last three tests call the paging sources directly against a
 * LocalHttpServer through Retrofit with the Moshi converter. They check page keys, query
 * parameters and an answer without a data list.
 */
package com.telrorix.app.elbeBex

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.telrorix.app.elbeBex.ui.ElbeBexActivity
import com.telrorix.app.elbeBex.ui.ElbeBexFragment
import com.telrorix.app.jobs.R
import androidx.paging.PagingSource
import com.telrorix.app.elbeBex.data.RecruiterJobsPostedPagingSource
import com.telrorix.app.elbeBex.data.RecruiterUpdatesPagingSource
import com.telrorix.app.elbeBex.data.models.LinkPreviewData
import com.telrorix.app.elbeBex.data.models.StatusFeed
import com.telrorix.app.elbeBex.data.remote.RecruiterRetrofitService
import com.telrorix.app.elbeBex.ui.RecruiterJobsPostedFragment
import com.telrorix.app.elbeBex.ui.RecruiterUpdatesFragment
import com.telrorix.app.elbeBex.ui.viewholders.StatusFeedViewHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import testsupport.LocalHttpServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The recruiter profile (ElbeBexActivity, as job details opens it with the recruiter id) against the
 * local server's v2/elbebex: name, title and company, location, about, the first jobs and updates;
 * "Message" opens the conversation with the recruiter and share sends the profile link; "see all"
 * opens the paged jobs posted (a tap opens the job) and the paged updates.
 */
@RunWith(RobolectricTestRunner::class)
class RecruiterProfileTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * Builds and sets up the activity, recreating it first when rotated is true, as after a
     * configuration change. It then finds the ElbeBexFragment among the nav host's children and
     * idles the looper up to 200 times, 25 ms apart, until the loading view is no longer visible.
     * Callers therefore see the loaded profile or its error.
     */
    private fun open(recruiterId: String, rotated: Boolean = false): Pair<ElbeBexActivity, ElbeBexFragment> {
        val intent = Intent(context, ElbeBexActivity::class.java).putExtra(context.getString(R.string.recruiter_id), recruiterId)
        val controller = Robolectric.buildActivity(ElbeBexActivity::class.java, intent).setup()
        val activity = (if (rotated) controller.recreate() else controller).get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.recruiter_profile_nav_host_fragment)!!
        val fragment = host.childFragmentManager.fragments.first { it is ElbeBexFragment } as ElbeBexFragment
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (fragment.binding!!.elbeBexLoading.visibility != View.VISIBLE) break
            Thread.sleep(25)
        }
        return activity to fragment
    }

    @Test
    fun theRecruiterIsShownAndCanBeMessagedAndShared() {
        val (activity, fragment) = open("r-1")
        val details = fragment.binding!!.recruiterdetailsLayout
        assertEquals("Rita Cruz", details.recruiterNameTextView.text.toString())
        // Title and company are joined by a bullet with a space on each side.
        assertEquals("Technical Recruiter • Acme Software", details.recruiterTitleCompany.text.toString())
        assertEquals("Austin, TX", details.recruiterLocation.text.toString())
        assertEquals("I hire mobile engineers for Acme.", details.aboutRecruiterDetails.text.toString())
        assertEquals(2, details.recruiterJobsRecyclerView.adapter!!.itemCount)
        assertEquals(2, details.recruiterUpdatesRecyclerview.adapter!!.itemCount)

        details.messageRecruiterButton.performClick()
        // Message starts the messaging screen, found by class name, with the conversation view
        // selected and the recruiter's id and name as extras.
        val message = shadowOf(activity).nextStartedActivity
        assertEquals("com.telrorix.app.messaging.ui.MessagingActivity", message.component!!.className)
        assertEquals("CONVERSATION_VIEW", message.getStringExtra("messagingFragment"))
        assertEquals("r-1", message.getStringExtra("recipientId"))
        assertEquals("Rita Cruz", message.getStringExtra("recipientName"))

        fragment.binding!!.shareElbeBex.performClick()
        // Share goes through a chooser that wraps an ACTION_SEND intent, whose text is the profile
        // link ending in the recruiter id.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://www.jobboard.example/recruiter-profile/r-1", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun anUnknownRecruiterShowsTheErrorWithRetry() {
        val (_, fragment) = open("r-404")
        val binding = fragment.binding!!
        // The server does not know r-404, so loading ends in the error layout and the share button
        // is not visible.
        assertEquals(View.VISIBLE, binding.recruiterErrorLayout.root.visibility)
        assertEquals(context.getString(R.string.error_loading_recruiter), binding.recruiterErrorLayout.errorMessageTitleTv.text.toString())
        assertTrue(binding.shareElbeBex.visibility != View.VISIBLE)
        assertEquals("Retry", binding.recruiterErrorLayout.errorRetryBtn.text.toString())
    }

    @Test
    fun tappingAnEventLinkNoAppCanOpenLeavesTheProfileOpen() {
        val (activity, fragment) = open("r-1")
        val list = fragment.binding!!.recruiterdetailsLayout.recruiterUpdatesRecyclerview
        // Creates a holder directly from the adapter with view type 0 and binds it by hand, so the
        // test chooses the item without scrolling.
        val holder = list.adapter!!.createViewHolder(list, 0) as StatusFeedViewHolder
        // A link without a scheme: no app on the device handles it.
        holder.bind(StatusFeed(itemType = StatusFeed.StatusFeedItemType.EVENT, name = "Tech fair", urlPreview = LinkPreviewData(url = "www.acme.example/fair")))
        // checkActivities(true) makes startActivity throw when no activity resolves the intent.
        // The click must therefore neither start an activity nor close the profile.
        shadowOf(activity.application).checkActivities(true)

        holder.itemView.findViewById<View>(R.id.event_layout).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun statusUpdatePicturesShareTheAppsOneImageLoader() {
        val (_, fragment) = open("r-1")
        val list = fragment.binding!!.recruiterdetailsLayout.recruiterUpdatesRecyclerview
        val holder = list.adapter!!.createViewHolder(list, 0) as StatusFeedViewHolder
        // Each image loader runs its own dispatcher thread.
        fun loaders() = Thread.getAllStackTraces().keys.count { it.name == "Picasso-Dispatcher" && it.isAlive }
        val before = loaders()

        // Three binds in a row may add at most one dispatcher thread. That holds when the binds
        // share one loader; a new loader per bind would add three.
        for (i in 1..3) {
            holder.bind(StatusFeed(itemType = StatusFeed.StatusFeedItemType.STATUS, description = "Update $i", attachmentUrl = "https://common-api.example/updates/$i.png"))
        }
        assertTrue("${loaders() - before} new image loaders", loaders() - before <= 1)
    }

    /**
     * Idles the main looper and tests the condition up to 200 times, sleeping 25 ms between tries,
     * so work posted from other threads gets to run. On timeout it returns silently and leaves the
     * assertion to the caller.
     */
    private fun settle(until: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(25)
        }
    }

    /** The rows (views holding rowId) a 1080x1920 screen shows of the list. */
    private fun rowsOnScreen(list: androidx.recyclerview.widget.RecyclerView, rowId: Int): Int {
        // Counts attached child views that contain rowId, so it measures what is laid out rather
        // than the adapter's item count.
        val rows = { (0 until list.childCount).count { list.getChildAt(it).findViewById<View>(rowId) != null } }
        settle {
            // Measuring and laying out at exactly 1080x1920 gives the list a size so it attaches
            // children. This repeats until two rows appear or the polling runs out.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            rows() >= 2
        }
        return rows()
    }

    @Test
    fun afterARotationSeeAllStillOpensTheJobsPosted() {
        // The profile is recreated before the click, so see-all is tested on the new fragment.
        val (activity, fragment) = open("r-1", rotated = true)
        val host = activity.supportFragmentManager.findFragmentById(R.id.recruiter_profile_nav_host_fragment)!!

        fragment.binding!!.recruiterdetailsLayout.seeAllJobsText.performClick()
        settle { host.childFragmentManager.primaryNavigationFragment is RecruiterJobsPostedFragment }
        assertTrue(host.childFragmentManager.primaryNavigationFragment is RecruiterJobsPostedFragment)
    }

    @Test
    fun seeAllOpensThePagedJobsPostedAndUpdates() {
        val (activity, fragment) = open("r-1")
        val host = activity.supportFragmentManager.findFragmentById(R.id.recruiter_profile_nav_host_fragment)!!

        fragment.binding!!.recruiterdetailsLayout.seeAllJobsText.performClick()
        settle { host.childFragmentManager.primaryNavigationFragment is RecruiterJobsPostedFragment }
        val jobs = host.childFragmentManager.primaryNavigationFragment as RecruiterJobsPostedFragment
        // The toolbar subtitle and the items are read only after the paging adapter holds both of
        // r-1's jobs.
        settle { jobs.jobsAdapter?.itemCount == 2 }
        assertEquals("Rita Cruz", jobs.binding!!.jobsPostedTb.subtitle.toString())
        // Compared as a set, so the check does not depend on the order the server returns.
        assertEquals(setOf("Android Developer", "Senior Kotlin Engineer"), jobs.jobsAdapter!!.snapshot().items.map { it.title }.toSet())
        val list = jobs.binding!!.recruiterJobsPostedRv
        // Both rows on one screen.
        assertEquals(2, rowsOnScreen(list, R.id.title_text))
        val firstId = jobs.jobsAdapter!!.snapshot().items[0].id
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = shadowOf(activity).nextStartedActivity
        assertEquals("com.telrorix.app.jobDetails.view.JobDetailsActivity", details.component!!.className)
        // Tapping a row opens job details, found by class name, with the first item's id as jobId.
        assertEquals(firstId, details.getStringExtra("jobId"))

        activity.onBackPressedDispatcher.onBackPressed()
        settle { host.childFragmentManager.primaryNavigationFragment is ElbeBexFragment }
        val profile = host.childFragmentManager.primaryNavigationFragment as ElbeBexFragment
        // After going back, the profile's view is polled until its see-all updates text has a
        // click listener, and only then clicked.
        settle { profile.binding?.recruiterdetailsLayout?.seeAllUpdatesTv?.hasOnClickListeners() == true }
        profile.binding!!.recruiterdetailsLayout.seeAllUpdatesTv.performClick()
        settle { host.childFragmentManager.primaryNavigationFragment is RecruiterUpdatesFragment }
        val updates = host.childFragmentManager.primaryNavigationFragment as RecruiterUpdatesFragment
        settle { updates.adapter?.itemCount == 2 }
        // This comparison is ordered: updates must keep the server's order.
        assertEquals(listOf("Meet us at the Austin tech fair", "Hiring two Android developers"), updates.adapter!!.snapshot().items.map { it.description })
        assertEquals(2, rowsOnScreen(updates.binding!!.recruiterUpdatesRv, R.id.update_title))
    }

    @Test
    fun anUpdatesAnswerWithoutAListEndsTheUpdates() {
        // use closes the server at the end even when an assertion fails.
        LocalHttpServer().use { server ->
            val service = Retrofit.Builder().baseUrl(server.url() + "/").addConverterFactory(MoshiConverterFactory.create())
                .build().create(RecruiterRetrofitService::class.java)
            // An empty object has no data key. The page must come back empty with no next key, so
            // paging simply stops.
            server.respond(200, "{}")
            // Refresh(null, 20, false) means no key, a load size of 20 and no placeholders.
            val page = runBlocking { RecruiterUpdatesPagingSource(service, "r-1", context).load(PagingSource.LoadParams.Refresh(null, 20, false)) } as PagingSource.LoadResult.Page
            assertEquals(0, page.data.size)
            assertNull(page.nextKey)
        }
    }

    @Test
    fun aFullPageOfJobsPostedHasANextPageAndAShortOneEndsTheList() {
        LocalHttpServer().use { server ->
            val service = Retrofit.Builder().baseUrl(server.url() + "/").addConverterFactory(MoshiConverterFactory.create())
                .build().create(RecruiterRetrofitService::class.java)
            val source = RecruiterJobsPostedPagingSource(service, "r-1")
            // Builds a data list of count jobs with ids j1 up to j followed by count.
            fun page(count: Int) = "{\"data\":[" + (1..count).joinToString(",") { "{\"id\":\"j$it\",\"title\":\"t$it\"}" } + "]}"

            server.respond(200, page(20))
            val first = runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 20, false)) } as PagingSource.LoadResult.Page
            val path = server.take(5000).path
            // A null refresh key must request page 1, filtered by the recruiter, with 20 per page.
            assertTrue(path, path.contains("filters.recruiterId=r-1") && path.contains("page=1") && path.contains("pageSize=20"))
            assertNull(first.prevKey)
            // Page 1 has no previous key, and a full page of 20 means more may follow, so the next
            // key is 2.
            assertEquals(2, first.nextKey)

            server.respond(200, page(5))
            val second = runBlocking { source.load(PagingSource.LoadParams.Append(2, 20, false)) } as PagingSource.LoadResult.Page
            assertTrue(server.take(5000).path.contains("page=2"))
            // Page 2 points back to 1, and five items is fewer than 20, so there is no next page.
            assertEquals(1, second.prevKey)
            assertNull(second.nextKey)
            assertEquals(5, second.data.size)
        }
    }

    @Test
    fun aRefreshAtALaterPageLoadsThatPageOfTwentyJobs() {
        LocalHttpServer().use { server ->
            val service = Retrofit.Builder().baseUrl(server.url() + "/").addConverterFactory(MoshiConverterFactory.create())
                .build().create(RecruiterRetrofitService::class.java)
            val source = RecruiterJobsPostedPagingSource(service, "r-1")
            server.respond(200, "{\"data\":[" + (61..80).joinToString(",") { "{\"id\":\"j$it\",\"title\":\"t$it\"}" } + "]}")

            // Page 4 (jobs 61-80) after scrolling past the first load of 60, refreshed with that load size.
            val page = runBlocking { source.load(PagingSource.LoadParams.Refresh(4, 60, false)) } as PagingSource.LoadResult.Page
            val path = server.take(5000).path
            // The request asks for 20 per page although the load size is 60, so page numbers stay
            // on pages of 20: page 4 holds jobs 61 to 80.
            assertTrue(path, path.contains("page=4") && path.contains("pageSize=20"))
            // The neighbouring keys are one less and one more than the loaded page, 3 and 5.
            assertEquals(3, page.prevKey)
            assertEquals(5, page.nextKey)
        }
    }
}
