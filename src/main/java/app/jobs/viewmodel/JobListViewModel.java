/*
 * Holds job-list results, status and a loading flag as live data, plus an item list and a slot for
 * a running search, around a shared state holder.
 */
package app.jobs.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.location2.SharedStateHolder;
import app.location2.SharedStateHolderImpl;

import java.util.ArrayList;

public final class JobListViewModel extends ViewModel {
    public final SharedStateHolder dependencies;
    public kotlinx.coroutines.y1_2 searchJob;
    public final MutableLiveData mutableResults = new MutableLiveData();
    public final MutableLiveData results = mutableResults;
    /**
     * items and mutableItems are one list, so additions through either name show through both.
     */
    public final ArrayList mutableItems = new ArrayList();
    public final ArrayList items = mutableItems;
    public final MutableLiveData mutableStatus = new MutableLiveData();
    public final MutableLiveData status = mutableStatus;
    public final MutableLiveData mutableLoading = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData loading = mutableLoading;

    public JobListViewModel(SharedStateHolderImpl sharedStateHolder) {
        this.dependencies = sharedStateHolder;
    }
}
