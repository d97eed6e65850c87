/*
 * Drives JobDetailsViewModel under Robolectric and checks what it exposes against the server's own
 * record of the job. The view model comes from Koin, with a SavedStateHandle carrying "jobId".
 * Each test may sign in first, and the @After hook signs out, so a session never reaches the next
 * test. Loaded values arrive asynchronously, so they are read through await, which idles the main
 * looper and polls until a value is non-null. serverJob reads the job back through
 * JobDetailsRepository to confirm side effects at the server: the viewed, saved and applied flags.
 */
package com.telrorix.app.jobDetails

import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.telrorix.app.helpers.Result
import com.telrorix.app.jobDetails.data.JobDetailsRepository
import com.telrorix.app.jobDetails.data.local.JobsLocalDataSource
import com.telrorix.app.jobDetails.data.models.JobApiModel
import com.telrorix.app.jobDetails.data.models.JobViewState
import com.telrorix.app.jobDetails.viewmodel.JobDetailsViewModel
import com.telrorix.app.jobDetails.viewmodel.JobDetailsViewModel.JobSaveState
import kotlinx.coroutines.runBlocking
import org.junit.After
import com.telrorix.app.jobs.activities.SignIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A job's details, the recorded view, saving and the external apply through jobDetailsModule against the local server. */
@RunWith(RobolectricTestRunner::class)
class JobDetailsJobsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Runs after every test, including those that never signed in.
     */
    @After
    fun signOut() = SignIn.signOut()

    private fun signIn(username: String, password: String) = SignIn.signIn(username, password)

    /**
     * Polls read every 20 ms for up to 20 seconds, idling the main looper before each read so
     * posted main-thread work gets to run. The first non-null value is returned and null means
     * keep waiting. A Boolean flag must therefore be turned into null with takeIf before it can be
     * awaited. Example: a value posted after about 300 ms is returned on roughly the 15th pass.
     */
    private fun <T> await(what: String, read: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        // Reached only when every read in the 20 seconds returned null.
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * parametersOf passes the SavedStateHandle to the view model's Koin definition, which is how
     * the job id reaches it in these tests.
     */
    private fun viewModel(jobId: String): JobDetailsViewModel =
        KoinJavaComponent.get(JobDetailsViewModel::class.java, null) { parametersOf(SavedStateHandle(mapOf("jobId" to jobId))) }

    /**
     * A loading or error state reads as null here and keeps the wait going, so a test that expects
     * an error must not call this.
     */
    private fun shown(vm: JobDetailsViewModel): JobViewState =
        await("details") { (vm.jobViewState.value as? Result.Success)?.data }

    /** The job as the server now has it for the signed-in user. */
    private fun serverJob(jobId: String): JobApiModel = runBlocking {
        // runBlocking makes the suspend call synchronous. The cast and the !! fail the test
        // outright when the server answers with an error or no job detail.
        val result = KoinJavaComponent.get<JobDetailsRepository>(JobDetailsRepository::class.java).getJobDetails(jobId)
        (result as Result.Success).data.jobDetail!!
    }

    @Test
    fun detailsFromAnIdAreShownAndTheViewIsRecorded() {
        // Signed in before the view model is built, so the view recorded later belongs to this
        // user.
        signIn("pat.lee@mail.example", "Secret123")

        val vm = viewModel("j-101")
        val job = shown(vm)

        assertEquals("Android Developer", job.title)
        assertEquals("Acme Software", job.companyName)
        assertEquals("Austin, TX", job.locationName)
        assertEquals("$120,000 - $140,000", job.salary)
        assertEquals("Kotlin, Java, Android", job.skills)
        assertEquals("Internal", job.applyMethod)
        // Similar jobs come with the details, the job itself left out.
        val similar = await("similar jobs") { (vm.similarJobs.value as? Result.Success)?.data }
        // any and none, rather than an exact list, keep these checks true whatever else the server
        // counts as similar.
        assertTrue(similar.any { it.title == "Senior Kotlin Engineer" })
        assertTrue(similar.none { it.id == "j-101" })
        // What the share action sends.
        assertEquals("Android Developer", vm.jobShareContent!!.title)
        assertEquals("https://www.jobboard.example/job/j-101", vm.jobShareContent!!.webUrl)
        // The view is recorded for the signed-in user once the details have loaded.
        await("view recorded") { serverJob("j-101").jobStatus?.viewed?.takeIf { it } }
    }

    @Test
    fun aMissingJobIsAnError() {
        val vm = viewModel("j-none")
        val error = await("error") { vm.jobViewState.value as? Result.Error }
        // The message text is compared verbatim as the view model sets it.
        assertEquals("Unable to save job", error.error)
    }

    @Test
    fun savingTogglesAtTheServerAndInTheCache() {
        signIn("sam.roe@mail.example", "Secret456")
        val vm = viewModel("j-104")
        shown(vm)
        val local = KoinJavaComponent.get<JobsLocalDataSource>(JobsLocalDataSource::class.java)

        // Expects j-104 to start unsaved for this user, so the first click saves and the second
        // one deletes.
        vm.onSaveJobClicked()
        assertEquals(JobSaveState.SAVED, await("saved") { (vm.jobSavedState.value as? Result.Success)?.data })
        assertTrue(serverJob("j-104").jobStatus!!.saved!!)
        assertNotNull(local.getLocalSavedJob("j-104"))

        vm.onSaveJobClicked()
        // The await filters for DELETED because jobSavedState still holds the SAVED success from
        // the first click until the delete result is posted.
        assertEquals(JobSaveState.DELETED, await("unsaved") {
            (vm.jobSavedState.value as? Result.Success)?.data?.takeIf { it == JobSaveState.DELETED }
        })
        // Compared to false rather than unwrapped with !!, so a missing flag also fails here.
        assertEquals(false, serverJob("j-104").jobStatus!!.saved)
        assertNull(local.getLocalSavedJob("j-104"))
    }

    @Test
    fun savingWhileLoggedOutAsksForLogin() {
        // No sign-in, and the @After hook has signed out any earlier user.
        val vm = viewModel("j-104")
        shown(vm)

        vm.onSaveJobClicked()

        // Read without waiting, so the click must set this flag synchronously on the main thread.
        assertTrue(vm.navigateToLoginForSaveJob.value)
    }

    @Test
    fun externalApplyRecordsTheApplication() {
        signIn("pat.lee@mail.example", "Secret123")
        val vm = viewModel("j-106")
        // The job must use the external apply method for the click below to take the external
        // path.
        assertEquals("External", shown(vm).applyMethod)

        vm.onExternalJobApplyClicked()

        await("applied") { serverJob("j-106").jobStatus?.applied?.takeIf { it } }
        val local = KoinJavaComponent.get<JobsLocalDataSource>(JobsLocalDataSource::class.java)
        // The cached applied job is awaited separately from the server flag because each write is
        // polled on its own.
        assertEquals("External", await("cached") { local.getLocalAppliedJob("j-106") }.applyMethod)
    }
}
