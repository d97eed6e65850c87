/*
 * Converts Metadata to and from JSON with Moshi, one field at a time. Both directions share four
 * delegate adapters that are fetched from the Moshi instance at construction, one per field type.
 * The Int adapter is reused for all four integer fields. Reading matches keys against a fixed
 * option list and fills locals that all start as null, and writing emits the seven keys in a fixed
 * order.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.Moshi as Moshi
import com.squareup.moshi.JsonAdapter as JsonAdapter
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonReader as JsonReader
import com.squareup.moshi.JsonWriter as JsonWriter

class MetadataJsonAdapter(moshi: Moshi) : JsonAdapter<Metadata>() {
    /**
     * The index order here must match the when branches in fromJson, from 0 for currentPage
     * through 6 for totalResults.
     */
    private val options: JsonReaderOptions =
        JsonReaderOptions.of(
            "currentPage", "includeRemote", "pageCount", "pageSize", "recommendedSearches",
            "status", "totalResults"
        )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "currentPage"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "includeRemote"
    )

    /**
     * recommendedSearches is typed Any, so whatever JSON value arrives is read into Moshi's
     * generic maps, lists and primitives.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(
        Any::class.java, emptySet(),
        "recommendedSearches"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "status"
    )


    override fun toJson(writer: JsonWriter, value_: Metadata?) {
        // A null Metadata is rejected rather than written; callers that need to write null must
        // wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentPage")
        nullableIntAdapter.toJson(writer, value_.currentPage)
        writer.name("includeRemote")
        nullableBooleanAdapter.toJson(writer, value_.includeRemote)
        writer.name("pageCount")
        nullableIntAdapter.toJson(writer, value_.pageCount)
        writer.name("pageSize")
        nullableIntAdapter.toJson(writer, value_.pageSize)
        writer.name("recommendedSearches")
        nullableAnyAdapter.toJson(writer, value_.recommendedSearches)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("totalResults")
        nullableIntAdapter.toJson(writer, value_.totalResults)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Metadata? {
        var currentPage: Int? = null
        var includeRemote: Boolean? = null
        var pageCount: Int? = null
        var pageSize: Int? = null
        var recommendedSearches: Any? = null
        var status: String? = null
        var totalResults: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For a key not in options, selectName returns -1, and both the key and its
                    // value, however deeply nested, are skipped so parsing continues.
                    reader.skipName()
                    reader.skipValue()
                }

                // If a key is repeated, the later value overwrites the earlier one.
                0 -> currentPage = nullableIntAdapter.fromJson(reader)
                1 -> includeRemote = nullableBooleanAdapter.fromJson(reader)
                2 -> pageCount = nullableIntAdapter.fromJson(reader)
                3 -> pageSize = nullableIntAdapter.fromJson(reader)
                4 -> recommendedSearches = nullableAnyAdapter.fromJson(reader)
                5 -> status = nullableStringAdapter.fromJson(reader)
                6 -> totalResults = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Keys that never appeared stay null, so an empty object {} yields a Metadata with every
        // field null.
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
        // The capacity 30 equals the length of the result, GeneratedJsonAdapter(Metadata).
        val sb = StringBuilder(30)
        sb.append("GeneratedJsonAdapter(").append("Metadata").append(')')
        return sb.toString()
    }
}
