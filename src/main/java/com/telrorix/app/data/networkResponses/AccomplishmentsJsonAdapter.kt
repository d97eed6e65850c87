/*
 * Converts Accomplishments to and from JSON with Moshi, reading the keys iconUrl, name and year as
 * nullable strings through one shared string adapter. fromJson records which keys it has seen in a
 * bit mask. When every key appeared, it calls the primary constructor; otherwise it calls the
 * synthetic defaults constructor through reflection and caches that constructor in constructorRef.
 * toJson writes the three keys in a fixed order and rejects a null value.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import kotlin.jvm.internal.DefaultConstructorMarker

class AccomplishmentsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Accomplishments>() {
    override fun toString(): String = "GeneratedJsonAdapter(Accomplishments)"

    /**
     * Key order fixes the indexes selectName returns: 0 for iconUrl, 1 for name, 2 for year.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("iconUrl", "name", "year")

    /**
     * One adapter serves all three fields because they share the String? type; the last argument
     * only names the field in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "iconUrl")

    override fun fromJson(reader: JsonReader): Accomplishments {
        reader.beginObject()

        var iconUrl: String? = null
        var name: String? = null
        var year: String? = null
        // Starts with every bit set; bit i stays set while the field at index i is missing, and
        // the defaults constructor reads a set bit as "use the default".
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys have both name and value skipped, so parsing continues past
                    // them.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    iconUrl = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null also clears the bit, so the field takes null from the
                    // JSON rather than its default.
                    mask = mask and 1.inv()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    year = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()

        // -1 with bits 0 to 2 cleared is -8, meaning all three keys were present. For example, if
        // only name is present, mask is -3, bits 0 and 2 stay set, and iconUrl and year come from
        // defaults.
        if (mask == -8) {
            return Accomplishments(
                iconUrl,
                name,
                year,
            )
        } else {
            // Fields missing from the JSON fall back to the constructor defaults
            // through the synthetic default-arguments constructor.
            val localConstructor: Constructor<Accomplishments> =
                this.constructorRef
                    ?: Accomplishments::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java,
                    ).also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker parameter.
            return localConstructor.newInstance(
                iconUrl,
                name,
                year,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Accomplishments?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value.iconUrl)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("year")
        nullableStringAdapter.toJson(writer, value.year)

        writer.endObject()
    }

    /**
     * Filled lazily by fromJson. It is volatile so other threads see the cached constructor; a
     * race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Accomplishments>? = null
}
