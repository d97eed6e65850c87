/*
 * Requests recommended jobs for a user through DiceNetworkManager and parses each JSON answer with
 * RecommendedJobParser. The result goes to a JobResponseListener, and Volley errors are passed to
 * the same listener unchanged. getJobs is the public entry and delegates to fetchJobs.
 */
package com.telrorix.app.jobs.network;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telrorix.app.jobs.listeners.JobResponseListener;
import com.telrorix.app.parsers.RecommendedJobParser;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

public class DiceRecommendedJobResponseManager {

    private static DiceRecommendedJobResponseManager recommendedJobResponseManager;

    public static DiceRecommendedJobResponseManager getInstance() {
        // Creates the single instance on the first call.
        if (recommendedJobResponseManager == null) {
            recommendedJobResponseManager = new DiceRecommendedJobResponseManager();
        }
        return recommendedJobResponseManager;
    }

    public void getJobs(Context c, String userId, JobResponseListener jobResponseListener)
            throws UnsupportedEncodingException {
        // An UnsupportedEncodingException from building the request goes to the listener's error
        // callback instead of being thrown, so the caller hears of it the same way as a network
        // error.
        try {
            fetchJobs(c, userId, jobResponseListener);
        } catch (UnsupportedEncodingException e) {
            jobResponseListener.onErrorResponse(e);
        }
    }

    private void fetchJobs(Context context, String userId,
                          final JobResponseListener jobResponseListener)
            throws UnsupportedEncodingException {
        DiceNetworkManager.getInstance().fetchRecommendedJobsData(context, userId,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // A new parser is made for each response, and whatever it returns,
                        // including null, is passed straight to the listener.
                        RecommendedJobParser parser = new RecommendedJobParser();
                        jobResponseListener.onJobResponse(parser.getRecommendedJobs(response));
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        jobResponseListener.onErrorResponse(error);
                    }
                });
    }

}
