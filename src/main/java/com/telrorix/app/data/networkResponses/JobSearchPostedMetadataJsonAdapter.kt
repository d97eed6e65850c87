/*
 * Reads and writes JobSearchPostedMetadata JSON with Moshi, using a nullable Int adapter for its
 * single totalResults property and skipping any other names. A one-bit mask chooses between the
 * primary constructor, when the property was present, and a cached reflective defaults
 * constructor, when it was absent. Passing a null value to toJson throws instead of writing JSON
 * null.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JobSearchPostedMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<JobSearchPostedMetadata>() {
    private val options: JsonReader.Options
    private val nullableIntAdapter: JsonAdapter<Int?>

    @Volatile
    private var constructorRef: Constructor<JobSearchPostedMetadata>? = null

    init {
        val of = JsonReader.Options.of("totalResults")
        this.options = of
        val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "totalResults")
        this.nullableIntAdapter = nullableIntAdapter
    }

    override fun fromJson(reader: JsonReader): JobSearchPostedMetadata? {
        reader.beginObject()
        var num: Int? = null
        // -2 once totalResults has been read; otherwise the default constructor path is used.
        var i = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    num = this.nullableIntAdapter.fromJson(reader)
                    // With one property, a plain assignment serves as masking: -2 is -1 with bit 0
                    // cleared.
                    i = -2
                }
            }
        }
        reader.endObject()
        if (i == -2) {
            return JobSearchPostedMetadata(num)
        }
        var constructor:Constructor<JobSearchPostedMetadata>? = this.constructorRef
        if (constructor == null) {
            // The synthetic defaults constructor takes the boxed Integer property, the Int mask,
            // then the marker type.
            constructor = JobSearchPostedMetadata::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructor
        }
        // This is reached only when totalResults was absent, so i is -1 with bit 0 set, and the
        // constructor substitutes the default null.
        val newInstance = constructor.newInstance(num, Integer.valueOf(i), null)
        return newInstance
    }

    override fun toJson(writer: JsonWriter, value_: JobSearchPostedMetadata?) {
        value_?.let {
            writer.beginObject()
            writer.name("totalResults")
            this.nullableIntAdapter.toJson(writer, it.totalResults)
            writer.endObject()
        } ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        // The capacity 45 equals the length of the label appended below.
        val sb = StringBuilder(45)
        sb.append("GeneratedJsonAdapter(JobSearchPostedMetadata)")
        return sb.toString()
    }
}
