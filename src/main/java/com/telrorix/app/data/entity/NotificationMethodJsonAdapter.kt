/*
 * Maps NotificationMethod to JSON through Moshi, delegating each nested value to an adapter for
 * Subscribed. fromJson records which of the two keys were seen in a mask. It uses the direct
 * constructor only when both keys were seen; otherwise it uses a cached default-argument
 * constructor. toJson writes both keys.
 */
package com.telrorix.app.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class NotificationMethodJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationMethod>() {
    /**
     * Index 0 selects sms and clears bit 1; index 1 selects email and clears bit 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sms", "email")

    /**
     * One Subscribed? adapter from the Moshi instance parses and writes both properties.
     */
    private val nullableSubscribedAdapter: JsonAdapter<Subscribed?> = moshi.adapter(Subscribed::class.java, emptySet(), "sms")

    @Volatile
    private var constructorRef: Constructor<NotificationMethod>? = null

    override fun toString(): String = "GeneratedJsonAdapter(NotificationMethod)"

    override fun fromJson(reader: JsonReader): NotificationMethod {
        // Each bit cleared in localMask marks a property read from JSON; set bits fall back to defaults.
        var localMask = -1
        var sms: Subscribed? = null
        var email: Subscribed? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Keys other than sms and email are dropped together with their values.
                    reader.skipValue()
                }
                0 -> {
                    sms = nullableSubscribedAdapter.fromJson(reader)
                    localMask = localMask and 1.inv()
                }
                1 -> {
                    email = nullableSubscribedAdapter.fromJson(reader)
                    localMask = localMask and 2.inv()
                }
            }
        }
        reader.endObject()
        // The value 0xfffffffc means both low bits are cleared. An object with only sms leaves
        // 0xfffffffe and goes to the reflective branch.
        return if (localMask == 0xfffffffc.toInt()) {
            NotificationMethod(
                sms = sms,
                email = email
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: NotificationMethod::class.java.getDeclaredConstructor(
                Subscribed::class.java,
                Subscribed::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
            // The mask tells the constructor which of the two properties to take from defaults
            // instead of the null-initialised locals.
            localConstructor.newInstance(
                sms,
                email,
                localMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: NotificationMethod?) {
        // A top-level null is rejected instead of written, so nullable values need the nullSafe
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sms")
        nullableSubscribedAdapter.toJson(writer, value.sms)
        writer.name("email")
        nullableSubscribedAdapter.toJson(writer, value.email)
        writer.endObject()
    }
}
