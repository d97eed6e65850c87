/*
 * Gives typed access to the five child views of the circular_progress layout, whose root is a
 * FrameLayout. inflate builds the view tree from the layout and hands it to bind. bind looks up
 * each child by id in a fixed order and either builds the binding or throws, naming the first id
 * not found. The binding holds view references and no other state.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;
import com.telrorix.app.ui.jobs.custom.CircularProgressBar;
import com.telrorix.app.jobs.custom.CircularProgressBarWhite;

public final class CircularProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView headerLogo;

  @NonNull
  public final ImageView ivStroke;

  @NonNull
  public final CircularProgressBar progressWheel;

  @NonNull
  public final CircularProgressBarWhite progressWheelImage;

  @NonNull
  public final TextView tvProfilePercent;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private CircularProgressBinding(@NonNull FrameLayout rootView, @NonNull ImageView headerLogo,
      @NonNull ImageView ivStroke, @NonNull CircularProgressBar progressWheel,
      @NonNull CircularProgressBarWhite progressWheelImage, @NonNull TextView tvProfilePercent) {
    this.rootView = rootView;
    this.headerLogo = headerLogo;
    this.ivStroke = ivStroke;
    this.progressWheel = progressWheel;
    this.progressWheelImage = progressWheelImage;
    this.tvProfilePercent = tvProfilePercent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircularProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircularProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root the parent's layout params while keeping it
    // detached. The root is added below only on request, so a null parent with attachToParent true
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.circular_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircularProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block with id still set to that lookup's id,
    // skipping the constructor. For example, if header_logo and iv_stroke are found but
    // progress_wheel is not, id is R.id.progress_wheel when control reaches the throw.
    missingId: {
      id = R.id.header_logo;
      ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      id = R.id.iv_stroke;
      ImageView ivStroke = ViewBindings.findChildViewById(rootView, id);
      if (ivStroke == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      CircularProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.progress_wheel_image;
      CircularProgressBarWhite progressWheelImage = ViewBindings.findChildViewById(rootView, id);
      if (progressWheelImage == null) {
        break missingId;
      }

      id = R.id.tv_profile_percent;
      TextView tvProfilePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilePercent == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another type throws a ClassCastException even
      // when all five children exist.
      return new CircularProgressBinding((FrameLayout) rootView, headerLogo, ivStroke,
          progressWheel, progressWheelImage, tvProfilePercent);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
