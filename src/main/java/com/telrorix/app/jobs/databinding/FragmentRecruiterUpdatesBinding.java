/*
 * Binds the fragment_recruiter_updates layout's views to final fields: an included error layout, a
 * RecyclerView, a progress bar and a toolbar. inflate builds the tree and passes its root to bind.
 * bind checks each view in order and wraps the included layout in RecruiterErrorBinding. A missing
 * view ends the lookup with a NullPointerException naming its id.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class FragmentRecruiterUpdatesBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so a root of another type raises
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included error layout, built by RecruiterErrorBinding.bind from the
   * view found under this id.
   */
  @NonNull
  public final RecruiterErrorBinding recruiterErrorLayout;

  @NonNull
  public final RecyclerView recruiterUpdatesRv;

  @NonNull
  public final ProgressBar updatesPb;

  @NonNull
  public final Toolbar updatesTb;

  private FragmentRecruiterUpdatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecruiterErrorBinding recruiterErrorLayout,
      @NonNull RecyclerView recruiterUpdatesRv, @NonNull ProgressBar updatesPb,
      @NonNull Toolbar updatesTb) {
    this.rootView = rootView;
    this.recruiterErrorLayout = recruiterErrorLayout;
    this.recruiterUpdatesRv = recruiterUpdatesRv;
    this.updatesPb = updatesPb;
    this.updatesTb = updatesTb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecruiterUpdatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecruiterUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recruiter_updates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecruiterUpdatesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break skips the return and leaves id at the failed lookup. The error layout is checked
    // first, so it is the one reported even if other views are missing too.
    missingId: {
      id = R.id.recruiter_error_layout;
      View recruiterErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (recruiterErrorLayout == null) {
        break missingId;
      }
      RecruiterErrorBinding binding_recruiterErrorLayout = RecruiterErrorBinding.bind(recruiterErrorLayout);

      id = R.id.recruiter_updates_rv;
      RecyclerView recruiterUpdatesRv = ViewBindings.findChildViewById(rootView, id);
      if (recruiterUpdatesRv == null) {
        break missingId;
      }

      id = R.id.updates_pb;
      ProgressBar updatesPb = ViewBindings.findChildViewById(rootView, id);
      if (updatesPb == null) {
        break missingId;
      }

      id = R.id.updates_tb;
      Toolbar updatesTb = ViewBindings.findChildViewById(rootView, id);
      if (updatesTb == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so no field of the new binding is null.
      return new FragmentRecruiterUpdatesBinding((ConstraintLayout) rootView,
          binding_recruiterErrorLayout, recruiterUpdatesRv, updatesPb, updatesTb);
    }
    // Resource name of the first missing id, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
