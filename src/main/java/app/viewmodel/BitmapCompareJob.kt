/*
 * Loads the profile photo through fetchBitmap on the IO dispatcher, records on the view model
 * whether it differs pixel for pixel from the bitmap already held, and then posts the new result.
 * BitmapCompareJob lets the load be launched as a suspend lambda and ignores the CoroutineScope it
 * is given.
 */
package app.viewmodel

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.profile.api.fetchBitmap
import app.profile.api.ProfileRepository
import app.auth.result.SuccessState

suspend fun bitmapCompare(owner: MainViewModel) {
    val client: ProfileRepository = owner.repository
    val result = withContext(Dispatchers.IO) { fetchBitmap(client) }
    val bitmapLiveData = owner.bitmapResult
    val dVal = bitmapLiveData.value
    // Record whether the newly loaded bitmap differs from the one already shown
    if (dVal != null && result is SuccessState) {
        val d = bitmapLiveData.value
        if (d is SuccessState) {
            // The comparison only happens when both the new result and the held value are
            // SuccessState, so after a failure on either side bitmapChanged keeps its earlier
            // value.
            val bmp = result.data as Bitmap
            val previousBitmap = d.data as Bitmap
            owner.bitmapChanged = !bmp.sameAs(previousBitmap)
        }
    }
    // The new result is posted only after the comparison, so the comparison above still reads the
    // previous bitmap.
    bitmapLiveData.postValue(result)
}

/** The photo load, as the Java screens launch it. */
class BitmapCompareJob(private val owner: MainViewModel, unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = bitmapCompare(owner)
}
