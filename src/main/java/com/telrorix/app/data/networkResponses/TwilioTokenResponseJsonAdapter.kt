/*
 * Reads and writes the token response as a JSON object whose "data" key holds a TokenData object,
 * handing the nested object to the TokenData adapter from Moshi. With only one property, the mask
 * is either -1 or -2, which chooses between the direct constructor and the reflective
 * default-arguments constructor cached in constructorRef.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TwilioTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TwilioTokenResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Nested objects under "data" go through this adapter, so TokenData's own rules for null and
     * missing keys apply inside.
     */
    private val tokenDataAdapter: JsonAdapter<TokenData> = moshi.adapter(
        TokenData::class.java,
        emptySet(),
        "data"
    )

    @Volatile
    private var constructorRef: Constructor<TwilioTokenResponse>? = null

    override fun toJson(writer: JsonWriter, value_: TwilioTokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        tokenDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TwilioTokenResponse {
        var data: TokenData? = null

        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = tokenDataAdapter.fromJson(reader)
                    // A "data": null value is rejected instead of falling back to the default.
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    } else {
                        // Setting -2 directly equals clearing bit 0 of -1, the only bit this class
                        // uses.
                        mask = -2
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any value other than -2 means "data" never appeared.
        if (mask == -2) {
            return TwilioTokenResponse(
                data = data!!
            )
        } else {
            val localConstructor: Constructor<TwilioTokenResponse>? = constructorRef
            val localConstructor2: Constructor<TwilioTokenResponse>
            if (localConstructor == null) {
                val constructor = TwilioTokenResponse::class.java.getDeclaredConstructor(
                    TokenData::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = constructor
                localConstructor2 = constructor
            } else {
                localConstructor2 = localConstructor
            }
            // With mask -1 the constructor ignores the null data and uses TokenData(), whose
            // strings are empty.
            val newInstance = localConstructor2.newInstance(
                data, mask, null
            )
            return newInstance!!
        }
    }

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(")
            append("TwilioTokenResponse")
            append(')')
        }
    }
}
