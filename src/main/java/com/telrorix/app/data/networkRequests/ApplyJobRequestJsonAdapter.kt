/*
 * Converts ApplyJobRequest to and from JSON with Moshi. It hands the nested applicant and
 * appliedJob objects to adapters Moshi resolves for those types, and both strings to one String
 * adapter. fromJson tracks the keys present in a bitmask. With all four present it calls the
 * constructor directly; otherwise it calls the Kotlin default-arguments constructor by reflection,
 * so absent fields take defaults such as an empty AppliedJob(). The reflected constructor is
 * cached after first use. toJson writes the four fields in order and rejects null.
 */
package com.telrorix.app.data.networkRequests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.unexpectedNull

import java.lang.reflect.Constructor

import kotlin.jvm.internal.DefaultConstructorMarker

class ApplyJobRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ApplyJobRequest>() {
    /**
     * The key order sets the indices that selectName returns, and the when branches below must
     * match that order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "applicant",
            "appliedJob",
            "sourceId",
            "coverLetterText"
        )
    /**
     * Whichever adapter Moshi resolves for Applicant parses and writes the nested object.
     */
    private val applicantAdapter: JsonAdapter<Applicant> =
        moshi.adapter<Applicant>(
            Applicant::class.java,
            emptySet(),
            "applicant"
        )
    private val appliedJobAdapter: JsonAdapter<AppliedJob> =
        moshi.adapter<AppliedJob>(
            AppliedJob::class.java,
            emptySet(),
            "appliedJob"
        )
    /**
     * Shared by sourceId and coverLetterText. Because it is non-null, a JSON null for either one
     * is rejected.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "sourceId"
        )

    /**
     * Caches the reflected constructor. Volatile publishes it to other threads, and concurrent
     * first calls only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ApplyJobRequest>? = null

    override fun fromJson(reader: JsonReader): ApplyJobRequest {
        var applicant: Applicant? = null
        var appliedJob: AppliedJob? = null
        var sourceId: String? = null
        var coverLetterText: String? = null
        // All bits start set, and reading key i clears bit i, so the bits still set mark keys that
        // were absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // applicantAdapter must consume the entire nested object so that the outer
                    // loop resumes at the next key.
                    applicant =
                        applicantAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "applicant", "applicant",
                            reader
                        )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    appliedJob =
                        appliedJobAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "appliedJob", "appliedJob",
                            reader
                        )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    sourceId =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "sourceId", "sourceId",
                            reader
                        )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    coverLetterText =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "coverLetterText", "coverLetterText",
                            reader
                        )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // For example, a body with only applicant and sourceId clears bits 0 and 2, leaving
        // 0xfffffffa. appliedJob then defaults to AppliedJob() and coverLetterText to an empty
        // string.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ApplyJobRequest(
                applicant = applicant!!,
                appliedJob = appliedJob!!,
                sourceId = sourceId!!,
                coverLetterText = coverLetterText!!
            )
        } else {
            // Reflectively retrieve the synthetic constructor method (marked with
            // DefaultConstructorMarker) and call it
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ApplyJobRequest> = this.constructorRef ?:
            ApplyJobRequest::class.java.getDeclaredConstructor(Applicant::class.java,
                AppliedJob::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                .also { this.constructorRef = it }
            // The mask tells the constructor which parameters take defaults, and null fills the
            // marker slot.
            localConstructor.newInstance(
                applicant,
                appliedJob,
                sourceId,
                coverLetterText,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, applyJobRequest: ApplyJobRequest?) {
        if (applyJobRequest == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("applicant")
        // The nested object's adapter writes the whole object as this name's value before the next
        // key is written.
        applicantAdapter.toJson(writer, applyJobRequest.applicant)
        writer.name("appliedJob")
        appliedJobAdapter.toJson(writer, applyJobRequest.appliedJob)
        writer.name("sourceId")
        stringAdapter.toJson(writer, applyJobRequest.sourceId)
        writer.name("coverLetterText")
        stringAdapter.toJson(writer, applyJobRequest.coverLetterText)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApplyJobRequest)"
}
