package com.evdenor.manager;

import android.content.Context;

import java.util.Map;

/**
 * Class to manage all EvdeNor network requests.
 * @exclude
 */

abstract class PIORequestManager implements PIOAPICompletionListener,
                                            PIOConnectivityChangeListener {

    protected Context mContext;

    protected abstract String getRequestUrl();

    /**
     * Also subscribes this manager to connectivity changes, which arrive at onConnectivityChanged.
     */
    public void init(Context context) {
        mContext = context;
        PIOConnectionManager.INSTANCE.init(mContext);
        PIOConnectionManager.INSTANCE.registerConnectivityChangeListener(this);
    }

    /**
     * Utility method to make an API request to the EvdeNor servers.
     *
     * @param requestParams - Request parameters to be posted to the server.
     */
    void send(Map<String, String> requestParams) {
        // Offline, no request is made: a code -1 response goes straight to onResponse on the
        // calling thread. Online, missing params, type or URL only log and return, so no callback
        // fires.
        if (PIOConnectionManager.INSTANCE.hasInternetConnection()) {
            if (requestParams == null) {
                PIOLogger.w("PIOReqM request params unavailable");
                return;
            }

            if (!requestParams.containsKey("httpRequestType")) {
                PIOLogger.w("PIOReqM request type unavailable");
                return;
            }

            if (!requestParams.containsKey("httpRequestUrl")) {
                PIOLogger.w("PIOReqM request url unavailable");
                return;
            }

            PIOLogger.i("PIOReqM s Request now in progress");
            // If we made it this far, we have a real request to send out ...
            new PIOAPIConnector().connectUrl(mContext, requestParams, this);

        } else {
            PIOInternalResponse errorResponse = new PIOInternalResponse();
            errorResponse.setResponse("No internet connection available");
            errorResponse.setResponseCode(-1);

            onResponse(errorResponse);
        }
    }

}
