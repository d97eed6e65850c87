package com.evdenor.manager;

import android.content.Context;
import android.content.Intent;

/**
 * The SDK's entry point: one instance per process. Creating it sets up configuration (from the
 * assets' config file on first run), registration and engagement tracking.
 */
public final class EvdeNorManager {

    /**
     * Intent extra carrying the engagement id of the push that opened a screen.
     */
    public static final String EVDENOR_ENGAGEMENTID_KEY = "evdenor_engagementid";

    private static EvdeNorManager INSTANCE;

    private final Context mContext;

    private EvdeNorManager(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        PIORegistrationManager.INSTANCE.init(mContext);
        PIOEngagementManager.getInstance(mContext);
    }

    public static synchronized EvdeNorManager getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new EvdeNorManager(context);
        }
        return INSTANCE;
    }

    public static void setLoggingEnabled(boolean enabled) {
        PIOLogger.setLoggingEnabled(enabled);
    }

    /**
     * Registers the device for push: records whether location goes with the registration and
     * reports an explicit app open, on which the registration and configuration managers act.
     */
    public void registerApp(boolean useLocation) {
        PIOConfigurationManager.INSTANCE.setUseLocationForRegistration(useLocation);
        PIOEvent appOpen = new PIOEvent();
        appOpen.setEventName("$ExplicitAppOpen");
        PIOEventManager.INSTANCE.trackEvent(appOpen);
    }

    public String getAPIKey() {
        return PIOConfigurationManager.INSTANCE.getApiKey();
    }

    /**
     * Links the app's user id to this device at the server.
     */
    public void registerUserId(String userId) {
        PIOUserManager.INSTANCE.init(mContext);
        PIOUserManager.INSTANCE.registerUserId(userId);
    }

    public String getRegisteredUserId() {
        PIOUserManager.INSTANCE.init(mContext);
        return PIOUserManager.INSTANCE.getRegisteredUserId();
    }

    /**
     * Removes the link between the user id and this device at the server.
     */
    public void unregisterUserId() {
        PIOUserManager.INSTANCE.init(mContext);
        PIOUserManager.INSTANCE.unregisterUserId();
    }

    /**
     * Keeps the engagement id of the push whose tap started this intent, if it has one.
     */
    public void setEngagementId(Intent intent) {
        PIOEngagementManager.getInstance(mContext).storeEngagementKey(intent);
    }

    /**
     * Reports the current engagement: 1 = the push opened the app, 2 = the app was already active.
     */
    public void trackEngagement(int metric) {
        PIOEngagementManager.getInstance(mContext).trackEngagement(metric, null, null, null, null);
    }

    public void resetEngagementContext() {
        PIOEngagementManager.getInstance(mContext).resetEngagementContext();
    }

    public boolean isCurrentSessionAnEngagement() {
        return PIOEngagementManager.getInstance(mContext).isCurrentSessionAnEngagement();
    }
}
