package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.telrorix.app.jobs.R;

/**
 * The layout's root is itself the toolbar, so there is no child lookup and both fields hold the
 * same view.
 */
public final class ToolbarJobDetailsBinding implements ViewBinding {

  @NonNull private final Toolbar rootView;

  @NonNull public final Toolbar jobDetailsToolbar;

  private ToolbarJobDetailsBinding(@NonNull Toolbar rootView, @NonNull Toolbar jobDetailsToolbar) {
    this.rootView = rootView;
    this.jobDetailsToolbar = jobDetailsToolbar;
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
    View root = inflater.inflate(R.layout.toolbar_job_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarJobDetailsBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would be stored silently.
    if (rootView == null) {
      throw new NullPointerException(
              "rootView");
    }

    // A root that is not a Toolbar throws ClassCastException here.
    return new ToolbarJobDetailsBinding((Toolbar) rootView, (Toolbar) rootView);
  }
}
