/*
 * Gives typed access to the education_item_view layout: a ConstraintLayout root with two
 * TextViews. inflate builds the tree, optionally adds it to a parent, and calls bind. bind looks
 * up both TextViews by id and either returns a binding whose fields are non-null or throws, naming
 * whichever id was missing first.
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

public final class EducationItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView educationDetails;

  @NonNull
  public final TextView educationTitle;

  /**
   * Private; reached only through bind once both TextViews are found.
   */
  private EducationItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView educationDetails, @NonNull TextView educationTitle) {
    this.rootView = rootView;
    this.educationDetails = educationDetails;
    this.educationTitle = educationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the root is added by hand below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.education_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.educationDetails;
      TextView educationDetails = ViewBindings.findChildViewById(rootView, id);
      if (educationDetails == null) {
        break missingId;
      }

      id = R.id.educationTitle;
      TextView educationTitle = ViewBindings.findChildViewById(rootView, id);
      if (educationTitle == null) {
        break missingId;
      }

      return new EducationItemViewBinding((ConstraintLayout) rootView, educationDetails,
          educationTitle);
    }
    // Lookups go educationDetails first, so if both TextViews are missing the message names only
    // educationDetails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
