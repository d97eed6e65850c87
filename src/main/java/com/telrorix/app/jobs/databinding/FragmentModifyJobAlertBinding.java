/*
 * Gives typed, non-null access to the widgets of the fragment_modify_job_alert layout, such as the
 * alert name field, the three frequency radio buttons and their group, the toolbar icons and the
 * keyword, location and filter texts. It also holds two @Bindable slots, one for a
 * ModifyJobAlertFragment and one for a ModifyJobAlertViewModel. The static inflate and bind
 * methods create instances, and each ends in a ViewDataBinding helper keyed by
 * R.layout.fragment_modify_job_alert. That helper must return a concrete subclass, since this
 * class is abstract. Callers then pass the fragment and view model through the abstract setters
 * and reach widgets through the public final fields.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrorix.app.jobAlerts.ui.ModifyJobAlertFragment;
import com.telrorix.app.jobAlerts.viewmodels.ModifyJobAlertViewModel;
import com.telrorix.app.jobs.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentModifyJobAlertBinding extends ViewDataBinding {
  @NonNull
  public final TextView addAlertFrequencyLabel;

  @NonNull
  public final TextView alertAboutLabel;

  @NonNull
  public final TextView alertFiltersLabel;

  @NonNull
  public final TextView alertFiltersText;

  @NonNull
  public final TextView alertInformationLabel;

  @NonNull
  public final TextView alertKeywordLabel;

  @NonNull
  public final TextView alertKeywordText;

  @NonNull
  public final TextView alertLocationLabel;

  @NonNull
  public final TextView alertLocationText;

  @NonNull
  public final TextInputEditText alertNameEditText;

  @NonNull
  public final TextInputLayout alertNameLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView deleteAlertImage;

  @NonNull
  public final RadioButton frequencyDailyRadio;

  @NonNull
  public final RadioButton frequencyNeverRadio;

  @NonNull
  public final RadioGroup frequencyRadioGroup;

  @NonNull
  public final RadioButton frequencyWeeklyRadio;

  @NonNull
  public final TextView intellisearchDescriptionText;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Toolbar modifyJobAlertToolbar;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final ImageView saveAlertImage;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected ModifyJobAlertFragment mFragment;

  /**
   * Plays the same role as mFragment, but for the view model returned by getViewModel. It is null
   * until assigned.
   */
  @Bindable
  protected ModifyJobAlertViewModel mViewModel;

  /**
   * Receives views already resolved from the inflated hierarchy and only copies the references,
   * with no lookups or null checks, so every view passed in must come from the same root.
   * _localFieldCount tells ViewDataBinding how many observable local fields it tracks.
   */
  protected FragmentModifyJobAlertBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addAlertFrequencyLabel, TextView alertAboutLabel,
      TextView alertFiltersLabel, TextView alertFiltersText, TextView alertInformationLabel,
      TextView alertKeywordLabel, TextView alertKeywordText, TextView alertLocationLabel,
      TextView alertLocationText, TextInputEditText alertNameEditText,
      TextInputLayout alertNameLayout, ImageView backImage, ImageView deleteAlertImage,
      RadioButton frequencyDailyRadio, RadioButton frequencyNeverRadio,
      RadioGroup frequencyRadioGroup, RadioButton frequencyWeeklyRadio,
      TextView intellisearchDescriptionText, Guideline leftGuideline,
      Toolbar modifyJobAlertToolbar, Guideline rightGuideline, CoordinatorLayout rootLayout,
      ImageView saveAlertImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAlertFrequencyLabel = addAlertFrequencyLabel;
    this.alertAboutLabel = alertAboutLabel;
    this.alertFiltersLabel = alertFiltersLabel;
    this.alertFiltersText = alertFiltersText;
    this.alertInformationLabel = alertInformationLabel;
    this.alertKeywordLabel = alertKeywordLabel;
    this.alertKeywordText = alertKeywordText;
    this.alertLocationLabel = alertLocationLabel;
    this.alertLocationText = alertLocationText;
    this.alertNameEditText = alertNameEditText;
    this.alertNameLayout = alertNameLayout;
    this.backImage = backImage;
    this.deleteAlertImage = deleteAlertImage;
    this.frequencyDailyRadio = frequencyDailyRadio;
    this.frequencyNeverRadio = frequencyNeverRadio;
    this.frequencyRadioGroup = frequencyRadioGroup;
    this.frequencyWeeklyRadio = frequencyWeeklyRadio;
    this.intellisearchDescriptionText = intellisearchDescriptionText;
    this.leftGuideline = leftGuideline;
    this.modifyJobAlertToolbar = modifyJobAlertToolbar;
    this.rightGuideline = rightGuideline;
    this.rootLayout = rootLayout;
    this.saveAlertImage = saveAlertImage;
    this.titleText = titleText;
  }

  /**
   * Abstract, so the concrete binding decides how the value is kept and which bound views react to
   * it. The parameter is explicitly allowed to be null.
   */
  public abstract void setFragment(@Nullable ModifyJobAlertFragment fragment);

  @Nullable
  public ModifyJobAlertFragment getFragment() {
    // Returns the field as it stands, with no side effects, so the result is null if nothing has
    // assigned mFragment yet.
    return mFragment;
  }

  public abstract void setViewModel(@Nullable ModifyJobAlertViewModel viewModel);

  @Nullable
  public ModifyJobAlertViewModel getViewModel() {
    // Like getFragment, this returns the raw field and may be null.
    return mViewModel;
  }

  @NonNull
  public static FragmentModifyJobAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // The shortest overload uses no parent, no attaching, and DataBindingUtil's default component,
    // which is null when no default component has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModifyJobAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so the root gets no LayoutParams from
    // a container and the caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentModifyJobAlertBinding>inflateInternal(inflater, R.layout.fragment_modify_job_alert, null, false, component);
  }

  @NonNull
  public static FragmentModifyJobAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument overload, but with the default component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModifyJobAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the helper adds the inflated root to parent, so parent must then
    // be non-null. When it is false, parent only supplies LayoutParams for the root.
    return ViewDataBinding.<FragmentModifyJobAlertBinding>inflateInternal(inflater, R.layout.fragment_modify_job_alert, parent, attachToParent, component);
  }

  public static FragmentModifyJobAlertBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, for example a fragment's existing
    // view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentModifyJobAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind resolves the binding for
    // R.layout.fragment_modify_job_alert. The cast holds only when the view really came from that
    // layout.
    return (FragmentModifyJobAlertBinding)bind(component, view, R.layout.fragment_modify_job_alert);
  }
}
