/*
 * Declares the binding type for the company search fragment layout. It exposes the company input
 * field, the suggestion list, a loading progress bar and the toolbar, along with a
 * CompanySearchViewModel slot. Static inflate and bind overloads either pass the default component
 * along or inflate and bind against R.layout.fragment_company_search. Subclasses supply
 * setViewModel, which decides how the view model is pushed into these views.
 */
package com.melraro.jobs.databinding;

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

import com.melraro.jobs.R;
import com.telrorix.app.jobSearch.viewModels.CompanySearchViewModel;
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
   * Returned by getViewModel; it stays null until a subclass's setViewModel stores a value.
   */
  @Bindable
  protected CompanySearchViewModel mViewModel;

  /**
   * The four views arrive already located by the subclass, and _localFieldCount is the number of
   * observable fields the base class tracks.
   */
  protected FragmentCompanySearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText companyEditText, ListView companySuggestionsList,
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
    // attachToRoot decides whether the inflated layout is added to root or only uses it for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCompanySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCompanySearchBinding>inflateInternal(
        inflater, R.layout.fragment_company_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompanySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is passed through, so callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCompanySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root in a
    // view hierarchy itself.
    return ViewDataBinding.<FragmentCompanySearchBinding>inflateInternal(
        inflater, R.layout.fragment_company_search, null, false, component);
  }

  @NonNull
  public static FragmentCompanySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   */
  @Deprecated
  public static FragmentCompanySearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout is the company search layout.
    return (FragmentCompanySearchBinding)bind(component, view, R.layout.fragment_company_search);
  }
}
