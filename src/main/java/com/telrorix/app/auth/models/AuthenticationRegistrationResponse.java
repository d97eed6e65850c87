/*
 * Immutable holder for the body returned after authentication or registration. It carries token
 * fields (access, type, refresh, lifetime and scope), identity fields for the user, candidate or
 * recruiter, and three JWT strings. Every field is a nullable reference type, so a key missing
 * from the JSON leaves null rather than 0 or false. AuthenticationRegistrationResponseJsonAdapter
 * maps the snake_case JSON keys onto these fields, and equals, hashCode and toString each cover
 * all nineteen fields in declaration order.
 */
package com.telrorix.app.auth.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;


@JsonClass(generateAdapter = true)
public final class AuthenticationRegistrationResponse {

    /**
     * access token
     */
    public final String accessToken;

    /**
     * token type
     */
    public final String tokenType;

    /**
     * refresh token
     */
    public final String refreshToken;

    /**
     * token expiry
     */
    public final Integer expiresIn;

    /**
     * token scope
     */
    public final String scope;

    /**
     * client id
     */
    public final String cliendId;

    /**
     * username
     */
    public final String userName;

    /**
     * unique id of candidate
     */
    public final String candidateUUID;

    /**
     * id of user
     */
    public final Integer userId;

    /**
     * type of user
     */
    public final String userType;

    /**
     * whether the user is a site user
     */
    public final Boolean siteUser;

    /**
     * user external id
     */
    public final Integer externalId;

    /**
     * Typed as Object because the adapter reads this value with Moshi's untyped adapter. It may
     * therefore hold a string, number, boolean, map, list or null, depending on the JSON, and
     * callers must check its type before use.
     */
    public final Object locale;

    /**
     * unique id of recruiter
     */
    public final String recruiterUUID;

    /**
     * company id
     */
    public final Integer companyId;

    /**
     * Raw text from the seeker_status key; nothing here parses it or limits it to a set of values.
     */
    public final String seekerStatus;

    /**
     * JWT access token from the jwt_access_token key, stored as received; nothing in this class
     * decodes or checks it.
     */
    public final String jwtAccessToken;

    /**
     * JWT identity token from the jwt_identity_token key, also held as an opaque string.
     */
    public final String jwtIdentityToken;

    /**
     * JWT refresh token from the jwt_refresh_token key. It is stored independently of
     * refreshToken, and nothing ties the two together.
     */
    public final String jwtRefreshToken;

    /**
     * Response Constructor
     *
     * @param accessToken       access token
     * @param tokenType         token type
     * @param refreshToken      refresh token
     * @param expiresIn         token expiry
     * @param scope             scope of the token
     * @param cliendId          client id
     * @param userName          username
     * @param candidateUUID     unique id of candidate
     * @param userId            id of user
     * @param userType          type of user
     * @param siteUser          whether the user is a site user
     * @param externalId        user external id
     * @param locale            user locale
     * @param recruiterUUID     unique id of recruiter
     * @param companyId         company id
     * @param seekerStatus      the seeker status
     * @param jwtAccessToken    jwt access token
     * @param jwtIdentityToken  jwt identity token
     * @param jwtRefreshToken   jwt refresh token
     */
    public AuthenticationRegistrationResponse(@Json(name = "access_token") String accessToken,
            @Json(name = "token_type") String tokenType, @Json(name = "refresh_token") String refreshToken,
            @Json(name = "expires_in") Integer expiresIn, @Json(name = "scope") String scope,
            @Json(name = "client_id") String cliendId, @Json(name = "user_name") String userName,
            @Json(name = "candidate_uuid") String candidateUUID, @Json(name = "user_id") Integer userId,
            @Json(name = "user_type") String userType, @Json(name = "dice_user") Boolean siteUser,
            @Json(name = "external_id") Integer externalId, @Json(name = "locale") Object locale,
            @Json(name = "recruiter_uuid") String recruiterUUID, @Json(name = "company_id") Integer companyId,
            @Json(name = "seeker_status") String seekerStatus, @Json(name = "jwt_access_token") String jwtAccessToken,
            @Json(name = "jwt_identity_token") String jwtIdentityToken,
            @Json(name = "jwt_refresh_token") String jwtRefreshToken) {
        // Assigns all nineteen values as given, with no null checks or validation. Argument order
        // matters because the adapter and copy pass values by position. Many neighbouring
        // parameters share a type, such as the String tokens, so reordering them would swap values
        // silently. A few JSON keys differ from their Java names, such as the key read into
        // siteUser.
        this.accessToken = accessToken;
        this.tokenType = tokenType;
        this.refreshToken = refreshToken;
        // Kept as an Integer, so a missing expires_in stays null rather than becoming 0. Unboxing
        // it without a check would throw a NullPointerException.
        this.expiresIn = expiresIn;
        this.scope = scope;
        this.cliendId = cliendId;
        this.userName = userName;
        this.candidateUUID = candidateUUID;
        this.userId = userId;
        this.userType = userType;
        // Boolean with three states: true, false, or null when the key was absent.
        this.siteUser = siteUser;
        this.externalId = externalId;
        // Stored exactly as the untyped adapter produced it, which may be a map or list parsed
        // from JSON.
        this.locale = locale;
        this.recruiterUUID = recruiterUUID;
        this.companyId = companyId;
        this.seekerStatus = seekerStatus;
        this.jwtAccessToken = jwtAccessToken;
        this.jwtIdentityToken = jwtIdentityToken;
        this.jwtRefreshToken = jwtRefreshToken;
    }

    /**
     * Returns a new instance built only from the arguments, so every field must be supplied;
     * nothing is taken from this object.
     */
    public AuthenticationRegistrationResponse copy(@Json(name = "access_token") String accessToken,
            @Json(name = "token_type") String tokenType, @Json(name = "refresh_token") String refreshToken,
            @Json(name = "expires_in") Integer expiresIn, @Json(name = "scope") String scope,
            @Json(name = "client_id") String cliendId, @Json(name = "user_name") String userName,
            @Json(name = "candidate_uuid") String candidateUUID, @Json(name = "user_id") Integer userId,
            @Json(name = "user_type") String userType, @Json(name = "dice_user") Boolean siteUser,
            @Json(name = "external_id") Integer externalId, @Json(name = "locale") Object locale,
            @Json(name = "recruiter_uuid") String recruiterUUID, @Json(name = "company_id") Integer companyId,
            @Json(name = "seeker_status") String seekerStatus, @Json(name = "jwt_access_token") String jwtAccessToken,
            @Json(name = "jwt_identity_token") String jwtIdentityToken,
            @Json(name = "jwt_refresh_token") String jwtRefreshToken) {
        return new AuthenticationRegistrationResponse(accessToken, tokenType, refreshToken, expiresIn, scope, cliendId, userName, candidateUUID, userId, userType, siteUser, externalId, locale, recruiterUUID, companyId, seekerStatus, jwtAccessToken, jwtIdentityToken, jwtRefreshToken);
    }

    /**
     * Compares all nineteen fields in declaration order with Intrinsics.areEqual, which treats two
     * nulls as equal, and returns false at the first mismatch. locale is compared with its own
     * equals, so maps or lists parsed from JSON compare by content.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, and because the class is final no subclass can break the
        // symmetry of equals.
        if (!(other instanceof AuthenticationRegistrationResponse)) {
            return false;
        }
        AuthenticationRegistrationResponse response = (AuthenticationRegistrationResponse) other;
        if (!Intrinsics.areEqual(accessToken, response.accessToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(tokenType, response.tokenType)) {
            return false;
        }
        if (!Intrinsics.areEqual(refreshToken, response.refreshToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(expiresIn, response.expiresIn)) {
            return false;
        }
        if (!Intrinsics.areEqual(scope, response.scope)) {
            return false;
        }
        if (!Intrinsics.areEqual(cliendId, response.cliendId)) {
            return false;
        }
        if (!Intrinsics.areEqual(userName, response.userName)) {
            return false;
        }
        if (!Intrinsics.areEqual(candidateUUID, response.candidateUUID)) {
            return false;
        }
        if (!Intrinsics.areEqual(userId, response.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(userType, response.userType)) {
            return false;
        }
        if (!Intrinsics.areEqual(siteUser, response.siteUser)) {
            return false;
        }
        if (!Intrinsics.areEqual(externalId, response.externalId)) {
            return false;
        }
        if (!Intrinsics.areEqual(locale, response.locale)) {
            return false;
        }
        if (!Intrinsics.areEqual(recruiterUUID, response.recruiterUUID)) {
            return false;
        }
        if (!Intrinsics.areEqual(companyId, response.companyId)) {
            return false;
        }
        if (!Intrinsics.areEqual(seekerStatus, response.seekerStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(jwtAccessToken, response.jwtAccessToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(jwtIdentityToken, response.jwtIdentityToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(jwtRefreshToken, response.jwtRefreshToken)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step adds one field's hash (0 for null) and multiplies by 31, ending with
        // jwtRefreshToken added unmultiplied. For example, with only accessToken "a" (97) set, the
        // result is 97 multiplied by 31 eighteen times. It wraps through int overflow, which is
        // normal for hash codes.
        int result = (accessToken == null ? 0 : accessToken.hashCode()) * 31;
        result = (result + (tokenType == null ? 0 : tokenType.hashCode())) * 31;
        result = (result + (refreshToken == null ? 0 : refreshToken.hashCode())) * 31;
        result = (result + (expiresIn == null ? 0 : expiresIn.hashCode())) * 31;
        result = (result + (scope == null ? 0 : scope.hashCode())) * 31;
        result = (result + (cliendId == null ? 0 : cliendId.hashCode())) * 31;
        result = (result + (userName == null ? 0 : userName.hashCode())) * 31;
        result = (result + (candidateUUID == null ? 0 : candidateUUID.hashCode())) * 31;
        result = (result + (userId == null ? 0 : userId.hashCode())) * 31;
        result = (result + (userType == null ? 0 : userType.hashCode())) * 31;
        result = (result + (siteUser == null ? 0 : siteUser.hashCode())) * 31;
        result = (result + (externalId == null ? 0 : externalId.hashCode())) * 31;
        result = (result + (locale == null ? 0 : locale.hashCode())) * 31;
        result = (result + (recruiterUUID == null ? 0 : recruiterUUID.hashCode())) * 31;
        result = (result + (companyId == null ? 0 : companyId.hashCode())) * 31;
        result = (result + (seekerStatus == null ? 0 : seekerStatus.hashCode())) * 31;
        result = (result + (jwtAccessToken == null ? 0 : jwtAccessToken.hashCode())) * 31;
        result = (result + (jwtIdentityToken == null ? 0 : jwtIdentityToken.hashCode())) * 31;
        return result + (jwtRefreshToken != null ? jwtRefreshToken.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Lists every field as name=value in declaration order; StringBuilder.append prints null
        // fields as the text null.
        return new StringBuilder("AuthenticationRegistrationResponse(accessToken=").append(accessToken)
                .append(", tokenType=").append(tokenType).append(", refreshToken=").append(refreshToken)
                .append(", expiresIn=").append(expiresIn).append(", scope=").append(scope).append(", cliendId=")
                .append(cliendId).append(", userName=").append(userName).append(", candidateUUID=")
                .append(candidateUUID).append(", userId=").append(userId).append(", userType=").append(userType)
                .append(", siteUser=").append(siteUser).append(", externalId=").append(externalId)
                .append(", locale=").append(locale).append(", recruiterUUID=").append(recruiterUUID)
                .append(", companyId=").append(companyId).append(", seekerStatus=").append(seekerStatus)
                .append(", jwtAccessToken=").append(jwtAccessToken).append(", jwtIdentityToken=")
                .append(jwtIdentityToken).append(", jwtRefreshToken=").append(jwtRefreshToken).append(")").toString();
    }

}
