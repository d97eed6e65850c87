/*
 * Shows the saved-jobs list, hides the error layout, then submits the page data to the view
 * model's adapter.
 */
package app.savedjobs

import androidx.paging.PagingData
import fd.hide
import fd.show

class SavedJobsObserver(
    private val listViewModel: SavedJobsViewModel
) {

    suspend fun emit(value: PagingData<Any>) {
        // Throws NullPointerException when the view model's binding is null.
        listViewModel.binding!!.savedJobsRv.show()
        listViewModel.binding!!.savedJobsErrorLayout.errorCl.hide()
        listViewModel.adapter?.submitData(value)
        listViewModel.adapter?.notifyDataSetChanged()
    }
}
