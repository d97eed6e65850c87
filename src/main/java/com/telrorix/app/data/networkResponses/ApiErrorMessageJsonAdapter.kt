/*
 * Converts ApiErrorMessage to and from JSON with Moshi; the code, properties and userMessage keys
 * are all read and written as nullable strings through one shared adapter. fromJson fills locals
 * as keys arrive in any order and skips unknown keys. It builds the object with the primary
 * constructor, leaving absent keys null. toJson writes the three keys in declaration order.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiErrorMessageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiErrorMessage>() {
    override fun toString(): String = "GeneratedJsonAdapter(ApiErrorMessage)"

    /**
     * The indexes 0, 1 and 2 returned by selectName follow this key order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "properties", "userMessage")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): ApiErrorMessage {
        reader.beginObject()

        var code: String? = null
        var properties: String? = null
        var userMessage: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both name and value leaves the reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> code = nullableStringAdapter.fromJson(reader)

                // properties is read as a string, so a JSON object or array here makes the string
                // adapter throw.
                1 -> properties = nullableStringAdapter.fromJson(reader)

                2 -> userMessage = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return ApiErrorMessage(
            code,
            properties,
            userMessage,
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiErrorMessage?) {
        // A null value is refused with a NullPointerException instead of being written as JSON
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)

        writer.name("properties")
        nullableStringAdapter.toJson(writer, value.properties)

        writer.name("userMessage")
        nullableStringAdapter.toJson(writer, value.userMessage)

        writer.endObject()
    }
}
