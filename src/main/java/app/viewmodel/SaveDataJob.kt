package app.viewmodel

import analytics.AnalyticsHub
import android.content.Context
import coroutines.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import app.profile.api.FileUploader
import app.auth.result.SuccessState

suspend fun saveData(owner: MainViewModel, context: Context, fileName: String, mimeType: String, fileBytes: ByteArray) {
    val repository = owner.repository
    val result = CoroutineLauncher.runWithContext(
        Dispatchers.IO,
        FileUploader(fileName, fileBytes, mimeType, repository, context, null)
    )
    if (result is SuccessState) {
        val trackers = AnalyticsHub.trackers
        // Trackers refresh only after a successful upload.
        trackers.forEach { tracker ->
            tracker.refresh()
        }
    }
    // This is cleared on success and failure, before the result is posted.
    owner.isUploading = false
    owner.uploadResult.k(result)
}
