/*
 * Maps TokenData to and from a JSON object with "userId" and "token" string keys. fromJson throws
 * on an explicit JSON null for either key. A missing key leaves its mask bit set, so the Kotlin
 * default-arguments constructor, cached in constructorRef, fills in the empty-string default.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TokenDataJsonAdapter(moshi: Moshi) : JsonAdapter<TokenData>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "userId",
        "token"
    )

    /**
     * Non-null String adapter shared by both properties; toJson passes the non-null property
     * values straight to it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "userId"
    )

    @Volatile
    private var constructorRef: Constructor<TokenData>? = null

    override fun toJson(writer: JsonWriter, value_: TokenData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TokenData {
        // Nullable here only to mark absence while reading; the null checks below ensure a value
        // is non-null once it is set.
        var userId: String? = null
        var token: String? = null

        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userId = stringAdapter.fromJson(reader)
                    // An explicit "userId": null fails with an error naming the property and the
                    // JSON key, rather than falling back to the default.
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "userId", reader)
                    }
                    mask = mask and 1.inv()
                }
                1 -> {
                    token = stringAdapter.fromJson(reader)
                    if (token == null) {
                        throw Util.unexpectedNull("token", "token", reader)
                    }
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both bits were cleared, so both values passed their null checks and the !!
        // assertions cannot fail.
        if (mask == -4) {
            return TokenData(
                userId = userId!!,
                token = token!!
            )
        } else {
            val localConstructor: Constructor<TokenData>? = constructorRef
            val localConstructor2: Constructor<TokenData>
            if (localConstructor == null) {
                val constructor = TokenData::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = constructor
                localConstructor2 = constructor
            } else {
                localConstructor2 = localConstructor
            }
            // For example, {"userId":"u1"} gives mask -3: userId is used and token becomes "". The
            // absent variable is passed as null and ignored because its bit is set.
            val newInstance = localConstructor2.newInstance(
                userId, token, mask, null
            )
            return newInstance!!
        }
    }

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(")
            append("TokenData")
            append(')')
        }
    }
}
