package com.telrorix.app.data.networkResponses

import Aa.y_2

import J9.G_2
import J9.L_2
import J9.k
import J9.o_2
import J9.q_2
import J9.w_2

import K9.f_2

import java.lang.reflect.Constructor

class JobSearchPostedResponseJsonAdapter(moshi: G_2) : k<JobSearchPostedResponse>() {
    private val options: o_2 = o_2.a("data", "meta")

    private val nullableListOfJobPostedAdapter = moshi.a(
        L_2.f(
            List::class.java, JobPosted::class.java
        ), y_2.u, "jobsPosted"
    )

    private val nullableJobSearchPostedMetadataAdapter: k<JobSearchPostedMetadata?> =
        moshi.a(JobSearchPostedMetadata::class.java, y_2.u, "meta")

    @Volatile
    private var constructorRef: Constructor<JobSearchPostedResponse>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("JobSearchPostedResponse").append(')')
    }

    /**
     * Reads one object and maps "data" and "meta". A field that is absent keeps its constructor
     * default rather than being set explicitly.
     */
    override fun fromJson(reader: q_2): JobSearchPostedResponse {
        reader.h()

        var jobsPosted: List<JobPosted>? = null
        var meta: JobSearchPostedMetadata? = null
        // All bits start set. Reading a field clears its bit (data is bit 0, meta is bit 1). Any
        // bit still set means that parameter takes its default.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.L(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so the next hasNext()
                    // lands on a key.
                    reader.S()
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
        reader.p()
        // This is the value when both keys were read, so the plain constructor can be used. If
        // only "data" appeared, mask0 is 0xfffffffe, and bit 1 sends meta to its default.
        return if (mask0 == 0xfffffffc.toInt()) {
            JobSearchPostedResponse(
                jobsPosted = jobsPosted,
                meta = meta
            )
        } else {
            // The default-argument constructor takes the mask as an Int plus one extra parameter.
            // It is looked up by reflection once and cached in a volatile field. Concurrent first
            // calls may each look it up.
            val localConstructor = this.constructorRef
                ?: JobSearchPostedResponse::class.java.getDeclaredConstructor(
                    List::class.java, JobSearchPostedMetadata::class.java,
                    Int::class.javaPrimitiveType, f_2.c
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                jobsPosted, meta, mask0, null
            )
        }
    }

    /**
     * Both keys are always written, even when their values are null.
     */
    override fun toJson(writer: w_2, value_: JobSearchPostedResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.h()
        writer.F("data")
        nullableListOfJobPostedAdapter.toJson(writer, value_.jobsPosted)
        writer.F("meta")
        nullableJobSearchPostedMetadataAdapter.toJson(writer, value_.meta)
        writer.q()
    }
}
