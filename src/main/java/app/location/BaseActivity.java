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
import app.auth2.TokenStore;
import app.connectivity.StringUtils;
import app.coroutine.StateMachine;
import app.di.ServiceLocator;
import app.lazy.LazyValue;
import app.tasks.ProtoEnums;

import com.telrorix.app.jobs.activities.LogInActivity;
import com.telrorix.app.jobs.activities.OfflineActivity;
import com.telrorix.app.jobs.custom.DiceApplication;
import com.telrorix.app.jobs.network.DiceClientAuthManager;
import com.facebook.e_2;

import perf.log.LogSink;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Base for app activities: login and offline handling on resume, and foreground tracking through
 * start and stop.
 */
public abstract class BaseActivity extends AppCompatActivity {

  public final LazyValue connectionChecker;
  public SharedPreferences prefs;

  public BaseActivity() {
    LazyValue lazy = ServiceLocator.inject(StateMachine.class);
    this.connectionChecker = lazy;
  }

  public final boolean hasDeepLink() {
    return getIntent() != null && getIntent().getData() != null;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Reset on every creation, so a new activity may show the login screen again.
    DiceApplication.getInstance().loginScreenShown = false;
    this.prefs = getSharedPreferences("UserFile", 0);
    // Trackers are told only when the launching intent carries a data URI.
    if (hasDeepLink()) {
      for (Tracker tracker : (ArrayList<Tracker>) AnalyticsHub.trackers) {
        tracker.handleDeepLink();
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    e_2.u();
    if (!StringUtils.isOnline(this)) {
      // The offline screen is started only when none is recorded, so repeated resumes while
      // offline don't stack it.
      if (DiceApplication.getInstance().currentActivity == null) {
        Intent intent = new Intent(this, OfflineActivity.class);
        startActivityForResult(
            intent.putExtra("from dashboard offline", true).addFlags(131072),
            396);
      }
    } else if (DiceApplication.getInstance().currentActivity != null) {
      DiceApplication.getInstance().currentActivity.finish();
      DiceApplication.getInstance().currentActivity = null;
    }
    // The startup refresh runs only while the flag is set, and only if the app is in the
    // foreground.
    if (DiceApplication.getInstance().pendingStartupRefresh) {
      int i = ForegroundTracker.STATE_UNKNOWN;
      if (ForegroundTrackerHolder.tracker.isForeground()) {
        // getValue forces the lazy injection before readiness is checked.
        this.connectionChecker.getValue();
        if (StateMachine.isReady()) {
          e_2 logger = e_2.u();
          Context applicationContext = getApplicationContext();
          DiceClientAuthManager.INSTANCE.getClientToken(applicationContext, new LogSink(1));
          if (e_2.A()) {
            ((LazyValue) logger.C).getValue();
            if (StateMachine.isReady()) {
              ((StateMachine) ((LazyValue) logger.C).getValue()).enqueue(new LogInRedirectContinuation(applicationContext));
            }
          }
        }
      }
    }
    String userToken = TokenStore.userToken;
    if (ProtoEnums.isSdkInitialized()) {
      // A null or empty token counts as signed out.
      if (userToken == null || userToken.equalsIgnoreCase("")) {
        if (!DiceApplication.getInstance().loginScreenShown) {
          startActivity(new Intent(this, LogInActivity.class).addFlags(131072));
        }
        // Set even when the screen was already shown, so later resumes skip it until an activity
        // is created again.
        DiceApplication.getInstance().loginScreenShown = true;
      }
    }
    // Cleared on every resume, whatever happened above, so the startup refresh is tried at most
    // once.
    DiceApplication.getInstance().pendingStartupRefresh = false;
  }

  @Override
  protected void onStart() {
    super.onStart();
    int i = ForegroundTracker.STATE_UNKNOWN;
    ForegroundTracker instance = ForegroundTrackerHolder.tracker;
    // The previous reference is cleared before pointing at this activity, so the tracker always
    // follows the most recently started one.
    Reference weakReference = instance.activityRef;
    if (weakReference != null) {
      weakReference.clear();
    }
    WeakReference<Activity> weakReference2 = new WeakReference<Activity>(this);
    instance.activityRef = weakReference2;
    instance.updateForegroundState();
  }

  @Override
  protected void onStop() {
    int i = ForegroundTracker.STATE_UNKNOWN;
    ForegroundTracker instance = ForegroundTrackerHolder.tracker;
    Reference weakReference = instance.activityRef;
    // Cleared only if it still points here; the next activity's onStart may already have replaced
    // it.
    if (weakReference != null && (Activity) weakReference.get() == this) {
      Reference weakReference2 = instance.activityRef;
      weakReference2.clear();
      instance.activityRef = null;
    }
    instance.updateForegroundState();

    super.onStop();
  }
}
