/*
 * Robolectric tests for the education editor activity, which swaps fragments in one container: a
 * list, an entry form and a level picker. Each test starts it with an education list under the
 * R.string.candidate extra. Helpers run pending fragment transactions and idle the main looper
 * after every interaction, then read the fragment currently in the container. The shared save
 * button adds an entry while the form is shown and sends the whole list while the list is shown.
 * Saved results are checked against the server through a GraphQL education query.
 */
package com.telrorix.app.candidateProfile

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.AutoCompleteTextView
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.profile.model.Education
import app.profile.model.EducationLevel
import app.profile.model.Location2
import app.ui3.EducationEntryFragment
import app.ui3.EducationFragment
import app.ui3.EducationLevelFragment
import com.telrorix.app.candidateProfile.ui.CandidateEducationActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The education editor as the profile screen starts it (the education list under R.string.candidate), against the local server. */
@RunWith(RobolectricTestRunner::class)
class CandidateEducationEditorTest {
    /**
     * Resolves the string resources used as extra keys and expected texts.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Signs out after each test, so a test never starts with an earlier test's candidate.
     */
    @After
    fun signOut() = ProfileEditorsSupport.signOut()

    /**
     * Every entry built here is in Austin, TX, with the remaining location fields left null.
     */
    private fun entry(school: String, level: EducationLevel) =
        Education(school, level, Location2("Austin", "TX", "US", "USA", null, null, null, null, null))

    /** Starts the editor as CandidateProfileFragment.openEducation does. */
    private fun start(educations: ArrayList<Education>): CandidateEducationActivity {
        // The list goes in under R.string.candidate's value as a Serializable ArrayList.
        val intent = Intent(context, CandidateEducationActivity::class.java).putExtra(context.getString(R.string.candidate), educations)
        // setup() runs the lifecycle up to resumed, so the first fragment is attached when this
        // returns.
        return Robolectric.buildActivity(CandidateEducationActivity::class.java, intent).setup().get()
    }

    /**
     * Whatever fragment the container shows now; fails at once if it shows none.
     */
    private fun CandidateEducationActivity.fragment() = supportFragmentManager.findFragmentById(R.id.educationFragmentContainer)!!

    /**
     * Fragment swaps and posted work only take effect after both steps; without them the next
     * fragment() call could still see the old fragment.
     */
    private fun CandidateEducationActivity.settle() {
        supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The same button adds an entry on the form and saves the list on the list screen, so a test
     * may tap it twice.
     */
    private fun CandidateEducationActivity.tapSave() {
        findViewById<TextView>(R.id.saveEducation).performClick()
        settle()
    }

    /** The schools the server now holds for the candidate, as name/city/region/level. */
    private fun savedEducation(): List<String> {
        // Builds "school/city/region/level" strings from the server's answer, e.g. "UT
        // Austin/Denver/CO/BACHELORS", in server order.
        val list = ProfileEditorsSupport.serverCandidate("education { institution { name location { municipality region } } type }").getJSONArray("education")
        return (0 until list.length()).map { list.getJSONObject(it).let { e ->
            val school = e.getJSONObject("institution")
            val place = school.getJSONObject("location")
            "${school.getString("name")}/${place.getString("municipality")}/${place.getString("region")}/${e.getString("type")}"
        } }
    }

    @Test
    fun aNewEntryWithSchoolLocationAndLevelIsSavedToTheProfile() {
        ProfileEditorsSupport.signInNewCandidate()
        val activity = start(ArrayList())
        // No entry yet: the editor opens on the add form, with save off until school, location and level are given.
        val form = activity.fragment() as EducationEntryFragment
        val save = activity.findViewById<TextView>(R.id.saveEducation)
        // A school name alone must not enable save.
        form.requireView().findViewById<TextView>(R.id.schoolNameEditText).text = "UT Austin"
        assertFalse(save.isEnabled)
        // The current-location icon beside the location field has a picture, so it has an area to tap.
        val icon = form.requireView().findViewById<android.view.View>(R.id.schoolLocationIcon)
        assertTrue(icon.isClickable && icon.width > 0 && icon.height > 0)

        // The location field offers cities from three letters on; one is picked.
        val location = form.requireView().findViewById<AutoCompleteTextView>(R.id.schoolLocationEditText)
        location.setText("Den")
        // Advances the looper 100 ms at a time until the field has an adapter, since the
        // suggestions arrive asynchronously.
        ProfileEditorsSupport.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); location.adapter != null }
        // A throwaway ListView reads the suggestions and serves as the parent passed to the click
        // listener.
        val suggestions = ListView(activity).apply { adapter = location.adapter }
        assertEquals("Denver, CO", suggestions.getItemAtPosition(0))
        // Calls the field's item-click listener directly for position 0, as a tap on the first
        // suggestion would.
        location.onItemClickListener.onItemClick(suggestions, null, 0, 0)
        assertEquals("Denver, CO", location.text.toString())
        // School and location are set but no level yet, so save stays off.
        assertFalse(save.isEnabled)

        // The level comes from its own screen.
        form.requireView().findViewById<TextView>(R.id.educationLevelSelection).performClick()
        activity.settle()
        val levels = activity.fragment() as EducationLevelFragment
        // Checking the radio button is enough: after settling, the editor returns to the form
        // without a separate confirm.
        levels.requireView().findViewById<RadioButton>(R.id.bachelors_button).isChecked = true
        activity.settle()
        assertTrue(activity.fragment() is EducationEntryFragment)
        // The form shows the chosen level's label, and with all three fields given, save is
        // enabled.
        assertEquals(context.getString(R.string.bachelors),
            activity.fragment().requireView().findViewById<TextView>(R.id.educationLevelSelection).text.toString())
        assertTrue(save.isEnabled)

        // Add puts the entry in the list; save sends the list and closes the editor.
        activity.tapSave()
        val list = activity.fragment() as EducationFragment
        // The first tap added the entry and returned to the list, which now has one row.
        assertEquals(1, list.requireView().findViewById<RecyclerView>(R.id.educationListRecyclerView).adapter!!.itemCount)
        // The second tap, on the list, sends the list to the server and closes the editor.
        activity.tapSave()
        ProfileEditorsSupport.idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)

        // The picked suggestion "Denver, CO" is stored as municipality Denver and region CO.
        assertEquals(listOf("UT Austin/Denver/CO/BACHELORS"), savedEducation())
    }

    @Test
    fun aTappedEntryIsEditedInPlace() {
        ProfileEditorsSupport.signInNewCandidate()
        val activity = start(arrayListOf(entry("UT Austin", EducationLevel.BACHELORS), entry("Rice", EducationLevel.MASTERS)))
        val list = activity.fragment() as EducationFragment
        val rows = list.requireView().findViewById<RecyclerView>(R.id.educationListRecyclerView)
        // Settling lets the RecyclerView lay out its rows; before that the view holder lookup
        // below finds none.
        activity.settle()
        // Row 1 is the second entry, Rice.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        activity.settle()

        // The form opens on the tapped entry.
        val form = activity.fragment() as EducationEntryFragment
        val name = form.requireView().findViewById<TextView>(R.id.schoolNameEditText)
        assertEquals("Rice", name.text.toString())
        // The form shows the entry's location as "city, region".
        assertEquals("Austin, TX", form.requireView().findViewById<TextView>(R.id.schoolLocationEditText).text.toString())
        name.text = "Rice University"
        activity.tapSave()
        // Tapping save on the form returns to the list without sending anything yet.
        assertTrue(activity.fragment() is EducationFragment)
        activity.tapSave()
        ProfileEditorsSupport.idleUntil { activity.isFinishing }

        // The edited entry keeps its place and level; the other entry is unchanged.
        assertEquals(listOf("UT Austin/Austin/TX/BACHELORS", "Rice University/Austin/TX/MASTERS"), savedEducation())
    }

    @Test
    fun aSwipedEntryIsRemovedOnceConfirmed() {
        ProfileEditorsSupport.signInNewCandidate()
        val activity = start(arrayListOf(entry("UT Austin", EducationLevel.BACHELORS), entry("Rice", EducationLevel.MASTERS)))
        val list = activity.fragment() as EducationFragment
        val save = activity.findViewById<TextView>(R.id.saveEducation)
        // Save stays off while the list is unchanged.
        assertFalse(save.isEnabled)

        // The swiped row's Delete button asks first.
        list.confirmDelete(0)
        // Deletion happens only on the dialog's positive button.
        ProfileEditorsSupport.click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals(1, list.requireView().findViewById<RecyclerView>(R.id.educationListRecyclerView).adapter!!.itemCount)
        // Removing an entry counts as a change, so save turns on.
        assertTrue(save.isEnabled)
        activity.tapSave()
        ProfileEditorsSupport.idleUntil { activity.isFinishing }

        // Only the entry that was not deleted reaches the server.
        assertEquals(listOf("Rice/Austin/TX/MASTERS"), savedEducation())
    }

    @Test
    fun aRefusedSaveIsShownAndTheEditorStaysOpen() {
        ProfileEditorsSupport.signInNewCandidate()
        // One entry, deleted below, so there is a change to save.
        val activity = start(arrayListOf(entry("UT Austin", EducationLevel.BACHELORS)))
        val list = activity.fragment() as EducationFragment
        list.confirmDelete(0)
        ProfileEditorsSupport.click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        // Another candidate's id: the server refuses the change.
        app.auth2.TokenStore.candidateId = "not-this-candidate"
        activity.tapSave()
        // The failure shows as a toast, so the test waits for one to appear.
        ProfileEditorsSupport.idleUntil { ShadowToast.getTextOfLatestToast() != null }

        // The repository's message for the server's AuthorizationError is shown; the list stays to be saved again.
        assertEquals("Your session has expired. Please login again.", ShadowToast.getTextOfLatestToast())
        // A refused save must leave the editor open on the list, with the change unsent.
        assertFalse(activity.isFinishing)
        assertTrue(activity.fragment() is EducationFragment)
    }

    @Test
    fun aRefusedSaveAfterLeavingAndReturningIsShownOnce() {
        ProfileEditorsSupport.signInNewCandidate()
        val intent = Intent(context, CandidateEducationActivity::class.java)
            .putExtra(context.getString(R.string.candidate), arrayListOf(entry("UT Austin", EducationLevel.BACHELORS)))
        val screen = Robolectric.buildActivity(CandidateEducationActivity::class.java, intent).setup()
        // Keeping the controller lets the test drive the lifecycle through pause, stop and
        // restart.
        val activity = screen.get()
        // The user switches to another app and back before saving, and again after.
        screen.pause().stop().restart().start().resume()
        (activity.fragment() as EducationFragment).confirmDelete(0)
        // Deleting the only entry gives save something to send.
        ProfileEditorsSupport.click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        // Puts another candidate's id in the token store so the server refuses the save.
        app.auth2.TokenStore.candidateId = "not-this-candidate"
        activity.tapSave()
        ProfileEditorsSupport.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // Leaving and returning after the failure must not show the message again.
        screen.pause().stop().restart().start().resume()

        // Exactly one toast in total, from the failed save.
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun noSixthEntryCanBeAdded() {
        // Five entries are the most allowed; the test needs no sign-in because nothing is saved.
        val five = ArrayList((1..5).map { entry("School $it", EducationLevel.ASSOCIATE) })
        val activity = start(five)
        activity.fragment().requireView().findViewById<android.view.View>(R.id.addEducationButton).performClick()
        activity.settle()

        // Add on a full list shows the limit message instead of the form.
        assertEquals(context.getString(R.string.limit_reached), ShadowToast.getTextOfLatestToast())
        // The list stays in the container.
        assertTrue(activity.fragment() is EducationFragment)
    }
}
