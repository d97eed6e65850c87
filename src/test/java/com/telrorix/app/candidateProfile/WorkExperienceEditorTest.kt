/*
 * Runs WorkExperienceActivity under Robolectric, handing it the starting jobs as a list extra
 * keyed by the R.string.candidate text. It drives whichever fragment sits in
 * workExperienceFragment_View, which is either the list of rows or the add/edit form. The same
 * save button submits the form back to the list; on the list it sends the whole list to the
 * server, after which the activity finishes. The test then reads employmentHistory back from the
 * server. Each test signs in a new candidate, so the server history starts empty.
 */
package com.telrorix.app.candidateProfile

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.telrorix.app.candidateProfile.ui.ModifyWorkExperienceFragment
import com.telrorix.app.candidateProfile.ui.WorkExperienceActivity
import com.telrorix.app.candidateProfile.ui.WorkExperienceListFragment
import com.telrorix.app.jobs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import app.profile.model.Employment as ProfileEmployment

/** The work experience editor as the profile screen starts it (the list under R.string.candidate), against the local server. */
@RunWith(RobolectricTestRunner::class)
class WorkExperienceEditorTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Spreads the varargs into an ArrayList, which is Serializable, so it can travel as an intent
     * extra.
     */
    private fun start(vararg jobs: ProfileEmployment): WorkExperienceActivity {
        val intent = Intent(context, WorkExperienceActivity::class.java)
            .putExtra(context.getString(R.string.candidate), arrayListOf(*jobs))
        return Robolectric.buildActivity(WorkExperienceActivity::class.java, intent).setup().get()
    }

    /**
     * The fragment currently in the editor's container; `!!` fails the test at once if there is
     * none. The list and the form replace each other there, so callers re-read it after every
     * transaction.
     */
    private fun WorkExperienceActivity.fragment() = supportFragmentManager.findFragmentById(R.id.workExperienceFragment_View)!!

    /**
     * Looks the id up in the current fragment's view, so the id must belong to whichever fragment
     * is shown.
     */
    private fun WorkExperienceActivity.type(id: Int, text: String) {
        fragment().requireView().findViewById<TextView>(id).setText(text)
    }

    /**
     * Runs the pending fragment transactions right after the click, so a form-to-list swap is
     * already visible to the next line.
     */
    private fun WorkExperienceActivity.save() {
        findViewById<TextView>(R.id.saveWorkExperience).performClick()
        supportFragmentManager.executePendingTransactions()
    }

    @Test
    fun editAddAndDeleteEntriesThenSaveTheList() {
        ProfileEditorsSupport.signInNewCandidate()
        val activity = start(ProfileEmployment("Mobile Engineer", "Hooli", "2019-03", null),
            ProfileEmployment("Intern", "Initech", "2017-06", "2018-08"))
        val list = activity.fragment() as WorkExperienceListFragment
        val rows = list.requireView().findViewById<RecyclerView>(R.id.workExperienceRecyclerView)
        // One row for each job passed to start.
        assertEquals(2, rows.adapter!!.itemCount)

        // Edit: the first row opens the form filled in; a new employer goes back to the list.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(activity.fragment() is ModifyWorkExperienceFragment)
        assertEquals("Mobile Engineer", activity.fragment().requireView().findViewById<TextView>(R.id.JobTitle_editText).text.toString())
        activity.type(R.id.company_editText, "Globex")
        activity.save()

        // Delete: the second row's swipe button, confirmed.
        (activity.fragment() as WorkExperienceListFragment).deleteButton(1).clickListener.onClick()
        // Delete asks for confirmation in an AlertDialog. Only the positive button removes the
        // Initech row, leaving the Mobile Engineer entry alone in the list.
        ProfileEditorsSupport.click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))

        // Add: title, employer and a start month from the picker; currently working there.
        activity.fragment().requireView().findViewById<android.view.View>(R.id.addWorkExperienceButton).performClick()
        activity.supportFragmentManager.executePendingTransactions()
        activity.type(R.id.JobTitle_editText, "Android Lead")
        activity.type(R.id.company_editText, "Acme")
        activity.fragment().requireView().findViewById<android.view.View>(R.id.startDateButton).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months are zero-based, so month 2 is March, and the saved start month becomes
        // 2021-03 as the final assertion expects.
        picker.updateDate(2021, 2, 1)
        ProfileEditorsSupport.click(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        // With the switch on, the entry has no end month, and the server reports it as null.
        activity.fragment().requireView().findViewById<android.widget.Switch>(R.id.currentlyWorkHere).isChecked = true
        activity.save()
        assertTrue(activity.fragment() is WorkExperienceListFragment)

        // The list is shown now, so this save sends both entries to the server, and the test waits
        // for the activity to finish.
        activity.save()
        ProfileEditorsSupport.idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        val saved = ProfileEditorsSupport.serverCandidate("careerInfo { employmentHistory { jobTitle employerName startMonthYear endMonthYear } }")
            .getJSONObject("careerInfo").getJSONArray("employmentHistory")
        // Each entry is flattened to "title@employer start..end". opt yields a missing or
        // JSON-null end month that prints as "null". The edited row keeps its 2019-03 start with
        // the new employer, and entries follow list order.
        assertEquals(listOf("Mobile Engineer@Globex 2019-03..null", "Android Lead@Acme 2021-03..null"), (0 until saved.length()).map {
            val job = saved.getJSONObject(it)
            "${job.getString("jobTitle")}@${job.getString("employerName")} ${job.getString("startMonthYear")}..${job.opt("endMonthYear")}"
        })
    }

    @Test
    fun newEntryNeedsTitleCompanyAndStartDate() {
        ProfileEditorsSupport.signInNewCandidate()
        // No entries yet: the editor opens on the add form.
        val activity = start()
        assertTrue(activity.fragment() is ModifyWorkExperienceFragment)
        // Saving an empty form must stay on the form and show an error under each of the three
        // required fields.
        activity.save()

        val form = activity.fragment().requireView()
        assertEquals(context.getString(R.string.job_title_required), form.findViewById<TextInputLayout>(R.id.jobTitleLayout).error)
        assertEquals(context.getString(R.string.company_required), form.findViewById<TextInputLayout>(R.id.companyLayout).error)
        assertEquals(context.getString(R.string.start_date_required), form.findViewById<TextInputLayout>(R.id.startDateLayout).error)
        assertTrue(activity.fragment() is ModifyWorkExperienceFragment)
        assertFalse(activity.isFinishing)
        // The new candidate's history is still empty, so the refused save sent nothing.
        assertEquals(0, ProfileEditorsSupport.serverCandidate("careerInfo { employmentHistory { jobTitle } }")
            .getJSONObject("careerInfo").getJSONArray("employmentHistory").length())
    }
}
