/*
 * Holds the alert list as LiveData, with alertsState naming the same object as alerts, and a
 * selectedAlert that starts as null. JobIdFlowMapper hands its filtered paging data to alerts.
 */
package app.jobs.viewmodel2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telrorix.app.yourJobs.data.YourJobsRepository;

import kotlin.jvm.internal.Intrinsics;

public final class JobAlertsListViewModel extends ViewModel {
    public final MutableLiveData alerts;
    public final MutableLiveData alertsState;
    public final YourJobsRepository repository;
    public final MutableLiveData selectedAlert;

    public JobAlertsListViewModel(YourJobsRepository yourJobsRepository) {
        Intrinsics.checkNotNullParameter(yourJobsRepository, "yourJobsRepository");
        this.repository = yourJobsRepository;
        this.alerts = new MutableLiveData();
        this.alertsState = this.alerts;
        this.selectedAlert = new MutableLiveData((Object)null);
    }
}
