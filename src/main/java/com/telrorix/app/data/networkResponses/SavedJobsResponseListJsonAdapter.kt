package com.telrorix.app.data.networkResponses

import Aa.y_2
import J9.G_2
import J9.L_2
import J9.k
import J9.o_2
import J9.q_2
import J9.w_2
import K9.f_2
import java.lang.reflect.Constructor

class SavedJobsResponseListJsonAdapter(moshi: G_2) : k<SavedJobsResponseList>() {
    /**
     * The when in fromJson relies on this order: totalNumberOfItems is index 0 and bit 0, items
     * index 1 and bit 1.
     */
    private val options: o_2 = o_2.a("totalNumberOfItems", "items")

    private val nullableIntAdapter: k<Int?> =
        moshi.a<Int?>(Int::class.javaObjectType, y_2.u, "totalNumberOfItems")

    private val nullableListOfSavedJobAdapter: k<List<SavedJob>?> =
        moshi.a<List<SavedJob>?>(
            L_2.f(
                List::class.java,
                SavedJob::class.java
            ), y_2.u, "items"
        )

    @Volatile
    private var constructorRef: Constructor<SavedJobsResponseList>? = null

    /**
     * 43 is the exact length: 21 for the prefix, 21 for the class name, 1 for the bracket.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SavedJobsResponseList").append(')') }

    override fun fromJson(reader: q_2): SavedJobsResponseList {
        var totalNumberOfItems: Int? = null
        var items: List<SavedJob>? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.h()
        while (reader.hasNext()) {
            when (reader.L(options)) {
                -1 -> {
                    reader.S()
                    reader.skipValue()
                }
                0 -> {
                    totalNumberOfItems = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    items = nullableListOfSavedJobAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.p()
        // Both keys present clear bits 0 and 1: -1 without 0x3 is 0xfffffffc. Any missing key
        // leaves its bit set.
        if (mask0 == 0xfffffffc.toInt()) {
            return SavedJobsResponseList(totalNumberOfItems, items)
        } else {
            // Missing properties fall back to their defaults via the synthetic constructor
            val localConstructor = constructorRef ?:
            SavedJobsResponseList::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                List::class.java,
                Int::class.javaPrimitiveType,
                f_2.c
            ).also { constructorRef = it }
            // Set bits in mask0 mark which of the two arguments take their null defaults.
            return localConstructor.newInstance(totalNumberOfItems, items, mask0, null)
        }
    }

    override fun toJson(writer: w_2, value_: SavedJobsResponseList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.h()
        writer.F("totalNumberOfItems")
        nullableIntAdapter.toJson(writer, value_.totalNumberOfItems)
        writer.F("items")
        nullableListOfSavedJobAdapter.toJson(writer, value_.items)
        writer.q()
    }
}
