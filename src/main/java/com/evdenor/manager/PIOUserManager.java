package com.evdenor.manager;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the app's user id. Linking or unlinking it re-registers the device, so the server learns
 * the id (or its removal) through the registration payload ("ui").
 */
enum PIOUserManager implements PIOContextProviderListener {

    INSTANCE;

    private EvdeNorPersistenceManager mPersistenceManager;

    void init(Context context) {
        if (mPersistenceManager == null) {
            mPersistenceManager = new EvdeNorPersistenceManager(context);
        }
    }

    @Override
    public Map<String, String> provideContext(PIOContextType contextType) {
        if (contextType != PIOContextType.REGISTER) {
            return null;
        }
        String userId = getRegisteredUserId();
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        Map<String, String> contextMap = new HashMap<>();
        contextMap.put("ui", userId);
        return contextMap;
    }

    void registerUserId(String userId) {
        mPersistenceManager.putString("userId", userId);
        PIORegistrationManager.INSTANCE.registerApp();
    }

    void unregisterUserId() {
        mPersistenceManager.remove("userId");
        PIORegistrationManager.INSTANCE.registerApp();
    }

    String getRegisteredUserId() {
        return mPersistenceManager == null ? null : mPersistenceManager.getString("userId");
    }

    /**
     * The user id the server confirmed in a registration response; null until then.
     */
    String getVerifiedUserId() {
        return mPersistenceManager == null ? null : mPersistenceManager.getString("verifiedUserId");
    }
}
