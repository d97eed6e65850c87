/*
 * Binds one row of profile_skills_recycler_tupple, whose root is a SwipeLayout, to a delete
 * button, a LinearLayout and three text views. The root is stored twice: once as the private
 * rootView returned by getRoot, and again as the public profileSkillSwipeItem. bind checks the ids
 * in a fixed order and throws at the first missing one, so a returned binding always has every
 * field set.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.telrorix.app.jobs.R;

public final class ProfileSkillsRecyclerTuppleBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final LinearLayout llSwipeShow;

  @NonNull
  public final SwipeLayout profileSkillSwipeItem;

  @NonNull
  public final TextView rlProfileRvRelative;

  @NonNull
  public final TextView tvProfileExperience;

  @NonNull
  public final TextView tvProfileRvText;

  /**
   * rootView and profileSkillSwipeItem are passed the same object by bind, so both refer to one
   * SwipeLayout.
   */
  private ProfileSkillsRecyclerTuppleBinding(@NonNull SwipeLayout rootView,
      @NonNull Button btnDelete, @NonNull LinearLayout llSwipeShow,
      @NonNull SwipeLayout profileSkillSwipeItem, @NonNull TextView rlProfileRvRelative,
      @NonNull TextView tvProfileExperience, @NonNull TextView tvProfileRvText) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.llSwipeShow = llSwipeShow;
    this.profileSkillSwipeItem = profileSkillSwipeItem;
    this.rlProfileRvRelative = rlProfileRvRelative;
    this.tvProfileExperience = tvProfileExperience;
    this.tvProfileRvText = tvProfileRvText;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSkillsRecyclerTuppleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row receives no container layout params, which matters when it is placed
    // in a scrolling list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSkillsRecyclerTuppleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching keeps the return value the SwipeLayout root that bind casts.
    View root = inflater.inflate(R.layout.profile_skills_recycler_tupple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSkillsRecyclerTuppleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // Reached only if btn_delete was found.
      id = R.id.ll_swipe_show;
      LinearLayout llSwipeShow = ViewBindings.findChildViewById(rootView, id);
      if (llSwipeShow == null) {
        break missingId;
      }

      // The root itself is cast, with no lookup, so id is left unchanged and this step never
      // breaks out. A root that is not a SwipeLayout throws ClassCastException here, after
      // btn_delete and ll_swipe_show are found but before the later ids are checked.
      SwipeLayout profileSkillSwipeItem = (SwipeLayout) rootView;

      // rlProfileRvRelative is resolved as a TextView, like the two lookups after it.
      id = R.id.rl_profile_rv_relative;
      TextView rlProfileRvRelative = ViewBindings.findChildViewById(rootView, id);
      if (rlProfileRvRelative == null) {
        break missingId;
      }

      id = R.id.tv_profile_experience;
      TextView tvProfileExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileExperience == null) {
        break missingId;
      }

      id = R.id.tv_profile_rv_text;
      TextView tvProfileRvText = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileRvText == null) {
        break missingId;
      }

      // By this point, all five id lookups and the cast above have succeeded.
      return new ProfileSkillsRecyclerTuppleBinding((SwipeLayout) rootView, btnDelete, llSwipeShow,
          profileSkillSwipeItem, rlProfileRvRelative, tvProfileExperience, tvProfileRvText);
    }
    // id still holds the last id assigned before the break, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
