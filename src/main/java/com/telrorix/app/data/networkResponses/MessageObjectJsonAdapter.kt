/*
 * Converts MessageObject to and from a JSON object with code, properties and userMessage, all read
 * and written as nullable strings through one shared adapter. fromJson skips unknown keys and
 * clears one mask bit for each known key. When all three keys are present it uses the primary
 * constructor. With fewer, it uses Kotlin's default-argument constructor, fetched by reflection
 * and kept in constructorRef. toJson writes the keys back in the same order.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageObjectJsonAdapter(moshi: Moshi) : JsonAdapter<MessageObject>() {
    /**
     * Positions here are the selectName indices: 0 code, 1 properties, 2 userMessage.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "properties", "userMessage")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "code")

    @Volatile
    private var constructorRef: Constructor<MessageObject>? = null

    override fun fromJson(reader: JsonReader): MessageObject {
        var code: String? = null
        var properties: String? = null
        var userMessage: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    properties = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    userMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, so every one of the three keys appeared.
        if (mask0 == -8) {
            return MessageObject(
                code,
                properties,
                userMessage)
        } else {
            val localConstructor: Constructor<MessageObject> = this.constructorRef ?:
            MessageObject::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                this.constructorRef = it
            }
            // Example: {"code":"A","userMessage":"B"} gives mask0 = -1 & ~1 & ~4 = -6, leaving bit
            // 1 set, so properties takes its default, null.
            return localConstructor.newInstance(code, properties, userMessage, mask0, null)

        }
    }

    override fun toJson(writer: JsonWriter, value: MessageObject?) {
        // Null input throws; writing JSON null requires the adapter's nullSafe() wrapper.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("properties")
        nullableStringAdapter.toJson(writer, value.properties)
        writer.name("userMessage")
        nullableStringAdapter.toJson(writer, value.userMessage)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MessageObject)"
    }
}
