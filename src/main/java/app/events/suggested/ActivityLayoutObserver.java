/*
 * Registers one global-layout listener per activity and runs layout processing when the listener
 * is added and on every later layout pass. attach creates an observer for an activity not yet in
 * the static map, stores it, and adds it to the root view's tree observer; detach removes the map
 * entry and then the listener. Each observer holds its activity weakly and uses a main-looper
 * handler, so processLayout can be called from any thread. Every entry point first asks
 * CrashReporter whether the class or instance is disabled, and hands any throwable to
 * CrashReporter instead of letting it propagate.
 */
package app.events.suggested;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.activity.e_2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import crashreport.CrashReporter;
import app.events.AppUtils;

public final class ActivityLayoutObserver implements ViewTreeObserver.OnGlobalLayoutListener {
    // Observers keyed by the hash code of their activity
    public static final HashMap observers = new HashMap();

    /**
     * Set by attach before the listener is added and cleared by detach before it is removed;
     * getAndSet makes each of these transitions take effect once.
     */
    public final AtomicBoolean attached;

    /**
     * Weak, so the map entry does not keep the activity alive; after the activity is collected,
     * get() returns null and that null is passed on as is.
     */
    public final WeakReference activityRef;

    public final Handler handler;

    public ActivityLayoutObserver(Activity activity) {
        activityRef = new WeakReference(activity);
        // Bound to the main looper so processLayout can post its work there when called from a
        // background thread.
        handler = new Handler(Looper.getMainLooper());
        attached = new AtomicBoolean(false);
    }

    public static void attach(Activity activity) {
        if (CrashReporter.isDisabled(ActivityLayoutObserver.class)) {
            return;
        }
        try {
            int hashCode = activity.hashCode();
            HashMap map = observers;
            if (!map.containsKey(hashCode)) {
                ActivityLayoutObserver observer = new ActivityLayoutObserver(activity);
                // The entry is stored before the listener is added, so it stays in the map even if
                // adding the listener throws below.
                map.put(hashCode, observer);
                if (!CrashReporter.isDisabled(observer)) {
                    try {
                        // getAndSet(true) returns the previous value, so the listener is added
                        // only on the first change from false to true.
                        if (!observer.attached.getAndSet(true)) {
                            View rootView = AppUtils.getRootView2((Activity) observer.activityRef.get());
                            if (rootView != null) {
                                ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
                                // A ViewTreeObserver that is no longer alive cannot take
                                // listeners; in that case attached stays true and no listener is
                                // added.
                                if (viewTreeObserver.isAlive()) {
                                    viewTreeObserver.addOnGlobalLayoutListener(observer);
                                    // Runs one pass right away instead of waiting for the next
                                    // layout.
                                    observer.processLayout();
                                }
                            }
                        }
                    } catch (Throwable th) {
                        CrashReporter.handleException(observer, th);
                    }
                }
            }
        } catch (Throwable th) {
            CrashReporter.handleException(ActivityLayoutObserver.class, th);
        }
    }

    public static void detach(Activity activity) {
        if (CrashReporter.isDisabled(ActivityLayoutObserver.class)) {
            return;
        }
        try {
            int hashCode = activity.hashCode();
            HashMap map = observers;
            if (map.containsKey(hashCode)) {
                ActivityLayoutObserver observer = (ActivityLayoutObserver) map.get(hashCode);
                // The entry is removed before the listener, so a later attach for the same
                // activity creates a fresh observer.
                map.remove(hashCode);
                if (!CrashReporter.isDisabled(observer)) {
                    try {
                        // Only an observer that was marked attached removes its listener, and the
                        // flag is cleared in either case.
                        if (observer.attached.getAndSet(false)) {
                            View rootView = AppUtils.getRootView2((Activity) observer.activityRef.get());
                            if (rootView != null) {
                                ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
                                if (viewTreeObserver.isAlive()) {
                                    viewTreeObserver.removeOnGlobalLayoutListener(observer);
                                }
                            }
                        }
                    } catch (Throwable th) {
                        CrashReporter.handleException(observer, th);
                    }
                }
            }
        } catch (Throwable th) {
            CrashReporter.handleException(ActivityLayoutObserver.class, th);
        }
    }

    // Runs the layout processing on the main thread
    public final void processLayout() {
        if (CrashReporter.isDisabled(this)) {
            return;
        }
        try {
            e_2 runnable = new e_2(20, this);
            // When the caller is already on the main thread the work runs inline; otherwise it is
            // posted to the main handler.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                runnable.run();
            } else {
                handler.post(runnable);
            }
        } catch (Throwable th) {
            CrashReporter.handleException(this, th);
        }
    }

    @Override
    public final void onGlobalLayout() {
        if (CrashReporter.isDisabled(this)) {
            return;
        }
        try {
            processLayout();
        } catch (Throwable th) {
            CrashReporter.handleException(this, th);
        }
    }
}
