/*
 * Binds one row of recommended_job_row, a RelativeLayout root holding fifteen views, to final
 * public fields. These include job texts, a selection checkbox, two logo-related image views, two
 * progress bars, three RelativeLayouts and an apply text. inflate builds the row and calls bind.
 * bind looks up all fifteen ids in a fixed order, throws at the first one missing, and passes the
 * views to the private constructor only when every lookup returned non-null.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class RecommendedJobRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ActiveJobText;

  @NonNull
  public final TextView Company;

  /**
   * JobRow is found among the root's descendants, so it is a RelativeLayout separate from rootView
   * even though both have the same type.
   */
  @NonNull
  public final RelativeLayout JobRow;

  /**
   * JobSelected is a CheckBox, so a layout that gives this id to another view class fails at its
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final CheckBox JobSelected;

  @NonNull
  public final TextView Location;

  @NonNull
  public final TextView Position;

  @NonNull
  public final ImageView ivJobLogo;

  @NonNull
  public final ImageView ivSaveJobSearchResults;

  /**
   * pbJobSaved and progressImage are both ProgressBar and differ only by the id each was found
   * under.
   */
  @NonNull
  public final ProgressBar pbJobSaved;

  @NonNull
  public final ProgressBar progressImage;

  /**
   * rlDefaultImage, rlImage and rlStar are three RelativeLayouts, each bound to its own id.
   */
  @NonNull
  public final RelativeLayout rlDefaultImage;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RelativeLayout rlStar;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvJobLogoDefault;

  /**
   * Parameters follow the same order as the fields. Several share a type, such as Company,
   * Location and Position as TextView, so swapping any two of them in the call from bind still
   * compiles but binds each field to the other view.
   */
  private RecommendedJobRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ActiveJobText, @NonNull TextView Company,
      @NonNull RelativeLayout JobRow, @NonNull CheckBox JobSelected, @NonNull TextView Location,
      @NonNull TextView Position, @NonNull ImageView ivJobLogo,
      @NonNull ImageView ivSaveJobSearchResults, @NonNull ProgressBar pbJobSaved,
      @NonNull ProgressBar progressImage, @NonNull RelativeLayout rlDefaultImage,
      @NonNull RelativeLayout rlImage, @NonNull RelativeLayout rlStar, @NonNull TextView tvApply,
      @NonNull TextView tvJobLogoDefault) {
    this.rootView = rootView;
    this.ActiveJobText = ActiveJobText;
    this.Company = Company;
    this.JobRow = JobRow;
    this.JobSelected = JobSelected;
    this.Location = Location;
    this.Position = Position;
    this.ivJobLogo = ivJobLogo;
    this.ivSaveJobSearchResults = ivSaveJobSearchResults;
    this.pbJobSaved = pbJobSaved;
    this.progressImage = progressImage;
    this.rlDefaultImage = rlDefaultImage;
    this.rlImage = rlImage;
    this.rlStar = rlStar;
    this.tvApply = tvApply;
    this.tvJobLogoDefault = tvJobLogoDefault;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedJobRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row gets no container layout params; inside a list, the three-argument
    // form with the list as parent gives the row its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendedJobRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the row itself, which bind needs; attaching, if
    // asked for, happens by hand below.
    View root = inflater.inflate(R.layout.recommended_job_row, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedJobRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Fifteen ids are checked in the written order, uppercase ids first. For example, if both
    // Location and tv_apply are absent, only Location is named, because the block is left at the
    // first null.
    missingId: {
      id = R.id.ActiveJobText;
      TextView ActiveJobText = ViewBindings.findChildViewById(rootView, id);
      if (ActiveJobText == null) {
        break missingId;
      }

      id = R.id.Company;
      TextView Company = ViewBindings.findChildViewById(rootView, id);
      if (Company == null) {
        break missingId;
      }

      // Lookups search the children of rootView and their subtrees, so this id cannot match
      // rootView itself.
      id = R.id.JobRow;
      RelativeLayout JobRow = ViewBindings.findChildViewById(rootView, id);
      if (JobRow == null) {
        break missingId;
      }

      id = R.id.JobSelected;
      CheckBox JobSelected = ViewBindings.findChildViewById(rootView, id);
      if (JobSelected == null) {
        break missingId;
      }

      id = R.id.Location;
      TextView Location = ViewBindings.findChildViewById(rootView, id);
      if (Location == null) {
        break missingId;
      }

      id = R.id.Position;
      TextView Position = ViewBindings.findChildViewById(rootView, id);
      if (Position == null) {
        break missingId;
      }

      id = R.id.iv_job_logo;
      ImageView ivJobLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivJobLogo == null) {
        break missingId;
      }

      id = R.id.iv_save_job_search_results;
      ImageView ivSaveJobSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveJobSearchResults == null) {
        break missingId;
      }

      id = R.id.pb_job_saved;
      ProgressBar pbJobSaved = ViewBindings.findChildViewById(rootView, id);
      if (pbJobSaved == null) {
        break missingId;
      }

      // The second ProgressBar of the row, resolved after pb_job_saved, so when both are absent
      // pb_job_saved is the one reported.
      id = R.id.progress_image;
      ProgressBar progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.rl_default_image;
      RelativeLayout rlDefaultImage = ViewBindings.findChildViewById(rootView, id);
      if (rlDefaultImage == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.rl_star;
      RelativeLayout rlStar = ViewBindings.findChildViewById(rootView, id);
      if (rlStar == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_job_logo_default;
      TextView tvJobLogoDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvJobLogoDefault == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root that is not a RelativeLayout still fails
      // at this cast with ClassCastException.
      return new RecommendedJobRowBinding((RelativeLayout) rootView, ActiveJobText, Company,
          JobRow, JobSelected, Location, Position, ivJobLogo, ivSaveJobSearchResults, pbJobSaved,
          progressImage, rlDefaultImage, rlImage, rlStar, tvApply, tvJobLogoDefault);
    }
    // Converts the numeric id kept from the last assignment into its package-qualified name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
