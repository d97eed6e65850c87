/*
 * Holds the inputs of a job search (keyword, location, radius, remote filter, sort order) as live
 * data and starts a location-resolving coroutine when search is called. search blocks overlapping
 * runs through the searched flag, while clearFilters, also reached from setRemoteFilter, resets
 * keyword, location and the request's coordinates.
 */
package app.jobs.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.jobsearch2.JobSearchRequest;
import app.jobsearch2.SortOrder;
import app.location2.LocationRepository;
import app.location2.SearchConfig;
import app.location2.SharedStateHolder;
import app.location2.SharedStateHolderImpl;
import app.receiver.DeviceInfo;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.measurement.h3_2;

public final class JobSearchViewModel extends ViewModel {

    public final SharedStateHolder dependencies;
    public final SearchConfig source;
    public final MutableLiveData mutableKeyword = new MutableLiveData("");
    /**
     * Unlike the other pairs, keyword and mutableKeyword are separate objects, so a k on one is
     * not seen by observers of the other.
     */
    public final MutableLiveData keyword = new MutableLiveData("");
    public final MutableLiveData mutableLocation = new MutableLiveData();
    /**
     * Values set through k are clamped into 5..100 by BoundedIntLiveData.
     */
    public final BoundedIntLiveData radius = new BoundedIntLiveData(h3_2.i);
    public final MutableLiveData mutableRadius = new MutableLiveData(h3_2.j);
    /**
     * sortOrder holds a RemoteFilter starting at ALL_JOBS; the SortOrder value lives in
     * mutableSortOrder.
     */
    public final MutableLiveData sortOrder = new MutableLiveData(RemoteFilter.ALL_JOBS);
    public final boolean remoteEnabled = h3_2.m;
    public final MutableLiveData mutableSortOrder = new MutableLiveData(SortOrder.RELEVANCE);
    /**
     * filter starts null, in which case clearFilters skips the coordinate reset.
     */
    public JobSearchRequest filter;
    public final MutableLiveData mutableSearching = new MutableLiveData();
    public final MutableLiveData searching = mutableSearching;
    public final MutableLiveData mutableSearched = new MutableLiveData();
    public final MutableLiveData searched = mutableSearched;
    public final MutableLiveData mutableFailure = new MutableLiveData();
    public final MutableLiveData failure = mutableFailure;
    public final MutableLiveData mutableNotice = new MutableLiveData();
    public final MutableLiveData notice = mutableNotice;
    public kotlinx.coroutines.y1_2 searchJob;
    public kotlinx.coroutines.y1_2 loadJob;

    public JobSearchViewModel(SharedStateHolderImpl sharedStateHolder, LocationRepository locationRepository) {
        this.dependencies = sharedStateHolder;
        this.source = locationRepository;
    }

    public final void clearFilters() {
        this.keyword.k("");
        this.mutableLocation.k(null);
        JobSearchRequest jobSearchRequest = this.filter;
        if (jobSearchRequest != null) {
            // Both coordinates become 0.0 when a request exists; with no request only keyword and
            // location are reset.
            jobSearchRequest.latitude = 0.0d;
        }
        if (jobSearchRequest != null) {
            jobSearchRequest.longitude = 0.0d;
        }
    }

    public final void search(Context context) {
        MutableLiveData searchedData = this.mutableSearched;
        // A TRUE searched flag means a search was already started, so a second call returns
        // without launching.
        if (Intrinsics.areEqual(searchedData.getValue(), Boolean.TRUE)) {
            return;
        }
        this.mutableSearching.k(null);
        // The flag is set before the launch, so a call arriving while the coroutine runs hits the
        // guard above.
        searchedData.k(Boolean.TRUE);
        BuildersKt.launch(DeviceInfo.viewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResolveLocationCoroutine(this, context, null));
    }

    public final void setKeyword(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        this.mutableRadius.k(str);
    }

    public final void setRemoteFilter(RemoteFilter remoteFilter) {
        this.sortOrder.k(remoteFilter);
        // REMOTE_ONLY also clears keyword, location and coordinates; ALL_JOBS and EXCLUDE_REMOTE
        // keep them.
        if (remoteFilter == RemoteFilter.REMOTE_ONLY) {
            clearFilters();
        }
    }
}
