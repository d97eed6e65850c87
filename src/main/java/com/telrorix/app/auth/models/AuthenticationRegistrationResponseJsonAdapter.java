/*
 * Parses and writes AuthenticationRegistrationResponse as one flat JSON object of nineteen
 * snake_case keys. The constructor fetches four delegate adapters from Moshi, one each for String,
 * Integer, Boolean and Object values. fromJson routes each key to one of these by the key's index
 * in options. Values collect in locals and the response is built only once the whole object has
 * been read. toJson writes every key in the same fixed order, whatever the field values are.
 */
package com.telrorix.app.auth.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;


import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptySet;

public final class AuthenticationRegistrationResponseJsonAdapter extends JsonAdapter {
    /**
     * Name table matched by selectName; a key's position in it is its case number in the switch in
     * fromJson.
     */
    public final JsonReader.Options options;
    public final JsonAdapter stringAdapter;
    public final JsonAdapter intAdapter;
    public final JsonAdapter booleanAdapter;
    public final JsonAdapter anyAdapter;

    public AuthenticationRegistrationResponseJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // This order must track switch cases 0 to 18. For example, expires_in sits at index 3, so
        // it lands in case 3 and goes to intAdapter. Inserting a key in the middle shifts every
        // later case.
        this.options = JsonReader.Options.of("access_token", "token_type", "refresh_token", "expires_in", "scope", "client_id", "user_name", "candidate_uuid", "user_id", "user_type", "dice_user", "external_id", "locale", "recruiter_uuid", "company_id", "seeker_status", "jwt_access_token", "jwt_identity_token", "jwt_refresh_token");
        // One String adapter serves all thirteen String fields; the accessToken label names only
        // the first field that uses it.
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "accessToken");
        // Shared by expiresIn, userId, externalId and companyId. A number with a fraction, or one
        // outside the int range, makes reading fail instead of being rounded or truncated.
        this.intAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "expiresIn");
        // Used only for siteUser.
        this.booleanAdapter = moshi.adapter(Boolean.class, EmptySet.INSTANCE, "siteUser");
        // Moshi's untyped adapter, used only for locale. It yields maps, lists, strings, doubles,
        // booleans or null, matching whatever JSON sits under that key.
        this.anyAdapter = moshi.adapter(Object.class, EmptySet.INSTANCE, "locale");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Consumes the opening brace; if the input is not a JSON object, the reader fails here.
        reader.beginObject();
        // Every local starts null, so a key that never appears yields a null field, and no key is
        // required.
        String accessToken = null;
        String tokenType = null;
        String refreshToken = null;
        Integer expiresIn = null;
        String scope = null;
        String cliendId = null;
        String userName = null;
        String candidateUUID = null;
        Integer userId = null;
        String userType = null;
        Boolean siteUser = null;
        Integer externalId = null;
        Object locale = null;
        String recruiterUUID = null;
        Integer companyId = null;
        String seekerStatus = null;
        String jwtAccessToken = null;
        String jwtIdentityToken = null;
        String jwtRefreshToken = null;

        // Keys may arrive in any order. A repeated key overwrites the earlier value, so the last
        // occurrence wins.
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // No match in options, so both the name and its value are skipped and extra fields
                // in the body are tolerated.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    accessToken = (String) this.stringAdapter.fromJson(reader);
                    break;
                case 1:
                    tokenType = (String) this.stringAdapter.fromJson(reader);
                    break;
                case 2:
                    refreshToken = (String) this.stringAdapter.fromJson(reader);
                    break;
                case 3:
                    expiresIn = (Integer) this.intAdapter.fromJson(reader);
                    break;
                case 4:
                    scope = (String) this.stringAdapter.fromJson(reader);
                    break;
                case 5:
                    cliendId = (String) this.stringAdapter.fromJson(reader);
                    break;
                case 6:
                    userName = (String) this.stringAdapter.fromJson(reader);
                    break;
                case 7:
                    candidateUUID = (String) this.stringAdapter.fromJson(reader);
                    break;
                case 8:
                    userId = (Integer) this.intAdapter.fromJson(reader);
                    break;
                case 9:
                    userType = (String) this.stringAdapter.fromJson(reader);
                    break;
                case 10:
                    siteUser = (Boolean) this.booleanAdapter.fromJson(reader);
                    break;
                case 11:
                    externalId = (Integer) this.intAdapter.fromJson(reader);
                    break;
                case 12:
                    // No cast is needed because the locale field is itself typed Object.
                    locale = this.anyAdapter.fromJson(reader);
                    break;
                case 13:
                    recruiterUUID = (String) this.stringAdapter.fromJson(reader);
                    break;
                case 14:
                    companyId = (Integer) this.intAdapter.fromJson(reader);
                    break;
                case 15:
                    seekerStatus = (String) this.stringAdapter.fromJson(reader);
                    break;
                case 16:
                    jwtAccessToken = (String) this.stringAdapter.fromJson(reader);
                    break;
                case 17:
                    jwtIdentityToken = (String) this.stringAdapter.fromJson(reader);
                    break;
                case 18:
                    jwtRefreshToken = (String) this.stringAdapter.fromJson(reader);
            }
        }

        // Consumes the closing brace before the object is built, leaving the reader positioned
        // after this value for any enclosing parse.
        reader.endObject();
        // Arguments are positional and several neighbours share a type. This call must follow the
        // constructor's parameter order exactly, or values would land in the wrong fields without
        // any compile error.
        return new AuthenticationRegistrationResponse(accessToken, tokenType, refreshToken, expiresIn, scope, cliendId, userName, candidateUUID, userId, userType, siteUser, externalId, locale, recruiterUUID, companyId, seekerStatus, jwtAccessToken, jwtIdentityToken, jwtRefreshToken);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        // The cast runs before the null check. A null passes the cast and is caught just below,
        // while a value of another type fails with a ClassCastException.
        AuthenticationRegistrationResponse response = (AuthenticationRegistrationResponse) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (response == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            // Writes all nineteen keys in the same order as options, each through the adapter for
            // its type, and passes null fields to those adapters too.
            writer.beginObject();
            writer.name("access_token");
            this.stringAdapter.toJson(writer, response.accessToken);
            writer.name("token_type");
            this.stringAdapter.toJson(writer, response.tokenType);
            writer.name("refresh_token");
            this.stringAdapter.toJson(writer, response.refreshToken);
            writer.name("expires_in");
            this.intAdapter.toJson(writer, response.expiresIn);
            writer.name("scope");
            this.stringAdapter.toJson(writer, response.scope);
            writer.name("client_id");
            this.stringAdapter.toJson(writer, response.cliendId);
            writer.name("user_name");
            this.stringAdapter.toJson(writer, response.userName);
            writer.name("candidate_uuid");
            this.stringAdapter.toJson(writer, response.candidateUUID);
            writer.name("user_id");
            this.intAdapter.toJson(writer, response.userId);
            writer.name("user_type");
            this.stringAdapter.toJson(writer, response.userType);
            // The key for siteUser differs from the field name. It appears both in options and
            // here, so a change must be made in both places.
            writer.name("dice_user");
            this.booleanAdapter.toJson(writer, response.siteUser);
            writer.name("external_id");
            this.intAdapter.toJson(writer, response.externalId);
            writer.name("locale");
            this.anyAdapter.toJson(writer, response.locale);
            writer.name("recruiter_uuid");
            this.stringAdapter.toJson(writer, response.recruiterUUID);
            writer.name("company_id");
            this.intAdapter.toJson(writer, response.companyId);
            writer.name("seeker_status");
            this.stringAdapter.toJson(writer, response.seekerStatus);
            writer.name("jwt_access_token");
            this.stringAdapter.toJson(writer, response.jwtAccessToken);
            writer.name("jwt_identity_token");
            this.stringAdapter.toJson(writer, response.jwtIdentityToken);
            writer.name("jwt_refresh_token");
            this.stringAdapter.toJson(writer, response.jwtRefreshToken);
            writer.endObject();
        }
    }

    @Override
    public final String toString() {
        // Returns a fixed label naming the model type this adapter handles.
        return "GeneratedJsonAdapter(AuthenticationRegistrationResponse)";
    }
}
