/*
 * Runs one of many unrelated deferred actions, chosen by the kind code x given at construction,
 * against the target y, which each case casts to the type it expects; a code paired with the wrong
 * target fails with a ClassCastException only when run. Most cases are a single call or field
 * update. A few carry real logic: recreating an activity through a reflective relaunch below API
 * 28, resetting and closing a helper under two nested locks, reading an asset text file line by
 * line into a list, and writing a deque into shared preferences. Codes without a case of their
 * own, such as 12, fall to the default.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.telrorix.app.jobs.activities.LogInActivity;
import com.telrorix.app.candidateProfile.ui.IdealJobActivity;
import com.telrorix.app.jobSearch.database.JobSearchRequestDatabase;
import com.telrorix.app.jobs.activities.onboarding.FloatingParade;
import com.facebook.e_2;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.twilio.conversations.internal.MediaUploadListenerForwarder;

import sidesheet.SideSheetHolder;

import app.jobsearch.db.AutoCloseHelper;
import autoclose.ReferenceTracker;
import checks.NullChecks;
import closeables.ScopeResolver;
import drag.States;
import lazy.LazyValue;
import lists.ListHost;
import app.instanceid.AnalyticsEvent;
import app.instanceid.IntentWakeHandler;
import app.ui3.ModifyWorkExperienceFragment;
import refresh.Refresher;
import selection.SelectionHolder;
import tasks.TaskQueue;
import textfield.ClearableEditor;
import textfield.DebounceTouchState;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Both fields are final, so one instance can be run repeatedly and always performs the same case
 * on the same target.
 */
public final class b_2 implements Runnable {
    /**
     * Values 0 to 11 and 13 to 18 have dedicated cases in run.
     */
    public final int x;
    public final Object y;

    /**
     * No validation happens here; a mismatched code and target is only detected by the cast inside
     * run.
     */
    public b_2(int i, Object o) {
        this.x = i;
        this.y = o;
    }

    @Override
    public final void run() {
        switch (this.x) {
            case 0:
                ((j_2) this.y).invalidateMenu();
                return;
            case 1:
                k_2.a((k_2) this.y);
                return;
            case 2:
                ((p_2) this.y).b();
                return;
            case 3:
                Activity activity = (Activity) this.y;
                int i = compat.ActivityRecreateHelper.counter;
                // Nothing is done for an activity that is already finishing; every recreate path
                // below sits inside this check.
                if (!activity.isFinishing()) {
                    boolean z = true;
                    int i2 = Build.VERSION.SDK_INT;
                    // From API 28 the framework recreate is used directly and the reflective path
                    // is skipped.
                    if (i2 >= 28) {
                        activity.recreate();
                        return;
                    }
                    // z ends true only on API 26 or 27: 27 keeps the initial true, 26 sets it
                    // true, and 25 or lower sets it false.
                    if (i2 != 27) {
                        z = i2 == 26;
                    }
                    Method method = compat.RecreateReflection.invokeMethod;
                    boolean z3 = false;
                    // The reflective attempt needs at least one of the two recorded fields, plus
                    // the resolved method on 26 or 27; otherwise z3 stays false and the plain
                    // recreate below runs.
                    if ((!z || method != null)
                            && (compat.RecreateReflection.primaryField != null || compat.RecreateReflection.fallbackField != null)) {
                        // Any Throwable from the reflective reads, the handler posts or the
                        // relaunch itself is swallowed by the catch, which leaves z3 false and
                        // forces the plain recreate.
                        try {
                            // Both the token and the instance value must be non-null; a null from
                            // either leaves z3 false.
                            Object obj = compat.RecreateReflection.tokenField.get(activity);
                            if (obj != null) {
                                Object obj2 = compat.RecreateReflection.instanceField.get(activity);
                                if (obj2 != null) {
                                    Application application = activity.getApplication();
                                    compat.RecreateLifecycleCallbacks lifecycleCallback = new compat.RecreateLifecycleCallbacks(activity);
                                    // The callback is registered before the relaunch call is made,
                                    // and both follow-up runnables are queued on the shared
                                    // handler rather than run inline.
                                    application.registerActivityLifecycleCallbacks(lifecycleCallback);
                                    Handler handler = compat.RecreateReflection.handler;
                                    handler.post(new androidx.appcompat.widget.j_2(lifecycleCallback, obj, 1));
                                    try {
                                        if (z) {
                                            // On API 26 and 27 the reflected method is invoked on
                                            // the instance value with the token first and fixed
                                            // null and false arguments; on earlier levels the
                                            // framework recreate runs while the callback is
                                            // registered.
                                            method.invoke(obj2, obj, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        // Posted from finally so this follow-up is queued even
                                        // when the relaunch call throws.
                                        handler.post(new androidx.appcompat.widget.j_2(application, lifecycleCallback, 2));
                                    }
                                    // Reached only when the relaunch call returned normally.
                                    z3 = true;
                                }
                            }
                        } catch (Throwable unused) {
                        }
                    }
                    // Falls back to a plain recreate when the reflective relaunch did not complete.
                    if (z3) {
                        return;
                    }
                    activity.recreate();
                    return;
                }
                return;
            case 4:
                ((SelectionHolder) this.y).selectedIndex = -1;
                return;
            case 5:
                AutoCloseHelper autoCloseHelper = (AutoCloseHelper) this.y;
                // The helper's lock is taken before the tracker's monitor; other code that holds
                // both must take them in the same order or two threads can deadlock.
                synchronized (autoCloseHelper.lock) {
                    autoCloseHelper.closed = false;
                    ReferenceTracker tracker = autoCloseHelper.tracker;
                    synchronized (tracker) {
                        // All flags are cleared and needsRefresh is set together under the
                        // tracker's monitor, so a reader synchronized on the tracker never sees
                        // one change without the other.
                        Arrays.fill(tracker.flags, false);
                        tracker.needsRefresh = true;
                    }
                    Closeable closeable = autoCloseHelper.closeable;
                    if (closeable != null) {
                        try {
                            // The closeable is closed while the helper's lock is still held; a
                            // null closeable is skipped.
                            closeable.close();
                        } catch (IOException e) {
                            // An IOException from close leaves run unchecked through rethrow,
                            // since Runnable.run cannot declare it.
                            throw rethrow(e);
                        }
                    }
                }
                return;
            case 6:
                LogInActivity this$0 = (LogInActivity) this.y;
                NullChecks.checkParameterNotNull(this$0, "this$0");
                this$0.setLoading(false);
                return;
            case 7:
                final IdealJobActivity this$02 = (IdealJobActivity) this.y;
                int i3 = IdealJobActivity.STABLE;
                NullChecks.checkParameterNotNull(this$02, "this$0");
                // The list is replaced before reading, so an IOException leaves it empty or
                // holding only the lines read so far, never a previous load's contents.
                this$02.jobTitles = new ArrayList<>();
                try {
                    InputStream open = this$02.getAssets().open("desired_job_titles.txt");
                    Charset charset = StandardCharsets.UTF_8;
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(open, charset));
                    Throwable failure = null;
                    try {
                        while (true) {
                            // Each line becomes one entry without its line terminator; a blank
                            // line is added as an empty string.
                            String readLine = bufferedReader.readLine();
                            if (readLine == null) {
                                break;
                            }
                            this$02.jobTitles.add(readLine);
                        }
                    } catch (Throwable t) {
                        failure = t;
                        // The failure is recorded so the finally block passes it to closeWithCause
                        // with the reader, then it is rethrown.
                        throw t;
                    } finally {
                        ScopeResolver.closeWithCause(bufferedReader, failure);
                    }
                    return;
                } catch (IOException e) {
                    // Only IOException, including one from opening the asset, is caught and
                    // printed; other throwables from the loop propagate out of run.
                    e.printStackTrace();
                    return;
                }
            case 8:
                final ModifyWorkExperienceFragment this$03 = (ModifyWorkExperienceFragment) this.y;
                int i4 = ModifyWorkExperienceFragment.NONE;
                NullChecks.checkParameterNotNull(this$03, "this$0");
                this$03.listItems = new ArrayList<>();
                try {
                    Context context = this$03.getActivity();
                    AssetManager assets;
                    // getActivity is null when the fragment is not attached; then, or when no
                    // AssetManager is returned, open2 is null and run returns with listItems left
                    // as a new empty list.
                    InputStream open2 = context != null && (assets = context.getAssets()) != null
                            ? assets.open("desired_job_titles.txt")
                            : null;
                    if (open2 == null) {
                        return;
                    }
                    Charset charset2 = StandardCharsets.UTF_8;
                    BufferedReader bufferedReader2 = new BufferedReader(new InputStreamReader(open2, charset2));
                    Throwable failure2 = null;
                    try {
                        while (true) {
                            String readLine = bufferedReader2.readLine();
                            if (readLine == null) {
                                break;
                            }
                            this$03.listItems.add(readLine);
                        }
                    } catch (Throwable t) {
                        failure2 = t;
                        throw t;
                    } finally {
                        ScopeResolver.closeWithCause(bufferedReader2, failure2);
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            case 9:
                FloatingParade this$04 = (FloatingParade) this.y;
                int i5 = FloatingParade.STABLE;
                NullChecks.checkParameterNotNull(this$04, "this$0");
                // The parade starts again only if isRunning is still set when this runs; clearing
                // it beforehand makes the run a no-op.
                if (this$04.isRunning) {
                    this$04.startParade();
                    return;
                }
                return;
            case 10:
                // The database is obtained through getValue on the LazyValue stored in the
                // target's z field, then emptied with clearAll.
                JobSearchRequestDatabase searchRequestDatabase = (JobSearchRequestDatabase) ((LazyValue) ((e_2) this.y).z).getValue();
                searchRequestDatabase.clearAll();
                return;
            case 11:
                ListHost listHost = (ListHost) this.y;
                // getClass is called only so that a null listHost throws NullPointerException
                // before the queue is touched.
                listHost.getClass();
                ((TaskQueue) listHost.queue).enqueue(new compat.KindedRunnable(17, listHost));
                return;
            case 13:
                SideSheetHolder holder = (SideSheetHolder) this.y;
                holder.pending = false;
                States drawerState = ((SideSheetBehavior) holder.sheet).i;
                // When the drag state asks to keep settling, hideSheet is called again with the
                // same expectedState; otherwise s receives expectedState only when h is 2, and
                // other values do nothing.
                if (drawerState != null && drawerState.continueSettling()) {
                    holder.hideSheet(holder.expectedState);
                    return;
                }
                SideSheetBehavior behavior = (SideSheetBehavior) holder.sheet;
                int i6 = behavior.h;
                if (i6 == 2) {
                    behavior.s(holder.expectedState);
                    return;
                }
                return;
            case 14:
                ((ClearableEditor) this.y).setIconVisible(true);
                return;
            case 15:
                DebounceTouchState debounceTouchState = (DebounceTouchState) this.y;
                // The popup's current visibility is pushed through setPopupShown and also kept in
                // wasPopupShowing, so both hold the same snapshot taken at run time.
                boolean z4 = debounceTouchState.view.isPopupShowing();
                debounceTouchState.setPopupShown(z4);
                debounceTouchState.wasPopupShowing = z4;
                return;
            case 16:
                ((Refresher) this.y).refresh(false);
                return;
            case 17:
                AnalyticsEvent this$05 = (AnalyticsEvent) this.y;
                // The deque's monitor is held for the whole build and commit, so code that locks
                // the deque cannot change it during iteration.
                synchronized ((ArrayDeque) this$05.separator) {
                    SharedPreferences.Editor edit = ((SharedPreferences) this$05.values).edit();
                    String str = (String) this$05.key;
                    StringBuilder sb = new StringBuilder();
                    Iterator<String> iterator = ((ArrayDeque) this$05.separator).iterator();
                    while (iterator.hasNext()) {
                        sb.append(iterator.next());
                        // Every element is followed by the string held in the preferences field,
                        // trailing one included: elements a and b with a comma give a,b, and an
                        // empty deque stores an empty string.
                        sb.append((String) this$05.preferences);
                    }
                    // commit writes synchronously, so the disk write also happens while the
                    // deque's monitor is held.
                    edit.putString(str, sb.toString()).commit();
                }
                return;
            case 18:
                IntentWakeHandler intentWakeHandler = (IntentWakeHandler) this.y;
                // After logging a warning that includes the intent's action, the completion is
                // completed with a null result.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + intentWakeHandler.intent.getAction() + " Releasing WakeLock.");
                intentWakeHandler.completion.complete(null);
                return;
            default:
                // Code 12 and any other code without its own case end here and hand the target to
                // the static a method.
                MediaUploadListenerForwarder.a((MediaUploadListenerForwarder) this.y);
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so this cast is unchecked and
        // erased, and the original checked exception is thrown unchanged; the declared return type
        // lets callers write throw rethrow(e) so the compiler treats that branch as ending.
        throw (T) thrown;
    }
}
