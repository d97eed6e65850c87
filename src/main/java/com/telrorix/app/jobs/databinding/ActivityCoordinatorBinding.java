/*
 * Binds the activity_coordinator layout, a ConstraintLayout root holding a FrameLayout and a
 * Toolbar, to typed fields. inflate builds the layout and passes its root to bind. bind fetches
 * both views and either returns the binding or throws, naming the one that is absent.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class ActivityCoordinatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Toolbar jobSearchTb;

  private ActivityCoordinatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull Toolbar jobSearchTb) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.jobSearchTb = jobSearchTb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoordinatorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must add getRoot to a hierarchy itself, for instance
    // by setting it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoordinatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes the root's layout params; the manual addView below does the
    // attaching, so a null parent works only while attachToParent is false.
    View root = inflater.inflate(R.layout.activity_coordinator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoordinatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, fragment_container then job_search_tb, and id tracks the
    // current one. If the frame is missing, the toolbar is never searched and the message names
    // fragment_container.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.job_search_tb;
      Toolbar jobSearchTb = ViewBindings.findChildViewById(rootView, id);
      if (jobSearchTb == null) {
        break missingId;
      }

      // Only reached with both views found; a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new ActivityCoordinatorBinding((ConstraintLayout) rootView, fragmentContainer,
          jobSearchTb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
