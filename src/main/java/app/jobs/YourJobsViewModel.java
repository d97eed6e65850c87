package app.jobs;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.w0_2;

import app.jobs.storage.SavedJobStore;

import com.telrorix.app.jobApply.data.JobApplyRepository;
import com.telrorix.app.yourJobs.data.YourJobsRepository;
import com.google.android.gms.internal.measurement.m3_2;

import app.tasks.Checks;

import kotlinx.coroutines.flow.m0_2;
import kotlinx.coroutines.flow.r0_2;

/**
 * ViewModel holding the same three dependencies as JobApplyViewModel, with an identical field
 * layout and construction order.
 */
public final class YourJobsViewModel extends ViewModel {
    public final JobApplyRepository jobApplyRepository;
    public final YourJobsRepository yourJobsRepository;
    public final SavedJobStore jobsLocalDataSource;
    public final r0_2 events;
    public final m0_2 eventFlow;
    public final w0_2 mutableState;
    public final w0_2 state;

    /**
     * All three dependencies are checked before any field is assigned.
     */
    public YourJobsViewModel(JobApplyRepository jobApplyRepository, YourJobsRepository yourJobsRepository, SavedJobStore jobsLocalDataSource) {
        Checks.checkNotNullParameter(jobApplyRepository, "jobApplyRepository");
        Checks.checkNotNullParameter(yourJobsRepository, "yourJobsRepository");
        Checks.checkNotNullParameter(jobsLocalDataSource, "jobsLocalDataSource");
        this.jobApplyRepository = jobApplyRepository;
        this.yourJobsRepository = yourJobsRepository;
        this.jobsLocalDataSource = jobsLocalDataSource;
        this.events = m3_2.b(0, null, 7);
        // Must follow the events assignment, because eventFlow is built from events.
        this.eventFlow = new m0_2(this.events);
        this.mutableState = new w0_2();
        // state is the same instance as mutableState, not a copy.
        this.state = this.mutableState;
    }
}
