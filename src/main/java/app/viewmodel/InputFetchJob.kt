/*
 * Sends the selection filter to updateOption and posts its result to optionResult.
 */
package app.viewmodel

import app.search.filter.FiveSelectionFilter

suspend fun inputFetch(owner: SettingsViewModel, input: FiveSelectionFilter) {
    val v = owner.repository
    val result = v.updateOption(input)
    owner.optionResult.postValue(result)
}
