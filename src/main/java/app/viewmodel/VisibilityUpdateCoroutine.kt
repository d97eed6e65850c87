package app.viewmodel

import app.search.filter.WrappedKey
import com.telrorix.app.visibility.CandidateProfileVisibilityViewModel

/**
 * Stores whatever UpdateCandidateVisibility answers for e in visibilityResult, success or not.
 */
suspend fun VisibilityUpdateCoroutine(vm: CandidateProfileVisibilityViewModel, e: WrappedKey) {
    vm.visibilityResult.value = vm.repository.enableVisibility(e)
}
