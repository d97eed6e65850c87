package com.telrorix.app.jobs.listeners;

import com.android.volley.VolleyError;
import com.telrorix.app.jobs.entity.JobDetailsResponse;

/**
 * Receives a loaded job with its recruiter, or the Volley error of the details request.
 */
public interface JobDetailResponseListener {

    void onJobDetailResponse(JobDetailsResponse response);

    void onErrorResponse(VolleyError volleyError);
}
