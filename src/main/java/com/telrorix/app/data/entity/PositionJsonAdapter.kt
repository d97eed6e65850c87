/*
 * Reads and writes Position as JSON through Moshi, sending each string field to one shared
 * nullable String adapter and location to a MyJobsLocation adapter. fromJson records in a bitmask
 * which of the five keys appeared. When all five appeared it calls the plain constructor.
 * Otherwise it calls a reflectively found constructor that fills the absent fields with Position's
 * defaults, and that constructor is looked up once and cached.
 */
package com.telrorix.app.data.entity


import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util


import java.lang.reflect.Constructor

class PositionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Position>() {
    /**
     * Key order fixes the indexes selectName returns, which the when branches in fromJson rely on.
     */
    private val options: Options = Options.of("id", "type", "formattedLocation", "title", "location")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableMyJobsLocationAdapter: JsonAdapter<MyJobsLocation?> = moshi.adapter(MyJobsLocation::class.java,
        emptySet(), "location")

    /**
     * Cached after the first lookup; concurrent first calls may each look it up, which only
     * repeats work.
     */
    @Volatile
    private var constructorRef: Constructor<Position>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Position)"

    override fun fromJson(reader: JsonReader): Position {
        var id: String? = null
        var type: String? = null
        var formattedLocation: String? = null
        var title: String? = null
        var location: MyJobsLocation? = null
        // Starts with every bit set; each key read clears its own bit, even when its value is JSON
        // null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    formattedLocation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    location = nullableMyJobsLocationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // This is -1 with the low five bits cleared, so all five keys were seen; reading only id
        // and title gives 0xfffffff6 and takes the else branch.
        if (mask0 == 0xffffffe0.toInt()) {
            return Position(
                id = id,
                type = type,
                formattedLocation = formattedLocation,
                title = title,
                location = location
            )
        } else {
            val localConstructor: Constructor<Position> = this.constructorRef ?:
                    Position::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            String::class.java, String::class.java, MyJobsLocation::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Bits still set in mask0 tell the constructor which parameters take their declared
            // defaults; the trailing null fills the marker parameter.
            return localConstructor.newInstance(id, type, formattedLocation, title, location, mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Position?) {
        // Null values are rejected; a non-null Position writes all five keys, including those
        // holding null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)

        writer.name("formattedLocation")
        nullableStringAdapter.toJson(writer, value_.formattedLocation)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.name("location")
        nullableMyJobsLocationAdapter.toJson(writer, value_.location)

        writer.endObject()
    }
}
