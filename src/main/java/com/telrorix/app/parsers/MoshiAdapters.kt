/*
 * Keeps a single Moshi instance and builds the Recruiter JSON adapter from it when this object is
 * first initialised, so callers share that adapter.
 */
package com.telrorix.app.parsers

import com.telrorix.app.elbeBex.data.models.Recruiter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

object MoshiAdapters {
    private val moshi = Moshi.Builder().build()
    private inline fun<reified T> adapter(): JsonAdapter<T> = moshi.adapter(T::class.java)

    val recruiter: JsonAdapter<Recruiter> = moshi.adapter(Recruiter::class.java)


}
