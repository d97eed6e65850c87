/*
 * Reacts to the outcome of a login task on the given LogInActivity by starting a resolution for a
 * resolvable failure and then closing the screen according to skipFinish.
 */
package app.register.ui;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.telrorix.app.jobs.activities.LogInActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * finishLogInActivity runs after success or failure alike unless skipFinish is set.
 */
public final class LogInCompleteListener implements OnCompleteListener<Void> {
    public final LogInActivity activity;
    public final boolean skipFinish;

    public LogInCompleteListener(LogInActivity logInActivity, boolean skipFinish) {
        this.skipFinish = skipFinish;
        this.activity = logInActivity;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        LogInActivity logInActivity = this.activity;
        Intrinsics.checkNotNullParameter(logInActivity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            if (this.skipFinish) {
                return;
            }
        } else {
            // getException may be null or of another type, and then no resolution starts and only
            // the skipFinish check remains.
            Exception exception = task.getException();
            // Only a ResolvableApiException failure starts a resolution. requestPending is cleared before it
            // starts with request code 408.
            if (exception instanceof ResolvableApiException) {
                logInActivity.mIsResolving = false;
                logInActivity.resolveResult((ResolvableApiException) exception, 408);
            }
            if (this.skipFinish) {
                return;
            }
        }
        // When a resolution has started and skipFinish is false, finishLogInActivity runs right
        // after resolveResult returns.
        logInActivity.finishLogInActivity();
    }
}
