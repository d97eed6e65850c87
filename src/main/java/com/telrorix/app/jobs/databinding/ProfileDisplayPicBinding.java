/*
 * Binds the profile_display_pic layout, a RelativeLayout root holding a TouchImageView and a
 * toolbar sub-tree. inflate creates the tree and hands it to bind. bind finds the image by id,
 * then finds the toolbar view and wraps it in a ToolbarProfileImageBinding. Callers reach the
 * toolbar's children through that nested binding, not through a raw View. If either id is missing,
 * bind throws NullPointerException naming it.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.custom.TouchImageView;

/**
 * A view binding object for profile_display_pic.xml.
 */
public final class ProfileDisplayPicBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TouchImageView ivProfile;

  /**
   * This is the nested binding built from the view with id toolbar. Only this wrapper is stored,
   * not the toolbar View itself.
   */
  public final ToolbarProfileImageBinding toolbar;

  private ProfileDisplayPicBinding(RelativeLayout rootView, TouchImageView ivProfile,
      ToolbarProfileImageBinding toolbar) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.toolbar = toolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDisplayPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDisplayPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind casts. Attaching is done
    // separately below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_display_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDisplayPicBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      id = R.id.iv_profile;
      TouchImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is looked up as a plain View and passed to the nested bind only after the
      // null check above, so that call never receives null.
      ToolbarProfileImageBinding binding_toolbar = ToolbarProfileImageBinding.bind(toolbar);

      // The cast to RelativeLayout happens last, after both children have been resolved.
      return new ProfileDisplayPicBinding((RelativeLayout) rootView, ivProfile, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
