/*
 * Shows the results of one search facet as a list under a toolbar titled with the facet's display
 * name. The facet arrives as the job_search_facet parcelable argument. onViewCreated copies its
 * results into a new adapter, wires the recycler, adds the results menu with its click listener,
 * and registers the fragment as the adapter's listener. Views are found by hand in onCreateView
 * and dropped in onDestroyView, so the binding is only usable between those two calls.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.t1_2;
import androidx.lifecycle.j_2;
import androidx.lifecycle.r1_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.internal.Reflection;
import app.jobs.viewmodel.SearchFilterViewModel;
import app.jobsearch.FacetResultListener;
import app.jobsearch.FacetResultsAdapter;
import app.jobsearch2.JobSearchFacet;
import app.jobsearch2.JobSearchFacetResult;
import kotlin.jvm.internal.Intrinsics;
import app.ui3.MenuItemClickListener;
import app.ui3.ViewModelFactoryProvider;

import com.telrorix.app.jobs.R;
import com.facebook.b0_2;
import com.google.android.gms.internal.measurement.h3_2;

import java.util.Iterator;
import java.util.List;

public final class FacetResultsFragment extends BaseFragment implements FacetResultListener {
    public static final int TAG_ID = 0;
    /**
     * Holds the root layout in y, the recycler in z and the toolbar in A; it is null before
     * onCreateView and after onDestroyView.
     */
    public b0_2 binding;
    /**
     * Set only in onViewCreated, and only when a facet argument is present.
     */
    public FacetResultsAdapter adapter;
    public JobSearchFacet facet;
    public final r1_2 viewModel;

    public FacetResultsFragment() {
        j_2 viewModelFactory = new j_2(14, this);

        viewModel = h3_2.e(this, Reflection.classOf(SearchFilterViewModel.class), new t1_2(this, 20), new ViewModelFactoryProvider(this, 6), viewModelFactory);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_job_search_facet_results, viewGroup, false);
        // The id of the first required view that turns out to be missing.
        int missingId = R.id.facetResults_recycler;
        RecyclerView recycler = (RecyclerView) com.bumptech.glide.c_2.y(view, R.id.facetResults_recycler);
        if (recycler != null) {
            // Moved to the toolbar id before that lookup, so when the recycler was found but the
            // toolbar was not, the exception names the toolbar.
            missingId = R.id.job_search_facet_results_toolbar;
            Toolbar toolbar = (Toolbar) com.bumptech.glide.c_2.y(view, R.id.job_search_facet_results_toolbar);
            if (toolbar != null) {
                this.binding = new b0_2((LinearLayout) view, recycler, toolbar, 29);
                LinearLayout linearLayout = (LinearLayout) this.binding.y;
                return linearLayout;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Reached when either view is missing from the inflated layout; a half-bound layout is
        // never returned.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed views; any later use of it fails at its null
        // check.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Bundle arguments = getArguments();
        JobSearchFacet jobSearchFacet = null;
        if (arguments != null) {
            jobSearchFacet = (JobSearchFacet) arguments.getParcelable("job_search_facet");
        }
        // Without the argument nothing is set up: the recycler gets no adapter, and getAdapter or
        // getFacet would throw if called.
        if (jobSearchFacet == null) {
            return;
        }
        this.facet = jobSearchFacet;
        JobSearchFacet facet2 = getFacet();
        this.adapter = new FacetResultsAdapter(facet2);

        FacetResultsAdapter adapter2 = getAdapter();
        List facetResults = getFacet().results;
        Intrinsics.checkNotNullParameter(facetResults, "facetResults");
        // The list is edited in place through the adapter's items field, so the notify call below
        // is needed for the recycler to redraw.
        List adaptItems = adapter2.items;

        // The adapter gets its own copies of the facet results.
        adaptItems.clear();
        Iterator<JobSearchFacetResult> it = facetResults.iterator();
        while (it.hasNext()) {
            JobSearchFacetResult next = it.next();
            String value = next.value;
            boolean selected = next.selected;
            Intrinsics.checkNotNullParameter(value, "value");
            String displayValue = next.displayValue;
            Intrinsics.checkNotNullParameter(displayValue, "displayValue");
            // Each result is rebuilt from its count, value, display value and selected flag, so
            // changes to the adapter's rows leave the facet's own result objects untouched.
            adaptItems.add(new JobSearchFacetResult(next.count, value, displayValue, selected));
        }
        adapter2.notifyDataSetChanged();
        b0_2 viewRefs = this.binding;
        Intrinsics.checkNotNull(viewRefs);
        RecyclerView bindingRecyclerBinding = (RecyclerView) viewRefs.z;

        bindingRecyclerBinding.setAdapter(getAdapter());
        getContext();
        bindingRecyclerBinding.setLayoutManager(new LinearLayoutManager(1));
        Context cntx = getContext();
        bindingRecyclerBinding.g(new androidx.recyclerview.widget.b0_2(cntx));

        b0_2 viewRefs2 = this.binding;
        Intrinsics.checkNotNull(viewRefs2);

        ((Toolbar) viewRefs2.A).setTitle(getFacet().displayName);

        b0_2 viewRefs3 = this.binding;
        Intrinsics.checkNotNull(viewRefs3);

        ((Toolbar) viewRefs3.A).k(R.menu.menu_job_search_facet_results);

        b0_2 viewRefs4 = this.binding;
        Intrinsics.checkNotNull(viewRefs4);

        ((Toolbar) viewRefs4.A).setOnMenuItemClickListener(new MenuItemClickListener(this, 3));

        FacetResultsAdapter adapter3 = getAdapter();

        adapter3.listener = this;
    }

    /**
     * Throws Kotlin's uninitialized-property exception if onViewCreated has not set the adapter;
     * the throw null after it is never reached.
     */
    public final FacetResultsAdapter getAdapter() {
        FacetResultsAdapter adapter = this.adapter;
        if (adapter != null) {
            return adapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Follows the same rule as getAdapter: it is only valid once onViewCreated has found a facet
     * argument.
     */
    public final JobSearchFacet getFacet() {
        JobSearchFacet jobSearchFacet = this.facet;
        if (jobSearchFacet != null) {
            return jobSearchFacet;
        }
        Intrinsics.throwUninitializedPropertyAccessException("facet");
        throw null;
    }
}
