package com.telrorix.app.jobs.listeners;

import com.telrorix.app.jobAlerts.models.IntelliSearchStatus;

/**
 * Receives the user's IntelliSearch (recommended-jobs alert) status, or the error.
 */
public interface IntelliSearchStatusListener {

    void onStatusResponse(IntelliSearchStatus status);

    void onErrorResponse(Object error);
}
