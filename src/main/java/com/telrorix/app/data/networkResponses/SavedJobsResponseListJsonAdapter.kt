/*
 * Converts JSON objects to and from SavedJobsResponseList with Moshi, reading totalNumberOfItems
 * through an Int? adapter and items through a List<SavedJob> adapter. fromJson records in a bit
 * mask which of the two keys appeared. It uses the plain constructor when both are present and the
 * defaults-aware one otherwise. toJson always writes both keys.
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

class SavedJobsResponseListJsonAdapter(moshi: Moshi) : JsonAdapter<SavedJobsResponseList>() {
    /**
     * Index 0 maps to totalNumberOfItems and index 1 to items, matching the when branches and mask
     * bits 0 and 1.
     */
    private val options: Options = Options.of("totalNumberOfItems", "items")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "totalNumberOfItems")

    private val nullableListOfSavedJobAdapter: JsonAdapter<List<SavedJob>?> =
        moshi.adapter<List<SavedJob>?>(
            Types.newParameterizedType(
                List::class.java,
                SavedJob::class.java
            ), emptySet(), "items"
        )

    /**
     * Keeps the reflected constructor once found, so later objects with missing keys skip the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SavedJobsResponseList>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SavedJobsResponseList").append(')') }

    override fun fromJson(reader: JsonReader): SavedJobsResponseList {
        var totalNumberOfItems: Int? = null
        var items: List<SavedJob>? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    totalNumberOfItems = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null still clears bit 1, so items stays null rather than taking a
                    // default; both defaults are null in this class anyway.
                    items = nullableListOfSavedJobAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing both bits gives -1 with 0b11 cleared, which is 0xfffffffc. Example:
        // {"items":[]} leaves bit 0 set, so mask0 is 0xfffffffd and the defaults path returns a
        // null totalNumberOfItems.
        if (mask0 == 0xfffffffc.toInt()) {
            return SavedJobsResponseList(totalNumberOfItems, items)
        } else {
            // Missing properties fall back to their defaults via the synthetic constructor
            val localConstructor = constructorRef ?:
            SavedJobsResponseList::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // mask0 marks the arguments the constructor should ignore in favor of defaults; null
            // fills the marker slot.
            return localConstructor.newInstance(totalNumberOfItems, items, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SavedJobsResponseList?) {
        // Null input throws; wrapping the adapter with nullSafe() lets null be written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalNumberOfItems")
        nullableIntAdapter.toJson(writer, value_.totalNumberOfItems)
        writer.name("items")
        nullableListOfSavedJobAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
