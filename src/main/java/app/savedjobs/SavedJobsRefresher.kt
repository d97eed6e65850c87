/*
 * Forwards each adapter load-state change to the view model; does nothing when the adapter is
 * null.
 */
package app.savedjobs

class SavedJobsRefresher(val listViewModel: SavedJobsViewModel) {

    suspend fun refresh() {
        listViewModel.adapter?.loadStateFlow?.collect { loadStates ->
            listViewModel.onLoadStateChanged(loadStates)
        }
    }

}
