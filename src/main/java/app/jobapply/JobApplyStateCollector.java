/*
 * Collects JobApplicationUiState values for JobApplyActivity. On Success it sets autoFetchEnabled
 * back to true, reports the job id to each tracker, puts the view model into a loading state and
 * launches ApplySuccessTask in the view model's scope. On Error it hands the error to handleError,
 * and any other state is ignored. emit never suspends and always returns Unit.
 */
package app.jobapply;

import com.telrorix.app.jobApply.data.models.JobApplicationUiState;
import com.telrorix.app.jobApply.ui.JobApplyActivity;


import analytics.AnalyticsHub;
import analytics.Tracker;

import app.auth.result.ErrorState;
import app.auth.result.LoadingState;
import app.auth.result.SuccessState;

import app.jobs.ApplySuccessTask;
import app.jobs.JobApplyViewModel;
import app.receiver.DeviceInfo;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.Observer;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class JobApplyStateCollector implements FlowCollector {
    public final JobApplyActivity activity;

    public JobApplyStateCollector(JobApplyActivity jobApplyActivity) {
        this.activity = jobApplyActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        JobApplicationUiState jobApplicationUiState = (JobApplicationUiState) obj;
        JobApplyActivity jobApplyActivity = this.activity;
        if (jobApplicationUiState instanceof JobApplicationUiState.Success) {
            // Re-arms the flag that LoginErrorHandler clears after one reauthenticate call, so a
            // later auth failure can retry once more.
            jobApplyActivity.autoFetchEnabled = true;
            String jobId = jobApplyActivity.jobId;
            // A null jobId only skips the tracker calls; the rest of the Success path still runs.
            if (jobId != null) {
                for (Tracker tracker : AnalyticsHub.trackers) {
                    tracker.onJobApplied(jobId);
                }
            }
            Lazy viewModelLazy = jobApplyActivity.viewModel;
            JobApplyViewModel viewModel = (JobApplyViewModel) viewModelLazy.getValue();
            // Set before the launch, so the state already reads as loading before ApplySuccessTask
            // can replace it with a result.
            viewModel.mutableState.setValue(new LoadingState(true));
            BuildersKt.launch(DeviceInfo.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplySuccessTask(viewModel));
            // Each Success adds an observer tied to the activity lifecycle, which removes itself
            // after its first result. Once the applied jobs are loaded, or failed to load, the
            // progress goes and the confirmation opens.
            ((JobApplyViewModel) viewModelLazy.getValue()).state.observe(jobApplyActivity, new Observer<Object>() {
                @Override
                public void onChanged(Object uiState) {
                    if (uiState instanceof SuccessState || uiState instanceof ErrorState) {
                        ((JobApplyViewModel) viewModelLazy.getValue()).state.removeObserver(this);
                        jobApplyActivity.setSubmitProgressVisibility(8);
                        JobApplyActivity.onSubmitted(jobApplyActivity);
                    }
                }
            });
        } else if (jobApplicationUiState instanceof JobApplicationUiState.Error) {
            // The error object is passed on unchanged; LoginErrorHandler.handleError acts only
            // when it is a String.
            Object error = ((JobApplicationUiState.Error) jobApplicationUiState).getError();
            jobApplyActivity.handleError(error);
        }
        return Unit.INSTANCE;
    }
}
