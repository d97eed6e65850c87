/*
 * Converts between JSON objects and TechNewsCardMetadata with Moshi. fromJson walks the object
 * once, storing each known key's value and clearing that key's bit in a mask. It then calls the
 * constructor directly when every key was seen. Otherwise it passes the mask to the Kotlin
 * defaults constructor, so absent properties take their declared defaults. toJson writes all eight
 * keys back in one fixed order.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class TechNewsCardMetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TechNewsCardMetadata>() {
    /**
     * Order matters here: selectName returns a key's position in this list, and the when branches
     * in fromJson and the mask bits (bit i is 1 shl i) follow that position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "published_date",
        "modified_date", "title", "summary", "permalink", "images", "author")

    /**
     * One string adapter serves all six string keys; it yields null for a JSON null, so those keys
     * accept null without error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "id")

    private val techNewsImagesAdapter: JsonAdapter<TechNewsImages> =
        moshi.adapter<TechNewsImages>(TechNewsImages::class.java, emptySet(), "images")

    private val authorAdapter: JsonAdapter<Author> = moshi.adapter<Author>(Author::class.java,
        emptySet(), "author")

    @Volatile
    private var constructorRef: Constructor<TechNewsCardMetadata>? = null

    /**
     * 42 is the exact length of "GeneratedJsonAdapter(TechNewsCardMetadata)", so the builder never
     * grows.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("TechNewsCardMetadata")
        append(')')
    }

    override fun fromJson(reader: JsonReader): TechNewsCardMetadata {
        var id: String? = null
        var publishedDate: String? = null
        var modifiedDate: String? = null
        var title: String? = null
        var summary: String? = null
        var techNewsArticleLink: String? = null
        var images: TechNewsImages? = null
        var author: Author? = null
        // -1 has every bit set, meaning every property still takes its default; each key that is
        // read clears its own bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields in the response
                    // do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key appears twice, the later value overwrites the earlier one and the
                    // bit stays cleared.
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    publishedDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    modifiedDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    summary = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    techNewsArticleLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    // images and author have non-null types, so an explicit JSON null throws
                    // JsonDataException, while an absent key falls back to the default instance.
                    images = techNewsImagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "images", "images", reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    author = authorAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "author", "author", reader)
                    mask0 = mask0 and (128.inv())
                }
            }
        }
        reader.endObject()
        // Only the low eight bits belong to parameters, so 0xffffff00 means all eight keys were
        // read. For example, with only id and title present, mask0 ends as 0xfffffff6, the
        // reflective branch runs, and the other six take their defaults.
        return if (mask0 == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            TechNewsCardMetadata(
                id = id,
                publishedDate = publishedDate,
                modifiedDate = modifiedDate,
                title = title,
                summary = summary,
                techNewsArticleLink = techNewsArticleLink,
                images = images!!,
                author = author!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TechNewsCardMetadata> =
                this.constructorRef ?:
                TechNewsCardMetadata::class.java.getDeclaredConstructor(*arrayOf<Class<*>?>(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, TechNewsImages::class.java,
                    Author::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java)).also {
                        this.constructorRef = it
                    }
            // The constructor ignores arguments whose bit is still set, so images or author can be
            // null here only when they use their defaults. The trailing null fills the marker
            // parameter.
            localConstructor.newInstance(
                id,
                publishedDate,
                modifiedDate,
                title,
                summary,
                techNewsArticleLink,
                images,
                author,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TechNewsCardMetadata?) {
        // A null value is rejected rather than written, so nullable output needs the nullSafe()
        // wrapper around this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every call writes all eight names, null strings included; whether those nulls appear in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("published_date")
        nullableStringAdapter.toJson(writer, value.publishedDate)
        writer.name("modified_date")
        nullableStringAdapter.toJson(writer, value.modifiedDate)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("summary")
        nullableStringAdapter.toJson(writer, value.summary)
        writer.name("permalink")
        nullableStringAdapter.toJson(writer, value.techNewsArticleLink)
        writer.name("images")
        techNewsImagesAdapter.toJson(writer, value.images)
        writer.name("author")
        authorAdapter.toJson(writer, value.author)
        writer.endObject()
    }
}
