/*
 * Converts JobSearchPostedResponse to and from a JSON object with the keys "data" and "meta".
 * fromJson reads each known key through a nested adapter from the Moshi instance and skips unknown
 * ones. It records in a bit mask which keys it saw, and the mask decides between the plain
 * constructor and the Kotlin default-argument constructor. toJson always writes both keys in a
 * fixed order.
 */
package com.telrorix.app.data.networkResponses


import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class JobSearchPostedResponseJsonAdapter(moshi: Moshi) : JsonAdapter<JobSearchPostedResponse>() {
    /**
     * selectName returns 0 for "data" and 1 for "meta", so this order must match the when branches
     * below.
     */
    private val options: Options = Options.of("data", "meta")

    private val nullableListOfJobPostedAdapter = moshi.adapter<List<JobPosted>?>(
        Types.newParameterizedType(
            List::class.java, JobPosted::class.java
        ), emptySet(), "jobsPosted"
    )

    private val nullableJobSearchPostedMetadataAdapter: JsonAdapter<JobSearchPostedMetadata?> =
        moshi.adapter(JobSearchPostedMetadata::class.java, emptySet(), "meta")

    @Volatile
    private var constructorRef: Constructor<JobSearchPostedResponse>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("JobSearchPostedResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): JobSearchPostedResponse {
        reader.beginObject()

        var jobsPosted: List<JobPosted>? = null
        var meta: JobSearchPostedMetadata? = null
        // All bits start set, meaning "absent". Bit 0 tracks "data" and bit 1 tracks "meta", and
        // reading a key clears its bit even when its value is JSON null.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    jobsPosted = nullableListOfJobPostedAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    meta = nullableJobSearchPostedMetadataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Equals 0xfffffffc only when both keys appeared, so no defaults are needed. For example,
        // if only "data" is present, the mask stays -2 and the else branch runs.
        return if (mask0 == 0xfffffffc.toInt()) {
            JobSearchPostedResponse(
                jobsPosted = jobsPosted,
                meta = meta
            )
        } else {
            // This is the default-argument constructor: it takes both fields, the mask and a
            // marker, and uses the declared default for each parameter whose bit is still set.
            // Threads racing on the volatile cache may both look it up, but they store the same
            // constructor.
            val localConstructor = this.constructorRef
                ?: JobSearchPostedResponse::class.java.getDeclaredConstructor(
                    List::class.java, JobSearchPostedMetadata::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                jobsPosted, meta, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: JobSearchPostedResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfJobPostedAdapter.toJson(writer, value_.jobsPosted)
        writer.name("meta")
        nullableJobSearchPostedMetadataAdapter.toJson(writer, value_.meta)
        writer.endObject()
    }
}
