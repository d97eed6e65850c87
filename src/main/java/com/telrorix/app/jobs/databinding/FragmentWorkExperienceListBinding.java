/*
 * Inflates the fragment_work_experience_list layout and keeps typed references to its add button,
 * saving progress bar, root layout and recycler view. Both inflate overloads end in bind. bind
 * looks up each required child by id in a fixed order and builds the object only after every
 * lookup succeeds. The first missing view stops it with an exception that names its id. All fields
 * are final, so a binding always points at the view tree it was built from.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentWorkExperienceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addWorkExperienceButton;

  @NonNull
  public final ProgressBar savingWorkExperienceProgress;

  @NonNull
  public final ConstraintLayout workExperienceListLayout;

  @NonNull
  public final RecyclerView workExperienceRecyclerView;

  private FragmentWorkExperienceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addWorkExperienceButton,
      @NonNull ProgressBar savingWorkExperienceProgress,
      @NonNull ConstraintLayout workExperienceListLayout,
      @NonNull RecyclerView workExperienceRecyclerView) {
    this.rootView = rootView;
    this.addWorkExperienceButton = addWorkExperienceButton;
    this.savingWorkExperienceProgress = savingWorkExperienceProgress;
    this.workExperienceListLayout = workExperienceListLayout;
    this.workExperienceRecyclerView = workExperienceRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkExperienceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkExperienceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated view itself rather than the parent,
    // while a non-null parent still supplies layout params; attaching is done by hand below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_work_experience_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkExperienceListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below, and id is set
    // before each lookup, so the message names exactly the view that was not found.
    missingId: {
      id = R.id.addWorkExperienceButton;
      FloatingActionButton addWorkExperienceButton = ViewBindings.findChildViewById(rootView, id);
      if (addWorkExperienceButton == null) {
        break missingId;
      }

      id = R.id.savingWorkExperienceProgress;
      ProgressBar savingWorkExperienceProgress = ViewBindings.findChildViewById(rootView, id);
      if (savingWorkExperienceProgress == null) {
        break missingId;
      }

      // The root is used for this field by casting it, because findChildViewById searches only
      // descendants and would not match the root's own id; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout workExperienceListLayout = (ConstraintLayout) rootView;

      id = R.id.workExperienceRecyclerView;
      RecyclerView workExperienceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (workExperienceRecyclerView == null) {
        break missingId;
      }

      return new FragmentWorkExperienceListBinding((ConstraintLayout) rootView,
          addWorkExperienceButton, savingWorkExperienceProgress, workExperienceListLayout,
          workExperienceRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
