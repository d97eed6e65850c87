/*
 * Converts LinkPreviewData to and from a JSON object with seven optional string keys, all read and
 * written through one shared nullable string adapter. fromJson records in a bit mask which keys
 * appeared. If all seven appeared it calls the normal constructor. Otherwise it looks up the
 * defaults-aware constructor by reflection, caches it in constructorRef, and lets the mask decide
 * which properties take their declared defaults. Unknown input keys are skipped, and toJson writes
 * the seven keys in a fixed order.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LinkPreviewDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LinkPreviewData>() {
    /**
     * selectName returns the position in this list, so each branch number in fromJson's when and
     * each mask bit must stay aligned with this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "websiteName",
        "type", "title", "image", "description", "jobId")

    /**
     * One adapter serves all seven fields; "url" is only the field name handed to Moshi for its
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * Filled the first time the fallback path runs and reused afterwards; volatile so other
     * threads see the cached constructor.
     */
    @Volatile
    private var constructorRef: Constructor<LinkPreviewData>? = null

    override fun fromJson(reader: JsonReader): LinkPreviewData {
        reader.beginObject()
        var url: String? = null
        var websiteName: String? = null
        var type: String? = null
        var title: String? = null
        var image: String? = null
        var description: String? = null
        var jobId: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    // Bit i matches option index i; a body holding only url and title clears bits
                    // 0 and 3, leaving 0xfffffff6.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    websiteName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    jobId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Both the unknown name and its value must be consumed so the reader lands on
                    // the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All of bits 0 to 6 cleared means every key appeared, so no defaults are needed and
        // reflection is avoided; a key given as JSON null still counts as present and keeps its
        // null.
        if (mask0 == 0xffffff80.toInt()) {
            return LinkPreviewData(
                url = url,
                websiteName = websiteName,
                type = type,
                title = title,
                image = image,
                description = description,
                jobId = jobId
            )
        }
        // Missing properties fall back to their defaults through the synthetic constructor
        val localConstructor: Constructor<LinkPreviewData> = this.constructorRef
            ?: LinkPreviewData::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Bits still set mark absent keys whose declared defaults replace the passed nulls; the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
            url,
            websiteName,
            type,
            title,
            image,
            description,
            jobId,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: LinkPreviewData?) {
        // A null LinkPreviewData is refused rather than written as JSON null; the message points
        // to nullSafe() for that case.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("websiteName")
        nullableStringAdapter.toJson(writer, value.websiteName)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("jobId")
        nullableStringAdapter.toJson(writer, value.jobId)
        writer.endObject()
    }

    /**
     * Capacity 37 is exactly the length of GeneratedJsonAdapter(LinkPreviewData).
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("LinkPreviewData").append(')')
    }
}
