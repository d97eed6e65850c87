/*
 * Uploads the bytes, with their name and MIME type, on the IO dispatcher, then stores the result
 * in dollars after switching back to the caller's context.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UploadFileCoroutine(cIV: ContactInfoViewModel, fileName: String, mimeType: String, fileBytes: ByteArray) {
    val profileRepository = cIV.defaultViewModelProviderFactory
    val byteUploader = withContext(Dispatchers.IO) {
        profileRepository.uploadBytes(fileName, fileBytes, mimeType)
    }
    cIV.dollars.value = byteUploader
}
