package app.viewmodel

suspend fun reload(owner: MainViewModel) {
    val result = owner.repository.fetchProfile()
    // Every fetch result, failed or not, replaces the current profile result.
    owner.profileResult.postValue(result)
}
