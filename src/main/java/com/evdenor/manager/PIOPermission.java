package com.evdenor.manager;

import android.Manifest;

/**
 * The runtime permissions the SDK checks, with their manifest names.
 */
enum PIOPermission {
    LOCATION_FINE(Manifest.permission.ACCESS_FINE_LOCATION),
    LOCATION_COARSE(Manifest.permission.ACCESS_COARSE_LOCATION),
    LOCATION_BACKGROUND(Manifest.permission.ACCESS_BACKGROUND_LOCATION);

    private final String mName;

    PIOPermission(String name) {
        mName = name;
    }

    String getName() {
        return mName;
    }
}
