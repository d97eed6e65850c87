/*
 * Callback signalling success with no payload, or an error passed as Object.
 */
package com.telrorix.app.jobs.listeners;

public interface StringObjectResponseListener {
    void onJobResponse();

    void onErrorResponse(Object msg);
}
