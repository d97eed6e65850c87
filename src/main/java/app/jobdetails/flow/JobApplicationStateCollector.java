/*
 * Reacts to each job application UI state emitted to it on the job details screen. Success
 * re-enables the back button, removes the loading bar and shows the stored job, Error passes the
 * error to the activity, and any other state is ignored. emit completes without suspending and
 * returns Unit.
 */
package app.jobdetails.flow;

import android.widget.ProgressBar;

import com.telrorix.app.jobApply.data.models.JobApplicationUiState;
import com.telrorix.app.jobDetails.view.JobDetailsActivity;

import app.binding.MainScreenBinding;
import app.jobs.model.JobViewState;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import com.telrorix.app.extensions.ViewExtensionsKt;

public final class JobApplicationStateCollector implements FlowCollector {

    public final JobDetailsActivity activity;

    public final JobViewState jobViewState;

    public JobApplicationStateCollector(JobViewState jobViewState, JobDetailsActivity activity) {
        this.activity = activity;
        this.jobViewState = jobViewState;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The cast throws ClassCastException if the flow emits anything that is not a
        // JobApplicationUiState.
        JobApplicationUiState jobApplicationUiState = (JobApplicationUiState) value;
        if (jobApplicationUiState instanceof JobApplicationUiState.Success) {
            MainScreenBinding data = activity.binding;
            data.backButton.setEnabled(true);
            ProgressBar loadingJobsPb = data.loadingJobsPb;
            ViewExtensionsKt.remove(loadingJobsPb);
            // Shows the job captured at construction, not data carried by the Success state.
            activity.showJobDetails(jobViewState);
        } else if (jobApplicationUiState instanceof JobApplicationUiState.Error) {
            activity.handleError(((JobApplicationUiState.Error) jobApplicationUiState).getError());
        }
        return Unit.INSTANCE;
    }
}
