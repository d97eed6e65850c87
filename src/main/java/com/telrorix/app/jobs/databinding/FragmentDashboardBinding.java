/*
 * Holds typed references to the dashboard layout's toolbar, tab layout and NonSwipeableViewpager
 * under a ConstraintLayout root. inflate builds the layout and calls bind, which finds the three
 * children in order and throws, naming the first one missing, rather than return a partial
 * binding.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;
import com.telrorix.app.ui.jobs.custom.NonSwipeableViewpager;
import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("all")
public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar dashboardToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NonSwipeableViewpager viewpager;

  /**
   * The constructor is private, so every instance comes from bind with all three views present.
   */
  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar dashboardToolbar, @NonNull TabLayout tabLayout,
      @NonNull NonSwipeableViewpager viewpager) {
    this.rootView = rootView;
    this.dashboardToolbar = dashboardToolbar;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each break jumps past the return with id left at the lookup that failed.
    missingId: {
      id = R.id.dashboard_toolbar;
      Toolbar dashboardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dashboardToolbar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // A view with this id that is not a NonSwipeableViewpager fails the assignment cast.
      NonSwipeableViewpager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast.
      return new FragmentDashboardBinding((ConstraintLayout) rootView, dashboardToolbar, tabLayout,
          viewpager);
    }
    // For example, without the tab_layout view, the toolbar check passes, id holds
    // R.id.tab_layout, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
