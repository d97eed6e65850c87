/*
 * Empties the job search request store by deleting all requests and then all filters through one
 * DAO.
 */
package app.jobsearch.cleanup

import com.telrorix.app.jobSearch.database.JobSearchRequestDatabase

internal class ClearJobSearchRequests(private val owner: JobSearchScope, private val database: JobSearchRequestDatabase) {

    suspend fun clear() {
        with(database.requestDao) {
            deleteAllRequests()
            deleteAllFilters()
        }
    }
}
