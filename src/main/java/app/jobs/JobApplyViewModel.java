/*
 * Holds the three data sources and the observable outputs of the job-apply screen. The constructor
 * rejects a null for any of them, and nothing here reads or writes them yet. Events and state are
 * each exposed two ways: eventFlow is a read-only view of events, and state is the very same
 * LiveData object as mutableState.
 */
package app.jobs;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.jobs.storage.SavedJobStore;

import com.telrorix.app.jobApply.data.JobApplyRepository;
import com.telrorix.app.yourJobs.data.YourJobsRepository;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class JobApplyViewModel extends ViewModel {
    public final JobApplyRepository jobApplyRepository;
    public final YourJobsRepository yourJobsRepository;
    public final SavedJobStore jobsLocalDataSource;
    public final MutableSharedFlow events;
    public final SharedFlow eventFlow;
    public final MutableLiveData mutableState;
    public final MutableLiveData state;

    public JobApplyViewModel(JobApplyRepository jobApplyRepository, YourJobsRepository yourJobsRepository, SavedJobStore jobsLocalDataSource) {
        Intrinsics.checkNotNullParameter(jobApplyRepository, "jobApplyRepository");
        Intrinsics.checkNotNullParameter(yourJobsRepository, "yourJobsRepository");
        Intrinsics.checkNotNullParameter(jobsLocalDataSource, "jobsLocalDataSource");
        this.jobApplyRepository = jobApplyRepository;
        this.yourJobsRepository = yourJobsRepository;
        this.jobsLocalDataSource = jobsLocalDataSource;
        // No replay and no extra buffer: emit suspends until every current collector takes the
        // value, and a value emitted while nothing is collecting is dropped.
        this.events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.eventFlow = FlowKt.asSharedFlow(this.events);
        this.mutableState = new MutableLiveData();
        this.state = this.mutableState;
    }
}
