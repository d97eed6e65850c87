/*
 * Callback receiving one LocationEntity, or an error signal without arguments.
 */
package com.telrorix.app.jobs.listeners;

import com.telrorix.app.jobs.entity.LocationEntity;

public interface LocationDetailResponseListener {

    void onResponse(LocationEntity locationEntity);
    void onErrorResponse();
}
