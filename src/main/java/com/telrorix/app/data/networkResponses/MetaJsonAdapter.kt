package com.telrorix.app.data.networkResponses

import Aa.y_2
import J9.G_2
import J9.k
import J9.o_2
import J9.q_2
import J9.w_2
import K9.f_2
import java.lang.reflect.Constructor

/**
 * Adapter for Meta. All four fields are nullable ints, so explicit nulls are accepted.
 */
class MetaJsonAdapter(
    moshi: G_2
) : k<Meta>() {
    private val options: o_2 = o_2.a("currentPage", "pageSize", "pageCount", "totalResults")

    private val nullableIntAdapter: k<Int?> = moshi.a(Int::class.javaObjectType, y_2.u, "currentPage")

    /**
     * Cached after the first reflective lookup. Concurrent first calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<Meta>? = null

    override fun fromJson(reader: q_2): Meta {
        var currentPage: Int? = null
        var pageSize: Int? = null
        var pageCount: Int? = null
        var totalResults: Int? = null
        // Each field read clears its bit; the rest is left to the defaults constructor.
        var mask = -1
        reader.h()
        while (reader.hasNext()) {
            when (reader.L(options)) {
                -1 -> {
                    reader.S()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null is stored as is, yet still clears the bit, so the default is not
                    // used.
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
        reader.p()
        // All four keys read means bits 0 to 3 are cleared: -1 becomes 0xFFFFFFF0, which is -16.
        return if (mask == -16) {
            Meta(
                currentPage = currentPage,
                pageSize = pageSize,
                pageCount = pageCount,
                totalResults = totalResults
            )
        } else {
            // At least one key was absent. The mask tells the defaults constructor which fields to
            // default.
            val localConstructor: Constructor<Meta> = constructorRef ?: Meta::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, 
                Int::class.javaObjectType, 
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType, 
                f_2.c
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

    override fun toJson(writer: w_2, meta: Meta?) {
        // Writing a null Meta throws instead of emitting JSON null.
        if (meta == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.h()
        writer.F("currentPage")
        nullableIntAdapter.toJson(writer, meta.currentPage)
        writer.F("pageSize")
        nullableIntAdapter.toJson(writer, meta.pageSize)
        writer.F("pageCount")
        nullableIntAdapter.toJson(writer, meta.pageCount)
        writer.F("totalResults")
        nullableIntAdapter.toJson(writer, meta.totalResults)
        writer.q()
    }

    /**
     * 26 = 21 for "GeneratedJsonAdapter(" + 4 for "Meta" + 1 for ")".
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Meta").append(')')
    }
}
