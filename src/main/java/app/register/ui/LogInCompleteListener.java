package app.register.ui;

import com.telrorix.app.jobs.activities.LogInActivity;

/**
 * completeLogIn runs after success or failure alike unless skipFinish is set.
 */
public final class LogInCompleteListener implements fb.f_2 {
    public final LogInActivity activity;
    public final boolean skipFinish;

    public LogInCompleteListener(LogInActivity logInActivity, boolean skipFinish) {
        this.skipFinish = skipFinish;
        this.activity = logInActivity;
    }

    @Override
    public final void onComplete(fb.l_2 task) {
        LogInActivity logInActivity = this.activity;
        fb.p_2.m(logInActivity, "this$0");
        fb.p_2.m(task, "task");
        if (task.m()) {
            if (this.skipFinish) {
                return;
            }
        } else {
            Exception exception = task.j();
            // Only a da.o_2 failure starts a resolution. requestPending is cleared before it
            // starts with request code 408.
            if (exception instanceof da.o_2) {
                logInActivity.requestPending = false;
                logInActivity.startResolution((da.o_2) exception, 408);
            }
            if (this.skipFinish) {
                return;
            }
        }
        logInActivity.completeLogIn();
    }
}
