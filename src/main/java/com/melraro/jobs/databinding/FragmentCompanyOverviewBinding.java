/*
 * Declares the binding type for the company overview fragment layout. It holds the description
 * TextView and the bound view model, and exposes static inflate and bind entry points. Overloads
 * without a component pass the default component on, and the rest inflate or bind against
 * R.layout.fragment_company_overview. setViewModel is abstract, so a subclass decides how a new
 * view model reaches the views.
 */
package com.melraro.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melraro.jobs.R;
import com.melraro.jobs.detail.ui.JobDetailViewModel;

public abstract class FragmentCompanyOverviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView companyDescriptionText;

  /**
   * Returned by getViewModel; it stays null until a subclass's setViewModel stores a value.
   */
  @Bindable
  protected JobDetailViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected FragmentCompanyOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView companyDescriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyDescriptionText = companyDescriptionText;
  }

  public abstract void setViewModel(@Nullable JobDetailViewModel viewModel);

  @Nullable
  public JobDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCompanyOverviewBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentCompanyOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCompanyOverviewBinding>inflateInternal(
        inflater, R.layout.fragment_company_overview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompanyOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCompanyOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<FragmentCompanyOverviewBinding>inflateInternal(
        inflater, R.layout.fragment_company_overview, null, false, component);
  }

  @NonNull
  public static FragmentCompanyOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   */
  @Deprecated
  public static FragmentCompanyOverviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout is the company overview layout.
    return (FragmentCompanyOverviewBinding)bind(component, view, R.layout.fragment_company_overview);
  }
}
