package com.telrorix.app.jobs.listeners;

import com.telrorix.app.jobs.entity.Job;

import java.util.List;

/**
 * Receives the applied jobs, active and expired together, or the error string of the request.
 */
public interface GetAppliedJobsListener {

    void onSuccess(List<Job> jobs);

    void onError(Object error);
}
