/*
 * Drives the company profile screen under Robolectric. It covers opening the screen from a job's
 * company name, the bound profile, following a recent job, sharing, and the error and retry paths.
 * Each open builds the activity, finds CompanyProfileFragment inside the navigation host and waits
 * until the fragment's loading view is no longer visible. Started activities are read back through
 * Robolectric's shadows instead of being launched, so the tests inspect the intents the screens
 * send.
 */
package app.companyprofile

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.telrorix.app.companyProfile.ui.CompanyProfileActivity
import com.telrorix.app.companyProfile.ui.CompanyProfileFragment
import com.telrorix.app.jobApply.ApplyTestSupport.await
import com.telrorix.app.jobApply.ApplyTestSupport.context
import com.telrorix.app.jobDetails.view.JobDetailsActivity
import com.telrorix.app.jobs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The company profile (CompanyProfileActivity, opened from a job's company name with the extra
 * "companyId") against the local server's v1/companyprofile/{id}.
 */
@RunWith(RobolectricTestRunner::class)
class CompanyProfileScreenTest {

    /**
     * Returns both the activity, whose shadow records started intents, and the fragment, whose
     * binding holds the views under test.
     */
    private fun open(intent: Intent): Pair<CompanyProfileActivity, CompanyProfileFragment> {
        val activity = Robolectric.buildActivity(CompanyProfileActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.company_profile_nav_host_fragment) as NavHostFragment
        // The fragment lives inside the NavHostFragment, so it is looked up in the host's child
        // fragment manager.
        val fragment = host.childFragmentManager.fragments.first { it is CompanyProfileFragment } as CompanyProfileFragment
        // takeIf gives null while the loader is visible, so the wait ends only once the loader is
        // hidden. The error tests rely on this happening after a failed load too.
        await("the profile loaded") { fragment.binding!!.companyProfileLoading.takeIf { it.visibility != View.VISIBLE } }
        return activity to fragment
    }

    /**
     * Opens the profile with only the companyId extra, the same extra the job details screen
     * sends.
     */
    private fun open(companyId: String) = open(Intent(context, CompanyProfileActivity::class.java).putExtra("companyId", companyId))

    @Test
    fun theCompanyNameOnJobDetailsOpensTheCompanyProfile() {
        val details = Robolectric.buildActivity(JobDetailsActivity::class.java,
            Intent(context, JobDetailsActivity::class.java).putExtra("jobId", "j-101")).setup().get()
        val company = details.findViewById<TextView>(R.id.company_location_tv)
        // The company text starts with the company name only after the job has loaded, so the
        // click waits for that.
        await("job details") { company.text.takeIf { it.startsWith("Acme Software") } }

        company.performClick()
        // nextStartedActivity pops the intent the click sent without starting the screen, so the
        // profile is then opened explicitly with that same intent.
        val toProfile = shadowOf(details).nextStartedActivity
        assertEquals(CompanyProfileActivity::class.java.name, toProfile.component!!.className)
        assertEquals("co-1", toProfile.getStringExtra("companyId"))

        // Opening with the captured intent shows that the extras sent by job details are enough to
        // load the profile.
        val binding = open(toProfile).second.binding!!
        assertEquals(View.VISIBLE, binding.companyProileSv.visibility)
        assertEquals("Acme Software", binding.companyNameTv.text.toString())
        assertEquals("Mobile and web software.", binding.aboutCompanyTv.text.toString())
        assertEquals("Software • Mobile", binding.companyCategoriesTv.text.toString())
        // Three of the four technologies and four of the five awards, each with a "see all".
        assertEquals(3, binding.technologyRv.adapter!!.itemCount)
        assertEquals(4, binding.awardsRv.adapter!!.itemCount)
        assertEquals(View.VISIBLE, binding.seeAllAwardsTv.visibility)
        // The benefit groups (health, vacation) and the company's jobs.
        assertEquals(2, binding.benefitsRv.adapter!!.itemCount)
        assertEquals(3, binding.recentJobsRv.adapter!!.itemCount)

        // A recent job opens its details, marked as reached from the company profile.
        binding.recentJobsRv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The binding's context is the profile activity, and its shadow records the job details
        // intent.
        val toJob = shadowOf(binding.root.context as android.app.Activity).nextStartedActivity
        assertEquals(JobDetailsActivity::class.java.name, toJob.component!!.className)
        assertEquals("j-101", toJob.getStringExtra("jobId"))
        assertTrue(toJob.getBooleanExtra("COMPANY_PROFILE_VIEW", false))
    }

    @Test
    fun shareSendsTheProfilesShareUrlThroughTheChooser() {
        val (activity, fragment) = open("co-1")
        val toolbar = fragment.binding!!.companyProfileToolbar
        // Sharing is enabled only once a company has loaded; the unknown-company test checks the
        // opposite case.
        assertTrue(toolbar.menu.findItem(R.id.action_sharing_company).isEnabled)

        toolbar.menu.performIdentifierAction(R.id.action_sharing_company, 0)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real share intent in EXTRA_INTENT, and the shared text is the
        // profile's public URL, which ends in the company id.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        assertEquals("https://www.jobboard.example/company-profile/co-1", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun anUnknownCompanyShowsTheErrorAndRetryLoadsAgain() {
        val (_, fragment) = open("co-404")
        val binding = fragment.binding!!
        assertEquals(View.VISIBLE, binding.errorLayoutCompany.errorCl.visibility)
        assertEquals(View.GONE, binding.companyProileSv.visibility)
        // Sharing stays off without a loaded company.
        assertTrue(!binding.companyProfileToolbar.menu.getItem(0).isEnabled)

        // Retry hides the error while loading, and the second answer brings it back.
        binding.errorLayoutCompany.errorRetryBtn.performClick()
        // Asserted straight after the click, so this sees the state before the retry's answer
        // arrives.
        assertEquals(View.GONE, binding.errorLayoutCompany.errorCl.visibility)
        await("the second answer") { binding.errorLayoutCompany.errorCl.takeIf { it.visibility == View.VISIBLE } }
        // Once the second error is shown, the loader is hidden again.
        assertEquals(View.GONE, binding.companyProfileLoading.visibility)
    }

    @Test
    fun withoutACompanyIdRetryKeepsTheError() {
        // Without a companyId extra the screen opens straight into its error state, and retry has
        // no id to load.
        val binding = open(Intent(context, CompanyProfileActivity::class.java)).second.binding!!
        binding.errorLayoutCompany.errorRetryBtn.performClick()
        assertEquals(View.VISIBLE, binding.errorLayoutCompany.errorCl.visibility)
        assertEquals(View.GONE, binding.companyProfileLoading.visibility)
    }
}
