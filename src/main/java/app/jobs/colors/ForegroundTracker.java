/*
 * Tracks through a weak reference whether a live activity is present, and reports changes through
 * a ForegroundHandler on the main looper. updateForegroundState recomputes the state from the
 * reference. A change to foreground is posted at once, and a change to background is posted after
 * 30 seconds. If the state flips back while a post is still queued, the queued post is removed and
 * no new one is sent.
 */
package app.jobs.colors;

import android.os.Looper;
import android.util.Log;

import com.telrorix.app.jobs.custom.DiceApplication;

import java.lang.ref.WeakReference;
import java.util.HashSet;

import app.foreground.ForegroundHandler;

public final class ForegroundTracker {
    public static final int STATE_UNKNOWN = 0;

    /**
     * Held weakly so it does not keep an activity alive; a cleared reference counts the same as no
     * activity.
     */
    public WeakReference activityReference;

    public final HashSet listeners = new HashSet();

    // 1 while a live activity is referenced, 2 otherwise
    public int state = 2;

    public final ForegroundHandler handler = new ForegroundHandler(this, Looper.getMainLooper());

    public final void updateForegroundState() {
        boolean hasActivity;
        int previousState = this.state;
        if (previousState == 2) {
            // Set whenever the previous state was background, even when the state stays
            // background.
            DiceApplication.getInstance().wasInBackground = true;
        }
        WeakReference weakReference = this.activityReference;
        if (weakReference != null && weakReference.get() != null) {
            hasActivity = true;
        } else {
            hasActivity = false;
        }
        int newState = hasActivity ? 1 : 2;
        this.state = newState;
        if (newState != previousState) {
            ForegroundHandler handler = this.handler;
            // A pending notification means the state flipped back before it was delivered
            if (handler.hasMessages(1)) {
                Log.v("b", "Validation Failed: Throwing out app foreground state change notification");
                handler.removeMessages(1);
            } else if (this.state == 1) {
                handler.sendEmptyMessage(1);
            } else {
                handler.sendEmptyMessageDelayed(1, 30000L);
            }
        }
    }

    public final Boolean isForeground() {
        // True only for state 1.
        return Boolean.valueOf(this.state == 1);
    }
}
