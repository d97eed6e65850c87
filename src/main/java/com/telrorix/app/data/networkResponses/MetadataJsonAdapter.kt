package com.telrorix.app.data.networkResponses

import J9.G_2 as Moshi
import J9.k as JsonAdapter
import J9.o_2 as JsonReaderOptions
import J9.q_2 as JsonReader
import J9.w_2 as JsonWriter

/**
 * The position of each name in options is the index matched in fromJson, so reorder both together.
 */
class MetadataJsonAdapter(moshi: Moshi) : JsonAdapter<Metadata>() {
    private val options: JsonReaderOptions =
        JsonReaderOptions.a(
            "currentPage", "includeRemote", "pageCount", "pageSize", "recommendedSearches",
            "status", "totalResults"
        )

    /**
     * This one adapter serves currentPage, pageCount, pageSize and totalResults.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.a(
        Int::class.javaObjectType, emptySet(),
        "currentPage"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.a(
        Boolean::class.javaObjectType,
        emptySet(), "includeRemote"
    )

    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.a(
        Any::class.java, emptySet(),
        "recommendedSearches"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.a(
        String::class.java, emptySet(),
        "status"
    )


    override fun toJson(writer: JsonWriter, value_: Metadata?) {
        if (value_ == null) {
            // A null Metadata is rejected here. Callers that need null must wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.h()
        writer.F("currentPage")
        nullableIntAdapter.toJson(writer, value_.currentPage)
        writer.F("includeRemote")
        nullableBooleanAdapter.toJson(writer, value_.includeRemote)
        writer.F("pageCount")
        nullableIntAdapter.toJson(writer, value_.pageCount)
        writer.F("pageSize")
        nullableIntAdapter.toJson(writer, value_.pageSize)
        writer.F("recommendedSearches")
        nullableAnyAdapter.toJson(writer, value_.recommendedSearches)
        writer.F("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.F("totalResults")
        nullableIntAdapter.toJson(writer, value_.totalResults)
        writer.q()
    }

    override fun fromJson(reader: JsonReader): Metadata? {
        // Keys never seen stay null. A repeated key keeps its last value.
        var currentPage: Int? = null
        var includeRemote: Boolean? = null
        var pageCount: Int? = null
        var pageSize: Int? = null
        var recommendedSearches: Any? = null
        var status: String? = null
        var totalResults: Int? = null
        reader.h()
        while (reader.hasNext()) {
            when (reader.L(options)) {
                -1 -> {
                    // For -1 the value is discarded with skipValue, so the read goes on past it.
                    reader.S()
                    reader.skipValue()
                }

                0 -> currentPage = nullableIntAdapter.fromJson(reader)
                1 -> includeRemote = nullableBooleanAdapter.fromJson(reader)
                2 -> pageCount = nullableIntAdapter.fromJson(reader)
                3 -> pageSize = nullableIntAdapter.fromJson(reader)
                4 -> recommendedSearches = nullableAnyAdapter.fromJson(reader)
                5 -> status = nullableStringAdapter.fromJson(reader)
                6 -> totalResults = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.p()
        return Metadata(
            currentPage,
            includeRemote,
            pageCount,
            pageSize,
            recommendedSearches,
            status,
            totalResults
        )
    }

    override fun toString(): String {
        // Capacity 30 is the exact length: 21 for "GeneratedJsonAdapter(", 8 for "Metadata" and 1
        // for ")".
        val sb = StringBuilder(30)
        sb.append("GeneratedJsonAdapter(").append("Metadata").append(')')
        return sb.toString()
    }
}
