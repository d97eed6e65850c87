/*
 * Stores the fields of an authentication response in shared preferences, then passes the candidate
 * id from UserIdentityProvider on to CandidateRegistry. It refreshes the registry when the app may
 * post notifications. saveSession writes all preferences first, reloads tokens through TokenStore,
 * and only then reads the id.
 */
package app.session;

import android.content.SharedPreferences;
import android.util.Log;

import app.auth2.TokenStore;
import app.candidate2.CandidateRegistry;
import app.compat.NotificationStatus;
import app.identity.UserIdentityProvider;
import com.telrorix.app.extensions.AnyExtensionsKt;
import app.util.StringUtils;

import com.telrorix.app.auth.models.AuthenticationRegistrationResponse;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Owns the persisted user-session preferences.
 */
public final class SessionStore {

    public final SharedPreferences preferences;
    /**
     * Supplies the candidate id, plus the context and preferences used after the session is saved.
     */
    public final UserIdentityProvider userSession;

    public SessionStore(SharedPreferences userPreferences, UserIdentityProvider identityProvider) {
        Intrinsics.checkNotNullParameter(userPreferences, "userPreferences");
        Intrinsics.checkNotNullParameter(identityProvider, "iterable");
        this.preferences = userPreferences;
        this.userSession = identityProvider;
    }

    /**
     * Persists the auth response as the user session and hands the user id to the identity provider.
     */
    public final void saveSession(AuthenticationRegistrationResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");

        SharedPreferences.Editor editor = preferences.edit();
        // A missing field is written as an empty string rather than removed, so a value left from
        // an earlier session under the same key is overwritten.
        editor.putString("UserToken", response.accessToken != null ? response.accessToken : "");
        editor.putString("RefreshToken", response.refreshToken != null ? response.refreshToken : "");
        editor.putString("Username", response.userName != null ? response.userName : "");
        editor.putString("UserID",
                response.userId != null ? response.userId.toString() : "");
        String expirationDate =
                response.expiresIn != null ? StringUtils.toExpirationDate(response.expiresIn) : null;
        editor.putString("ExpirationDate", expirationDate != null ? expirationDate : "");
        editor.putString("JwtToken", response.jwtAccessToken != null ? response.jwtAccessToken : "");
        // The refresh token is stored under two keys, RefreshToken and JWT_refresh_token, with the
        // same value.
        editor.putString("JWT_refresh_token",
                response.refreshToken != null ? response.refreshToken : "");
        editor.putString("candidate_id", response.candidateUuid != null ? response.candidateUuid : "");
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so TokenStore.loadTokens sees the new values if it reads these preferences.
        editor.apply();

        TokenStore.loadTokens();

        // Forward the user id to the registry, and refresh it when notifications are enabled.
        UserIdentityProvider itbl = userSession;
        // The id forwarded is the one from getCandidateId(), and it is used for both the
        // attributes object and setUserId.
        String userId = itbl.getCandidateId();
        try {
            JSONObject attrs = new JSONObject();
            attrs.put("userId", userId);
            CandidateRegistry.instance.setAttributes(attrs);
            CandidateRegistry.instance.setUserId(userId);
            // commit() writes the id to the provider's own preferences synchronously on the
            // calling thread.
            itbl.preferences.edit().putString("dice_itbl_userid", userId).commit();
            AnyExtensionsKt.getTAG(itbl);
        } catch (JSONException ex) {
            String tag = AnyExtensionsKt.getTAG(itbl);
            String msg = ex.getMessage();
            Log.e(tag, msg != null ? msg : "");
        }
        boolean notificationsEnabled =
                new NotificationStatus(itbl.context).notificationManager.areNotificationsEnabled();
        // The registry is refreshed only when notifications are enabled for the app; otherwise
        // saveSession ends once the id is handled.
        if (notificationsEnabled) {
            CandidateRegistry.instance.refresh();
            AnyExtensionsKt.getTAG(itbl);
            itbl.getUserId();
        }
    }
}
