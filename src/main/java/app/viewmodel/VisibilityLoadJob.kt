/*
 * Makes the same enableVisibility call, but through the main view model, and posts the result
 * there.
 */
package app.viewmodel

import app.search.filter.WrappedKey

suspend fun visibilityLoad(owner: MainViewModel, input: WrappedKey) {
    val result = owner.repository.enableVisibility(input)
    owner.visibilityResult.postValue(result)
}
