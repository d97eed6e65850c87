/*
 * Converts between a JSON object and JobApplicationSuccessResponse for Moshi. fromJson reads only
 * the "application_id" key, skips every other key, and throws if that key is missing or null.
 * toJson writes that single key back.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JobApplicationSuccessResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<JobApplicationSuccessResponse>() {

    /**
     * Index 0 is the only possible match; selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("application_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "applicationId"
    )

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(")
            append("JobApplicationSuccessResponse")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): JobApplicationSuccessResponse {
        var applicationId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A key present with JSON null throws through Util.unexpectedNull, naming both the
                // property and the JSON key; a duplicate key overwrites the earlier value.
                0 -> {
                    applicationId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "applicationId", "application_id", reader
                        )
                }
            }
        }
        reader.endObject()
        // If applicationId is still null here, the key never appeared, so Util.missingProperty
        // throws instead of building a response.
        return JobApplicationSuccessResponse(
            applicationId = applicationId ?: throw Util.missingProperty(
                "applicationId", "application_id", reader
            )
        )
    }

    /**
     * Writes a one-key object whose name matches options, so its output reads back through
     * fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: JobApplicationSuccessResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("application_id")
        stringAdapter.toJson(writer, value_.applicationId)
        writer.endObject()
    }
}
