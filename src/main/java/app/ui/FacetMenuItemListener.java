/*
 * Applies the companies chosen in the company search sheet when its toolbar menu item is clicked.
 * It reads the company list from the fragment's job list view model and rewrites the matching
 * filter in the search filter view model's request. It then notifies, refreshes and calls j on the
 * fragment.
 */
package app.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.d4_2;

import app.collections.CollectionsKt;
import app.jobs.viewmodel.JobListViewModel;
import app.jobs.viewmodel.SearchFilterViewModel;
import app.jobsearch2.FilterType;
import app.jobsearch2.JobSearchFacet;
import app.jobsearch2.JobSearchFilter;
import app.jobsearch2.JobSearchFilterItem;
import app.jobsearch2.JobSearchRequest;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FacetMenuItemListener implements d4_2 {
    public final JobSearchFacet facet;
    public final FacetSearchFragment fragment;

    public FacetMenuItemListener(FacetSearchFragment fragment, JobSearchFacet facet) {
        this.fragment = fragment;
        this.facet = facet;
    }

    @Override // androidx.appcompat.widget.d4_2
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int tagId = FacetSearchFragment.TAG_ID;
        FacetSearchFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        JobSearchFacet facet = this.facet;
        Intrinsics.checkNotNullParameter(facet, "$facet");
        SearchFilterViewModel viewModel = (SearchFilterViewModel) fragment.facetsViewModel.getValue();
        ArrayList primitiveArrayList = ((JobListViewModel) fragment.jobsViewModel.getValue()).items;
        viewModel.getClass();
        Intrinsics.checkNotNullParameter(primitiveArrayList, "companies");
        JobSearchRequest jobSearchRequest = viewModel.filter;
        jobSearchRequest.getClass();
        // Replace the company filter with the companies picked in the search sheet.
        if (facet.type == FilterType.COMPANY) {
            String str = facet.name;
            JobSearchFilter filter = jobSearchRequest.findFilter(str);
            // Removing first means no earlier filter of this name is left alongside the one added
            // below.
            if (filter != null) {
                jobSearchRequest.filters.remove(filter);
            }
            // An empty list only removes the filter. For a list of x and y, the new filter holds
            // two items, each with the company string as both its value and its display text.
            if (!primitiveArrayList.isEmpty()) {
                Iterable<String> iterable = primitiveArrayList;
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (String str2 : iterable) {
                    arrayList.add(new JobSearchFilterItem(str2, str2));
                }
                jobSearchRequest.filters.add(new JobSearchFilter(str, facet.displayName, CollectionsKt.toMutableList(arrayList)));
            }
        }
        viewModel.notifyFilterChanged(facet);
        viewModel.refreshJobs();
        fragment.j();
        // Returning true marks the click as handled.
        return true;
    }
}
