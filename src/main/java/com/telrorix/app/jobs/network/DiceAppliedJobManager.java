package com.telrorix.app.jobs.network;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.moshi.Moshi;
import com.telrorix.app.jobs.entity.Job;
import com.telrorix.app.jobDetails.data.models.JobViewState;
import com.telrorix.app.jobs.listeners.GetAppliedJobsListener;
import com.telrorix.app.jobs.listeners.SavedAppliedJobsListener;
import com.telrorix.app.util.DiceNetworkUtilsKt;
import com.telrorix.app.yourJobs.data.models.AppliedJobsResponse;
import com.telrorix.app.yourJobs.data.models.JobApplied;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Singleton that reads the user's applications, active and expired, and passes them on as jobs.
 */
public class DiceAppliedJobManager {

    private static DiceAppliedJobManager appliedJobManager;

    public static DiceAppliedJobManager getInstance() {
        if (appliedJobManager == null)
            appliedJobManager = new DiceAppliedJobManager();
        return appliedJobManager;
    }

    /**
     * listener may be null: the list is then only read. Each job keeps the server's status
     * ("active" or another value for expired).
     */
    public void getAppliedJobs(Context context, final GetAppliedJobsListener listener) {
        DiceNetworkManager.getInstance().getUserJobs(DiceNetworkUtilsKt.getAppliedJobURL(context),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        List<Job> jobs;
                        try {
                            jobs = parseAppliedJobs(response);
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

    /**
     * The same list for the your-jobs screen, as JobViewState rows: applied date, company,
     * location and status ("active" or another value for expired).
     */
    public void getAppliedJobs(Context context, final SavedAppliedJobsListener listener) {
        getAppliedJobs(context, new GetAppliedJobsListener() {
            @Override
            public void onSuccess(List<Job> jobs) {
                List<JobViewState> rows = new ArrayList<>();
                for (Job job : jobs) {
                    rows.add(new JobViewState(orEmpty(job.getJobId()), orEmpty(job.getJobTitle()), "",
                            orEmpty(job.getAppliedDate()), "", orEmpty(job.getCompany()), "",
                            orEmpty(job.getLocation()), "", "", "", "", "", "", "", "", orEmpty(job.getStatus()),
                            0, 0, true, false, false, false, false));
                }
                listener.onSuccess(rows);
            }

            @Override
            public void onError(Object error) {
                listener.onError(error);
            }
        });
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    static List<Job> parseAppliedJobs(String response) throws IOException {
        AppliedJobsResponse applied = new Moshi.Builder().build().adapter(AppliedJobsResponse.class).fromJson(response);
        List<Job> jobs = new ArrayList<>();
        if (applied == null || applied.getItems() == null) return jobs;
        for (JobApplied item : applied.getItems()) {
            Job job = new Job();
            job.setJobId(item.getJobId());
            job.setJobTitle(item.getJobTitle());
            if (item.getCompany() != null) job.setCompany(item.getCompany().getName());
            if (item.getPosition() != null) job.setLocation(item.getPosition().getFormattedLocation());
            job.setAppliedDate(item.getCreatedDate());
            job.setStatus(item.getStatus());
            jobs.add(job);
        }
        return jobs;
    }
}
