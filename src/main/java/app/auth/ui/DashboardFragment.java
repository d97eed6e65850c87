package app.auth.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.t1_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.r1_2;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FooterLoadStateAdapter;
import app.companyprofile.args.ViewModelStoreLazy;
import app.events.AppUtils;
import app.location.BaseFragment;
import app.news.TechNewsViewModel;
import app.receiver.ViewBindings;
import app.register.ui.ViewModelFactory;

import bb.w3_2;

import com.telrorix.app.jobs.custom.CustomLinearLayoutManager;
import com.google.android.gms.internal.measurement.h3_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Shows the career advice feed in a paged list with load state rows above and below.
 */
public final class DashboardFragment extends BaseFragment {
    public CareerAdviceAdapter careerAdviceAdapter;
    public ViewBindings binding;
    public RecyclerView recyclerView;
    /**
     * Assigned once in the constructor, where the TechNewsViewModel is looked up by class through
     * the factory built there.
     */
    public final r1_2 viewModel;

    public DashboardFragment() {
        final t1_2 ownerProducer = new t1_2(this, 17);
        final jl.b_2 koinScope = zg.f_2.d(this);
        final ViewModelStoreLazy viewModelStoreLazy = new ViewModelStoreLazy(ownerProducer, 8);
        final ViewModelFactory factory = new ViewModelFactory(ownerProducer, null, koinScope, 6);
        this.viewModel = h3_2.f(this, Reflection.getOrCreateKotlinClass(TechNewsViewModel.class), new ViewModelStoreLazy(viewModelStoreLazy, 9), factory);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = ViewBindings.inflateDashboard(inflater, container);
        ViewBindings viewBindings = this.binding;
        ConstraintLayout rootLayout = viewBindings.getRootLayout();
        return rootLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding is non-null only between onCreateView and onDestroyView. Clearing it stops the
        // fragment from holding a destroyed view tree.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ViewBindings viewBindings = this.binding;
        // onCreateView always runs before this and sets binding.
        Intrinsics.checkNotNull(viewBindings);
        RecyclerView recyclerView = (RecyclerView) viewBindings.recyclerDashboard;
        this.recyclerView = recyclerView;
        requireActivity();
        recyclerView.setLayoutManager(new CustomLinearLayoutManager());
        final CareerAdviceAdapter careerAdviceAdapter = new CareerAdviceAdapter();
        this.careerAdviceAdapter = careerAdviceAdapter;
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        // This plain adapter is replaced at once below by the one wrapped with the header and
        // footer.
        recyclerView2.setAdapter(careerAdviceAdapter);
        CareerAdviceAdapter careerAdviceAdapter2 = this.careerAdviceAdapter;
        if (careerAdviceAdapter2 != null) {
            RecyclerView recyclerView3 = this.recyclerView;
            if (recyclerView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
            }
            // The header and footer both run the same call on the paging adapter.
            recyclerView3.setAdapter(careerAdviceAdapter2.e(new FooterLoadStateAdapter(new DashboardRefreshAction(careerAdviceAdapter2, 0)), new FooterLoadStateAdapter(new DashboardRefreshAction(careerAdviceAdapter2, 1))));
        }
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // The first task is tied to the view lifecycle owner. The second is tied to the fragment's
        // own lifecycle, so it can outlast a destroyed view.
        w3_2.u(AppUtils.getLifecycleCoroutineScope(viewLifecycleOwner), null, 0, new DashboardViewLifecycleTask(this, null), 3);
        w3_2.u(AppUtils.getLifecycleCoroutineScope(this), null, 0, new DashboardLifecycleTask(this, null), 3);
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
    }
}
