/*
 * Pairs a location repository with a state LiveData; mutableState and state are the same object,
 * so writes through one are seen through the other.
 */
package app.companyprofile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.location2.LocationRepository;

public final class StateViewModel extends ViewModel {
    public final LocationRepository dataSource;
    public final MutableLiveData mutableState;
    public final MutableLiveData state;

    public StateViewModel(LocationRepository repository) {
        this.dataSource = repository;
        MutableLiveData mutableLiveData = new MutableLiveData();
        this.mutableState = mutableLiveData;
        this.state = mutableLiveData;
    }
}
