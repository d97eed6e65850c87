/*
 * Holds the repository and local store it is given. refresh marks loading and launches
 * AppliedJobsLoadCoroutine with this view model in the ViewModel scope. jobs and loading name the
 * same MutableLiveData, so anything observing jobs also sees the LoadingState that refresh passes
 * in.
 */
package app.jobs.viewmodel2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import builders.CoroutineLauncher;

import com.telrorix.app.yourJobs.data.YourJobsRepository;

import app.receiver.DeviceInfo;
import app.auth.result.LoadingState;
import app.jobs.storage.SavedJobStore;
import kotlin.jvm.internal.Intrinsics;

public final class JobsViewModel extends ViewModel {
    public final MutableLiveData jobs;

    public final SavedJobStore dataSource;
    public final MutableLiveData loading;
    public final YourJobsRepository repository;

    public JobsViewModel(YourJobsRepository yourJobsRepository, SavedJobStore jobsLocalDataSource) {
        Intrinsics.checkNotNullParameter(yourJobsRepository, "yourJobsRepository");
        Intrinsics.checkNotNullParameter(jobsLocalDataSource, "jobsLocalDataSource");
        super();

        this.repository = yourJobsRepository;
        this.dataSource = jobsLocalDataSource;

        this.loading = new MutableLiveData();
        this.jobs = this.loading;
    }

    public final void refresh() {
        // The LoadingState(true) is handed to loading before the coroutine is launched, so it
        // comes first.
        this.loading.k(new LoadingState(true));
        CoroutineLauncher.launch(
                DeviceInfo.getViewModelScope(this),
                null,
                0,
                new AppliedJobsLoadCoroutine(this, null),
                3
        );
    }
}
