/*
 * Singleton that sends engagement and conversion requests through the inherited send path and
 * passes each response to registered completion listeners. sendRequest fills in method, url and
 * content type from the request type before handing the map to send. When a response arrives,
 * onResponse sorts it by status code and calls every listener. Only listeners registered before a
 * response arrives are told about it.
 */
package com.evdenor.manager;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Request manager for engagement events
 */
class PIOEngagementRequestManager extends PIORequestManager
{
    private static PIOEngagementRequestManager INSTANCE;
    /**
     * CopyOnWriteArrayList lets onResponse iterate while another thread registers a listener,
     * without a ConcurrentModificationException.
     */
    private List<PIORequestCompletionListener> mCompletionListeners;

    private PIOEngagementRequestManager(Context context)
    {
        super.init(context);
        if (mCompletionListeners == null) {
            mCompletionListeners = new CopyOnWriteArrayList<PIORequestCompletionListener>();
        }
    }

    /**
     * The context matters only on the first call; later calls return the existing instance and
     * ignore the argument.
     */
    static PIOEngagementRequestManager getInstance(Context context)
    {
        if (INSTANCE == null)
            INSTANCE = new PIOEngagementRequestManager(context);
        return INSTANCE;
    }

    void registerCompletionListener(PIORequestCompletionListener completionListener)
    {
        if(mCompletionListeners == null){
            PIOLogger.v("PIOEngReqM rCL call init first");
            return;
        }
        // The duplicate check keeps a listener from being called twice for one response.
        if(!mCompletionListeners.contains(completionListener)) {
            mCompletionListeners.add(completionListener);
        }
    }

    /**
     * To be called for sending engagement to evdeNor server
     *
     * @param requestParams - params to be sent to evdeNor api
     * @param httpRequestType - Engagement or Conversion
     */
    void sendRequest(Map<String, String> requestParams, EvdeNorHttpRequestType httpRequestType)
    {
        if (requestParams == null)
        {
            PIOLogger.w("PIOEngReqM sR request params unavailable");
            return;
        }
        // Every request starts as a form-encoded POST to the url configured for its type; only
        // email conversions are changed below.
        requestParams.put("httpRequestType", "POST");
        String httpRequestUrl = getRequestUrl(httpRequestType);
        requestParams.put("httpRequestUrl", httpRequestUrl);
        requestParams.put("httpRequestContentType", "application/x-www-form-urlencoded");
        // Email conversions move the payload into the query string and switch to GET. For example,
        // url "u" with payload "a=1" becomes "u?a=1", with no payload entry left in the map.
        if (httpRequestType == EvdeNorHttpRequestType.TYPE_EMAIL_CONVERSION) {
            httpRequestUrl += "?" + requestParams.get("payload");
            requestParams.remove("payload");
            requestParams.put("httpRequestType", "GET");
            requestParams.put("httpRequestUrl", httpRequestUrl);
        }
        //Call parent request method with post params, url and method type
        send(requestParams);
    }

    private String getRequestUrl(EvdeNorHttpRequestType httpRequestType) {
        //URL configured for the request type
        return PIOConfigurationManager.INSTANCE.getURLForRequestType(httpRequestType);
    }

    @Override
    public void onConnectivityChanged(boolean connected) {
    }

    @Override
    protected String getRequestUrl() {

        return getRequestUrl(EvdeNorHttpRequestType.TYPE_ENGAGEMENT);
    }

    @Override
    public void onResponse(PIOInternalResponse internalResponse) {
        if (internalResponse != null) {
            // Each listener is called once per response. Only codes 200 and 202 count as success,
            // so a 201 or 500 goes to onFailure. A null response is dropped silently.
            if (mCompletionListeners != null) {
                //Iterate through completion listeners
                for (PIORequestCompletionListener listener : mCompletionListeners) {
                    //Request failed
                    if (internalResponse.getResponseCode() != 200 &&
                            internalResponse.getResponseCode() != 202) {

                        PIOLogger.w("PIOEngReqM oF " + internalResponse.getResponse());
                        listener.onFailure(internalResponse);
                    }
                    //Request succeeded
                    else {
                        PIOLogger.d("PIOEngReqM oS " + internalResponse.getResponse());
                        listener.onSuccess(internalResponse);
                    }
                }
            }

        }
    }
}
