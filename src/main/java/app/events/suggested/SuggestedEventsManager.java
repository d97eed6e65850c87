/*
 * Loads the suggested-events configuration once and decides whether the current activity's layout
 * should be observed. initialize checks and sets a flag so loadEventSets runs at most once through
 * it. loadEventSets reads two JSON arrays of event names from the app settings into static sets,
 * initializes FeatureRules from a model file, and then calls enableIfEligible for the activity
 * that ActivityLifecycleTracker currently holds. enableIfEligible attaches ActivityLayoutObserver
 * only when loading has started, FeatureRules reports initialized and at least one set is
 * non-empty; otherwise it detaches.
 */
package app.events.suggested;

import android.app.Activity;

import com.facebook.m_2;

import java.io.File;
import java.lang.ref.Reference;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import common.ModelFiles;
import crashreport.CrashReporter;
import settings.AppSettings;
import settings.AppSettingsManager;
import setup.SdkInitializer;
import app.events.ActivityLifecycleTracker;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class SuggestedEventsManager {

    /**
     * Set before loading begins, so a load that fails partway is not retried through initialize.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Filled from the production_events array; entries only accumulate and are not cleared
     * anywhere in this class.
     */
    public static final HashSet productionEvents = new HashSet();

    public static final HashSet eligiblePredictionEvents = new HashSet();

    /**
     * synchronized so that concurrent callers cannot both pass the flag check and load twice.
     */
    public static synchronized void initialize() {
        if (CrashReporter.isDisabled(SuggestedEventsManager.class)) {
            return;
        }
        try {
            if (initialized.get()) {
                return;
            }
            initialized.set(true);
            loadEventSets();
        } catch (Throwable th) {
            CrashReporter.handleException(SuggestedEventsManager.class, th);
        }
    }

    public static void loadEventSets() {
        if (CrashReporter.isDisabled(SuggestedEventsManager.class)) {
            return;
        }
        try {
            SdkInitializer.initialize();
            AppSettings settings = AppSettingsManager.getAppSettings(m_2.c, false);
            // Returning early when the settings or the setting string are missing leaves both sets
            // empty, which later makes enableIfEligible detach.
            if (settings == null) {
                return;
            }
            String setting = settings.suggestedEventsSetting;
            if (setting == null) {
                return;
            }
            // Expects an object such as
            // {"production_events":["A"],"eligible_for_prediction_events":[]}, and either key may
            // be absent; malformed JSON throws a JSONException that the Exception catch below
            // swallows.
            JSONObject config = new JSONObject(setting);
            if (config.has("production_events")) {
                JSONArray array = config.getJSONArray("production_events");
                for (int i = 0; i < array.length(); i++) {
                    productionEvents.add(array.getString(i));
                }
            }
            if (config.has("eligible_for_prediction_events")) {
                JSONArray predictionArray = config.getJSONArray("eligible_for_prediction_events");
                for (int j = 0; j < predictionArray.length(); j++) {
                    eligiblePredictionEvents.add(predictionArray.getString(j));
                }
            }
            // With no events to match, no model file is looked up and FeatureRules stays
            // uninitialized.
            if (productionEvents.isEmpty() && eligiblePredictionEvents.isEmpty()) {
                return;
            }
            File file = ModelFiles.getModelFile();
            if (file == null) {
                return;
            }
            // FeatureRules must be ready before enableIfEligible runs, because that method reads
            // FeatureRules.initialized.
            FeatureRules.initialize(file);
            Activity activity = null;
            Reference weakReference = ActivityLifecycleTracker.currentActivity;
            if (weakReference != null) {
                activity = (Activity) weakReference.get();
            }
            // If there is no current activity, nothing is attached now; enableIfEligible can still
            // be called later for each activity.
            if (activity != null) {
                enableIfEligible(activity);
            }
        } catch (Exception e) {
        } catch (Throwable th) {
            CrashReporter.handleException(SuggestedEventsManager.class, th);
        }
    }

    // Observes the activity's layout only while the rules are ready and there are events to match
    public static void enableIfEligible(Activity activity) {
        boolean eligible;
        if (CrashReporter.isDisabled(SuggestedEventsManager.class)) {
            return;
        }
        try {
            if (initialized.get()) {
                boolean enabled = false;
                if (!CrashReporter.isDisabled(FeatureRules.class)) {
                    try {
                        enabled = FeatureRules.initialized;
                    } catch (Throwable th) {
                        CrashReporter.handleException(FeatureRules.class, th);
                    }
                }
                // For example, with FeatureRules initialized and productionEvents = {"A"},
                // eligible is true and the observer is attached; with both sets empty, eligible is
                // false.
                if (!enabled || (productionEvents.isEmpty() && eligiblePredictionEvents.isEmpty())) {
                    eligible = false;
                } else {
                    eligible = true;
                }
                if (eligible) {
                    ActivityLayoutObserver.attach(activity);
                    return;
                }
            }
            // Reached when loading has not started or the activity is not eligible; detach does
            // nothing if no observer exists for the activity.
            ActivityLayoutObserver.detach(activity);
        } catch (Exception e) {
        } catch (Throwable th) {
            CrashReporter.handleException(SuggestedEventsManager.class, th);
        }
    }
}
