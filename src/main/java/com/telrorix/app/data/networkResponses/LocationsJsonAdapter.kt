/*
 * Converts Locations to and from a JSON object with city, country, state, displayName and
 * headquarters keys. fromJson reads four nullable strings through one shared String adapter and
 * the headquarters flag through a boxed Boolean adapter, clearing one mask bit for each key seen.
 * When all five keys are present it calls the primary constructor. Otherwise it calls Kotlin's
 * default-argument constructor by reflection, cached in constructorRef. toJson always writes the
 * five keys in that same order.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationsJsonAdapter(moshi: Moshi) : JsonAdapter<Locations>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "city", "country", "state", "displayName", "headquarters")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "city")

    /**
     * Boxed Boolean, so a JSON null can come back as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "headquarters")

    @Volatile
    private var constructorRef: Constructor<Locations>? = null

    override fun fromJson(reader: JsonReader): Locations {
        var city: String? = null
        var country: String? = null
        var state: String? = null
        var displayName: String? = null
        var headQuarters: Boolean? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicate key overwrites the earlier value; its bit is already cleared, so the
            // mask is unchanged.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    headQuarters = nullableBooleanAdapter.fromJson(reader)
                    // 0x10 is bit 4, the fifth key, so five fields use bits 0 to 4.
                    mask0 = mask0 and  0x10.inv()
                }
            }
        }
        reader.endObject()
        // -32 equals -1 with bits 0 to 4 cleared (~0x1F), which happens only when every one of the
        // five keys was read.
        if (mask0 == -32) {
            return Locations(
                city,
                country,
                state,
                displayName,
                headQuarters)
        } else {
            val localConstructor: Constructor<Locations> = this.constructorRef ?:
            Locations::class.java.getDeclaredConstructor(
                String::class.java, String::class.java,
                String::class.java, String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                this.constructorRef = it
            }
            // Example: {"city":"X","headquarters":true} gives mask0 = -1 & ~1 & ~0x10 = -18; bits
            // 1 to 3 stay set, so country, state and displayName take their declared defaults.
            return localConstructor.newInstance(city, country, state, displayName, headQuarters, mask0, null)

        }
    }

    override fun toJson(writer: JsonWriter, value: Locations?) {
        // Rejects a null value; the nullSafe() wrapper is needed to emit JSON null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value.displayName)
        writer.name("headquarters")
        nullableBooleanAdapter.toJson(writer, value.headquarters)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Locations)"
    }
}
