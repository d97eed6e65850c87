/*
 * Base screen that handles deep-link analytics, offline redirection, a token refresh after startup
 * and foreground tracking. onCreate resets the application's log-in-shown flag and opens the
 * UserFile preferences. onResume sends the user to the offline screen or closes it, and refreshes
 * tokens when the application has a pending startup refresh. It also sends a signed-in user who
 * has no user token to log in. onStart and onStop set and clear this activity as the foreground
 * tracker's current activity, so the tracker follows the visible screen.
 */
package app.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import analytics.AnalyticsHub;
import analytics.Tracker;

import app.jobs.colors.ForegroundTracker;
import app.jobs.colors.ForegroundTrackerHolder;
import app.navigation.LogInRedirectContinuation;

import com.telrorix.app.auth.AuthUtils;
import com.telrorix.app.auth.models.AuthInfo;
import com.telrorix.app.jobs.activities.LogInActivity;
import com.telrorix.app.jobs.activities.OfflineActivity;
import com.telrorix.app.jobs.custom.DiceApplication;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;

import kotlin.Lazy;

import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BaseActivity extends AppCompatActivity {

  /**
   * Koin injects AuthUtils lazily, so it is resolved on the first getValue call rather than at
   * construction.
   */
  public final Lazy<AuthUtils> connectionChecker;
  public SharedPreferences prefs;

  public BaseActivity() {
    Lazy<AuthUtils> lazy = KoinJavaComponent.inject(AuthUtils.class);
    this.connectionChecker = lazy;
  }

  /**
   * A deep link means the launching intent carries a data URI.
   */
  public final boolean hasDeepLink() {
    return getIntent() != null && getIntent().getData() != null;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The flag is cleared on every create, so the log-in screen may be started again by a later
    // onResume.
    DiceApplication.getInstance().loginScreenShown = false;
    this.prefs = getSharedPreferences("UserFile", Context.MODE_PRIVATE);
    if (hasDeepLink()) {
      // Every tracker in AnalyticsHub.trackers is told about the deep link, in list order.
      for (Tracker tracker : AnalyticsHub.trackers) {
        tracker.handleDeepLink();
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    Utility.getInstance();
    if (!Utility.getInstance().isNetworkConnected(this)) {
      // A non-null currentActivity is treated here as an open offline screen. Offline with none
      // open starts one; back online with one open finishes it and forgets it.
      if (DiceApplication.getInstance().currentActivity == null) {
        Intent intent = new Intent(this, OfflineActivity.class);
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an OfflineActivity already in the task forward
        // instead of stacking a new one. The result comes back under DASHBOARD_OFFLINE_CODE.
        startActivityForResult(
            intent.putExtra("from dashboard offline", true).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
            DiceConstants.DASHBOARD_OFFLINE_CODE);
      }
    } else if (DiceApplication.getInstance().currentActivity != null) {
      DiceApplication.getInstance().currentActivity.finish();
      DiceApplication.getInstance().currentActivity = null;
    }
    // The refresh is tried only while the app is in the foreground and Koin has started. The flag
    // is cleared at the end of onResume either way, so a refresh skipped here is not tried again
    // on a later resume.
    if (DiceApplication.getInstance().pendingStartupRefresh) {
      int i = ForegroundTracker.STATE_UNKNOWN;
      if (ForegroundTrackerHolder.tracker.isForeground()) {
        this.connectionChecker.getValue();
        if (GlobalContext.INSTANCE.getOrNull() != null) {
          Utility logger = Utility.getInstance();
          Context applicationContext = getApplicationContext();
          logger.getClientToken(applicationContext);
          if (logger.isUserLoggedIn(applicationContext)) {
            // A signed-in user's tokens are refreshed; the log-in screen opens if that fails.
            LogInRedirectContinuation redirect = new LogInRedirectContinuation(applicationContext);
            Object result = this.connectionChecker.getValue().refreshTokens(redirect);
            // refreshTokens is a suspend call that takes redirect as its continuation. If it
            // suspends, the coroutine machinery resumes redirect later. If it returns a result at
            // once, that result is handed to redirect here, so redirect runs in both cases.
            if (result != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
              redirect.resumeWith(result);
            }
          }
        }
      }
    }
    String userToken = AuthInfo.INSTANCE.getUserToken();
    // Only a user signed in by the stored state whose user token is gone is sent to log in; a
    // signed-out user stays on the screen.
    if (Utility.getInstance().isUserLoggedIn(this)) {
      // A null token and an empty token both count as missing.
      if (userToken == null || userToken.equalsIgnoreCase("")) {
        // Setting the flag after the first start stops each later resume from opening log-in
        // again. The flag stays set until some BaseActivity's onCreate clears it.
        if (!DiceApplication.getInstance().loginScreenShown) {
          startActivity(new Intent(this, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        }
        DiceApplication.getInstance().loginScreenShown = true;
      }
    }
    DiceApplication.getInstance().pendingStartupRefresh = false;
  }

  @Override
  protected void onStart() {
    super.onStart();
    int i = ForegroundTracker.STATE_UNKNOWN;
    ForegroundTracker instance = ForegroundTrackerHolder.tracker;
    // The earlier reference is cleared first, so only the most recently started activity is
    // tracked. It is held weakly, so the tracker does not keep the activity alive.
    Reference weakReference = instance.activityReference;
    if (weakReference != null) {
      weakReference.clear();
    }
    WeakReference<Activity> weakReference2 = new WeakReference<Activity>(this);
    instance.activityReference = weakReference2;
    instance.updateForegroundState();
  }

  @Override
  protected void onStop() {
    int i = ForegroundTracker.STATE_UNKNOWN;
    ForegroundTracker instance = ForegroundTrackerHolder.tracker;
    Reference weakReference = instance.activityReference;
    // The reference is dropped only if it still points at this activity. For example, when A opens
    // B, B's onStart points the tracker at B before A's onStop runs, so A leaves B in place.
    if (weakReference != null && (Activity) weakReference.get() == this) {
      Reference weakReference2 = instance.activityReference;
      weakReference2.clear();
      instance.activityReference = null;
    }
    // The foreground state is recomputed in both cases, before the base onStop runs.
    instance.updateForegroundState();

    super.onStop();
  }
}
