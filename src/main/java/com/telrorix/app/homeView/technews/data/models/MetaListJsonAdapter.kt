/*
 * Reads and writes MetaList, a page's counters: currentPage, pageSize and itemCount as nullable
 * Ints, and pageCount and totalResults as untyped values. fromJson matches names against options
 * and clears one mask bit per property it reads. With all five read, it calls the constructor
 * directly. Otherwise it calls MetaList's defaults constructor, looked up by reflection on first
 * need and cached, so absent properties take their declared defaults. toJson always writes all
 * five names.
 */
package com.telrorix.app.homeView.technews.data.models

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MetaListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MetaList>() {
    private val options: Options = Options.of("currentPage", "pageSize", "itemCount", "pageCount", "totalResults")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "currentPage")

    /**
     * With Moshi's Any adapter a JSON number comes back as Double, a string as String, and null as
     * null.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "pageCount")

    @Volatile
    private var constructorRef: Constructor<MetaList>? = null

    override fun fromJson(reader: JsonReader): MetaList {
        var currentPage: Int? = null
        var pageSize: Int? = null
        var itemCount: Int? = null
        var pageCount: Any? = null
        var totalResults: Any? = null
        // Each field read clears its bit; the rest is left to the defaults constructor.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // The index returned is the name's position in options, and that position picks both
            // the branch and the bit; -1 means a name not in options.
            when (reader.selectName(options)) {
                -1 -> {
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
                    itemCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    pageCount = nullableAnyAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    totalResults = nullableAnyAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1, 2, 4, 8 and 16 cleared is -32, so this branch is taken only when all
        // five properties appeared, explicit nulls included.
        return if (mask == -32) {
            MetaList(
                currentPage = currentPage,
                pageSize = pageSize,
                itemCount = itemCount,
                pageCount = pageCount,
                totalResults = totalResults,
            )
        } else {
            // Example: JSON with only currentPage and pageSize gives mask -1 & ~1 & ~2 = -4. Bits
            // 4, 8 and 16 stay set, so itemCount, pageCount and totalResults take their defaults.
            // Parallel first calls may each look the constructor up, and each stores the same
            // constructor.
            val localConstructor: Constructor<MetaList> = constructorRef ?: MetaList::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, 
                Int::class.javaObjectType, 
                Int::class.javaObjectType, 
                Any::class.java, 
                Any::class.java, 
                Int::class.javaPrimitiveType, 
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(
                currentPage,
                pageSize,
                itemCount, 
                pageCount, 
                totalResults, 
                mask, 
                null
            )
        }
    }

    /**
     * A null MetaList is refused. Properties are written in the same order as options.
     */
    override fun toJson(writer: JsonWriter, list: MetaList?) {
        if (list == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentPage")
        nullableIntAdapter.toJson(writer, list.currentPage)
        writer.name("pageSize")
        nullableIntAdapter.toJson(writer, list.pageSize)
        writer.name("itemCount")
        nullableIntAdapter.toJson(writer, list.itemCount)
        writer.name("pageCount")
        nullableAnyAdapter.toJson(writer, list.pageCount)
        writer.name("totalResults")
        nullableAnyAdapter.toJson(writer, list.totalResults)
        writer.endObject()
    }

    /**
     * "GeneratedJsonAdapter(MetaList)" is exactly 30 characters, the capacity given.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("MetaList").append(')')
    }
}
