/*
 * Drives the your-jobs screens against the app's server. Tests sign in through shared helpers,
 * seed saved jobs or applications with direct OkHttp calls carrying the signed-in user's id and
 * token, then either host one list fragment alone or open the main activity and move to the
 * your-jobs tab. Server work and callbacks finish asynchronously, so each check runs inside await,
 * whose block yields null until its condition holds. Rows are read by binding a fresh view holder
 * rather than laying out the list, and tearDown signs out and clears the candidate profile so each
 * test starts signed out with no profile.
 */
package com.telrorix.app.yourJobs

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import app.auth2.TokenStore
import com.telrorix.app.jobApply.ApplyTestSupport.await
import com.telrorix.app.jobApply.ApplyTestSupport.context
import com.telrorix.app.jobApply.ApplyTestSupport.savedAtServer
import com.telrorix.app.jobApply.ApplyTestSupport.signIn
import com.telrorix.app.jobApply.ApplyTestSupport.signOut
import com.telrorix.app.jobDetails.view.JobDetailsActivity
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.activities.LogInActivity
import com.telrorix.app.jobs.activities.MainDiceActivity
import com.telrorix.app.jobs.activities.yourJobs.YourAppliedJobsFragment
import com.telrorix.app.jobs.activities.yourJobs.YourRecommendedJobsFragment
import com.telrorix.app.jobs.custom.DiceApp
import org.json.JSONObject
import com.telrorix.app.jobs.activities.yourJobs.YourSavedJobsFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The your-jobs tab's saved, applied and recommended lists against the local server. */
@RunWith(RobolectricTestRunner::class)
class YourJobsListsTest {

    /**
     * Sign-in and the candidate profile live in app-wide state, so without this one test's session
     * would reach the next.
     */
    @After
    fun tearDown() {
        signOut()
        DiceApp.getInstance().setCandidateProfile(null)
    }

    /**
     * A bare activity hosts the fragment under android.R.id.content; commitNow makes the
     * fragment's view exist before requireView is called.
     */
    private fun host(fragment: Fragment): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    /** Saves a job for the signed-in user, as the details screen's bookmark does. */
    private fun saveAtServer(jobId: String, title: String) {
        // Goes straight to the server with the signed-in user's id and bearer token, so the job is
        // saved without the app's UI; execute blocks until the answer arrives and close releases
        // it.
        OkHttpClient().newCall(Request.Builder().url("https://jobs-api.example/people/${TokenStore.userId}/savedJobs")
            .header("Authorization", "Bearer " + TokenStore.userToken)
            .post("""{"jobId":"$jobId","jobTitle":"$title"}""".toRequestBody("application/json".toMediaType())).build())
            .execute().close()
    }

    /** The list's row at position, as the list binds it. */
    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.row(position: Int): View {
        // The cast lets createViewHolder and bindViewHolder take the adapter's own holder type.
        val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // A fresh holder of the row's view type, bound off screen, so a row can be read without
        // measuring or laying out the list.
        val holder = adapter.createViewHolder(this, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    @Test
    fun yourJobsReachesSavedByTappingItsTab() {
        signIn("sam.roe@mail.example", "Secret456")
        saveAtServer("j-105", "QA Automation Engineer")
        val main = Robolectric.buildActivity(MainDiceActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bottom_your_jobs_item
        // Runs the pending fragment transaction now, so the tab layout and pager are in the view
        // tree before they are looked up.
        main.supportFragmentManager.executePendingTransactions()
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout_your_jobs)
        // Tab order matters: the later tests rely on index 1 being Saved and index 2 being
        // Applied.
        assertEquals(listOf("Recommended", "Saved", "Applied"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val saved = tabs.getTabAt(1)!!.view
        assertTrue(saved.isClickable)
        saved.performClick()
        val pager = main.findViewById<ViewPager>(R.id.viewpager_your_jobs)
        assertEquals(1, pager.currentItem)
        val list = main.findViewById<RecyclerView>(R.id.SavedJobsList)
        await("saved job listed") { list.adapter?.takeIf { it.itemCount > 0 } }
        // Saved moments ago, as a user reads it.
        val date = list.row(0).findViewById<TextView>(R.id.DatePosted).text.toString()
        // The date text is the message, so a failure shows what was displayed instead.
        assertTrue(date, date.endsWith(" ago"))
    }

    @Test
    fun savedJobsAreListedOpenedAndRemoved() {
        signIn("sam.roe@mail.example", "Secret456")
        saveAtServer("j-105", "QA Automation Engineer")
        saveAtServer("j-106", "iOS Developer")
        val fragment = YourSavedJobsFragment()
        val activity = host(fragment)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.SavedJobsList)
        await("saved jobs") { list.adapter?.takeIf { it.itemCount == 2 } }

        // A row opens that job's details.
        list.row(0).findViewById<View>(R.id.rl_job_container).performClick()
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(JobDetailsActivity::class.java.name, details.component!!.className)
        // Either job may come first, so the test keeps whichever one the first row opened.
        val first = details.getStringExtra("jobId")!!
        assertTrue(first in listOf("j-105", "j-106"))
        assertEquals("fromSavedJobs", details.getStringExtra("ViewSource"))

        // The row's bookmark removes the job at the server and from the list.
        list.row(0).findViewById<View>(R.id.iv_save_job_search_results).performClick()
        // The removal is checked at the server first: the opened job is gone and exactly one job
        // is left.
        await("removed") { savedAtServer().takeIf { first !in it && it.size == 1 } }
        await("list updated") { list.adapter?.takeIf { it.itemCount == 1 } }
        // The row is bound again, so row 0 is now the remaining job.
        list.row(0).findViewById<View>(R.id.iv_save_job_search_results).performClick()
        await("removed") { savedAtServer().takeIf { it.isEmpty() } }
        // Signed in with none left: the search button, not the signed-out ones.
        await("no saved jobs view") { list.takeIf { !it.isShown } }
        val root = fragment.requireView()
        // Of the five zero-state buttons, only the first shows when signed in with nothing saved.
        assertTrue(root.findViewById<View>(R.id.zerostate_btn_one).isShown)
        for (id in listOf(R.id.zerostate_btn_two, R.id.zerostate_sign_in, R.id.zerostate_button_two, R.id.zerostate_signin))
            assertFalse(root.findViewById<View>(id).isShown)
    }

    @Test
    fun leavingWhileAnUnsaveIsUnderwayDoesNotCrash() {
        signIn("sam.roe@mail.example", "Secret456")
        saveAtServer("j-105", "QA Automation Engineer")
        val fragment = YourSavedJobsFragment()
        val activity = host(fragment)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.SavedJobsList)
        await("saved job") { list.adapter?.takeIf { it.itemCount == 1 } }

        // The bookmark is tapped, then the user leaves before the server answers.
        list.row(0).findViewById<View>(R.id.iv_save_job_search_results).performClick()
        // Removing the fragment right after the tap puts the server's answer after the view is
        // gone.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        // The adapter still ends up empty and nothing throws, so the answer is handled with the
        // fragment detached.
        await("answer handled") { list.adapter?.takeIf { it.itemCount == 0 } }
        // The unsave still reached the server although the fragment left.
        assertTrue(savedAtServer().isEmpty())
    }

    @Test
    fun aTokenTheServerNoLongerTakesIsRefreshedAndTheListReloadsWithTheNewOne() {
        signIn("sam.roe@mail.example", "Secret456")
        saveAtServer("j-105", "QA Automation Engineer")
        val fragment = YourSavedJobsFragment()
        val activity = host(fragment)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.SavedJobsList)
        await("saved jobs") { list.adapter?.takeIf { it.itemCount == 1 } }

        // Saved after the first load, so a list of two can only come from a reload.
        saveAtServer("j-106", "iOS Developer")
        // The session's token has run out at the server.
        val user = context.getSharedPreferences("UserFile", android.content.Context.MODE_PRIVATE)
        // commit writes the rejected token synchronously, before AuthInfo reloads from the same
        // preferences on the next line.
        user.edit().putString("UserToken", "run-out").commit()
        com.telrorix.app.auth.models.AuthInfo.updateFromSharedPreferences(context)
        // Loads the list again with the rejected token in use.
        fragment.showData()
        // A refresh shows as a new token in the stored preferences.
        await("refreshed") { user.getString("UserToken", null)?.takeIf { it != "run-out" } }
        // The in-memory token then has to match the stored one, so the reload uses the refreshed
        // token.
        await("reloaded with the new token") { TokenStore.userToken?.takeIf { it == user.getString("UserToken", null) } }
        await("listed again") { list.adapter?.takeIf { it.itemCount == 2 } }
        // No activity was started, so the rejected token did not send the user to log in.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun appliedJobsAreSplitIntoActiveAndExpired() {
        signIn("sam.roe@mail.example", "Secret456")
        // An application to a job still posted (the seed holds one to a job taken down).
        OkHttpClient().newCall(Request.Builder().url("https://jobs-api.example/jobs/j-104/applications?profileId=p-1002")
            .header("Authorization", "Bearer " + TokenStore.userToken)
            .post("""{"sourceId":"998"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        val fragment = YourAppliedJobsFragment()
        host(fragment)
        val root = fragment.requireView()
        val active = root.findViewById<RecyclerView>(R.id.ActiveJobsList)
        val expired = root.findViewById<RecyclerView>(R.id.ExpiredJobsList)
        await("applied jobs") { expired.adapter }
        // Each list has its section title on top.
        assertTrue(active.adapter!!.itemCount >= 2)
        // Exactly two: the section title and the seed's one application to a job taken down.
        assertEquals(2, expired.adapter!!.itemCount)
        // The log-in prompt stays hidden once signed in.
        assertEquals(View.GONE, root.findViewById<View>(R.id.LogInLayout).visibility)
    }

    @Test
    fun aSignInAskedForByTheAppliedTabReloadsItsList() {
        signIn("sam.roe@mail.example", "Secret456")
        val main = Robolectric.buildActivity(MainDiceActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bottom_your_jobs_item
        main.supportFragmentManager.executePendingTransactions()
        // Tab index 2 is Applied.
        main.findViewById<TabLayout>(R.id.tab_layout_your_jobs).getTabAt(2)!!.view.performClick()
        val expired = main.findViewById<RecyclerView>(R.id.ExpiredJobsList)
        // The adapter from the first load is kept so identities can be compared later.
        val first = await("applied jobs") { expired.adapter }

        // The log-in screen the applied list opened (request 397) answers OK: the list loads again.
        main.onActivityResult(397, android.app.Activity.RESULT_OK, null)
        // A new adapter instance, not a new count, shows that the list loaded again.
        await("applied jobs again") { expired.adapter?.takeIf { it !== first } }
    }

    @Test
    fun loggedOutTheListsAskToLogIn() {
        // No signIn here, since tearDown leaves each test signed out.
        val fragment = YourAppliedJobsFragment()
        val activity = host(fragment)
        val root = fragment.requireView()
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.LogInLayout).visibility)
        assertFalse(root.findViewById<View>(R.id.ActiveJobsList).isShown)

        root.findViewById<View>(R.id.btn_log_in).performClick()
        val toLogIn = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LogInActivity::class.java.name, toLogIn.intent.component!!.className)
        // The fragment asks for the log-in screen with request code 9, unlike the 397 the main
        // activity is handed in the earlier test.
        assertEquals(9, toLogIn.requestCode)
    }

    @Test
    fun recommendedSignedOutAfterTheEmptyStateOffersSignInAgain() {
        signIn("sam.roe@mail.example", "Secret456")
        // No candidate profile: not eligible, so the signed-in empty state shows.
        DiceApp.getInstance().setCandidateProfile(null)
        val fragment = YourRecommendedJobsFragment()
        // The controller is kept so the same activity can be paused and resumed below.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        assertTrue(root.findViewById<View>(R.id.completeProfile).isShown)
        assertFalse(root.findViewById<View>(R.id.btn_log_in).isShown)

        // Signed out elsewhere, the user comes back to the tab.
        signOut()
        // Passing through pause and resume makes the fragment look at the sign-in state again.
        screen.pause().resume()
        assertTrue(root.findViewById<View>(R.id.btn_log_in).isShown)
        assertTrue(root.findViewById<View>(R.id.tv_register).isShown)
        // The signed-in prompt to complete the profile gives way to sign-in and register.
        assertFalse(root.findViewById<View>(R.id.completeProfile).isShown)
    }

    @Test
    fun recommendedJobsAreListedAndOpened() {
        // The log-in screen keeps the candidate profile (its skills make it eligible); no profile tab is opened.
        signIn("pat.lee@mail.example", "Secret123")
        // The jobs the server recommends to this candidate.
        val atServer = JSONObject(OkHttpClient().newCall(Request.Builder()
            .url("https://jobsearch-api.example/v1/dice/intellisearch?pageSize=100")
            .header("Authorization", "Bearer " + TokenStore.userToken).build()).execute().use { it.body!!.string() })
            .getJSONArray("data").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        // The list's titles are compared with this array below, so it must not be empty for that
        // check to mean anything.
        assertTrue(atServer.isNotEmpty())

        val fragment = YourRecommendedJobsFragment()
        val activity = host(fragment)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recommendedJobsRecyclerView)
        await("recommended jobs") { list.adapter }
        // Titles must match the server's order one for one, each read from a bound row.
        assertEquals(atServer.map { it.getString("title") },
            (0 until list.adapter!!.itemCount).map { list.row(it).findViewById<TextView>(R.id.title_text).text.toString() })

        // A tap on a laid-out row opens that job's details.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        // Measuring and laying out at a fixed 1080 by 1920 creates attached holders, which
        // findViewHolderForAdapterPosition needs; an unlaid list gives null.
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(JobDetailsActivity::class.java.name, details.component!!.className)
        // The second row opens the second recommended job, matched by its id.
        assertEquals(atServer[1].getString("id"), details.getStringExtra("jobId"))
    }
}
