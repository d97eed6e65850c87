/*
 * Handles each job-application UI state emitted to this collector by the questionnaire screen. On
 * success it reports the job id to every analytics tracker and clears the pending job and
 * questions held by the application object. It then puts the view model into a loading state,
 * launches the success task, and waits for a terminal state before opening the confirmation
 * screen. An error state goes to the activity's error handler, and any other state is ignored.
 * Each emission completes without suspending.
 */
package app.loader;


import analytics.AnalyticsHub;
import analytics.Tracker;

import app.auth.result.LoadingState;
import app.auth.result.ErrorState;
import app.auth.result.SuccessState;
import app.jobs.ApplySuccessTask;
import app.jobs.JobApplyViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.receiver.DeviceInfo;

import com.telrorix.app.jobApply.data.models.JobApplicationUiState;
import com.telrorix.app.jobs.custom.DiceApplication;


import androidx.lifecycle.Observer;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class JobApplyStateCollector implements FlowCollector {
	public final QuestionnaireActivity activity;

	public JobApplyStateCollector(QuestionnaireActivity questionnaireActivity) {
		this.activity = questionnaireActivity;
	}

	@Override
	public final Object emit(Object obj, Continuation continuation) {
		// Every emitted value must be a JobApplicationUiState, or this cast throws
		// ClassCastException.
		JobApplicationUiState jobApplicationUiState = (JobApplicationUiState) obj;
		boolean z = jobApplicationUiState instanceof JobApplicationUiState.Success;
		QuestionnaireActivity questionnaireActivity = this.activity;
		if (z) {
			String str = questionnaireActivity.jobId;
			// A null jobId skips analytics, but the rest of the success path still runs.
			if (str != null) {
				for (Tracker tracker : AnalyticsHub.trackers) {
					tracker.onJobApplied(str);
				}
			}
			// Both are cleared before the follow-up task starts, so later reads of pendingJob and
			// questions on the application object see null.
			DiceApplication.getInstance().pendingJob = null;
			DiceApplication.getInstance().questions = null;
			final Lazy<JobApplyViewModel> viewModelLazy = questionnaireActivity.viewModel;
			final JobApplyViewModel jobApplyViewModel = viewModelLazy.getValue();
			jobApplyViewModel.mutableState.setValue(new LoadingState(true));
			BuildersKt.launch(DeviceInfo.getViewModelScope(jobApplyViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplySuccessTask(jobApplyViewModel));
			// Once the applied jobs are loaded, or failed to load, the progress goes and the
			// confirmation opens; the observer then removes itself.
			viewModelLazy.getValue().state.observe(questionnaireActivity, new Observer<Object>() {
				@Override
				public void onChanged(Object uiState) {
					if (uiState instanceof SuccessState || uiState instanceof ErrorState) {
						viewModelLazy.getValue().state.removeObserver(this);
						// 8 is View.GONE.
						questionnaireActivity.setProgressVisibility(8);
						QuestionnaireActivity.startJobAppliedActivity(questionnaireActivity);
					}
				}
			});
		} else if (jobApplicationUiState instanceof JobApplicationUiState.Error) {
			int i = QuestionnaireActivity.STABLE;
			questionnaireActivity.handleError(((JobApplicationUiState.Error) jobApplicationUiState).getError());
		}
		// Returning Unit.INSTANCE tells the flow that this emission finished without suspending.
		return Unit.INSTANCE;
	}
}
