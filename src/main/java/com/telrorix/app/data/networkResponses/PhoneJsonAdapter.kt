package com.telrorix.app.data.networkResponses

import J9.G_2 as Moshi
import J9.k as JsonAdapter
import J9.o_2 as JsonReaderOptions
import J9.q_2 as JsonReader
import J9.w_2 as JsonWriter

class PhoneJsonAdapter(moshi: Moshi) : JsonAdapter<Phone>() {
    /**
     * Indices 0 to 2 in fromJson follow this order of names.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.a("countryCode", "areaCode", "number")

    /**
     * This single adapter reads and writes all three String fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.a(String::class.java, emptySet(), "countryCode")

    /**
     * Always returns a Phone, never null. Absent keys leave their field null, and a repeated key
     * keeps its last value.
     */
    override fun fromJson(reader: JsonReader): Phone {
        var countryCode: String? = null
        var areaCode: String? = null
        var number: String? = null

        reader.h()
        while (reader.hasNext()) {
            when (reader.L(options)) {
                -1 -> {
                    reader.S()
                    reader.skipValue()
                }

                0 -> countryCode = nullableStringAdapter.fromJson(reader)
                1 -> areaCode = nullableStringAdapter.fromJson(reader)
                2 -> number = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.p()
        return Phone(countryCode, areaCode, number)
    }

    override fun toJson(writer: JsonWriter, value: Phone?) {
        if (value == null) {
            // Writing a null Phone throws; use nullSafe() for nullable values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.h()
        writer.F("countryCode")
        nullableStringAdapter.toJson(writer, value.countryCode)
        writer.F("areaCode")
        nullableStringAdapter.toJson(writer, value.areaCode)
        writer.F("number")
        nullableStringAdapter.toJson(writer, value.number)
        writer.q()
    }

    override fun toString(): String {
        // 27 is 21 for "GeneratedJsonAdapter(", plus 5 for "Phone" and 1 for ")".
        val sb = StringBuilder(27)
        sb.append("GeneratedJsonAdapter(").append("Phone").append(')')
        return sb.toString()
    }
}
