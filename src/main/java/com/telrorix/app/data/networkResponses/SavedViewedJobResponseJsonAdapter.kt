/*
 * Converts JSON objects to and from SavedViewedJobResponse with Moshi, using a non-null String
 * adapter for its single href key. fromJson rejects a null href and records in a one-bit mask
 * whether href appeared. When href is absent it falls back to the defaults-aware constructor.
 * toJson writes href as the only key.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SavedViewedJobResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SavedViewedJobResponse>() {
    private val options: Options = Options.of("href")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(),
        "href"
    )

    @Volatile
    private var constructorRef: Constructor<SavedViewedJobResponse>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SavedViewedJobResponse").append(')') }

    override fun fromJson(reader: JsonReader): SavedViewedJobResponse {
        var href: String? = null
        // A cleared bit marks that href was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Unlike the nullable adapters in this package, this one refuses null: a JSON
                    // null for href throws the exception built by Util.unexpectedNull instead of
                    // falling back to the default.
                    href = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("href",
                        "href", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Only bit 0 is tracked, so 0xfffffffe means href was read and is non-null, which makes
        // the cast valid.
        if (mask0 == 0xfffffffe.toInt()) {
            return SavedViewedJobResponse(href as String)
        } else {
            // Missing href falls back to its default via the synthetic constructor
            val localConstructor = constructorRef ?:
            SavedViewedJobResponse::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Reached with mask0 still -1, for example from {}; href is null here, and the set bit
            // 0 tells the constructor to use the default instead.
            return localConstructor.newInstance(href, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SavedViewedJobResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("href")
        stringAdapter.toJson(writer, value_.href)
        writer.endObject()
    }
}
