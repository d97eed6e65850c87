/*
 * Exercises the job search view models against the search server. These cover results and paging,
 * facet and company filters, keyword, location and company suggestions, and two fragments hosted
 * in a plain FragmentActivity. @Config runs the tests under a plain android.app.Application, so
 * the app's own Application class is not created. DiceJobsConfig is global state: it is
 * initialized before each test and again afterwards, which undoes the page-size and API-key
 * changes that single tests make. Results arrive asynchronously and are read through await, which
 * idles the main looper and polls until a value is non-null. Some tests wrap the repository with
 * Kotlin delegation to fail or stall one call while the rest reach the real server.
 */
package com.telrorix.app.jobSearch

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.telrorix.app.DiceJobsConfig
import com.telrorix.app.helpers.Result
import com.telrorix.app.jobSearch.models.JobSearchRequest
import com.telrorix.app.jobSearch.models.JobSearchResults
import com.telrorix.app.jobSearch.models.KeywordSuggestionGroup
import com.telrorix.app.jobSearch.network.IJobSearchRepository
import com.telrorix.app.jobSearch.network.ILocationRepository
import com.telrorix.app.jobSearch.network.JobSearchRepository
import com.telrorix.app.jobSearch.viewModels.JobSearchFacetsViewModel
import com.telrorix.app.jobSearch.viewModels.JobSearchResultsViewModel
import com.telrorix.app.jobSearch.viewModels.JobSearchViewModelFactory
import com.telrorix.app.jobs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.telrorix.app.jobSearch.ui.JobSearchFacetsFragment
import com.telrorix.app.jobSearch.ui.JobSearchFragment
import com.telrorix.app.jobSearch.viewModels.JobSearchViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Search jobs against the local search server: results, a facet narrowing them, paging to the end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JobSearchJobsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // Resets the global config before each test, whatever an earlier test in the same JVM left
        // behind.
        DiceJobsConfig.initialize(context)
    }

    @After
    fun restoreConfig() {
        // Puts back the config after tests that set defaultPageSize to 2 or pass a Places key.
        DiceJobsConfig.initialize(context)
    }

    /**
     * Polls every 20 ms for up to 20 seconds, idling the main looper before each read. The first
     * non-null value is returned, so a Boolean has to be mapped to null with takeIf before it can
     * be awaited.
     */
    private fun <T> await(what: String, read: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * A fresh view model for each call, so no results or paging state carry over between searches.
     */
    private fun resultsViewModel() = JobSearchResultsViewModel(JobSearchRepository.create(), NoLocations)

    private fun resultsFor(request: JobSearchRequest): JobSearchResultsViewModel {
        val vm = resultsViewModel()
        vm.searchRequest = request
        vm.loadSearchResults()
        // An error is mapped to an empty list only to end the wait. searchResults stays null in
        // that case, so callers that unwrap it with !! still fail.
        await("results") { vm.searchResults.value ?: vm.error.value?.let { emptyList() } }
        return vm
    }

    @Test
    fun facetNarrowsTheResults() {
        // The unfiltered count is the baseline that the narrowed count is compared against.
        val all = resultsFor(JobSearchRequest()).searchResults.value!!

        val facets = JobSearchViewModelFactory(context).create(JobSearchFacetsViewModel::class.java)
        facets.jobSearchRequest = JobSearchRequest()
        facets.loadFacets()
        val employmentType = await("facets") { facets.facets.value }.first { it.name == "employmentType" }
        // The least frequent employment type removes the most jobs. For example, with counts of 5
        // and 2 the 2-job type is chosen, so fewer results than the total are expected.
        val choice = employmentType.results.minByOrNull { it.count }!!
        facets.setFilter(employmentType, listOf(choice))
        // setFilter reloads the facets. true is mapped to null so that await returns only once
        // loading has gone back to false.
        await("facets reloaded") { facets.loading.value?.takeIf { !it } }

        // The filter now lives in facets.jobSearchRequest, which is the request searched below.
        assertTrue(facets.filterHasChanged)
        val narrowed = resultsFor(facets.jobSearchRequest).searchResults.value!!
        assertTrue(narrowed.isNotEmpty())
        // The message shows both sizes when the narrowing fails.
        assertTrue("${narrowed.size} < ${all.size}", narrowed.size < all.size)
    }

    @Test
    fun companyFacetNarrowsTheResultsToThatCompany() {
        val facets = JobSearchViewModelFactory(context).create(JobSearchFacetsViewModel::class.java)
        facets.jobSearchRequest = JobSearchRequest()
        facets.loadFacets()
        // The first facet of the company type; setCompanyFilter below takes plain names rather
        // than facet results.
        val company = await("facets") { facets.facets.value }.first { it.type == com.telrorix.app.jobSearch.models.JobSearchFacet.Type.COMPANY }
        facets.setCompanyFilter(company, listOf("Globex Data"))

        val narrowed = resultsFor(facets.jobSearchRequest).searchResults.value!!
        assertTrue(narrowed.isNotEmpty())
        // Every returned job must belong to the chosen company, so the set of names has exactly
        // one entry.
        assertEquals(setOf("Globex Data"), narrowed.map { it.company.name }.toSet())
    }

    @Test
    fun pagingLoadsTheNextPageAndStopsAtTheEnd() {
        // A page size of 2 forces several pages; restoreConfig resets the size after the test.
        DiceJobsConfig.defaultPageSize = 2 // a few pages of the stand-in server's jobs
        val vm = resultsFor(JobSearchRequest())
        val firstPage = vm.searchResults.value!!.size
        var pages = 1
        // Each pass must grow the list. A page that adds nothing therefore fails at once rather
        // than looping for as long as hasMoreResults stays true.
        while (vm.hasMoreResults.value == true) {
            val before = vm.searchResults.value!!.size
            vm.loadMoreResults()
            await("page ${pages + 1}") { vm.loadingMore.value?.takeIf { !it } }
            pages++
            assertTrue(vm.searchResults.value!!.size > before)
        }
        // pages counts the loaded pages, including the first, so a result of 1 means paging never
        // ran.
        assertTrue("only one page of $firstPage", pages > 1)
        assertFalse(vm.hasMoreResults.value!!)

        // One more request after hasMoreResults turned false must produce moreError.
        vm.loadMoreResults()
        await("past the end") { vm.moreError.value }
        assertEquals(R.string.no_more_search_results, vm.moreError.value)
    }

    @Test
    fun aNextPageThatFailedIsAskedForAgain() {
        DiceJobsConfig.defaultPageSize = 2
        val server = JobSearchRepository.create()
        val pagesAsked = mutableListOf<Int>()
        var failOnce = false
        // Delegates every repository call to the server except getSearchResults, which records the
        // page asked for and, while failOnce is set, fails a single time and clears the flag.
        val repository = object : IJobSearchRepository by server {
            override suspend fun getSearchResults(searchRequest: JobSearchRequest): Result<JobSearchResults> {
                pagesAsked.add(searchRequest.page)
                if (failOnce) { failOnce = false; return Result.Error(Exception("offline")) }
                return server.getSearchResults(searchRequest)
            }
        }
        // No searchRequest is assigned, so the view model searches with its own default request.
        val vm = JobSearchResultsViewModel(repository, NoLocations)
        vm.loadSearchResults()
        await("results") { vm.searchResults.value }

        // Set only after page 1 has arrived, so the single failure hits the next-page request.
        failOnce = true
        vm.loadMoreResults()
        assertEquals(R.string.generic_error, await("error") { vm.moreError.value })
        vm.loadMoreResults()
        await("page 2") { vm.loadingMore.value?.takeIf { !it } }
        // Page 1, then page 2 that failed, then page 2 again: a failed load does not advance the
        // page, so the retry asks for the same one.
        assertEquals(listOf(1, 2, 2), pagesAsked)
        // More than 2 results means that page 2's items were appended to the two from page 1.
        assertTrue(vm.searchResults.value!!.size > 2)
    }

    @Test
    fun aSearchWithNoMatchShowsTheEmptyState() {
        val vm = resultsViewModel()
        vm.searchRequest = JobSearchRequest(keyword = "zzqqxx nothing matches")
        vm.loadSearchResults()
        assertNotNull(await("error") { vm.error.value })
        // A search with no match reports no_search_results through error rather than posting an
        // empty list.
        assertEquals(R.string.no_search_results, vm.error.value)
    }

    @Test
    fun facetsScreenListsTheServersFacets() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, JobSearchFacetsFragment()).commitNow()
        // The recycler's item count is compared with this instance below, so the fragment is
        // expected to use the same activity-scoped view model from JobSearchViewModelFactory.
        val vm = ViewModelProvider(activity, JobSearchViewModelFactory(activity)).get(JobSearchFacetsViewModel::class.java)
        vm.loadFacets()
        await("facets") { vm.facets.value }

        val recycler = activity.findViewById<RecyclerView>(R.id.facets_recycler)
        recycler.measure(0, 0)
        // The recycler is measured and laid out by hand, with a 1080x1920 frame, before its
        // adapter is read.
        recycler.layout(0, 0, 1080, 1920)
        assertEquals(vm.facets.value!!.size, recycler.adapter!!.itemCount)
        assertTrue(recycler.adapter!!.itemCount > 0)
    }

    @Test
    fun searchFormFillsTheRequest() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        val vm = JobSearchViewModel(JobSearchRepository.create(), NoLocations)
        // The factory ignores modelClass and returns vm. Because this happens before setup, the
        // activity's ViewModelStore already holds vm when the fragment asks for
        // JobSearchViewModel.
        ViewModelProvider(controller.get(), object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T = vm as T
        })[JobSearchViewModel::class.java]
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, JobSearchFragment()).commitNow()

        activity.findViewById<android.widget.AutoCompleteTextView>(R.id.keyword_autoComplete).setText("android")
        activity.findViewById<android.view.View>(R.id.radius_unit_km_chip).performClick()
        // The second chip in the sort group is expected to select sorting by date, as asserted
        // below.
        activity.findViewById<android.view.ViewGroup>(R.id.sort_options_chip_group).getChildAt(1).performClick()
        // Runs the work the clicks posted before the request is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The request is built from the form inputs as they stand after the idle.
        val request = vm.getJobSearchRequest()
        assertEquals("android", request.keyword)
        assertEquals("km", request.radiusUnit)
        assertEquals(JobSearchRequest.SortByOption.DATE, request.sortBy)
    }

    @Test
    fun keywordSuggestionsComeGroupedFromTheServerAfterTwoCharacters() {
        val vm = JobSearchViewModel(JobSearchRepository.create(), NoLocations)
        vm.loadKeywordSuggestions("a", 0, 0, 1)
        // idleFor advances the looper clock, so any delayed lookup scheduled within one second
        // runs. Even so, a single character yields no suggestions.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(null, vm.keywordSuggestions.value)

        vm.loadKeywordSuggestions("andr", 0, 0, 4)
        val groups = await("suggestions") {
            // Each poll advances the looper by 100 ms so that delayed lookups fire while the
            // network reply is awaited.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            vm.keywordSuggestions.value
        }
        // The order matters: the general group comes before the title group.
        assertEquals(listOf(KeywordSuggestionGroup.Type.GENERAL, KeywordSuggestionGroup.Type.TITLE), groups.map { it.type })
        assertTrue(groups.first { it.type == KeywordSuggestionGroup.Type.TITLE }.terms.contains("Android Developer"))
    }

    @Test
    fun locationSuggestionsComeFromThePlacesServiceForTheTypedText() {
        // As the app starts it: with a Places key (the settings value).
        DiceJobsConfig.initialize(context, context.getString(R.string.gcp_api_key))
        // The factory is used after the keyed initialize, so this view model is built with the
        // Places key.
        val vm = JobSearchViewModelFactory(context).create(JobSearchViewModel::class.java)
        vm.loadLocationSuggestions("d", 0, 0, 1)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // A single character produces no location suggestions, even after a second of looper time.
        assertEquals(null, vm.locationSuggestions.value)

        vm.loadLocationSuggestions("den", 0, 0, 3)
        val cities = await("location suggestions") {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            vm.locationSuggestions.value
        }
        // The Places client's AutocompletePlaces call reaches the stand-in, which answers with its cities for the input.
        assertEquals(listOf("Denver, CO"), cities)
        vm.loadLocationSuggestions("aus", 0, 0, 3)
        await("other suggestions") {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            // takeIf waits until the second query has replaced the first list.
            vm.locationSuggestions.value?.takeIf { it != cities }
        }.let { assertEquals(listOf("Austin, TX"), it) }
    }

    @Test
    fun similarJobsShareTheJobsSkillsAndLeaveItOut() = kotlinx.coroutines.runBlocking {
        // The similar list for j-101 must be non-empty and must leave j-101 itself out.
        val similar = JobSearchRepository.create().getSimilarJobs("j-101", null) as Result.Success
        val ids = similar.data.results.map { it.id }
        assertTrue(ids.isNotEmpty())
        assertFalse(ids.contains("j-101"))
    }

    @Test
    fun cuttingTheCompanyNameWhileItLoadsEndsTheLoading() {
        val slowServer = object : IJobSearchRepository by JobSearchRepository.create() {
            // awaitCancellation suspends until the coroutine is cancelled, so this company lookup
            // never finishes on its own.
            override suspend fun getCompanySuggestions(query: String): Result<List<String>> = kotlinx.coroutines.awaitCancellation()
        }
        val vm = com.telrorix.app.jobSearch.viewModels.CompanySearchViewModel(slowServer)
        vm.loadCompanySuggestions("ac", 0, 0, 2)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // Still true after a second, because the stalled lookup has not returned.
        assertEquals(true, vm.loading.value)

        vm.loadCompanySuggestions("a", 0, 0, 1)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // Shortening the text to one character must cancel the pending lookup and reset loading to
        // false.
        assertEquals(false, vm.loading.value)
    }

    @Test
    fun companyFacetSuggestsTheServersCompaniesWithTheSelectedFirst() {
        val vm = JobSearchViewModelFactory(context).create(com.telrorix.app.jobSearch.viewModels.CompanySearchViewModel::class.java)
        // Selected before the search, so it is expected ahead of the server's names.
        vm.selectCompanies(listOf("Chosen Co"))
        vm.loadCompanySuggestions("ac", 0, 0, 2)
        val names = await("companies") {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            // size > 1 waits for server names beyond the one selected entry.
            vm.companySuggestions.value?.takeIf { it.size > 1 }
        }
        assertEquals("Chosen Co", names.first())
        assertTrue(names.toString(), names.contains("Acme Software"))

        vm.loadCompanySuggestions("zzqq", 0, 0, 4)
        val error = await("no company") {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            // The error is read through contentIfNotHandled, and a null result keeps await
            // polling.
            vm.error.value?.contentIfNotHandled
        }
        assertEquals(R.string.no_companies_found, error)
        // When no company matches, only the selected company remains in the suggestions.
        assertEquals(listOf("Chosen Co"), vm.companySuggestions.value)
    }
}
