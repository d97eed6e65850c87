/*
 * Robolectric tests of the profile tab hosted by MainDiceActivity against a test server. Most
 * tests sign in a newly created candidate through ProfileEditorsSupport, and @After signs out.
 * openProfileTab builds the main screen and switches to the profile item unless an intent chooses
 * the screen, then waits until the candidate's name shows. Started screens come from Robolectric's
 * queue of started intents. tap drains that queue before clicking, so the intent it returns is the
 * one the click started. The tests cover the cards and their editor extras, the resume sheet, the
 * visibility switch, dashboard extras, deep links, the toolbar menu and the signed-out zero state.
 */
package com.telrorix.app.jobs.profile

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import app.navigation.Screen
import app.profile.model.Candidate
import app.ui3.CandidateProfileFragment
import app.ui3.ManageResumeFragment
import com.telrorix.app.jobs.activities.resume.UploadResumeActivity
import com.telrorix.app.jobs.activities.resume.UploadResumeFragment
import app.ui3.PhotoUploadFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telrorix.app.candidateProfile.ProfileEditorsSupport
import com.telrorix.app.candidateProfile.ui.CandidateEducationActivity
import com.telrorix.app.candidateProfile.ui.CandidateSkillsActivity
import com.telrorix.app.candidateProfile.ui.EditAboutYouActivity
import com.telrorix.app.candidateProfile.ui.IdealJobActivity
import com.telrorix.app.candidateProfile.ui.ProfileVisibilityActivity
import com.telrorix.app.candidateProfile.ui.ProfileVisilibilityDetailsActivity
import com.telrorix.app.candidateProfile.ui.ResumeUploadActivity
import com.telrorix.app.candidateProfile.ui.WorkExperienceActivity
import com.telrorix.app.candidateProfile.ui.editorCandidate
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.activities.LogInActivity
import com.telrorix.app.jobs.activities.MainDiceActivity
import com.telrorix.app.jobs.activities.SettingsActivity
import com.telrorix.app.messaging.ui.MessagingActivity
import com.telrorix.app.jobs.activities.auth.RegisterActivity
import com.telrorix.app.jobs.activities.feedback.LorroviaActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The main screen's profile tab (CandidateProfileFragment) against the local server: a new candidate of its own per test. */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun signOut() = ProfileEditorsSupport.signOut()

    /** Opens the profile tab (by its bottom item, or as [intent] names it) and waits until the candidate is shown. */
    private fun openProfileTab(intent: Intent? = null, loaded: Boolean = true): MainDiceActivity {
        // A null intent builds the activity with its default launch intent, and setup() runs it
        // through create, start and resume.
        val main = Robolectric.buildActivity(MainDiceActivity::class.java, intent).setup().get()
        // Only without an intent is the bottom item selected; otherwise the intent's "default"
        // extra or deep link has to bring up the profile tab by itself.
        if (intent == null) main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bottom_profile_item
        // Commits the tab's fragment transaction at once, so findFragmentById sees the profile
        // fragment.
        main.supportFragmentManager.executePendingTransactions()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.content_frame) is CandidateProfileFragment)
        // The wait matches the name that the tests using this helper sign in with. loaded=false
        // skips it for the signed-out case.
        if (loaded) ProfileEditorsSupport.idleUntil { main.findViewById<TextView>(R.id.candidate_name).text.toString() == "Robin Hale" }
        return main
    }

    /** The screens started so far (the startup's token refresh, which the test session lacks, adds the log-in screen). */
    private fun MainDiceActivity.startedScreens(): List<String> =
        generateSequence { shadowOf(this).nextStartedActivity }.map { it.component!!.className }.toList()

    private fun MainDiceActivity.started(): Intent = shadowOf(this).nextStartedActivity

    private fun MainDiceActivity.tap(id: Int): Intent {
        // Drains earlier starts, including the log-in screen from the startup refresh, so only the
        // click's intent is left for started().
        startedScreens()
        findViewById<View>(id).performClick()
        return started()
    }

    @Test
    fun signedInTabShowsNameCompletenessAndSkillsPrompt() {
        ProfileEditorsSupport.signInNewCandidate("Robin", "Hale")
        val main = openProfileTab()
        assertEquals("Robin Hale", main.findViewById<TextView>(R.id.candidate_name).text.toString())
        // First and last name are the new candidate's only completed factors (5 + 5).
        ProfileEditorsSupport.idleUntil { main.findViewById<TextView>(R.id.profileCompletenessPercentage).text.toString() == "10%" }
        assertEquals("10%", main.findViewById<TextView>(R.id.profileCompletenessPercentage).text.toString())
        assertEquals("Complete these to be visible", main.findViewById<TextView>(R.id.profileCompletenessText).text.toString())
        // The skills prompt is the add_x_skills string formatted with 5, as the tab shows it for a
        // candidate without skills.
        assertEquals(context.getString(R.string.add_x_skills, 5), main.findViewById<TextView>(R.id.skillsText).text.toString())
        assertEquals(context.getString(R.string.add_resume), main.findViewById<TextView>(R.id.resumeText).text.toString())
        // No photo yet: its initials show and no photo fetch fails with a toast.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.profilePhotoInitials).visibility)
        // A null latest toast means no toast was shown at all during the test.
        assertEquals(null, org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun registeringThroughTheRegisterScreenLoadsTheNewCandidate() {
        ProfileEditorsSupport.forgetRepository()
        val controller = Robolectric.buildActivity(MainDiceActivity::class.java).setup()
        val main = controller.get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bottom_profile_item
        main.supportFragmentManager.executePendingTransactions()
        // The intent returned by the register button builds the register screen, as the click
        // would have launched it.
        val register = Robolectric.buildActivity(RegisterActivity::class.java, main.tap(R.id.zerostateRegisterButton)).setup().get()
        // The main screen is paused while the register screen is in front and resumed at 543. The
        // test expects that resume to show the new candidate.
        controller.pause()
        // The form's e-mail rule takes a 2-4 letter top-level domain.
        for ((id, text) in listOf(R.id.email_editText to "jordan${System.nanoTime()}@quarry.io", R.id.password_editText to "goodPass1",
                R.id.first_name_editText to "Jordan", R.id.last_name_editText to "Vale")) register.findViewById<TextView>(id).text = text
        register.findViewById<View>(R.id.register_button).performClick()
        // isFinishing turns true once the register screen finishes itself after registering.
        ProfileEditorsSupport.idleUntil { register.isFinishing }
        controller.resume()
        // The same 10% as a freshly signed-in candidate, which shows that the tab reloaded the
        // registered one.
        ProfileEditorsSupport.idleUntil { main.findViewById<TextView>(R.id.profileCompletenessPercentage).text.toString() == "10%" }
        assertEquals("Jordan Vale", main.findViewById<TextView>(R.id.candidate_name).text.toString())
        assertEquals("10%", main.findViewById<TextView>(R.id.profileCompletenessPercentage).text.toString())
    }

    @Test
    fun eachCardOpensItsEditorWithTheExtraItReads() {
        ProfileEditorsSupport.signInNewCandidate("Robin", "Hale")
        val main = openProfileTab()
        // The string resource R.string.candidate is the extra key the editors read, for the
        // parcelable Candidate and for the serialized lists alike.
        val key = context.getString(R.string.candidate)

        val aboutYou = main.tap(R.id.aboutYouLayout)
        assertEquals(EditAboutYouActivity::class.java.name, aboutYou.component!!.className)
        // editorCandidate reads the Candidate extra back out of the editor's intent.
        assertEquals("Robin", aboutYou.editorCandidate()!!.firstName)

        val skills = main.tap(R.id.skillsCard)
        assertEquals(CandidateSkillsActivity::class.java.name, skills.component!!.className)
        assertEquals("Hale", skills.getParcelableExtra<Candidate>(key)!!.lastName)

        val idealJob = main.tap(R.id.idealJobLayout)
        assertEquals(IdealJobActivity::class.java.name, idealJob.component!!.className)
        assertNotNull(idealJob.editorCandidate())

        val work = main.tap(R.id.workExperinceCard)
        assertEquals(WorkExperienceActivity::class.java.name, work.component!!.className)
        // Work and education cards pass lists under the same key instead of the Candidate.
        assertTrue(work.getSerializableExtra(key) is ArrayList<*>)

        val education = main.tap(R.id.educationCard)
        assertEquals(CandidateEducationActivity::class.java.name, education.component!!.className)
        assertTrue(education.getSerializableExtra(key) is ArrayList<*>)

        // The completeness card of an incomplete profile and the visibility card open the visibility screens.
        assertEquals(ProfileVisibilityActivity::class.java.name, main.tap(R.id.profileCompletenessCard).component!!.className)
        assertEquals(ProfileVisilibilityDetailsActivity::class.java.name, main.tap(R.id.visbilityCard).component!!.className)

        // No resume yet: the card uploads one.
        assertEquals(ResumeUploadActivity::class.java.name, main.tap(R.id.resumeLayout).component!!.className)

        // The photo does not start an activity: it adds a PhotoUploadFragment tagged with the
        // upload_photo string.
        main.findViewById<View>(R.id.profilePhoto).performClick()
        // Commits that fragment now, so the tag lookup on the next line finds it.
        main.supportFragmentManager.executePendingTransactions()
        assertTrue(main.supportFragmentManager.findFragmentByTag(context.getString(R.string.upload_photo)) is PhotoUploadFragment)
    }

    @Test
    fun resumeCardManagesTheStoredResume() {
        ProfileEditorsSupport.signInNewCandidate("Robin", "Hale")
        // The candidate's stored resume (the profile's careerInfo.resume), as the server keeps it.
        val prefs = context.getSharedPreferences("UserFile", Context.MODE_PRIVATE)
        // The resume is uploaded straight to the document service as a multipart "file" part, with
        // the stored JwtToken as Authorization. execute runs synchronously, so the resume exists
        // before the tab loads, and close releases the response.
        OkHttpClient().newCall(Request.Builder().url("https://api.candidate.example/documents").header("Authorization", prefs.getString("JwtToken", "")!!)
            .post(MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", "robin-hale.txt",
                "Robin Hale\nKotlin".toRequestBody("text/plain".toMediaType())).build()).build()).execute().close()
        val main = openProfileTab()
        // With a stored resume, the card shows resume_title instead of the add_resume prompt.
        assertEquals(context.getString(R.string.resume_title), main.findViewById<TextView>(R.id.resumeText).text.toString())

        main.findViewById<View>(R.id.resumeLayout).performClick()
        main.supportFragmentManager.executePendingTransactions()
        // With a resume, the card opens the ManageResumeFragment sheet, tagged
        // manage_resume_action, instead of the upload screen.
        val sheet = main.supportFragmentManager.findFragmentByTag(context.getString(R.string.manage_resume_action)) as ManageResumeFragment
        // The sheet's arguments carry the uploaded file's name under the resume_file_name key.
        assertEquals("robin-hale.txt", sheet.requireArguments().getString(context.getString(R.string.resume_file_name)))
        // View: the document service serves that resume.
        sheet.requireView().findViewById<View>(R.id.viewResume).performClick()
        // Waits for the sheet view model's resumeState to reach SuccessState, after which the
        // viewer intent has been started.
        ProfileEditorsSupport.idleUntil { sheet.homeViewModel.resumeState.value is app.auth.result.SuccessState }
        // It is written to the app's files and handed to the device's document viewer.
        val view = main.started()
        assertEquals(Intent.ACTION_VIEW, view.action)
        // Reading through the intent's URI with the content resolver proves the written file holds
        // exactly the uploaded text.
        assertEquals("Robin Hale\nKotlin", context.contentResolver.openInputStream(view.data!!)!!.bufferedReader().readText())

        // Replace resume (the sheet opened again) opens the upload screen
        main.findViewById<View>(R.id.resumeLayout).performClick()
        main.supportFragmentManager.executePendingTransactions()
        (main.supportFragmentManager.findFragmentByTag(context.getString(R.string.manage_resume_action)) as ManageResumeFragment)
            .requireDialog().findViewById<View>(R.id.replaceResume).performClick()
        val upload = shadowOf(main).nextStartedActivity
        assertEquals(UploadResumeActivity::class.java.name, upload.component!!.className)
        // Building the screen from that intent shows it hosts an UploadResumeFragment.
        val screen = Robolectric.buildActivity(UploadResumeActivity::class.java, upload).setup().get()
        assertTrue(screen.supportFragmentManager.fragments.any { it is UploadResumeFragment })
    }

    @Test
    fun uploadAnsweredAfterLeavingTheUploadScreenIsDropped() {
        val controller = Robolectric.buildActivity(UploadResumeActivity::class.java, UploadResumeActivity.getIntent(context)).setup()
        val fragment = controller.get().supportFragmentManager.fragments.first { it is UploadResumeFragment } as UploadResumeFragment
        // The user leaves while the upload runs; then the server's answer comes back to the fragment.
        controller.pause().stop().destroy()
        fragment.handleGenericException()
        fragment.handleUploadResumeSuccess("p-1")
    }

    @Test
    fun hidingWithFeedbackThenShowingBelowCompleteOpensTheVisibilityScreen() {
        ProfileEditorsSupport.signInNewCandidate("Robin", "Hale")
        val main = openProfileTab()
        val switch = main.findViewById<SwitchCompat>(R.id.profileVisibilitySwitch)
        // A new candidate starts visible.
        assertTrue(switch.isChecked)

        main.startedScreens()
        // Switching a visible profile off shows an AlertDialog before anything changes.
        switch.performClick()
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        // The test answers with the negative button. That starts the LorroviaActivity screen and
        // still hides the profile on the server.
        ProfileEditorsSupport.click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE))
        assertEquals(LorroviaActivity::class.java.name, main.started().component!!.className)
        // serverCandidate queries the server directly, so the wait ends only once the hide has
        // reached it.
        ProfileEditorsSupport.idleUntil {
            ProfileEditorsSupport.serverCandidate("visibility { status }").getJSONObject("visibility").getString("status") == "NOT_VISIBLE"
        }
        assertEquals("NOT_VISIBLE", ProfileEditorsSupport.serverCandidate("visibility { status }").getJSONObject("visibility").getString("status"))
        assertFalse(switch.isChecked)

        // Below 100 % the switch stays off and the visibility screen opens instead.
        switch.performClick()
        assertFalse(switch.isChecked)
        val visibility = main.started()
        assertEquals(ProfileVisibilityActivity::class.java.name, visibility.component!!.className)
        // The visibility screen receives the Candidate under the same key as the editors.
        assertEquals("Robin", visibility.getParcelableExtra<Candidate>(context.getString(R.string.candidate))!!.firstName)
    }

    @Test
    fun dashboardCardArgumentsAreHandedToTheProfileScreen() {
        ProfileEditorsSupport.signInNewCandidate("Robin", "Hale")
        // FACTOR_VIEW opens the first incomplete factor: the new candidate has no photo.
        val factor = openProfileTab(Intent(context, MainDiceActivity::class.java).putExtra("default", Screen.PROFILE).putExtra("FACTOR_VIEW", true))
        ProfileEditorsSupport.idleUntil { factor.supportFragmentManager.findFragmentByTag(context.getString(R.string.upload_photo)) != null }
        assertTrue(factor.supportFragmentManager.findFragmentByTag(context.getString(R.string.upload_photo)) is PhotoUploadFragment)

        // COMPLETE_VIEW opens the visibility screen while the profile is incomplete. The main screen is single-task, so
        // a card's intent reaches the open main screen (onNewIntent) instead of stacking a second one.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, context.packageManager.getActivityInfo(ComponentName(context, MainDiceActivity::class.java), 0).launchMode)
        val controller = Robolectric.buildActivity(MainDiceActivity::class.java).setup()
        // controller.newIntent hands the intent to the already-running activity's onNewIntent, as
        // a single-task launch would.
        controller.newIntent(Intent(context, MainDiceActivity::class.java).putExtra("default", Screen.PROFILE).putExtra("COMPLETE_VIEW", true))
        val complete = controller.get()
        complete.supportFragmentManager.executePendingTransactions()
        assertTrue(complete.supportFragmentManager.findFragmentById(R.id.content_frame) is CandidateProfileFragment)
        ProfileEditorsSupport.idleUntil { complete.findViewById<TextView>(R.id.candidate_name).text.toString() == "Robin Hale" }
        // startedScreens drains every start, so the log-in screen from startup does not hide the
        // visibility screen; contains only asks that it is there.
        assertTrue(complete.startedScreens().contains(ProfileVisibilityActivity::class.java.name))
    }

    @Test
    fun profileDeepLinkOpensItsSectionOnceTheCandidateIsLoaded() {
        ProfileEditorsSupport.signInNewCandidate("Robin", "Hale")
        val link = Intent(context, MainDiceActivity::class.java).setAction(Intent.ACTION_VIEW)
            .setData(Uri.parse("https://www.jobboard.example/dashboard/profiles#" + context.getString(R.string.deep_link_profile_skills_fragment)))
        assertTrue(openProfileTab(link).startedScreens().contains(CandidateSkillsActivity::class.java.name))
        // The same intent object is reused with a new fragment, and each openProfileTab call
        // builds a new main screen from it.
        link.setData(Uri.parse("https://www.jobboard.example/dashboard/profiles#" + context.getString(R.string.deep_link_profile_work_experience_fragment)))
        assertTrue(openProfileTab(link).startedScreens().contains(WorkExperienceActivity::class.java.name))
    }

    @Test
    fun toolbarMenuOpensConversationsAndSettings() {
        ProfileEditorsSupport.signInNewCandidate("Robin", "Hale")
        val main = openProfileTab()
        main.startedScreens()
        val toolbar = main.findViewById<Toolbar>(R.id.candidate_profile_toolbar)
        // performIdentifierAction runs the menu item's action directly, without opening the
        // overflow menu.
        toolbar.menu.performIdentifierAction(R.id.action_messaging, 0)
        val messaging = main.started()
        assertEquals(MessagingActivity::class.java.name, messaging.component!!.className)
        // The messagingFragment extra tells the messaging screen to open its conversation list.
        assertEquals("CONVERSATION_LIST_VIEW", messaging.getStringExtra("messagingFragment"))
        toolbar.menu.performIdentifierAction(R.id.action_settings, 0)
        assertEquals(SettingsActivity::class.java.name, main.started().component!!.className)
    }

    @Test
    fun signedOutTabShowsTheZeroStateWithSignInAndRegister() {
        // No candidate is signed in, so there is no name to wait for.
        val main = openProfileTab(loaded = false)
        // Idling lets the tab apply its signed-out state before the visibilities are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.loggedOutView).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.candidateProfileScrollView).visibility)
        assertEquals(context.getString(R.string.set_up_dice_profile), main.findViewById<TextView>(R.id.zerostateTitle).text.toString())
        assertEquals(LogInActivity::class.java.name, main.tap(R.id.zerostateSignIn).component!!.className)
        assertEquals(RegisterActivity::class.java.name, main.tap(R.id.zerostateRegisterButton).component!!.className)
    }
}
