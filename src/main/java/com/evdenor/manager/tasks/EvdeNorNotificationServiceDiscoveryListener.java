package com.evdenor.manager.tasks;

import android.os.Bundle;

/**
 * Listener used for service discovery EVDENOR callbacks
 */
public interface EvdeNorNotificationServiceDiscoveryListener {
    /**
     * Callback triggered for when Notification services are unavailable on the underlying device.
     */
    void onNotificationServicesUnavailable(Bundle error);

    /**
     * Callback triggered for when a Notification service is available on the underlying device.
     */
    void onNotificationServiceAvailable(String service);
}
