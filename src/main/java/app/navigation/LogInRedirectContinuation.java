/*
 * Continuation whose resumption decides whether to show LogInActivity, based on the Result and the
 * token held by AuthInfo. The once-only limit lives in flagC on the DiceApplication instance, so
 * it holds across every instance of this class until something resets it.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import com.telrorix.app.auth.models.AuthInfo;
import com.telrorix.app.helpers.Result;
import com.telrorix.app.jobs.activities.LogInActivity;
import com.telrorix.app.jobs.custom.DiceApplication;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class LogInRedirectContinuation implements Continuation<Object> {
    public final Context context;

    public LogInRedirectContinuation(Context context) {
        this.context = context;
    }

    @Override
    public final CoroutineContext getContext() {
        // With no dispatcher in the context, resumeWith runs on whichever thread resumes the
        // continuation.
        return EmptyCoroutineContext.INSTANCE;
    }

    // Opens the log-in screen once, unless a successful result left a user token
    @Override
    public final void resumeWith(Object obj) {
        // A null result passes the cast and takes the non-success branch, while a non-Result
        // value throws ClassCastException.
        if (((Result) obj) instanceof Result.Success) {
            String str = AuthInfo.INSTANCE.getUserToken();
            if (str == null || str.equalsIgnoreCase("")) {
                if (!DiceApplication.getInstance().flagC) {
                    // NEW_TASK is needed when context is not an Activity; REORDER_TO_FRONT brings
                    // an existing LogInActivity forward instead of stacking another.
                    context.startActivity(new Intent(context, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                // The flag is set after startActivity, so if that call throws, a later resume can
                // try again.
                DiceApplication.getInstance().flagC = true;
            }
        } else {
            if (!DiceApplication.getInstance().flagC) {
                context.startActivity(new Intent(context, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            DiceApplication.getInstance().flagC = true;
        }
    }
}
