/*
 * Publishes the result of savePhoneNumber in logEntry.
 */
package app.viewmodel

suspend fun LoadDataCoroutine(vm: ContactInfoViewModel) {
    vm.logEntry.value = vm.defaultViewModelProviderFactory.savePhoneNumber()
}
