/*
 * Binds the skill list row layout: a ConstraintLayout root holding a title and a details TextView.
 * Either inflate overload ends in bind. bind finds both children by ID, details first, and throws
 * before construction if one is absent, so a returned binding never carries a null view field.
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

public final class SkillListItemLayoutBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView skillItemDetails;

  @NonNull public final TextView skillItemTitle;

  private SkillListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView skillItemDetails, @NonNull TextView skillItemTitle) {
    this.rootView = rootView;
    this.skillItemDetails = skillItemDetails;
    this.skillItemTitle = skillItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkillListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkillListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets matching layout params; with false the
    // inflater returns the layout root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.skill_list_item_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkillListItemLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // Details is checked before title, so if both are missing the error names skillItemDetails.
    missingId: {
      id = R.id.skillItemDetails;
      TextView skillItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (skillItemDetails == null) {
        break missingId;
      }

      id = R.id.skillItemTitle;
      TextView skillItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (skillItemTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new SkillListItemLayoutBinding((ConstraintLayout) rootView, skillItemDetails,
          skillItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
