/*
 * Keeps the system ConnectivityManager once init has run, and a list of listeners to tell about
 * network changes. After init, the default-network callback turns onAvailable into true and onLost
 * into false for every listener, while hasInternetConnection asks the system for the active
 * network directly. Before init, hasInternetConnection reports false.
 */
package com.evdenor.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells whether the device is on line and passes connectivity changes on to the request
 * managers, which resend what they still hold.
 */
enum PIOConnectionManager {

    INSTANCE;

    private ConnectivityManager mConnectivityManager;

    /**
     * Copy-on-write, so the callback thread can iterate while listeners are added from another
     * thread.
     */
    private final List<PIOConnectivityChangeListener> mListeners = new CopyOnWriteArrayList<>();

    /**
     * Only the first call sets up; it also starts watching the default network.
     */
    void init(Context context) {
        if (mConnectivityManager != null) {
            return;
        }
        mConnectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // If the service is missing, mConnectivityManager stays null, so a later init tries again
        // and hasInternetConnection keeps returning false.
        if (mConnectivityManager == null) {
            return;
        }
        try {
            mConnectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    notifyListeners(true);
                }

                @Override
                public void onLost(Network network) {
                    notifyListeners(false);
                }
            });
        } catch (SecurityException e) {
            // Registration throws SecurityException without the network-state permission; the
            // manager is still kept, but listeners are then never notified.
            PIOLogger.v("PIOConnM i " + e.getMessage());
        }
    }

    void registerConnectivityChangeListener(PIOConnectivityChangeListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    boolean hasInternetConnection() {
        if (mConnectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = mConnectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    private void notifyListeners(boolean connected) {
        for (PIOConnectivityChangeListener listener : mListeners) {
            listener.onConnectivityChanged(connected);
        }
    }
}
