/*
 * Converts ApiErrorMessageResponse to and from JSON with Moshi. It reads status as a nullable
 * string and messages as a nullable list whose elements Moshi parses with the ApiErrorMessage
 * adapter. fromJson collects both keys in any order, skips unknown ones and builds the object
 * directly, leaving missing keys null. toJson writes status then messages and rejects a null
 * value.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApiErrorMessageResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiErrorMessageResponse>() {
    override fun toString(): String = "GeneratedJsonAdapter(ApiErrorMessageResponse)"

    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "messages")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * The element type comes from Types.newParameterizedType, so Moshi builds a List adapter over
     * ApiErrorMessage; a JSON null for messages yields null rather than an empty list.
     */
    private val nullableListOfApiErrorMessageAdapter:
            JsonAdapter<List<ApiErrorMessage>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ApiErrorMessage::class.java,
            ),
            emptySet(),
            "messages",
        )

    override fun fromJson(reader: JsonReader): ApiErrorMessageResponse {
        reader.beginObject()

        var status: String? = null
        var messages: List<ApiErrorMessage>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> status = nullableStringAdapter.fromJson(reader)

                // The element adapter decodes each array element in turn, so one malformed entry
                // fails the whole response.
                1 -> messages = nullableListOfApiErrorMessageAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return ApiErrorMessageResponse(
            status,
            messages,
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiErrorMessageResponse?) {
        // Null input is refused here, though the messages list inside a value may still be null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)

        writer.name("messages")
        nullableListOfApiErrorMessageAdapter.toJson(writer, value.messages)

        writer.endObject()
    }
}
