/*
 * Reads and writes UnreadMessagesCountData as a JSON object with userId and unreadMessagesCount,
 * through Moshi's String and Int adapters. fromJson matches names by their index in options and
 * tracks which fields were read in a bit mask. When both were read it calls the primary
 * constructor; otherwise it calls the default-argument constructor by reflection, which is looked
 * up once and cached. toJson writes both fields in that order and rejects a null value.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UnreadMessagesCountDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnreadMessagesCountData>() {
    /**
     * Index 0 is userId and index 1 is unreadMessagesCount, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "unreadMessagesCount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "userId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "unreadMessagesCount")

    /**
     * Volatile, so a constructor cached by one thread is visible to the others. Two threads racing
     * only repeat the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<UnreadMessagesCountData>? = null

    override fun fromJson(reader: JsonReader): UnreadMessagesCountData {
        reader.beginObject()
        // userId clears bit 1 and unreadMessagesCount clears bit 2. Reading both leaves -4.
        var mask = -1
        var userId: String? = null
        // The 0 is a placeholder. When the key is absent its mask bit stays set, and the
        // constructor computes the declared default instead.
        var unreadMessagesCount: Int? = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws; only an absent key falls back to the default.
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
                            reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    unreadMessagesCount = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("unreadMessagesCount", "unreadMessagesCount", reader)
                    mask = mask and (2.inv())
                }
            }
        }
        reader.endObject()
        // Starting from -1, clearing bit 1 gives -2 and then clearing bit 2 gives -4. So -4 means
        // both values were read and non-null, and the !! below cannot fail. With only userId
        // present the mask is -2 and the reflective path runs.
        if (mask == -4) {
            return UnreadMessagesCountData(
                userId!!,
                unreadMessagesCount!!
            )
        } else {
            // The mask tells the default-argument constructor which parameters to default.
            val localConstructor: Constructor<UnreadMessagesCountData> = this.constructorCache ?:
                    UnreadMessagesCountData::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter.
            return localConstructor.newInstance(
                    userId,
                    unreadMessagesCount,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UnreadMessagesCountData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("unreadMessagesCount")
        intAdapter.toJson(writer, value.unreadMessagesCount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UnreadMessagesCountData)"
}
