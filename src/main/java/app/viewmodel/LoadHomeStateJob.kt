package app.viewmodel

import coroutines.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import app.profile.api.ProfileRepository
import app.profile.api.TextFetcher

suspend fun loadHomeState(owner: HomeViewModel) {
    val client: ProfileRepository = owner.repository
    // The text fetch runs on the IO dispatcher, and its result is posted unchanged.
    val result = CoroutineLauncher.runWithContext(Dispatchers.IO, TextFetcher(client, null))
    owner.textResult.k(result)
}
