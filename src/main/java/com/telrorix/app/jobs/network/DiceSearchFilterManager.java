/*
 * Fetches the company facet list for a latitude and longitude through DiceNetworkManager and
 * delivers the result to a SearchFilterListener. getInstance hands out one shared instance.
 * getSearchFilterCompany forwards to a private method that registers two callbacks: a success
 * callback that parses the JSON with SearchFilterParser, and an error callback. Results arrive
 * asynchronously through the listener, never as return values.
 */
package com.telrorix.app.jobs.network;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telrorix.app.jobs.listeners.SearchFilterListener;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;
import com.telrorix.app.parsers.SearchFilterParser;

import org.json.JSONException;
import org.json.JSONObject;

public class DiceSearchFilterManager {

    private static DiceSearchFilterManager diceSearchFilterManager = null;

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static DiceSearchFilterManager getInstance() {
        if (diceSearchFilterManager == null) {
            diceSearchFilterManager = new DiceSearchFilterManager();
        }
        return diceSearchFilterManager;
    }

    public void getSearchFilterCompany(Context context, double latitude,
                                       double longitude, SearchFilterListener listener) {
        fetchSearchFilterCompany(context, latitude, longitude, listener);
    }

    private void fetchSearchFilterCompany(Context context, double latitude,
                                          double longitude, final SearchFilterListener listener) {
        DiceNetworkManager.getInstance().searchFilterCompanyList(context,latitude,
                longitude,new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The parser returns null when the facets have no companyName, and
                            // that null is passed on to the listener as it is.
                            listener.onSuccessCompanyResponse(new SearchFilterParser()
                                    .getCompanyList(response));
                        } catch (JSONException e) {
                            Utility.getInstance().runWarnLog(DiceConstants.JSON_EXCEPTION, e.toString());
                            Log.getStackTraceString(e);
                            // A parse failure reaches the listener as the JSONException object
                            // itself.
                            listener.onErrorResponse(e);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A null listener or null error is ignored. The cause Throwable is
                        // reported first, then the message String; if both are null, nothing is
                        // reported.
                        if (listener != null && error != null) {
                            if (error.getCause() != null) {
                                listener.onErrorResponse(error.getCause());
                            } else if (error.getMessage() != null) {
                                listener.onErrorResponse(error.getMessage());
                            }
                        }
                    }
                });
    }
}
