/*
 * Robolectric tests for the "about you" and desired-locations editors, started with the same
 * intent extras their callers use. Koin is started before each test with fixed cities, and the
 * candidate is signed out after it. Each test signs in a new candidate, builds the activity, edits
 * Compose fields through the empty compose rule, and taps save. It then waits until the activity
 * finishes and checks what the server holds for that candidate through a GraphQL field selection.
 * The locations test also checks the result the activity returns to its caller.
 */
package com.telrorix.app.candidateProfile

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.profile.model.Completion
import app.profile.model.Location2
import app.profile.model.WorkAuthorization
import com.telrorix.app.candidateProfile.ui.DesiredLocationsActivity
import com.telrorix.app.candidateProfile.ui.EditAboutYouActivity
import com.telrorix.app.data.entity.CandidateLocation
import com.telrorix.app.jobs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.profile.model.Candidate as ProfileCandidate

/** The "about you" and desired locations editors as their callers start them, saving to the local server. */
@RunWith(RobolectricTestRunner::class)
class AboutYouAndDesiredLocationsTest {
    /**
     * The empty rule launches nothing; it only finds Compose content in the activities that
     * Robolectric builds in each test.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * String resources are resolved through this context, so the tests find the same labels and
     * extra keys that the screens use.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** The profile screen's candidate, as CandidateModelFactory puts it under "candidate". */
    private fun profileCandidate(id: String) = ProfileCandidate(id, "", null, "Robin", "Hale", "robin@mail.example", "512", "5550101",
        Location2("Austin", "TX", "US", "USA", "78701", "Austin", "Texas", "United States", null), 3,
        WorkAuthorization.US_CITIZEN, false, ArrayList(), null, ArrayList(), null, null, null, null, false, null, true,
        ArrayList(), Completion(0, ArrayList()), 1, "")

    /**
     * Runs before each test so both editors find their dependencies, including the fixed cities.
     */
    @Before
    fun startKoin() = FixedCities.startKoinForEditors()

    /**
     * Clears the sign-in after each test so the next one starts signed out.
     */
    @After
    fun signOut() = ProfileEditorsSupport.signOut()

    @Test
    fun aboutYouSaveSendsNamesPhoneLocationAndCareerInfo() {
        // Returns the new candidate's id, which is used as the id of the candidate passed to the
        // editor.
        val id = ProfileEditorsSupport.signInNewCandidate()
        val intent = Intent(context, EditAboutYouActivity::class.java).putExtra("candidate", profileCandidate(id))
        // setup() takes the activity through create, start and resume, so its Compose content
        // exists before the nodes are searched.
        val screen = Robolectric.buildActivity(EditAboutYouActivity::class.java, intent).setup()
        val activity = screen.get()

        // Matching on an edit action as well as the text picks the first-name field, not a label
        // that happens to show "Robin".
        compose.onNode(hasText("Robin") and hasSetTextAction()).performTextReplacement("Jordan")
        // The years-of-experience field starts at "3", from the candidate built above.
        compose.onNode(hasText("3") and hasSetTextAction()).performTextReplacement("8")
        compose.onNodeWithText(context.getString(R.string.save)).performClick()
        // Saving is asynchronous; the activity finishes only after the save completes.
        ProfileEditorsSupport.idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // Tearing the finished screen down before the server query stops it from keeping the test
        // busy.
        screen.pause().stop().destroy()
        val saved = ProfileEditorsSupport.serverCandidate("contactInfo { firstName lastName areaCode phoneNumber location { municipality region } } " +
            "careerInfo { yearsExperience workAuthorization securityClearance }")
        val contact = saved.getJSONObject("contactInfo")
        // Only the first name changed; last name, phone and location must be saved with the values
        // the editor was started with.
        assertEquals(listOf("Jordan", "Hale", "512", "5550101", "Austin", "TX"), listOf(contact.getString("firstName"),
            contact.getString("lastName"), contact.getString("areaCode"), contact.getString("phoneNumber"),
            contact.getJSONObject("location").getString("municipality"), contact.getJSONObject("location").getString("region")))
        val career = saved.getJSONObject("careerInfo")
        // Years come from the edit (8); work authorization and clearance are the starting
        // candidate's US_CITIZEN and false.
        assertEquals(listOf(8, "US_CITIZEN", false), listOf(career.getInt("yearsExperience"),
            career.getString("workAuthorization"), career.getBoolean("securityClearance")))
    }

    @Test
    fun desiredLocationsAndRelocationSavedAndHandedBack() {
        ProfileEditorsSupport.signInNewCandidate()
        // Both extra keys are the string resources' values, so caller and screen only have to
        // share the resources.
        val intent = Intent(context, DesiredLocationsActivity::class.java)
            .putExtra(context.getString(R.string.willing_to_relocate_title), true)
            .putExtra(context.getString(R.string.willing_to_relocate_list),
                arrayListOf(CandidateLocation("Austin", "TX", "US", "USA", "78701")))
        val screen = Robolectric.buildActivity(DesiredLocationsActivity::class.java, intent).setup()
        val activity = screen.get()

        // The field labelled as the second preferred location is empty at start; filling it adds a
        // second location after Austin.
        compose.onNode(hasText(context.getString(R.string.preferred_location_2)) and hasSetTextAction())
            .performTextReplacement("Denver, CO")
        compose.onNodeWithText(context.getString(R.string.save)).performClick()
        ProfileEditorsSupport.idleUntil { activity.isFinishing }
        // Finished screens go away (a focused field's cursor would keep Compose busy).
        screen.pause().stop().destroy()

        // The Robolectric shadow gives access to the result code and intent set before finishing.
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The relocation flag from the start intent must be handed back, defaulting to false if it
        // is missing.
        assertEquals(true, result.resultIntent.getBooleanExtra(context.getString(R.string.willing_to_relocate_title), false))
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val handedBack = result.resultIntent.getSerializableExtra(context.getString(R.string.willing_to_relocate_list)) as ArrayList<CandidateLocation>
        // Display names join city and region with a comma, e.g. "Austin, TX"; the original entry
        // stays first.
        assertEquals(listOf("Austin, TX", "Denver, CO"), handedBack.map { it.getLocationDisplayName() })
        val preference = ProfileEditorsSupport.serverCandidate("idealJob { locationPreference { willingToRelocate locations { municipality region } } }")
            .getJSONObject("idealJob").getJSONObject("locationPreference")
        assertTrue(preference.getBoolean("willingToRelocate"))
        val locations = preference.getJSONArray("locations")
        // The same two locations must reach the server in the same order, here joined with a space
        // for comparison.
        assertEquals(listOf("Austin TX", "Denver CO"), (0 until locations.length()).map {
            locations.getJSONObject(it).let { l -> l.getString("municipality") + " " + l.getString("region") }
        })
    }
}
