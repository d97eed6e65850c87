/*
 * Declares the typed handle for the fragment_job_search_facets layout. It exposes the error text,
 * the facets RecyclerView and the loading progress bar, plus the JobSearchFacetsViewModel the
 * layout binds against. Inflation and binding go through ViewDataBinding with
 * R.layout.fragment_job_search_facets. The module mapper returns
 * FragmentJobSearchFacetsBindingImpl only when the root view's tag matches this layout.
 */
package com.melraro.search.databinding;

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

import com.melraro.search.R;
import com.melraro.search.ui.JobSearchFacetsViewModel;

public abstract class FragmentJobSearchFacetsBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorText;

  @NonNull
  public final RecyclerView facetsRecycler;

  @NonNull
  public final ProgressBar loadingProgressBar;

  /**
   * Null until setViewModel runs in the concrete subclass; getViewModel returns it unchanged.
   */
  @Bindable
  protected JobSearchFacetsViewModel mViewModel;

  protected FragmentJobSearchFacetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorText, RecyclerView facetsRecycler, ProgressBar loadingProgressBar) {
    // Each view reference is kept exactly as passed; this class does no view lookup of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorText = errorText;
    this.facetsRecycler = facetsRecycler;
    this.loadingProgressBar = loadingProgressBar;
  }

  public abstract void setViewModel(@Nullable JobSearchFacetsViewModel viewModel);

  @Nullable
  public JobSearchFacetsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentJobSearchFacetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default DataBindingComponent to the deprecated overload that takes the
    // component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJobSearchFacetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJobSearchFacetsBinding>inflateInternal(inflater, R.layout.fragment_job_search_facets, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJobSearchFacetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJobSearchFacetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false mean the caller must attach the returned root view.
    return ViewDataBinding.<FragmentJobSearchFacetsBinding>inflateInternal(inflater, R.layout.fragment_job_search_facets, null, false, component);
  }

  public static FragmentJobSearchFacetsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJobSearchFacetsBinding bind(@NonNull View view, @Nullable Object component) {
    // Any view whose tag names a different layout throws IllegalArgumentException in the mapper
    // before this cast is reached.
    return (FragmentJobSearchFacetsBinding)bind(component, view, R.layout.fragment_job_search_facets);
  }
}
