/*
 * Edits a JobSearchRequest facet by facet and reloads filter data after each change. updateChoice
 * and toggleTrueFalse first rewrite the filter entry named after the facet, then report the result
 * to every FilterTracker, then call refreshJobs, which keeps at most one LoadFiltersCoroutine
 * alive through loadJob. That coroutine receives this view model, so it works on the same filter
 * and live data.
 */
package app.jobs.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.collections.CollectionsKt;
import app.collections.IterableUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.jobsearch2.FilterType;
import app.jobsearch2.JobSearchFacet;
import app.jobsearch2.JobSearchFacetResult;
import app.jobsearch2.JobSearchFilter;
import app.jobsearch2.JobSearchFilterItem;
import app.jobsearch2.JobSearchRequest;
import app.location2.SharedStateHolder;
import app.location2.SharedStateHolderImpl;
import app.receiver.DeviceInfo;
import kotlin.jvm.internal.Intrinsics;
import app.tracking.FilterTracker;
import app.tracking.FilterTrackers;
import app.util.ListUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class SearchFilterViewModel extends ViewModel {
    public final SharedStateHolder dependencies;
    /**
     * Starts as a fresh request, so the edits below have a request to change from the start;
     * updateChoice and toggleTrueFalse mutate this object in place.
     */
    public JobSearchRequest filter = new JobSearchRequest(null, 1023);
    public final MutableLiveData mutableChoices = new MutableLiveData();
    public final MutableLiveData choices = mutableChoices;
    public final MutableLiveData mutableSelections = new MutableLiveData();
    public final MutableLiveData selections = mutableSelections;
    public JobSearchRequest initialFilter;
    public final MutableLiveData mutableApplied = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData applied = mutableApplied;
    public final MutableLiveData mutableReset = new MutableLiveData();
    public final MutableLiveData reset = mutableReset;
    public kotlinx.coroutines.Job loadJob;

    public SearchFilterViewModel(SharedStateHolderImpl sharedStateHolder) {
        this.dependencies = sharedStateHolder;
    }

    /**
     * Cancels a LoadFiltersCoroutine that is still running, so a filter change made during a load
     * replaces it, then starts a new one in this view model's scope.
     */
    public final void refreshJobs() {
        if (this.loadJob != null) {
            this.loadJob.cancel(null);
        }
        this.loadJob = BuildersKt.launch(DeviceInfo.viewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadFiltersCoroutine(this, null));
    }

    public final void updateChoice(JobSearchFacet jobSearchFacet, ArrayList arrayList) {
        JobSearchRequest jobSearchRequest = this.filter;
        // getClass here acts as a null check: a null filter throws before any edit.
        jobSearchRequest.getClass();
        FilterType filterType = FilterType.SINGLE_CHOICE;
        // A single-choice facet is left unchanged when several values are passed
        if (jobSearchFacet.type != filterType || arrayList.size() <= 1) {
            String str = jobSearchFacet.name;
            // Any earlier entry for this facet is removed first, so this path leaves at most one
            // entry per facet name, and an empty list just clears it.
            JobSearchFilter findFilter = jobSearchRequest.findFilter(str);
            if (findFilter != null) {
                jobSearchRequest.filters.remove(findFilter);
            }
            if (!arrayList.isEmpty()) {
                ArrayList arrayList2 = new ArrayList(IterableUtils.collectionSizeOrDefault(arrayList, 10));
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    JobSearchFacetResult jobSearchFacetResult = (JobSearchFacetResult) it.next();
                    // Example: results a and b yield one filter named after the facet with two
                    // items, a and b, each keeping its display value.
                    arrayList2.add(new JobSearchFilterItem(jobSearchFacetResult.value, jobSearchFacetResult.displayValue));
                }
                JobSearchFilter jobSearchFilter = new JobSearchFilter(str, jobSearchFacet.displayName, CollectionsKt.toMutableList(arrayList2));
                jobSearchRequest.filters.add(jobSearchFilter);
            }
        }
        // Tracking runs after the edit, so it reports the new values; a cleared facet has no entry
        // left and reports nothing.
        notifyFilterChanged(jobSearchFacet);
        refreshJobs();
    }

    public final void toggleTrueFalse(JobSearchFacet jobSearchFacet) {
        JobSearchRequest jobSearchRequest = this.filter;
        jobSearchRequest.getClass();
        // Other facet types leave the filter untouched but still notify and reload.
        if (jobSearchFacet.type == FilterType.TRUE_FALSE) {
            String str = jobSearchFacet.name;
            JobSearchFilter findFilter = jobSearchRequest.findFilter(str);
            // Toggle: an existing entry is removed, otherwise one item with value TRUE and label
            // Yes is added, so two calls return to the start.
            if (findFilter != null) {
                jobSearchRequest.filters.remove(findFilter);
            } else {
                ArrayList arrayList = ListUtils.arrayToList(new JobSearchFilterItem[]{new JobSearchFilterItem("TRUE", "Yes")});
                JobSearchFilter jobSearchFilter = new JobSearchFilter(str, jobSearchFacet.displayName, arrayList);
                jobSearchRequest.filters.add(jobSearchFilter);
            }
        }
        notifyFilterChanged(jobSearchFacet);
        refreshJobs();
    }

    public final void notifyFilterChanged(JobSearchFacet jobSearchFacet) {
        JobSearchFilter findFilter = this.filter.findFilter(jobSearchFacet.name);
        // No entry for the facet, such as after a toggle-off or an empty choice, means no tracker
        // is called.
        if (findFilter == null) {
            return;
        }
        ArrayList values = findFilter.getValues();
        ArrayList arrayList = FilterTrackers.trackers;
        String str = findFilter.name;
        // Throws if the found filter has a null name, before any tracker runs.
        Intrinsics.checkNotNullParameter(str, "key");
        Iterator it = FilterTrackers.trackers.iterator();
        // Every registered tracker gets the same key and value list, in list order.
        while (it.hasNext()) {
            ((FilterTracker) it.next()).trackFilterChange(str, values);
        }
    }
}
