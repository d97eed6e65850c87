package app.viewmodel

import kotlinx.coroutines.CoroutineScope

suspend fun reload(owner: MainViewModel) {
    val result = owner.repository.fetchProfile()
    // Every fetch result, failed or not, replaces the current profile result.
    owner.profileResult.postValue(result)
}

/** The completeness reload, as the Java screens launch it. */
class ReloadJob(private val owner: MainViewModel, unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = reload(owner)
}
