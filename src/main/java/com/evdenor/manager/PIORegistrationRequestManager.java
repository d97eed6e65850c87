/*
 * A singleton that turns a registration or unregistration parameter map into a form-encoded POST,
 * passes it to the base class's send, and reports the HTTP outcome to one completion listener. The
 * last sent parameters are kept so a connectivity change can send them again, and any response
 * clears them. Status 200 or 202 counts as success; anything else, including the -1 no-connection
 * response, counts as failure.
 */
package com.evdenor.manager;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Handler to take care of all API requests targeted toward Registering & Unregistering
 * the device with EvdeNor servers.
 */

public final class PIORegistrationRequestManager extends PIORequestManager {

    private static PIORegistrationRequestManager INSTANCE;

    private Map<String, String> mRequestParams;

    private PIORequestCompletionListener mListener;

    private Object LOCK = PIORequestManager.class;

    private PIORegistrationRequestManager() {
        mRequestParams = new HashMap<>();
    }

    public static PIORegistrationRequestManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PIORegistrationRequestManager();
        }
        return INSTANCE;
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    public void registerCompletionListener(
            PIORequestCompletionListener listener) {
        // Only one listener is kept; each call replaces the previous one.
        mListener = listener;
    }

    @Override
    protected String getRequestUrl() {
        // The base-class variant without parameters is not used for these requests and returns
        // null.
        PIOLogger.d("PIORegReqM gRU Wrong variant called");
        return null;
    }

    /**
     * requestParams must contain registration_type. Any value other than "registration" selects
     * the unregister URL.
     */
    private String getRequestUrl(Map<String, String> requestParams) {
        if (requestParams.get("registration_type").equalsIgnoreCase("registration")) {
            return PIOConfigurationManager.INSTANCE
                    .getURLForRequestType(EvdeNorHttpRequestType.TYPE_REGISTER);
        } else {
            return PIOConfigurationManager.INSTANCE
                    .getURLForRequestType(EvdeNorHttpRequestType.TYPE_UNREGISTER);
        }
    }

    void sendRequest(Map<String, String> requestParams) {
        if (requestParams == null) {
            PIOLogger.w("PIORegReqM sR request params unavailable");
            return;
        }

        // Adds to the caller's map the URL and type keys that the base class's send checks for
        // before sending.
        requestParams.put("httpRequestUrl", getRequestUrl(requestParams));
        requestParams.put("httpRequestType", "POST");
        requestParams.put("httpRequestContentType",
                "application/x-www-form-urlencoded");

        if (mRequestParams != null) {
            mRequestParams.clear();
        }
        // A copy is kept for onConnectivityChanged; the caller's map is the one sent now.
        mRequestParams = new HashMap<>(requestParams);

        send(requestParams);
    }

    @Override
    public void onResponse(PIOInternalResponse response) {
        if (response != null) {
            // Any response, success or failure, empties the saved parameters, so a later
            // connectivity change resends nothing.
            mRequestParams.clear();

            if (response.getResponseCode() == 202 ||
                    response.getResponseCode() == 200) {
                PIOLogger.d("PIORegReqM oS " + response.getResponse());
                notifyCompletionListener(true, response);
            } else {
                PIOLogger.e("PIORegReqM oF " + response.getResponse());
                notifyCompletionListener(false, response);
            }
        }
    }

    private void notifyCompletionListener(boolean status,
            PIOInternalResponse response) {
        if (mListener != null) {
            if (status) {
                mListener.onSuccess(response);
            } else {
                mListener.onFailure(response);
            }
        }
    }

    @Override
    public void onConnectivityChanged(boolean status) {
        if (mRequestParams != null && !mRequestParams.isEmpty()) {
            send(mRequestParams);
        }
    }
}
