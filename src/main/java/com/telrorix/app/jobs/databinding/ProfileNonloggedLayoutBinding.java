/*
 * Wraps the inflated profile_nonlogged_layout tree in one object whose final public fields hold
 * two sign-in texts, an image, an inner RelativeLayout and an error text. Both inflate methods end
 * in bind, and bind is the only caller of the private constructor. bind resolves every id before
 * building anything, so it either returns a binding with all five views set or throws without
 * returning a partial one. getRoot returns the same RelativeLayout that bind received.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class ProfileNonloggedLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSignIn;

  @NonNull
  public final ImageView ivNonLogged;

  @NonNull
  public final RelativeLayout rlSignIn;

  @NonNull
  public final TextView tvErrorText;

  @NonNull
  public final TextView tvRegister;

  private ProfileNonloggedLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnSignIn, @NonNull ImageView ivNonLogged,
      @NonNull RelativeLayout rlSignIn, @NonNull TextView tvErrorText,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.ivNonLogged = ivNonLogged;
    this.rlSignIn = rlSignIn;
    this.tvErrorText = tvErrorText;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileNonloggedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the new root no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileNonloggedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than the parent, which
    // bind needs; a non-null parent still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.profile_nonlogged_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileNonloggedLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_sign_in;
      TextView btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.iv_non_logged;
      ImageView ivNonLogged = ViewBindings.findChildViewById(rootView, id);
      if (ivNonLogged == null) {
        break missingId;
      }

      id = R.id.rl_sign_in;
      RelativeLayout rlSignIn = ViewBindings.findChildViewById(rootView, id);
      if (rlSignIn == null) {
        break missingId;
      }

      id = R.id.tv_error_text;
      TextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorText == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root that is not a RelativeLayout
      // fails here with ClassCastException instead of the missing-view message.
      return new ProfileNonloggedLayoutBinding((RelativeLayout) rootView, btnSignIn, ivNonLogged,
          rlSignIn, tvErrorText, tvRegister);
    }
    // Turns the numeric id into its full name in package:id/entry form, so the message names the
    // view, for example one ending in id/btn_sign_in.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
