package com.evdenor.manager;

/**
 * Outcome of an SDK operation such as unregistering the app.
 */
public interface PIOListener {

    void onSuccess();

    void onFailure(String errorMessage);
}
