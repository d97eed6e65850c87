/*
 * Reads and writes Location as a JSON object with eight optional keys. One nullable string adapter
 * handles the six text fields and one nullable Double adapter handles latitude and longitude.
 * fromJson leaves each local null until its key appears, then calls the constructor directly.
 * Because every Location property defaults to null, an absent key and an explicit JSON null give
 * the same result. toJson writes all eight keys in a fixed order.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Location>() {
    /**
     * selectName returns the position in this list, which the when in fromJson maps back to a
     * property, so any reordering here must be matched there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("city", "state", "country",
        "latitude", "longitude", "postalCode", "region", "displayName")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "city")

    /**
     * The boxed Double type lets this adapter produce and accept null coordinates.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): Location {
        reader.beginObject()
        var city: String? = null
        var state: String? = null
        var country: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var postalCode: String? = null
        var region: String? = null
        var displayName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> city = nullableStringAdapter.fromJson(reader)
                1 -> state = nullableStringAdapter.fromJson(reader)
                2 -> country = nullableStringAdapter.fromJson(reader)
                3 -> latitude = nullableDoubleAdapter.fromJson(reader)
                4 -> longitude = nullableDoubleAdapter.fromJson(reader)
                5 -> postalCode = nullableStringAdapter.fromJson(reader)
                6 -> region = nullableStringAdapter.fromJson(reader)
                7 -> displayName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognised keys are consumed together with their values and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No presence mask is needed here, unlike the LinkPreviewData adapter, because the
        // constructor's defaults are the same nulls the locals start with.
        return Location(
            city = city,
            state = state,
            country = country,
            latitude = latitude,
            longitude = longitude,
            postalCode = postalCode,
            region = region,
            displayName = displayName
        )
    }

    override fun toJson(writer: JsonWriter, value: Location?) {
        // Refuses a null Location; wrap the adapter with nullSafe() to write JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value.longitude)
        writer.name("postalCode")
        nullableStringAdapter.toJson(writer, value.postalCode)
        writer.name("region")
        nullableStringAdapter.toJson(writer, value.region)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value.displayName)
        writer.endObject()
    }

    /**
     * Capacity 30 matches the length of GeneratedJsonAdapter(Location).
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Location").append(')')
    }
}
