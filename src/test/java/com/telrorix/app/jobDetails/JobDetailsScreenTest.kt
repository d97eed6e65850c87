/*
 * Launches JobDetailsActivity through Robolectric with a "jobId" extra and exercises its toolbar,
 * recruiter row and apply button. It checks the intents the screen starts, their request codes,
 * and what is then recorded at the server. Sign-in, sign-out, polling and server lookups come from
 * ApplyTestSupport, and tearDown signs out after each test. open must run before any menu check,
 * because it builds the RoboMenu stored in menu. Actions that need a login are tested in three
 * steps: capture the intent started for a result, sign in, then feed RESULT_OK back through
 * receiveResult.
 */
package com.telrorix.app.jobDetails

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.view.View
import android.widget.TextView
import app.auth2.TokenStore
import com.telrorix.app.jobApply.ApplyTestSupport.applicationsAtServer
import com.telrorix.app.jobApply.ApplyTestSupport.await
import com.telrorix.app.jobApply.ApplyTestSupport.context
import com.telrorix.app.jobApply.ApplyTestSupport.savedAtServer
import com.telrorix.app.jobApply.ApplyTestSupport.signIn
import com.telrorix.app.jobApply.ApplyTestSupport.signOut
import com.telrorix.app.jobApply.ui.ExternalApplyActivity
import com.telrorix.app.jobApply.ui.JobApplyActivity
import com.telrorix.app.jobDetails.view.JobDetailsActivity
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.activities.LogInActivity
import com.telrorix.app.util.getLocalAppliedJob
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import org.robolectric.fakes.RoboMenu

/** The details screen (started with "jobId" as its callers send it) against the local server. */
@RunWith(RobolectricTestRunner::class)
class JobDetailsScreenTest {

    @After
    fun tearDown() = signOut()

    /**
     * setup() takes the activity through create, start and resume. An empty title means the job
     * has not loaded yet, so takeIf yields null and await keeps polling.
     */
    private fun open(jobId: String): JobDetailsActivity {
        val screen = Robolectric.buildActivity(JobDetailsActivity::class.java,
            Intent(context, JobDetailsActivity::class.java).putExtra("jobId", jobId)).setup().get()
        await("details of $jobId") { screen.findViewById<TextView>(R.id.job_title_tv).text.takeIf { it.isNotEmpty() } }
        // The toolbar's menu, as the first frame builds it.
        menu = RoboMenu(screen).also { screen.onCreateOptionsMenu(it) }
        // Returned only after the menu has been built from onCreateOptionsMenu, so later menu
        // reads see the screen's items.
        return screen
    }

    /**
     * Assigned only by open; reading it before open throws, since it is lateinit.
     */
    private lateinit var menu: RoboMenu

    /**
     * Returns the next intent started for a result, together with its request code, or null when
     * none is pending. Each call consumes one entry.
     */
    private fun next(screen: Activity) = shadowOf(screen).nextStartedActivityForResult

    @Test
    fun savingAsksALoggedOutUserToLogInThenTogglesTheSavedJob() {
        // Opened while signed out, because the @After hook ran signOut after any earlier test.
        val screen = open("j-104")
        assertEquals("Data Engineer", screen.findViewById<TextView>(R.id.job_title_tv).text.toString())

        // Logged out: the bookmark opens the login screen first (request 1), nothing is saved.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.bookmark))
        val toLogIn = next(screen)
        assertEquals(LogInActivity::class.java.name, toLogIn.intent.component!!.className)
        // Request code 1 marks the login launched for saving; receiveResult below answers under
        // this same intent.
        assertEquals(1, toLogIn.requestCode)

        // Logged in, the login screen's OK saves the job; a second tap unsaves it.
        signIn("sam.roe@mail.example", "Secret456")
        // The sign-in comes before the OK result is delivered, so the save that follows runs with
        // the session.
        shadowOf(screen).receiveResult(toLogIn.intent, Activity.RESULT_OK, Intent())
        await("saved at the server") { savedAtServer().takeIf { "j-104" in it } }
        // Reads the menu stored by open; the second tap waits until the bookmark item is visible
        // again.
        await("bookmark shown again") { menu.findItem(R.id.bookmark).takeIf { it.isVisible } }

        assertTrue(shadowOf(screen).clickMenuItem(R.id.bookmark))
        // The delete is confirmed only at the server, by waiting for j-104 to leave the saved
        // list.
        await("unsaved at the server") { savedAtServer().takeIf { "j-104" !in it } }
    }

    @Test
    fun shareSendsTheJobAsTextWithTitleCompanyAndLink() {
        // One plain-text target (a messaging app) and one mail app.
        for (pkg in listOf("com.android.mms", "com.google.android.gm")) {
            // Registers an ACTION_SEND text/plain handler for each package in the shadow package
            // manager, so the share has targets to build per-package intents for. Each ResolveInfo
            // needs both a package name and an activity name.
            shadowOf(context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/plain"),
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Send" } })
        }
        // Opened after the handlers are registered, so the chooser built on share can find them.
        val screen = open("j-101")
        // Share and the Save star stand on the toolbar, not in its overflow.
        assertNotNull(screen.findViewById<View>(R.id.jobshare))
        assertNotNull(screen.findViewById<View>(R.id.bookmark))

        assertTrue(shadowOf(screen).clickMenuItem(R.id.jobshare))
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // EXTRA_INITIAL_INTENTS holds one tailored intent per target. The plain-text target gets a
        // subject and text; the mail target gets the rfc822 type and a formatted body.
        val targets = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.map { it as Intent }
        val sms = targets.first { it.component!!.packageName == "com.android.mms" }
        assertEquals("Android Developer job opening", sms.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(sms.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Acme Software"))
        val mail = targets.first { it.component!!.packageName == "com.google.android.gm" }
        assertEquals("message/rfc822", mail.type)
        // The mail body is read as a CharSequence, and toString flattens any spans before the
        // substring checks.
        val html = mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString()
        // The body is passed as the failure message, so a failed check prints what was sent.
        assertTrue(html, html.contains("Android Developer") && html.contains("Austin"))
    }

    @Test
    fun theRecruiterRowShowsThePosterAndOpensTheirProfile() {
        val screen = open("j-101")
        // The row is awaited visible because the recruiter details fill in after the job itself.
        await("recruiter row") { screen.findViewById<android.view.View>(R.id.recruiter_rl).takeIf { it.visibility == android.view.View.VISIBLE } }
        assertEquals("Rita Cruz", screen.findViewById<TextView>(R.id.recruiter_name_tv).text.toString())
        assertEquals("Technical Recruiter", screen.findViewById<TextView>(R.id.recruiter_title_tv).text.toString())

        screen.findViewById<android.view.View>(R.id.recruiter_rl).performClick()
        val profile = shadowOf(screen).nextStartedActivity
        assertEquals(com.telrorix.app.elbeBex.ui.ElbeBexActivity::class.java.name, profile.component!!.className)
        // The recruiter id travels under a key taken from a string resource, so the test reads the
        // same resource rather than a literal.
        assertEquals("r-1", profile.getStringExtra(context.getString(R.string.recruiter_id)))
    }

    @Test
    fun easyApplyOpensTheApplyScreenWithTheExtrasItReads() {
        signIn("pat.lee@mail.example", "Secret123")
        val screen = open("j-105")
        // Not applied to: no Applied mark beside the button.
        assertFalse(screen.findViewById<android.view.View>(R.id.check_img_btn).isShown)

        screen.findViewById<TextView>(R.id.apply_btn).performClick()
        val toApply = next(screen)
        assertEquals(JobApplyActivity::class.java.name, toApply.intent.component!!.className)
        // 385 is the request code the easy-apply launch uses, distinct from the login codes 1 and
        // 4.
        assertEquals(385, toApply.requestCode)
        assertEquals("j-105", toApply.intent.getStringExtra("jobId"))
        // The apply screen sends the application for "jobUUID".
        assertEquals("j-105", toApply.intent.getStringExtra("jobUUID"))
        assertEquals("QA Automation Engineer", toApply.intent.getStringExtra("jobTitle"))
        // The profile id the log-in's profile lookup stored.
        assertEquals("p-1001", toApply.intent.getStringExtra("resumeId"))
    }

    @Test
    fun anAppliedJobShowsItsTypeAndTheDateOfTheApplication() {
        signIn("sam.roe@mail.example", "Secret456")
        // Applied elsewhere (nothing in this device's cache): the date comes with the job.
        OkHttpClient().newCall(Request.Builder().url("https://jobs-api.example/jobs/j-104/applications?profileId=p-1002")
            .header("Authorization", "Bearer " + TokenStore.userToken)
            .post("{}".toRequestBody("application/json".toMediaType())).build()).execute().close()
        // execute().close() on the POST above waits for the response before the screen opens. The
        // details therefore load with the application already recorded, and nothing for it is in
        // the local cache.
        val screen = open("j-104")
        assertEquals("Full Time", screen.findViewById<TextView>(R.id.job_type_tv).text.toString())
        val applied = screen.findViewById<TextView>(R.id.apply_btn).text.toString()
        // Only the shape of the date is matched (two digits, two digits, four digits), so the
        // check holds on whatever day the test runs.
        assertTrue(applied, Regex("Applied on \\d\\d/\\d\\d/\\d{4}").matches(applied))
    }

    @Test
    fun externalApplyOpensTheEmployersPageAndRecordsTheApplication() {
        signIn("sam.roe@mail.example", "Secret456")
        val screen = open("j-103")

        screen.findViewById<TextView>(R.id.apply_btn).performClick()
        val page = shadowOf(screen).nextStartedActivity
        assertEquals(ExternalApplyActivity::class.java.name, page.component!!.className)
        // The employer's URL and the job id travel under fully qualified string keys.
        assertEquals("https://careers.globex.example/jobs/103", page.getStringExtra("com.telrorix.app.jobs.custom.url"))
        assertEquals("j-103", page.getStringExtra("com.telrorix.app.jobs.job_id"))

        // applicationsAtServer is keyed by job id; a null entry keeps await polling.
        await("application recorded") { applicationsAtServer()["j-103"] }
        // Cached as applied, so the details show it as applied next time.
        assertNotNull(await("cached") { getLocalAppliedJob(context, "j-103") })
        // Applying must not save the job, so j-103 stays out of the saved list.
        assertFalse("j-103" in savedAtServer())
    }

    @Test
    fun externalApplyAsksALoggedOutUserToLogInThenOpensTheEmployersPage() {
        val screen = open("j-103")
        screen.findViewById<TextView>(R.id.apply_btn).performClick()
        val toLogIn = next(screen)
        assertEquals(LogInActivity::class.java.name, toLogIn.intent.component!!.className)
        // Request code 4 marks the login for external apply, as against 1 for the save login in
        // the first test.
        assertEquals(4, toLogIn.requestCode)

        signIn("sam.roe@mail.example", "Secret456")
        shadowOf(screen).receiveResult(toLogIn.intent, Activity.RESULT_OK, Intent())
        // Read right after receiveResult without waiting, so the employer's page must start
        // synchronously once the OK result arrives. The ?. chain turns a missing start into a
        // plain assertion failure.
        assertEquals(ExternalApplyActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
        await("application recorded") { applicationsAtServer()["j-103"] }
    }
}
