/*
 * Ties the views of activity_profile_visibility to typed fields. inflate inflates the layout and
 * hands the root to bind. bind looks up the thirteen child views by ID in a fixed order and then
 * builds the binding through the private constructor. The root must be a LinearLayout, because
 * bind casts it. The first lookup that finds nothing stops the search and throws a
 * NullPointerException naming that resource, so a binding never holds a null view.
 */
package com.telrorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

/**
 * A view binding object for activity_profile_visibility.xml: the profile visibility screen's close
 * button, state, switch and progress, and the rows of the items a visible profile needs.
 */
public final class ActivityProfileVisibilityBinding implements ViewBinding {
  /**
   * The layout's root as bound; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView profileVisibilityClose;

  @NonNull
  public final TextView profileVisibilityStatus;

  @NonNull
  public final SwitchCompat profileVisibilitySwitch;

  @NonNull
  public final ProgressBar profileVisibilityProgress;

  @NonNull
  public final TextView visibilityNameItem;

  @NonNull
  public final TextView visibilityLocationItem;

  @NonNull
  public final TextView visibilityWorkAuthItem;

  @NonNull
  public final TextView visibilityResumeItem;

  @NonNull
  public final TextView visibilityJobTitleItem;

  @NonNull
  public final TextView visibilityEmploymentItem;

  @NonNull
  public final TextView visibilitySkillsItem;

  @NonNull
  public final TextView visibilityPhotoItem;

  @NonNull
  public final TextView visibilityYearsExperienceItem;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityProfileVisibilityBinding(@NonNull LinearLayout rootView, @NonNull ImageView profileVisibilityClose, @NonNull TextView profileVisibilityStatus, @NonNull SwitchCompat profileVisibilitySwitch, @NonNull ProgressBar profileVisibilityProgress, @NonNull TextView visibilityNameItem, @NonNull TextView visibilityLocationItem, @NonNull TextView visibilityWorkAuthItem, @NonNull TextView visibilityResumeItem, @NonNull TextView visibilityJobTitleItem, @NonNull TextView visibilityEmploymentItem, @NonNull TextView visibilitySkillsItem, @NonNull TextView visibilityPhotoItem, @NonNull TextView visibilityYearsExperienceItem) {
    this.rootView = rootView;
    this.profileVisibilityClose = profileVisibilityClose;
    this.profileVisibilityStatus = profileVisibilityStatus;
    this.profileVisibilitySwitch = profileVisibilitySwitch;
    this.profileVisibilityProgress = profileVisibilityProgress;
    this.visibilityNameItem = visibilityNameItem;
    this.visibilityLocationItem = visibilityLocationItem;
    this.visibilityWorkAuthItem = visibilityWorkAuthItem;
    this.visibilityResumeItem = visibilityResumeItem;
    this.visibilityJobTitleItem = visibilityJobTitleItem;
    this.visibilityEmploymentItem = visibilityEmploymentItem;
    this.visibilitySkillsItem = visibilitySkillsItem;
    this.visibilityPhotoItem = visibilityPhotoItem;
    this.visibilityYearsExperienceItem = visibilityYearsExperienceItem;
  }

  /**
   * Declared as LinearLayout rather than View, so callers get the root's real type without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileVisibilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent attaches nothing. The root's layout_ attributes then have no parent
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileVisibilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and the root is added by hand below. This keeps
    // the value passed to bind the layout's own root; an attaching inflate would return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_profile_visibility, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileVisibilityBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a failed lookup it names the missing view.
    int id;
    // The labeled block lets any failed lookup break out to the error code after it. Finishing
    // every lookup returns from inside the block.
    missingId: {
      id = R.id.profile_visibility_close;
      // findChildViewById searches the root's children and their descendants for the ID and
      // returns null when none matches.
      ImageView profileVisibilityClose = ViewBindings.findChildViewById(rootView, id);
      if (profileVisibilityClose == null) {
        break missingId;
      }
      id = R.id.profile_visibility_status;
      TextView profileVisibilityStatus = ViewBindings.findChildViewById(rootView, id);
      if (profileVisibilityStatus == null) {
        break missingId;
      }
      id = R.id.profileVisibilitySwitch;
      SwitchCompat profileVisibilitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (profileVisibilitySwitch == null) {
        break missingId;
      }
      id = R.id.profile_visibility_progress;
      ProgressBar profileVisibilityProgress = ViewBindings.findChildViewById(rootView, id);
      if (profileVisibilityProgress == null) {
        break missingId;
      }
      id = R.id.visibility_name_item;
      TextView visibilityNameItem = ViewBindings.findChildViewById(rootView, id);
      if (visibilityNameItem == null) {
        break missingId;
      }
      id = R.id.visibility_location_item;
      TextView visibilityLocationItem = ViewBindings.findChildViewById(rootView, id);
      if (visibilityLocationItem == null) {
        break missingId;
      }
      id = R.id.visibility_work_auth_item;
      TextView visibilityWorkAuthItem = ViewBindings.findChildViewById(rootView, id);
      if (visibilityWorkAuthItem == null) {
        break missingId;
      }
      id = R.id.visibility_resume_item;
      TextView visibilityResumeItem = ViewBindings.findChildViewById(rootView, id);
      if (visibilityResumeItem == null) {
        break missingId;
      }
      id = R.id.visibility_job_title_item;
      TextView visibilityJobTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (visibilityJobTitleItem == null) {
        break missingId;
      }
      id = R.id.visibility_employment_item;
      TextView visibilityEmploymentItem = ViewBindings.findChildViewById(rootView, id);
      if (visibilityEmploymentItem == null) {
        break missingId;
      }
      id = R.id.visibility_skills_item;
      TextView visibilitySkillsItem = ViewBindings.findChildViewById(rootView, id);
      if (visibilitySkillsItem == null) {
        break missingId;
      }
      id = R.id.visibility_photo_item;
      TextView visibilityPhotoItem = ViewBindings.findChildViewById(rootView, id);
      if (visibilityPhotoItem == null) {
        break missingId;
      }
      id = R.id.visibility_years_experience_item;
      TextView visibilityYearsExperienceItem = ViewBindings.findChildViewById(rootView, id);
      if (visibilityYearsExperienceItem == null) {
        break missingId;
      }
      // Reached only after all thirteen lookups succeeded. The cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivityProfileVisibilityBinding((LinearLayout) rootView, profileVisibilityClose, profileVisibilityStatus, profileVisibilitySwitch, profileVisibilityProgress, visibilityNameItem, visibilityLocationItem, visibilityWorkAuthItem, visibilityResumeItem, visibilityJobTitleItem, visibilityEmploymentItem, visibilitySkillsItem, visibilityPhotoItem, visibilityYearsExperienceItem);
    }
    // getResourceName turns the integer ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the switch is absent, the search stops at R.id.profileVisibilitySwitch. The
    // views after it are never looked up, and the message names that ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
