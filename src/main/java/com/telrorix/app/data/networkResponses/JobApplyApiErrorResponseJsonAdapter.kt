/*
 * Reads and writes JobApplyApiErrorResponse as a JSON object with the single key message. Its
 * value is handed to the JobApplyApiErrorMessage adapter that Moshi supplies, so the nested status
 * and messages are parsed there.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class JobApplyApiErrorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JobApplyApiErrorResponse>() {
    private val options: Options = Options.of("message")
    private val nullableJobApplyApiErrorMessageAdapter: JsonAdapter<JobApplyApiErrorMessage?> =
        moshi.adapter<JobApplyApiErrorMessage?>(
            JobApplyApiErrorMessage::class.java,
            emptySet(),
            "message",
        ) as JsonAdapter<JobApplyApiErrorMessage?>

    override fun toJson(
        writer: JsonWriter,
        value_: JobApplyApiErrorResponse?,
    ) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("message")
        nullableJobApplyApiErrorMessageAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): JobApplyApiErrorResponse {
        reader.beginObject()
        var message: JobApplyApiErrorMessage? = null
        while (reader.hasNext()) {
            // Any key other than message is skipped together with its value, and a repeated
            // message key keeps the last value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> message = this.nullableJobApplyApiErrorMessageAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // An object without message, or with message set to null, gives a response whose message
        // is null.
        return JobApplyApiErrorResponse(message)
    }

    override fun toString(): String = "GeneratedJsonAdapter(JobApplyApiErrorResponse)"
}
