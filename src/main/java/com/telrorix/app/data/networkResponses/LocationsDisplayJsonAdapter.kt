/*
 * Converts LocationsDisplay to and from a JSON object keyed location, latitude and longitude.
 * fromJson accepts the keys in any order, hands the nested location to moshi's Locations adapter
 * and both coordinates to one boxed Double adapter, and tracks which keys it has seen in a
 * bitmask. A complete object goes through the primary constructor. A partial one goes through
 * Kotlin's default-argument constructor, found by reflection and cached after first use.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationsDisplayJsonAdapter(moshi: Moshi) : JsonAdapter<LocationsDisplay>() {
    /**
     * Index order here is what selectName returns: 0 location, 1 latitude, 2 longitude.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("location", "latitude", "longitude")

    private val nullableLocationsAdapter: JsonAdapter<Locations?> = moshi.adapter(
        Locations::class.java,
        emptySet(), "location")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "latitude")

    @Volatile
    private var constructorRef: Constructor<LocationsDisplay>? = null

    override fun fromJson(reader: JsonReader): LocationsDisplay {
        var location: Locations? = null
        var latitude: Double? = null
        var longitude: Double? = null
        // All bits start set, and each key read clears its own bit, so a bit still set marks a
        // parameter that needs its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their values, not rejected.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    location = nullableLocationsAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, so all three keys were present, including any that
        // held JSON null.
        if (mask0 == -8) {
            return LocationsDisplay(
                location,
                latitude,
                longitude)
        } else {
            val localConstructor: Constructor<LocationsDisplay> = this.constructorRef ?:
            LocationsDisplay::class.java.getDeclaredConstructor(
                Locations::class.java, Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                this.constructorRef = it
            }
            // Example: {"latitude":1.5} leaves mask0 = -3, so location and longitude take their
            // defaults; the trailing null fills the DefaultConstructorMarker parameter.
            return localConstructor.newInstance(location, latitude, longitude, mask0, null)

        }
    }

    override fun toJson(writer: JsonWriter, value: LocationsDisplay?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("location")
        nullableLocationsAdapter.toJson(writer, value.location)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value.longitude)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LocationsDisplay)"
    }
}
