/*
 * Binds the job details toolbar layout, whose root view is itself the toolbar, with a saving
 * progress bar inside it. The inflate overloads hand the inflated root to bind. bind checks the
 * root, looks up only the progress bar, and stores the same root object as both rootView and
 * jobDetailsToolbar.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class ToolbarJobDetailsBinding implements ViewBinding {

  @NonNull private final Toolbar rootView;

  @NonNull public final Toolbar jobDetailsToolbar;

  @NonNull public final ProgressBar savingProgress;

  private ToolbarJobDetailsBinding(@NonNull Toolbar rootView, @NonNull Toolbar jobDetailsToolbar,
      @NonNull ProgressBar savingProgress) {
    this.rootView = rootView;
    this.jobDetailsToolbar = jobDetailsToolbar;
    this.savingProgress = savingProgress;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarJobDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarJobDetailsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attaching here makes inflate return the Toolbar root, which bind needs for its casts.
    View root = inflater.inflate(R.layout.toolbar_job_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarJobDetailsBinding bind(@NonNull View rootView) {
    // A null view is rejected with an NPE whose message is just "rootView", before any lookup.
    if (rootView == null) {
      throw new NullPointerException(
              "rootView");
    }

    ProgressBar savingProgress = ViewBindings.findChildViewById(rootView, R.id.saving_progress);
    if (savingProgress == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.saving_progress)));
    }
    // Both Toolbar fields refer to one view, so changes made through jobDetailsToolbar affect the
    // root; each cast throws ClassCastException if the root is not a Toolbar.
    return new ToolbarJobDetailsBinding((Toolbar) rootView, (Toolbar) rootView, savingProgress);
  }
}
