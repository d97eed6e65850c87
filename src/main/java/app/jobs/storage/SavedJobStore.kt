/*
 * Keeps a list of saved or applied jobs as one Java-serialized ArrayList of JobViewState in a file
 * under the app's cache directory. Each change reads the whole list with readJobList, edits it in
 * memory in saveJob, and writes all of it back through safeWriteJobList and writeJobList. Lookups
 * read the list fresh from disk on every call. Most read and write failures are logged and turned
 * into null or an empty list instead of being thrown.
 */
package app.jobs.storage

import android.content.Context
import android.util.Log
import com.telrorix.app.jobDetails.data.models.JobViewState
import com.telrorix.app.jobs.util.Utility
import com.telrorix.app.util.formatAppliedDateFormatFromTimeStamp
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import com.telrorix.app.extensions.TAG

class SavedJobStore(
    private val context: Context,
) {

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun readJobList(context: Context, fileName: String): ArrayList<JobViewState>? {
            // A missing file is created empty, but the ObjectInputStream constructor then reaches
            // end of stream on that empty file and throws EOFException, so the catch at the bottom
            // returns null. createNewFile sits outside that try, so an IOException it raises
            // reaches the caller.
            val file = File(context.cacheDir, fileName)
            var jobs: ArrayList<JobViewState>?
            if (!file.exists()) {
                file.createNewFile()
            } else if (!file.isDirectory && file.canWrite()) {
                file.parentFile?.mkdirs()
            }
            return try {
                val fileInputStream = FileInputStream(file)
                val objectInputStream = try {
                    ObjectInputStream(fileInputStream)
                } catch (e: IOException) {
                    fileInputStream.close()
                    throw e
                }
                try {
                    // The cast checks only the outer type. A stored object that is not an
                    // ArrayList throws ClassCastException, which this method does not catch, and a
                    // wrong element type shows up only when a caller reads an element.
                    jobs = objectInputStream.readObject() as ArrayList<JobViewState>
                    objectInputStream.close()
                } catch (e: ClassNotFoundException) {
                    Utility.getInstance()
                    e.toString()
                    Log.getStackTraceString(e)
                    jobs = null
                    // Keep reading until the stream is drained; the last list read wins
                    try {
                        while (objectInputStream.available() > 0) {
                            jobs = objectInputStream.readObject() as ArrayList<JobViewState>
                        }
                        objectInputStream.close()
                    } catch (e1: ClassNotFoundException) {
                        Utility.getInstance()
                        e1.toString()
                        Log.getStackTraceString(e1)
                        objectInputStream.close()
                        jobs = null
                    }
                } finally {
                    objectInputStream.close()
                }
                jobs
            } catch (e: IOException) {
                val logTag = "DiceHelperFunctions"
                val localizedMessage = e.localizedMessage
                if (localizedMessage != null) {
                    Log.e(logTag, localizedMessage)
                }
                null
            }
        }
    }

    fun getSavedJob(jobId: String): JobViewState? =
        try {
            // This catches the ClassCastException that readJobList or the loop in findJob can
            // raise when the file holds some other object, so the caller gets null. This method
            // always reads SavedJobs.txt.
            findJob(jobId, "SavedJobs.txt")
        } catch (e: ClassCastException) {
            val localizedMessage = e.localizedMessage
            if (localizedMessage != null) {
                Log.e(this.TAG, localizedMessage)
            }
            null
        }

    fun findJob(jobId: String, fileName: String): JobViewState? {
        val allJobs = try {
            readJobList(context, fileName)
        } catch (e: IOException) {
            Utility.getInstance()
            e.toString()
            Log.getStackTraceString(e)
            null
        } ?: return null
        var savedJob: JobViewState? = null
        // The loop has no break, so with duplicate ids the last match wins. Because saveJob
        // appends without checking, that is the most recently added entry.
        for (job in allJobs) {
            if (job.id == jobId) {
                savedJob = job
            }
        }
        return savedJob
    }

    fun saveJob(jobId: String, applyMethod: Int, savedState: Int, dataAction: Int, fileName: String) {
        val currentJobList = try {
            // A null list, as from an empty or unreadable file, starts a fresh list. The write
            // below then replaces whatever the file held with only this change.
            readJobList(context, fileName) ?: ArrayList<JobViewState>()
        } catch (e: IOException) {
            Utility.getInstance()
            e.toString()
            Log.getStackTraceString(e)
            ArrayList<JobViewState>()
        }
        // Action 2 removes every entry with this id. Any other action appends, with no
        // duplicate check.
        if (dataAction == 2) {
            // If no entry has this id, nothing is removed but the list is still written. An empty
            // file then becomes a serialized empty list, and later reads return an empty list
            // instead of null.
            currentJobList.removeAll { it.id == jobId }
        } else {
            // The literal Z in the pattern plus the UTC zone give an ISO-8601 style UTC timestamp
            // of the current moment, which is passed to formatAppliedDateFormatFromTimeStamp.
            val simpleDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
            simpleDate.timeZone = TimeZone.getTimeZone("UTC")
            val formattedDate = simpleDate.format(Date())
            // applyMethod 1 stores Internal and any other value stores External. savedState 1 sets
            // saved, and every appended entry is marked applied.
            val originLabel = if (applyMethod == 1) {
                StringBuilder().append("Internal")
                    .toString()
            } else {
                StringBuilder().append("External")
                    .toString()
            }
            currentJobList.add(
                JobViewState(id = jobId, appliedDate = formatAppliedDateFormatFromTimeStamp(formattedDate),
                    applyMethod = originLabel, applied = true, saved = savedState == 1)
            )
        }
        try {
            safeWriteJobList(fileName, currentJobList, false)
        } catch (e: IOException) {
            Utility.getInstance()
            e.toString()
            Log.getStackTraceString(e)
        }
    }

    @Throws(IOException::class)
    fun writeJobList(fileName: String, jobList: ArrayList<JobViewState>, overwrite: Boolean) {
        val file = File(context.cacheDir, fileName)
        if (!file.exists()) {
            file.parentFile?.mkdir()
        } else if (!file.isDirectory && file.canWrite()) {
            if (overwrite) {
                file.delete()
            }
            file.parentFile?.mkdir()
        }
        // Opening with append set to false truncates the file, so every write replaces the whole
        // list whatever overwrite is. An IOException from opening propagates, while failures
        // inside writeObject are caught below and the stream is still closed.
        val objectOutputStream = ObjectOutputStream(FileOutputStream(file, false))
        try {
            objectOutputStream.writeObject(jobList)
            objectOutputStream.flush()
        } catch (e: Exception) {
            Utility.getInstance()
            e.toString()
            Log.getStackTraceString(e)
        }
        objectOutputStream.close()
    }

    fun safeWriteJobList(fileName: String, jobList: ArrayList<JobViewState>, overwrite: Boolean) {
        try {
            writeJobList(fileName, jobList, overwrite)
        } catch (e: IOException) {
            val localizedMessage = e.localizedMessage
            if (localizedMessage != null) {
                Log.e(this.TAG, localizedMessage)
            }
        }
    }
}
