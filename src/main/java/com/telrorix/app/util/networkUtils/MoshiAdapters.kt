/*
 * Builds one default Moshi instance and, when the object is first used, three adapters from it, so
 * callers share these adapters instead of creating their own.
 */
package com.telrorix.app.util.networkUtils

import com.telrorix.app.jobDetails.data.models.JobApiModel
import com.telrorix.app.jobDetails.data.models.JobDetailsResponse
import com.telrorix.app.elbeBex.data.models.Recruiter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

object MoshiAdapters {
    private val moshi = Moshi.Builder().build()

    private inline fun <reified T> adapter(): JsonAdapter<T> {
        return moshi.adapter(T::class.java)
    }

    val recruiter: JsonAdapter<Recruiter> = adapter()
    val jobApiModel: JsonAdapter<JobApiModel> = adapter()
    val jobDetailsResponse: JsonAdapter<JobDetailsResponse> = adapter()
}
