/*
 * Callback receiving an InsightEntity, or an error signal carrying no detail.
 */
package com.telrorix.app.jobs.listeners;

import com.telrorix.app.jobs.entity.InsightEntity;

public interface InsightsListener {

    void onSuccess(InsightEntity insightEntity);

    void onError();
}
