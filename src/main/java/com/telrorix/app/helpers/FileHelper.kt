/*
 * Wraps stateless file and content-URI utilities: reading a URI's display name, MIME type and
 * bytes through the ContentResolver, Base64 conversion, and creating, writing and sharing files
 * under the app's external files directory. getBase64EncodedString chains getBytes into
 * encodeAsBase64String. The String overload of getFileUri chains getFile into the File overload.
 * In both chains a null from the first step is logged and returned as null.
 */
package com.telrorix.app.helpers

import android.content.Context
import android.icu.text.SimpleDateFormat
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.util.Base64
import android.util.Log
import androidx.core.content.FileProvider
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date

object FileHelper {
    private const val TAG = "FileHelper"
    @JvmStatic
    fun encodeAsBase64String(data: ByteArray): String {
        // NO_WRAP produces a single line with no line breaks, however long the input is.
        return Base64.encodeToString(data, Base64.NO_WRAP)
    }

    @JvmStatic
    fun decodeBase64String(data: String): ByteArray {
        return Base64.decode(data, Base64.DEFAULT)
    }

    @JvmStatic
    fun getName(context: Context, uri: Uri): String? {
        val cursor = context.contentResolver.query(uri, null, null, null, null, null)
        // Returns null when the provider gives no cursor or a cursor with no rows; use closes the
        // cursor in either case.
        return cursor?.use { query ->
            if (query.moveToFirst()) {
                query.getString(query.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            } else {
                null
            }
        }
    }

    @JvmStatic
    fun getType(context: Context, uri: Uri): String? {
        return context.contentResolver.getType(uri)
    }

    @JvmStatic
    fun getBytes(context: Context, uri: Uri): ByteArray? {
        return context.contentResolver.openInputStream(uri)?.use { inputStream ->
            ByteArrayOutputStream().use { outputStream ->
                val buffer = ByteArray(1024)
                var len = 0
                // Copies in 1024-byte chunks until read returns -1; exceptions from opening or
                // reading the stream are not caught here.
                while (inputStream.read(buffer).also { len = it } != -1) {
                    outputStream.write(buffer, 0, len)
                }
                outputStream.flush()
                outputStream.toByteArray()
            }
        }
    }

    @JvmStatic
    fun getBase64EncodedString(context: Context, uri: Uri): String? {
        val bytes = getBytes(context, uri)
        if (bytes == null) {
            Log.e(TAG, "Failed to read URI " + uri)
            return null
        }
        return encodeAsBase64String(bytes)
    }

    @JvmStatic
    fun getFile(context: Context, fileName: String): File? {
        // Get the app's private external files directory.
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            Log.e(TAG, "External storage directory is not accessible")
            return null
        }
        return File(context.getExternalFilesDir(null), fileName)
    }

    fun  createTemporaryJpgFile(storageDirectory: File): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat.getDateTimeInstance().format(Date()).replace('/', '-')
        val imageFileName: String = "JPEG_${timeStamp}_"
        val fileExtension = ".jpg"

        // createTempFile inserts a generated string between the prefix and the .jpg suffix and
        // creates the empty file on disk.
        return File.createTempFile(
            imageFileName,
            fileExtension,
            storageDirectory
        )
    }

    @JvmStatic
    fun getFileUri(context: Context, fileName: String): Uri? {
        val file = getFile(context, fileName)
        if (file == null) {
            Log.e(TAG, "Failed to get file URI")
            return null
        }
        return getFileUri(context, file)
    }

    @JvmStatic
    fun getFileUri(context: Context, file: File): Uri {
        // The file must lie under a path configured for this FileProvider authority, or
        // getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(
            context,
            "com.telrorix.app.jobs.provider",
            file
        )
    }

    @JvmStatic
    fun getSizeInMb(data: String): Long {
        // Counts characters, not bytes, and truncates twice: 5,000,000 characters gives 4882, then
        // 4.
        return data.length / 1024L / 1024L
    }

    @JvmStatic
    fun saveFile(file: File, data: ByteArray): Boolean {
        return try {
            // The result of createNewFile is ignored, and FileOutputStream then truncates any
            // content the file already had.
            file.createNewFile()
            FileOutputStream(file).use { os ->
                os.write(data)
                os.flush()
            }
            true
        } catch (ex: IOException) {
            Log.e(TAG, "Failed to save file " + file, ex)
            false
        }
    }

    fun getFileExtension(fileName: String): String? {
        val lastDotIndex = fileName.lastIndexOf(".")
        if (lastDotIndex == -1 || lastDotIndex == fileName.length - 1) {
            return null
        }
        // Keeps the leading dot: "report.final.pdf" gives ".pdf", and ".env" gives the whole name
        // ".env".
        return fileName.substring(fileName.lastIndexOf("."))
    }
}
