/*
 * Binds one row of profile_resume_row, whose root is a LinearLayout, to two text views, a button,
 * an arrow image and an inner RelativeLayout. Both inflate overloads funnel into bind, which
 * checks the five ids in a fixed order and throws at the first one missing. When it succeeds, it
 * passes the views to the private constructor, so every field of a returned instance is non-null.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class ProfileResumeRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * DateOfCreation and ResumeTitle keep the capitalised ids of the layout as field names, matching
   * R.id.DateOfCreation and R.id.ResumeTitle.
   */
  @NonNull
  public final TextView DateOfCreation;

  @NonNull
  public final TextView ResumeTitle;

  @NonNull
  public final Button btnUpdateResume;

  @NonNull
  public final ImageView ivResumeArrow;

  @NonNull
  public final RelativeLayout rlResumeView;

  /**
   * DateOfCreation and ResumeTitle are both TextView, so swapping those two arguments at the call
   * in bind would still compile while wiring each field to the other view.
   */
  private ProfileResumeRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView DateOfCreation, @NonNull TextView ResumeTitle,
      @NonNull Button btnUpdateResume, @NonNull ImageView ivResumeArrow,
      @NonNull RelativeLayout rlResumeView) {
    this.rootView = rootView;
    this.DateOfCreation = DateOfCreation;
    this.ResumeTitle = ResumeTitle;
    this.btnUpdateResume = btnUpdateResume;
    this.ivResumeArrow = ivResumeArrow;
    this.rlResumeView = rlResumeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileResumeRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a container; callers that place it in a
    // list should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileResumeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the row itself, which bind must receive.
    View root = inflater.inflate(R.layout.profile_resume_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileResumeRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup searches the children of rootView and their subtrees, not rootView itself; a
      // root that is not a ViewGroup makes this first lookup return null, so DateOfCreation is the
      // id reported.
      id = R.id.DateOfCreation;
      TextView DateOfCreation = ViewBindings.findChildViewById(rootView, id);
      if (DateOfCreation == null) {
        break missingId;
      }

      id = R.id.ResumeTitle;
      TextView ResumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (ResumeTitle == null) {
        break missingId;
      }

      id = R.id.btn_update_resume;
      Button btnUpdateResume = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateResume == null) {
        break missingId;
      }

      id = R.id.iv_resume_arrow;
      ImageView ivResumeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivResumeArrow == null) {
        break missingId;
      }

      id = R.id.rl_resume_view;
      RelativeLayout rlResumeView = ViewBindings.findChildViewById(rootView, id);
      if (rlResumeView == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout passes every lookup and then fails here with
      // ClassCastException.
      return new ProfileResumeRowBinding((LinearLayout) rootView, DateOfCreation, ResumeTitle,
          btnUpdateResume, ivResumeArrow, rlResumeView);
    }
    // getResourceName gives the package-qualified name, so the message shows the id as written in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
