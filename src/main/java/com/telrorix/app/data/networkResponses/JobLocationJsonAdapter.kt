/*
 * Converts between a JobLocation and a JSON object with five optional string keys. Reading clears
 * one mask bit for each known key it meets and ignores all other keys. If every key appeared, it
 * uses the plain constructor; otherwise it uses a cached reflected constructor that takes the
 * mask, so the missing fields get their null defaults. Writing emits the five fields in
 * declaration order through a single String adapter.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class JobLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JobLocation>() {
    /**
     * The names map to indices 0 to 4, and each index is also the mask bit that its branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("city", "country", "displayName",
        "region", "state")

    /**
     * One String adapter serves all five fields; the "city" argument is only the field name Moshi
     * uses in lookup error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "city")

    @Volatile
    private var constructorRef: Constructor<JobLocation>? = null

    override fun fromJson(reader: JsonReader): JobLocation {
        var city: String? = null
        var country: String? = null
        var displayName: String? = null
        var region: String? = null
        var state: String? = null
        // Starts with every bit set; reading a key clears only that key's bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and value together, so the loop can go on to
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // An explicit null clears the bit just as a string does, so the explicit-null
                    // case and the absent case both end with a null field.
                    country = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    region = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    // Bit 4 (0xffffffef) is the highest field bit, so a full read leaves
                    // 0xffffffe0.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // For example, JSON with only city and state gives 0xffffffee; bits 1 to 3 stay set, so
        // country, displayName and region fall back to null.
        return if (mask0 == 0xffffffe0.toInt()) {
            JobLocation(
                city = city,
                country = country,
                displayName = displayName,
                region = region,
                state = state
            )
        } else {
            // Missing fields: the synthetic constructor applies their defaults from the mask.
            val localConstructor: Constructor<JobLocation>? = constructorRef
            if (localConstructor == null) {
                // The parameter types are five Strings followed by the Int mask and the marker,
                // and they must match the declared constructor exactly.
                val constructorToSet: Constructor<JobLocation> =
                    JobLocation::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                DefaultConstructorMarker::class.java)
                constructorRef = constructorToSet
                constructorToSet
            } else {
                localConstructor
            }.newInstance(
                city,
                country,
                displayName,
                region,
                state,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: JobLocation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each field is written even when it is null, and the nested String adapter handles the
        // null.
        writer.beginObject()
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value.displayName)
        writer.name("region")
        nullableStringAdapter.toJson(writer, value.region)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.endObject()
    }

    /**
     * A capacity of 33 is the exact length of the result: 21 + 11 + 1 characters.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("JobLocation").append(')')
    }
}
