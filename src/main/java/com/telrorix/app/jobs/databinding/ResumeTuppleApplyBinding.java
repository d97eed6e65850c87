/*
 * Binds the resume_tupple_apply layout, rooted in a LinearLayout, to two ImageViews, two
 * TextViews, two nested RelativeLayouts and a plain View. inflate builds the layout and passes its
 * root to bind. bind resolves all seven children by id and returns a binding only when each is
 * present; otherwise it throws a NullPointerException that names the first absent id.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class ResumeTuppleApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Typed as plain View, so any widget with id line4 is accepted.
   */
  @NonNull
  public final View line4;

  /**
   * Both ll_ fields are RelativeLayouts: the layout elements with these ids must be RelativeLayout
   * or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout llResume;

  @NonNull
  public final RelativeLayout llResumeTuppleApply;

  @NonNull
  public final TextView tvResumeFileName;

  @NonNull
  public final TextView tvResumeTitle;

  private ResumeTuppleApplyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivInfo,
      @NonNull ImageView ivSelect, @NonNull View line4, @NonNull RelativeLayout llResume,
      @NonNull RelativeLayout llResumeTuppleApply, @NonNull TextView tvResumeFileName,
      @NonNull TextView tvResumeTitle) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.ivSelect = ivSelect;
    this.line4 = line4;
    this.llResume = llResume;
    this.llResumeTuppleApply = llResumeTuppleApply;
    this.tvResumeFileName = tvResumeFileName;
    this.tvResumeTitle = tvResumeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeTuppleApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeTuppleApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the LinearLayout root. Attaching is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.resume_tupple_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeTuppleApplyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, with id updated first. Example: iv_info and iv_select are found
    // and line4 is absent, so the block ends on the third lookup and the message names line4.
    missingId: {
      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.ll_resume;
      RelativeLayout llResume = ViewBindings.findChildViewById(rootView, id);
      if (llResume == null) {
        break missingId;
      }

      id = R.id.ll_resume_tupple_apply;
      RelativeLayout llResumeTuppleApply = ViewBindings.findChildViewById(rootView, id);
      if (llResumeTuppleApply == null) {
        break missingId;
      }

      // Ids match exactly as written, with the capital letters in tv_resumeFileName and
      // tv_resumeTitle.
      id = R.id.tv_resumeFileName;
      TextView tvResumeFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeFileName == null) {
        break missingId;
      }

      id = R.id.tv_resumeTitle;
      TextView tvResumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeTitle == null) {
        break missingId;
      }

      return new ResumeTuppleApplyBinding((LinearLayout) rootView, ivInfo, ivSelect, line4,
          llResume, llResumeTuppleApply, tvResumeFileName, tvResumeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
