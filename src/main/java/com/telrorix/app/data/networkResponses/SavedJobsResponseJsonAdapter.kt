/*
 * Converts JSON objects to and from SavedJobsResponse using Moshi, with one Int? adapter shared by
 * the four counters and a list adapter for documents. fromJson reads keys in any order and matches
 * each against the options table. Each matched key clears one bit of a mask. If all five keys
 * appeared it calls the plain constructor; otherwise it passes the mask to the defaults-aware
 * constructor so that unseen fields take the class's own defaults. toJson writes all five keys in
 * a fixed order.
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

class SavedJobsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SavedJobsResponse>() {
    /**
     * Key order here fixes the index that selectName returns, so 0 is page and 4 is documents; the
     * when branches and the mask bits rely on this order.
     */
    private val options: Options = Options.of("page", "count", "total", "pageCount", "documents")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "page")

    private val nullableListOfSavedJobAdapter: JsonAdapter<List<SavedJob>?> =
        moshi.adapter<List<SavedJob>?>(
            Types.newParameterizedType(
                List::class.java,
                SavedJob::class.java
            ), emptySet(), "documents"
        )

    @Volatile
    private var constructorRef: Constructor<SavedJobsResponse>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SavedJobsResponse").append(')') }

    override fun fromJson(reader: JsonReader): SavedJobsResponse {
        var page: Int? = null
        var count: Int? = null
        var total: Int? = null
        var pageCount: Int? = null
        var documents: List<SavedJob>? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in a
                    // response do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null gives null here and still clears the bit, so an explicit null
                    // overrides any default; a repeated key overwrites the earlier value.
                    page = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    count = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    total = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    pageCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    documents = nullableListOfSavedJobAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Reading all five keys clears bits 0 to 4, and -1 with 0b11111 cleared is 0xffffffe0.
        // Example: if documents is missing, bit 4 stays set, mask0 is 0xfffffff0, and the else
        // branch runs.
        if (mask0 == 0xffffffe0.toInt()) {
            return SavedJobsResponse(page, count, total, pageCount, documents)
        } else {
            // Missing properties fall back to their defaults via the synthetic constructor
            val localConstructor = constructorRef ?:
            SavedJobsResponse::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Set bits in mask0 tell the constructor which arguments to replace with defaults; the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                page,
                count,
                total,
                pageCount,
                documents,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SavedJobsResponse?) {
        // A null value throws instead of being written as JSON null; callers that need null
        // support wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        nullableIntAdapter.toJson(writer, value_.page)
        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)
        writer.name("total")
        nullableIntAdapter.toJson(writer, value_.total)
        writer.name("pageCount")
        nullableIntAdapter.toJson(writer, value_.pageCount)
        writer.name("documents")
        nullableListOfSavedJobAdapter.toJson(writer, value_.documents)
        writer.endObject()
    }
}
