package com.telrorix.app.jobs.entity;

import com.telrorix.app.elbeBex.data.models.Recruiter;

/**
 * One loaded job with the recruiter who posted it; the recruiter is null when the answer names
 * none.
 */
public class JobDetailsResponse {

    private final Job jobDetails;
    private final Recruiter recruiter;

    public JobDetailsResponse(Job jobDetails, Recruiter recruiter) {
        this.jobDetails = jobDetails;
        this.recruiter = recruiter;
    }

    public Job getJobDetails() {
        return jobDetails;
    }

    public Recruiter getRecruiter() {
        return recruiter;
    }
}
