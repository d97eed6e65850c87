/*
 * Runs the company search bottom sheet for one facet. It shares two view models with its host: the
 * job list model, which this fragment seeds with the selected companies and whose items
 * FacetMenuItemListener reads, and the search filter model, which that listener updates when the
 * toolbar item is clicked. onViewCreated seeds the job list model only on first creation, then
 * adds the toolbar menu and observes the model's status. The data binding is set in onCreateView
 * and cleared on destruction of both the view and the fragment.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.fragment.app.t1_2;
import androidx.lifecycle.r1_2;

import app.base.BaseFragment;
import app.binding.CompanySearchBinding;
import app.binding.CompanySearchBindingBase;
import kotlin.collections.CollectionsKt;
import app.dice.ui.ActionHandler;
import app.internal.Reflection;
import app.jobs.viewmodel.JobListViewModel;
import app.jobs.viewmodel.SearchFilterViewModel;
import app.jobsearch2.JobSearchFacet;
import app.jobsearch2.JobSearchFacetResult;
import kotlin.jvm.internal.Intrinsics;
import app.ui3.LiveDataObserver2;
import app.ui3.ViewModelFactoryProvider;

import com.telrorix.app.jobs.R;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

public final class FacetSearchFragment extends BaseFragment {
    public static final int TAG_ID = 0;
    public CompanySearchBindingBase binding;
    /**
     * Provider for the job list view model; its getValue is called from onCreateView,
     * onViewCreated and FacetMenuItemListener.
     */
    public final r1_2 jobsViewModel;
    /**
     * Provider for the search filter view model, read by FacetMenuItemListener when the menu item
     * is clicked.
     */
    public final r1_2 facetsViewModel;

    public FacetSearchFragment() {
        // Both providers get a factory lambda over this fragment; kind 1 here and kind 0 below
        // build the same factory type.
        ViewModelFactoryLambda jobsFactory = new ViewModelFactoryLambda(this, 1);
        this.jobsViewModel = h3_2.e(this, Reflection.classOf(JobListViewModel.class), new t1_2(this, 18), new ViewModelFactoryProvider(this, 4), jobsFactory);
        ViewModelFactoryLambda facetsFactory = new ViewModelFactoryLambda(this, 0);
        this.facetsViewModel = h3_2.e(this, Reflection.classOf(SearchFilterViewModel.class), new t1_2(this, 19), new ViewModelFactoryProvider(this, 5), facetsFactory);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        n(0, R.style.BottomSheetDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        int i = CompanySearchBindingBase.INITIAL_STATE;
        DataBinderMapperImpl dataBindingComponent = androidx.databinding.c_2.a;
        // The binding returned here is cast to the concrete CompanySearchBinding below so that its
        // view model field can be set directly.
        CompanySearchBindingBase companySearchBinding = (CompanySearchBindingBase) androidx.databinding.i_2.R(layoutInflater, R.layout.fragment_company_search, viewGroup, false);
        this.binding = companySearchBinding;
        Intrinsics.checkNotNull(companySearchBinding);
        r1_2 viewModelProvider = this.jobsViewModel;
        JobListViewModel viewModel = (JobListViewModel) viewModelProvider.getValue();
        CompanySearchBinding companySearchBinding2 = (CompanySearchBinding) companySearchBinding;
        // The view model is written to the field first, then dirty bit 4 is set under the
        // binding's own lock before the two follow-up calls.
        companySearchBinding2.viewModel = viewModel;
        synchronized (companySearchBinding2) {
            companySearchBinding2.dirtyFlags |= 4L;
        }

        companySearchBinding2.w(2);
        companySearchBinding2.W();
        CompanySearchBindingBase bindingBase2 = this.binding;
        Intrinsics.checkNotNull(bindingBase2);
        bindingBase2.Y(getViewLifecycleOwner());
        CompanySearchBindingBase bindingBase3 = this.binding;
        Intrinsics.checkNotNull(bindingBase3);
        return bindingBase3.k;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The binding is cleared here as well as in onDestroyView, so it is null after either one.
        this.binding = null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The sheet's dialog must exist by onStart, or the null check throws.
        Dialog bottomSheetDialog = I;
        Intrinsics.checkNotNull(bottomSheetDialog);
        View view = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);

        // Let the sheet take the full height of its parent.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // -1 is MATCH_PARENT.
        layoutParams.height = -1;
        BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.w(view);
        bottomSheetBehavior.C(0.8F);
        BottomSheetBehavior<View> bottomSheetBehaviorExpanded = BottomSheetBehavior.w(view);
        bottomSheetBehaviorExpanded.F(6);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        CompanySearchBindingBase bindingBase = this.binding;
        Intrinsics.checkNotNull(bindingBase);
        // Focus goes to the search field before the argument check, so it happens even when no
        // facet is passed.
        bindingBase.searchField.requestFocus();
        Bundle arguments = getArguments();
        JobSearchFacet jobSearchFacet = null;
        if (arguments != null) {
            jobSearchFacet = (JobSearchFacet) arguments.getParcelable("job_search_facet");
        }
        if (jobSearchFacet == null) {
            // With no facet there is no menu, no click listener and no status observer.
            return;
        }
        r1_2 viewModelProvider = this.jobsViewModel;
        // Seed the selection only on first creation, not after a restore.
        if (bundle == null) {
            Iterable iterable = (Iterable) jobSearchFacet.results;
            ArrayList arrayList = new ArrayList();
            for (Object obj : iterable) {
                // For example, results a (selected), b (not selected) and c (selected) give the
                // list [a, c], which is then mapped to their display values.
                if (((JobSearchFacetResult) obj).selected) {
                    arrayList.add(obj);
                }
            }
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            for (JobSearchFacetResult facetResult : (ArrayList<JobSearchFacetResult>) arrayList) {
                arrayList2.add(facetResult.displayValue);
            }
            JobListViewModel viewModel = (JobListViewModel) viewModelProvider.getValue();
            viewModel.getClass();
            ArrayList items = viewModel.mutableItems;
            // Clearing before adding replaces any earlier selection rather than appending to it.
            items.clear();
            items.addAll(arrayList2);
            viewModel.mutableResults.k(items);
        }

        CompanySearchBindingBase binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        binding3.toolbar.k(R.menu.menu_job_search_facet_results);

        CompanySearchBindingBase bindingBase1 = this.binding;
        Intrinsics.checkNotNull(bindingBase1);
        // The listener gets this fragment and the same facet, whose name and display name it uses
        // for the filter.
        bindingBase1.toolbar.setOnMenuItemClickListener(new FacetMenuItemListener(this, jobSearchFacet));
        JobListViewModel viewModel1 = (JobListViewModel) viewModelProvider.getValue();
        viewModel1.status.e(getViewLifecycleOwner(), new LiveDataObserver2(new ActionHandler(14, this)));
    }
}
