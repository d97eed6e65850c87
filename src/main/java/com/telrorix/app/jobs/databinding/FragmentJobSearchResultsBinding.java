/*
 * Exposes the views of the job search results screen as final fields: the error label, extended
 * floating action button, toolbar, spinner and results list. It also keeps a bindable slot for the
 * results view model. Its static inflate and bind methods hand fragment_job_search_results to the
 * data binding library, which returns the concrete subclass that fills these fields and implements
 * setViewModel. Callers inflate or bind once and then set the model; the views update later, on
 * the rebind the subclass schedules.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobSearch.viewModels.JobSearchResultsViewModel;
import com.telrorix.app.jobs.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class FragmentJobSearchResultsBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorText;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final Toolbar jobSearchResultsToolbar;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final RecyclerView searchResultsRecycler;

  /**
   * Holds the last model passed to setViewModel; it is null before the first call or after null is
   * passed.
   */
  @Bindable
  protected JobSearchResultsViewModel mViewModel;

  /**
   * The five views arrive already located by the subclass; _localFieldCount tells the base class
   * how many observable sources it will track.
   */
  protected FragmentJobSearchResultsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView errorText, ExtendedFloatingActionButton fab,
      Toolbar jobSearchResultsToolbar, ProgressBar loadingProgressBar,
      RecyclerView searchResultsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorText = errorText;
    this.fab = fab;
    this.jobSearchResultsToolbar = jobSearchResultsToolbar;
    this.loadingProgressBar = loadingProgressBar;
    this.searchResultsRecycler = searchResultsRecycler;
  }

  /**
   * Implementations record the change and request a rebind; the views are not updated inside this
   * call.
   */
  public abstract void setViewModel(@Nullable JobSearchResultsViewModel viewModel);

  @Nullable
  public JobSearchResultsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentJobSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument form, using the default component set on DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJobSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The library inflates fragment_job_search_results and attaches the result to parent only when
    // attachToParent is true.
    return ViewDataBinding.<FragmentJobSearchResultsBinding>inflateInternal(inflater, R.layout.fragment_job_search_results, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentJobSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJobSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching it; the caller adds the root view itself.
    return ViewDataBinding.<FragmentJobSearchResultsBinding>inflateInternal(inflater, R.layout.fragment_job_search_results, null, false, component);
  }

  public static FragmentJobSearchResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJobSearchResultsBinding bind(@NonNull View view, @Nullable Object component) {
    // For an existing view tree of this layout; the binding the library returns is cast to this
    // abstract type.
    return (FragmentJobSearchResultsBinding)bind(component, view, R.layout.fragment_job_search_results);
  }
}
