/*
 * Sends the string-list filter to updateStatus and posts the outcome to statusResult.
 */
package app.viewmodel

import app.search.filter.StringListFilter

suspend fun requestLoad(owner: EducationViewModel, request: StringListFilter) {
    val outcome = owner.repository.updateStatus(request)
    owner.statusResult.postValue(outcome)
}
