/*
 * Converts ApiError to and from JSON with Moshi, reading the error and error_description keys as
 * nullable strings through one shared adapter. fromJson keeps the last value seen for each key and
 * calls the constructor directly. Neither parameter has a default, so a missing key simply leaves
 * null. toJson writes both keys and rejects a null value.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiError>() {
    override fun toString(): String = "GeneratedJsonAdapter(ApiError)"

    /**
     * Index 0 maps to error and 1 to error_description, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("error", "error_description")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): ApiError {
        reader.beginObject()

        var error: String? = null
        var errorDescription: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated key overwrites the earlier value.
                0 -> error = nullableStringAdapter.fromJson(reader)

                1 -> errorDescription = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return ApiError(
            error,
            errorDescription,
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiError?) {
        // Refuses null rather than writing JSON null, so nested use needs a null-safe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        nullableStringAdapter.toJson(writer, value.error)

        writer.name("error_description")
        nullableStringAdapter.toJson(writer, value.errorDescription)

        writer.endObject()
    }
}
