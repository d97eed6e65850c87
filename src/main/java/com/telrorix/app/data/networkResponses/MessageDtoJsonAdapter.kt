/*
 * Reads and writes MessageDto as a JSON object with a status string and a messages array. The
 * array goes through a List<MessageDetailDto> adapter from moshi, which decodes each element with
 * the adapter it finds for MessageDetailDto. fromJson records the keys it sees in a bitmask. It
 * picks the primary constructor when both keys appear, and otherwise the cached reflective
 * default-argument constructor.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class MessageDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MessageDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "messages")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "status")

    /**
     * Types.newParameterizedType keeps the element type, which List::class.java alone would erase.
     */
    private val nullableListOfMessageDetailDtoAdapter: JsonAdapter<List<MessageDetailDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MessageDetailDto::class.java),
        emptySet(), "messages")

    @Volatile
    private var constructorRef: Constructor<MessageDto>? = null

    override fun fromJson(reader: JsonReader): MessageDto {
        var status: String? = null
        var messages: List<MessageDetailDto>? = null
        // Bit 0 marks status as unseen and bit 1 marks messages; reading a key clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    messages = nullableListOfMessageDetailDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 means both keys were read; an explicit JSON null for messages still counts as read
        // and yields a null list.
        if (mask0 == -4) {
            return MessageDto(
                status,
                messages,)
        } else {
            val localConstructor: Constructor<MessageDto> = this.constructorRef ?:
            MessageDto::class.java.getDeclaredConstructor(String::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                this.constructorRef = it
            }
            // Example: {} leaves mask0 = -1, so both status and messages fall back to their null
            // defaults.
            return localConstructor.newInstance(status, messages, mask0, null)

        }
    }

    override fun toJson(writer: JsonWriter, value: MessageDto?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("messages")
        nullableListOfMessageDetailDtoAdapter.toJson(writer, value.messages)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MessageDto)"
    }
}
