/*
 * Declares reads by job id, adding or removing a cached job entry in a named file, and writing raw
 * lists to that file.
 */
package com.telrorix.app.jobDetails.data.local

import com.telrorix.app.jobDetails.data.models.JobViewState

interface JobsLocalDataSource {

    fun getLocalAppliedJob(jobId: String): JobViewState?

    fun getLocalSavedJob(jobId: String): JobViewState?

    fun saveRemoveJobToLocalCache(
        jobId: String,
        applyMethod: ApplyMethod,
        savedState: JobSaved,
        dataAction: DefaultJobsLocalDataSource.DataAction,
        fileName: String
    )

    /**
     * objects is stored as one serialized list under fileName.
     */
    fun writeObjectsToCache(objects: List<Any>?, fileName: String, overwrite: Boolean)
}
