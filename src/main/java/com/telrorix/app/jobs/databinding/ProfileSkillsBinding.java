/*
 * Binds the profile_skills layout, a RelativeLayout root holding an inner RelativeLayout and a
 * LinearLayout, and exposes both as fields. inflate and bind follow the same path as the other
 * bindings: inflate the tree, then look up each id in turn and throw at the first missing one.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class ProfileSkillsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlProfileSkillsRelAdd;

  /**
   * rvProfileSkillsRecycler is typed as LinearLayout; findChildViewById is generic, so if the
   * layout puts a different view class under this id, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rvProfileSkillsRecycler;

  private ProfileSkillsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlProfileSkillsRelAdd,
      @NonNull LinearLayout rvProfileSkillsRecycler) {
    this.rootView = rootView;
    this.rlProfileSkillsRelAdd = rlProfileSkillsRelAdd;
    this.rvProfileSkillsRecycler = rvProfileSkillsRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSkillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while keeping the
    // returned view as the inflated root.
    View root = inflater.inflate(R.layout.profile_skills, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSkillsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first null lookup leaves the block with id still naming that view; for example, if
    // rl_profile_skills_rel_add is absent, rv_profile_skills_recycler is never looked up.
    missingId: {
      id = R.id.rl_profile_skills_rel_add;
      RelativeLayout rlProfileSkillsRelAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlProfileSkillsRelAdd == null) {
        break missingId;
      }

      id = R.id.rv_profile_skills_recycler;
      LinearLayout rvProfileSkillsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvProfileSkillsRecycler == null) {
        break missingId;
      }

      // Only two lookups guard this constructor, and a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ProfileSkillsBinding((RelativeLayout) rootView, rlProfileSkillsRelAdd,
          rvProfileSkillsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
