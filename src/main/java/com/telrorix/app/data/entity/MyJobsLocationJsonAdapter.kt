/*
 * Reads and writes MyJobsLocation as a JSON object through Moshi. fromJson walks the object's keys
 * and stores each recognised value in a local variable. It also clears one mask bit per recognised
 * key, so it can later tell complete input from partial input. Complete input goes to the ordinary
 * constructor. Partial input goes to a cached reflective constructor that applies defaults for the
 * keys that were absent.
 */
package com.telrorix.app.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class MyJobsLocationJsonAdapter(moshi: Moshi) : JsonAdapter<MyJobsLocation>() {
    /**
     * The position of each name here is the index selectName returns, and it decides the branch
     * and the bit cleared: country 1, city 2, region 4, postalCode 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("country", "city", "region", "postalCode")

    /**
     * All four properties are String?, so a single adapter serves every field in both directions.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "country")

    @Volatile
    private var constructorRef: Constructor<MyJobsLocation>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MyJobsLocation)"

    override fun fromJson(reader: JsonReader): MyJobsLocation {
        // Each bit cleared in localMask marks a property read from JSON; set bits fall back to defaults.
        var localMask = -1
        var country: String? = null
        var city: String? = null
        var region: String? = null
        var postalCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are discarded with their values, whether the value is a
                    // scalar or a nested structure, so extra server fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 1.inv()
                }
                1 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 2.inv()
                }
                2 -> {
                    region = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 4.inv()
                }
                3 -> {
                    postalCode = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 8.inv()
                }
            }
        }
        reader.endObject()
        // Each of the four presence bits is cleared only when its key appears. If country and city
        // arrive but region and postalCode do not, the mask is 0xfffffff3, and parsing takes the
        // reflective path.
        return if (localMask == 0xfffffff0.toInt()) {
            MyJobsLocation(
                country = country,
                city = city,
                region = region,
                postalCode = postalCode
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: MyJobsLocation::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
            localConstructor.newInstance(
                country,
                city,
                region,
                postalCode,
                localMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MyJobsLocation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order, and a null property is still handed to the string
        // adapter rather than being omitted here.
        writer.beginObject()
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("region")
        nullableStringAdapter.toJson(writer, value.region)
        writer.name("postalCode")
        nullableStringAdapter.toJson(writer, value.postalCode)
        writer.endObject()
    }
}
