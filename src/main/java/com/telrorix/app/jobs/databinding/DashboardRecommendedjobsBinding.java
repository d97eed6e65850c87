/*
 * Gives typed access to the dashboard_recommendedjobs layout: a LinearLayout root with a title
 * row, a loading ProgressBar, a RecyclerView and an empty-state group made of a ConstraintLayout,
 * a TextView and a Button. inflate creates the tree and passes it to bind. bind resolves ten
 * children by id in field order and casts the root, throwing on the first id it cannot find.
 * recommendedJobsLayout is the root itself rather than a child, so it and getRoot return the same
 * object.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class DashboardRecommendedjobsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView jobsIcon;

  @NonNull
  public final ProgressBar loadingRecommendedJobs;

  @NonNull
  public final Button noJobsButton;

  @NonNull
  public final ConstraintLayout noJobsLayout;

  @NonNull
  public final TextView noJobsTextView;

  @NonNull
  public final RecyclerView recommendedJobsHomeView;

  /**
   * Same object as rootView, so any change made through it affects the view returned by getRoot.
   */
  @NonNull
  public final LinearLayout recommendedJobsLayout;

  @NonNull
  public final TextView recommendedJobsTitle;

  /**
   * Bound to R.id.reommendedJobsIcon, a separate lookup from jobsIcon; both views must exist for
   * bind to succeed.
   */
  @NonNull
  public final ImageView reommendedJobsIcon;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Takes the root plus all eleven views in field order; only bind calls it.
   */
  private DashboardRecommendedjobsBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView jobsIcon, @NonNull ProgressBar loadingRecommendedJobs,
      @NonNull Button noJobsButton, @NonNull ConstraintLayout noJobsLayout,
      @NonNull TextView noJobsTextView, @NonNull RecyclerView recommendedJobsHomeView,
      @NonNull LinearLayout recommendedJobsLayout, @NonNull TextView recommendedJobsTitle,
      @NonNull ImageView reommendedJobsIcon, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.jobsIcon = jobsIcon;
    this.loadingRecommendedJobs = loadingRecommendedJobs;
    this.noJobsButton = noJobsButton;
    this.noJobsLayout = noJobsLayout;
    this.noJobsTextView = noJobsTextView;
    this.recommendedJobsHomeView = recommendedJobsHomeView;
    this.recommendedJobsLayout = recommendedJobsLayout;
    this.recommendedJobsTitle = recommendedJobsTitle;
    this.reommendedJobsIcon = reommendedJobsIcon;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardRecommendedjobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardRecommendedjobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params.
    // attachToParent true then adds it by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dashboard_recommendedjobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardRecommendedjobsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labelled block for early exit: each failed lookup breaks out with id set to the missing
    // view's id, so the code after the block can name it.
    missingId: {
      id = R.id.divider;
      // divider is typed as a plain View, so a widget of any class with that id satisfies the
      // lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.jobsIcon;
      ImageView jobsIcon = ViewBindings.findChildViewById(rootView, id);
      if (jobsIcon == null) {
        break missingId;
      }

      id = R.id.loadingRecommendedJobs;
      ProgressBar loadingRecommendedJobs = ViewBindings.findChildViewById(rootView, id);
      if (loadingRecommendedJobs == null) {
        break missingId;
      }

      id = R.id.noJobsButton;
      Button noJobsButton = ViewBindings.findChildViewById(rootView, id);
      if (noJobsButton == null) {
        break missingId;
      }

      id = R.id.noJobsLayout;
      ConstraintLayout noJobsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noJobsLayout == null) {
        break missingId;
      }

      id = R.id.noJobsTextView;
      TextView noJobsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noJobsTextView == null) {
        break missingId;
      }

      id = R.id.recommendedJobsHomeView;
      RecyclerView recommendedJobsHomeView = ViewBindings.findChildViewById(rootView, id);
      if (recommendedJobsHomeView == null) {
        break missingId;
      }

      // No lookup here: the root is used directly, so this step cannot report a missing id and
      // leaves id at R.id.recommendedJobsHomeView. A root that is not a LinearLayout throws a
      // ClassCastException at this cast, before the remaining ids are checked.
      LinearLayout recommendedJobsLayout = (LinearLayout) rootView;

      id = R.id.recommendedJobsTitle;
      TextView recommendedJobsTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendedJobsTitle == null) {
        break missingId;
      }

      id = R.id.reommendedJobsIcon;
      ImageView reommendedJobsIcon = ViewBindings.findChildViewById(rootView, id);
      if (reommendedJobsIcon == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new DashboardRecommendedjobsBinding((LinearLayout) rootView, divider, jobsIcon,
          loadingRecommendedJobs, noJobsButton, noJobsLayout, noJobsTextView,
          recommendedJobsHomeView, recommendedJobsLayout, recommendedJobsTitle, reommendedJobsIcon,
          titleLayout);
    }
    // For example, if titleLayout is absent after every earlier lookup succeeds, id equals
    // R.id.titleLayout and getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
