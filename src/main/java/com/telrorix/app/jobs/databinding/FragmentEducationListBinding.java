/*
 * Holds the root and the three views of the education list layout in final fields set once by the
 * public constructor; there is no inflate or bind, so the caller finds the views and passes them
 * in.
 */
package com.telrorix.app.jobs.databinding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** The views of R.layout.fragment_education_list (the education list). */
public final class FragmentEducationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addEducationButton;

  @NonNull
  public final RecyclerView educationListRecyclerView;

  @NonNull
  public final ProgressBar savingEducationListProgress;

  public FragmentEducationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addEducationButton, @NonNull RecyclerView educationListRecyclerView,
      @NonNull ProgressBar savingEducationListProgress) {
    this.rootView = rootView;
    this.addEducationButton = addEducationButton;
    this.educationListRecyclerView = educationListRecyclerView;
    this.savingEducationListProgress = savingEducationListProgress;
  }

  /**
   * Returns the rootView argument unchanged.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
