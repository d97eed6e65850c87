/*
 * Converts between JSON and TechNewsCardsListData, where tech_news is required and meta is
 * optional. fromJson reads the object once and throws if tech_news is absent or null. It tracks
 * meta in a mask so that a missing meta is filled from its default through the defaults
 * constructor. toJson writes both keys.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class TechNewsCardsListDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TechNewsCardsListData>() {
    /**
     * Index 0 is tech_news and index 1 is meta; these match the when branches and meta's mask bit,
     * which has value 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tech_news", "meta")

    /**
     * The list is read element by element through the card adapter, which Moshi finds from the
     * parameterized List type.
     */
    private val listOfTechNewsCardMetadataAdapter: JsonAdapter<List<TechNewsCardMetadata>> =
        moshi.adapter<List<TechNewsCardMetadata>>(Types.newParameterizedType(List::class.java,
        TechNewsCardMetadata::class.java), emptySet(), "techNews")

    private val metaListAdapter: JsonAdapter<MetaList> = moshi.adapter<MetaList>(MetaList::class.java,
        emptySet(), "meta")

    @Volatile
    private var constructorRef: Constructor<TechNewsCardsListData>? = null

    /**
     * 43 is the exact length of "GeneratedJsonAdapter(TechNewsCardsListData)".
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("TechNewsCardsListData")
        append(')')
    }

    override fun fromJson(reader: JsonReader): TechNewsCardsListData {
        var techNews: List<TechNewsCardMetadata>? = null
        var meta: MetaList? = null
        // Only bit 1, for meta, is ever cleared; tech_news has no default, so its own null check
        // tracks it instead.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null list throws here, and an absent key is caught later by
                // missingProperty.
                0 -> techNews = listOfTechNewsCardMetadataAdapter.fromJson(reader) ?: throw Util
                .unexpectedNull("techNews", "tech_news", reader)
                1 -> {
                    meta = metaListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta",
                        "meta", reader)
                    // 0xfffffffd is -1 with bit 1 cleared, which records that meta was read.
                    mask0 = mask0 and (0xfffffffd.toInt())
                }
            }
        }
        reader.endObject()
        // For example, {"tech_news": []} leaves mask0 at -1, so the reflective branch runs and
        // meta becomes MetaList(). When both keys are present, mask0 is 0xfffffffd and the direct
        // call is used.
        return if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            TechNewsCardsListData(
                techNews = techNews ?: throw Util.missingProperty("techNews",
                    "tech_news", reader),
                meta = meta!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TechNewsCardsListData> =
                this.constructorRef ?:
                TechNewsCardsListData::class.java.getDeclaredConstructor(*arrayOf<Class<*>?>(
                    List::class.java, MetaList::class.java,
                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)).also {
                        this.constructorRef = it
                    }
            // Bit 0 is also still set, but tech_news has no default, so the constructor uses the
            // passed list. A null meta here is replaced by its default.
            localConstructor.newInstance(
                techNews ?: throw Util.missingProperty("techNews", "tech_news",
                    reader),
                meta,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TechNewsCardsListData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tech_news")
        listOfTechNewsCardMetadataAdapter.toJson(writer, value.techNews)
        writer.name("meta")
        metaListAdapter.toJson(writer, value.meta)
        writer.endObject()
    }
}
