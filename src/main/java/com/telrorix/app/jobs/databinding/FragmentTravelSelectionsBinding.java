/*
 * Binds the fragment_travel_selections layout to final fields: a title, a RadioGroup and five
 * radio buttons. inflate creates the tree and passes its root to bind. bind finds each view by id,
 * looking every one up from the root rather than through the group. It builds the binding only
 * when all are present and otherwise throws a NullPointerException naming the first missing id.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class FragmentTravelSelectionsBinding implements ViewBinding {
  /**
   * Layout root, cast to ConstraintLayout by bind; a root of another type makes that cast throw
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton none;

  /**
   * Kept as its own field next to the buttons; bind looks up both from the root, not the buttons
   * from the group.
   */
  @NonNull
  public final RadioGroup travelSelectionGroup;

  @NonNull
  public final TextView travelSelectionsTitle;

  @NonNull
  public final RadioButton upto100;

  @NonNull
  public final RadioButton upto25;

  @NonNull
  public final RadioButton upto50;

  @NonNull
  public final RadioButton upto75;

  private FragmentTravelSelectionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton none, @NonNull RadioGroup travelSelectionGroup,
      @NonNull TextView travelSelectionsTitle, @NonNull RadioButton upto100,
      @NonNull RadioButton upto25, @NonNull RadioButton upto50, @NonNull RadioButton upto75) {
    this.rootView = rootView;
    this.none = none;
    this.travelSelectionGroup = travelSelectionGroup;
    this.travelSelectionsTitle = travelSelectionsTitle;
    this.upto100 = upto100;
    this.upto25 = upto25;
    this.upto50 = upto50;
    this.upto75 = upto75;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravelSelectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTravelSelectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_travel_selections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTravelSelectionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in alphabetical order of field name: none, group, title, then upto100, upto25,
    // upto50, upto75. When several views are missing, the message names the earliest in that
    // order; for example, with upto25 and upto75 both gone, only upto25 is reported.
    missingId: {
      id = R.id.none;
      RadioButton none = ViewBindings.findChildViewById(rootView, id);
      if (none == null) {
        break missingId;
      }

      id = R.id.travel_selection_group;
      RadioGroup travelSelectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (travelSelectionGroup == null) {
        break missingId;
      }

      id = R.id.travelSelectionsTitle;
      TextView travelSelectionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (travelSelectionsTitle == null) {
        break missingId;
      }

      id = R.id.upto100;
      RadioButton upto100 = ViewBindings.findChildViewById(rootView, id);
      if (upto100 == null) {
        break missingId;
      }

      id = R.id.upto25;
      RadioButton upto25 = ViewBindings.findChildViewById(rootView, id);
      if (upto25 == null) {
        break missingId;
      }

      id = R.id.upto50;
      RadioButton upto50 = ViewBindings.findChildViewById(rootView, id);
      if (upto50 == null) {
        break missingId;
      }

      id = R.id.upto75;
      RadioButton upto75 = ViewBindings.findChildViewById(rootView, id);
      if (upto75 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root is cast here, after the checks.
      return new FragmentTravelSelectionsBinding((ConstraintLayout) rootView, none,
          travelSelectionGroup, travelSelectionsTitle, upto100, upto25, upto50, upto75);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
