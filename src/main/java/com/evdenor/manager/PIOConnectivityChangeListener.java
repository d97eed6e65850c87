package com.evdenor.manager;

/**
 * Told when the device goes on or off line.
 */
interface PIOConnectivityChangeListener {

    void onConnectivityChanged(boolean connected);
}
