/*
 * Callback for an org.json JSONObject response, or an untyped error object.
 */
package com.telrorix.app.jobs.listeners;

import org.json.JSONObject;

public interface JSONObjectResponseListener {

    void onJobResponse(JSONObject response);

    void onErrorResponse(Object msg);
}
