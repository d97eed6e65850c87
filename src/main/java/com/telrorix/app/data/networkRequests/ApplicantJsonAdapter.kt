/*
 * Converts Applicant to and from JSON with Moshi: it reads an object and ignores every field in
 * it, and it writes an empty object. fromJson expects the reader to be at an object start and
 * leaves it after the closing brace. toJson rejects null.
 */
package com.telrorix.app.data.networkRequests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApplicantJsonAdapter(moshi: Moshi) : JsonAdapter<Applicant>() {
    // Applicant has no serialized properties, so every name is skipped
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): Applicant {
        reader.beginObject()
        while (reader.hasNext()) {
            // With no options, every name yields -1, so each name and its whole value, nested
            // objects included, are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        return Applicant(
        )
    }

    override fun toJson(writer: JsonWriter, value: Applicant?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Applicant)"

}
