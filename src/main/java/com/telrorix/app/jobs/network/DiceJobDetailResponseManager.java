/*
 * Fetches job details through DiceNetworkManager and turns the JSON answers into
 * JobDetailsResponse objects for a JobDetailResponseListener. A direct lookup is parsed with
 * JobParser, and a deep-link lookup is parsed with SearchJobParser. Volley errors reach the
 * listener unchanged. The class holds no state beyond its lazily created single instance, and a
 * third call reports a viewed job id while ignoring the answer.
 */
package com.telrorix.app.jobs.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.moshi.Moshi;
import com.telrorix.app.elbeBex.data.models.Recruiter;
import com.telrorix.app.jobs.entity.Job;
import com.telrorix.app.jobs.entity.JobDetailsResponse;
import com.telrorix.app.jobs.listeners.JobDetailResponseListener;
import com.telrorix.app.parsers.JobParser;
import com.telrorix.app.parsers.SearchJobParser;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONObject;

public class DiceJobDetailResponseManager {

    private static DiceJobDetailResponseManager recommendedJobsManager;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static DiceJobDetailResponseManager getInstance() {
        if (recommendedJobsManager == null)
            recommendedJobsManager = new DiceJobDetailResponseManager();
        return recommendedJobsManager;
    }

    public void getJobDetails(Context context, final String jobId,
                              final SharedPreferences sharedPref,
                              final JobDetailResponseListener jobDetailResponseListener) {
        DiceNetworkManager.getInstance().fetchJobDetails(context, jobId, sharedPref,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        JobParser parser = new JobParser();
                        // The job and its recruiter are both parsed from the same response object;
                        // the recruiter part is null when the answer has no usable recruiter
                        // object.
                        Job job = parser.getJob(response);
                        jobDetailResponseListener.onJobDetailResponse(new JobDetailsResponse(job, parseRecruiter(response)));
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        jobDetailResponseListener.onErrorResponse(error);
                    }
                });
    }

    public void getJobDetailsFromDeepLink(Context context, String jobId,
                              final SharedPreferences sharedPref,
                              final JobDetailResponseListener jobDetailResponseListener,
                                          String position) {
        DiceNetworkManager.getInstance().fetchJobDetailsFromDeepLink(context, jobId, sharedPref,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The deep-link answer is a search result, so the job is taken from the
                        // search parser's list, read from offset 0.
                        SearchJobParser parser = new SearchJobParser();
                        ArrayList<Job> jobs = parser.getSearchJobs(response, 0);
                        // Only the first job is used. An empty or null list still produces a
                        // success callback, with a null job, so the listener hears back either
                        // way. The deep-link path never carries a recruiter.
                        if (jobs != null && jobs.size() > 0) {
                            jobDetailResponseListener.onJobDetailResponse(new JobDetailsResponse(jobs.get(0), null));
                        } else {
                            jobDetailResponseListener.onJobDetailResponse(new JobDetailsResponse(null, null));
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        jobDetailResponseListener.onErrorResponse(error);
                    }
                },position);
    }

    public void submitViewedJobId(Context context, final String jobId) {
        // Both the success and error callbacks are empty, so neither the answer nor a failure
        // reaches the caller.
        DiceNetworkManager.getInstance().submitJobId(context, jobId,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
    }

    /**
     * The recruiter object of the answer, when it has one.
     */
    private static Recruiter parseRecruiter(JSONObject response) {
        // optJSONObject gives null when the key is missing or is not an object, which ends the
        // parse early with no recruiter.
        JSONObject recruiter = response.optJSONObject("recruiter");
        if (recruiter == null) return null;
        try {
            // Moshi reads the object's JSON text into a Recruiter. A parse failure is swallowed
            // and reported as no recruiter, so a bad recruiter never blocks the job details.
            return new Moshi.Builder().build().adapter(Recruiter.class).fromJson(recruiter.toString());
        } catch (IOException e) {
            return null;
        }
    }
}
