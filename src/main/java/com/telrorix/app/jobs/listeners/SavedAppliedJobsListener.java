package com.telrorix.app.jobs.listeners;

import com.telrorix.app.jobDetails.data.models.JobViewState;

import java.util.List;

/**
 * Receives the saved or applied jobs as view states, or the error string of the request.
 */
public interface SavedAppliedJobsListener {

    void onSuccess(List<JobViewState> jobs);

    void onError(Object error);
}
