/*
 * Declares the typed view holder for the job search facets layout. It exposes the error label,
 * facet list and loading spinner as final fields, and keeps the current facets view model in a
 * bindable field. The static inflate and bind methods hand the layout id to the data binding
 * library, which returns the concrete subclass for this layout. That subclass supplies
 * setViewModel and refreshes the views when the model changes.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobSearch.viewModels.JobSearchFacetsViewModel;
import com.telrorix.app.jobs.R;

public abstract class FragmentJobSearchFacetsBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorText;

  @NonNull
  public final RecyclerView facetsRecycler;

  @NonNull
  public final ProgressBar loadingProgressBar;

  /**
   * Written by setViewModel in the concrete subclass; getViewModel returns the last value set,
   * which may be null.
   */
  @Bindable
  protected JobSearchFacetsViewModel mViewModel;

  protected FragmentJobSearchFacetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorText, RecyclerView facetsRecycler, ProgressBar loadingProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorText = errorText;
    this.facetsRecycler = facetsRecycler;
    this.loadingProgressBar = loadingProgressBar;
  }

  /**
   * The implementation stores the model, marks it changed and schedules a rebind rather than
   * updating the views at once.
   */
  public abstract void setViewModel(@Nullable JobSearchFacetsViewModel viewModel);

  @Nullable
  public JobSearchFacetsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentJobSearchFacetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component held by DataBindingUtil; attachToParent is passed through
    // unchanged.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJobSearchFacetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentJobSearchFacetsBinding>inflateInternal(inflater, R.layout.fragment_job_search_facets, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentJobSearchFacetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJobSearchFacetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached and its layout parameters are not resolved against
    // a container.
    return ViewDataBinding.<FragmentJobSearchFacetsBinding>inflateInternal(inflater, R.layout.fragment_job_search_facets, null, false, component);
  }

  public static FragmentJobSearchFacetsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJobSearchFacetsBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on an already inflated view tree of fragment_job_search_facets; the library's result
    // is cast to this type.
    return (FragmentJobSearchFacetsBinding)bind(component, view, R.layout.fragment_job_search_facets);
  }
}
