/*
 * Converts AuthenticationRegistrationResponse to and from JSON with Moshi's streaming reader and
 * writer. Four delegate adapters, looked up once from the Moshi passed in, handle the String, Int,
 * Boolean and untyped values. fromJson matches each key against the options table and routes its
 * value to the right delegate, while toJson writes the same keys back in table order. No field is
 * required in either direction, so a missing or null key leaves its property null instead of
 * failing the parse.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AuthenticationRegistrationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AuthenticationRegistrationResponse>() {
    /**
     * Key table for selectName, where the position of each string is the number fromJson switches
     * on, so "expires_in" at index 3 lands in expiresIn through intAdapter. Adding, removing or
     * reordering a key means renumbering the when branches to match, or values land in the wrong
     * property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "access_token",
            "token_type",
            "refresh_token",
            "expires_in",
            "scope",
            "client_id",
            "user_name",
            "candidate_uuid",
            "user_id",
            "user_type",
            "dice_user",
            "external_id",
            "locale",
            "recruiter_uuid",
            "company_id",
            "seeker_status",
            "jwt_access_token",
            "jwt_identity_token",
            "jwt_refresh_token",
        )

    /**
     * One adapter serves all thirteen String properties, and the last argument is only the label
     * Moshi shows in lookup errors. Moshi's built-in String adapter is null-safe, so JSON null
     * reads as null.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "accessToken",
        )

    /**
     * javaObjectType requests the boxed Integer adapter, which accepts JSON null where a primitive
     * int adapter would reject it. It is shared by expiresIn, userId, externalId and companyId,
     * and the Boolean adapter below is boxed for the same reason.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "expiresIn",
        )

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "diceUser",
        )

    /**
     * Reads locale in Moshi's generic form, so an object becomes a Map, an array a List and a
     * number a Double. On write it picks an adapter from the value's runtime class.
     */
    private val anyAdapter: JsonAdapter<Any?> =
        moshi.adapter(
            Any::class.java,
            emptySet(),
            "locale",
        )

    override fun toString(): String = "GeneratedJsonAdapter(AuthenticationRegistrationResponse)"

    override fun fromJson(reader: JsonReader): AuthenticationRegistrationResponse {
        // Each local starts null and is set only when its key appears, so absent keys stay null,
        // and a key repeated in the input keeps its last value.
        var accessToken: String? = null
        var tokenType: String? = null
        var refreshToken: String? = null
        var expiresIn: Int? = null
        var scope: String? = null
        var cliendId: String? = null
        var userName: String? = null
        var candidateUUID: String? = null
        var userId: Int? = null
        var userType: String? = null
        var diceUser: Boolean? = null
        var externalId: Int? = null
        var locale: Any? = null
        var recruiterUUID: String? = null
        var companyId: Int? = null
        var seekerStatus: String? = null
        var jwtAccessToken: String? = null
        var jwtIdentityToken: String? = null
        var jwtRefreshToken: String? = null
        // For {"expires_in":3600,"extra":1}, expiresIn becomes 3600, extra goes through the -1
        // branch, and the other eighteen properties stay null.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> accessToken = stringAdapter.fromJson(reader)
                1 -> tokenType = stringAdapter.fromJson(reader)
                2 -> refreshToken = stringAdapter.fromJson(reader)
                3 -> expiresIn = intAdapter.fromJson(reader)
                4 -> scope = stringAdapter.fromJson(reader)
                5 -> cliendId = stringAdapter.fromJson(reader)
                6 -> userName = stringAdapter.fromJson(reader)
                7 -> candidateUUID = stringAdapter.fromJson(reader)
                8 -> userId = intAdapter.fromJson(reader)
                9 -> userType = stringAdapter.fromJson(reader)
                10 -> diceUser = booleanAdapter.fromJson(reader)
                11 -> externalId = intAdapter.fromJson(reader)
                12 -> locale = anyAdapter.fromJson(reader)
                13 -> recruiterUUID = stringAdapter.fromJson(reader)
                14 -> companyId = intAdapter.fromJson(reader)
                15 -> seekerStatus = stringAdapter.fromJson(reader)
                16 -> jwtAccessToken = stringAdapter.fromJson(reader)
                17 -> jwtIdentityToken = stringAdapter.fromJson(reader)
                18 -> jwtRefreshToken = stringAdapter.fromJson(reader)
                -1 -> {
                    // selectName consumes no name when it returns -1, so both skips are needed to
                    // step past the unknown key and its value. Without them the next selectName
                    // would start on the leftover name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the caller's reader sits just past this object.
        reader.endObject()
        return AuthenticationRegistrationResponse(
            accessToken = accessToken,
            tokenType = tokenType,
            refreshToken = refreshToken,
            expiresIn = expiresIn,
            scope = scope,
            cliendId = cliendId,
            userName = userName,
            candidateUUID = candidateUUID,
            userId = userId,
            userType = userType,
            diceUser = diceUser,
            externalId = externalId,
            locale = locale,
            recruiterUUID = recruiterUUID,
            companyId = companyId,
            seekerStatus = seekerStatus,
            jwtAccessToken = jwtAccessToken,
            jwtIdentityToken = jwtIdentityToken,
            jwtRefreshToken = jwtRefreshToken,
        )
    }

    /**
     * Writes all nineteen keys in table order, whatever order they were read in. A null property
     * is passed on as JSON null, and Moshi's writer drops the pending name when serializeNulls is
     * off.
     */
    override fun toJson(
        writer: JsonWriter,
        value: AuthenticationRegistrationResponse?,
    ) {
        // Only a null root is refused here, while null properties inside are handled by the
        // null-safe delegates.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("token_type")
        stringAdapter.toJson(writer, value.tokenType)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.name("expires_in")
        intAdapter.toJson(writer, value.expiresIn)
        writer.name("scope")
        stringAdapter.toJson(writer, value.scope)
        writer.name("client_id")
        stringAdapter.toJson(writer, value.cliendId)
        writer.name("user_name")
        stringAdapter.toJson(writer, value.userName)
        writer.name("candidate_uuid")
        stringAdapter.toJson(writer, value.candidateUUID)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("user_type")
        stringAdapter.toJson(writer, value.userType)
        writer.name("dice_user")
        booleanAdapter.toJson(writer, value.diceUser)
        writer.name("external_id")
        intAdapter.toJson(writer, value.externalId)
        writer.name("locale")
        anyAdapter.toJson(writer, value.locale)
        writer.name("recruiter_uuid")
        stringAdapter.toJson(writer, value.recruiterUUID)
        writer.name("company_id")
        intAdapter.toJson(writer, value.companyId)
        writer.name("seeker_status")
        stringAdapter.toJson(writer, value.seekerStatus)
        writer.name("jwt_access_token")
        stringAdapter.toJson(writer, value.jwtAccessToken)
        writer.name("jwt_identity_token")
        stringAdapter.toJson(writer, value.jwtIdentityToken)
        writer.name("jwt_refresh_token")
        stringAdapter.toJson(writer, value.jwtRefreshToken)
        writer.endObject()
    }
}
