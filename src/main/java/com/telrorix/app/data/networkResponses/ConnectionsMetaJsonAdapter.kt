/*
 * Converts ConnectionsMeta to and from a JSON object with five integer fields. fromJson reads the
 * object once and matches each name against the options table. It stores the value and clears that
 * field's bit in a mask, and it skips unknown names. If every field appeared, it calls the normal
 * constructor; otherwise it calls Kotlin's synthetic defaults constructor so absent fields get
 * their declared defaults. toJson always writes all five names in a fixed order.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ConnectionsMetaJsonAdapter(moshi: Moshi) : JsonAdapter<ConnectionsMeta>() {
    /**
     * The order here must match the when branches in fromJson, because selectName returns the
     * index of the matched name, or -1.
     */
    private val options: Options = Options.of("currentPage", "pageSize", "pageCount", "itemCount", "totalResults")
    /**
     * All five fields share this one adapter, which is built over the boxed Int type so a value
     * can be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "currentPage")

    /**
     * This is set on the first read that lacks a field and reused afterwards; it is volatile so a
     * value stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<ConnectionsMeta>? = null

    override fun fromJson(reader: JsonReader): ConnectionsMeta {
        var currentPage: Int? = null
        var pageSize: Int? = null
        var pageCount: Int? = null
        var itemCount: Int? = null
        var totalResults: Int? = null
        // The mask starts with all bits set, and field i clears bit i. A JSON null still clears
        // the bit, so an explicit null is kept rather than replaced by the default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // When selectName finds no match it leaves the name unread, so both the name
                    // and its value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    currentPage = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    pageSize = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    pageCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    itemCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    totalResults = nullableIntAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()

        // -32 is -1 with the low five bits cleared, which means all fields were present. For
        // example, if only currentPage and pageSize appear, the mask is -4. The bits still set,
        // for values 4, 8 and 16, tell the defaults constructor to fill pageCount, itemCount and
        // totalResults.
        return if (mask == -32) {
            ConnectionsMeta(
                currentPage = currentPage,
                pageSize = pageSize,
                pageCount = pageCount,
                itemCount = itemCount,
                totalResults = totalResults,
            )
        } else {
            // Some properties were absent: use the synthetic defaults constructor with the bit mask.
            var ctor = constructorRef
            if (ctor == null) {
                // This is the synthetic constructor's signature: the five properties, then the int
                // mask and a marker that is passed as null.
                val args: Array<Class<*>?> = arrayOf(
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                )
                ctor = ConnectionsMeta::class.java.getDeclaredConstructor(*args)
                constructorRef = ctor
            }
            ctor.newInstance(currentPage, pageSize, pageCount, itemCount, totalResults, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ConnectionsMeta?) {
        // This adapter does not write a null object itself; callers wrap it with nullSafe() for
        // that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentPage")
        nullableIntAdapter.toJson(writer, value.currentPage)
        writer.name("pageSize")
        nullableIntAdapter.toJson(writer, value.pageSize)
        writer.name("pageCount")
        nullableIntAdapter.toJson(writer, value.pageCount)
        writer.name("itemCount")
        nullableIntAdapter.toJson(writer, value.itemCount)
        writer.name("totalResults")
        nullableIntAdapter.toJson(writer, value.totalResults)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConnectionsMeta)"
}
