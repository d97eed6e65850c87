/*
 * Gives typed access to the years_last_activity screen layout. Its RelativeLayout root holds a
 * toolbar with back and done controls and a title, a progress bar and a RecyclerView. Inflating
 * builds the tree and defers to bind, which resolves six children by id in order and throws naming
 * the first one absent. Once bind returns, every public field refers to a view in the tree under
 * getRoot.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class YearsLastActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOptionsBack;

  /**
   * Despite the iv prefix this field is a TextView, and bind looks it up as one. So the view under
   * iv_options_done must be a TextView for the assignment to hold.
   */
  @NonNull
  public final TextView ivOptionsDone;

  @NonNull
  public final ProgressBar pbYearsLast;

  @NonNull
  public final RecyclerView rvSkills;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private YearsLastActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOptionsBack, @NonNull TextView ivOptionsDone,
      @NonNull ProgressBar pbYearsLast, @NonNull RecyclerView rvSkills, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.ivOptionsBack = ivOptionsBack;
    this.ivOptionsDone = ivOptionsDone;
    this.pbYearsLast = pbYearsLast;
    this.rvSkills = rvSkills;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YearsLastActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearsLastActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params to the inflated root, but attaching is left to the flag.
    // So parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.years_last_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearsLastActivityBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with its id.
    int id;
    // Each lookup overwrites id before its null check, so the error names only the first missing
    // child in this order. With pb_years_last absent, for example, the message names it, and
    // rv_skills, toolbar and toolbar_title are never searched.
    missingId: {
      id = R.id.iv_options_back;
      ImageView ivOptionsBack = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionsBack == null) {
        break missingId;
      }

      id = R.id.iv_options_done;
      TextView ivOptionsDone = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionsDone == null) {
        break missingId;
      }

      id = R.id.pb_years_last;
      ProgressBar pbYearsLast = ViewBindings.findChildViewById(rootView, id);
      if (pbYearsLast == null) {
        break missingId;
      }

      id = R.id.rv_skills;
      RecyclerView rvSkills = ViewBindings.findChildViewById(rootView, id);
      if (rvSkills == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all six children exist. So a root that is not a
      // RelativeLayout throws ClassCastException rather than the missing-view error.
      return new YearsLastActivityBinding((RelativeLayout) rootView, ivOptionsBack, ivOptionsDone,
          pbYearsLast, rvSkills, toolbar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
