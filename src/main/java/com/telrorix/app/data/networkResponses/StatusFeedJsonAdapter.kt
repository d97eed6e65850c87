/*
 * Converts StatusFeed to and from JSON with Moshi. Each known key is read through a delegate
 * adapter for its type, and unknown keys are skipped. fromJson records which of the twelve keys
 * appeared in a bitmask. When all twelve are present it calls the primary constructor directly.
 * Otherwise it looks up and caches the Kotlin defaults constructor, which takes the mask plus a
 * marker, so absent parameters get their declared defaults. toJson writes all twelve keys in a
 * fixed order and passes null values to the delegates.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StatusFeedJsonAdapter(moshi: Moshi) : JsonAdapter<StatusFeed>() {

    /**
     * The index of a name in this list is what selectName returns. It must match both the when
     * branches in fromJson and the bit each branch clears: index i clears bit 2^i.
     */
    private val options: Options = Options.of(
        "id", "itemType", "itemTypeDescription", "createdDate",
        "description", "urgency", "urgencyDescription", "startDate", "endDate", "name",
        "attachmentUrl", "urlPreview"
    )

    /**
     * This one String delegate is shared by all nine string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(), "id"
        )

    private val nullableStatusFeedItemTypeAdapter: JsonAdapter<StatusFeed.StatusFeedItemType?> =
        moshi.adapter(
            StatusFeed.StatusFeedItemType::class.java, emptySet(),
            "itemType"
        )

    private val nullableUrgencyAdapter: JsonAdapter<StatusFeed.Urgency?> =
        moshi.adapter(
            StatusFeed.Urgency::class.java,
            emptySet(), "urgency"
        )

    private val nullableLinkPreviewDataAdapter: JsonAdapter<LinkPreviewData?> =
        moshi.adapter(
            LinkPreviewData::class.java,
            emptySet(), "urlPreview"
        )

    @Volatile
    private var constructorRef: Constructor<StatusFeed>? = null

    override fun fromJson(reader: JsonReader): StatusFeed? {
        // A set bit marks a parameter that was absent and keeps its default value
        var localMask = -1
        var id: String? = null
        var itemType: StatusFeed.StatusFeedItemType? = null
        var itemTypeDescription: String? = null
        var createdDate: String? = null
        var description: String? = null
        var urgency: StatusFeed.Urgency? = null
        var urgencyDescription: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var name: String? = null
        var attachmentUrl: String? = null
        var urlPreview: LinkPreviewData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears more than once keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys return -1 and are dropped together with their value, so extra
                    // fields in the payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with a JSON null still clears its bit, so null is passed
                    // explicitly instead of using the default; both give null for every field
                    // here.
                    localMask = localMask and 1.inv()
                    id = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    localMask = localMask and 2.inv()
                    itemType = nullableStatusFeedItemTypeAdapter.fromJson(reader)
                }
                2 -> {
                    localMask = localMask and 4.inv()
                    itemTypeDescription = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    localMask = localMask and 8.inv()
                    createdDate = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    localMask = localMask and 16.inv()
                    description = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    localMask = localMask and 32.inv()
                    urgency = nullableUrgencyAdapter.fromJson(reader)
                }
                6 -> {
                    localMask = localMask and 64.inv()
                    urgencyDescription = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    localMask = localMask and 128.inv()
                    startDate = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    localMask = localMask and 256.inv()
                    endDate = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    localMask = localMask and 512.inv()
                    name = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    localMask = localMask and 1024.inv()
                    attachmentUrl = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    localMask = localMask and 2048.inv()
                    urlPreview = nullableLinkPreviewDataAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // -4096 has exactly the low 12 bits clear, so this branch runs only when every key
        // appeared. For example, a payload with only id and name clears bits 0 and 9, leaving
        // -514, and goes to the defaults constructor instead.
        if (localMask == -4096) {
            return StatusFeed(
                id = id,
                itemType = itemType,
                itemTypeDescription = itemTypeDescription,
                createdDate = createdDate,
                description = description,
                urgency = urgency,
                urgencyDescription = urgencyDescription,
                startDate = startDate,
                endDate = endDate,
                name = name,
                attachmentUrl = attachmentUrl,
                urlPreview = urlPreview
            )
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameter list is the twelve fields in declaration order plus the int mask
                // and the marker type. It must stay in step with StatusFeed's constructor, or
                // getDeclaredConstructor throws NoSuchMethodException.
                localConstructor = StatusFeed::class.java.getDeclaredConstructor(
                    String::class.java,
                    StatusFeed.StatusFeedItemType::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    StatusFeed.Urgency::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    LinkPreviewData::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            }
            // Mask bits still set make the constructor use the declared default for those
            // parameters; the marker argument is passed as null.
            return localConstructor.newInstance(
                id, itemType, itemTypeDescription, createdDate,
                description, urgency, urgencyDescription, startDate,
                endDate, name, attachmentUrl, urlPreview,
                localMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: StatusFeed?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in the same order as options, each through the delegate used for
        // reading it. Null fields are handed to the delegate here rather than skipped.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("itemType")
        nullableStatusFeedItemTypeAdapter.toJson(writer, value_.itemType)
        writer.name("itemTypeDescription")
        nullableStringAdapter.toJson(writer, value_.itemTypeDescription)
        writer.name("createdDate")
        nullableStringAdapter.toJson(writer, value_.createdDate)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("urgency")
        nullableUrgencyAdapter.toJson(writer, value_.urgency)
        writer.name("urgencyDescription")
        nullableStringAdapter.toJson(writer, value_.urgencyDescription)
        writer.name("startDate")
        nullableStringAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("attachmentUrl")
        nullableStringAdapter.toJson(writer, value_.attachmentUrl)
        writer.name("urlPreview")
        nullableLinkPreviewDataAdapter.toJson(writer, value_.urlPreview)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(StatusFeed)") }
}
