/*
 * Reads and writes ClientTokenResponse as a JSON object with six snake_case keys. fromJson matches
 * each key against options and decodes its value with one of two nested adapters into a local. It
 * then builds the response with the primary constructor, and toJson writes the six keys back in
 * the same order. Every property is nullable and has no default, so a missing key and a JSON null
 * both end as null, and no mask is needed.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClientTokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClientTokenResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "access_token",
        "token_type",
        "expires_in",
        "scope",
        "client_id",
        "recruiter_uuid"
    )

    /**
     * This single nullable String adapter serves all five text keys; expires_in is the only key
     * that uses the Int adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "accessToken")

    /**
     * javaObjectType requests the boxed Integer type, so a JSON null can decode as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "expiresIn")

    /**
     * The capacity 41 matches the result: 21 prefix characters, 19 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("ClientTokenResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ClientTokenResponse {
        var accessToken: String? = null
        var tokenType: String? = null
        var expiresIn: Int? = null
        var scope: String? = null
        var clientId: String? = null
        var recrutierUUID: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> accessToken = nullableStringAdapter.fromJson(reader)
                1 -> tokenType = nullableStringAdapter.fromJson(reader)
                2 -> expiresIn = nullableIntAdapter.fromJson(reader)
                3 -> scope = nullableStringAdapter.fromJson(reader)
                4 -> clientId = nullableStringAdapter.fromJson(reader)
                5 -> recrutierUUID = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // If a key appears twice, the last value read wins, because each branch overwrites its
        // local.
        return ClientTokenResponse(
            accessToken = accessToken,
            tokenType = tokenType,
            expiresIn = expiresIn,
            scope = scope,
            cliendId = clientId,
            recruiterUUID = recrutierUUID
        )
    }

    override fun toJson(writer: JsonWriter, value_: ClientTokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        nullableStringAdapter.toJson(writer, value_.accessToken)
        writer.name("token_type")
        nullableStringAdapter.toJson(writer, value_.tokenType)
        writer.name("expires_in")
        nullableIntAdapter.toJson(writer, value_.expiresIn)
        writer.name("scope")
        nullableStringAdapter.toJson(writer, value_.scope)
        writer.name("client_id")
        nullableStringAdapter.toJson(writer, value_.cliendId)
        writer.name("recruiter_uuid")
        nullableStringAdapter.toJson(writer, value_.recruiterUUID)
        writer.endObject()
    }
}
