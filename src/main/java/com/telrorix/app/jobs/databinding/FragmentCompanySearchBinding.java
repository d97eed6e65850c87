/*
 * Declares the data-binding base type for the company search fragment layout. It holds the
 * layout's text field, app bar, toolbar, suggestions list and loading bar, along with a bindable
 * CompanySearchViewModel. A generated subclass implements setViewModel. The inflate and bind
 * overloads all route through ViewDataBinding with R.layout.fragment_company_search, and the
 * shorter ones fill in the default component.
 */
package com.telrorix.app.jobs.databinding;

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

import com.telrorix.app.jobSearch.viewModels.CompanySearchViewModel;
import com.telrorix.app.jobs.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentCompanySearchBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText companyEditText;

  @NonNull
  public final AppBarLayout companySearchAbl;

  @NonNull
  public final Toolbar companySearchToolbar;

  @NonNull
  public final ListView companySuggestionsList;

  @NonNull
  public final ProgressBar loadingProgressBar;

  /**
   * Written only through the subclass's setViewModel; getViewModel returns this field, so it stays
   * null until a model has been set.
   */
  @Bindable
  protected CompanySearchViewModel mViewModel;

  protected FragmentCompanySearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText companyEditText, AppBarLayout companySearchAbl,
      Toolbar companySearchToolbar, ListView companySuggestionsList,
      ProgressBar loadingProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyEditText = companyEditText;
    this.companySearchAbl = companySearchAbl;
    this.companySearchToolbar = companySearchToolbar;
    this.companySuggestionsList = companySuggestionsList;
    this.loadingProgressBar = loadingProgressBar;
  }

  public abstract void setViewModel(@Nullable CompanySearchViewModel viewModel);

  @Nullable
  public CompanySearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCompanySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent, which is null unless the app has registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompanySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding; root and attachToRoot are passed
    // through unchanged.
    return ViewDataBinding.<FragmentCompanySearchBinding>inflateInternal(inflater, R.layout.fragment_company_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompanySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompanySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root has no container layout params.
    return ViewDataBinding.<FragmentCompanySearchBinding>inflateInternal(inflater, R.layout.fragment_company_search, null, false, component);
  }

  @NonNull
  public static FragmentCompanySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompanySearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the general ViewDataBinding returned by the lookup for this layout id; the view passed
    // in must be the root of this layout.
    return (FragmentCompanySearchBinding)bind(component, view, R.layout.fragment_company_search);
  }
}
