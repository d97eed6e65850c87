/*
 * Binds the profile_resume_blank layout, which is an image and two text views under a
 * RelativeLayout root, and exposes them as final public fields. inflate builds the tree and
 * delegates to bind. bind looks up each view by id in a fixed order and either returns a complete
 * binding or throws, naming the first id it could not find.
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

public final class ProfileResumeBlankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProfileBlank;

  @NonNull
  public final TextView tvProfileResumeBlank;

  @NonNull
  public final TextView tvProfileResumeUpload;

  private ProfileResumeBlankBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProfileBlank, @NonNull TextView tvProfileResumeBlank,
      @NonNull TextView tvProfileResumeUpload) {
    this.rootView = rootView;
    this.ivProfileBlank = ivProfileBlank;
    this.tvProfileResumeBlank = tvProfileResumeBlank;
    this.tvProfileResumeUpload = tvProfileResumeUpload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileResumeBlankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until some caller adds
    // it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileResumeBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because attaching would make it return parent instead of
    // the inflated root.
    View root = inflater.inflate(R.layout.profile_resume_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileResumeBlankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both tv_profile_resume_blank and tv_profile_resume_upload are absent, only
    // tv_profile_resume_blank is named, because the block is left at the first null.
    missingId: {
      id = R.id.iv_profile_blank;
      ImageView ivProfileBlank = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileBlank == null) {
        break missingId;
      }

      id = R.id.tv_profile_resume_blank;
      TextView tvProfileResumeBlank = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileResumeBlank == null) {
        break missingId;
      }

      id = R.id.tv_profile_resume_upload;
      TextView tvProfileResumeUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileResumeUpload == null) {
        break missingId;
      }

      // Reaching this line means every lookup returned non-null.
      return new ProfileResumeBlankBinding((RelativeLayout) rootView, ivProfileBlank,
          tvProfileResumeBlank, tvProfileResumeUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is caught here, so this NullPointerException reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
