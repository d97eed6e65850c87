/*
 * Declares the typed handle for the fragment_job_search layout. It has ten view fields covering
 * the keyword and location inputs with their TextInputLayouts, the current location image, and the
 * radius seek bar, unit chips and labels, plus the JobSearchViewModel the layout binds against.
 * The inflate and bind overloads all resolve R.layout.fragment_job_search through ViewDataBinding.
 * The module mapper builds FragmentJobSearchBindingImpl for views tagged with this layout.
 */
package com.melraro.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melraro.search.R;
import com.melraro.search.ui.JobSearchViewModel;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentJobSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView currentLocationImage;

  @NonNull
  public final AutoCompleteTextView keywordAutoComplete;

  @NonNull
  public final TextInputLayout keywordLayout;

  @NonNull
  public final AutoCompleteTextView locationKeywordAutoComplete;

  @NonNull
  public final TextInputLayout locationKeywordLayout;

  @NonNull
  public final TextView radiusLabel;

  @NonNull
  public final TextView radiusMaxText;

  @NonNull
  public final TextView radiusMinText;

  @NonNull
  public final SeekBar radiusSeekBar;

  @NonNull
  public final ChipGroup radiusUnitChipGroup;

  /**
   * Null until setViewModel is called; the concrete subclass assigns it, and getViewModel returns
   * the current reference.
   */
  @Bindable
  protected JobSearchViewModel mViewModel;

  /**
   * Stores each view reference as passed; _localFieldCount goes to ViewDataBinding as the count of
   * observable fields the subclass tracks.
   */
  protected FragmentJobSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView currentLocationImage, AutoCompleteTextView keywordAutoComplete,
      TextInputLayout keywordLayout, AutoCompleteTextView locationKeywordAutoComplete,
      TextInputLayout locationKeywordLayout, TextView radiusLabel, TextView radiusMaxText,
      TextView radiusMinText, SeekBar radiusSeekBar, ChipGroup radiusUnitChipGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentLocationImage = currentLocationImage;
    this.keywordAutoComplete = keywordAutoComplete;
    this.keywordLayout = keywordLayout;
    this.locationKeywordAutoComplete = locationKeywordAutoComplete;
    this.locationKeywordLayout = locationKeywordLayout;
    this.radiusLabel = radiusLabel;
    this.radiusMaxText = radiusMaxText;
    this.radiusMinText = radiusMinText;
    this.radiusSeekBar = radiusSeekBar;
    this.radiusUnitChipGroup = radiusUnitChipGroup;
  }

  public abstract void setViewModel(@Nullable JobSearchViewModel viewModel);

  @Nullable
  public JobSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentJobSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pick the default DataBindingComponent and forward to the
    // deprecated forms, which take the component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJobSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJobSearchBinding>inflateInternal(inflater, R.layout.fragment_job_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJobSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJobSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<FragmentJobSearchBinding>inflateInternal(inflater, R.layout.fragment_job_search, null, false, component);
  }

  public static FragmentJobSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJobSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // A view tagged for another layout makes the mapper throw IllegalArgumentException, so this
    // cast is only reached with a FragmentJobSearchBindingImpl.
    return (FragmentJobSearchBinding)bind(component, view, R.layout.fragment_job_search);
  }
}
