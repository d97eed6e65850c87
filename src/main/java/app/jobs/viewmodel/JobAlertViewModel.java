/*
 * Holds a job-alert screen's state as paired live data, where each public name is the same object
 * as its mutable twin. refreshAlerts starts a SearchJobsCoroutine, which is given this view model
 * and so can reach the state holder, alert repository and location repository kept here.
 */
package app.jobs.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.jobsearch2.JobSearchRequest;
import app.location2.LocationRepository;
import app.location2.SearchConfig;
import app.location2.SharedStateHolder;
import app.location2.SharedStateHolderImpl;
import app.receiver.DeviceInfo;
import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.yourJobs.data.IJobAlertRepository;

public final class JobAlertViewModel extends ViewModel {

    public final SharedStateHolder dependencies;
    public final IJobAlertRepository jobAlertRepository;
    public final SearchConfig savedSearchSource;
    public final MutableLiveData mutableSaved = new MutableLiveData();
    /**
     * Because saved is the same instance, observers of saved see every k made on mutableSaved; the
     * later pairs follow this pattern.
     */
    public final MutableLiveData saved = mutableSaved;
    public JobSearchRequest filter = new JobSearchRequest(null, 1023);
    public final MutableLiveData mutableLoading = new MutableLiveData();
    public final MutableLiveData loading = mutableLoading;
    public final MutableLiveData mutableSuccess = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData success = mutableSuccess;
    public final MutableLiveData mutableDeleting = new MutableLiveData();
    public final MutableLiveData deleting = mutableDeleting;
    public final MutableLiveData mutableCanSave = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData canSave = mutableCanSave;
    /**
     * mutableDirty has no public alias, unlike the other live data here.
     */
    public final MutableLiveData mutableDirty = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData mutableEvents = new MutableLiveData();
    public final MutableLiveData events = mutableEvents;
    public final MutableLiveData mutableError = new MutableLiveData();
    public final MutableLiveData error = mutableError;

    public JobAlertViewModel(SharedStateHolderImpl sharedStateHolder, IJobAlertRepository iJobAlertRepository, LocationRepository locationRepository) {
        // Only the repository is null-checked; the other two arguments are stored as given.
        Intrinsics.checkNotNullParameter(iJobAlertRepository, "jobALertRepository");
        this.dependencies = sharedStateHolder;
        this.jobAlertRepository = iJobAlertRepository;
        this.savedSearchSource = locationRepository;
    }

    public final void refreshAlerts() {
        // A canSave of TRUE blocks the launch; FALSE, its starting value, or null lets it proceed.
        if (Intrinsics.areEqual(this.mutableCanSave.getValue(), Boolean.TRUE)) {
            return;
        }
        // The returned job is not kept, so each call starts another coroutine without cancelling
        // earlier ones.
        BuildersKt.launch(DeviceInfo.viewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchJobsCoroutine(this, null));
    }
}
