/*
 * Gives typed access to the crop_image layout: a RelativeLayout root holding two Buttons and a
 * CookieCutterImageView from the cookiecutter library. inflate creates the views and bind collects
 * the three children by id, throwing if one is absent, so every field of a returned binding is
 * non-null.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adamstyrc.cookiecutter.CookieCutterImageView;
import com.telrorix.app.jobs.R;

public final class CropImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button discard;

  @NonNull
  public final CookieCutterImageView ivCookieCutter;

  @NonNull
  public final Button save;

  private CropImageBinding(@NonNull RelativeLayout rootView, @NonNull Button discard,
      @NonNull CookieCutterImageView ivCookieCutter, @NonNull Button save) {
    this.rootView = rootView;
    this.discard = discard;
    this.ivCookieCutter = ivCookieCutter;
    this.save = save;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run discard, ivCookieCutter, save. If both discard and save were missing, only
    // discard is reported, because the first break ends the block.
    missingId: {
      id = R.id.discard;
      Button discard = ViewBindings.findChildViewById(rootView, id);
      if (discard == null) {
        break missingId;
      }

      id = R.id.ivCookieCutter;
      CookieCutterImageView ivCookieCutter = ViewBindings.findChildViewById(rootView, id);
      if (ivCookieCutter == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      return new CropImageBinding((RelativeLayout) rootView, discard, ivCookieCutter, save);
    }
    // id still holds the failing lookup's id here, since each assignment comes before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
