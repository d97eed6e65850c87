package app.jobapply;

import androidx.lifecycle.q0_2;
import androidx.lifecycle.r1_2;

import bb.w3_2;

import com.telrorix.app.jobApply.data.models.JobApplicationUiState;
import com.telrorix.app.jobApply.ui.JobApplyActivity;

import java.util.ArrayList;

import app.receiver.u;

import analytics.AnalyticsHub;
import analytics.Tracker;

import app.auth.result.LoadingState;

import app.callbacks.ResultCallback;

import app.jobs.AppliedJobsLoader;
import app.jobs.YourJobsViewModel;

/**
 * Success re-enables auto-fetch, reports the applied job to every tracker, and reloads applied
 * jobs. Error goes to handleError, and any other state is ignored.
 */
public final class JobApplyStateCollector implements kotlinx.coroutines.flow.g_2 {
    public final JobApplyActivity activity;

    public JobApplyStateCollector(JobApplyActivity jobApplyActivity) {
        this.activity = jobApplyActivity;
    }

    @Override
    public final Object a(Object obj, zi.e_2 continuation) {
        JobApplicationUiState jobApplicationUiState = (JobApplicationUiState) obj;
        JobApplyActivity jobApplyActivity = this.activity;
        if (jobApplicationUiState instanceof JobApplicationUiState.Success) {
            jobApplyActivity.autoFetchEnabled = true;
            String jobId = jobApplyActivity.jobId;
            // Trackers are skipped when jobId is null, but the reload below still runs.
            if (jobId != null) {
                for (Tracker tracker : (ArrayList<Tracker>) AnalyticsHub.trackers) {
                    tracker.onJobApplied(jobId);
                }
            }
            r1_2 viewModelLazy = jobApplyActivity.viewModel;
            YourJobsViewModel viewModel = (YourJobsViewModel) viewModelLazy.getValue();
            viewModel.loading.k(new LoadingState(true));
            w3_2.u(u.l(viewModel), null, 0, new AppliedJobsLoader(viewModel, null), 3);
            q0_2 state = ((YourJobsViewModel) viewModelLazy.getValue()).state;
            ResultCallback callback = new ResultCallback(11, jobApplyActivity);
            // Each Success adds another observer tied to the activity lifecycle. Repeated
            // successes therefore leave several observers on the same state.
            state.e(jobApplyActivity, new LiveDataObserver(0, callback));
        } else if (jobApplicationUiState instanceof JobApplicationUiState.Error) {
            Object error = ((JobApplicationUiState.Error) jobApplicationUiState).getError();
            int unsetValue = JobApplyActivity.unsetValue;
            jobApplyActivity.handleError(error);
        }
        return vi.m_2.a;
    }
}
