/*
 * Reads and writes MessageDetailDto as a JSON object with code and userMessage, both strings
 * handled by one nullable String adapter. fromJson clears a mask bit for each key found and skips
 * unknown keys. When both keys appear it calls the constructor directly. Otherwise it looks up
 * Kotlin's default-argument constructor by reflection once and caches it.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class MessageDetailDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MessageDetailDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "userMessage")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "code")

    @Volatile
    private var constructorRef: Constructor<MessageDetailDto>? = null

    override fun fromJson(reader: JsonReader): MessageDetailDto {
        var code: String? = null
        var userMessage: String? = null
        // Bit 0 tracks code and bit 1 tracks userMessage; a set bit means that key never appeared.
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
                    userMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both keys were read.
        if (mask0 == -4) {
            return MessageDetailDto(
                code,
                userMessage,

                )
        } else {
            val localConstructor: Constructor<MessageDetailDto> = this.constructorRef ?:
            MessageDetailDto::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                this.constructorRef = it
            }
            // Example: {"code":"E1"} leaves mask0 = -3 with bit 1 set, so userMessage gets its
            // declared default, null; the final null fills the marker parameter.
            return localConstructor.newInstance(code, userMessage, mask0, null)

        }
    }

    override fun toJson(writer: JsonWriter, value: MessageDetailDto?) {
        // A null value throws here; callers must use nullSafe() to write JSON null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("userMessage")
        nullableStringAdapter.toJson(writer, value.userMessage)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MessageDetailDto)"
    }
}
