/*
 * Sends a GET to the link URL itself and hands the answer to every registered
 * PIOCompletionListener. fetchMobilelinkForWebUrl stores the URL in mUrl, so getRequestUrl returns
 * it, then passes the URL and method to send. onResponse calls each listener's onSuccess on status
 * 200 and onFailure otherwise, passing the body in both cases.
 */
package com.evdenor.manager;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Resolves a tracked e-mail link (GET on the link itself): the server answers with the JSON that
 * names the engagement (_ei_, _ri_) and the deep link / web link to open.
 */
final class PIORsysLinkRequestManager extends PIORequestManager {

    private static PIORsysLinkRequestManager INSTANCE;

    /**
     * The list is copy-on-write, so a listener can unregister itself inside its callback while
     * onResponse is looping. The loop continues over the list as it was when it started.
     */
    private final List<PIOCompletionListener> mListeners = new CopyOnWriteArrayList<>();

    private String mUrl;

    private PIORsysLinkRequestManager(Context context) {
        super.init(context);
    }

    static PIORsysLinkRequestManager getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new PIORsysLinkRequestManager(context);
        }
        return INSTANCE;
    }

    void registerCompletionListener(PIOCompletionListener listener) {
        // Null listeners and duplicates are ignored, so each listener is told at most once per
        // response.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    void unregisterCompletionListener(PIOCompletionListener listener) {
        mListeners.remove(listener);
    }

    @Override
    protected String getRequestUrl() {
        return mUrl;
    }

    void fetchMobilelinkForWebUrl(String url) {
        mUrl = url;
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("httpRequestUrl", url);
        requestParams.put("httpRequestType", "GET");
        send(requestParams);
    }

    @Override
    public void onResponse(PIOInternalResponse response) {
        // A null response reaches no listener at all.
        if (response == null) {
            return;
        }
        for (PIOCompletionListener listener : mListeners) {
            // Only exactly 200 counts as success. For example, 204 or 302 goes to onFailure with
            // whatever body came back.
            if (response.getResponseCode() == 200) {
                listener.onSuccess(response.getResponse());
            } else {
                listener.onFailure(response.getResponse());
            }
        }
    }

    /**
     * Changes in connectivity are ignored by this manager.
     */
    @Override
    public void onConnectivityChanged(boolean connected) {
    }
}
