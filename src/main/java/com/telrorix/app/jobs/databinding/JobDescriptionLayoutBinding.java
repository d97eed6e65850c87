/*
 * Binds the views of the job description layout to typed fields, so callers can reach them without
 * repeated lookups. Callers get an instance from inflate or bind. Inflate builds the view tree
 * from the layout resource and hands its root to bind. Bind looks up each required id, fails fast
 * on the first one that is absent, and passes every view to the private constructor. It also wraps
 * the included toolbar in its own binding type. The resulting object only holds references: it
 * never changes a view, and it stays valid as long as the caller keeps the view tree.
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

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.custom.PatchTextView;

/**
 * An instance can only be built by bind, through the private constructor, so every public field
 * refers to a view of one inflated hierarchy and none is null.
 */
public final class JobDescriptionLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies ViewBinding while keeping the
   * CoordinatorLayout type for callers.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button ApplyForJob;

  @NonNull
  public final LinearLayout ButtonLayout;

  @NonNull
  public final ImageButton CheckButton;

  @NonNull
  public final ImageView CompanyLocationImage;

  @NonNull
  public final RelativeLayout CompanyLocationLayout;

  @NonNull
  public final TextView CompanyLocationText;

  @NonNull
  public final RelativeLayout Description;

  /**
   * The layout element with this id must be a PatchTextView or a subclass, otherwise the generic
   * findViewById result fails its cast with ClassCastException inside bind.
   */
  @NonNull
  public final PatchTextView JobDescription;

  @NonNull
  public final TextView JobDescriptionTitle;

  @NonNull
  public final RelativeLayout JobLayout;

  @NonNull
  public final TextView JobPostedDate;

  @NonNull
  public final TextView JobPostedDateTitle;

  @NonNull
  public final RelativeLayout JobTypeDetails;

  @NonNull
  public final ImageView JobTypeImage;

  @NonNull
  public final TextView JobTypeName;

  @NonNull
  public final ProgressBar LoadingJobsProgress;

  @NonNull
  public final RelativeLayout PositionRow;

  @NonNull
  public final LinearLayout RelatedJobsView;

  @NonNull
  public final RelativeLayout SalaryDetails;

  @NonNull
  public final ImageView SalaryImage;

  @NonNull
  public final TextView SalaryName;

  @NonNull
  public final RelativeLayout SkillsDetails;

  @NonNull
  public final ImageView SkillsImage;

  @NonNull
  public final TextView SkillsThatPayBills;

  @NonNull
  public final TextView TitleName;

  @NonNull
  public final Button btnApplySticky;

  /**
   * Not found by id: bind sets it to the root view itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout coordLayoutJobDescription;

  @NonNull
  public final ImageButton ibCheckSticky;

  @NonNull
  public final ImageView ivExpiredImage;

  @NonNull
  public final LinearLayout llButtonStickyLayout;

  @NonNull
  public final RelativeLayout relJobFullDetail;

  @NonNull
  public final RelativeLayout relTopJobDetail;

  @NonNull
  public final RelativeLayout rlExpiredJob;

  @NonNull
  public final RelativeLayout rlStickyLayout;

  @NonNull
  public final RecyclerView similarJobsRecyclerView;

  @NonNull
  public final ScrollView svJobView;

  /**
   * Holds a nested binding rather than a view; the toolbar's own children are reached through this
   * object.
   */
  @NonNull
  public final ToolbarJobdetailsBinding toolbar;

  @NonNull
  public final TextView tvExpiredMsg;

  @NonNull
  public final TextView tvJobTitleSticky;

  /**
   * Stores the references as given without checking them; bind is the only caller and passes only
   * views it has already found.
   */
  private JobDescriptionLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button ApplyForJob, @NonNull LinearLayout ButtonLayout,
      @NonNull ImageButton CheckButton, @NonNull ImageView CompanyLocationImage,
      @NonNull RelativeLayout CompanyLocationLayout, @NonNull TextView CompanyLocationText,
      @NonNull RelativeLayout Description, @NonNull PatchTextView JobDescription,
      @NonNull TextView JobDescriptionTitle, @NonNull RelativeLayout JobLayout,
      @NonNull TextView JobPostedDate, @NonNull TextView JobPostedDateTitle,
      @NonNull RelativeLayout JobTypeDetails, @NonNull ImageView JobTypeImage,
      @NonNull TextView JobTypeName, @NonNull ProgressBar LoadingJobsProgress,
      @NonNull RelativeLayout PositionRow, @NonNull LinearLayout RelatedJobsView,
      @NonNull RelativeLayout SalaryDetails, @NonNull ImageView SalaryImage,
      @NonNull TextView SalaryName, @NonNull RelativeLayout SkillsDetails,
      @NonNull ImageView SkillsImage, @NonNull TextView SkillsThatPayBills,
      @NonNull TextView TitleName, @NonNull Button btnApplySticky,
      @NonNull CoordinatorLayout coordLayoutJobDescription, @NonNull ImageButton ibCheckSticky,
      @NonNull ImageView ivExpiredImage, @NonNull LinearLayout llButtonStickyLayout,
      @NonNull RelativeLayout relJobFullDetail, @NonNull RelativeLayout relTopJobDetail,
      @NonNull RelativeLayout rlExpiredJob, @NonNull RelativeLayout rlStickyLayout,
      @NonNull RecyclerView similarJobsRecyclerView, @NonNull ScrollView svJobView,
      @NonNull ToolbarJobdetailsBinding toolbar, @NonNull TextView tvExpiredMsg,
      @NonNull TextView tvJobTitleSticky) {
    this.rootView = rootView;
    this.ApplyForJob = ApplyForJob;
    this.ButtonLayout = ButtonLayout;
    this.CheckButton = CheckButton;
    this.CompanyLocationImage = CompanyLocationImage;
    this.CompanyLocationLayout = CompanyLocationLayout;
    this.CompanyLocationText = CompanyLocationText;
    this.Description = Description;
    this.JobDescription = JobDescription;
    this.JobDescriptionTitle = JobDescriptionTitle;
    this.JobLayout = JobLayout;
    this.JobPostedDate = JobPostedDate;
    this.JobPostedDateTitle = JobPostedDateTitle;
    this.JobTypeDetails = JobTypeDetails;
    this.JobTypeImage = JobTypeImage;
    this.JobTypeName = JobTypeName;
    this.LoadingJobsProgress = LoadingJobsProgress;
    this.PositionRow = PositionRow;
    this.RelatedJobsView = RelatedJobsView;
    this.SalaryDetails = SalaryDetails;
    this.SalaryImage = SalaryImage;
    this.SalaryName = SalaryName;
    this.SkillsDetails = SkillsDetails;
    this.SkillsImage = SkillsImage;
    this.SkillsThatPayBills = SkillsThatPayBills;
    this.TitleName = TitleName;
    this.btnApplySticky = btnApplySticky;
    this.coordLayoutJobDescription = coordLayoutJobDescription;
    this.ibCheckSticky = ibCheckSticky;
    this.ivExpiredImage = ivExpiredImage;
    this.llButtonStickyLayout = llButtonStickyLayout;
    this.relJobFullDetail = relJobFullDetail;
    this.relTopJobDetail = relTopJobDetail;
    this.rlExpiredJob = rlExpiredJob;
    this.rlStickyLayout = rlStickyLayout;
    this.similarJobsRecyclerView = similarJobsRecyclerView;
    this.svJobView = svJobView;
    this.toolbar = toolbar;
    this.tvExpiredMsg = tvExpiredMsg;
    this.tvJobTitleSticky = tvJobTitleSticky;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes are not resolved against any parent
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root, not the
    // parent, which bind needs; the parent is still used to build layout params for the root.
    View root = inflater.inflate(R.layout.job_description_layout, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      // Attaches after inflation, so bind still receives the layout root and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobDescriptionLayoutBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so after a failed lookup it names the missing
    // view for the error message.
    int id;
    // Every failed lookup breaks out of this labeled block, skips the return at its end and falls
    // through to the throw below; the block only completes by returning.
    missingId: {
      id = R.id.ApplyForJob;
      // findViewById searches the whole subtree from rootView, the root included, and returns null
      // when no view has this id.
      Button ApplyForJob = rootView.findViewById(id);
      if (ApplyForJob == null) {
        break missingId;
      }

      id = R.id.ButtonLayout;
      LinearLayout ButtonLayout = rootView.findViewById(id);
      if (ButtonLayout == null) {
        break missingId;
      }

      id = R.id.CheckButton;
      ImageButton CheckButton = rootView.findViewById(id);
      if (CheckButton == null) {
        break missingId;
      }

      id = R.id.CompanyLocationImage;
      ImageView CompanyLocationImage = rootView.findViewById(id);
      if (CompanyLocationImage == null) {
        break missingId;
      }

      id = R.id.CompanyLocationLayout;
      RelativeLayout CompanyLocationLayout = rootView.findViewById(id);
      if (CompanyLocationLayout == null) {
        break missingId;
      }

      id = R.id.CompanyLocationText;
      TextView CompanyLocationText = rootView.findViewById(id);
      if (CompanyLocationText == null) {
        break missingId;
      }

      id = R.id.Description;
      RelativeLayout Description = rootView.findViewById(id);
      if (Description == null) {
        break missingId;
      }

      id = R.id.JobDescription;
      PatchTextView JobDescription = rootView.findViewById(id);
      if (JobDescription == null) {
        break missingId;
      }

      id = R.id.JobDescriptionTitle;
      TextView JobDescriptionTitle = rootView.findViewById(id);
      if (JobDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.JobLayout;
      RelativeLayout JobLayout = rootView.findViewById(id);
      if (JobLayout == null) {
        break missingId;
      }

      id = R.id.JobPostedDate;
      TextView JobPostedDate = rootView.findViewById(id);
      if (JobPostedDate == null) {
        break missingId;
      }

      id = R.id.JobPostedDateTitle;
      TextView JobPostedDateTitle = rootView.findViewById(id);
      if (JobPostedDateTitle == null) {
        break missingId;
      }

      id = R.id.JobTypeDetails;
      RelativeLayout JobTypeDetails = rootView.findViewById(id);
      if (JobTypeDetails == null) {
        break missingId;
      }

      id = R.id.JobTypeImage;
      ImageView JobTypeImage = rootView.findViewById(id);
      if (JobTypeImage == null) {
        break missingId;
      }

      id = R.id.JobTypeName;
      TextView JobTypeName = rootView.findViewById(id);
      if (JobTypeName == null) {
        break missingId;
      }

      id = R.id.LoadingJobsProgress;
      ProgressBar LoadingJobsProgress = rootView.findViewById(id);
      if (LoadingJobsProgress == null) {
        break missingId;
      }

      id = R.id.PositionRow;
      RelativeLayout PositionRow = rootView.findViewById(id);
      if (PositionRow == null) {
        break missingId;
      }

      id = R.id.RelatedJobsView;
      LinearLayout RelatedJobsView = rootView.findViewById(id);
      if (RelatedJobsView == null) {
        break missingId;
      }

      id = R.id.SalaryDetails;
      RelativeLayout SalaryDetails = rootView.findViewById(id);
      if (SalaryDetails == null) {
        break missingId;
      }

      id = R.id.SalaryImage;
      ImageView SalaryImage = rootView.findViewById(id);
      if (SalaryImage == null) {
        break missingId;
      }

      id = R.id.SalaryName;
      TextView SalaryName = rootView.findViewById(id);
      if (SalaryName == null) {
        break missingId;
      }

      id = R.id.SkillsDetails;
      RelativeLayout SkillsDetails = rootView.findViewById(id);
      if (SkillsDetails == null) {
        break missingId;
      }

      id = R.id.SkillsImage;
      ImageView SkillsImage = rootView.findViewById(id);
      if (SkillsImage == null) {
        break missingId;
      }

      id = R.id.SkillsThatPayBills;
      TextView SkillsThatPayBills = rootView.findViewById(id);
      if (SkillsThatPayBills == null) {
        break missingId;
      }

      id = R.id.TitleName;
      TextView TitleName = rootView.findViewById(id);
      if (TitleName == null) {
        break missingId;
      }

      id = R.id.btn_apply_sticky;
      Button btnApplySticky = rootView.findViewById(id);
      if (btnApplySticky == null) {
        break missingId;
      }

      // Not looked up: the passed view is cast directly, so bind throws ClassCastException when it
      // gets a root that is not a CoordinatorLayout.
      CoordinatorLayout coordLayoutJobDescription = (CoordinatorLayout) rootView;

      id = R.id.ib_check_sticky;
      ImageButton ibCheckSticky = rootView.findViewById(id);
      if (ibCheckSticky == null) {
        break missingId;
      }

      id = R.id.iv_expired_image;
      ImageView ivExpiredImage = rootView.findViewById(id);
      if (ivExpiredImage == null) {
        break missingId;
      }

      id = R.id.ll_button_sticky_layout;
      LinearLayout llButtonStickyLayout = rootView.findViewById(id);
      if (llButtonStickyLayout == null) {
        break missingId;
      }

      id = R.id.rel_job_full_detail;
      RelativeLayout relJobFullDetail = rootView.findViewById(id);
      if (relJobFullDetail == null) {
        break missingId;
      }

      id = R.id.rel_top_job_detail;
      RelativeLayout relTopJobDetail = rootView.findViewById(id);
      if (relTopJobDetail == null) {
        break missingId;
      }

      id = R.id.rl_expired_job;
      RelativeLayout rlExpiredJob = rootView.findViewById(id);
      if (rlExpiredJob == null) {
        break missingId;
      }

      id = R.id.rl_sticky_layout;
      RelativeLayout rlStickyLayout = rootView.findViewById(id);
      if (rlStickyLayout == null) {
        break missingId;
      }

      id = R.id.similarJobsRecyclerView;
      RecyclerView similarJobsRecyclerView = rootView.findViewById(id);
      if (similarJobsRecyclerView == null) {
        break missingId;
      }

      id = R.id.sv_job_view;
      ScrollView svJobView = rootView.findViewById(id);
      if (svJobView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because the toolbar is backed by its own binding class and not by
      // a single widget type.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a failure inside the toolbar's own bind surfaces
      // before any missing id below is reported.
      ToolbarJobdetailsBinding binding_toolbar = ToolbarJobdetailsBinding.bind(toolbar);

      id = R.id.tv_expired_msg;
      TextView tvExpiredMsg = rootView.findViewById(id);
      if (tvExpiredMsg == null) {
        break missingId;
      }

      id = R.id.tv_job_title_sticky;
      TextView tvJobTitleSticky = rootView.findViewById(id);
      if (tvJobTitleSticky == null) {
        break missingId;
      }

      // Reached only when all lookups above found their views, so the constructor gets no null
      // argument.
      return new JobDescriptionLayoutBinding((CoordinatorLayout) rootView, ApplyForJob,
          ButtonLayout, CheckButton, CompanyLocationImage, CompanyLocationLayout,
          CompanyLocationText, Description, JobDescription, JobDescriptionTitle, JobLayout,
          JobPostedDate, JobPostedDateTitle, JobTypeDetails, JobTypeImage, JobTypeName,
          LoadingJobsProgress, PositionRow, RelatedJobsView, SalaryDetails, SalaryImage, SalaryName,
          SkillsDetails, SkillsImage, SkillsThatPayBills, TitleName, btnApplySticky,
          coordLayoutJobDescription, ibCheckSticky, ivExpiredImage, llButtonStickyLayout,
          relJobFullDetail, relTopJobDetail, rlExpiredJob, rlStickyLayout, similarJobsRecyclerView,
          svJobView, binding_toolbar, tvExpiredMsg, tvJobTitleSticky);
    }
    // For example, if ApplyForJob, ButtonLayout and CheckButton are found but CompanyLocationImage
    // is not, id still holds R.id.CompanyLocationImage and getResourceName returns the full name
    // in package:type/entry form ending in id/CompanyLocationImage.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; lookups after it are never attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
