/*
 * Binds the profile_market_first_layout view tree, a ScrollView root with sixteen required
 * children: an EditText, an ImageView, two LinearLayouts, two ProgressBars, a RelativeLayout and
 * nine TextViews. inflate builds the tree and passes it to bind. bind resolves each child by id in
 * one fixed sequence, and the constructor receives them in that same sequence. The first null
 * lookup aborts the whole bind with a NullPointerException naming that id, so a partial binding is
 * never returned. All references are final once the constructor stores them.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

/**
 * A view binding object for profile_market_first_layout.xml.
 */
public final class ProfileMarketFirstLayoutBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to that type. getRoot returns it as that type,
   * so callers need no cast.
   */
  private final ScrollView rootView;

  public final EditText evProfileEnterSalary;

  public final ImageView ivMarketValueFeedback;

  public final LinearLayout llSkills;

  /**
   * This and progress are two distinct ProgressBars looked up under different ids, loading_jobs_pb
   * and progress. Each must exist on its own.
   */
  public final ProgressBar loadingJobsPb;

  public final ProgressBar progress;

  public final RelativeLayout rlProfileRel;

  /**
   * A second LinearLayout, separate from llSkills. bind requires both ll_skills and skills_linear
   * to be present.
   */
  public final LinearLayout skillsLinear;

  public final TextView tvProfileAdd;

  public final TextView tvProfileDesired;

  public final TextView tvProfileDesiredSalary;

  public final TextView tvProfileLeftRange;

  public final TextView tvProfileLocation;

  public final TextView tvProfileRightRange;

  public final TextView tvProfileSalaryText;

  public final TextView tvProfileSalaryValue;

  public final TextView tvProfileTitle;

  /**
   * The parameters line up one for one with the public fields, and bind passes them in the same
   * order. Reordering the types here without changing bind would put a view into the wrong field
   * wherever two neighbouring types match.
   */
  private ProfileMarketFirstLayoutBinding(ScrollView rootView, EditText evProfileEnterSalary,
      ImageView ivMarketValueFeedback, LinearLayout llSkills, ProgressBar loadingJobsPb,
      ProgressBar progress, RelativeLayout rlProfileRel, LinearLayout skillsLinear,
      TextView tvProfileAdd, TextView tvProfileDesired, TextView tvProfileDesiredSalary,
      TextView tvProfileLeftRange, TextView tvProfileLocation, TextView tvProfileRightRange,
      TextView tvProfileSalaryText, TextView tvProfileSalaryValue, TextView tvProfileTitle) {
    this.rootView = rootView;
    this.evProfileEnterSalary = evProfileEnterSalary;
    this.ivMarketValueFeedback = ivMarketValueFeedback;
    this.llSkills = llSkills;
    this.loadingJobsPb = loadingJobsPb;
    this.progress = progress;
    this.rlProfileRel = rlProfileRel;
    this.skillsLinear = skillsLinear;
    this.tvProfileAdd = tvProfileAdd;
    this.tvProfileDesired = tvProfileDesired;
    this.tvProfileDesiredSalary = tvProfileDesiredSalary;
    this.tvProfileLeftRange = tvProfileLeftRange;
    this.tvProfileLocation = tvProfileLocation;
    this.tvProfileRightRange = tvProfileRightRange;
    this.tvProfileSalaryText = tvProfileSalaryText;
    this.tvProfileSalaryValue = tvProfileSalaryValue;
    this.tvProfileTitle = tvProfileTitle;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileMarketFirstLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with false, so the tree gets no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileMarketFirstLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind later casts to ScrollView.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.profile_market_first_layout, parent, false);
    if (attachToParent) {
      // This needs a non-null parent, because attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileMarketFirstLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    // The lookups run in the same order as the fields. When several ids are absent, the message
    // names only the earliest one in that order, and later lookups never run.
    missingId: {
      id = R.id.ev_profile_enter_salary;
      EditText evProfileEnterSalary = ViewBindings.findChildViewById(rootView, id);
      if (evProfileEnterSalary == null) {
        break missingId;
      }

      id = R.id.iv_market_value_feedback;
      ImageView ivMarketValueFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketValueFeedback == null) {
        break missingId;
      }

      id = R.id.ll_skills;
      LinearLayout llSkills = ViewBindings.findChildViewById(rootView, id);
      if (llSkills == null) {
        break missingId;
      }

      // The same id name, loading_jobs_pb, is also looked up by ProfileFragmentBinding. Each
      // binding searches only under its own root, so the two do not clash.
      id = R.id.loading_jobs_pb;
      ProgressBar loadingJobsPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingJobsPb == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_profile_rel;
      RelativeLayout rlProfileRel = ViewBindings.findChildViewById(rootView, id);
      if (rlProfileRel == null) {
        break missingId;
      }

      id = R.id.skills_linear;
      LinearLayout skillsLinear = ViewBindings.findChildViewById(rootView, id);
      if (skillsLinear == null) {
        break missingId;
      }

      id = R.id.tv_profile_add;
      TextView tvProfileAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileAdd == null) {
        break missingId;
      }

      id = R.id.tv_profile_desired;
      TextView tvProfileDesired = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileDesired == null) {
        break missingId;
      }

      id = R.id.tv_profile_desired_salary;
      TextView tvProfileDesiredSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileDesiredSalary == null) {
        break missingId;
      }

      id = R.id.tv_profile_left_range;
      TextView tvProfileLeftRange = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileLeftRange == null) {
        break missingId;
      }

      id = R.id.tv_profile_location;
      TextView tvProfileLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileLocation == null) {
        break missingId;
      }

      id = R.id.tv_profile_right_range;
      TextView tvProfileRightRange = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileRightRange == null) {
        break missingId;
      }

      id = R.id.tv_profile_salary_text;
      TextView tvProfileSalaryText = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileSalaryText == null) {
        break missingId;
      }

      id = R.id.tv_profile_salary_value;
      TextView tvProfileSalaryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileSalaryValue == null) {
        break missingId;
      }

      id = R.id.tv_profile_title;
      TextView tvProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTitle == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all sixteen lookups succeed, so a wrong root type
      // shows up as ClassCastException here and not as the missing-view message.
      return new ProfileMarketFirstLayoutBinding((ScrollView) rootView, evProfileEnterSalary,
          ivMarketValueFeedback, llSkills, loadingJobsPb, progress, rlProfileRel, skillsLinear,
          tvProfileAdd, tvProfileDesired, tvProfileDesiredSalary, tvProfileLeftRange,
          tvProfileLocation, tvProfileRightRange, tvProfileSalaryText, tvProfileSalaryValue,
          tvProfileTitle);
    }
    // id names the first failed lookup. For example, if every view through tv_profile_location is
    // found but tv_profile_right_range is not, the message names tv_profile_right_range, and the
    // three later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
