/*
 * Keeps login-related values from two SharedPreferences files in static fields. Koin resolves the
 * files lazily under the qualifiers "AppFile" and "UserFile". loadTokens reads the files and
 * overwrites the fields; before its first call the fields hold null. Code that reads the static
 * fields relies on loadTokens having run first.
 */
package app.auth2;

import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.text.StringsKt;

import org.koin.core.qualifier.StringQualifier;
import org.koin.java.KoinJavaComponent;

public abstract class TokenStore {
    public static String expirationDate;
    public static String jwtToken;
    public static String userToken;
    public static Integer userId = null;
    public static String candidateId;
    /**
     * Koin supplies a Lazy here, so each preference file is looked up on the first getValue rather
     * than when the class loads.
     */
    public static final Lazy appPreferences = KoinJavaComponent.inject(SharedPreferences.class, new StringQualifier("AppFile"));
    public static final Lazy userPreferences = KoinJavaComponent.inject(SharedPreferences.class, new StringQualifier("UserFile"));

    /**
     * Every read defaults to null, so a key missing from the file sets its field back to null.
     */
    public static final void loadTokens() {
        ((SharedPreferences) appPreferences.getValue()).getString("AccessToken", null);
        userToken = ((SharedPreferences) userPreferences.getValue()).getString("UserToken", null);
        ((SharedPreferences) userPreferences.getValue()).getString("RefreshToken", null);
        ((SharedPreferences) userPreferences.getValue()).getString("Username", null);
        String storedUserId = ((SharedPreferences) userPreferences.getValue()).getString("UserID", null);
        // The id is stored as text. toIntOrNull turns "42" into 42, and absent or non-numeric text
        // such as "abc" into null.
        userId = storedUserId != null ? StringsKt.toIntOrNull(storedUserId) : null;
        jwtToken = ((SharedPreferences) userPreferences.getValue()).getString("JwtToken", null);
        candidateId = ((SharedPreferences) userPreferences.getValue()).getString("candidate_id", null);
        ((SharedPreferences) userPreferences.getValue()).getString("JWT_refresh_token", null);
        ((SharedPreferences) userPreferences.getValue()).getString("jwt_token_expiry", null);
        expirationDate = ((SharedPreferences) userPreferences.getValue()).getString("ExpirationDate", null);
    }
}
