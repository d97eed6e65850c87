/*
 * Declares the typed handle for the fragment_company_search layout. It holds public final fields
 * for the search field, suggestion list, progress bar and toolbar, plus the view model the layout
 * binds against. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_company_search. The concrete instance comes from the module mapper, which
 * builds FragmentCompanySearchBindingImpl only when the root view's tag matches this layout.
 */
package com.melraro.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melraro.search.R;
import com.melraro.search.ui.CompanySearchViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentCompanySearchBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText companyEditText;

  @NonNull
  public final ListView companySuggestionsList;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setViewModel is called; the subclass writes it and schedules a rebind, while this
   * class only reads it back through getViewModel.
   */
  @Bindable
  protected CompanySearchViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * FragmentCompanySearchBindingImpl passes 2.
   */
  protected FragmentCompanySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText companyEditText, ListView companySuggestionsList,
      ProgressBar loadingProgressBar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyEditText = companyEditText;
    this.companySuggestionsList = companySuggestionsList;
    this.loadingProgressBar = loadingProgressBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable CompanySearchViewModel viewModel);

  @Nullable
  public CompanySearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCompanySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pick the default DataBindingComponent and forward to the
    // deprecated forms that take it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompanySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCompanySearchBinding>inflateInternal(inflater, R.layout.fragment_company_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompanySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompanySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is not attached to
    // any view group.
    return ViewDataBinding.<FragmentCompanySearchBinding>inflateInternal(inflater, R.layout.fragment_company_search, null, false, component);
  }

  public static FragmentCompanySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompanySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns FragmentCompanySearchBindingImpl for this layout
    // id; a view whose tag names another layout makes the mapper throw IllegalArgumentException
    // instead.
    return (FragmentCompanySearchBinding)bind(component, view, R.layout.fragment_company_search);
  }
}
