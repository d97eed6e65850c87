/*
 * Reads and writes Phone as JSON through Moshi, using one nullable String adapter for all three
 * fields. fromJson walks the object's keys, fills whichever of the three are present and skips all
 * others. toJson writes the three keys in a fixed order.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.Moshi as Moshi
import com.squareup.moshi.JsonAdapter as JsonAdapter
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonReader as JsonReader
import com.squareup.moshi.JsonWriter as JsonWriter

class PhoneJsonAdapter(moshi: Moshi) : JsonAdapter<Phone>() {
    /**
     * Indices 0 to 2 here map to the when branches in fromJson, so reordering one requires
     * reordering the other.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of("countryCode", "areaCode", "number")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "countryCode")

    override fun fromJson(reader: JsonReader): Phone {
        var countryCode: String? = null
        var areaCode: String? = null
        var number: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> countryCode = nullableStringAdapter.fromJson(reader)
                1 -> areaCode = nullableStringAdapter.fromJson(reader)
                2 -> number = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Missing keys stay null, and a duplicate key keeps its last value.
        return Phone(countryCode, areaCode, number)
    }

    override fun toJson(writer: JsonWriter, value: Phone?) {
        // Null input throws rather than being written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, value.countryCode)
        writer.name("areaCode")
        nullableStringAdapter.toJson(writer, value.areaCode)
        writer.name("number")
        nullableStringAdapter.toJson(writer, value.number)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(27)
        sb.append("GeneratedJsonAdapter(").append("Phone").append(')')
        return sb.toString()
    }
}
