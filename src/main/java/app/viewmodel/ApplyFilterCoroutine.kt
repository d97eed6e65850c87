/*
 * Stores the repository's updateFlag result for the filter in logEntry.
 */
package app.viewmodel

import app.search.filter.ValueListFilter

suspend fun ApplyFilterCoroutine(vm: WorkExperienceViewModel, filter: ValueListFilter) {
    vm.logEntry.value = vm.repository.updateFlag(filter)
}
