/*
 * Reads and writes Technologies as a JSON object with optional "name" and "url" string keys.
 * fromJson clears a mask bit for each key it reads. If both keys appeared, it calls the
 * constructor directly; otherwise it calls the cached Kotlin default-arguments constructor with
 * the mask, so missing properties get their defaults. toJson always writes both keys.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TechnologiesJsonAdapter(moshi: Moshi) : JsonAdapter<Technologies>() {

    /**
     * Index 0 is "name" and 1 is "url", matching the when branches and mask bits 0 and 1 in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "url"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    @Volatile
    private var constructorRef: Constructor<Technologies>? = null

    override fun toJson(writer: JsonWriter, value_: Technologies?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Technologies {
        var name: String? = null
        var url: String? = null

        // Starts with every bit set; bit 0 clears on "name" and bit 1 on "url".
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were present, even if either held
        // a JSON null.
        if (mask == -4) {
            return Technologies(
                name = name,
                url = url
            )
        } else {
            val localConstructor: Constructor<Technologies>? = constructorRef
            val localConstructor2: Constructor<Technologies>
            if (localConstructor == null) {
                val constructor = Technologies::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = constructor
                localConstructor2 = constructor
            } else {
                localConstructor2 = localConstructor
            }
            // For example, if only "url" is present the mask is -3 and bit 0 is still set, so name
            // takes its default of null. Since both defaults are null, the result equals reading
            // the missing key as null.
            val newInstance = localConstructor2.newInstance(
                name, url, mask, null
            )
            return newInstance!!
        }
    }

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(")
            append("Technologies")
            append(')')
        }
    }
}
