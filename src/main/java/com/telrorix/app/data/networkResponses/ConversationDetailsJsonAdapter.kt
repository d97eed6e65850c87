/*
 * Converts ConversationDetails to and from a JSON object with three string fields. Unlike the
 * nullable-field adapters, a present field whose JSON value is null fails at once through
 * unexpectedNull. An absent field instead falls back to the class default through the synthetic
 * constructor. The mask records which fields were read, and toJson writes all three strings in a
 * fixed order.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util as MoshiUtil
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ConversationDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ConversationDetails>() {
    private val options: Options = Options.of("channelSid", "senderUserId", "recipientUserId")
    /**
     * All three fields share a single non-null String adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "channelSid")

    @Volatile
    private var constructorRef: Constructor<ConversationDetails>? = null

    override fun fromJson(reader: JsonReader): ConversationDetails {
        var channelSid: String? = null
        var senderUserId: String? = null
        var recipientUserId: String? = null
        // Bits 0 to 2 map to channelSid, senderUserId and recipientUserId; reading a field clears
        // its bit.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here aborts the whole parse instead of using the default,
                    // because the property is not nullable.
                    channelSid = stringAdapter.fromJson(reader)
                        ?: throw MoshiUtil.unexpectedNull("channelSid", "channelSid", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    senderUserId = stringAdapter.fromJson(reader)
                        ?: throw MoshiUtil.unexpectedNull("senderUserId", "senderUserId", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    recipientUserId = stringAdapter.fromJson(reader)
                        ?: throw MoshiUtil.unexpectedNull("recipientUserId", "recipientUserId", reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()

        // -8 means all three bits were cleared, so each variable holds a non-null string and the
        // casts hold. If only channelSid was read, the mask is -2, and the defaults fill the two
        // user ids.
        return if (mask == -8) {
            ConversationDetails(channelSid as String, senderUserId as String, recipientUserId as String)
        } else {
            // Some properties were absent: use the synthetic defaults constructor with the bit mask.
            var ctor = constructorRef
            if (ctor == null) {
                // The defaults constructor takes the three strings, then the int mask and a marker
                // that is passed as null.
                val args: Array<Class<*>?> = arrayOf(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                )
                ctor = ConversationDetails::class.java.getDeclaredConstructor(*args)
                constructorRef = ctor
            }
            ctor.newInstance(channelSid, senderUserId, recipientUserId, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ConversationDetails?) {
        // Writing a null object is refused; wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channelSid")
        stringAdapter.toJson(writer, value.channelSid)
        writer.name("senderUserId")
        stringAdapter.toJson(writer, value.senderUserId)
        writer.name("recipientUserId")
        stringAdapter.toJson(writer, value.recipientUserId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConversationDetails)"
}
