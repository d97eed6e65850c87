/*
 * Reads and writes TechNewsImages, an image set of seven nullable strings: full, alt_text and five
 * sizes, all through one Moshi String adapter. fromJson marks each property it reads by clearing
 * its bit in a mask. With all seven present it calls the constructor directly. Otherwise it calls
 * the defaults constructor, found by reflection once and cached in constructorRef, so missing
 * properties take their declared defaults. toJson writes all seven names in options' order.
 */
package com.telrorix.app.homeView.technews.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TechNewsImagesJsonAdapter(moshi: Moshi) : JsonAdapter<TechNewsImages>() {

    /**
     * Position i in this list is branch i in fromJson and mask bit 1 shl i; reordering one without
     * the others mixes up properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "full",
        "alt_text",
        "thumbnail",
        "small",
        "medium",
        "large",
        "thumbnail_rectangle"
    )

    /**
     * The last argument only names a property for Moshi's messages; this single adapter serves all
     * seven fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "full"
    )

    @Volatile
    private var constructorRef: Constructor<TechNewsImages>? = null

    /**
     * Properties are written in options' order, and a null TechNewsImages is refused.
     */
    override fun toJson(writer: JsonWriter, value_: TechNewsImages?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("full")
        nullableStringAdapter.toJson(writer, value_.full)
        writer.name("alt_text")
        nullableStringAdapter.toJson(writer, value_.altText)
        writer.name("thumbnail")
        nullableStringAdapter.toJson(writer, value_.thumbnail)
        writer.name("small")
        nullableStringAdapter.toJson(writer, value_.small)
        writer.name("medium")
        nullableStringAdapter.toJson(writer, value_.medium)
        writer.name("large")
        nullableStringAdapter.toJson(writer, value_.large)
        writer.name("thumbnail_rectangle")
        nullableStringAdapter.toJson(writer, value_.thumbnailRectangle)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TechNewsImages {
        var full: String? = null
        var altText: String? = null
        var thumbnail: String? = null
        var small: String? = null
        var medium: String? = null
        var large: String? = null
        var thumbnailRectangle: String? = null

        // Starts with all bits set; a read property clears its bit even when its JSON value is
        // null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    full = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    altText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    thumbnail = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    small = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    medium = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    large = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    thumbnailRectangle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                -1 -> {
                    // Unknown properties are skipped, name and value, so extra server fields do
                    // not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1 through 64 cleared is -128, meaning all seven properties appeared.
        if (mask == -128) {
            return TechNewsImages(
                full = full,
                altText = altText,
                thumbnail = thumbnail,
                small = small,
                medium = medium,
                large = large,
                thumbnailRectangle = thumbnailRectangle
            )
        } else {
            val localConstructor: Constructor<TechNewsImages>? = constructorRef
            val localConstructor2: Constructor<TechNewsImages>
            // Example: only full and thumbnail present gives mask -1 & ~1 & ~4 = -6. Bits 2, 8,
            // 16, 32 and 64 stay set, so altText, small, medium, large and thumbnailRectangle take
            // their defaults. On a first call the constructor is resolved and stored; parallel
            // first calls may each resolve it and store the same one.
            if (localConstructor == null) {
                val constructor = TechNewsImages::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = constructor
                localConstructor2 = constructor
            } else {
                localConstructor2 = localConstructor
            }
            val newInstance = localConstructor2.newInstance(
                full, altText, thumbnail, small, medium, large, thumbnailRectangle, mask, null
            )
            // newInstance returns a platform type; !! gives the declared non-null TechNewsImages.
            return newInstance!!
        }
    }

    /**
     * Gives the adapter's label with its target type, "TechNewsImages".
     */
    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(")
            append("TechNewsImages")
            append(')')
        }
    }
}
