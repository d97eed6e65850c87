/*
 * Sends the event manager's current batch as a JSON array in the form field "payload" and settles
 * it when the answer comes. sendBatch records the batch in mPendingBatch before sending, and
 * onResponse takes and clears it, then deletes, retries or drops it. When connectivity returns,
 * another send starts if the event manager reports a batch ready.
 */
package com.evdenor.manager;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the current batch of stored events (POST, TYPE_BATCH). A success deletes the batch; a
 * failure counts a retry and drops the batch once the retries are used up.
 */
final class PIOBatchRequestManager extends PIORequestManager {

    private static PIOBatchRequestManager INSTANCE;

    /**
     * Set just before send and cleared by the first response, so each response settles the batch
     * stored at that moment.
     */
    private PIOBatch mPendingBatch;

    private PIOBatchRequestManager() {
    }

    static PIOBatchRequestManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PIOBatchRequestManager();
        }
        return INSTANCE;
    }

    @Override
    protected String getRequestUrl() {
        return PIOConfigurationManager.INSTANCE.getURLForRequestType(EvdeNorHttpRequestType.TYPE_BATCH);
    }

    void sendBatch() {
        PIOBatch batch = PIOEventManager.INSTANCE.getCurrentBatch();
        if (batch == null || batch.getEvents() == null || batch.getEvents().isEmpty()) {
            PIOLogger.v("PIOBatReqM sB nothing to send");
            return;
        }
        String url = getRequestUrl();
        if (url == null) {
            PIOLogger.v("PIOBatReqM sB batch url unavailable");
            return;
        }
        JSONArray events = new JSONArray();
        for (PIOEvent event : batch.getEvents()) {
            try {
                events.put(new JSONObject(event.getJson()));
            } catch (JSONException | NullPointerException e) {
                PIOLogger.v("PIOBatReqM sB " + e.getMessage());
            }
        }
        mPendingBatch = batch;
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("payload", events.toString());
        requestParams.put("httpRequestUrl", url);
        requestParams.put("httpRequestType", "POST");
        requestParams.put("httpRequestContentType", "application/x-www-form-urlencoded");
        send(requestParams);
    }

    @Override
    public void onResponse(PIOInternalResponse response) {
        PIOBatch batch = mPendingBatch;
        mPendingBatch = null;
        if (batch == null || response == null) {
            return;
        }
        // Both 200 and 202 count as delivered.
        if (response.getResponseCode() == 200 || response.getResponseCode() == 202) {
            PIOEventManager.INSTANCE.deleteBatch(batch);
        } else if (batch.getRetryCount() + 1 >= PIOConfigurationManager.INSTANCE.maxBatchSyncTryCount()) {
            PIOLogger.w("PIOBatReqM oR dropping batch " + batch.getBatchID() + ": " + response.getResponse());
            PIOEventManager.INSTANCE.deleteBatch(batch);
        } else {
            batch.setRetryCount(batch.getRetryCount() + 1);
            PIOEventManager.INSTANCE.updateBatch(batch);
        }
    }

    @Override
    public void onConnectivityChanged(boolean connected) {
        if (connected && PIOEventManager.INSTANCE.isBatchAvailableForSync()) {
            sendBatch();
        }
    }
}
