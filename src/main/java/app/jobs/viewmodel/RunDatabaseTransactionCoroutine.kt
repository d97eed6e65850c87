/*
 * Saves a job search request by running SaveJobSearchTransaction inside a Room transaction on the
 * DAO's database, so its writes commit together.
 */
package app.jobs.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.room.withTransaction
import app.jobsearch.cleanup.SaveJobSearchTransaction
import app.jobsearch2.JobSearchRequest
import kotlinx.coroutines.launch

fun  RepositoryFlowViewModel.runDatabaseTransaction(request: JobSearchRequest) = viewModelScope.launch {
    val source = repository.dao
    source.database.withTransaction {
        SaveJobSearchTransaction(source, request) }
}
