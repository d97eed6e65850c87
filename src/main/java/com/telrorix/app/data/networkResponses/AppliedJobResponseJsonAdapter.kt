/*
 * Converts AppliedJobResponse to and from a JSON object that holds one "message" string. fromJson
 * matches keys against the options table, and toJson writes the same key back. Both pass the
 * string value through the Moshi string adapter obtained when the adapter is built.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class AppliedJobResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AppliedJobResponse>() {
    private val options = Options.of("message")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "message")
    override fun fromJson(reader: JsonReader): AppliedJobResponse {
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, and that name and its value are
            // both skipped, so unknown fields are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for message fails here rather than being stored. If the
                // key repeats, the last value wins.
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "message",
                    "message",
                    reader
                )
            }
        }
        reader.endObject()
        // If the message key never appeared, message is still null here, so construction fails
        // with a missing-property error instead of building a response.
        return AppliedJobResponse(
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }
    override fun toJson(writer: JsonWriter, value: AppliedJobResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AppliedJobResponse").append(')')
    }
}
