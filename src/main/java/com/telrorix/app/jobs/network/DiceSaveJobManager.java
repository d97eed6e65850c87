package com.telrorix.app.jobs.network;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telrorix.app.jobs.listeners.JSONObjectResponseListener;

import org.json.JSONObject;

/**
 * Singleton that saves or unsaves a job through DiceNetworkManager and turns the Volley callbacks
 * into calls on a JSONObjectResponseListener.
 */
public class DiceSaveJobManager {

    private static DiceSaveJobManager saveJobManager;

    public static DiceSaveJobManager getInstance() {
        if (saveJobManager == null)
            saveJobManager = new DiceSaveJobManager();
        return saveJobManager;
    }

    /**
     * saved is the job's state before the tap: a saved job is unsaved, any other job is saved. The
     * caller flips its own flag once onJobResponse arrives.
     */
    public void saveJob(boolean saved, Context context, String jobId, String jobTitle,
                        final JSONObjectResponseListener responseListener) {
        DiceNetworkManager.getInstance().saveJob(saved, context, jobId, jobTitle,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseListener.onJobResponse(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        onSaveJobError(responseListener, error);
                    }
                });
    }

    /**
     * The error reaches the listener as the response body (ApiJsonRequest puts it in the message),
     * so callers can look for "invalid_token" or "401" in it.
     */
    public static void onSaveJobError(JSONObjectResponseListener responseListener, VolleyError error) {
        if (responseListener == null || error == null) return;
        if (error.getMessage() != null) {
            responseListener.onErrorResponse(error.getMessage());
        } else if (error.networkResponse != null) {
            responseListener.onErrorResponse(String.valueOf(error.networkResponse.statusCode));
        } else {
            responseListener.onErrorResponse(error);
        }
    }
}
