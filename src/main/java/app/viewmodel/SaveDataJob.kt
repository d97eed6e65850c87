/*
 * Uploads file bytes with their name and MIME type on the IO dispatcher. After a successful upload
 * it asks every analytics tracker to refresh. It then clears the isUploading flag and posts the
 * result. SaveDataJob captures the arguments so the upload can be launched as a suspend lambda.
 */
package app.viewmodel

import analytics.AnalyticsHub
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.profile.api.uploadFile
import app.auth.result.SuccessState

suspend fun saveData(owner: MainViewModel, context: Context, fileName: String, mimeType: String, fileBytes: ByteArray) {
    val repository = owner.repository
    // uploadFile takes the bytes before the MIME type, which is the reverse of saveData's
    // parameter order.
    val result = withContext(Dispatchers.IO) { uploadFile(fileName, fileBytes, mimeType, repository, context) }
    if (result is SuccessState) {
        val trackers = AnalyticsHub.trackers
        trackers.forEach { tracker ->
            tracker.refresh()
        }
    }
    // The flag is cleared on success and on failure alike, before the result is posted.
    owner.isUploading = false
    owner.uploadResult.postValue(result)
}

/** The photo upload, as the Java screens launch it. */
class SaveDataJob(private val owner: MainViewModel, private val context: Context, private val fileName: String,
                  private val mimeType: String, private val fileBytes: ByteArray, unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = saveData(owner, context, fileName, mimeType, fileBytes)
}
