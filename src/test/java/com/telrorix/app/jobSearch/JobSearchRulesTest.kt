/*
 * Checks how JobSearchRepository turns a JobSearchRequest into query parameters and turns a
 * response body into results, facets and suggestions. No network is used: FakeService parses one
 * canned JSON string with Gson into whichever response type the endpoint returns and wraps it in
 * FakeCall, which hands it back from execute as a successful Response. FakeService also records
 * the headers and parameters it last received. Each test builds a request, runs one repository
 * call inside runBlocking so the suspend call finishes first, then asserts on both the recorded
 * query and the mapped Result. Robolectric supplies the Android Context, Intent and Uri that the
 * deep-link test needs.
 */
package com.telrorix.app.jobSearch

import com.google.gson.Gson
import com.telrorix.app.helpers.Result
import com.telrorix.app.jobSearch.models.JobSearchFacet
import com.telrorix.app.jobSearch.models.JobSearchFacetResult
import com.telrorix.app.jobSearch.models.JobSearchRequest
import com.telrorix.app.jobSearch.network.IJobSearchRestService
import com.telrorix.app.jobSearch.network.JobSearchRepository
import com.telrorix.app.jobSearch.network.networkData.DtoJobSearchResponse
import com.telrorix.app.jobSearch.network.networkData.DtoSuggestResponse
import com.telrorix.app.jobSearch.viewModels.JobSearchViewModel
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okio.Timeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The search rules: request to query parameters, facets from the response, and the paging end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JobSearchRulesTest {

    /**
     * A Call that already holds its answer. Only execute returns data; enqueue throws
     * UnsupportedOperationException, so a repository path that enqueued instead of executing would
     * fail these tests. clone returns the same instance, so a retry through clone gets the same
     * body.
     */
    private class FakeCall<T>(private val body: T) : Call<T> {
        override fun execute(): Response<T> = Response.success(body)
        override fun enqueue(callback: Callback<T>) = throw UnsupportedOperationException()
        override fun isExecuted() = true
        override fun cancel() {}
        override fun isCanceled() = false
        override fun clone(): Call<T> = this
        /**
         * Builds a fixed Request unrelated to the recorded parameters, so the tests read the query
         * from FakeService's fields, not from here.
         */
        override fun request(): Request = Request.Builder().url("https://search.test/").build()
        override fun timeout(): Timeout = Timeout.NONE
    }

    /** Serves one canned body per endpoint and keeps the last query it was sent. */
    private class FakeService(private val json: String) : IJobSearchRestService {
        /**
         * Replaced on every call, so it only ever holds the parameters of the most recent call.
         * The facet-toggle test depends on this when it checks that a parameter has disappeared
         * after a second search.
         */
        var params: Map<String, String> = emptyMap()
        /**
         * Only search records headers, and fetchSimilarJobs does so by going through search;
         * suggest leaves the previous value in place.
         */
        var headers: Map<String, String> = emptyMap()
        override fun search(headers: Map<String, String>, params: Map<String, String>): Call<DtoJobSearchResponse> {
            this.headers = headers; this.params = params
            // The body is parsed again on each call, so every call gets a fresh response object.
            return FakeCall(Gson().fromJson(json, DtoJobSearchResponse::class.java))
        }
        override fun fetchSimilarJobs(headers: Map<String, String>, params: Map<String, String>): Call<DtoJobSearchResponse> = search(headers, params)
        override fun suggest(headers: Map<String, String>, params: Map<String, String>): Call<DtoSuggestResponse> {
            this.params = params
            // The same JSON string is parsed as a suggest response, so each test passes a body
            // shaped for the endpoint it calls.
            return FakeCall(Gson().fromJson(json, DtoSuggestResponse::class.java))
        }
    }

    /**
     * One job on page 1 of 2. The title has padding spaces and the logo URL has no scheme, which
     * lets the first test check trimming and https prefixing. currentPage 1 below pageCount 2
     * means more pages remain.
     */
    private val page1of2 = """{"data":[{"id":"j1","title":" Android Dev ","companyName":"Acme","companyLogoUrl":"//logo/a.png",
        "jobLocation":{"displayName":"Denver, CO"}}],"meta":{"currentPage":1,"pageCount":2,"searchId":"s1"}}"""

    @Test
    fun searchRequestBecomesQueryParameters() = runBlocking {
        val service = FakeService(page1of2)
        // No latitude or longitude is given, so the location text is what gets sent, as the
        // latitude check further down confirms.
        val request = JobSearchRequest(keyword = "android", locationKeyword = "Denver, CO", radius = 50, radiusUnit = "mi",
            sortBy = JobSearchRequest.SortByOption.DATE)
        // The remote option is set through a method, not the constructor; it comes out as
        // filters.isRemote=true.
        request.setRemoteFilter(JobSearchViewModel.RemoteOption.REMOTE_ONLY)

        val result = JobSearchRepository(service).getSearchResults(request)

        assertTrue(result is Result.Success)
        assertEquals("android", service.params["q"])
        assertEquals("Denver, CO", service.params["location"])
        assertEquals("50", service.params["radius"])
        assertEquals("mi", service.params["radiusUnit"])
        // SortByOption.DATE goes out as the service value datePosted, not as the enum name.
        assertEquals("datePosted", service.params["sortBy"])
        assertEquals("true", service.params["filters.isRemote"])
        // The page was never set, so the request's default of 1 is what is sent.
        assertEquals("1", service.params["page"])
        assertEquals(null, service.params["latitude"])
        assertEquals("application/json", service.headers["Accept"])

        val job = (result as Result.Success).data.results.single()
        assertEquals("Android Dev", job.title)
        assertEquals("https://logo/a.png", job.company.logoUrl)
        // The job's locationKeyword is taken from jobLocation.displayName in the body.
        assertEquals("Denver, CO", job.locationKeyword)
    }

    @Test
    fun coordinatesWinOverLocationText() = runBlocking {
        val service = FakeService(page1of2)
        JobSearchRepository(service).getSearchResults(
            JobSearchRequest(locationKeyword = "Denver, CO", latitude = 39.7, longitude = -104.9))
        // With coordinates set, latitude is sent along with locationPrecision=city, and the
        // location text "Denver, CO" is left out entirely.
        assertEquals("39.7", service.params["latitude"])
        assertEquals("city", service.params["locationPrecision"])
        assertEquals(null, service.params["location"])
    }

    @Test
    fun pagingEndsOnTheLastPage() = runBlocking {
        val first = JobSearchRepository(FakeService(page1of2)).getSearchResults(JobSearchRequest()) as Result.Success
        // currentPage 1 is below pageCount 2, so hasMoreResults is true.
        assertTrue(first.data.hasMoreResults)
        // Only the meta currentPage changes, to 2, making it page 2 of 2, so hasMoreResults turns
        // false.
        val last = JobSearchRepository(FakeService(page1of2.replace("\"currentPage\":1", "\"currentPage\":2")))
            .getSearchResults(JobSearchRequest(page = 2)) as Result.Success
        assertFalse(last.data.hasMoreResults)
    }

    @Test
    fun facetsAreMarkedFromTheSelectedFilters() = runBlocking {
        // selectedFilters marks postedDate=SEVEN and a company. facetQueryResults holds three
        // facets but no company facet, yet the result below has a Company entry, so that facet
        // comes from the selected filter alone.
        val json = """{"data":[],"meta":{"selectedFilters":[{"filterName":"postedDate","selectedItems":[{"value":"SEVEN","displayValue":"Last 7 Days"}]},
            {"filterName":"clientBrandNameFilter","selectedItems":[{"value":"Acme","displayValue":"Acme"}]}],
            "facetQueryResults":[{"facetName":"postedDate","displayName":"Posted Date","facetResults":[{"value":"ONE","displayValue":"Today","count":3},{"value":"SEVEN","displayValue":"Last 7 Days","count":9}]},
            {"facetName":"workFromHomeAvailability","displayName":"Work From Home","facetResults":[{"value":"TRUE","displayValue":"TRUE","count":4},{"value":"FALSE","displayValue":"FALSE","count":6}]},
            {"facetName":"employerType","displayName":"Employer","facetResults":[{"value":"x","displayValue":"X","count":1}]}]}}"""
        val service = FakeService(json)
        val facets = (JobSearchRepository(service).getFacets(JobSearchRequest()) as Result.Success).data

        // The facet request sets pageSize to 0, asking for facet counts with no job rows.
        assertEquals("0", service.params["pageSize"])
        // Sorted by display name; the employer facet has one valid result and no selection, so it is dropped.
        assertEquals(listOf("Company", "Posted Date", "Work From Home"), facets.map { it.displayName })
        // "Company" sorts first by display name. It is typed COMPANY and marked selected because
        // clientBrandNameFilter appears in selectedFilters.
        val company = facets[0]
        assertEquals(JobSearchFacet.Type.COMPANY, company.type)
        assertTrue(company.selected)
        val posted = facets[1]
        assertEquals(JobSearchFacet.Type.SINGLE_CHOICE, posted.type)
        // Of the results ONE and SEVEN, only SEVEN matches the selected value, giving false, true.
        assertEquals(listOf(false, true), posted.results.map { it.selected })
        // The raw values TRUE and FALSE are shown as "Yes" and "No", in the body's order.
        assertEquals(listOf("Yes", "No"), facets[2].results.map { it.displayValue })
    }

    @Test
    fun chosenFacetsGoIntoTheNextSearch() = runBlocking {
        val request = JobSearchRequest(keyword = "android")
        val posted = JobSearchFacet("postedDate", "Posted Date", type = JobSearchFacet.Type.SINGLE_CHOICE)
        // Two results for a SINGLE_CHOICE facet are refused, so no filter is stored and hasFilters
        // stays false.
        request.setFilter(posted, listOf(JobSearchFacetResult("ONE", "Today"), JobSearchFacetResult("SEVEN", "Last 7 Days")))
        assertFalse("a single-choice facet refuses two results", request.hasFilters)
        request.setFilter(posted, listOf(JobSearchFacetResult("SEVEN", "Last 7 Days")))
        val wfh = JobSearchFacet("workFromHomeAvailability", "Work From Home", type = JobSearchFacet.Type.TRUE_FALSE)
        // A TRUE_FALSE facet is switched on with toggleFilter instead of a result list; it is sent
        // as TRUE.
        request.toggleFilter(wfh)
        val employment = JobSearchFacet("employmentType", "Employment", type = JobSearchFacet.Type.MULTIPLE_CHOICE)
        // Both MULTIPLE_CHOICE values are kept in the given order and sent joined with "|", giving
        // FULLTIME|CONTRACTS.
        request.setFilter(employment, listOf(JobSearchFacetResult("FULLTIME", "Full-time"), JobSearchFacetResult("CONTRACTS", "Contract")))

        val service = FakeService(page1of2)
        JobSearchRepository(service).getSearchResults(request)
        assertEquals("SEVEN", service.params["filters.postedDate"])
        assertEquals("TRUE", service.params["filters.workFromHomeAvailability"])
        assertEquals("FULLTIME|CONTRACTS", service.params["filters.employmentType"])

        // A second toggle switches the facet off. The next search replaces the recorded
        // parameters, so the key's absence shows the filter was removed.
        request.toggleFilter(wfh)
        JobSearchRepository(service).getSearchResults(request)
        assertEquals(null, service.params["filters.workFromHomeAvailability"])
    }

    @Test
    fun keywordSuggestionsAskForGeneralAndTitle() = runBlocking {
        val service = FakeService("""{"data":[{"type":"title","terms":["android developer"]},{"type":"general","terms":["android"]},{"type":"company","terms":[]}]}""")
        val groups = (JobSearchRepository(service).getKeywordSuggestions("andr") as Result.Success).data
        assertEquals("andr", service.params["q"])
        // Suggestions ask for the general and title types, joined with "|", and a limit of 5.
        assertEquals("general|title", service.params["types"])
        assertEquals("5", service.params["limit"])
        // Empty groups are dropped and the rest are ordered by type.
        assertEquals(listOf("android", "android developer"), groups.flatMap { it.terms })
    }

    @Test
    fun searchDeepLinkBecomesTheSameQuery() = runBlocking {
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        // As the app starts: the configured default radius unit, whatever ran before in this JVM.
        com.telrorix.app.DiceJobsConfig.initialize(context, "")
        // The location parameter is percent-encoded and comes out decoded as "Denver, CO". The
        // filters.* and includeRemote parameters are carried into the request.
        val link = android.content.Intent(android.content.Intent.ACTION_VIEW,
            android.net.Uri.parse("https://www.jobboard.example/jobs/search?q=android&location=Denver%2C%20CO&radius=50&filters.postedDate=THREE&filters.easyApply=true&includeRemote=true"))
        // Returns null when the link is not recognised; the !! makes that case fail the test
        // immediately.
        val request = com.telrorix.app.helpers.DeepLinkHelper.getJobSearchRequestWithFilters(context, link)!!
        assertEquals("android", request.keyword)
        assertEquals("Denver, CO", request.locationKeyword)
        assertTrue(request.hasIncludeRemoteFilter)

        val service = FakeService(page1of2)
        JobSearchRepository(service).getSearchResults(request)
        // The link's filters.* values and its radius reach the outgoing query unchanged.
        assertEquals("THREE", service.params["filters.postedDate"])
        assertEquals("true", service.params["filters.easyApply"])
        assertEquals("50", service.params["radius"])
    }
}
