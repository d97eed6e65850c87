/*
 * Binds the resume selection layout to typed fields: a divider view, a progress bar, the resume
 * list and its RelativeLayout wrapper, two text views, and the toolbar as a nested binding.
 * inflate builds the tree and calls bind, which checks each id in field order. bind then either
 * builds the object through the private constructor or throws, naming the first absent id.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class ActivityResumeSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar pbSelectresume;

  @NonNull
  public final ListView resumeList;

  @NonNull
  public final RelativeLayout rlList;

  /**
   * Unlike the other fields, this holds a ToolbarBinding over the view with the toolbar id, so the
   * toolbar's parts are reached through that object rather than as direct fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvAddresume;

  @NonNull
  public final TextView tvError;

  private ActivityResumeSelectBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull ProgressBar pbSelectresume, @NonNull ListView resumeList,
      @NonNull RelativeLayout rlList, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvAddresume, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.line = line;
    this.pbSelectresume = pbSelectresume;
    this.resumeList = resumeList;
    this.rlList = rlList;
    this.toolbar = toolbar;
    this.tvAddresume = tvAddresume;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResumeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResumeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The flag alone decides whether the
    // root is added to it, and a true flag with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_resume_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResumeSelectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Ids are checked in field order, so a layout lacking both rl_list and tv_error reports
    // rl_list, and nothing after it is examined.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pb_selectresume;
      ProgressBar pbSelectresume = ViewBindings.findChildViewById(rootView, id);
      if (pbSelectresume == null) {
        break missingId;
      }

      id = R.id.resumeList;
      ListView resumeList = ViewBindings.findChildViewById(rootView, id);
      if (resumeList == null) {
        break missingId;
      }

      id = R.id.rl_list;
      RelativeLayout rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View because only its id is checked here.
      // ToolbarBinding.bind then builds the nested binding from it before tv_addresume and
      // tv_error are checked, so anything that call raises comes first.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_addresume;
      TextView tvAddresume = ViewBindings.findChildViewById(rootView, id);
      if (tvAddresume == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw a ClassCastException.
      return new ActivityResumeSelectBinding((RelativeLayout) rootView, line, pbSelectresume,
          resumeList, rlList, binding_toolbar, tvAddresume, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
