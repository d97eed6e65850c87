package session;

import android.content.SharedPreferences;

import app.auth2.TokenStore;

import oj.l_2;

public final class SessionGuard {
    public SessionGuard(SharedPreferences userPreferences) {
    }

    public static boolean hasToken() {
        String userToken = TokenStore.userToken;
        // A null token, or one failing the l_2.t0 check, counts as absent.
        return userToken != null && !l_2.t0(userToken);
    }
}
