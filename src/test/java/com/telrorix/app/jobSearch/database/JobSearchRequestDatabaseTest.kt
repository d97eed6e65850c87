/*
 * Checks that saving two searches in turn through the repository leaves the second one readable,
 * filters included, and that the table then holds a single row. Koin is started inside the test
 * with only the database module, and the repository and the database both come from it. tearDown
 * closes and clears the database instance and stops Koin, so the next test starts afresh.
 */
package com.telrorix.app.jobSearch.database

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.telrorix.app.jobSearch.models.JobSearchFilter
import com.telrorix.app.jobSearch.models.JobSearchFilterItem
import com.telrorix.app.jobSearch.models.JobSearchRequest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The last search is stored in Room through the Koin module's repository and read back with its filters. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JobSearchRequestDatabaseTest {

    /**
     * The Robolectric application, handed to Koin as its Android context.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        // INSTANCE is closed and then set to null, so no open database is carried into the next
        // test.
        JobSearchRequestDatabase.INSTANCE?.close()
        JobSearchRequestDatabase.INSTANCE = null
        // Koin is stopped last, so the next test can call startKoin again.
        stopKoin()
    }

    @Test
    fun storedSearchIsReadBackAndReplacesThePreviousOne() = runBlocking {
        val koin = startKoin {
            androidContext(context)
            modules(jobSearchDatabaseModule)
        }.koin
        val repository = koin.get<JobSearchRequestRepository>()

        // A first search, which the second insert must replace.
        repository.insertJobSearchRequest(JobSearchRequest(keyword = "kotlin", locationKeyword = "Austin, TX"))
        val request = JobSearchRequest(
            keyword = "android",
            locationKeyword = "Denver, CO",
            latitude = 39.74,
            longitude = -104.99,
            radius = 50,
            radiusUnit = "mi",
            sortBy = JobSearchRequest.SortByOption.DATE,
            filters = mutableListOf(JobSearchFilter("postedDate", "Posted Date", mutableListOf(JobSearchFilterItem("THREE", "Last 3 Days")))),
            searchLocation = JobSearchRequest.SearchLocation.SPECIFIC_LOCATION
        )
        repository.insertJobSearchRequest(request)

        // The flow may first emit null or the older search, so the test waits up to 20 seconds for
        // the row whose keyword is android.
        val stored = withTimeout(20_000) { repository.jobSearchRequestWithFilters.filterNotNull().first { it.jobSearchRequestDatabaseModel.keyword == "android" } }
        val model = stored.jobSearchRequestDatabaseModel
        assertEquals("Denver, CO", model.locationKeyword)
        assertEquals(39.74, model.latitude, 0.0)
        assertEquals(50, model.radius)
        assertEquals(JobSearchRequest.SortByOption.DATE, model.sortBy)
        assertEquals(JobSearchRequest.SearchLocation.SPECIFIC_LOCATION, model.searchLocation)
        // Mapped to their items, the stored filters must be exactly the one THREE / Last 3 Days
        // item.
        assertEquals(listOf(JobSearchFilterItem("THREE", "Last 3 Days")), stored.jobSearchFilterDatabaseModels.map { it.item })
        // Each filter row points at its search through jobSearchRequestOwnerId, which must equal
        // the stored search's id.
        assertEquals(model.jobSearchRequestId, stored.jobSearchFilterDatabaseModels[0].jobSearchRequestOwnerId)
        // Only the latest search is kept.
        val db = koin.get<JobSearchRequestDatabase>()
        // Counts the rows directly in SQL, going around the repository. After two inserts the
        // count must be 1.
        db.query("SELECT COUNT(*) FROM job_search_request_database", null).use { it.moveToFirst(); assertEquals(1, it.getInt(0)) }
    }
}
