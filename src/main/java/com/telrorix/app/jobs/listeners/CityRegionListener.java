/*
 * Callback receiving a city's latitude and longitude, or an error without detail.
 */
package com.telrorix.app.jobs.listeners;

public interface CityRegionListener {
    void onSuccess(double cityLatitude, double cityLongitude);

    void onError();
}
