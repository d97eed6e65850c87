package com.telrorix.app.elbeBex

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.telrorix.app.elbeBex.ui.ElbeBexActivity
import com.telrorix.app.elbeBex.ui.ElbeBexFragment
import com.telrorix.app.jobs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The recruiter profile (ElbeBexActivity, as job details opens it with the recruiter id) against the
 * local server's v2/elbebex: name, title and company, location, about, the first jobs and updates;
 * "Message" opens the conversation with the recruiter and share sends the profile link.
 */
@RunWith(RobolectricTestRunner::class)
class RecruiterProfileTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    private fun open(recruiterId: String): Pair<ElbeBexActivity, ElbeBexFragment> {
        val intent = Intent(context, ElbeBexActivity::class.java).putExtra(context.getString(R.string.recruiter_id), recruiterId)
        val activity = Robolectric.buildActivity(ElbeBexActivity::class.java, intent).setup().get()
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
        assertEquals("Technical Recruiter • Acme Software", details.recruiterTitleCompany.text.toString())
        assertEquals("Austin, TX", details.recruiterLocation.text.toString())
        assertEquals("I hire mobile engineers for Acme.", details.aboutRecruiterDetails.text.toString())
        assertEquals(2, details.recruiterJobsRecyclerView.adapter!!.itemCount)
        assertEquals(2, details.recruiterUpdatesRecyclerview.adapter!!.itemCount)

        details.messageRecruiterButton.performClick()
        val message = shadowOf(activity).nextStartedActivity
        assertEquals("com.telrorix.app.messaging.ui.MessagingActivity", message.component!!.className)
        assertEquals("CONVERSATION_VIEW", message.getStringExtra("messagingFragment"))
        assertEquals("r-1", message.getStringExtra("recipientId"))
        assertEquals("Rita Cruz", message.getStringExtra("recipientName"))

        fragment.binding!!.shareElbeBex.performClick()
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
        assertEquals(View.VISIBLE, binding.recruiterErrorLayout.root.visibility)
        assertEquals(context.getString(R.string.error_loading_recruiter), binding.recruiterErrorLayout.errorMessageTitleTv.text.toString())
        assertTrue(binding.shareElbeBex.visibility != View.VISIBLE)
    }
}
