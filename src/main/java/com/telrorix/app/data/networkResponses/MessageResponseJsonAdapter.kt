package com.telrorix.app.data.networkResponses

import Aa.y_2
import J9.G_2
import J9.k
import J9.o_2
import J9.q_2
import J9.w_2
import K9.f_2
import java.lang.reflect.Constructor

/**
 * Adapter for MessageResponse. Every key it knows is a non-null string, and toJson always writes
 * all three.
 */
class MessageResponseJsonAdapter(
    moshi: G_2
) : k<MessageResponse>() {
    private val options: o_2 = o_2.a("code", "properties", "userMessage")

    private val stringAdapter: k<String> = moshi.a(String::class.java, y_2.u, "code")

    /**
     * Holds the constructor after the first lookup. Volatile lets other threads see it; two
     * threads calling at once may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MessageResponse>? = null

    override fun fromJson(reader: q_2): MessageResponse {
        var code: String? = null
        var properties: String? = null
        var userMessage: String? = null
        // Each field read clears its bit; the rest is left to the defaults constructor.
        var mask = -1
        reader.h()
        while (reader.hasNext()) {
            when (reader.L(options)) {
                -1 -> {
                    reader.S()
                    reader.skipValue()
                }
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected with an error naming the field. Only an
                    // absent key can leave this value unset.
                    if (code == null) {
                        throw f_2.j(
                            "code", "code", reader
                        )
                    }
                    mask = mask and 1.inv()
                }
                1 -> {
                    properties = stringAdapter.fromJson(reader)
                    if (properties == null) {
                        throw f_2.j(
                            "properties", "properties", reader
                        )
                    }
                    mask = mask and 2.inv()
                }
                2 -> {
                    userMessage = stringAdapter.fromJson(reader)
                    if (userMessage == null) {
                        throw f_2.j(
                            "userMessage", "userMessage", reader
                        )
                    }
                    mask = mask and 4.inv()
                }
            }
        }
        reader.p()
        // All three keys present gives -1 with its low three bits cleared: 0xFFFFFFF8, which is
        // -8.
        return if (mask == 0xFFFFFFF8.toInt()) {
            MessageResponse(
                code = code!!,
                properties = properties!!,
                userMessage = userMessage!!
            )
        } else {
            // Some key was absent. The mask is passed so the defaults constructor fills every
            // field whose bit is still set.
            val localConstructor: Constructor<MessageResponse> = constructorRef ?: MessageResponse::class.java.getDeclaredConstructor(
                String::class.java, 
                String::class.java, 
                String::class.java,
                Int::class.javaPrimitiveType, 
                f_2.c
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

    override fun toJson(writer: w_2, response: MessageResponse?) {
        // A null value is refused here, not written as JSON null.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.h()
        writer.F("code")
        stringAdapter.toJson(writer, response.code)
        writer.F("properties")
        stringAdapter.toJson(writer, response.properties)
        writer.F("userMessage")
        stringAdapter.toJson(writer, response.userMessage)
        writer.q()
    }

    /**
     * 37 is the length of "GeneratedJsonAdapter(MessageResponse)": 21 + 15 + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MessageResponse").append(')')
    }
}
