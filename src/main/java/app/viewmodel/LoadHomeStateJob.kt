/*
 * Loads text for the resume sheet through fetchText on the IO dispatcher and posts the result to
 * resumeState, whatever its state. LoadHomeStateJob wraps the call as a suspend lambda and leaves
 * its CoroutineScope unused.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.profile.api.ProfileRepository
import app.profile.api.fetchText
import kotlinx.coroutines.withContext

suspend fun loadHomeState(owner: HomeViewModel) {
    val client: ProfileRepository = owner.repository
    val result = withContext(Dispatchers.IO) { fetchText(client) }
    owner.resumeState.postValue(result)
}

/** The resume sheet's load, as the Java click handler launches it. */
class LoadHomeStateJob(private val owner: HomeViewModel, unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadHomeState(owner)
}
