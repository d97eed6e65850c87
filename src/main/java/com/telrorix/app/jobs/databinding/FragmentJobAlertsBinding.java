/*
 * Declares the typed binding for the job-alerts layout: public references to a banner, toolbar,
 * progress bar, recycler and the binding of an included logged-out layout, plus two bindable
 * variables, a fragment and a view model. The static inflate and bind methods hand the layout id
 * to ViewDataBinding, which builds the binding and returns it cast to this type.
 * FragmentJobAlertsBindingImpl extends this class and implements the abstract setters.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobAlerts.ui.JobAlertsFragment;
import com.telrorix.app.jobAlerts.viewmodels.JobAlertsViewModel;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.custom.Banner;

public abstract class FragmentJobAlertsBinding extends ViewDataBinding {
  /**
   * Protected so a subclass setter can store into it; null until setFragment is called, and
   * getFragment returns the last value stored.
   */
  @Bindable
  protected JobAlertsFragment mFragment;

  @Bindable
  protected JobAlertsViewModel mViewModel;

  @NonNull
  public final Banner emptyBanner;

  @NonNull
  public final Toolbar jobAlertsToolbar;

  /**
   * Typed as a binding rather than a View because it stands for an included layout; its views are
   * reached through this object, for example loggedOutView.getRoot().
   */
  @NonNull
  public final AlertsLoggedOutViewBinding loggedOutView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks, so the
   * observer slots are sized before any is registered.
   */
  protected FragmentJobAlertsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner emptyBanner, Toolbar jobAlertsToolbar, AlertsLoggedOutViewBinding loggedOutView,
      ProgressBar progressBar, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyBanner = emptyBanner;
    this.jobAlertsToolbar = jobAlertsToolbar;
    this.loggedOutView = loggedOutView;
    this.progressBar = progressBar;
    this.recycler = recycler;
  }

  public abstract void setFragment(@Nullable JobAlertsFragment fragment);

  @Nullable
  public JobAlertsFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable JobAlertsViewModel viewModel);

  @Nullable
  public JobAlertsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentJobAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJobAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the returned binding's root is the layout's
    // own root.
    return ViewDataBinding.<FragmentJobAlertsBinding>inflateInternal(inflater, R.layout.fragment_job_alerts, null, false, component);
  }

  @NonNull
  public static FragmentJobAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJobAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJobAlertsBinding>inflateInternal(inflater, R.layout.fragment_job_alerts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJobAlertsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJobAlertsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_job_alerts layout. ViewDataBinding binds it for that
    // layout id and the result is cast to this type.
    return (FragmentJobAlertsBinding) bind(component, view, R.layout.fragment_job_alerts);
  }
}
