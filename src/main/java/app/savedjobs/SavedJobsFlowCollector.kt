/*
 * Feeds each PagingData from the remote flow into a SavedJobsObserver; collectLatest cancels an
 * unfinished submit when newer data arrives.
 */
package app.savedjobs

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class SavedJobsFlowCollector(
    private val loadFromRemoteFlow: Flow<PagingData<Any>>,
    private val listViewModel: SavedJobsViewModel
) {
    suspend fun collect() {
        loadFromRemoteFlow.collectLatest(SavedJobsObserver(listViewModel)::emit)
    }
}
