/*
 * Keeps only the YourJobsRepository it is given and rejects null with an exception at
 * construction.
 */
package app.jobs.viewmodel2;

import androidx.lifecycle.ViewModel;

import com.telrorix.app.yourJobs.data.YourJobsRepository;

import kotlin.jvm.internal.Intrinsics;

public final class JobDetailViewModel extends ViewModel {
    public final YourJobsRepository repository;

    public JobDetailViewModel(YourJobsRepository yourJobsRepository) {
        Intrinsics.checkNotNullParameter(yourJobsRepository, "yourJobsRepository");
        this.repository = yourJobsRepository;
    }
}
