/*
 * Keeps authentication tokens and user identity values in static fields, so every caller of
 * INSTANCE reads and writes one shared set. updateFromSharedPreferences loads them from two
 * Koin-injected SharedPreferences files, and clearValues drops them from memory. The instance
 * getters and setters give direct access in between. Nothing here writes back to preferences, so a
 * setter changes only the in-memory copy, and the next updateFromSharedPreferences overwrites it.
 */
package com.telrorix.app.data.entity;

import kotlin.text.StringsKt;

import org.koin.core.qualifier.StringQualifier;

import android.content.SharedPreferences;

import org.koin.java.KoinJavaComponent;

import kotlin.Lazy;

public final class AuthInfo {
    /**
     * Every field starts null and is null again after clearValues; a key missing from preferences
     * also yields null.
     */
    private static String clientToken;
    private static String userToken;
    private static String refreshToken;
    private static String username;
    private static Integer userId;
    private static String userType;
    private static String expiresIn;
    private static String jwtToken;
    private static String candidateId;
    private static String jwtRefreshToken;
    private static String jwtTokenExpiry;

    /**
     * The only instance, since the constructor is private; its getters and setters act on the
     * static fields.
     */
    public static final AuthInfo INSTANCE = new AuthInfo();

    /**
     * Koin resolves each SharedPreferences on the first getValue call, picked by the AppFile or
     * UserFile qualifier, so Koin must be started before updateFromSharedPreferences runs.
     */
    private static final Lazy appPrefs = KoinJavaComponent.inject(
            SharedPreferences.class, new StringQualifier("AppFile"));
    private static final Lazy userPrefs = KoinJavaComponent.inject(
            SharedPreferences.class, new StringQualifier("UserFile"));

    public static final int $stable = 8;

    private AuthInfo() {
    }

    /**
     * Clears memory only; the preference files keep their values, so a later
     * updateFromSharedPreferences restores them.
     */
    public static final void clearValues() {
        clientToken = null;
        userToken = null;
        refreshToken = null;
        username = null;
        userId = null;
        userType = null;
        expiresIn = null;
        jwtToken = null;
        candidateId = null;
        jwtRefreshToken = null;
        jwtTokenExpiry = null;
    }

    /**
     * clientToken comes from the app file and the rest from the user file; userType is not read
     * here and keeps its current value.
     */
    public static final void updateFromSharedPreferences() {
        clientToken = ((SharedPreferences) appPrefs.getValue())
                .getString("AccessToken", null);

        userToken = ((SharedPreferences) userPrefs.getValue())
                .getString("UserToken", null);

        refreshToken = ((SharedPreferences) userPrefs.getValue())
                .getString("RefreshToken", null);

        username = ((SharedPreferences) userPrefs.getValue())
                .getString("Username", null);

        String idString = ((SharedPreferences) userPrefs.getValue())
                .getString("UserID", null);
        // UserID is stored as text: "42" becomes 42, while "abc", "" or "3000000000" (beyond Int
        // range) become null, as does a missing key.
        userId = idString != null ? StringsKt.toIntOrNull(idString) : null;

        jwtToken = ((SharedPreferences) userPrefs.getValue())
                .getString("JwtToken", null);

        candidateId = ((SharedPreferences) userPrefs.getValue())
                .getString("candidate_id", null);

        jwtRefreshToken = ((SharedPreferences) userPrefs.getValue())
                .getString("JWT_refresh_token", null);

        jwtTokenExpiry = ((SharedPreferences) userPrefs.getValue())
                .getString("jwt_token_expiry", null);

        // expiresIn is filled from the ExpirationDate key, whose name differs from the field's.
        expiresIn = ((SharedPreferences) userPrefs.getValue())
                .getString("ExpirationDate", null);
    }

    public final String getClientToken() {
        return clientToken;
    }
    public final void setClientToken(String s) {
        clientToken = s;
    }

    public final String getUserToken() {
        return userToken;
    }
    public final void setUserToken(String s) {
        userToken = s;
    }

    public final String getRefreshToken() {
        return refreshToken;
    }
    public final void setRefreshToken(String s) {
        refreshToken = s;
    }

    public final String getUsername() {
        return username;
    }
    public final void setUsername(String s) {
        username = s;
    }

    public final Integer getUserId() {
        return userId;
    }
    public final void setUserId(Integer i) {
        userId = i;
    }

    public final String getUserType() {
        return userType;
    }
    public final void setUserType(String s) {
        userType = s;
    }

    public final String getExpiresIn() {
        return expiresIn;
    }
    public final void setExpiresIn(String s) {
        expiresIn = s;
    }

    public final String getJwtToken() {
        return jwtToken;
    }
    public final void setJwtToken(String s) {
        jwtToken = s;
    }

    public final String getCandidateId() {
        return candidateId;
    }
    public final void setCandidateId(String s) {
        candidateId = s;
    }

    public final String getJwtRefreshToken() {
        return jwtRefreshToken;
    }
    public final void setJwtRefreshToken(String s) {
        jwtRefreshToken = s;
    }

    public final String getJwtTokenExpiry() {
        return jwtTokenExpiry;
    }
    public final void setJwtTokenExpiry(String s) {
        jwtTokenExpiry = s;
    }
}
