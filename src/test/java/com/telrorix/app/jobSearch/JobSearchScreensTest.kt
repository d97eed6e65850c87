/*
 * Drives the search form, the results, the facets screen and the job-alert screens under
 * Robolectric, using the repositories' real network clients, so jobs, facets, suggestions and
 * alerts come from whatever server those clients reach. setUp initializes DiceJobsConfig,
 * registers Picasso's provider and starts Koin with the search database module and a messaging
 * module. tearDown closes the database singleton and stops Koin, so each test starts from scratch.
 * Network replies arrive off the main thread, so await keeps idling the main looper and re-reading
 * a value until it appears or 20 seconds pass. withoutPlaces places a view model built with
 * NoLocations into the activity's store before onCreate, so the screen uses that instance.
 */
package com.telrorix.app.jobSearch

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.telrorix.app.DiceJobsConfig
import com.telrorix.app.jobSearch.database.JobSearchRequestDatabase
import com.telrorix.app.jobSearch.database.JobSearchRequestRepository
import com.telrorix.app.jobSearch.database.jobSearchDatabaseModule
import com.telrorix.app.jobSearch.models.JobSearchFilter
import com.telrorix.app.jobSearch.models.JobSearchFilterItem
import com.telrorix.app.jobSearch.models.JobSearchRequest
import com.telrorix.app.jobSearch.ui.JobSearchActivity
import com.telrorix.app.jobSearch.ui.JobSearchFacetsActivity
import com.telrorix.app.jobSearch.ui.JobSearchResultsActivity
import com.telrorix.app.jobs.R
import com.telrorix.app.messaging.data.MessagingDataSource
import com.telrorix.app.messaging.data.UnreadMessageTracker
import com.telrorix.app.messaging.data.remote.FileUploadApi
import com.telrorix.app.messaging.data.remote.MessagingApi
import com.telrorix.app.messaging.data.remote.MessagingNetworkDataSource
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.telrorix.app.auth.models.AuthInfo
import com.telrorix.app.jobAlerts.ui.ModifyJobAlertFragment
import com.telrorix.app.jobAlerts.viewmodels.JobAlertViewModelFactory
import com.telrorix.app.jobAlerts.viewmodels.ModifyJobAlertViewModel
import com.telrorix.app.jobs.activities.jobalerts.JobAlertsActivity
import com.telrorix.app.jobs.custom.UiManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telrorix.app.helpers.Result
import com.telrorix.app.jobSearch.network.ILocationRepository
import com.telrorix.app.jobSearch.network.JobSearchRepository
import com.telrorix.app.jobSearch.viewModels.JobSearchResultsViewModel
import com.telrorix.app.jobSearch.viewModels.JobSearchViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The search form's submit stores the search and opens the results, which show the local server's jobs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JobSearchScreensTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The preferences file where signIn stores the token under "UserToken". It is handed to the
     * messaging data source, and the logged-out test clears it.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("UserFile", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        // As the app starts it: with a Places key (the settings value).
        DiceJobsConfig.initialize(context, context.getString(R.string.gcp_api_key))
        // The platform creates the manifest's providers at start; Picasso takes its context from its provider.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java, "com.telrorix.app.jobs.com.squareup.picasso")
        // Koin is global state. tearDown has to stop it, because starting Koin while an instance
        // is already running throws.
        startKoin {
            androidContext(context)
            // jobSearchDatabaseModule supplies the JobSearchRequestRepository that the first test
            // reads stored searches from.
            modules(jobSearchDatabaseModule, module {
                // The results toolbar's unread-messages icon, as the app's messaging module wires it.
                single { UnreadMessageTracker(get()) }
                single<MessagingDataSource> {
                    // Both messaging APIs are created from this one Retrofit instance, which uses
                    // the Moshi converter.
                    val retrofit = Retrofit.Builder().baseUrl("https://messaging.example/app/").addConverterFactory(MoshiConverterFactory.create()).build()
                    MessagingNetworkDataSource(retrofit.create(MessagingApi::class.java), retrofit.create(FileUploadApi::class.java), prefs)
                }
            })
        }
    }

    @After
    fun tearDown() {
        // Clearing INSTANCE after closing it means the next test opens a new database instead of
        // getting the closed one.
        JobSearchRequestDatabase.INSTANCE?.close()
        JobSearchRequestDatabase.INSTANCE = null
        stopKoin()
    }

    /**
     * Extra text for await's timeout message. JUnit makes a new test instance per test, so a value
     * set in one test doesn't carry over; the alerts test sets it to report the list state.
     */
    var debug: () -> String = { "" }
    /**
     * Polls until read returns non-null and returns that value; a timeout throws AssertionError
     * with the debug text.
     */
    private fun <T> await(what: String, read: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            // Runs queued main-thread work such as LiveData posts and fragment transactions, so
            // read sees their effects.
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            // Gives background network threads time to finish. At 20 ms per pass, the 20-second
            // limit allows roughly a thousand polls at most.
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what; ${debug()}")
    }

    /** Puts the screen's view model, built without Places, in the activity's store before the screen asks for it. */
    private fun <A : ComponentActivity> ActivityController<A>.withoutPlaces(vm: ViewModel): ActivityController<A> = apply {
        // Looking up vm.javaClass stores vm under that class's default key in the activity's
        // store. When the screen later asks its store for the same class, the factory isn't
        // consulted again and it gets this instance. This has to run between buildActivity and
        // setup, before onCreate asks for the model.
        ViewModelProvider(get(), object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = vm as T
        })[vm.javaClass]
    }

    @Test
    fun submittedSearchIsStoredAndItsResultsComeFromTheServer() {
        // buildActivity only creates the activity; setup() runs the lifecycle afterwards, which
        // leaves room for withoutPlaces in between.
        val form = Robolectric.buildActivity(JobSearchActivity::class.java, JobSearchActivity.newIntent(context))
            .withoutPlaces(JobSearchViewModel(JobSearchRepository.create(), NoLocations)).setup().get()
        form.findViewById<AutoCompleteTextView>(R.id.keyword_autoComplete).setText("android")
        shadowOf(Looper.getMainLooper()).idle()

        // clickMenuItem returns true only when the activity handled the submit item.
        assertTrue(shadowOf(form).clickMenuItem(R.id.submit_menuItem))
        // nextStartedActivity removes and returns the recorded intent, so each later read gets the
        // next intent.
        val next: Intent = shadowOf(form).nextStartedActivity
        assertEquals(JobSearchResultsActivity::class.java.name, next.component!!.className)
        val sent = next.getParcelableExtra<JobSearchRequest>("jobSearchRequest")!!
        assertEquals("android", sent.keyword)
        // No location was typed or picked, so the request searches ALL locations.
        assertEquals(JobSearchRequest.SearchLocation.ALL, sent.searchLocation)

        // The search is stored asynchronously. The test waits on the repository's flow for its
        // first non-null value, with a 20-second limit.
        val stored = runBlocking {
            withTimeout(20_000) {
                org.koin.core.context.GlobalContext.get().get<JobSearchRequestRepository>().jobSearchRequestWithFilters
                    .filterNotNull().first()
            }
        }
        assertEquals("android", stored.jobSearchRequestDatabaseModel.keyword)

        // The results screen is built from the exact intent the form sent.
        val results = Robolectric.buildActivity(JobSearchResultsActivity::class.java, next)
            .withoutPlaces(JobSearchResultsViewModel(JobSearchRepository.create(), NoLocations)).setup().get()
        val recycler = results.findViewById<RecyclerView>(R.id.searchResults_recycler)
        await("results") {
            // The RecyclerView creates view holders only during layout, so it is measured and laid
            // out on every poll; without that, findViewHolderForAdapterPosition below would return
            // null.
            recycler.measure(0, 0); recycler.layout(0, 0, 1080, 1920)
            recycler.adapter?.itemCount?.takeIf { it > 0 }
        }
        val row = recycler.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(row.findViewById<TextView>(R.id.title_text).text.contains("Android", ignoreCase = true))
        // Clicking a row opens job details with a non-empty jobId extra.
        row.performClick()
        val details = shadowOf(results).nextStartedActivity
        assertEquals(com.telrorix.app.jobDetails.view.JobDetailsActivity::class.java.name, details.component!!.className)
        assertTrue(details.getStringExtra("jobId")!!.isNotEmpty())
    }

    @Test
    fun aPickedLocationWithRemoteExcludedKeepsItsCoordinates() {
        val vm = JobSearchViewModel(JobSearchRepository.create(), NoLocations)
        val form = Robolectric.buildActivity(JobSearchActivity::class.java, JobSearchActivity.newIntent(context))
            .withoutPlaces(vm).setup().get()
        // As "Use current location" leaves it: the place picked, the typed location empty.
        vm.preciseLocation.value = com.telrorix.app.jobSearch.models.Location("Austin, TX", 30.27, -97.74)
        // Remote jobs are excluded while a precise place is set; the sent request must still carry
        // the place's coordinates.
        vm.setRemoteOption(JobSearchViewModel.RemoteOption.EXCLUDE_REMOTE)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(shadowOf(form).clickMenuItem(R.id.submit_menuItem))
        val sent = shadowOf(form).nextStartedActivity.getParcelableExtra<JobSearchRequest>("jobSearchRequest")!!
        // A delta of 0.0 means the latitude must arrive exactly unchanged.
        assertEquals(30.27, sent.latitude, 0.0)
        assertEquals(JobSearchRequest.SearchLocation.SPECIFIC_LOCATION, sent.searchLocation)
    }

    private fun signIn(): String {
        // Posts a password-grant form to the OAuth token endpoint and reads access_token from the
        // JSON reply. The use block closes the response.
        val token = org.json.JSONObject(okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url("https://secure.jobsite.example/oauth/token")
            .post(okhttp3.FormBody.Builder().add("grant_type", "password").add("username", "pat.lee@mail.example")
                .add("password", "Secret123").build()).build()).execute().use { it.body!!.string() }).getString("access_token")
        // commit writes synchronously, so the token is saved before any screen reads it. AuthInfo
        // gets the same token in memory.
        prefs.edit().putString("UserToken", token).commit()
        AuthInfo.userToken = token
        return token
    }

    private fun alertNames(recycler: RecyclerView): List<String> {
        // An exact 5000-pixel height gives room to bind every row of a short list. A row left
        // unbound would make the !! below throw.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 5000)
        return (0 until recycler.adapter!!.itemCount).map {
            recycler.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.name_text).text.toString()
        }
    }

    @Test
    fun alertCreatedFromResultsIsListedAndDeletedFromTheAlertsTab() {
        // The alert screens need a signed-in user, so a token is obtained first.
        signIn()
        UiManager.initialize(context as android.app.Application)
        // The search carries a company filter, which is expected to come back as the created
        // alert's company further down.
        val request = JobSearchRequest(keyword = "android", filters = mutableListOf(JobSearchFilter("clientBrandNameFilter", "Company",
            mutableListOf(JobSearchFilterItem("Acme Software", "Acme Software")))))
        val results = Robolectric.buildActivity(JobSearchResultsActivity::class.java, JobSearchResultsActivity.newIntent(context, request))
            .withoutPlaces(JobSearchResultsViewModel(JobSearchRepository.create(), NoLocations)).setup().get()
        val recycler = results.findViewById<RecyclerView>(R.id.searchResults_recycler)
        await("results") { recycler.adapter?.itemCount?.takeIf { it > 0 } }

        // The fab opens the alert sheet on the activity's own fragment manager, under the tag
        // AddJobAlertFragment.
        results.findViewById<View>(R.id.fab).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = results.supportFragmentManager.findFragmentByTag("AddJobAlertFragment") as ModifyJobAlertFragment
        sheet.requireView().findViewById<EditText>(R.id.alert_name_edit_text).setText("Android weekly")
        // The activity-scoped ModifyJobAlertViewModel. Its saveResponse is what the wait below
        // checks.
        val save = ViewModelProvider(results, JobAlertViewModelFactory())[ModifyJobAlertViewModel::class.java]
        sheet.requireView().findViewById<View>(R.id.save_alert_image).performClick()
        // The sheet's own save answer, not just the sheet's absence: the alerts list must be fetched after the POST is stored.
        await("save answered and sheet closed") {
            (save.saveResponse.value as? Result.Success)?.takeIf { results.supportFragmentManager.findFragmentByTag("AddJobAlertFragment") == null }
        }

        // A new alerts screen loads its list from the server after the save.
        val alerts = Robolectric.buildActivity(JobAlertsActivity::class.java, JobAlertsActivity.newIntent(context)).setup().get()
        val list = alerts.findViewById<RecyclerView>(R.id.recycler)
        var seen: List<String> = emptyList()
        // If the wait times out, the message reports the item count, the last names read and the
        // save result.
        debug = { "count=${list.adapter?.itemCount} seen=$seen saved=${save.saveResponse.value}" }
        // Polls until the new alert appears; seen keeps the last names read for the debug message.
        val names = await("alerts") { alertNames(list).also { seen = it }.takeIf { it.contains("Android weekly") } }
        // "Kotlin in Austin" is never created here; the server must already hold it.
        assertTrue(names.toString(), names.contains("Kotlin in Austin"))
        // Because a user is signed in, the logged-out view stays hidden.
        assertEquals(View.GONE, alerts.findViewById<View>(R.id.logged_out_view).visibility)

        // first throws NoSuchElementException when no row has that name. Rows must already be laid
        // out, which an earlier alertNames call does.
        fun rowNamed(name: String) = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.name_text).text == name }
        // Run an alert: its search opens in the results screen.
        rowNamed("Kotlin in Austin").findViewById<View>(R.id.run_search_button).performClick()
        val run = shadowOf(alerts).nextStartedActivity
        assertEquals(JobSearchResultsActivity::class.java.name, run.component!!.className)
        assertEquals("Kotlin", run.getParcelableExtra<JobSearchRequest>("jobSearchRequest")!!.keyword)
        // The created alert keeps its search: keyword and company.
        rowNamed("Android weekly").findViewById<View>(R.id.run_search_button).performClick()
        val ownRun = shadowOf(alerts).nextStartedActivity.getParcelableExtra<JobSearchRequest>("jobSearchRequest")!!
        // Comparing as a pair checks the keyword and the company filter in one assertion.
        assertEquals("android" to "Acme Software", ownRun.keyword to ownRun.getCompanyNameFilter)

        // Edit: a daily alert is sent back with PUT.
        rowNamed("Android weekly").findViewById<View>(R.id.edit_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // On the alerts screen, the edit sheet lives in the list fragment's child fragment
        // manager, not the activity's, so it is looked up there.
        val listFragment = alerts.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        val editSheet = listFragment.childFragmentManager.findFragmentByTag("AddJobAlertFragment") as ModifyJobAlertFragment
        editSheet.requireView().findViewById<View>(R.id.frequency_daily_radio).performClick()
        editSheet.requireView().findViewById<View>(R.id.save_alert_image).performClick()
        // Only read after the save click; the wait below checks this model's saveResponse.
        val edited = ViewModelProvider(alerts, JobAlertViewModelFactory())[ModifyJobAlertViewModel::class.java]
        await("edit saved") {
            (edited.saveResponse.value as? Result.Success)?.takeIf { listFragment.childFragmentManager.findFragmentByTag("AddJobAlertFragment") == null }
        }
        // Waits until the list shows the alert again and its frequency text reads "daily",
        // compared without regard to case.
        await("list refreshed with the daily alert") {
            alertNames(list).takeIf { it.contains("Android weekly") }?.let {
                rowNamed("Android weekly").findViewById<TextView>(R.id.frequency_text).text.toString().takeIf { f -> f.equals("daily", true) }
            }
        }

        val row = rowNamed("Android weekly")
        row.findViewById<View>(R.id.edit_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The list fragment shows the edit sheet itself.
        val edit = listFragment.childFragmentManager.findFragmentByTag("AddJobAlertFragment") as ModifyJobAlertFragment
        edit.requireView().findViewById<View>(R.id.delete_alert_image).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await("alert deleted and list refreshed") { alertNames(list).takeIf { !it.contains("Android weekly") } }
        // After the delete, only the alert the server already had remains.
        assertEquals(listOf("Kotlin in Austin"), alertNames(list))
    }

    @Test
    fun anAlertWithoutANameIsRefusedAndTheSheetSaysSo() {
        signIn()
        UiManager.initialize(context as android.app.Application)
        val results = Robolectric.buildActivity(JobSearchResultsActivity::class.java, JobSearchResultsActivity.newIntent(context, JobSearchRequest(keyword = "kotlin")))
            .withoutPlaces(JobSearchResultsViewModel(JobSearchRepository.create(), NoLocations)).setup().get()
        await("results") { results.findViewById<RecyclerView>(R.id.searchResults_recycler).adapter?.itemCount?.takeIf { it > 0 } }
        results.findViewById<View>(R.id.fab).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = results.supportFragmentManager.findFragmentByTag("AddJobAlertFragment") as ModifyJobAlertFragment
        // An empty name is entered to trigger the refusal.
        sheet.requireView().findViewById<EditText>(R.id.alert_name_edit_text).setText("")
        sheet.requireView().findViewById<View>(R.id.save_alert_image).performClick()
        val save = ViewModelProvider(results, JobAlertViewModelFactory())[ModifyJobAlertViewModel::class.java]
        // The view model has to report an Error before the test looks for any message.
        await("refused") { save.saveResponse.value as? Result.Error }
        // Advancing the main looper's clock by one second lets delayed UI work, such as showing
        // the snackbar, run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // findViewById returns null until the snackbar is attached inside the sheet's view, so the
        // lookup is polled.
        val shown = await("the save error shown") {
            sheet.requireView().findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        }
        assertEquals(context.getString(R.string.job_alert_save_error), shown.text.toString())
        assertTrue("shown on screen", shown.isShown)
        // The sheet stays open after the refusal.
        assertTrue(sheet.isAdded)
    }

    @Test
    fun loggedOutAlertsTabShowsTheLoggedOutView() {
        // Clearing the preferences removes the stored token, so the alerts screen starts logged
        // out.
        prefs.edit().clear().commit()
        val alerts = Robolectric.buildActivity(JobAlertsActivity::class.java, JobAlertsActivity.newIntent(context)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, alerts.findViewById<View>(R.id.logged_out_view).visibility)
        // The list is empty, and the logged-out view is shown in its place.
        assertEquals(0, alerts.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount)
        // Its words and actions: register and sign in, as on the other logged-out views.
        assertEquals(context.getString(R.string.job_alerts_logged_out_title), alerts.findViewById<TextView>(R.id.zerostate_title).text)
        // The second zero-state button opens registration.
        alerts.findViewById<View>(R.id.zerostate_button_two).performClick()
        assertEquals(com.telrorix.app.jobs.activities.auth.RegisterActivity::class.java.name, shadowOf(alerts).nextStartedActivity.component!!.className)
        alerts.findViewById<View>(R.id.zerostate_sign_in).performClick()
        assertEquals(com.telrorix.app.jobs.activities.LogInActivity::class.java.name, shadowOf(alerts).nextStartedActivity.component!!.className)
    }

    @Test
    fun facetsSubmitOnlyWhenChangedAndOpenTheNarrowedResults() {
        val request = JobSearchRequest(keyword = "developer")
        val facets = Robolectric.buildActivity(JobSearchFacetsActivity::class.java, JobSearchFacetsActivity.newIntent(context, request)).setup().get()
        val vm = facets.facetsViewModel
        // Waits for the facets to load; the server's facets must include employmentType, or first
        // throws.
        val employmentType = await("facets") { vm.facets.value }.first { it.name == "employmentType" }
        // onCreateOptionsMenu is called directly on a RoboMenu, so the enabled states are read as
        // they stand at that moment. A fresh menu is built after each change.
        val menu = org.robolectric.fakes.RoboMenu(facets)
        facets.onCreateOptionsMenu(menu)
        assertFalse("nothing changed yet", menu.findItem(R.id.submit_menuItem).isEnabled)

        // Choosing a value starts a reload of the facets; the next line waits until loading is
        // false again.
        vm.setFilter(employmentType, listOf(employmentType.results.first()))
        await("facets reloaded") { vm.loading.value?.takeIf { !it } }
        val changed = org.robolectric.fakes.RoboMenu(facets)
        facets.onCreateOptionsMenu(changed)
        // With a filter chosen, both submit and reset become enabled.
        assertTrue(changed.findItem(R.id.submit_menuItem).isEnabled)
        assertTrue(changed.findItem(R.id.reset_menuItem).isEnabled)

        facets.onOptionsItemSelected(changed.findItem(R.id.submit_menuItem))
        val next = shadowOf(facets).nextStartedActivity
        assertEquals(JobSearchResultsActivity::class.java.name, next.component!!.className)
        val sent = next.getParcelableExtra<JobSearchRequest>("jobSearchRequest")!!
        // The results request carries exactly the chosen employmentType value.
        assertEquals(listOf(employmentType.results.first().value), sent.getFilter("employmentType")!!.values)
    }

    @Test
    fun facetSheetsApplyAChosenValueAndAChosenCompany() {
        val facets = Robolectric.buildActivity(JobSearchFacetsActivity::class.java, JobSearchFacetsActivity.newIntent(context, JobSearchRequest(keyword = "java"))).setup().get()
        val vm = facets.facetsViewModel
        val recycler = facets.findViewById<RecyclerView>(R.id.facets_recycler)
        fun row(name: String): View {
            // Waits for facets that have finished loading, then lays out the list so the rows
            // exist. If no facet has that name, indexOfFirst gives -1, no holder is found and !!
            // throws.
            val shown = await("facets") { vm.facets.value?.takeIf { vm.loading.value == false } }
            recycler.measure(0, 0); recycler.layout(0, 0, 1080, 1920)
            return recycler.findViewHolderForAdapterPosition(shown.indexOfFirst { it.name == name })!!.itemView
        }
        // Fires the sheet toolbar's apply item; performIdentifierAction returns true only when the
        // item was handled.
        fun apply(sheet: androidx.fragment.app.Fragment, toolbar: Int) =
            assertTrue(sheet.requireView().findViewById<androidx.appcompat.widget.Toolbar>(toolbar).menu.performIdentifierAction(R.id.apply_menuItem, 0))

        // A multi-choice facet: its sheet lists the values, the apply item sets the picked one.
        row("employmentType").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping a choice facet opens its value sheet under the tag
        // JobSearchFacetResultsFragment.
        val values = facets.supportFragmentManager.findFragmentByTag("JobSearchFacetResultsFragment")!!
        val list = values.requireView().findViewById<RecyclerView>(R.id.facetResults_recycler)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { (it as TextView).text.startsWith("Contract (") }.performClick()
        apply(values, R.id.job_search_facet_results_toolbar)
        assertEquals(listOf("CONTRACTS"), vm.jobSearchRequest.getFilter("employmentType")!!.values)

        // The company facet: suggestions for the typed text, a picked one becomes the filter.
        row("clientBrandNameFilter").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val company = facets.supportFragmentManager.findFragmentByTag("CompanySearchFragment")!!
        // A second of looper time passes before typing.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        company.requireView().findViewById<EditText>(R.id.company_editText).setText("Glo")
        val suggestions = company.requireView().findViewById<android.widget.ListView>(R.id.company_suggestions_list)
        await("company suggestions") {
            // Advances the clock 100 ms on each poll, so delayed main-thread work can run while
            // the suggestions arrive.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            suggestions.adapter?.takeIf { it.count > 0 }
        }
        // The server must return this company as the first suggestion for "Glo".
        assertEquals("Globex Data", suggestions.adapter.getItem(0))
        // performItemClick gets a freshly made row view for position 0 and reports a click on it.
        suggestions.performItemClick(suggestions.adapter.getView(0, null, suggestions), 0, 0)
        apply(company, R.id.company_search_toolbar)
        // After apply, the picked suggestion is the only value of the company filter.
        assertEquals(listOf("Globex Data"), vm.jobSearchRequest.getFilter("clientBrandNameFilter")!!.values)
    }
}
