/*
 * Declares the typed binding for the job search form, with public references to its text inputs,
 * auto-complete fields, a seek bar, text views, chips and chip groups. It also holds two bindable
 * variables, a JobSearchFragment and a JobSearchViewModel. Every view field is final and set once
 * by the constructor from arguments a subclass supplies. The static inflate and bind methods pass
 * the fragment_job_search layout id to ViewDataBinding, which creates the binding and returns it
 * cast to this type. The abstract setters are left to the subclass.
 */
package com.telrorix.app.jobs.databinding;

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

import com.telrorix.app.jobSearch.ui.JobSearchFragment;
import com.telrorix.app.jobSearch.viewModels.JobSearchViewModel;
import com.telrorix.app.jobs.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentJobSearchBinding extends ViewDataBinding {
  /**
   * This class registers no listeners on these images or on any other view; it only holds
   * references.
   */
  @NonNull
  public final ImageView cancelLocationImage;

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
  public final TextInputEditText preciseLocationNameEditText;

  @NonNull
  public final TextInputLayout preciseLocationNameLayout;

  @NonNull
  public final TextView radiusMaxText;

  @NonNull
  public final TextView radiusMinText;

  /**
   * The seek bar and the radius text views are independent references; nothing here keeps the
   * texts in step with the seek bar's progress.
   */
  @NonNull
  public final SeekBar radiusSeekBar;

  @NonNull
  public final TextView radiusText;

  @NonNull
  public final ChipGroup radiusUnitChipGroup;

  @NonNull
  public final Chip radiusUnitKmChip;

  @NonNull
  public final Chip radiusUnitMiChip;

  @NonNull
  public final TextInputEditText remoteOnlyEditText;

  @NonNull
  public final TextInputLayout remoteOnlyLayout;

  @NonNull
  public final ChipGroup remoteOptionsChipGroup;

  @NonNull
  public final TextView remoteOptionsText;

  @NonNull
  public final TextView sortByText;

  @NonNull
  public final ChipGroup sortOptionsChipGroup;

  /**
   * Protected so the subclass's setFragment can store into it; getFragment returns whatever was
   * stored last, or null before any call.
   */
  @Bindable
  protected JobSearchFragment mFragment;

  @Bindable
  protected JobSearchViewModel mViewModel;

  /**
   * Arguments are stored in the order given, and several share a type (TextView, ChipGroup,
   * TextInputLayout, Chip). Swapping two of the same type would still compile but leave a field
   * pointing at the wrong view.
   */
  protected FragmentJobSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelLocationImage, ImageView currentLocationImage,
      AutoCompleteTextView keywordAutoComplete, TextInputLayout keywordLayout,
      AutoCompleteTextView locationKeywordAutoComplete, TextInputLayout locationKeywordLayout,
      TextInputEditText preciseLocationNameEditText, TextInputLayout preciseLocationNameLayout,
      TextView radiusMaxText, TextView radiusMinText, SeekBar radiusSeekBar, TextView radiusText,
      ChipGroup radiusUnitChipGroup, Chip radiusUnitKmChip, Chip radiusUnitMiChip,
      TextInputEditText remoteOnlyEditText, TextInputLayout remoteOnlyLayout,
      ChipGroup remoteOptionsChipGroup, TextView remoteOptionsText, TextView sortByText,
      ChipGroup sortOptionsChipGroup) {
    // _localFieldCount sizes the observer slots that ViewDataBinding keeps for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelLocationImage = cancelLocationImage;
    this.currentLocationImage = currentLocationImage;
    this.keywordAutoComplete = keywordAutoComplete;
    this.keywordLayout = keywordLayout;
    this.locationKeywordAutoComplete = locationKeywordAutoComplete;
    this.locationKeywordLayout = locationKeywordLayout;
    this.preciseLocationNameEditText = preciseLocationNameEditText;
    this.preciseLocationNameLayout = preciseLocationNameLayout;
    this.radiusMaxText = radiusMaxText;
    this.radiusMinText = radiusMinText;
    this.radiusSeekBar = radiusSeekBar;
    this.radiusText = radiusText;
    this.radiusUnitChipGroup = radiusUnitChipGroup;
    this.radiusUnitKmChip = radiusUnitKmChip;
    this.radiusUnitMiChip = radiusUnitMiChip;
    this.remoteOnlyEditText = remoteOnlyEditText;
    this.remoteOnlyLayout = remoteOnlyLayout;
    this.remoteOptionsChipGroup = remoteOptionsChipGroup;
    this.remoteOptionsText = remoteOptionsText;
    this.sortByText = sortByText;
    this.sortOptionsChipGroup = sortOptionsChipGroup;
  }

  /**
   * Abstract: how the value is stored and what rebinding follows is up to the subclass, as
   * FragmentJobAlertsBindingImpl shows for the alerts layout.
   */
  public abstract void setFragment(@Nullable JobSearchFragment fragment);

  @Nullable
  public JobSearchFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable JobSearchViewModel viewModel);

  @Nullable
  public JobSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentJobSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJobSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the three-argument overload is the one that takes layout params
    // from a container.
    return ViewDataBinding.<FragmentJobSearchBinding>inflateInternal(inflater, R.layout.fragment_job_search, null, false, component);
  }

  @NonNull
  public static FragmentJobSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJobSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJobSearchBinding>inflateInternal(inflater, R.layout.fragment_job_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJobSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJobSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of a fragment_job_search layout; the cast holds only if
    // ViewDataBinding binds it as that layout.
    return (FragmentJobSearchBinding) bind(component, view, R.layout.fragment_job_search);
  }
}
