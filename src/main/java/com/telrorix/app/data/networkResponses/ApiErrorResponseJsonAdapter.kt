/*
 * Converts ApiErrorResponse to and from JSON with Moshi. It hands the single message key to the
 * adapter Moshi supplies for ApiErrorMessageResponse, which in turn decodes status and the
 * messages list. fromJson skips every other key and returns an object whose message stays null
 * when the key is absent. toJson writes only the message key.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiErrorResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiErrorResponse>() {
    override fun toString(): String = "GeneratedJsonAdapter(ApiErrorResponse)"

    /**
     * Only one key is recognised, so selectName returns 0 for message and -1 for everything else.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("message")

    private val nullableApiErrorMessageResponseAdapter:
            JsonAdapter<ApiErrorMessageResponse?> =
        moshi.adapter(
            ApiErrorMessageResponse::class.java,
            emptySet(),
            "message",
        )

    override fun fromJson(reader: JsonReader): ApiErrorResponse {
        reader.beginObject()

        var message: ApiErrorMessageResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> message = nullableApiErrorMessageResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return ApiErrorResponse(
            message,
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiErrorResponse?) {
        // Refuses null rather than emitting JSON null for the whole wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableApiErrorMessageResponseAdapter.toJson(writer, value.message)

        writer.endObject()
    }
}
