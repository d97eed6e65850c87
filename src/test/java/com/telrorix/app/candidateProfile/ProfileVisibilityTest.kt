/*
 * Tests the profile visibility screen under Robolectric against the server. Each test opens
 * ProfileVisibilityActivity with a Candidate parcel, waits until the activity holds a freshly
 * loaded candidate, then works the screen through its view binding. The switch, status text and
 * progress bar follow the loaded candidate and the outcome of each change. The checklist rows show
 * only the items still missing and open their editors. The server's stored status is read back to
 * confirm what was sent, and a separate test covers the explainer screen, which is opened with no
 * candidate.
 */
package com.telrorix.app.candidateProfile

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.profile.model.Candidate
import app.profile.model.Completion
import app.profile.model.Location2
import app.ui3.PhotoUploadFragment
import com.telrorix.app.candidateProfile.ui.CandidateSkillsActivity
import com.telrorix.app.candidateProfile.ui.ProfileVisibilityActivity
import com.telrorix.app.candidateProfile.ui.ProfileVisilibilityDetailsActivity
import com.telrorix.app.jobs.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The profile visibility screen as the profile screen opens it (the candidate under R.string.candidate), against the local server. */
@RunWith(RobolectricTestRunner::class)
class ProfileVisibilityTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Ends the session after every test, including the one that signs in the seeded account.
     */
    @After
    fun signOut() = ProfileEditorsSupport.signOut()

    /** The profile screen's candidate as it last loaded it: names and a city, nothing else filled in. */
    private fun candidate(id: String, first: String, last: String, visible: Boolean) = Candidate(id, "", null, first, last,
        "someone@mail.example", null, null,
        Location2("Austin", "TX", "US", "USA", "78701", "Austin", "Texas", "United States", null), null, null, false, ArrayList(), null, ArrayList(), null, null,
        null, null, false, null, visible, ArrayList(), Completion(0, ArrayList()), 1, "")

    /** Opens the screen as CandidateProfileFragment.openProfileVisibility does and waits for the candidate's reload. */
    private fun open(candidate: Candidate): ProfileVisibilityActivity {
        val intent = Intent(context, ProfileVisibilityActivity::class.java).putExtra(context.getString(R.string.candidate), candidate)
        val activity = Robolectric.buildActivity(ProfileVisibilityActivity::class.java, intent).setup().get()
        // The reload counts as done once the activity's candidate is a different object from the
        // one passed in; the check uses identity, so a reload that looks equal still counts.
        ProfileEditorsSupport.idleUntil { activity.candidate !== candidate }
        return activity
    }

    /**
     * Reads only the visibility status string, VISIBLE or NOT_VISIBLE, from the server.
     */
    private fun serverVisibility() = ProfileEditorsSupport.serverCandidate("visibility { status }").getJSONObject("visibility").getString("status")

    @Test
    fun theScreenShowsTheServersVisibilityAndTheItemsStillMissing() {
        val id = ProfileEditorsSupport.signInNewCandidate()
        // Opened with a stale hidden state: the reloaded candidate (a new one is visible) wins.
        val screen = open(candidate(id, "Robin", "Hale", false))
        assertTrue(screen.binding.profileVisibilitySwitch.isChecked)
        assertEquals(screen.getString(R.string.profile_visibility_visible), screen.binding.profileVisibilityStatus.text.toString())
        // Names are there; skills, resume and the rest are still to do.
        assertEquals(View.GONE, screen.binding.visibilityNameItem.visibility)
        assertEquals(View.VISIBLE, screen.binding.visibilitySkillsItem.visibility)
        assertEquals(View.VISIBLE, screen.binding.visibilityResumeItem.visibility)
    }

    @Test
    fun hidingAndShowingTheProfileChangesTheServersCandidate() {
        val id = ProfileEditorsSupport.signInNewCandidate()
        val screen = open(candidate(id, "Robin", "Hale", true))

        // One click flips the switch from visible to hidden and starts the server update.
        screen.binding.profileVisibilitySwitch.performClick()
        // Waits for both the progress bar to clear and the candidate to report hidden, so the UI
        // has settled before it is checked.
        ProfileEditorsSupport.idleUntil { screen.binding.profileVisibilityProgress.visibility == View.GONE && screen.candidate?.isVisible == false }
        assertEquals("NOT_VISIBLE", serverVisibility())
        assertFalse(screen.binding.profileVisibilitySwitch.isChecked)
        assertEquals(screen.getString(R.string.profile_visibility_hidden), screen.binding.profileVisibilityStatus.text.toString())

        // The second click turns visibility back on; here waiting on the candidate alone is enough
        // before reading the server.
        screen.binding.profileVisibilitySwitch.performClick()
        ProfileEditorsSupport.idleUntil { screen.candidate?.isVisible == true }
        assertEquals("VISIBLE", serverVisibility())
        assertTrue(screen.binding.profileVisibilitySwitch.isChecked)
    }

    @Test
    fun aBlockedCandidateStaysHiddenAndIsToldWhy() {
        // Uses a seeded account with a fixed candidate id rather than a new one; the server
        // refuses to make it visible.
        ProfileEditorsSupport.signInSam()
        val screen = open(candidate("c-1002", "Sam", "Roe", false))

        screen.binding.profileVisibilitySwitch.performClick()
        // Waits for the error toast rather than for the candidate, since a refused change leaves
        // the candidate hidden.
        ProfileEditorsSupport.idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals("We are currently unable to enable visibility on your profile. If problem persists, please contact support.",
            ShadowToast.getTextOfLatestToast())
        // After the refusal, the switch is back off, the progress bar is gone and the server still
        // holds NOT_VISIBLE.
        assertFalse(screen.binding.profileVisibilitySwitch.isChecked)
        assertEquals(View.GONE, screen.binding.profileVisibilityProgress.visibility)
        assertEquals("NOT_VISIBLE", serverVisibility())
    }

    @Test
    fun missingItemsOpenTheirEditorsAndCloseEndsTheScreen() {
        val id = ProfileEditorsSupport.signInNewCandidate()
        val screen = open(candidate(id, "Robin", "Hale", true))

        screen.binding.visibilitySkillsItem.performClick()
        // Robolectric records the started intent without launching it, so its target class and
        // extras can be inspected.
        val editor = shadowOf(screen).nextStartedActivity
        assertEquals(CandidateSkillsActivity::class.java.name, editor.component!!.className)
        // The editor receives a candidate under the same key, carrying this candidate's id.
        assertEquals(id, editor.getParcelableExtra<Candidate>(context.getString(R.string.candidate))!!.candidateId)
        // The photo row opens the upload sheet on this screen instead.
        screen.binding.visibilityPhotoItem.performClick()
        screen.supportFragmentManager.executePendingTransactions()
        // The photo row shows a PhotoUploadFragment, tagged with R.string.upload_photo, on this
        // same activity.
        assertTrue(screen.supportFragmentManager.findFragmentByTag(screen.getString(R.string.upload_photo)) is PhotoUploadFragment)

        screen.binding.profileVisibilityClose.performClick()
        // The close button alone is enough to end the screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theVisibilityExplainerClosesOnItsButton() {
        // The explainer is launched with no intent extras, so it does not depend on a candidate.
        val details = Robolectric.buildActivity(ProfileVisilibilityDetailsActivity::class.java).setup().get()
        details.findViewById<View>(R.id.profile_visibility_details_close).performClick()
        assertTrue(details.isFinishing)
    }
}
