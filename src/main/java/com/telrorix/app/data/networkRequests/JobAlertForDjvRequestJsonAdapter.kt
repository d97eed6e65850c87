/*
 * Reads and writes JobAlertForDjvRequest as JSON with five string keys. jobId and name accept JSON
 * null. frequency, source and locale go through a non-null string adapter and reject an explicit
 * null. fromJson records the keys it sees in a bit mask and calls the constructor directly when
 * all five appear; otherwise a cached reflective constructor lets the class fill in its own
 * defaults for the missing ones.
 */
package com.telrorix.app.data.networkRequests

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ConstructorRef:
 *   This is a cache for the reflection constructor. When calling fromJson(), after the first call, this caches
 *   the Constructor that will be used for all future calls so we don't need to re-ask the system for
 *   the constructor on each call. It's lock-free, too!
 */
@Suppress("DEPRECATION")
class JobAlertForDjvRequestJsonAdapter(moshi: Moshi) : JsonAdapter<JobAlertForDjvRequest>() {
    /**
     * The index i of each name is both its when branch in fromJson and bit i of mask0.
     */
    private val options: Options = Options.of("jobId", "name", "frequency", "source", "locale")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "jobId")

    /**
     * Used for the three non-null properties; it can still return null on a JSON null, which
     * fromJson checks for.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "frequency")

    @Volatile
    private var constructorRef: Constructor<JobAlertForDjvRequest>? = null

    override fun toJson(writer: JsonWriter, value_: JobAlertForDjvRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jobId")
        nullableStringAdapter.toJson(writer, value_.jobId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("frequency")
        stringAdapter.toJson(writer, value_.frequency)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("locale")
        stringAdapter.toJson(writer, value_.locale)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): JobAlertForDjvRequest {
        var jobId: String? = null
        var name: String? = null
        // Declared nullable although the property is not, so an unseen key can stay null here;
        // absent keys are left to the constructor's defaults.
        var frequency: String? = null
        var source: String? = null
        var locale: String? = null
        reader.beginObject()
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    jobId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    frequency = stringAdapter.fromJson(reader)
                    // An explicit null for frequency fails with a JsonDataException that names the
                    // field and the path, rather than falling back to "Daily"; only a missing key
                    // gets the default.
                    if (frequency == null) {
                        throw Util.unexpectedNull(
                            "frequency", "frequency", reader
                        )
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    source = stringAdapter.fromJson(reader)
                    if (source == null) {
                        throw Util.unexpectedNull(
                            "source", "source", reader
                        )
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    locale = stringAdapter.fromJson(reader)
                    if (locale == null) {
                        throw Util.unexpectedNull(
                            "locale", "locale", reader
                        )
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means bits 0 to 4 are all cleared, so every key was present, and the casts
        // cannot fail because each non-null branch threw on null.
        if (mask0 == 0xffffffe0.toInt()) {
            return JobAlertForDjvRequest(
                jobId, name, frequency as String, source as String, locale as String
            )
        } else {
            // Example: {"jobId":"42"} leaves mask0 at 0xfffffffe, so this constructor gets jobId
            // "42" and defaults name to null, frequency to "Daily", source to "android_js_djv" and
            // locale to "en-US".
            val localConstructor: Constructor<JobAlertForDjvRequest> = this.constructorRef
                ?: JobAlertForDjvRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                jobId, name, frequency, source, locale, mask0, null
            )
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(JobAlertForDjvRequest)"
    }
}
