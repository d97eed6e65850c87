/*
 * Gives typed access to the dashboard_technews layout, a LinearLayout root whose ten child views
 * include image, text and progress widgets, two RelativeLayouts and a FrameLayout. inflate creates
 * the tree and calls bind. bind finds each child by id in the order the fields are declared, then
 * casts the root and builds the binding, or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class DashboardTechnewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameExplore;

  @NonNull
  public final ImageView ivDashboardTech;

  @NonNull
  public final ImageView ivDashboardTechNews;

  /**
   * Typed RelativeLayout; a view of another class under ll_dashboard_tech makes bind throw a
   * ClassCastException at the assignment.
   */
  @NonNull
  public final RelativeLayout llDashboardTech;

  @NonNull
  public final ProgressBar loadingTechNews;

  @NonNull
  public final RelativeLayout rlTech;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvTechTitle;

  /**
   * A plain View, so any widget class under view_tech satisfies the lookup.
   */
  @NonNull
  public final View viewTech;

  /**
   * Private; only bind calls it, once all ten children are found.
   */
  private DashboardTechnewsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameExplore, @NonNull ImageView ivDashboardTech,
      @NonNull ImageView ivDashboardTechNews, @NonNull RelativeLayout llDashboardTech,
      @NonNull ProgressBar loadingTechNews, @NonNull RelativeLayout rlTech,
      @NonNull TextView tvDescription, @NonNull TextView tvHeader, @NonNull TextView tvTechTitle,
      @NonNull View viewTech) {
    this.rootView = rootView;
    this.frameExplore = frameExplore;
    this.ivDashboardTech = ivDashboardTech;
    this.ivDashboardTechNews = ivDashboardTechNews;
    this.llDashboardTech = llDashboardTech;
    this.loadingTechNews = loadingTechNews;
    this.rlTech = rlTech;
    this.tvDescription = tvDescription;
    this.tvHeader = tvHeader;
    this.tvTechTitle = tvTechTitle;
    this.viewTech = viewTech;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardTechnewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardTechnewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching happens below, and
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.dashboard_technews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardTechnewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id left at the missing view's id.
    // For example, if tv_header is the first one not found, the lookups for tv_tech_title and
    // view_tech never run.
    missingId: {
      id = R.id.frame_explore;
      FrameLayout frameExplore = ViewBindings.findChildViewById(rootView, id);
      if (frameExplore == null) {
        break missingId;
      }

      id = R.id.iv_dashboard_tech;
      ImageView ivDashboardTech = ViewBindings.findChildViewById(rootView, id);
      if (ivDashboardTech == null) {
        break missingId;
      }

      id = R.id.iv_dashboard_tech_news;
      ImageView ivDashboardTechNews = ViewBindings.findChildViewById(rootView, id);
      if (ivDashboardTechNews == null) {
        break missingId;
      }

      id = R.id.ll_dashboard_tech;
      RelativeLayout llDashboardTech = ViewBindings.findChildViewById(rootView, id);
      if (llDashboardTech == null) {
        break missingId;
      }

      id = R.id.loading_tech_news;
      ProgressBar loadingTechNews = ViewBindings.findChildViewById(rootView, id);
      if (loadingTechNews == null) {
        break missingId;
      }

      id = R.id.rl_tech;
      RelativeLayout rlTech = ViewBindings.findChildViewById(rootView, id);
      if (rlTech == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_tech_title;
      TextView tvTechTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTechTitle == null) {
        break missingId;
      }

      id = R.id.view_tech;
      View viewTech = ViewBindings.findChildViewById(rootView, id);
      if (viewTech == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a root of the wrong type shows up
      // as a ClassCastException rather than a missing id.
      return new DashboardTechnewsBinding((LinearLayout) rootView, frameExplore, ivDashboardTech,
          ivDashboardTechNews, llDashboardTech, loadingTechNews, rlTech, tvDescription, tvHeader,
          tvTechTitle, viewTech);
    }
    // getResourceName converts the recorded numeric id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
