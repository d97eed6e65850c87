package app.viewmodel

import app.search.filter.WrappedKey

/**
 * Stores whatever forceLogin returns for e in logEntry, success or not.
 */
suspend fun VisibilityUpdateCoroutine(vm: ProfileVisibilityViewModel, e: WrappedKey) {
    vm.logEntry.value = vm.keyStore.forceLogin(e)
}
