/*
 * Binds the footer row layout, whose only required child is a progress bar, to a typed holder; the
 * inflate overloads inflate detached, optionally add the root to the parent, and hand it to bind.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class FooterRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar JobProgressBar;

  private FooterRowBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar JobProgressBar) {
    this.rootView = rootView;
    this.JobProgressBar = JobProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.footer_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.JobProgressBar;
      ProgressBar JobProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (JobProgressBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type raises
      // ClassCastException here.
      return new FooterRowBinding((RelativeLayout) rootView, JobProgressBar);
    }
    // Reached only when the lookup fails; the id is turned into its resource name so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
