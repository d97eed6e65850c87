/*
 * Converts Meta to and from a JSON object of four optional integer keys. fromJson reads each known
 * key through one nullable Int adapter, skips unknown keys and clears one mask bit for each key
 * read. A full mask uses the plain constructor. Any gap uses the reflective defaults constructor
 * cached in constructorRef. toJson writes all four names in declaration order.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MetaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Meta>() {
    /**
     * Indexes 0 to 3 select the when branches below and match the mask bits 1, 2, 4 and 8.
     */
    private val options: Options = Options.of("currentPage", "pageSize", "pageCount", "totalResults")

    /**
     * The boxed Int type lets a JSON null be read as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "currentPage")

    @Volatile
    private var constructorRef: Constructor<Meta>? = null

    override fun fromJson(reader: JsonReader): Meta {
        var currentPage: Int? = null
        var pageSize: Int? = null
        var pageCount: Int? = null
        var totalResults: Int? = null
        // Each field read clears its bit; the rest is left to the defaults constructor.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // There is no null check here: an explicit null still clears the bit and is
                    // passed on as null.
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
                    totalResults = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is 0xFFFFFFF0, with all four low bits cleared; with only pageSize present the mask
        // is -1 and not 2 = -3, so defaults fill the other three.
        return if (mask == -16) {
            Meta(
                currentPage = currentPage,
                pageSize = pageSize,
                pageCount = pageCount,
                totalResults = totalResults
            )
        } else {
            // Four boxed Int parameters, then the mask and marker type; once stored, later decodes
            // reuse the constructor without another lookup.
            val localConstructor: Constructor<Meta> = constructorRef ?: Meta::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, 
                Int::class.javaObjectType, 
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType, 
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(
                currentPage,
                pageSize,
                pageCount, 
                totalResults,
                mask, 
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, meta: Meta?) {
        if (meta == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentPage")
        nullableIntAdapter.toJson(writer, meta.currentPage)
        writer.name("pageSize")
        nullableIntAdapter.toJson(writer, meta.pageSize)
        writer.name("pageCount")
        nullableIntAdapter.toJson(writer, meta.pageCount)
        writer.name("totalResults")
        nullableIntAdapter.toJson(writer, meta.totalResults)
        writer.endObject()
    }

    /**
     * 26 = 21 + 4 + 1 characters of the result.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Meta").append(')')
    }
}
