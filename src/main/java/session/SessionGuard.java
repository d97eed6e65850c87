package session;

import android.content.SharedPreferences;

import app.auth2.TokenStore;

import kotlin.text.StringsKt;

public final class SessionGuard {
    public SessionGuard(SharedPreferences userPreferences) {
    }

    public static boolean hasToken() {
        String userToken = TokenStore.userToken;
        // A null token, or one that is blank, counts as absent.
        return userToken != null && !StringsKt.isBlank(userToken);
    }
}
