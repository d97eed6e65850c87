/*
 * Binds the profile_market_skills layout, a LinearLayout root with two TextViews. inflate builds
 * the tree and passes it to bind. bind requires both changeText and skillsNameText to be found by
 * id, in that order, before it builds the object. A missing one makes bind throw
 * NullPointerException naming its resource.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

/**
 * A view binding object for profile_market_skills.xml.
 */
public final class ProfileMarketSkillsBinding implements ViewBinding {
  /**
   * Kept as LinearLayout because bind casts the root to that type, so getRoot returns it without a
   * further cast.
   */
  private final LinearLayout rootView;

  public final TextView changeText;

  public final TextView skillsNameText;

  private ProfileMarketSkillsBinding(LinearLayout rootView, TextView changeText,
      TextView skillsNameText) {
    this.rootView = rootView;
    this.changeText = changeText;
    this.skillsNameText = skillsNameText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileMarketSkillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileMarketSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind. attachToParent true then adds it
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_market_skills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileMarketSkillsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      // These ids are in camelCase, so the resource name reported on failure ends in changeText or
      // skillsNameText exactly as written.
      id = R.id.changeText;
      TextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.skillsNameText;
      TextView skillsNameText = ViewBindings.findChildViewById(rootView, id);
      if (skillsNameText == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after both lookups succeed, so a different root type fails
      // here with ClassCastException.
      return new ProfileMarketSkillsBinding((LinearLayout) rootView, changeText, skillsNameText);
    }
    // If changeText is found but skillsNameText is not, id still holds R.id.skillsNameText and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
