/*
 * Issues a GET for the account configuration and passes the result to one registered listener:
 * status 200 goes to onSuccess, and anything else, including the -1 of a failed connection, goes
 * to onFailure. A response that arrives while no listener is registered is discarded.
 */
package com.evdenor.manager;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches the account's configuration JSON from the server (GET on the TYPE_CONFIG URL). The
 * account key (token + API key) comes back as the response's extra.
 */
final class PIOConfigurationRequestManager extends PIORequestManager {

    private static PIOConfigurationRequestManager INSTANCE;

    /**
     * Only one listener is kept; registering again replaces it.
     */
    private PIORequestCompletionListener mListener;

    private PIOConfigurationRequestManager() {
    }

    static PIOConfigurationRequestManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PIOConfigurationRequestManager();
        }
        return INSTANCE;
    }

    void registerCompletionListener(PIORequestCompletionListener listener) {
        mListener = listener;
    }

    @Override
    protected String getRequestUrl() {
        return PIOConfigurationManager.INSTANCE.getURLForRequestType(EvdeNorHttpRequestType.TYPE_CONFIG);
    }

    void fetchConfig(String accountToken, String apiKey) {
        String url = getRequestUrl();
        // With no URL configured nothing is sent and no listener is called.
        if (url == null) {
            PIOLogger.v("PIOConfReqM fC config url unavailable");
            return;
        }
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("httpRequestUrl", url);
        requestParams.put("httpRequestType", "GET");
        // Joined without a separator: token "t1" and key "k2" travel as the extra "t1k2".
        requestParams.put("httpRequestExtraData", accountToken + apiKey);
        send(requestParams);
    }

    @Override
    public void onResponse(PIOInternalResponse response) {
        if (response == null || mListener == null) {
            return;
        }
        if (response.getResponseCode() == 200) {
            mListener.onSuccess(response);
        } else {
            mListener.onFailure(response);
        }
    }

    @Override
    public void onConnectivityChanged(boolean connected) {
    }
}
