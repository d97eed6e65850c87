package com.evdenor.manager;

/**
 * Interface for returning the configuration completion result
 */
public interface PIOConfigurationListener {

    /**
     * Invoked when the configuration is complete, failed or succeeded
     * @param exception The {@link Exception} that caused the failure, null on success
     */
    void onSDKConfigured(Exception exception);

}
