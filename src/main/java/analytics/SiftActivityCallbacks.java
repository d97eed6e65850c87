/*
 * Ties the Sift SDK to Android activity lifecycle events through one shared callbacks object
 * registered on the Application. Each created activity opens Sift with a fixed account and beacon
 * configuration and starts collection. Resume and pause are forwarded to Sift, and each destroyed
 * activity closes it. Started, stopped and save-state events only check their arguments.
 */
package analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import siftscience.android.Sift;

public final class SiftActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    public static final SiftActivityCallbacks INSTANCE = new SiftActivityCallbacks();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The configuration is rebuilt on every onActivityCreated with location collection
        // disallowed, and Sift.collect follows Sift.open for each created activity.
        Sift.open(activity, new Sift.Config.Builder()
                .withAccountId("YOUR_SIFT_ACCOUNT_ID")
                .withBeaconKey("YOUR_SIFT_BEACON_KEY")
                .withDisallowLocationCollection(true)
                .build());
        Sift.collect();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // For activities created after registration, Android calls this after onActivityCreated,
        // so resume follows open for them.
        Sift.resume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Sift.pause();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Sift.close();
    }
}
