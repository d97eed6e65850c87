/*
 * Decides when the device is registered or unregistered with the backend, builds each request's
 * form payload from a fixed list of context providers, and turns the asynchronous outcome into
 * one-shot listener callbacks. init links it to the request manager, as that manager's completion
 * listener, and to the event manager. Tracked app-open events then call scheduleRegistration,
 * which picks a push service and, for GCM, enqueues the token job. registerApp gathers REGISTER
 * context and sends only when a token exists and either the payload changed or the 12-hour window
 * has passed. The time of the last success and the last sent payload are persisted so later calls
 * can compare against them.
 */
package com.evdenor.manager;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.evdenor.manager.tasks.EvdeNorListener;
import com.evdenor.manager.tasks.EvdeNorNotificationServiceDiscoveryListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class to handle app Registration/De-registration.
 */

enum PIORegistrationManager implements PIORequestCompletionListener, PIOEventManager.PIOEventListener {

    /**
     * The single enum constant, so every caller shares one set of maps, listeners and persisted
     * state.
     */
    INSTANCE;

    /**
     * Set only by the first init call; while it is null, init still has work to do and
     * registerContextProviders refuses to run.
     */
    private Context mContext;

    /**
     * Copy-on-write, so the loops in populateRegistrationData and populateUnregistrationData are
     * not disturbed if a provider is added while they iterate.
     */
    private List<PIOContextProviderListener> mContextProviders = new CopyOnWriteArrayList<>();

    /**
     * Merged REGISTER context of all providers, rebuilt on each registerApp call. The key "dt"
     * holds the device token and "lat"/"lon" hold the location.
     */
    private HashMap<String, String> mRegistrationContexts = new HashMap<>();

    /**
     * Merged UNREGISTER context, rebuilt on each unregisterApp call before the optional switch
     * reason is added.
     */
    private HashMap<String, String> mUnregistrationContexts = new HashMap<>();

    /**
     * init registers this enum as the manager's completion listener, so its results arrive in
     * onSuccess and onFailure below.
     */
    private PIORegistrationRequestManager mRegistrationRequestManager;

    /**
     * Holds last_registration_time_in_millis and registration_request_payload, which the readiness
     * checks compare against.
     */
    private EvdeNorPersistenceManager mPersistenceManager;

    /**
     * Null until registerWithNotificationService first creates and registers the receiver; after
     * that it is reused.
     */
    private EvdeNorBroadcastReceiver mRetryReceiver;

    /**
     * One-shot registration listener; notifyEvdeNorListener clears it after it fires.
     */
    private EvdeNorListener mEvdeNorListener;

    /**
     * One-shot unregistration listener; unregisterApp replaces it only when given a non-null one.
     */
    private PIOListener mUnregistrationListener;

    /**
     * Starts false, so the first init always runs detection, even when a service name is already
     * stored.
     */
    private boolean mIsNotificationServiceDetected;

    /**
     * Detection only happens inside init, so this listener hears the result only if it is set
     * before init.
     */
    private EvdeNorNotificationServiceDiscoveryListener mNotificationServiceDiscoveryListener;

    /**
     * The body runs only while mContext is null, so later calls are ignored even when they pass a
     * different context. Configuration is initialised before detection reads and writes the stored
     * service name, and the request manager is set up before anything can send.
     */
    void init(Context context) {

        if (mContext == null) {
            mContext = context;
            mPersistenceManager = new EvdeNorPersistenceManager(mContext);
            PIOConfigurationManager.INSTANCE.init(mContext);

            if (TextUtils.isEmpty(PIOConfigurationManager.INSTANCE.getNotificationService()) ||
                    !mIsNotificationServiceDetected) {
                detectNotificationService();
                mIsNotificationServiceDetected = true;
            }

            mRegistrationRequestManager = PIORegistrationRequestManager.getInstance();
            mRegistrationRequestManager.init(mContext);
            mRegistrationRequestManager.registerCompletionListener(this);

            // Prevents the providers from being added twice, which would make each one supply its
            // context twice per payload.
            if (mContextProviders.isEmpty()) {
                registerContextProviders();
            }

            // From here on, app-open events reach onEventTracked and can start registration.
            PIOEventManager.INSTANCE.registerEventListener(this);
        }
    }

    /**
     * Replaces any pending listener. It hears the outcome of the next registerApp call or
     * registration response and is then dropped.
     */
    void registerEvdeNorListener(EvdeNorListener listener) {
        mEvdeNorListener = listener;
    }

    @PIOGenerated
    private void unregisterEvdeNorListener() {
        mEvdeNorListener = null;
    }

    @PIOGenerated
    void registerEvdeNorNotificationServiceDiscoveryListener(EvdeNorNotificationServiceDiscoveryListener listener) {
        mNotificationServiceDiscoveryListener = listener;
    }

    /**
     * Tries Google Play Services first and stops at the first service found, storing "GCM" or
     * "ADM" in configuration. It falls back to ADM when Play Services is missing or reports any
     * status other than SUCCESS. When neither is found, it reports both result codes to the
     * discovery listener.
     */
    private void detectNotificationService() {
        PIOLogger.d("PIORegM dNS " + "Detecting notification service...");

        final String ADM_PERMISSION = "com.amazon.device.messaging.permission.RECEIVE";
        final String GCM_UTIL_CLASS = "com.google.android.gms.common.GooglePlayServicesUtil";

        // -999 marks that no Play Services status was obtained; getNotifServicesErrorReason leaves
        // out the GCM entry while it still holds this value.
        final int INT_DEFAULT = -999;
        final int GCM_DEFAULT = INT_DEFAULT;
        final int ADM_DEFAULT = 1;

        int gcm_result = GCM_DEFAULT;
        int adm_result = ADM_DEFAULT;

        // Google Play Services
        try {
            // Throws ClassNotFoundException when the Play Services library is not on the
            // classpath, which jumps to the ADM attempt with gcm_result still -999.
            Class.forName(GCM_UTIL_CLASS);
            GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
            gcm_result = googleApiAvailability.isGooglePlayServicesAvailable(mContext);

            PIOLogger.v("PIORegM dNS " + "gcm " + gcm_result);

            // Any other status counts as unavailable. The code is kept in gcm_result for the error
            // bundle, and control falls through to ADM.
            if (ConnectionResult.SUCCESS == gcm_result) {
                PIOLogger.d("PIORegM dNS " + "Google Play Services found");

                PIOConfigurationManager.INSTANCE.setNotificationService("GCM");

                if (mNotificationServiceDiscoveryListener != null) {
                    mNotificationServiceDiscoveryListener.onNotificationServiceAvailable("GCM");
                }

                // Returning here skips the ADM check, so GCM wins when both are available.
                return;
            } else {
                PIOLogger.w("PIORegM dNS " + "Google Play services library not found: " + gcm_result);
            }
        } catch (ClassNotFoundException e) {
            PIOLogger.e("PIORegM dNS " + "Google Play services library not found.");
            PIOLogger.e("PIORegM dNS " + "This library is a required dependency as of EvdeNor SDK 2.11.0");
        }

        // Google Play Services not found
        PIOLogger.w("PIORegM dNS " + "Google Play services not found. Trying ADM.");

        // ADM
        try {
            // Only checks that the ADM receive permission is defined on the device.
            // NameNotFoundException means it is not, and then no service name is stored.
            mContext.getPackageManager().getPermissionInfo(ADM_PERMISSION, 0);
            PIOLogger.d("PIORegM dNS " + "Device has 'com.amazon.device.messaging.permission.RECEIVE' permission defined, using ADM for notification service.");
            PIOConfigurationManager.INSTANCE.setNotificationService("ADM");

            if (mNotificationServiceDiscoveryListener != null) {
                mNotificationServiceDiscoveryListener.onNotificationServiceAvailable("ADM");
            }

        } catch (PackageManager.NameNotFoundException e) {
            PIOLogger.w("PIORegM dNS " + "ADM not found.");
            PIOLogger.w("PIORegM dNS " + "Device supports no known notification services.");

            if (mNotificationServiceDiscoveryListener != null) {
                // Example: Play Services returned status 2, so the bundle holds GCM=2 and ADM=1.
                // If the library is missing, it holds only ADM=1.
                Bundle optionalResults = getNotifServicesErrorReason(gcm_result, adm_result);
                mNotificationServiceDiscoveryListener.onNotificationServicesUnavailable(optionalResults);
            }
        }
    }

    /**
     * The GCM key is present only when a real Play Services status was obtained; the ADM key is
     * always present.
     */
    @PIOGenerated
    private Bundle getNotifServicesErrorReason(int gcm, int adm) {
        final Bundle bundle = new Bundle();

        if (gcm != -999) {
            bundle.putInt("GCM", gcm);
        }
        bundle.putInt("ADM", adm);

        return bundle;
    }

    /**
     * A request is sent only when a device token ("dt") is present and either the payload changed
     * or 12 hours have passed since the last success. Otherwise the one-shot EvdeNorListener is
     * told success (nothing to do) or failure (no token). The token job's thread and a sign-in on the
     * main thread both call it, and it refills and reads one map, so one runs at a time.
     */
    synchronized void registerApp() {
        PIOLogger.v("PIORegM rA");

        // Must come first: the token check and the readiness checks below read the freshly rebuilt
        // mRegistrationContexts.
        populateRegistrationData();
        PIOLogger.v("PIORegM rA data added");

        if (isDeviceTokenAvailable()) {

            if (isReadyForRegistration()) {
                PIOLogger.v("PIORegM rA ready for registration..");

                JSONObject params = new JSONObject(mRegistrationContexts);
                PIOLogger.v("PIORegM rA saving payload: " + params);
                // Saved before sending so the next call compares against it. onFailure removes it
                // again, so a failed attempt does not suppress the next try.
                saveRequestPayload(params.toString());

                Map<String, String> requestParams = new HashMap<>();

                // The form payload is the URL query string of the same map that was just saved as
                // JSON.
                requestParams.put("payload", PIOCommonUtils.mapToUrlQueryString(mRegistrationContexts, false));
                requestParams.put("registration_type", "registration");

                // This tag value is what onSuccess and onFailure match against the response extra
                // to tell registration from unregistration.
                requestParams.put("httpRequestExtraData", "registration");

                mRegistrationRequestManager.sendRequest(requestParams);
            } else {
                PIOLogger.v("PIORegM rA Skipping registration");
                // Listener event for "already registered" scenario
                notifyEvdeNorListener(true, null);
            }
        } else {
            PIOLogger.v("PIORegM rA Device Token Unavailable");
            notifyEvdeNorListener(false, "Device Token Unavailable");
        }
    }

    /**
     * Unlike registerApp, this sends without any token, payload or timing check. The result
     * arrives through onSuccess or onFailure; a success resets the last registration time, so the
     * next registerApp is not held back by the 12-hour window.
     */
    void unregisterApp(boolean isSwitch, PIOListener listener) {
        populateUnregistrationData();

        if (isSwitch) {
            mUnregistrationContexts.put(EvdeNorConstants.UNREGISTER_REASON, EvdeNorConstants.UNREGISTER_REASON_SWITCH);
        }

        // A null listener leaves any earlier pending unregistration listener in place.
        if (listener != null) {
            mUnregistrationListener = listener;
        }

        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("payload", PIOCommonUtils.mapToUrlQueryString(mUnregistrationContexts, false));
        requestParams.put("registration_type", "unregister");

        requestParams.put("httpRequestExtraData", "unregister");

        mRegistrationRequestManager.sendRequest(requestParams);
    }

    /**
     * delay only requests location updates first. Registration with the push service runs straight
     * away in both cases.
     */
    void scheduleRegistration(boolean delay) {
        if (delay) {
            PIOLocationManager.INSTANCE.requestLocationUpdates();
        }
        registerWithNotificationService();
    }

    /**
     * Registers the retry receiver on the first call. Only GCM also enqueues the token job.
     */
    private void registerWithNotificationService() {
        String senderId = PIOConfigurationManager.INSTANCE.getProjectId();
        String serviceType = PIOConfigurationManager.INSTANCE.getNotificationService();

        // Empty when detection found no service. Nothing is registered and no listener is told.
        if (TextUtils.isEmpty(serviceType)) {
            PIOLogger.v("PIORegM rWNS No supported notification service was detected, skipping registration.");
            return;
        }

        PIOLogger.v(String.format("PIORegM rWNS Registering device with '%s' servers...", serviceType));

        // The category limits the receiver to retry broadcasts for this package, and
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering to it.
        if (mRetryReceiver == null) {
            mRetryReceiver = new EvdeNorBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.evdenor.manager.push.intent.RETRY");
            filter.addCategory(mContext.getPackageName());
            ContextCompat.registerReceiver(mContext, mRetryReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        // For ADM, nothing happens here beyond registering the receiver.
        if ("GCM".equalsIgnoreCase(serviceType)) {
            Intent registrationIntent = new Intent(mContext, PIOGCMRegistrationIntentService.class);
            registrationIntent.putExtra("sender", senderId);
            // Android 12 and later reject a PendingIntent created without a mutability flag.
            registrationIntent.putExtra("app", PendingIntent.getBroadcast(mContext, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
            PIOConfigurationManager.INSTANCE.setProjectId(senderId);

            // 5000 is the job id JobIntentService uses for this work; every enqueue for this
            // service class must use the same id.
            JobIntentService.enqueueWork(mContext, PIOGCMRegistrationIntentService.class,
                    5000, registrationIntent);

            PIODeviceProfiler.INSTANCE.init(mContext);
            PIOLogger.i("PIORegM rWNS Your EvdeNor Device ID is: " + PIODeviceProfiler.INSTANCE.getUUID());
        }
    }

    /**
     * Reads "dt" from the map rebuilt by populateRegistrationData. A missing, null or empty token
     * all count as unavailable.
     */
    private boolean isDeviceTokenAvailable() {
        String deviceToken = null;
        if (mRegistrationContexts != null && mRegistrationContexts.containsKey("dt")) {
            deviceToken = mRegistrationContexts.get("dt");
        }
        PIOLogger.v("PIORegM iDTA dt: " + deviceToken);
        return !TextUtils.isEmpty(deviceToken);
    }

    @PIOGenerated
    private boolean isReadyForRegistration() {
        boolean hasPayLoadChanged = hasRequestPayloadChanged();
        PIOLogger.v("PIORegM iRFR hRPC: " + hasPayLoadChanged);

        boolean isTimeForRegistration = isTimeForRegistration();
        PIOLogger.v("PIORegM iRFR iTFR: " + isTimeForRegistration);

        return (hasPayLoadChanged || isTimeForRegistration);
    }

    /**
     * Clears and then refills the map, so a key no longer supplied by any provider does not linger
     * from the last call. A provider returning null adds nothing, and for a key supplied twice the
     * provider added later wins.
     */
    void populateRegistrationData() {
        PIOLogger.v("PIORegM pRD");

        // Stage 1: Remove the old data
        if (mRegistrationContexts != null) {
            mRegistrationContexts.clear();
        }

        // Stage 2: Populate the new data
        PIOLogger.v("PIORegM pRD dumping reg data..");
        for (PIOContextProviderListener contextProvider : mContextProviders) {
            Map<String, String> registrationData = contextProvider.provideContext(PIOContextType.REGISTER);
            if (registrationData != null) {
                PIOCommonUtils.dumpMap(registrationData);
                mRegistrationContexts.putAll(registrationData);
            }
        }
    }

    /**
     * Same clear-then-merge steps as populateRegistrationData, but with UNREGISTER context.
     */
    void populateUnregistrationData() {
        PIOLogger.v("PIORegM pUD");

        // Stage 1: Remove the old data
        if (mUnregistrationContexts != null) {
            mUnregistrationContexts.clear();
        }

        // Stage 2: Populate the new data
        PIOLogger.v("PIORegM pUD dumping unreg data..");
        for (PIOContextProviderListener contextProvider : mContextProviders) {
            Map<String, String> unregistrationData = contextProvider.provideContext(PIOContextType.UNREGISTER);
            if (unregistrationData != null) {
                PIOCommonUtils.dumpMap(unregistrationData);
                mUnregistrationContexts.putAll(unregistrationData);
            }
        }
    }

    /**
     * Registers the providers that contribute context data to registration and
     * unregistration requests.
     */
    void registerContextProviders() {
        // Three of the providers below are initialised with the context, so this waits until init
        // has set it.
        if (mContext == null) {
            PIOLogger.w("PIORM rCP Context missing.. call init");
            return;
        }

        mContextProviders.add(PIOCategoryManager.INSTANCE);
        mContextProviders.add(PIOPreferenceManager.INSTANCE);
        mContextProviders.add(PIODeviceProfiler.INSTANCE);
        mContextProviders.add(PIOAppConfigManager.INSTANCE);
        mContextProviders.add(PIOConfigurationManager.INSTANCE);

        PIOLocationManager.INSTANCE.init(mContext);
        mContextProviders.add(PIOLocationManager.INSTANCE);

        PIOUserManager.INSTANCE.init(mContext);
        mContextProviders.add(PIOUserManager.INSTANCE);

        PIONotificationManager.INSTANCE.init(mContext);
        mContextProviders.add(PIONotificationManager.INSTANCE);
    }

    /**
     * Does nothing when no listener is pending, so repeated outcomes reach a listener only once.
     */
    private void notifyEvdeNorListener(boolean success, String error) {
        // If a listener was registered against the application registration event, process that.
        if (mEvdeNorListener != null) {
            if (success) {
                mEvdeNorListener.onEvdeNorSuccess();
            } else {
                mEvdeNorListener.onEvdeNorError(error);
            }
            // The listener is notified only once.
            unregisterEvdeNorListener();
        }
    }

    /**
     * One-shot, like notifyEvdeNorListener: the listener is cleared after one call.
     */
    @PIOGenerated
    private void notifyUnregistrationListener(boolean success, String error) {
        if (mUnregistrationListener != null) {
            if (success) {
                mUnregistrationListener.onSuccess();
            } else {
                mUnregistrationListener.onFailure(error);
            }
            mUnregistrationListener = null;
        }
    }

    @Override
    @PIOGenerated
    public void onSuccess(PIOInternalResponse response) {
        // The extra is the httpRequestExtraData tag. An empty extra still notifies the
        // registration listener but stores no success time.
        String requestType = response.getExtra();

        if (!TextUtils.isEmpty(requestType)) {
            if (requestType.equalsIgnoreCase("registration")) {
                PIOLogger.i("PIORegM oS Registration Successful. Response: " + response.getResponse());
                // This is the time isTimeForRegistration measures the 12-hour window from.
                mPersistenceManager.putLong("last_registration_time_in_millis", System.currentTimeMillis());
                notifyEvdeNorListener(true, null);
            } else if (requestType.equalsIgnoreCase("unregister")) {
                PIOLogger.i("PIORegM oS Unregistration Successful. Response: " + response.getResponse());
                // A zero time makes the next registerApp send even when the payload is unchanged.
                resetLastRegistrationTime();
                notifyUnregistrationListener(true, null);
            }
        } else {
            notifyEvdeNorListener(true, null);
        }
    }

    @Override
    @PIOGenerated
    public void onFailure(PIOInternalResponse response) {
        String requestType = response.getExtra();
        if (!TextUtils.isEmpty(requestType)) {
            if (requestType.equalsIgnoreCase("registration")) {
                PIOLogger.i("PIORegM oF Registration failed. Response: " + response.getResponse());
                // Without a saved payload, hasRequestPayloadChanged returns true, so the next
                // registerApp sends again.
                removeSavedRequestPayload();
                notifyEvdeNorListener(false, response.getResponse());
            } else if (requestType.equalsIgnoreCase("unregister")) {
                PIOLogger.i("PIORegM oF Unregistration failed. Response: " + response.getResponse());
                notifyUnregistrationListener(false, response.getResponse());
            }
        } else {
            notifyEvdeNorListener(false, response.getResponse());
        }
    }

    @Override
    @PIOGenerated
    public void onEventTracked(PIOEvent event) {
        PIOLogger.v("PIORegM oET " + event);
        if (PIOConfigurationManager.INSTANCE.isConfigured() && event != null) {
            switch (event.getEventName()) {
                case "$ExplicitAppOpen":
                    scheduleRegistration(false);
                    break;

                case "$PushAppOpen":
                    scheduleRegistration(false);
                    break;

                case "$DeepLinkAppOpen":
                    scheduleRegistration(false);
                    break;

                default:
                    break;
            }
        }
    }

    @PIOGenerated
    private boolean isTimeForRegistration() {
        long lastTime = mPersistenceManager.getLong("last_registration_time_in_millis", 0);
        long diff = (System.currentTimeMillis() - lastTime) / 1000L / 60L / 60L;
        PIOLogger.v("PIORegM iTFR diff: " + diff);
        return (diff >= 12L);
    }

    @PIOGenerated
    private boolean hasRequestPayloadChanged() {
        boolean isChanged = false;

        try {
            HashMap<String, String> tempData = new HashMap<>(mRegistrationContexts);

            String payload = getSavedRequestPayload();
            // No saved payload, on the first run or after a failed registration, counts as
            // changed.
            if (TextUtils.isEmpty(payload)) {
                PIOLogger.v("PIORegM hRPC No previous request payload found");
                return true;
            }

            HashMap<String, String> savedData = PIOCommonUtils.jsonToMap(payload);

            String nLat = tempData.remove("lat");
            String nLon = tempData.remove("lon");
            tempData.remove("alt");
            tempData.remove("acc");
            tempData.remove("lt");

            String oLat = savedData.remove("lat");
            String oLon = savedData.remove("lon");
            savedData.remove("alt");
            savedData.remove("acc");
            savedData.remove("lt");

            boolean isLocationChanged = hasLocationChanged(oLat, oLon, nLat, nLon);
            PIOLogger.v("PIORegM hRPC hasLocationChanged: " + isLocationChanged);

            isChanged = (!tempData.equals(savedData) || isLocationChanged);
        } catch (JSONException | NullPointerException e) {
            PIOLogger.v("PIORegM hRPC " + e.getMessage());
            isChanged = true;
        }

        return isChanged;
    }

    @PIOGenerated
    private boolean hasLocationChanged(String oLat, String oLong, String nLat, String nLong) {
        PIOLogger.v("PIORegM hLC oLat: " + oLat);
        PIOLogger.v("PIORegM hLC nLat: " + nLat);

        PIOLogger.v("PIORegM hLC oLng: " + oLong);
        PIOLogger.v("PIORegM hLC nLng: " + nLong);

        boolean isChanged;

        if (!TextUtils.isEmpty(oLat) && !TextUtils.isEmpty(oLong)) {
            double dOldLat = Double.parseDouble(oLat);
            double dOldLng = Double.parseDouble(oLong);

            double dNewLat = Double.parseDouble(nLat);
            double dNewLng = Double.parseDouble(nLong);

            float dist[] = new float[4];
            try {
                // Writes the distance in metres into dist[0].
                Location.distanceBetween(dOldLat, dOldLng, dNewLat, dNewLng, dist);

                PIOLogger.v("PIORegM hLC Location change distance: "
                        + dist[0] + "m");
                // Example: 499.9 m gives false; 500 m gives true.
                isChanged = (dist[0] >= 500);
            } catch (IllegalArgumentException iae) {
                PIOLogger.v("PIORegM hLC " + iae.getMessage());
                isChanged = true;
            }
        } else if (!TextUtils.isEmpty(nLat) && !TextUtils.isEmpty(nLong)) {
            PIOLogger.v("PIORegM hLC Possible location change");
            isChanged = true;
        } else {
            PIOLogger.v("PIORegM hLC Unable to determine location change");
            isChanged = false;
        }

        return isChanged;
    }

    @PIOGenerated
    void resetLastRegistrationTime() {
        mPersistenceManager.putLong("last_registration_time_in_millis", 0);
    }

    @PIOGenerated
    private String getSavedRequestPayload() {
        return mPersistenceManager.getString("registration_request_payload");
    }

    @PIOGenerated
    private boolean saveRequestPayload(String payload) {
        // Stores the JSON form of the map, which hasRequestPayloadChanged later reads back with
        // jsonToMap.
        return mPersistenceManager.putString("registration_request_payload", payload);
    }

    @PIOGenerated
    private boolean removeSavedRequestPayload() {
        return mPersistenceManager.remove("registration_request_payload");
    }
}
