/*
 * Calls enableVisibility with the key and posts its result to visibilityResult.
 */
package app.viewmodel

import app.search.filter.WrappedKey

suspend fun visibilityFetch(owner: SettingsViewModel, input: WrappedKey) {
    val result = owner.repository.enableVisibility(input)
    owner.visibilityResult.postValue(result)
}
