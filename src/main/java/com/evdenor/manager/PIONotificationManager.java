package com.evdenor.manager;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports to the server, with each registration, whether the user allows this app's
 * notifications ("ne": 1 or 0).
 */
enum PIONotificationManager implements PIOContextProviderListener {

    INSTANCE;

    private Context mContext;

    void init(Context context) {
        mContext = context;
    }

    @Override
    public Map<String, String> provideContext(PIOContextType contextType) {
        if (contextType != PIOContextType.REGISTER || mContext == null) {
            return null;
        }
        Map<String, String> contextMap = new HashMap<>();
        contextMap.put("ne", NotificationManagerCompat.from(mContext).areNotificationsEnabled() ? "1" : "0");
        return contextMap;
    }
}
