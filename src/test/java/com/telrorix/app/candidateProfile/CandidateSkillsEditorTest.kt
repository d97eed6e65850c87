/*
 * Drives the candidate skills editor end to end under Robolectric. Each test signs in a freshly
 * registered candidate, launches CandidateSkillsActivity with a Candidate parcelled under
 * R.string.candidate, and works the form through its views. It then reads the stored skills back
 * from the server. The activity swaps an EditProfileFragment form and a ProfileSettingsFragment
 * list in one container, so the helpers look up whichever fragment sits there now. A save from the
 * form returns to the list and a save from the list finishes the activity, which is why each test
 * saves twice before checking the server.
 */
package com.telrorix.app.candidateProfile

import android.content.Context
import android.content.DialogInterface
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.profile.model.Completion
import app.profile.model.Location2
import app.profile.model.WorkAuthorization
import android.content.Intent
import app.profile.model.Candidate
import app.profile.model.CandidateSkill
import app.ui3.EditProfileFragment
import app.ui3.ProfileSettingsFragment
import app.ui3.SkillLastUsedPickerFragment
import com.telrorix.app.candidateProfile.ui.CandidateSkillsActivity
import com.telrorix.app.jobs.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The skills editor as the profile screen starts it (the candidate under R.string.candidate), against the local server. */
@RunWith(RobolectricTestRunner::class)
class CandidateSkillsEditorTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Runs after every test, whether it passed or failed, so a session left by one test cannot
     * carry into the next.
     */
    @After
    fun signOut() = ProfileEditorsSupport.signOut()

    /** The profile screen's candidate (a new one: no skills yet), as CandidateModelFactory puts it. */
    private fun candidate(id: String, skills: ArrayList<CandidateSkill> = ArrayList()) = Candidate(id, "", null, "Robin", "Hale",
        "robin@mail.example", "512", "5550101",
        Location2("Austin", "TX", "US", "USA", "78701", "Austin", "Texas", "United States", null), 3, WorkAuthorization.US_CITIZEN, false, ArrayList(), null, skills, null, null,
        null, null, false, null, true, ArrayList(), Completion(0, ArrayList()), 1, "")

    /** The skills the server now holds for the candidate, as name/years/last used. */
    private fun savedSkills(): List<String> {
        // Asks the server rather than the activity, so the assertion covers what the save actually
        // sent; only the three fields used to build the strings are selected.
        val skills = ProfileEditorsSupport.serverCandidate("skills { name yearsExperience lastUsed }").getJSONArray("skills")
        // Each skill is flattened to one string such as "Kotlin/3/2022". opt is used for lastUsed
        // so that a skill without a year still formats, as "Kotlin/3/null", where getString would
        // throw.
        return (0 until skills.length()).map { skills.getJSONObject(it).let { s -> "${s.getString("name")}/${s.getInt("yearsExperience")}/${s.opt("lastUsed")}" } }
    }

    /** Starts the editor as the profile's launcher (CandidateModelFactory.startCandidateSkillsActivity) does. */
    private fun start(candidate: Candidate): CandidateSkillsActivity {
        val intent = Intent(context, CandidateSkillsActivity::class.java).putExtra(context.getString(R.string.candidate), candidate)
        // setup() takes the activity through create, start and resume, so the first fragment is
        // already attached when the helpers look for it.
        return Robolectric.buildActivity(CandidateSkillsActivity::class.java, intent).setup().get()
    }

    /**
     * Returns whatever fragment occupies the container right now, either the form or the list. The
     * !! turns an empty container into an immediate failure instead of a confusing cast error
     * later.
     */
    private fun CandidateSkillsActivity.fragment() = supportFragmentManager.findFragmentById(R.id.skillsFragmentContainer)!!

    /**
     * The click may queue a fragment replacement and post work to the main looper. Flushing both
     * lets the next fragment() call see the outcome of the save.
     */
    private fun CandidateSkillsActivity.save() {
        findViewById<TextView>(R.id.saveSkillsButton).performClick()
        supportFragmentManager.executePendingTransactions()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Name, years with the plus/minus buttons, last-used year from the picker. */
    private fun CandidateSkillsActivity.fillSkill(name: String, plus: Int, lastUsed: Int) {
        // The cast fails at once if the editor is showing the list rather than the form.
        val form = fragment() as EditProfileFragment
        val view = form.requireView()
        view.findViewById<TextView>(R.id.skillName_editText).text = name
        // Years are set only through the buttons. From an empty form, four plus clicks followed by
        // the one minus click below leave 3, as the first test asserts, and six leave 5.
        repeat(plus) { view.findViewById<android.view.View>(R.id.increaseSkillExperience).performClick() }
        // The single minus click exercises the decrement path; it is why callers pass one more
        // than the years they expect.
        view.findViewById<android.view.View>(R.id.decreaseSkillExperience).performClick()
        // Opens the last-used picker as a dialog fragment, which is found by the R.string.skills
        // tag once the transaction has run.
        view.findViewById<android.view.View>(R.id.skillLastUsedSelection).performClick()
        supportFragmentManager.executePendingTransactions()
        val picker = supportFragmentManager.findFragmentByTag(getString(R.string.skills)) as SkillLastUsedPickerFragment
        // Only the year is read back by the tests, for example 2022. The month and day just need
        // to be valid picker values.
        picker.requireView().findViewById<DatePicker>(R.id.last_used_date_picker).updateDate(lastUsed, 0, 1)
        // The picker is dismissed synchronously and the looper is then idled, so whatever the
        // picker hands back reaches the form before the caller checks the label.
        picker.dismissNow()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun addedSkillWithYearsAndLastUseIsSavedToTheProfile() {
        val id = ProfileEditorsSupport.signInNewCandidate()
        val activity = start(candidate(id))
        // No skill yet: the editor opens on the add form.
        assertTrue(activity.fragment() is EditProfileFragment)
        activity.fillSkill("Kotlin", 4, 2022)
        // Four plus clicks and one minus click from zero give 3 years. The last-used label shows
        // the picked year as plain text.
        assertEquals("3", activity.fragment().requireView().findViewById<TextView>(R.id.skillYearsOfExperience).text.toString())
        assertEquals("2022", activity.fragment().requireView().findViewById<TextView>(R.id.skillLastUsedSelection).text.toString())

        activity.save()
        val list = activity.fragment() as ProfileSettingsFragment
        // The first save moved the new skill from the form into the list, so the adapter holds
        // exactly one row; the server has not been checked yet.
        assertEquals(1, list.requireView().findViewById<RecyclerView>(R.id.skillsListRecyclerView).adapter!!.itemCount)
        // The second save, made from the list, sends the skills and finishes the activity.
        activity.save()
        // idleUntil stops polling after ten seconds without failing, so the assertion that follows
        // is what reports an activity that never finished.
        ProfileEditorsSupport.idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)

        assertEquals(listOf("Kotlin/3/2022"), savedSkills())
    }

    @Test
    fun aSkillOfTheSameNameIsOverwrittenOnlyAfterTheDuplicateDialog() {
        val id = ProfileEditorsSupport.signInNewCandidate()
        // The candidate starts with one stored skill, so the editor opens on the list and the form
        // is reached through the add button.
        val activity = start(candidate(id, arrayListOf(CandidateSkill("Kotlin", 1, 2020))))
        activity.fragment().requireView().findViewById<android.view.View>(R.id.addSkillButton).performClick()
        activity.supportFragmentManager.executePendingTransactions()
        // A lower-case name against the stored "Kotlin"; six plus clicks and one minus click give
        // 5 years.
        activity.fillSkill("kotlin", 6, 2023)
        activity.save()
        // Same name, other case: the editor asks before overwriting and stays on the form.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(activity.fragment() is EditProfileFragment)
        // Confirms the overwrite; click also idles the looper, so the dialog's listener runs
        // before the next check.
        ProfileEditorsSupport.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        activity.supportFragmentManager.executePendingTransactions()
        // Only after the positive button does the editor return to the list.
        assertTrue(activity.fragment() is ProfileSettingsFragment)
        activity.save()
        ProfileEditorsSupport.idleUntil { activity.isFinishing }

        // One entry, not two: the stored capitalisation "Kotlin" stays, while the years become 5
        // and last used becomes 2023.
        assertEquals(listOf("Kotlin/5/2023"), savedSkills())
    }

    @Test
    fun aSkillBeingEditedKeepsItsChangesWhenTheAppGoesToTheBackgroundAndBack() {
        val id = ProfileEditorsSupport.signInNewCandidate()
        val intent = Intent(context, CandidateSkillsActivity::class.java)
            .putExtra(context.getString(R.string.candidate), candidate(id, arrayListOf(CandidateSkill("Kotlin", 1, 2020))))
        // The controller is kept, unlike in start(), so the test can drive lifecycle steps later.
        val screen = Robolectric.buildActivity(CandidateSkillsActivity::class.java, intent).setup()
        val activity = screen.get()
        // A tap on the skill's row opens it in the form; one year more.
        val list = activity.fragment().requireView().findViewById<RecyclerView>(R.id.skillsListRecyclerView)
        // An explicit measure and layout at 1080 by 1920 makes the RecyclerView bind its first
        // row, so the holder lookup that follows finds a view to click.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Position 0 is the only stored skill, Kotlin with 1 year and 2020.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        // One increase from the stored 1 year makes 2, which is not yet saved at this point.
        activity.fragment().requireView().findViewById<android.view.View>(R.id.increaseSkillExperience).performClick()

        // The app goes to the background and the user comes back to the form.
        screen.pause().stop().restart().resume()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val form = activity.fragment() as EditProfileFragment
        // Expects the edited 2 years and the untouched 2020, with the save button still enabled.
        assertEquals("2", form.requireView().findViewById<TextView>(R.id.skillYearsOfExperience).text.toString())
        assertEquals("2020", form.requireView().findViewById<TextView>(R.id.skillLastUsedSelection).text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.saveSkillsButton).isEnabled)

        activity.save()
        assertTrue(activity.fragment() is ProfileSettingsFragment)
        activity.save()
        ProfileEditorsSupport.idleUntil { activity.isFinishing }
        // The stored years reflect the single edit: 1 + 1 = 2, with last used unchanged.
        assertEquals(listOf("Kotlin/2/2020"), savedSkills())
    }
}
