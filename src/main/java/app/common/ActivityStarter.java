/*
 * Launches a stored intent from an activity and asks for a result, always under request code 2.
 */
package app.common;

import android.app.Activity;
import android.content.Intent;

public final class ActivityStarter extends IntentLauncher {
    public final Activity activity;
    public final Intent intent;
    public final int requestCode;

    public ActivityStarter(Activity activity, Intent intent) {
        this.intent = intent;
        this.activity = activity;
        // The request code is fixed here, so every launch from this class reports back under code
        // 2.
        this.requestCode = 2;
    }

    @Override
    public final void start() {
        Intent intent = this.intent;
        // A null intent makes start a no-op, so nothing is launched.
        if (intent != null) {
            this.activity.startActivityForResult(intent, this.requestCode);
        }
    }
}
