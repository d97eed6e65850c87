/*
 * Binds the profile_error_layout views, which are an ImageView, a RelativeLayout and a TextView
 * under a RelativeLayout root. inflate builds the tree and passes it to bind. bind resolves the
 * three children by id in a fixed order. It returns a binding only when all three exist. Otherwise
 * it throws NullPointerException carrying the resource name of the first absent id.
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

/**
 * A view binding object for profile_error_layout.xml.
 */
public final class ProfileErrorLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivRetry;

  public final RelativeLayout rlProfileRetry;

  public final TextView tvErrorText;

  /**
   * The private constructor only stores references, so the static inflate and bind methods are the
   * only ways to get an instance.
   */
  private ProfileErrorLayoutBinding(RelativeLayout rootView, ImageView ivRetry,
      RelativeLayout rlProfileRetry, TextView tvErrorText) {
    this.rootView = rootView;
    this.ivRetry = ivRetry;
    this.rlProfileRetry = rlProfileRetry;
    this.tvErrorText = tvErrorText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With false, the return value is the inflated
    // root, not parent, which bind relies on.
    View root = inflater.inflate(R.layout.profile_error_layout, parent, false);
    if (attachToParent) {
      // This is reached only with attachToParent true. A null parent then throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileErrorLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      id = R.id.iv_retry;
      ImageView ivRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivRetry == null) {
        break missingId;
      }

      id = R.id.rl_profile_retry;
      RelativeLayout rlProfileRetry = ViewBindings.findChildViewById(rootView, id);
      if (rlProfileRetry == null) {
        break missingId;
      }

      id = R.id.tv_error_text;
      TextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorText == null) {
        break missingId;
      }

      // The root is cast only after the three lookups pass, so a non-RelativeLayout root surfaces
      // as ClassCastException here.
      return new ProfileErrorLayoutBinding((RelativeLayout) rootView, ivRetry, rlProfileRetry,
          tvErrorText);
    }
    // This is reached only through a break, and id still holds the last id assigned. For example,
    // if iv_retry is found but rl_profile_retry is not, the message names rl_profile_retry and
    // tv_error_text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
