/*
 * Publishes updateLocation's result for candidateId in billionDollarMan.
 */
package app.viewmodel

import app.search.filter.ListKey

suspend fun LoadProfileCoroutine(vm: ProfileVisibilityViewModel, candidateId: ListKey) {
    vm.billionDollarMan.value = vm.keyStore.updateLocation(candidateId)
}
