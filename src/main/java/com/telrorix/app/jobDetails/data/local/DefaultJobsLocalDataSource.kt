/*
 * Caches job entries on disk, keeping one Java-serialized ArrayList of JobViewState in each named
 * file under the app cache directory. Every operation reads or rewrites the whole list: the two
 * lookups load a fixed file and pick an entry by id, while saveRemoveJobToLocalCache loads the
 * caller's file, appends or removes, and writes the full list back. Read failures become null or
 * an empty list instead of exceptions, so a missing, empty or unreadable file behaves like an
 * empty cache.
 */
package com.telrorix.app.jobDetails.data.local

import android.content.Context
import android.util.Log
import com.telrorix.app.extensions.TAG
import com.telrorix.app.jobDetails.data.models.JobViewState
import com.telrorix.app.util.formatAppliedDateFormatFromTimeStamp
import com.telrorix.app.util.getCurrentUTCTimeStamp
import com.telrorix.app.jobs.util.Utility
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class DefaultJobsLocalDataSource(private val context: Context) : JobsLocalDataSource {

    /**
     * A non-list object in the file makes the cast in getObjectFromCacheFile throw
     * ClassCastException, which is not caught there and ends up here as null.
     */
    override fun getLocalAppliedJob(jobId: String): JobViewState? =
        try {
            getJob(jobId, "AppliedJobs.txt")
        } catch (e: ClassCastException) {
            e.localizedMessage?.let { it1 ->
                Log.e(this@DefaultJobsLocalDataSource.TAG, it1)
            }
            null
        }


    override fun getLocalSavedJob(jobId: String): JobViewState? =
        try {
            getJob(jobId, "SavedJobs.txt")
        } catch (e: ClassCastException) {
            e.localizedMessage?.let { it1 ->
                Log.e(this@DefaultJobsLocalDataSource.TAG, it1)
            }
            null
        }

    /**
     * Read, change, then rewrite the whole file; applyMethod and savedState are only used for a
     * SAVE.
     */
    override fun saveRemoveJobToLocalCache(
        jobId: String,
        applyMethod: ApplyMethod,
        savedState: JobSaved,
        dataAction: DataAction,
        fileName: String
    ) {

        val jobsFromLocalCache: ArrayList<JobViewState> =
            getJobsFromLocalCache(context, fileName)

        if (dataAction == DataAction.DELETE) {
            jobsFromLocalCache.removeJobById(jobId)
        } else {
            // A SAVE appends without checking for the id, so saving the same job twice leaves two
            // entries.
            jobsFromLocalCache.add(
                createJobFromAppliedData(
                    jobId,
                    applyMethod,
                    savedState
                )
            )
        }

        try {
            // The stream is opened without append, so the file is replaced by the full updated
            // list whatever overwrite says.
            writeObjectsToCache(
                jobsFromLocalCache,
                fileName,
                false
            )

        } catch (e: IOException) {
            Utility.getInstance().runWarnLog("IOException", e.toString())
            Log.getStackTraceString(e)
        }
    }

    private fun ArrayList<JobViewState>.removeJobById(jobId: String) {
        // Removes every entry with this id.
        this.removeAll { it.id == jobId }
    }

    /**
     * A null result, such as from a fresh empty file, becomes an empty list, so the first save
     * writes a one-item list.
     */
    private fun getJobsFromLocalCache(
        context: Context,
        fileName: String
    ): ArrayList<JobViewState> = try {
        val jobsFromLocalCache: ArrayList<JobViewState>? = getObjectFromCacheFile(
            context, fileName
        )
        (jobsFromLocalCache ?: arrayListOf())
    } catch (e: IOException) {
        Utility.getInstance().runWarnLog("IOException", e.toString())
        Log.getStackTraceString(e)
        arrayListOf()
    }

    private fun getJob(
        jobID: String,
        fileName: String
    ): JobViewState? {
        var selectedJob: JobViewState? = null
        // Any IO failure or empty file ends the lookup with null before scanning.
        val job = try {
            getObjectFromCacheFile(context, fileName)
        } catch (e: IOException) {
            Utility.getInstance().runWarnLog("IOException", e.toString())
            Log.getStackTraceString(e)
            null
        } ?: return null

        // The loop does not stop on a match, so with duplicate ids the last, most recently
        // appended entry wins.
        job.forEach {
            if (it.id == jobID) {
                selectedJob = it
            }
        }
        return selectedJob
    }

    /**
     * Every new entry is marked applied with the current UTC time, even when written to a
     * saved-jobs file.
     */
    private fun createJobFromAppliedData(
        jobId: String,
        applyMethod: ApplyMethod,
        savedState: JobSaved
    ) = JobViewState(
        id = jobId,
        appliedDate = formatAppliedDateFormatFromTimeStamp(getCurrentUTCTimeStamp()),
        applyMethod = if (applyMethod == ApplyMethod.INTERNAL) "Internal" else "External",
        applied = true,
        saved = savedState == JobSaved.SAVED
    )


    /**
     * Only DELETE removes entries; SAVE appends.
     */
    enum class DataAction {
        SAVE, DELETE
    }

    private fun getObjectFromCacheFile(context: Context, fileName: String): ArrayList<JobViewState>? {

        val cacheFile = File(context.cacheDir, fileName)
        // A missing file is created empty; reading its missing stream header then throws
        // EOFException, caught below as null. A failed createNewFile throws outside the try and
        // reaches the caller's IOException handler.
        if (!cacheFile.exists()) {
            cacheFile.createNewFile()
        } else if (!cacheFile.isDirectory && cacheFile.canWrite()) {
            cacheFile.parentFile?.mkdirs()
        }

        try {
            FileInputStream(cacheFile).use { fis ->
            val ois = ObjectInputStream(fis)
            var jobsFromLocalCache: ArrayList<JobViewState>? = null
            try {
                // The cast checks only that the object is an ArrayList; element types are checked
                // only when entries are used.
                jobsFromLocalCache = ois.readObject() as ArrayList<JobViewState>
                ois.close()
            } catch (ce: ClassNotFoundException) {
                Utility.getInstance().runWarnLog("ClassNotFoundException", ce.toString())
                Log.getStackTraceString(ce)

                // Keep the last list that can still be read from the stream
                try {
                    var lastRead: ArrayList<JobViewState>? = null
                    // Reads further objects while bytes remain and keeps the last one; if none are
                    // available, lastRead stays null and so does the result.
                    while (ois.available() > 0) {
                        lastRead = ois.readObject() as ArrayList<JobViewState>
                    }
                    ois.close()
                    jobsFromLocalCache = lastRead
                } catch (ce: ClassNotFoundException) {
                    Utility.getInstance().runWarnLog("ClassNotFoundException", ce.toString())
                    Log.getStackTraceString(ce)
                    ois.close()
                }
            }
            // Returning inside use still closes the file stream.
            return jobsFromLocalCache
            }
        } catch (e: IOException) {
            e.localizedMessage?.let {
                Log.e("DiceHelperFunctions", it)
            }
            return null
        }
    }

    /**
     * IOExceptions are logged and dropped, so callers cannot tell that a write failed.
     */
    override fun writeObjectsToCache(objects: List<Any>?, fileName: String, overwrite: Boolean) {
        try {
            writeObjects(objects, fileName, overwrite)
        } catch (e: IOException) {
            e.localizedMessage?.let { it1 ->
                Log.e(this.TAG, it1)
            }
        }
    }

    private fun writeObjects(
        objects: List<Any>?,
        fileName: String,
        overwrite: Boolean,
    ) {
        val cacheFile = File(context.cacheDir, fileName)

        if (!cacheFile.exists()) {
            cacheFile.parentFile?.mkdir()
        } else if (!cacheFile.isDirectory && cacheFile.canWrite()) {
            // With overwrite true and objects null, the file is deleted and nothing is written,
            // which clears that cache.
            if (overwrite) {
                cacheFile.delete()
            }
            cacheFile.parentFile?.mkdir()
        }

        // With overwrite false, a null list leaves any existing file untouched.
        if (objects == null)
            return

        val fos = FileOutputStream(cacheFile, false)
        val oos = ObjectOutputStream(fos)
        // A failed write is only logged, and close still runs afterwards.
        try {
            oos.writeObject(objects)
            oos.flush()
        } catch (e: Exception) {
            Utility.getInstance().runWarnLog("Exception", e.toString())
            Log.getStackTraceString(e)
        }
        oos.close()
    }
}
