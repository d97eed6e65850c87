/*
 * Reads and writes JobStatus as a JSON object of four optional Boolean flags. fromJson matches
 * keys against a fixed option list and decodes each with one shared nullable Boolean adapter. It
 * ignores unknown keys and clears one mask bit per key seen. When all four keys are present it
 * calls the constructor directly. Otherwise it calls the Kotlin default-argument constructor,
 * found by reflection and cached in a volatile field. toJson writes all four keys in declaration
 * order.
 */
package com.telrorix.app.data.networkResponses


import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class JobStatusJsonAdapter(moshi: Moshi) : JsonAdapter<JobStatus>() {
    /**
     * Positions 0 to 3 must line up with the when branches and with mask bits 1, 2, 4 and 8.
     */
    private val options: Options = Options.of("applied", "saved", "viewed", "disinterested")

    /**
     * Uses the boxed Boolean type so a JSON null can decode to null. The same adapter serves all
     * four keys.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "applied")

    @Volatile
    private var constructorRef: Constructor<JobStatus>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("JobStatus").append(')')
    }

    override fun fromJson(reader: JsonReader): JobStatus {
        reader.beginObject()

        var applied: Boolean? = null
        var saved: Boolean? = null
        var viewed: Boolean? = null
        var disinterested: Boolean? = null
        // Starts with every bit set. A bit left set later tells the default-argument constructor
        // that its field was missing from the JSON.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If a key repeats, the later value overwrites the earlier one, and its bit is
                    // simply cleared again.
                    applied = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    saved = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    viewed = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    disinterested = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 were all cleared, so every key appeared. For example,
        // {"applied":true,"viewed":false} leaves 0xfffffffa, so saved and disinterested get their
        // defaults of null.
        return if (mask0 == 0xfffffff0.toInt()) {
            JobStatus(
                applied = applied,
                saved = saved,
                viewed = viewed,
                disinterested = disinterested
            )
        } else {
            val localConstructor = this.constructorRef ?: JobStatus::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                applied,
                saved, viewed, disinterested, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: JobStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("applied")
        nullableBooleanAdapter.toJson(writer, value_.applied)
        writer.name("saved")
        nullableBooleanAdapter.toJson(writer, value_.saved)
        writer.name("viewed")
        nullableBooleanAdapter.toJson(writer, value_.viewed)
        writer.name("disinterested")
        nullableBooleanAdapter.toJson(writer, value_.disinterested)
        writer.endObject()
    }
}
