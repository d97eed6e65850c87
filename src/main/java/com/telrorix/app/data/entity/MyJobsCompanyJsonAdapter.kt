/*
 * Converts MyJobsCompany to and from JSON with Moshi. fromJson accepts the keys in any order and
 * records in a bit mask which of the four properties appeared. It then builds the object through
 * the plain constructor or through a reflected default-argument constructor that is looked up once
 * and cached. toJson writes all four keys in a fixed order.
 */
package com.telrorix.app.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class MyJobsCompanyJsonAdapter(moshi: Moshi) : JsonAdapter<MyJobsCompany>() {
    /**
     * selectName returns indexes 0 to 3 in this order, and each index picks one branch and one
     * mask bit below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("href", "id", "name", "compURL")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "href")

    /**
     * Holds the reflected constructor after the first lookup; volatile so other threads see the
     * stored value, while a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MyJobsCompany>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MyJobsCompany)"

    override fun fromJson(reader: JsonReader): MyJobsCompany {
        // Each bit cleared in localMask marks a property read from JSON; set bits fall back to defaults.
        var localMask = -1
        var href: String? = null
        var id: String? = null
        var name: String? = null
        var compURL: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a key not in options, so the key and its whole
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    href = nullableStringAdapter.fromJson(reader)
                    // A repeated key overwrites the earlier value, and clearing the same bit again
                    // changes nothing.
                    localMask = localMask and 1.inv()
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 2.inv()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 4.inv()
                }
                3 -> {
                    compURL = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 8.inv()
                }
            }
        }
        reader.endObject()
        // Only when all four low bits are cleared, meaning every key was present, is the plain
        // constructor used; JSON with just href and name leaves mask 0xfffffffa, so the else
        // branch runs.
        return if (localMask == 0xfffffff0.toInt()) {
            MyJobsCompany(
                href = href,
                id = id,
                name = name,
                compURL = compURL
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: MyJobsCompany::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
            // The Kotlin default-argument constructor fills each property whose mask bit is still
            // set from its declared default; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                href,
                id,
                name,
                compURL,
                localMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MyJobsCompany?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("href")
        nullableStringAdapter.toJson(writer, value.href)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("compURL")
        nullableStringAdapter.toJson(writer, value.compURL)
        writer.endObject()
    }
}
