/*
 * Holds an auth repository, a your-jobs repository and a saved-job store for its lifetime. At
 * construction it also creates an events object and an eventFlow built around that same object.
 */
package app.register.ui;

import androidx.lifecycle.p1_2;

import app.auth.AuthRepository;
import app.jobs.storage.SavedJobStore;
import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.yourJobs.data.YourJobsRepository;
import com.google.android.gms.internal.measurement.m3_2;

import kotlinx.coroutines.flow.m0_2;
import kotlinx.coroutines.flow.r0_2;

public final class YourJobsViewModel extends p1_2
{
    public final AuthRepository           authRepository;
    public final SavedJobStore            jobsLocalDataSource;
    public final YourJobsRepository       yourJobsRepository;
    public final r0_2                     events;
    public final m0_2                     eventFlow;

    public YourJobsViewModel(AuthRepository authRepository, YourJobsRepository yourJobsRepository, SavedJobStore jobsLocalDataSource)
    {
        super();
        // Each dependency is checked before any field is set, so a null argument throws and no
        // partly built instance is returned.
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(yourJobsRepository, "yourJobsRepository");
        Intrinsics.checkNotNullParameter(jobsLocalDataSource, "jobsLocalDataSource");
        this.authRepository =         authRepository;
        this.yourJobsRepository =     yourJobsRepository;
        this.jobsLocalDataSource =    jobsLocalDataSource;
        this.events =                 m3_2.b(0, null, 7);
        // eventFlow is created from the events field, so it must be assigned after events.
        this.eventFlow =              new m0_2(this.events);
    }
}
