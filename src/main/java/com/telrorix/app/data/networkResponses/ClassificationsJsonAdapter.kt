/*
 * Converts a JSON object with the keys categories, benefits, awardsAndAccomplishments and
 * companyTechnologies to and from Classifications. Each value goes through a nested Moshi adapter
 * that is built once from the shared Moshi instance. fromJson walks the object key by key, stores
 * each decoded value and clears that key's bit in a mask. If all four keys were seen it calls the
 * normal constructor; otherwise it passes the mask to Kotlin's default-argument constructor, which
 * it finds by reflection and caches. toJson writes the same four keys in a fixed order.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ClassificationsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Classifications>() {
    /**
     * Holds the reflected default-argument constructor after the first decode that misses a key,
     * so later decodes skip the lookup; Volatile makes the stored reference visible to other
     * threads sharing this adapter.
     */
    @Volatile
    private var constructorRef: Constructor<Classifications>? = null

    /**
     * selectName returns a key's position in this list, so the order here must match the branch
     * numbers in fromJson; a key not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "categories",
        "benefits",
        "awardsAndAccomplishments",
        "companyTechnologies"
    )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "categories"
        )

    private val nullableBenefitsAdapter: JsonAdapter<Benefits?> =
        moshi.adapter(
            Benefits::class.java,
            emptySet(),
            "benefits"
        )

    private val nullableListOfAccomplishmentsAdapter: JsonAdapter<List<Accomplishments>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, Accomplishments::class.java
            ), emptySet(), "awardsAndAccomplishments"
        )

    private val nullableListOfTechnologiesAdapter: JsonAdapter<List<Technologies>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Technologies::class.java),
            emptySet(),
            "companyTechnologies"
        )

    /**
     * The capacity 37 is the exact length of the result: 21 characters for the prefix, 15 for
     * Classifications and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("Classifications")
        append(')')
    }

    override fun fromJson(reader: JsonReader): Classifications {
        var categories: List<String>? = null
        var benefits: Benefits? = null
        var awardsAndAccomplishments: List<Accomplishments>? = null
        var companyTechnologies: List<Technologies>? = null
        // Starts with every bit set; bits 0 to 3 stand for the four keys in options order, and
        // each bit is cleared once its key is read, even when the value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so the reader stays
                    // positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    categories = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }

                1 -> {
                    benefits = nullableBenefitsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }

                2 -> {
                    awardsAndAccomplishments = nullableListOfAccomplishmentsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }

                3 -> {
                    companyTechnologies = nullableListOfTechnologiesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }
            }
        }
        reader.endObject()
        // -0x10 is the mask with only the low four bits cleared, meaning every key was present.
        // Example: a body holding only categories and benefits leaves mask0 at -1 and ~1 and ~2,
        // which is -4, so the reflective path runs.
        return if (mask0 == -0x10) {
            Classifications(
                categories = categories,
                benefits = benefits,
                awardsAndAccomplishments = awardsAndAccomplishments,
                companyTechnologies = companyTechnologies
            )
        } else {
            // Missing properties keep their bits set so the synthetic constructor applies the defaults
            val localConstructor: Constructor<Classifications> = this
                .constructorRef ?: Classifications::class
                .java
                .getDeclaredConstructor(
                    List::class.java,
                    Benefits::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // The final null fills the marker parameter; the bits still set in mask0 select the
            // parameters that take their declared defaults, so the values passed in those slots
            // are not used.
            localConstructor.newInstance(
                categories,
                benefits,
                awardsAndAccomplishments,
                companyTechnologies,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Classifications?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, and null property values are also handed to their
        // nested adapters rather than being skipped here.
        writer.beginObject()
        writer.name("categories")
        nullableListOfStringAdapter.toJson(writer, value_.categories)
        writer.name("benefits")
        nullableBenefitsAdapter.toJson(writer, value_.benefits)
        writer.name("awardsAndAccomplishments")
        nullableListOfAccomplishmentsAdapter.toJson(writer, value_.awardsAndAccomplishments)
        writer.name("companyTechnologies")
        nullableListOfTechnologiesAdapter.toJson(writer, value_.companyTechnologies)
        writer.endObject()
    }
}
