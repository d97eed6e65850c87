/*
 * Exercises the Compose-based ideal job editor in IdealJobActivity under Robolectric, with Koin
 * restarted before each test so that the editors' view models use the fixed city list. Each test
 * registers a new candidate and launches the activity with a Candidate whose ideal job already
 * holds a title, a 120000 USD salary and 25 percent travel. It edits fields through Compose
 * semantics nodes, then checks either the dialog that appears or the ideal job the server stored.
 */
package com.telrorix.app.candidateProfile

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.profile.model.Compensation
import app.profile.model.Completion
import app.profile.model.EmploymentType
import app.profile.model.Location2
import com.telrorix.app.candidateProfile.ui.IdealJobActivity
import com.telrorix.app.jobs.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import app.profile.model.Candidate as ProfileCandidate

/** The ideal job editor as startIdealJobActivity starts it (the candidate under "candidate"), saving to the local server. */
@RunWith(RobolectricTestRunner::class)
class IdealJobEditorTest {
    /**
     * An empty compose rule attaches to whatever Compose content is on screen without launching an
     * activity itself; Robolectric's controller does the launching here.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Runs before every test and replaces any Koin graph that was already started, so the editor's
     * dependencies come from the test graph.
     */
    @Before
    fun startKoin() = FixedCities.startKoinForEditors()

    @After
    fun signOut() = ProfileEditorsSupport.signOut()

    /**
     * The extra key is the literal "candidate", not the resource string the other editors use.
     * Only [types] varies between tests; the title, salary and travel start as shown so that the
     * tests can find fields by their current text.
     */
    private fun start(id: String, types: ArrayList<EmploymentType>) = Robolectric.buildActivity(IdealJobActivity::class.java,
        Intent(context, IdealJobActivity::class.java).putExtra("candidate", ProfileCandidate(id, "", null, "Robin", "Hale",
            "robin@mail.example", null, null, Location2("Austin", "TX", "US", "USA", "78701", null, null, null, null), 3, null,
            false, ArrayList(), null, ArrayList(), "Android Developer", types, Compensation(0f, 120000, "USD"), 25, false,
            ArrayList(), true, ArrayList(), Completion(0, ArrayList()), 1, ""))).setup()

    /**
     * Reads the stored ideal job from the server, selecting only the fields the assertions
     * compare.
     */
    private fun idealJob() = ProfileEditorsSupport.serverCandidate(
        "idealJob { jobTitle employmentType compensation { annualSalary } travelPercent }").getJSONObject("idealJob")

    @Test
    fun savesTitleSalaryTypesAndTravel() {
        val id = ProfileEditorsSupport.signInNewCandidate()
        val screen = start(id, arrayListOf(EmploymentType.FULL_TIME))
        // Matching on both the text and a set-text action picks the editable field rather than any
        // label showing the same words.
        compose.onNode(hasText("Android Developer") and hasSetTextAction()).performTextReplacement("Android Lead")
        compose.onNode(hasText("120000") and hasSetTextAction()).performTextReplacement("150000")
        compose.onNodeWithText(context.getString(R.string.save)).performClick()
        // The save's request runs off the main thread, so the test polls until the activity
        // finishes before reading any results.
        ProfileEditorsSupport.idleUntil { screen.get().isFinishing }
        screen.pause().stop().destroy()

        // The result code is read from the shadow after destroy; it expects the activity to have
        // reported RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).resultCode)
        val saved = idealJob()
        // The title and salary carry the edits, while the employment type and travel keep their
        // launch values.
        assertEquals(listOf("Android Lead", "FULL_TIME", 150000, 25), listOf(saved.getString("jobTitle"),
            saved.getJSONArray("employmentType").getString(0), saved.getJSONObject("compensation").getInt("annualSalary"),
            saved.getInt("travelPercent")))
    }

    @Test
    fun backAfterEditingTheSalaryAsksBeforeDiscarding() {
        val id = ProfileEditorsSupport.signInNewCandidate()
        val screen = start(id, arrayListOf(EmploymentType.FULL_TIME))
        compose.onNode(hasText("120000") and hasSetTextAction()).performTextReplacement("150000")
        // Back goes through the dispatcher, as a system back gesture would, so any registered back
        // callback receives it.
        screen.get().onBackPressedDispatcher.onBackPressed()

        val question = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(context.getString(R.string.unsaved_changes),
            question.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // The activity stays open while the question is showing. Destroying it afterwards tears
        // the screen down without answering.
        assertTrue(!screen.get().isFinishing)
        screen.pause().stop().destroy()
    }

    @Test
    fun visibleProfileWithoutEmploymentTypesAsksBeforeSaving() {
        val id = ProfileEditorsSupport.signInNewCandidate()
        // No employment types on a visible profile is the case that triggers the confirmation.
        val screen = start(id, ArrayList())
        compose.onNodeWithText(context.getString(R.string.save)).performClick()

        // Nothing is sent until the candidate confirms.
        val question = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(context.getString(R.string.emp_types_visibility_dialog_message),
            question.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // isNull holds for a missing or null idealJob, showing that nothing was stored before the
        // confirmation.
        assertTrue(ProfileEditorsSupport.serverCandidate("idealJob { jobTitle }").isNull("idealJob"))
        ProfileEditorsSupport.click(question.getButton(DialogInterface.BUTTON_POSITIVE))
        ProfileEditorsSupport.idleUntil { screen.get().isFinishing }
        screen.pause().stop().destroy()
        // After confirming, the unchanged launch title is what the server stores.
        assertEquals("Android Developer", idealJob().getString("jobTitle"))
    }
}
