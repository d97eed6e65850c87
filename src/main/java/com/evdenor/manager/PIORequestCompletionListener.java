/*
 * Callback pair through which a request manager reports each request's success or failure.
 */
package com.evdenor.manager;

interface PIORequestCompletionListener {

    void onSuccess(PIOInternalResponse response);

    void onFailure(PIOInternalResponse response);
}
