/*
 * Holds the root and seven views of the education entry form, each a final field set once by the
 * public constructor. No lookup happens here: the caller finds every view and passes them in the
 * order of the constructor's parameters, and getRoot returns the rootView argument.
 */
package com.telrorix.app.jobs.databinding;

import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** The views of R.layout.fragment_modify_education (the form for one education entry). */
public final class FragmentModifyEducationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView educationLevelSelection;

  @NonNull
  public final TextView educationLevelTitle;

  /**
   * An AutoCompleteTextView, unlike the TextInputEditText used for the school name, so it can show
   * a dropdown of suggestions while typing.
   */
  @NonNull
  public final AutoCompleteTextView schoolLocationEditText;

  @NonNull
  public final ImageView schoolLocationIcon;

  @NonNull
  public final TextInputLayout schoolLocationLayout;

  @NonNull
  public final TextInputEditText schoolNameEditText;

  @NonNull
  public final TextInputLayout schoolNamelayout;

  public FragmentModifyEducationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView educationLevelSelection, @NonNull TextView educationLevelTitle,
      @NonNull AutoCompleteTextView schoolLocationEditText, @NonNull ImageView schoolLocationIcon,
      @NonNull TextInputLayout schoolLocationLayout, @NonNull TextInputEditText schoolNameEditText,
      @NonNull TextInputLayout schoolNamelayout) {
    this.rootView = rootView;
    this.educationLevelSelection = educationLevelSelection;
    this.educationLevelTitle = educationLevelTitle;
    this.schoolLocationEditText = schoolLocationEditText;
    this.schoolLocationIcon = schoolLocationIcon;
    this.schoolLocationLayout = schoolLocationLayout;
    this.schoolNameEditText = schoolNameEditText;
    this.schoolNamelayout = schoolNamelayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
