package com.evdenor.manager;

/**
 * Receives the outcome of a request made by PIOAPIConnector.
 */
interface PIOAPICompletionListener {

    void onResponse(PIOInternalResponse response);
}
