/*
 * Converts MessageResponse to and from a JSON object with the string keys code, properties and
 * userMessage. fromJson matches each key against options and reads its value through one shared
 * String adapter. It records the keys it read in a bitmask. With all three present it calls the
 * plain constructor; otherwise it calls the Kotlin defaults constructor, which it finds by
 * reflection and keeps in constructorRef. toJson writes the three names in fixed order.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageResponse>() {
    /**
     * selectName returns the index into this list, so 0, 1 and 2 must stay in step with the when
     * branches below.
     */
    private val options: Options = Options.of("code", "properties", "userMessage")

    /**
     * One String adapter serves all three fields; the last argument only names the field in error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    @Volatile
    private var constructorRef: Constructor<MessageResponse>? = null

    override fun fromJson(reader: JsonReader): MessageResponse {
        var code: String? = null
        var properties: String? = null
        var userMessage: String? = null
        // Each field read clears its bit; the rest is left to the defaults constructor.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    // An explicit JSON null throws here instead of falling back to a default; a
                    // repeated key just overwrites the earlier value.
                    if (code == null) {
                        throw Util.unexpectedNull(
                            "code", "code", reader
                        )
                    }
                    mask = mask and 1.inv()
                }
                1 -> {
                    properties = stringAdapter.fromJson(reader)
                    if (properties == null) {
                        throw Util.unexpectedNull(
                            "properties", "properties", reader
                        )
                    }
                    mask = mask and 2.inv()
                }
                2 -> {
                    userMessage = stringAdapter.fromJson(reader)
                    if (userMessage == null) {
                        throw Util.unexpectedNull(
                            "userMessage", "userMessage", reader
                        )
                    }
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 is -8, which is -1 with the low three bits cleared, so every key was read;
        // with only code present the mask is -2 and the else branch runs.
        return if (mask == 0xFFFFFFF8.toInt()) {
            MessageResponse(
                code = code!!,
                properties = properties!!,
                userMessage = userMessage!!
            )
        } else {
            // Takes the three fields, then the int mask and the marker type; each set bit in the
            // mask makes Kotlin use that parameter's default.
            val localConstructor: Constructor<MessageResponse> = constructorRef ?: MessageResponse::class.java.getDeclaredConstructor(
                String::class.java, 
                String::class.java, 
                String::class.java,
                Int::class.javaPrimitiveType, 
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(
                code,
                properties,
                userMessage,
                mask, 
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, response: MessageResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, response.code)
        writer.name("properties")
        stringAdapter.toJson(writer, response.properties)
        writer.name("userMessage")
        stringAdapter.toJson(writer, response.userMessage)
        writer.endObject()
    }

    /**
     * 37 is the exact length of the result: 21 + 15 + 1 characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MessageResponse").append(')')
    }
}
