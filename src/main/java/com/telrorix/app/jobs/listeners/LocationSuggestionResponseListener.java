/*
 * Single callback taking an ArrayList of LocationEntity suggestions; it has no error method.
 */
package com.telrorix.app.jobs.listeners;

import com.telrorix.app.jobs.entity.LocationEntity;

import java.util.ArrayList;

public interface LocationSuggestionResponseListener {

    void onResponse(ArrayList<LocationEntity> searchLocationEntities);
}
