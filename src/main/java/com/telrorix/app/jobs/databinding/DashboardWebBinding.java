/*
 * Gives typed access to the dashboard_web layout: a RelativeLayout root holding an appcompat
 * Toolbar, a ProgressBar and a CustomWebView. inflate builds the tree and bind resolves the three
 * children by id. bind returns a binding only when all three are found, and otherwise throws with
 * the name of the missing id.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;
import com.telrorix.app.ui.jobs.custom.CustomWebView;

public final class DashboardWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar dashboardWebToolbar;

  @NonNull
  public final ProgressBar loadingTechnewsArticle;

  @NonNull
  public final CustomWebView wvReaderview;

  private DashboardWebBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar dashboardWebToolbar, @NonNull ProgressBar loadingTechnewsArticle,
      @NonNull CustomWebView wvReaderview) {
    this.rootView = rootView;
    this.dashboardWebToolbar = dashboardWebToolbar;
    this.loadingTechnewsArticle = loadingTechnewsArticle;
    this.wvReaderview = wvReaderview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout params while leaving it detached; it is
    // attached below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run toolbar, progress bar, web view. If the first two are found but wv_readerview is
    // not, id is R.id.wv_readerview when control leaves the block.
    missingId: {
      id = R.id.dashboard_web_toolbar;
      Toolbar dashboardWebToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dashboardWebToolbar == null) {
        break missingId;
      }

      id = R.id.loading_technews_article;
      ProgressBar loadingTechnewsArticle = ViewBindings.findChildViewById(rootView, id);
      if (loadingTechnewsArticle == null) {
        break missingId;
      }

      id = R.id.wv_readerview;
      CustomWebView wvReaderview = ViewBindings.findChildViewById(rootView, id);
      if (wvReaderview == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws a ClassCastException for any other root type,
      // even with all children present.
      return new DashboardWebBinding((RelativeLayout) rootView, dashboardWebToolbar,
          loadingTechnewsArticle, wvReaderview);
    }
    // id is the last one assigned before the break, and getResourceName turns it into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
