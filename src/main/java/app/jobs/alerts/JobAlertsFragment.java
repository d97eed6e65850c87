/*
 * Fragment that lists the logged-in user's job alerts in a RecyclerView and wires the list
 * screen's controls. The view model comes from the holder built in the constructor and is read
 * through getViewModel. onCreateView inflates the data binding, hands it this fragment and the
 * view model, and triggers the first load. onViewCreated then attaches the adapter, layout
 * manager, observers, pull-to-refresh and toolbar navigation. The binding field is valid only
 * between onCreateView and onDestroyView, and every method that reads it null-checks it, so those
 * methods must run inside that window.
 */
package app.jobs.alerts;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import analytics.AnalyticsHub;

import androidx.databinding.DataBinderMapperImpl;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.q0_2;
import androidx.lifecycle.q1_2;
import androidx.lifecycle.r1_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.JobAlertsBinding;
import app.binding.SwipeJobsBinding;
import app.form.sync.FormSyncLambda;
import app.jobapply.LiveDataObserver;
import app.jobs.viewmodel2.JobAlertViewModel;
import app.listadapters.ProfileListAdapter;
import app.recruiter.collectors.FragmentLambdaProvider;
import kotlin.jvm.internal.Intrinsics;
import com.telrorix.app.jobs.util.Utility;
import app.ui3.ClickDispatcher;
import app.ui3.ViewModelFactoryProvider;

import kotlin.collections.EmptyList;

import com.telrorix.app.jobs.R;
import com.google.android.gms.internal.measurement.h3_2;

import listeners.RefreshDispatcher;

import support.Reflection;

import com.telrorix.app.extensions.ViewExtensionsKt;

public final class JobAlertsFragment extends Fragment {

    /**
     * Holder for the JobAlertViewModel, built once in the constructor; getViewModel reads its
     * value and casts it.
     */
    public final r1_2 viewModel;

    /**
     * Set in onCreateView and cleared in onDestroyView; reads outside that window fail the
     * checkNotNull calls.
     */
    public SwipeJobsBinding binding;

    public JobAlertsFragment() {
        super(R.layout.fragment_job_alerts);
        q1_2 factoryProducer = q1_2.O;
        this.viewModel = h3_2.e(this,
                Reflection.kotlinClass(JobAlertViewModel.class),
                new FragmentLambdaProvider(this, 2),
                new ViewModelFactoryProvider(this, 10),
                factoryProducer);
    }

    public final JobAlertViewModel getViewModel() {
        return (JobAlertViewModel) this.viewModel.getValue();
    }

    public final void loadJobAlerts() {
        // Loading is skipped when the user is not logged in or the fragment has no activity, so
        // the list keeps its current contents in those cases.
        if (Utility.getInstance().isUserLoggedIn()) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                getViewModel().refreshOnResume(activity);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity result reloads the alerts, whatever the request or result code.
        loadJobAlerts();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DataBinderMapperImpl mapper = androidx.databinding.c_2.a;
        SwipeJobsBinding swipeJobsBinding = (SwipeJobsBinding) androidx.databinding.i_2.R(inflater, R.layout.fragment_job_alerts, container, false);
        this.binding = swipeJobsBinding;
        Intrinsics.checkNotNull(swipeJobsBinding);
        JobAlertsBinding jobAlertsBinding = (JobAlertsBinding) swipeJobsBinding;
        // The fragment is stored on the binding, and a dirty bit is set under the binding's lock
        // before the w and W calls. The view model below follows the same order with its own bit.
        jobAlertsBinding.fragment = this;
        synchronized (jobAlertsBinding) {
            jobAlertsBinding.dirtyFlags |= 8L;
        }
        jobAlertsBinding.w(1);
        jobAlertsBinding.W();

        SwipeJobsBinding swipeJobsBinding2 = this.binding;
        Intrinsics.checkNotNull(swipeJobsBinding2);
        JobAlertsBinding jobAlertsBinding2 = (JobAlertsBinding) swipeJobsBinding2;
        JobAlertViewModel viewModel = getViewModel();
        JobAlertsBinding jobAlertsBinding3 = jobAlertsBinding2;
        jobAlertsBinding3.viewModel = viewModel;
        synchronized (jobAlertsBinding3) {
            jobAlertsBinding3.dirtyFlags |= 16L;
        }
        jobAlertsBinding3.w(2);
        jobAlertsBinding3.W();

        androidx.databinding.i_2 dataBinding = this.binding;
        Intrinsics.checkNotNull(dataBinding);
        dataBinding.Y(getViewLifecycleOwner());
        loadJobAlerts();

        androidx.databinding.i_2 dataBinding2 = this.binding;
        Intrinsics.checkNotNull(dataBinding2);
        View view = dataBinding2.k;
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        JobAlertViewModel viewModel = getViewModel();
        // The view model can outlive the view, so alertList is reset to an empty list before the
        // binding is released.
        viewModel.alertList.k(EmptyList.INSTANCE);
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        SwipeJobsBinding swipeJobsBinding = this.binding;
        Intrinsics.checkNotNull(swipeJobsBinding);
        RecyclerView recycler = swipeJobsBinding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recycler, "binding.recycler");
        // The recycler is shown again on each resume. The screen view and user action are reported
        // every time the fragment resumes, not only on first display.
        ViewExtensionsKt.show(recycler);
        AnalyticsHub.trackScreenView("jobAlertsView");
        AnalyticsHub.trackUserAction("JOB_ALERTS_VIEW");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        SwipeJobsBinding swipeJobsBinding = this.binding;
        Intrinsics.checkNotNull(swipeJobsBinding);
        FragmentManager parentFragmentManager = getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        JobAlertViewModel viewModel = getViewModel();
        ProfileListAdapter jobAlertsAdapter = new ProfileListAdapter(parentFragmentManager, viewLifecycleOwner, viewModel);
        swipeJobsBinding.recyclerView.setAdapter(jobAlertsAdapter);
        SwipeJobsBinding swipeJobsBinding2 = this.binding;
        Intrinsics.checkNotNull(swipeJobsBinding2);
        getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        swipeJobsBinding2.recyclerView.setLayoutManager(layoutManager);
        q0_2 savedAlerts = getViewModel().saved;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        JobAlertsUiHandler alertsHandler = new JobAlertsUiHandler(this, 0);
        // Each observer is registered with the view lifecycle owner rather than the fragment. The
        // saved list goes to JobAlertsUiHandler variant 0, which shows or removes the empty
        // banner.
        savedAlerts.e(viewLifecycleOwner2, new LiveDataObserver(19, alertsHandler));
        SwipeJobsBinding swipeJobsBinding3 = this.binding;
        Intrinsics.checkNotNull(swipeJobsBinding3);
        RefreshDispatcher refreshListener = new RefreshDispatcher(10, this);
        // Pull-to-refresh and toolbar navigation are wired on each view creation because the
        // binding, and with it these views, is rebuilt every time.
        swipeJobsBinding3.swipeRefresh.setOnRefreshListener(refreshListener);
        q0_2 errorMessage = getViewModel().errorMessage;
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        FormSyncLambda errorHandler = new FormSyncLambda(5, this, view);
        // Error messages are handled by FormSyncLambda, which is given both this fragment and the
        // root view passed to onViewCreated.
        errorMessage.e(viewLifecycleOwner3, new LiveDataObserver(18, errorHandler));
        SwipeJobsBinding swipeJobsBinding4 = this.binding;
        Intrinsics.checkNotNull(swipeJobsBinding4);
        ClickDispatcher navigationListener = new ClickDispatcher(24, this);
        swipeJobsBinding4.toolbar.setNavigationOnClickListener(navigationListener);
    }
}
