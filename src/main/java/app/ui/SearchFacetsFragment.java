/*
 * Shows the list of search facets, backed by the shared search filter view model. onCreateView
 * inflates the layout through data binding and attaches the view model to it. onViewCreated builds
 * a facet adapter from the fragment manager and the view model, sets up the recycler, and observes
 * the model's choices with a handler built around that adapter. Each resume logs a screen view.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.a1_2;
import androidx.fragment.app.t1_2;
import androidx.lifecycle.j_2;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.q0_2;
import androidx.lifecycle.r1_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsHub;

import app.binding.JobListBinding;
import app.binding.ResultsListBinding;
import app.dice.ui.ActionHandler;
import app.internal.Reflection;
import app.jobapply.LiveDataObserver;
import app.jobs.viewmodel.SearchFilterViewModel;
import app.jobsearch.FacetAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.ui3.ViewModelFactoryProvider;

import com.telrorix.app.jobs.R;
import com.google.android.gms.internal.measurement.h3_2;

public final class SearchFacetsFragment extends Fragment {
    public static final int TAG_ID = 0;
    public ResultsListBinding binding;
    public final r1_2 viewModel;

    public SearchFacetsFragment() {
        // The layout id passed to the superclass is the same one onCreateView inflates itself, so
        // the override decides what is shown.
        super(R.layout.fragment_job_search_facets);
        j_2 factoryProducer = new j_2(16, this);

        viewModel = h3_2.e(this, Reflection.classOf(SearchFilterViewModel.class), new t1_2(this, 21), new ViewModelFactoryProvider(this, 7), factoryProducer);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {


        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        int i = ResultsListBinding.INITIAL_STATE;
        DataBinderMapperImpl dataBindingComponent = androidx.databinding.c_2.a;
        ResultsListBinding resultsListBinding = (ResultsListBinding) androidx.databinding.i_2.R(layoutInflater, R.layout.fragment_job_search_facets, viewGroup, false);

        this.binding = resultsListBinding;
        Intrinsics.checkNotNull(resultsListBinding);
        r1_2 provider = viewModel;
        SearchFilterViewModel viewModel2 = (SearchFilterViewModel) provider.getValue();
        JobListBinding jobListFragment2 = (JobListBinding) resultsListBinding;
        // The view model is written to the field first, then dirty bit 4 is set under the
        // binding's lock before the two follow-up calls.
        jobListFragment2.viewModel = viewModel2;
        synchronized (jobListFragment2) {
            jobListFragment2.dirtyFlags |= 4L;
        }

        jobListFragment2.w(2);
        jobListFragment2.W();
        ResultsListBinding bindingViewbinding = this.binding;
        Intrinsics.checkNotNull(bindingViewbinding);
        // The view lifecycle owner, not the fragment itself, is handed to the binding.
        k0_2 viewLifecycleOwner = getViewLifecycleOwner();

        bindingViewbinding.Y(viewLifecycleOwner);

        ResultsListBinding rootViewBinding = this.binding;
        Intrinsics.checkNotNull(rootViewBinding);
        ResultsListBinding bindingRoot = rootViewBinding;
        return bindingRoot.k;

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the binding, so it stays null from here until the next onCreateView.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen logs it again.
        AnalyticsHub.trackScreenView("searchFiltersView");
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // requireFragmentManager throws IllegalStateException if the fragment is not attached, so
        // the adapter always gets a real manager.
        a1_2 fragmentManager = requireFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "requireFragmentManager()");
        r1_2 provider = viewModel;
        SearchFilterViewModel viewModel2 = (SearchFilterViewModel) provider.getValue();
        FacetAdapter facetAdapter = new FacetAdapter(fragmentManager, viewModel2);
        ResultsListBinding resultsBinding = this.binding;
        Intrinsics.checkNotNull(resultsBinding);
        // The binding must still be set here; onCreateView assigns it before this runs.
        RecyclerView temp = resultsBinding.recycler;
        temp.setAdapter(facetAdapter);
        getContext();
        temp.setLayoutManager(new LinearLayoutManager(1));
        Context cntx = getContext();
        temp.g(new androidx.recyclerview.widget.b0_2(cntx));
        // The same SearchFilterViewModel instance serves both the binding and the adapter, through
        // the one provider field.
        q0_2 liveData = ((SearchFilterViewModel) provider.getValue()).choices;
        k0_2 viewLifecycleOwner = getViewLifecycleOwner();
        ActionHandler result = new ActionHandler(16, facetAdapter);
        liveData.e(viewLifecycleOwner, new LiveDataObserver(3, result));
    }
}
