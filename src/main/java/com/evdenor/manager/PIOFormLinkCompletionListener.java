/*
 * Callback pair that receives a response and deep link on success or failure.
 */
package com.evdenor.manager;

interface PIOFormLinkCompletionListener {
    void onSuccess(final PIOInternalResponse response, final String deepLink);

    void onFailure(final PIOInternalResponse response, final String deepLink);
}
