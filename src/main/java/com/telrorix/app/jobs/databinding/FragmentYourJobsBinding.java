/*
 * Inflates the fragment_your_jobs layout and binds its tab layout, NonSwipeableViewpager and
 * toolbar under a LinearLayout root. bind looks up the three children in order and throws on the
 * first one that is absent, so a returned binding never holds a null field.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;
import com.telrorix.app.ui.jobs.custom.NonSwipeableViewpager;
import com.google.android.material.tabs.TabLayout;

public final class FragmentYourJobsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayoutYourJobs;

  @NonNull
  public final NonSwipeableViewpager viewpagerYourJobs;

  @NonNull
  public final Toolbar yourJobsTb;

  private FragmentYourJobsBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayoutYourJobs, @NonNull NonSwipeableViewpager viewpagerYourJobs,
      @NonNull Toolbar yourJobsTb) {
    this.rootView = rootView;
    this.tabLayoutYourJobs = tabLayoutYourJobs;
    this.viewpagerYourJobs = viewpagerYourJobs;
    this.yourJobsTb = yourJobsTb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYourJobsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to build layout params from, so layout_* attributes on
    // the XML root are not applied until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYourJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_your_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYourJobsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, and breaking out leaves it on the failed one; a layout
    // lacking tab_layout_your_jobs yields a message ending in that resource's full name, in
    // package:id/tab_layout_your_jobs form.
    missingId: {
      id = R.id.tab_layout_your_jobs;
      TabLayout tabLayoutYourJobs = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutYourJobs == null) {
        break missingId;
      }

      id = R.id.viewpager_your_jobs;
      NonSwipeableViewpager viewpagerYourJobs = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerYourJobs == null) {
        break missingId;
      }

      id = R.id.your_jobs_tb;
      Toolbar yourJobsTb = ViewBindings.findChildViewById(rootView, id);
      if (yourJobsTb == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException here, even after all three children were found.
      return new FragmentYourJobsBinding((LinearLayout) rootView, tabLayoutYourJobs,
          viewpagerYourJobs, yourJobsTb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
