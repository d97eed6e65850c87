/*
 * Converts CompanyDetails to and from a JSON object with id and name keys, using one non-null
 * String adapter for both. fromJson rejects an explicit JSON null for either key and records the
 * keys it saw in a bit mask. With both keys present it calls the primary constructor. Otherwise it
 * hands the mask to the default-argument constructor, which it finds by reflection and caches in
 * constructorRef.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CompanyDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompanyDetails>() {

    @Volatile
    private var constructorRef: Constructor<CompanyDetails>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("CompanyDetails")
        append(')')
    }

    override fun fromJson(reader: JsonReader): CompanyDetails {
        var id: String? = null
        var name: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null here throws the error built by Util.unexpectedNull instead of
                    // falling back to the default, because the property is non-null.
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    // 0xFFFFFFFE as an Int is -2, which clears bit 0 for id; 0xFFFFFFFD below is
                    // -3 and clears bit 1 for name.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()
        // -0x4 has bits 0 and 1 cleared, so both keys were read with non-null values and the !!
        // casts hold. Example: a body with only id leaves mask0 at -2, which takes the reflective
        // path with name still flagged for its default.
        return if (mask0 == -0x4) {
            CompanyDetails(
                id = id!!,
                name = name!!
            )
        } else {
            // Missing properties keep their bits set so the synthetic constructor applies the defaults
            val localConstructor: Constructor<CompanyDetails> = this
                .constructorRef ?: CompanyDetails::class
                .java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            localConstructor.newInstance(
                id,
                name,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null; both keys are always written in the order
     * id, name.
     */
    override fun toJson(writer: JsonWriter, value_: CompanyDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
