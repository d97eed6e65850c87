/*
 * Fetches a form link URL with a GET request through the base PIORequestManager and reports the
 * result to the one registered listener. The deep link travels as the request's extra data and
 * comes back on the response, so each callback receives the deep link its request started with.
 * Response codes 200 and 202 count as success and pass on the response body; any other code calls
 * onFailure.
 */
package com.evdenor.manager;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

class PIOFormLinkContentRequestManager extends PIORequestManager {

    private PIOFormLinkCompletionListener mCompletionListener;
    private boolean mRequestInProgress;
    private String mResponseData;

    @Override
    public void onConnectivityChanged(boolean isConnected) {
    }

    /**
     * Only one listener is held: a new registration replaces the previous one, and outcomes are
     * dropped when none is registered.
     */
    public void registerCompletionListener(PIOFormLinkCompletionListener completionListener) {
        mCompletionListener = completionListener;
    }

    /**
     * There is no fixed URL here; each request carries its own URL in the data map built by
     * fetchContentForFormLinkURL.
     */
    @Override
    protected String getRequestUrl() {
        return null;
    }

    /**
     * An empty or null URL fails at once through onFailure, and no request is sent.
     */
    public synchronized void fetchContentForFormLinkURL(final String formLinkUrl, final String deepLinkURL) {
        if (!TextUtils.isEmpty(formLinkUrl)) {
            Map<String, String> data = new HashMap<>();
            data.put("httpRequestUrl", formLinkUrl);
            data.put("httpRequestType", "GET");
            data.put("httpRequestExtraData", deepLinkURL);
            super.send(data);
        } else {
            notifyCompletionListener(false, null, "Form link is invalid", deepLinkURL);
        }
    }

    /**
     * Builds a fresh response object that holds only the body; no response code is copied onto it.
     */
    private void notifyCompletionListener(final boolean success, final String response, final String errMsg, String extra) {
        if (mCompletionListener != null) {
            PIOInternalResponse internalResponse = new PIOInternalResponse();
            internalResponse.setResponse(response);

            if (success) {
                mCompletionListener.onSuccess(internalResponse, extra);
            } else {
                mCompletionListener.onFailure(internalResponse, extra);
            }
        }
    }

    @Override
    public void onResponse(PIOInternalResponse response) {
        PIOLogger.d("PIOFCRM oR FormLink response ::" + (null != response ? response.getResponse() : null));
        // A null response is only logged, and no listener is called.
        if (null != response) {
            mRequestInProgress = false;
            String dealLink = response.getExtra();

            if ((200 == response.getResponseCode()) || (202 == response.getResponseCode())) {
                PIOLogger.d("PIOIAMReqM oS IAM Received Successfully");
                mResponseData = response.getResponse();
                notifyCompletionListener(true, mResponseData, null, dealLink);

            } else {
                PIOLogger.v("PIOIAMReqM oF " + response.getResponse());
                notifyCompletionListener(false, null, response.getResponse(), dealLink);

            }
        }
    }
}
