package com.telrorix.app.jobs.network;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.moshi.Moshi;
import com.telrorix.app.jobDetails.data.models.JobViewState;
import com.telrorix.app.jobDetails.data.models.JobViewStateKtKt;
import com.telrorix.app.jobs.listeners.SavedAppliedJobsListener;
import com.telrorix.app.util.DiceNetworkUtilsKt;
import com.telrorix.app.yourJobs.data.models.SavedJob;
import com.telrorix.app.yourJobs.data.models.SavedJobsResponse;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Singleton that reads the user's saved jobs and passes them on as view states.
 */
public class DiceSavedJobManager {

    private static DiceSavedJobManager savedJobManager;

    public static DiceSavedJobManager getInstance() {
        if (savedJobManager == null)
            savedJobManager = new DiceSavedJobManager();
        return savedJobManager;
    }

    /**
     * listener may be null: the list is then only read. Each saved job arrives with saved = true.
     */
    public void getSavedJobs(Context context, final SavedAppliedJobsListener listener) throws UnsupportedEncodingException {
        DiceNetworkManager.getInstance().getUserJobs(DiceNetworkUtilsKt.getSavedJobURL(context),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        List<JobViewState> jobs;
                        try {
                            jobs = parseSavedJobs(response);
                        } catch (IOException e) {
                            if (listener != null) listener.onError(e.getMessage());
                            return;
                        }
                        if (listener != null) listener.onSuccess(jobs);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (listener != null) listener.onError(error.getMessage());
                    }
                });
    }

    static List<JobViewState> parseSavedJobs(String response) throws IOException {
        SavedJobsResponse savedJobs = new Moshi.Builder().build().adapter(SavedJobsResponse.class).fromJson(response);
        List<JobViewState> jobs = new ArrayList<>();
        if (savedJobs == null || savedJobs.getDocuments() == null) return jobs;
        for (SavedJob job : savedJobs.getDocuments()) {
            String company = job.getCompany() != null && job.getCompany().getName() != null ? job.getCompany().getName() : "";
            String companyId = job.getCompany() != null && job.getCompany().getId() != null ? job.getCompany().getId() : "";
            String location = job.getPosition() != null && job.getPosition().getFormattedLocation() != null
                    ? job.getPosition().getFormattedLocation() : "";
            jobs.add(new JobViewState(orEmpty(job.getJobId()), orEmpty(job.getJobTitle()), "", "",
                    JobViewStateKtKt.formatJobPostedDateFromTimeStamp(orEmpty(job.getCreatedDate())), company, companyId, location, "", "", "", "", "", "", "",
                    orEmpty(job.getWebUrl()), orEmpty(job.getStatus()), 0, 0, false, false, true, false, false));
        }
        return jobs;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
