/*
 * Reads and writes SubscriptionDetailsDto JSON with Moshi through a primitive boolean delegate,
 * ignoring unknown keys. When memberCommunications is present it must be a non-null boolean, or
 * unexpectedNull raises a JsonDataException. If the key appeared, the primary constructor is used.
 * Otherwise the cached defaults constructor receives the mask, so the declared false default
 * applies. toJson always writes the single key.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionDetailsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionDetailsDto>() {
    private val options: Options = Options.of("memberCommunications")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(), "memberCommunications"
        )

    @Volatile
    private var constructorRef: Constructor<SubscriptionDetailsDto>? = null

    override fun fromJson(reader: JsonReader): SubscriptionDetailsDto? {
        // Nullable only to match the delegate's return type; when the key is absent this value is
        // ignored in favour of the constructor default.
        var memberCommunications: Boolean? = false
        reader.beginObject()

        // A set bit marks a parameter that was absent and keeps its default value
        var localMask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here stops the parse instead of falling back to false.
                    memberCommunications = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "memberCommunications", "memberCommunications", reader
                    )
                    // The bit is cleared only after a value has been read successfully.
                    localMask = localMask and 1.inv()
                }
            }
        }
        reader.endObject()
        // 1.inv() is -2, meaning only bit 0 is clear, which happens only when the key was read.
        if (localMask == 1.inv()) {
            return SubscriptionDetailsDto(
                memberCommunications as Boolean
            )
        } else {
            // The lookup result is cached in constructorRef; concurrent first calls may each
            // perform it.
            val localConstructor: Constructor<SubscriptionDetailsDto> =
                this.constructorRef ?: SubscriptionDetailsDto::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // In this branch memberCommunications still holds its initial false, and the set mask
            // bit 0 makes the constructor apply its own default instead.
            return localConstructor.newInstance(
                memberCommunications,
                localMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionDetailsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("memberCommunications")
            // A non-null instance always produces an object with exactly this one key.
            booleanAdapter.toJson(writer, value_.memberCommunications)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return buildString(44) { append("GeneratedJsonAdapter(SubscriptionDetailsDto)") }
    }
}
