/*
 * Binds the fragment_your_recommended_jobs layout. It has a FrameLayout root holding the
 * recommended jobs list and its loading progress bar, a no-jobs panel with text and an icon, and
 * log-in, register, complete-profile and find-jobs controls. bind checks the nine children one
 * after another, in the same order as the constructor's parameters, and reports the first id it
 * cannot find. None of the public fields is the root itself, so the FrameLayout is reachable only
 * through getRoot.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class FragmentYourRecommendedJobsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView NoJobsText;

  @NonNull
  public final Button btnLogIn;

  @NonNull
  public final Button completeProfile;

  @NonNull
  public final Button findJobs;

  @NonNull
  public final ProgressBar loadingRecommendedJobsProgress;

  /**
   * A nested ConstraintLayout found by id below the FrameLayout root, so it is a different view
   * from getRoot().
   */
  @NonNull
  public final ConstraintLayout noJobsLayout;

  @NonNull
  public final ImageView receommendedJobsIcon;

  @NonNull
  public final RecyclerView recommendedJobsRecyclerView;

  @NonNull
  public final TextView tvRegister;

  private FragmentYourRecommendedJobsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView NoJobsText, @NonNull Button btnLogIn, @NonNull Button completeProfile,
      @NonNull Button findJobs, @NonNull ProgressBar loadingRecommendedJobsProgress,
      @NonNull ConstraintLayout noJobsLayout, @NonNull ImageView receommendedJobsIcon,
      @NonNull RecyclerView recommendedJobsRecyclerView, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.NoJobsText = NoJobsText;
    this.btnLogIn = btnLogIn;
    this.completeProfile = completeProfile;
    this.findJobs = findJobs;
    this.loadingRecommendedJobsProgress = loadingRecommendedJobsProgress;
    this.noJobsLayout = noJobsLayout;
    this.receommendedJobsIcon = receommendedJobsIcon;
    this.recommendedJobsRecyclerView = recommendedJobsRecyclerView;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYourRecommendedJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYourRecommendedJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and only then added, so bind always receives the layout's
    // own top view and not the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_your_recommended_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYourRecommendedJobsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. If both completeProfile and findJobs
    // were absent, only completeProfile would be reported, because the break happens before
    // findJobs is ever checked.
    missingId: {
      id = R.id.NoJobsText;
      TextView NoJobsText = ViewBindings.findChildViewById(rootView, id);
      if (NoJobsText == null) {
        break missingId;
      }

      id = R.id.btn_log_in;
      Button btnLogIn = ViewBindings.findChildViewById(rootView, id);
      if (btnLogIn == null) {
        break missingId;
      }

      id = R.id.completeProfile;
      Button completeProfile = ViewBindings.findChildViewById(rootView, id);
      if (completeProfile == null) {
        break missingId;
      }

      id = R.id.findJobs;
      Button findJobs = ViewBindings.findChildViewById(rootView, id);
      if (findJobs == null) {
        break missingId;
      }

      id = R.id.loadingRecommendedJobsProgress;
      ProgressBar loadingRecommendedJobsProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingRecommendedJobsProgress == null) {
        break missingId;
      }

      id = R.id.noJobsLayout;
      ConstraintLayout noJobsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noJobsLayout == null) {
        break missingId;
      }

      id = R.id.receommended_jobs_icon;
      ImageView receommendedJobsIcon = ViewBindings.findChildViewById(rootView, id);
      if (receommendedJobsIcon == null) {
        break missingId;
      }

      id = R.id.recommendedJobsRecyclerView;
      RecyclerView recommendedJobsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendedJobsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // Reaching this line means all nine lookups returned non-null views, which is what makes the
      // @NonNull fields hold; the FrameLayout cast is the one check not made by id.
      return new FragmentYourRecommendedJobsBinding((FrameLayout) rootView, NoJobsText, btnLogIn,
          completeProfile, findJobs, loadingRecommendedJobsProgress, noJobsLayout,
          receommendedJobsIcon, recommendedJobsRecyclerView, tvRegister);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception text
    // shows a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
