/*
 * Shows a paged list of tech news cards in a dashboard fragment. The constructor sets up a lazy
 * Koin-backed TechNewsListViewModel. onCreateView inflates the binding and onViewCreated fills the
 * RecyclerView with the card adapter, framed by header and footer load state rows. Two coroutines
 * are launched on the view lifecycle. The binding exists only between onCreateView and
 * onDestroyView.
 */
package app.auth.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FooterLoadStateAdapter;
import androidx.lifecycle.LifecycleOwnerKt;
import app.location.BaseFragment;
import com.telrorix.app.homeView.technews.ui.viewmodel.TechNewsListViewModel;
import com.telrorix.app.jobs.databinding.FragmentDashboardFeedBinding;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;

import com.telrorix.app.ui.jobs.custom.CustomLinearLayoutManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class DashboardFragment extends BaseFragment {
    /**
     * Built anew in onViewCreated, so a recreated view gets a fresh adapter.
     */
    public CareerAdviceAdapter careerAdviceAdapter;
    /**
     * Non-null only while the fragment's view exists; it is cleared in onDestroyView.
     */
    public FragmentDashboardFeedBinding binding;
    public RecyclerView recyclerView;
    /**
     * The view model is created on first access and kept in this fragment's ViewModelStore, so it
     * outlives view recreation.
     */
    public final Lazy<TechNewsListViewModel> viewModel;

    public DashboardFragment() {
        // The fragment itself owns the store, so the view model is scoped to this fragment and not
        // to its activity.
        final Function0<ViewModelStoreOwner> ownerProducer = () -> this;
        final Function0<org.koin.core.scope.Scope> koinScope = () -> AndroidKoinScopeExtKt.getKoinScope(this);
        final Function0<ViewModelStoreOwner> viewModelStoreLazy = ownerProducer;
        // The factory asks Koin, through this fragment's Koin scope, to build the
        // TechNewsListViewModel.
        final Function0<KoinViewModelFactory> factory = () -> new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(TechNewsListViewModel.class), koinScope.invoke(), null, null);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TechNewsListViewModel.class), () -> viewModelStoreLazy.invoke().getViewModelStore(), () -> getDefaultViewModelCreationExtras(), factory);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentDashboardFeedBinding.inflate(inflater, container, false);
        FragmentDashboardFeedBinding viewBindings = this.binding;
        ConstraintLayout rootLayout = viewBindings.getRoot();
        return rootLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy be freed while the fragment
        // instance lives on.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentDashboardFeedBinding viewBindings = this.binding;
        // Relies on onCreateView having run first, so the binding is present.
        Intrinsics.checkNotNull(viewBindings);
        RecyclerView recyclerView = viewBindings.recyclerDashboard;
        this.recyclerView = recyclerView;
        // The layout manager takes the host activity as its context.
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(requireActivity()));
        final CareerAdviceAdapter careerAdviceAdapter = new CareerAdviceAdapter();
        this.careerAdviceAdapter = careerAdviceAdapter;
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        // This first adapter is soon replaced by the concatenated adapter set below.
        recyclerView2.setAdapter(careerAdviceAdapter);
        CareerAdviceAdapter careerAdviceAdapter2 = this.careerAdviceAdapter;
        if (careerAdviceAdapter2 != null) {
            RecyclerView recyclerView3 = this.recyclerView;
            if (recyclerView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
            }
            // Type 0 and type 1 both run retry on the card adapter, so pressing retry in either
            // load state row reloads the failed page.
            FooterLoadStateAdapter header = new FooterLoadStateAdapter(new DashboardRefreshAction(careerAdviceAdapter2, 0));
            FooterLoadStateAdapter footer = new FooterLoadStateAdapter(new DashboardRefreshAction(careerAdviceAdapter2, 1));
            // The prepend state drives the header and the append state drives the footer, so each
            // row reflects loading or errors at its own end of the list.
            careerAdviceAdapter2.addLoadStateListener(loadStates -> {
                header.setLoadState(loadStates.getPrepend());
                footer.setLoadState(loadStates.getAppend());
                return Unit.INSTANCE;
            });
            // Header, cards and footer are joined in that order so the load state rows sit above
            // and below the cards.
            recyclerView3.setAdapter(new ConcatAdapter(header, careerAdviceAdapter2, footer));
        }
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Both tasks are tied to the view lifecycle owner, so they end with the view.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DashboardViewLifecycleTask(this, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DashboardLifecycleTask(this, null));
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        // Only forwards to the superclass; no extra behaviour is attached to visibility changes.
        super.setUserVisibleHint(z);
    }
}
