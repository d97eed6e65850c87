/*
 * Holds the views of the job apply layout in final public fields, each set once by the constructor
 * and never changed. There is no inflate or bind method, so the caller looks up every view itself
 * and passes them in the constructor's parameter order; getRoot hands back the rootView argument.
 * jobApplyToolbar is another binding rather than a View, so the toolbar's own views are reached
 * through its fields.
 */
package com.telrorix.app.jobs.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of activity_job_apply that the apply screen uses. The screen looks them up itself and
 * builds this holder.
 */
public final class ActivityJobApplyBinding implements ViewBinding {

  /**
   * Private and reached only through getRoot; nothing stops a caller from passing the same view
   * here and as coordLayoutJobApply.
   */
  @NonNull private final CoordinatorLayout rootView;

  @NonNull public final ProgressBar JobsProgressBar;

  @NonNull public final Button SubmitApplicationButton;

  @NonNull public final ProgressBar SubmitApplicationProgress;

  @NonNull public final Button btnContinueToQuestionnaire;

  @NonNull public final CoordinatorLayout coordLayoutJobApply;

  @NonNull public final ImageView ivJobLogo;

  @NonNull public final ToolbarJobDetailsBinding jobApplyToolbar;

  @NonNull public final ProgressBar pbContinueToQuestionnaire;

  @NonNull public final RelativeLayout rlComposeCover;

  @NonNull public final RelativeLayout rlDefaultImage;

  @NonNull public final RelativeLayout rlQuestionnaire;

  @NonNull public final RelativeLayout rlSubmit;

  @NonNull public final LinearLayout rvCover;

  @NonNull public final LinearLayout rvResume;

  @NonNull public final TextView tvJobLocation;

  @NonNull public final TextView tvJobLogoDefault;

  @NonNull public final TextView tvJobTitle;

  public ActivityJobApplyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar JobsProgressBar, @NonNull Button SubmitApplicationButton,
      @NonNull ProgressBar SubmitApplicationProgress, @NonNull Button btnContinueToQuestionnaire,
      @NonNull CoordinatorLayout coordLayoutJobApply, @NonNull ImageView ivJobLogo,
      @NonNull ToolbarJobDetailsBinding jobApplyToolbar, @NonNull ProgressBar pbContinueToQuestionnaire,
      @NonNull RelativeLayout rlComposeCover, @NonNull RelativeLayout rlDefaultImage,
      @NonNull RelativeLayout rlQuestionnaire, @NonNull RelativeLayout rlSubmit,
      @NonNull LinearLayout rvCover, @NonNull LinearLayout rvResume, @NonNull TextView tvJobLocation,
      @NonNull TextView tvJobLogoDefault, @NonNull TextView tvJobTitle) {
    this.rootView = rootView;
    this.JobsProgressBar = JobsProgressBar;
    this.SubmitApplicationButton = SubmitApplicationButton;
    this.SubmitApplicationProgress = SubmitApplicationProgress;
    this.btnContinueToQuestionnaire = btnContinueToQuestionnaire;
    this.coordLayoutJobApply = coordLayoutJobApply;
    this.ivJobLogo = ivJobLogo;
    this.jobApplyToolbar = jobApplyToolbar;
    this.pbContinueToQuestionnaire = pbContinueToQuestionnaire;
    this.rlComposeCover = rlComposeCover;
    this.rlDefaultImage = rlDefaultImage;
    this.rlQuestionnaire = rlQuestionnaire;
    this.rlSubmit = rlSubmit;
    this.rvCover = rvCover;
    this.rvResume = rvResume;
    this.tvJobLocation = tvJobLocation;
    this.tvJobLogoDefault = tvJobLogoDefault;
    this.tvJobTitle = tvJobTitle;
  }

  /**
   * Returns CoordinatorLayout, narrower than the View declared by ViewBinding, so callers can use
   * the root as a CoordinatorLayout without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
