/*
 * Binds one work experience row: a ConstraintLayout root with company name, job title and working
 * dates TextViews. Either inflate overload leads into bind, and bind is the only path to the
 * private constructor, so every instance has all three views resolved. Lookups run company name,
 * then job title, then working dates. A missing view ends the process with an exception instead of
 * a partial binding.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class WorkExperienceViewBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView companyName;

  @NonNull public final TextView jobTitle;

  @NonNull public final TextView workingDates;

  private WorkExperienceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView companyName, @NonNull TextView jobTitle, @NonNull TextView workingDates) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.jobTitle = jobTitle;
    this.workingDates = workingDates;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkExperienceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkExperienceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the row root; the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.work_experience_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkExperienceViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // A break from any null check jumps straight to the error code below the block, carrying the
    // ID last assigned.
    missingId: {
      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.jobTitle;
      TextView jobTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobTitle == null) {
        break missingId;
      }

      id = R.id.workingDates;
      TextView workingDates = ViewBindings.findChildViewById(rootView, id);
      if (workingDates == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout.
      return new WorkExperienceViewBinding((ConstraintLayout) rootView, companyName, jobTitle,
          workingDates);
    }
    // Resolving the name gives a readable message, for example one ending in ":id/jobTitle",
    // instead of a raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
