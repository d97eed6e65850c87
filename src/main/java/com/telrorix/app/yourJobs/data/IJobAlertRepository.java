/*
 * Declares suspending job-alert operations (create, edit, fetch one or all, delete by id) plus two
 * IntelliSearch queries for jobs and status. Every method completes with a UiState, so callers
 * branch on that wrapper rather than on raw response types.
 */
package com.telrorix.app.yourJobs.data;

import app.auth.result.UiState;

import com.telrorix.app.yourJobs.data.models.JobAlert;

import kotlin.coroutines.Continuation;

public interface IJobAlertRepository {
    Object createJobAlert(JobAlert jobAlert, Continuation<? super UiState> continuation);

    Object deleteJobAlert(String jobAlertId, Continuation<? super UiState> continuation);

    Object editJobAlert(JobAlert jobAlert, Continuation<? super UiState> continuation);

    Object getAllJobAlerts(Continuation<? super UiState> continuation);

    Object getIntelliSearchJobs(Continuation<? super UiState> continuation);

    Object getIntelliSearchStatus(Continuation<? super UiState> continuation);

    Object getJobAlert(String jobAlertId, Continuation<? super UiState> continuation);
}
