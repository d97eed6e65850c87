/*
 * Drives the company profile screen under Robolectric. openProfile launches the profile activity
 * for company co-1, optionally recreates it, finds the NavHostFragment and waits until the
 * profile's scroll view is visible. Each test then taps a section link, and page() polls the nav
 * host until its primary navigation fragment has the expected type. rows reads only the
 * RecyclerView's attached children, which is why several tests first wait for a childCount. The
 * last test leaves the UI and calls the jobs paging source directly against a canned HTTP answer.
 */
package app.companyprofile

import android.content.Intent
import android.location.Address
import app.jobdetails.storage.JobsPostedPagingSource
import com.telrorix.app.elbeBex.data.remote.RecruiterRetrofitService
import kotlinx.coroutines.runBlocking
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import testsupport.LocalHttpServer
import android.location.Geocoder
import java.util.Locale
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.PagingSource
import androidx.recyclerview.widget.RecyclerView
import com.telrorix.app.companyProfile.ui.CompanyProfileActivity
import com.telrorix.app.companyProfile.ui.CompanyProfileFragment
import com.telrorix.app.companyProfile.ui.CompanyRecentJobsFragment
import com.telrorix.app.companyProfile.ui.CompanyTechnologiesFragment
import com.telrorix.app.jobDetails.view.JobDetailsActivity
import com.telrorix.app.jobApply.ApplyTestSupport.await
import com.telrorix.app.jobApply.ApplyTestSupport.context
import com.telrorix.app.jobs.R
import com.telrorix.app.ui.companyProfile.ui.CompanyAwardsFragment
import com.telrorix.app.ui.companyProfile.ui.CompanyBenefitsFragment
import com.telrorix.app.ui.companyProfile.ui.CompanyLocationsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.koin.core.context.GlobalContext

/** The company profile's section pages, opened from the loaded profile of co-1 as a user taps them. */
@RunWith(RobolectricTestRunner::class)
class CompanySectionsTest {
    /**
     * Set by openProfile and read by page(), so every test must call openProfile before page() or
     * the lateinit access throws.
     */
    private lateinit var host: NavHostFragment

    /**
     * With rotated true, the set-up activity is recreated and the new instance is used, so the
     * lookups below run against fragments restored from saved state.
     */
    private fun openProfile(rotated: Boolean = false): CompanyProfileFragment {
        val controller = Robolectric.buildActivity(CompanyProfileActivity::class.java,
            Intent(context, CompanyProfileActivity::class.java).putExtra("companyId", "co-1")).setup()
        val activity = (if (rotated) controller.recreate() else controller).get()
        host = activity.supportFragmentManager.findFragmentById(R.id.company_profile_nav_host_fragment) as NavHostFragment
        // first throws if the nav host holds no CompanyProfileFragment among its child fragments.
        val profile = host.childFragmentManager.fragments.first { it is CompanyProfileFragment } as CompanyProfileFragment
        // binding is non-null only while the fragment's view exists; the profile counts as loaded
        // once its scroll view turns VISIBLE, not when the fragment is created.
        await("the profile loaded") { profile.binding!!.companyProileSv.takeIf { it.visibility == View.VISIBLE } }
        return profile
    }

    /**
     * The safe cast yields null while another fragment is still primary, so await keeps polling
     * until navigation lands on T; reified T is what lets as? T check the real type.
     */
    private inline fun <reified T : Fragment> page(): T = await("the page") { host.childFragmentManager.primaryNavigationFragment as? T }

    /**
     * Only attached children are read, and each must be a TextView or the cast throws; a list that
     * has not been laid out yet gives an empty list.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }

    @Test
    fun seeAllAwardsListsEveryAward() {
        openProfile().binding!!.seeAllAwardsTv.performClick()

        val list = page<CompanyAwardsFragment>().requireView().findViewById<RecyclerView>(R.id.awards_view_rv)
        // itemCount comes from the adapter and counts all five awards, while rows sees only
        // laid-out children; the first row joins the award name and its year with a newline.
        assertEquals(5, list.adapter!!.itemCount)
        assertEquals("Best Place to Work\n2024", rows(list).first())
    }

    @Test
    fun afterARotationTheProfileStillOpensItsPages() {
        // Same path as the award test but on the recreated activity, so it checks that the see-all
        // click still navigates after restoration.
        openProfile(rotated = true).binding!!.seeAllAwardsTv.performClick()

        assertEquals(5, page<CompanyAwardsFragment>().requireView().findViewById<RecyclerView>(R.id.awards_view_rv).adapter!!.itemCount)
    }

    @Test
    fun aBenefitGroupOpensTheBenefitsPageWithThatGroupExpanded() {
        val benefits = openProfile().binding!!.benefitsRv
        // Position 1 is the second benefit group; findViewHolderForAdapterPosition returns null if
        // that row is not laid out, and the !! turns that into a failure.
        benefits.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val list = page<CompanyBenefitsFragment>().requireView().findViewById<RecyclerView>(R.id.benefits_expand_rv)
        await("the groups") { list.takeIf { it.childCount == 2 } }
        // Only the tapped group shows its items: the first row is a bare group title, while the
        // second adds its bullet item after a newline.
        assertEquals(listOf("Health and Wellness", "Vacation and Time Off\n• Unlimited PTO"), rows(list))
    }

    @Test
    fun seeAllJobsListsTheBrandsJobsFromTheServerAndATapOpensTheJob() {
        val profile = openProfile()
        assertEquals(View.VISIBLE, profile.binding!!.seeAllJobsTv.visibility)
        profile.binding!!.seeAllJobsTv.performClick()

        val page = page<CompanyRecentJobsFragment>()
        val list = page.requireView().findViewById<RecyclerView>(R.id.recent_jobs_view_rv)
        await("the brand's jobs") {
            // The list is measured and laid out by hand at 1080 by 4000 pixels on every poll,
            // because without a layout pass it creates no children and the tap below would find no
            // view holder.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            // Requires both that all three jobs have reached the paging adapter and that at least
            // one row exists to tap.
            list.takeIf { page.jobsAdapter!!.itemCount == 3 && it.childCount >= 1 }
        }
        // The job search's jobs with filters.clientBrandId=cb-acme, newest first.
        assertEquals(listOf("Senior Kotlin Engineer", "Android Developer", "Product Designer"),
            page.jobsAdapter!!.snapshot().items.map { it.title })

        // Row 0 is the newest job, and its id j-102 must arrive as the jobId extra.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // nextStartedActivity consumes the recorded intent, so reading it a second time would not
        // return this one.
        val toJob = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(JobDetailsActivity::class.java.name, toJob.component!!.className)
        assertEquals("j-102", toJob.getStringExtra("jobId"))
    }

    @Test
    fun seeAllTechnologiesListsEveryTechnology() {
        openProfile().binding!!.seeAllTechnologiesTv.performClick()

        val list = page<CompanyTechnologiesFragment>().requireView().findViewById<RecyclerView>(R.id.technologies_rv)
        // Waits for exactly four rows, the number of technologies asserted below.
        await("the rows") { list.takeIf { it.childCount == 4 } }
        assertEquals(listOf("Kotlin", "Swift", "React", "PostgreSQL"), rows(list))
    }

    @Test
    fun theHeadquartersOpenTheGeocodedLocations() {
        val profile = openProfile()
        assertEquals("Austin, TX", profile.binding!!.headquartersTv.text.toString())
        // The app's platform geocoder finds Austin.
        shadowOf(GlobalContext.get().get<Geocoder>()).setFromLocation(listOf(Address(Locale.US).apply { latitude = 30.27; longitude = -97.74 }))
        // The geocoder stub is set before the tap, so the locations page resolves the headquarters
        // to the fixed Austin coordinates.
        profile.binding!!.headquartersTv.performClick()

        val list = page<CompanyLocationsFragment>().requireView().findViewById<RecyclerView>(R.id.locations_rv)
        await("the locations") { list.takeIf { it.childCount == 1 } }
        // The single row is the headquarters city with the Headquarters suffix.
        assertEquals(listOf("Austin, TX (Headquarters)"), rows(list))
    }

    @Test
    fun aBrandsJobsThatFillTheLastPageEndWithAnEmptyPageNotAnError() {
        // use closes the server when the block ends, even when an assertion fails.
        LocalHttpServer().use { server ->
            val service = Retrofit.Builder().baseUrl(server.url() + "/").addConverterFactory(MoshiConverterFactory.create())
                .build().create(RecruiterRetrofitService::class.java)
            // 40 jobs in two full pages: the page after them holds none.
            server.respond(200, "{\"data\":[],\"meta\":{\"totalResults\":40}}")
            // Append(3, 20, false) asks for page key 3 with a load size of 20 and no placeholders,
            // for brand cb-acme with a null second argument.
            val page = runBlocking { JobsPostedPagingSource(service, null, "cb-acme").load(PagingSource.LoadParams.Append(3, 20, false)) }
            assertEquals(0, (page as PagingSource.LoadResult.Page).data.size)
            // A null nextKey tells Paging the end is reached, so it requests no further appends;
            // the load has to give an empty Page rather than a LoadResult.Error.
            assertNull(page.nextKey)
        }
    }
}
