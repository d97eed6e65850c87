/*
 * Converts between a JobPosition and a JSON object with the keys id, title and location. Reading
 * passes id and title to a shared String adapter and location to a Location adapter. It clears one
 * mask bit for each key it sees and skips any key it does not know. If all three appeared, it
 * builds the object directly; otherwise a cached reflected constructor fills in the defaults.
 * Writing outputs the three fields in a fixed order.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class JobPositionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JobPosition>() {
    /**
     * Indices 0, 1 and 2 from selectName correspond to this order and to mask bits 0 to 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "location")

    /**
     * The id and title fields share this adapter; the "id" label is only used in lookup error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableLocationAdapter: JsonAdapter<Location?> =
        moshi.adapter(Location::class.java, emptySet(), "location")

    @Volatile
    private var constructorRef: Constructor<JobPosition>? = null

    override fun fromJson(reader: JsonReader): JobPosition {
        var id: String? = null
        var title: String? = null
        var location: Location? = null
        // A fresh mask is created for every call, so one parse never affects another.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, and its bit stays cleared.
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    location = nullableLocationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // For example, {"title":"x"} leaves 0xfffffffd, so id and location keep their null
        // defaults through the reflected constructor.
        return if (mask0 == 0xfffffff8.toInt()) {
            JobPosition(
                id = id,
                title = title,
                location = location
            )
        } else {
            // Missing fields: the synthetic constructor applies their defaults from the mask.
            val localConstructor: Constructor<JobPosition>? = constructorRef
            if (localConstructor == null) {
                // The reflected signature is String, String, Location, Int mask and the marker, in
                // that order.
                val constructorToSet: Constructor<JobPosition> =
                    JobPosition::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Location::class.java,
                    Integer.TYPE,
                DefaultConstructorMarker::class.java)
                // The lookup result is cached so that later partial objects skip reflection; a
                // race only repeats the lookup.
                constructorRef = constructorToSet
                constructorToSet
            } else {
                localConstructor
            }.newInstance(
                id,
                title,
                location,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: JobPosition?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields go through the nested adapters like any other value.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("location")
        nullableLocationAdapter.toJson(writer, value.location)
        writer.endObject()
    }

    /**
     * A capacity of 33 equals 21 + 11 + 1 characters, the exact length of the result.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("JobPosition").append(')')
    }
}
