/*
 * Supplies saved and recommended jobs as Flow streams, while applied jobs and saved-job deletion
 * are suspending calls completing with UiState.
 */
package com.telrorix.app.yourJobs.data;

import app.auth.result.UiState;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface YourJobsRepository {
    Object deleteSavedJob(String jobId, Continuation<? super UiState> continuation);

    Object getAppliedJobsNew(Continuation<? super UiState> continuation);

    Flow getRecommendedJobs();

    Flow getSavedJobs();
}
