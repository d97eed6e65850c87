/*
 * Converts AppliedJob to and from JSON with Moshi, using one String adapter for all four fields.
 * fromJson records in a bitmask which keys appeared. If all four appeared it calls the constructor
 * directly; otherwise it calls the Kotlin default-arguments constructor through reflection, so
 * missing fields take their empty-string defaults. The reflected constructor is looked up once and
 * cached. toJson writes all four fields in a fixed order.
 */
package com.telrorix.app.data.networkRequests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.unexpectedNull

import java.lang.reflect.Constructor

import kotlin.jvm.internal.DefaultConstructorMarker

class AppliedJobJsonAdapter(moshi: Moshi) : JsonAdapter<AppliedJob>() {
    /**
     * The key order sets the indices that selectName returns, and the when branches in fromJson
     * match those indices, so the two must stay aligned.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "companyId",
            "jobTitle",
            "jobId",
            "location"
        )
    /**
     * This non-null adapter serves all four fields, although it is requested under the companyId
     * name.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "companyId"
        )

    /**
     * Caches the reflected constructor. Volatile makes a value stored by one thread visible to
     * others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AppliedJob>? = null

    override fun fromJson(reader: JsonReader): AppliedJob {
        var companyId: String? = null
        var jobTitle: String? = null
        var jobId: String? = null
        var location: String? = null
        // Every bit starts set. Reading key i clears bit i, so a bit still set at the end means
        // that key was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and overwrites the earlier value, and unknown keys are
            // skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null fails through unexpectedNull rather than falling back to the
                    // default, because the property is non-null.
                    companyId =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "companyId", "companyId",
                            reader
                        )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    jobTitle =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "jobTitle", "jobTitle",
                            reader
                        )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    jobId =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "jobId", "jobId",
                            reader
                        )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    location =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "location", "location",
                            reader
                        )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 has exactly the low four bits clear, meaning all four keys were read. For
        // example, reading only companyId and jobId leaves -1 & ~1 & ~4 = 0xfffffffa, which takes
        // the reflective path.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            AppliedJob(
                companyId = companyId!!,
                jobTitle = jobTitle!!,
                jobId = jobId!!,
                location = location!!
            )
        } else {
            // Reflectively retrieve the synthetic constructor method (marked with
            // DefaultConstructorMarker) and call it
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AppliedJob> = this.constructorRef ?:
            AppliedJob::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java)
                .also { this.constructorRef = it }
            // The mask goes in as the int argument, where each set bit makes the constructor use
            // that parameter's default, and null fills the marker slot. Absent fields are null
            // locals, but the constructor ignores them.
            localConstructor.newInstance(
                companyId,
                jobTitle,
                jobId,
                location,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, appliedJob: AppliedJob?) {
        if (appliedJob == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // fromJson tolerates missing keys, but the output always contains exactly these four keys.
        writer.beginObject()
        writer.name("companyId")
        stringAdapter.toJson(writer, appliedJob.companyId)
        writer.name("jobTitle")
        stringAdapter.toJson(writer, appliedJob.jobTitle)
        writer.name("jobId")
        stringAdapter.toJson(writer, appliedJob.jobId)
        writer.name("location")
        stringAdapter.toJson(writer, appliedJob.location)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AppliedJob)"
}
