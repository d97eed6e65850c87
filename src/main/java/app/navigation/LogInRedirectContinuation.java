package app.navigation;

import android.content.Context;
import android.content.Intent;

import app.auth.result.SuccessState;
import app.auth.result.UiState;
import app.auth2.TokenStore;
import app.context.Continuation;
import app.context.CoroutineContextHolder;
import app.context.EmptyContext;
import app.prefs.PreferencesHolder;

import com.telrorix.app.jobs.activities.LogInActivity;
import com.telrorix.app.jobs.custom.DiceApplication;

public final class LogInRedirectContinuation implements Continuation {
    public final Context context;

    public LogInRedirectContinuation(Context context) {
        this.context = context;
    }

    @Override
    public final CoroutineContextHolder getContext() {
        return EmptyContext.INSTANCE;
    }

    // Opens the log-in screen once, unless a successful result left a user token
    @Override
    public final void resumeWith(Object obj) {
        // A null result passes the cast and takes the non-success branch, while a non-UiState
        // value throws ClassCastException.
        if (((UiState) obj) instanceof SuccessState) {
            PreferencesHolder preferences = TokenStore.appPreferences;
            String str = TokenStore.userToken;
            // A null or empty token counts as logged out.
            if (str == null || str.equalsIgnoreCase("")) {
                // flagC stays true after the first redirect, so later results start nothing, and
                // nothing here clears it.
                if (!DiceApplication.getInstance().flagC) {
                    context.startActivity(new Intent(context, LogInActivity.class).addFlags(131072).addFlags(268435456));
                }
                DiceApplication.getInstance().flagC = true;
            }
        } else {
            if (!DiceApplication.getInstance().flagC) {
                context.startActivity(new Intent(context, LogInActivity.class).addFlags(131072).addFlags(268435456));
            }
            DiceApplication.getInstance().flagC = true;
        }
    }
}
