/*
 * Declares a suspending call that submits a job application request and resumes with a UiState.
 */
package com.telrorix.app.jobApply.data;

import com.telrorix.app.jobApply.data.models.JobApplicationRequest;

import kotlin.coroutines.Continuation;

import app.auth.result.UiState;

public interface JobApplyRepository {
  Object applyToJob(JobApplicationRequest jobInfo, Continuation<? super UiState> continuation);
}
