/*
 * Reads and writes Subscribed as a JSON object with one optional "subscribed" key. fromJson
 * matches keys against a prebuilt options table and hands the value to Moshi's nullable Boolean
 * adapter. A bitmask records whether the key appeared. If it did, the plain constructor is called.
 * Otherwise a reflective defaults constructor is looked up once and cached in a volatile field.
 */
package com.telrorix.app.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscribedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Subscribed>() {
    private val options: JsonReader.Options = JsonReader.Options.of("subscribed")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "subscribed"
    )

    @Volatile
    private var constructorRef: Constructor<Subscribed>? = null

    override fun fromJson(reader: JsonReader): Subscribed {
        var subscribed: Boolean? = null
        // All bits set means no parameter has been read yet; bit 0 stands for subscribed.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    subscribed = nullableBooleanAdapter.fromJson(reader)
                    // Clearing bit 0 marks subscribed as supplied, even when the JSON value was
                    // null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return Subscribed(subscribed)
        } else {
            // The key was absent: the mask keeps bit 0 set, so this constructor applies the
            // declared default.
            val localConstructor: Constructor<Subscribed> = constructorRef ?:
            Subscribed::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(
                subscribed,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Subscribed?) {
        // Null is rejected here; callers wrap the adapter with nullSafe to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscribed")
        nullableBooleanAdapter.toJson(writer, value_.subscribed)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Subscribed").append(')')
    }
}
