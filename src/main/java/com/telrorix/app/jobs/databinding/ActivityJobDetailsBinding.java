/*
 * Holds typed references to the views of the activity_job_details layout, so callers reach each
 * child without repeated id lookups. A caller either inflates the layout through one of the two
 * inflate methods or hands an already inflated tree to bind. Both paths end in bind, which looks
 * up every required id in a fixed order, stops at the first one that is absent and reports it by
 * resource name in a NullPointerException. When all lookups succeed, the private constructor
 * stores each reference in a final field, so a binding never changes which views it points to. The
 * root must be a CoordinatorLayout, and the toolbar area is exposed through its own nested binding
 * rather than as a raw view.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.custom.PatchTextView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Instances come only from bind, because the constructor is private, and each instance refers to
 * exactly one view tree, the one passed to bind.
 */
public final class ActivityJobDetailsBinding implements ViewBinding {
  /**
   * The tree's top view, which getRoot hands out; it is the same object as
   * coordLayoutJobDescription, since bind uses the root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * One of two apply buttons; applyStickyBtn is a separate view with its own id, so text, enabled
   * state or click listeners set here are not mirrored onto it, and keeping them in step is up to
   * the caller.
   */
  @NonNull
  public final Button applyBtn;

  @NonNull
  public final Button applyStickyBtn;

  @NonNull
  public final LinearLayout buttonLl;

  @NonNull
  public final LinearLayout buttonStickyLl;

  /**
   * checkImgBtn and checkStickyIb are likewise two distinct ImageButtons, so any state shown on
   * one has to be set on the other separately.
   */
  @NonNull
  public final ImageButton checkImgBtn;

  @NonNull
  public final ImageButton checkStickyIb;

  @NonNull
  public final ImageView companyLocationIv;

  @NonNull
  public final RelativeLayout companyLocationRl;

  @NonNull
  public final TextView companyLocationTv;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot return
   * the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordLayoutJobDescription;

  @NonNull
  public final ImageView expiredJobIv;

  @NonNull
  public final RelativeLayout expiredJobRl;

  @NonNull
  public final TextView expiredJobTv;

  /**
   * Typed as the app's own PatchTextView; if the layout declared a different class under
   * job_description_ptv, the assignment in bind would fail with a ClassCastException rather than
   * the missing-view error.
   */
  @NonNull
  public final PatchTextView jobDescriptionPtv;

  @NonNull
  public final RelativeLayout jobDescriptionRl;

  @NonNull
  public final TextView jobDescriptionTitleTv;

  @NonNull
  public final RelativeLayout jobDetailFullRl;

  @NonNull
  public final RelativeLayout jobDetailTopRl;

  @NonNull
  public final RelativeLayout jobDetailsRl;

  /**
   * Holds the nested binding made from the view found under job_details_tb, not that view itself,
   * so the toolbar's children are reached through this object.
   */
  @NonNull
  public final ToolbarJobDetailsBinding jobDetailsTb;

  @NonNull
  public final TextView jobPostedDateTitleTv;

  @NonNull
  public final TextView jobPostedDateTv;

  @NonNull
  public final RelativeLayout jobTitlePositionRowRl;

  /**
   * jobTitleStickyTv and jobTitleTv are separate TextViews; a title set on one does not appear on
   * the other.
   */
  @NonNull
  public final TextView jobTitleStickyTv;

  @NonNull
  public final TextView jobTitleTv;

  @NonNull
  public final ImageView jobTypeIv;

  @NonNull
  public final RelativeLayout jobTypeRl;

  @NonNull
  public final TextView jobTypeTv;

  @NonNull
  public final ScrollView jobViewSv;

  @NonNull
  public final ProgressBar loadingJobsPb;

  @NonNull
  public final TextView recruiterFirstInitialTv;

  @NonNull
  public final TextView recruiterNameTv;

  /**
   * Bound from the id recruiter_profile_iv even though the field name differs, so code that
   * searches by the id name will not find this field by name.
   */
  @NonNull
  public final ShapeableImageView elbeBexIv;

  @NonNull
  public final RelativeLayout recruiterRl;

  @NonNull
  public final TextView recruiterTitleTv;

  @NonNull
  public final ImageView salaryIv;

  @NonNull
  public final RelativeLayout salaryRl;

  @NonNull
  public final TextView salaryTv;

  @NonNull
  public final LinearLayout similarJobsLl;

  /**
   * The binding only hands out the RecyclerView; no adapter or layout manager is set here, so the
   * caller must attach both before any items can show.
   */
  @NonNull
  public final RecyclerView similarJobsRv;

  @NonNull
  public final TextView similarJobsTitle;

  @NonNull
  public final ImageView skillsIv;

  @NonNull
  public final RelativeLayout skillsRl;

  @NonNull
  public final TextView skillsTv;

  @NonNull
  public final RelativeLayout stickyLayoutRl;

  /**
   * Parameters are positional and many share a type, so adding or reordering a view means changing
   * this signature and the call in bind together; otherwise two views of the same type can
   * silently land in each other's fields without a compile error.
   */
  private ActivityJobDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull Button applyBtn,
      @NonNull Button applyStickyBtn, @NonNull LinearLayout buttonLl,
      @NonNull LinearLayout buttonStickyLl, @NonNull ImageButton checkImgBtn,
      @NonNull ImageButton checkStickyIb, @NonNull ImageView companyLocationIv,
      @NonNull RelativeLayout companyLocationRl, @NonNull TextView companyLocationTv,
      @NonNull CoordinatorLayout coordLayoutJobDescription, @NonNull ImageView expiredJobIv,
      @NonNull RelativeLayout expiredJobRl, @NonNull TextView expiredJobTv,
      @NonNull PatchTextView jobDescriptionPtv, @NonNull RelativeLayout jobDescriptionRl,
      @NonNull TextView jobDescriptionTitleTv, @NonNull RelativeLayout jobDetailFullRl,
      @NonNull RelativeLayout jobDetailTopRl, @NonNull RelativeLayout jobDetailsRl,
      @NonNull ToolbarJobDetailsBinding jobDetailsTb, @NonNull TextView jobPostedDateTitleTv,
      @NonNull TextView jobPostedDateTv, @NonNull RelativeLayout jobTitlePositionRowRl,
      @NonNull TextView jobTitleStickyTv, @NonNull TextView jobTitleTv, @NonNull ImageView jobTypeIv,
      @NonNull RelativeLayout jobTypeRl, @NonNull TextView jobTypeTv, @NonNull ScrollView jobViewSv,
      @NonNull ProgressBar loadingJobsPb, @NonNull TextView recruiterFirstInitialTv,
      @NonNull TextView recruiterNameTv, @NonNull ShapeableImageView elbeBexIv,
      @NonNull RelativeLayout recruiterRl, @NonNull TextView recruiterTitleTv,
      @NonNull ImageView salaryIv, @NonNull RelativeLayout salaryRl, @NonNull TextView salaryTv,
      @NonNull LinearLayout similarJobsLl, @NonNull RecyclerView similarJobsRv,
      @NonNull TextView similarJobsTitle, @NonNull ImageView skillsIv,
      @NonNull RelativeLayout skillsRl, @NonNull TextView skillsTv,
      @NonNull RelativeLayout stickyLayoutRl) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.applyStickyBtn = applyStickyBtn;
    this.buttonLl = buttonLl;
    this.buttonStickyLl = buttonStickyLl;
    this.checkImgBtn = checkImgBtn;
    this.checkStickyIb = checkStickyIb;
    this.companyLocationIv = companyLocationIv;
    this.companyLocationRl = companyLocationRl;
    this.companyLocationTv = companyLocationTv;
    this.coordLayoutJobDescription = coordLayoutJobDescription;
    this.expiredJobIv = expiredJobIv;
    this.expiredJobRl = expiredJobRl;
    this.expiredJobTv = expiredJobTv;
    this.jobDescriptionPtv = jobDescriptionPtv;
    this.jobDescriptionRl = jobDescriptionRl;
    this.jobDescriptionTitleTv = jobDescriptionTitleTv;
    this.jobDetailFullRl = jobDetailFullRl;
    this.jobDetailTopRl = jobDetailTopRl;
    this.jobDetailsRl = jobDetailsRl;
    this.jobDetailsTb = jobDetailsTb;
    this.jobPostedDateTitleTv = jobPostedDateTitleTv;
    this.jobPostedDateTv = jobPostedDateTv;
    this.jobTitlePositionRowRl = jobTitlePositionRowRl;
    this.jobTitleStickyTv = jobTitleStickyTv;
    this.jobTitleTv = jobTitleTv;
    this.jobTypeIv = jobTypeIv;
    this.jobTypeRl = jobTypeRl;
    this.jobTypeTv = jobTypeTv;
    this.jobViewSv = jobViewSv;
    this.loadingJobsPb = loadingJobsPb;
    this.recruiterFirstInitialTv = recruiterFirstInitialTv;
    this.recruiterNameTv = recruiterNameTv;
    this.elbeBexIv = elbeBexIv;
    this.recruiterRl = recruiterRl;
    this.recruiterTitleTv = recruiterTitleTv;
    this.salaryIv = salaryIv;
    this.salaryRl = salaryRl;
    this.salaryTv = salaryTv;
    this.similarJobsLl = similarJobsLl;
    this.similarJobsRv = similarJobsRv;
    this.similarJobsTitle = similarJobsTitle;
    this.skillsIv = skillsIv;
    this.skillsRl = skillsRl;
    this.skillsTv = skillsTv;
    this.stickyLayoutRl = stickyLayoutRl;
  }

  /**
   * Returns the same root that was given to bind, narrowed to CoordinatorLayout by the return type
   * of this override.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the layout's root have no container to
   * build LayoutParams from.
   */
  @NonNull
  public static ActivityJobDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both inflate paths go through bind, so every required id is checked here too.
   */
  @NonNull
  public static ActivityJobDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards, because inflating with
    // attachToRoot true would return the parent, and bind would then treat the parent as the root;
    // passing parent still lets the inflater build matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_job_details, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so a failed lookup throws while the new view is
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any tree built from activity_job_details, whether inflated here or elsewhere. Every
   * listed id is required and the lookups run in the order below, so if several are missing only
   * the first one is reported.
   */
  @NonNull
  public static ActivityJobDetailsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it, with id
    // still holding the id just tried; the block ends only by the return or by a break.
    missingId: {
      id = R.id.apply_btn;
      // findChildViewById searches the descendants of rootView, not rootView itself; its generic
      // result is cast to the local's type, so a view of the wrong class under this id fails with
      // a ClassCastException instead of the missing-view error.
      Button applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.apply_sticky_btn;
      Button applyStickyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyStickyBtn == null) {
        break missingId;
      }

      id = R.id.button_ll;
      LinearLayout buttonLl = ViewBindings.findChildViewById(rootView, id);
      if (buttonLl == null) {
        break missingId;
      }

      id = R.id.button_sticky_ll;
      LinearLayout buttonStickyLl = ViewBindings.findChildViewById(rootView, id);
      if (buttonStickyLl == null) {
        break missingId;
      }

      id = R.id.check_img_btn;
      ImageButton checkImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkImgBtn == null) {
        break missingId;
      }

      id = R.id.check_sticky_ib;
      ImageButton checkStickyIb = ViewBindings.findChildViewById(rootView, id);
      if (checkStickyIb == null) {
        break missingId;
      }

      id = R.id.company_location_iv;
      ImageView companyLocationIv = ViewBindings.findChildViewById(rootView, id);
      if (companyLocationIv == null) {
        break missingId;
      }

      id = R.id.company_location_rl;
      RelativeLayout companyLocationRl = ViewBindings.findChildViewById(rootView, id);
      if (companyLocationRl == null) {
        break missingId;
      }

      id = R.id.company_location_tv;
      TextView companyLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (companyLocationTv == null) {
        break missingId;
      }

      // The root itself serves as coordLayoutJobDescription; this cast throws ClassCastException
      // if the root is not a CoordinatorLayout, and it runs only after the nine lookups above have
      // succeeded.
      CoordinatorLayout coordLayoutJobDescription = (CoordinatorLayout) rootView;

      id = R.id.expired_job_iv;
      ImageView expiredJobIv = ViewBindings.findChildViewById(rootView, id);
      if (expiredJobIv == null) {
        break missingId;
      }

      id = R.id.expired_job_rl;
      RelativeLayout expiredJobRl = ViewBindings.findChildViewById(rootView, id);
      if (expiredJobRl == null) {
        break missingId;
      }

      id = R.id.expired_job_tv;
      TextView expiredJobTv = ViewBindings.findChildViewById(rootView, id);
      if (expiredJobTv == null) {
        break missingId;
      }

      id = R.id.job_description_ptv;
      PatchTextView jobDescriptionPtv = ViewBindings.findChildViewById(rootView, id);
      if (jobDescriptionPtv == null) {
        break missingId;
      }

      id = R.id.job_description_rl;
      RelativeLayout jobDescriptionRl = ViewBindings.findChildViewById(rootView, id);
      if (jobDescriptionRl == null) {
        break missingId;
      }

      id = R.id.job_description_title_tv;
      TextView jobDescriptionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (jobDescriptionTitleTv == null) {
        break missingId;
      }

      id = R.id.job_detail_full_rl;
      RelativeLayout jobDetailFullRl = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailFullRl == null) {
        break missingId;
      }

      id = R.id.job_detail_top_rl;
      RelativeLayout jobDetailTopRl = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailTopRl == null) {
        break missingId;
      }

      id = R.id.job_details_rl;
      RelativeLayout jobDetailsRl = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailsRl == null) {
        break missingId;
      }

      id = R.id.job_details_tb;
      // Looked up as a plain View because the next step wraps it in the toolbar layout's own
      // binding class.
      View jobDetailsTb = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailsTb == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws leaves here
      // before any later id is checked.
      ToolbarJobDetailsBinding binding_jobDetailsTb = ToolbarJobDetailsBinding.bind(jobDetailsTb);

      id = R.id.job_posted_date_title_tv;
      TextView jobPostedDateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (jobPostedDateTitleTv == null) {
        break missingId;
      }

      id = R.id.job_posted_date_tv;
      TextView jobPostedDateTv = ViewBindings.findChildViewById(rootView, id);
      if (jobPostedDateTv == null) {
        break missingId;
      }

      id = R.id.job_title_position_row_rl;
      RelativeLayout jobTitlePositionRowRl = ViewBindings.findChildViewById(rootView, id);
      if (jobTitlePositionRowRl == null) {
        break missingId;
      }

      id = R.id.job_title_sticky_tv;
      TextView jobTitleStickyTv = ViewBindings.findChildViewById(rootView, id);
      if (jobTitleStickyTv == null) {
        break missingId;
      }

      id = R.id.job_title_tv;
      TextView jobTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (jobTitleTv == null) {
        break missingId;
      }

      id = R.id.job_type_iv;
      ImageView jobTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (jobTypeIv == null) {
        break missingId;
      }

      id = R.id.job_type_rl;
      RelativeLayout jobTypeRl = ViewBindings.findChildViewById(rootView, id);
      if (jobTypeRl == null) {
        break missingId;
      }

      id = R.id.job_type_tv;
      TextView jobTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (jobTypeTv == null) {
        break missingId;
      }

      id = R.id.job_view_sv;
      ScrollView jobViewSv = ViewBindings.findChildViewById(rootView, id);
      if (jobViewSv == null) {
        break missingId;
      }

      id = R.id.loading_jobs_pb;
      ProgressBar loadingJobsPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingJobsPb == null) {
        break missingId;
      }

      id = R.id.recruiter_first_initial_tv;
      TextView recruiterFirstInitialTv = ViewBindings.findChildViewById(rootView, id);
      if (recruiterFirstInitialTv == null) {
        break missingId;
      }

      id = R.id.recruiter_name_tv;
      TextView recruiterNameTv = ViewBindings.findChildViewById(rootView, id);
      if (recruiterNameTv == null) {
        break missingId;
      }

      id = R.id.recruiter_profile_iv;
      ShapeableImageView elbeBexIv = ViewBindings.findChildViewById(rootView, id);
      if (elbeBexIv == null) {
        break missingId;
      }

      id = R.id.recruiter_rl;
      RelativeLayout recruiterRl = ViewBindings.findChildViewById(rootView, id);
      if (recruiterRl == null) {
        break missingId;
      }

      id = R.id.recruiter_title_tv;
      TextView recruiterTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (recruiterTitleTv == null) {
        break missingId;
      }

      id = R.id.salary_iv;
      ImageView salaryIv = ViewBindings.findChildViewById(rootView, id);
      if (salaryIv == null) {
        break missingId;
      }

      id = R.id.salary_rl;
      RelativeLayout salaryRl = ViewBindings.findChildViewById(rootView, id);
      if (salaryRl == null) {
        break missingId;
      }

      id = R.id.salary_tv;
      TextView salaryTv = ViewBindings.findChildViewById(rootView, id);
      if (salaryTv == null) {
        break missingId;
      }

      id = R.id.similar_jobs_ll;
      LinearLayout similarJobsLl = ViewBindings.findChildViewById(rootView, id);
      if (similarJobsLl == null) {
        break missingId;
      }

      id = R.id.similar_jobs_rv;
      RecyclerView similarJobsRv = ViewBindings.findChildViewById(rootView, id);
      if (similarJobsRv == null) {
        break missingId;
      }

      id = R.id.similar_jobs_title;
      TextView similarJobsTitle = ViewBindings.findChildViewById(rootView, id);
      if (similarJobsTitle == null) {
        break missingId;
      }

      id = R.id.skills_iv;
      ImageView skillsIv = ViewBindings.findChildViewById(rootView, id);
      if (skillsIv == null) {
        break missingId;
      }

      id = R.id.skills_rl;
      RelativeLayout skillsRl = ViewBindings.findChildViewById(rootView, id);
      if (skillsRl == null) {
        break missingId;
      }

      id = R.id.skills_tv;
      TextView skillsTv = ViewBindings.findChildViewById(rootView, id);
      if (skillsTv == null) {
        break missingId;
      }

      id = R.id.sticky_layout_rl;
      RelativeLayout stickyLayoutRl = ViewBindings.findChildViewById(rootView, id);
      if (stickyLayoutRl == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root is cast again for rootView, so
      // rootView and coordLayoutJobDescription refer to one object.
      return new ActivityJobDetailsBinding((CoordinatorLayout) rootView, applyBtn, applyStickyBtn,
          buttonLl, buttonStickyLl, checkImgBtn, checkStickyIb, companyLocationIv,
          companyLocationRl, companyLocationTv, coordLayoutJobDescription, expiredJobIv,
          expiredJobRl, expiredJobTv, jobDescriptionPtv, jobDescriptionRl, jobDescriptionTitleTv,
          jobDetailFullRl, jobDetailTopRl, jobDetailsRl, binding_jobDetailsTb, jobPostedDateTitleTv,
          jobPostedDateTv, jobTitlePositionRowRl, jobTitleStickyTv, jobTitleTv, jobTypeIv,
          jobTypeRl, jobTypeTv, jobViewSv, loadingJobsPb, recruiterFirstInitialTv, recruiterNameTv,
          elbeBexIv, recruiterRl, recruiterTitleTv, salaryIv, salaryRl, salaryTv,
          similarJobsLl, similarJobsRv, similarJobsTitle, skillsIv, skillsRl, skillsTv,
          stickyLayoutRl);
    }
    // The id is turned back into its full resource name for the message, in the form
    // "package:type/entry". A missing apply button would read "Missing required view with ID:
    // com.telrorix.app.jobs:id/apply_btn".
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so no partly filled binding reaches the caller; the
    // message names the single id that stopped the lookups.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
