/*
 * Callback handing over an Android Location; it has no error method.
 */
package com.telrorix.app.jobs.listeners;

import android.location.Location;

public interface FetchCurrentLocationListener {

    void onSuccess(Location location);

}
