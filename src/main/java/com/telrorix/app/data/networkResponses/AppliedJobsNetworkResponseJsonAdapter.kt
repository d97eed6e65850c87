/*
 * Converts AppliedJobsNetworkResponse to and from a JSON object with seven optional keys. fromJson
 * reads each known key and clears one bit in a mask for each key it sees. If all seven keys were
 * read, it calls the constructor directly. Otherwise it uses a reflective constructor, cached in
 * constructorRef, that fills absent parameters with their declared defaults. toJson writes all
 * seven keys in a fixed order, and the Int and list adapters are each shared by several fields.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppliedJobsNetworkResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppliedJobsNetworkResponse>() {
    /**
     * The index of each name here (0 to 6) selects the when branch in fromJson and also gives the
     * mask bit that branch clears.
     */
    private val options =
        Options.of(
            "page", "count", "total", "pageCount",
            "documents", "items", "totalNumberOfItems"
        )

    /**
     * This one nullable Int adapter serves page, count, total, pageCount and totalNumberOfItems.
     */
    private val nullableIntAdapter =
        moshi.adapter<Int?>(
            Int::class.javaObjectType, emptySet(),
            "page"
        )

    private val nullableListOfJobAppliedAdapter =
        moshi.adapter<List<JobApplied>?>(
            Types.newParameterizedType(
                List::class.java,
                JobApplied::class.java
            ), emptySet(), "documents"
        )

    @Volatile
    private var constructorRef:
        Constructor<AppliedJobsNetworkResponse>? =
        null

    override fun toString(): String =
        buildString(48) {
            append("GeneratedJsonAdapter(").append("AppliedJobsNetworkResponse")
            append(')')
        }

    override fun fromJson(reader: JsonReader): AppliedJobsNetworkResponse {
        var page: Int? = null
        var count: Int? = null
        var total: Int? = null
        var pageCount: Int? = null
        var documents: List<JobApplied>? = null

        var items: List<JobApplied>? = null
        var totalNumberOfItems: Int? = null

        // All bits start set. Seeing a key clears its bit (page is bit 0, through
        // totalNumberOfItems at bit 6), and any bit still set tells the defaults constructor to
        // use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A -1 result means the key is unknown, so its name and value are discarded; a key
            // present with a JSON null still clears its bit.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    page = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    count = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    total = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    pageCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    documents = nullableListOfJobAppliedAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    items = nullableListOfJobAppliedAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    totalNumberOfItems = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
            }
        }
        reader.endObject()

        // When all seven bits are cleared, -1 with bits 0 to 6 removed is -128. For example, JSON
        // with only page and items clears bits 0 and 5, giving -34, which takes the reflective
        // path.
        return if (mask0 == -128) {
            AppliedJobsNetworkResponse(
                page = page,
                count = count,
                total = total,
                pageCount = pageCount,
                documents = documents,
                items = items,
                totalNumberOfItems = totalNumberOfItems
            )
        } else {
            // Looks up the constructor that takes the seven fields, then an int mask and a marker
            // argument; Kotlin uses this form to substitute default values for parameters whose
            // mask bit is set.
            val localConstructor: Constructor<AppliedJobsNetworkResponse> =
                constructorRef ?: AppliedJobsNetworkResponse::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType, List::class.java, List::class.java,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // mask0 marks which fields fall back to their defaults, and the trailing marker
            // argument is passed as null.
            localConstructor.newInstance(
                page,
                count,
                total,
                pageCount,
                documents,
                items,
                totalNumberOfItems,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AppliedJobsNetworkResponse?) {
        // A null top-level value is rejected; wrapping the adapter with nullSafe() makes it write
        // a JSON null instead.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in the same order as options; whether a null field still appears
        // depends on the writer's serialize-nulls setting.
        writer.beginObject()
        writer.name("page")
        nullableIntAdapter.toJson(writer, value.page)

        writer.name("count")
        nullableIntAdapter.toJson(writer, value.count)

        writer.name("total")
        nullableIntAdapter.toJson(writer, value.total)

        writer.name("pageCount")
        nullableIntAdapter.toJson(writer, value.pageCount)

        writer.name("documents")
        nullableListOfJobAppliedAdapter.toJson(writer, value.documents)

        writer.name("items")
        nullableListOfJobAppliedAdapter.toJson(writer, value.items)

        writer.name("totalNumberOfItems")
        nullableIntAdapter.toJson(writer, value.totalNumberOfItems)

        writer.endObject()
    }

}
