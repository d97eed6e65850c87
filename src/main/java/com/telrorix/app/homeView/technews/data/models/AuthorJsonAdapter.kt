/*
 * Reads and writes Author as a JSON object with a single property, display_name, using Moshi's
 * String adapter. fromJson records in a bit mask whether display_name appeared. If it did,
 * Author's constructor is called directly. If not, Author's Kotlin defaults constructor is found
 * by reflection once, cached, and called with the mask, so the property's declared default
 * applies.
 */
package com.telrorix.app.homeView.technews.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthorJsonAdapter(moshi: Moshi) : JsonAdapter<Author>() {

    private val options: JsonReader.Options = JsonReader.Options.of("display_name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "displayName"
    )

    @Volatile
    private var constructorRef: Constructor<Author>? = null

    override fun toJson(writer: JsonWriter, value: Author?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("display_name")
        nullableStringAdapter.toJson(writer, value.displayName)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Author {
        var displayName: String? = null
        // Starts with every bit set; reading display_name clears bit 0, giving -2 (0xfffffffe). An
        // explicit JSON null still clears the bit, so null is kept instead of the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown property is dropped, name and value alike, and the loop moves on.
                    reader.skipValue()
                }
                0 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return Author(
                displayName = displayName
            )
        }
        // Absent fields are filled in by the synthetic defaults constructor.
        val localConstructor: Constructor<Author> = this.constructorRef
            ?: Author::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: {} leaves the mask at -1, so the call is newInstance(null, -1, null). Bit 0 set
        // tells the constructor to use displayName's default, and the trailing null fills the
        // marker parameter.
        return localConstructor.newInstance(displayName, mask0, null)
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Author" + ")"
    }
}
