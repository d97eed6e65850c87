/*
 * Holds the root and eight views of the skill editor, each a final field set once by the public
 * constructor. The caller finds every view and passes them in the constructor's parameter order;
 * nothing here looks views up or reacts to them, and getRoot returns the rootView argument.
 */
package com.telrorix.app.jobs.databinding;

import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

/** The views of R.layout.fragment_modify_skills (the skill editor). */
public final class FragmentModifySkillsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain ImageViews with no listener set here.
   */
  @NonNull
  public final ImageView decreaseSkillExperience;

  @NonNull
  public final ImageView increaseSkillExperience;

  @NonNull
  public final TextView lastUsedTitle;

  @NonNull
  public final TextView skillLastUsedSelection;

  /**
   * An AutoCompleteTextView, so it can offer a dropdown of suggested names once an adapter is set
   * on it.
   */
  @NonNull
  public final AutoCompleteTextView skillNameEditText;

  @NonNull
  public final TextInputLayout skillNameLayout;

  @NonNull
  public final TextView skillYearsOfExperience;

  @NonNull
  public final TextView skillYearsOfExperienceTitle;

  public FragmentModifySkillsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView decreaseSkillExperience, @NonNull ImageView increaseSkillExperience,
      @NonNull TextView lastUsedTitle, @NonNull TextView skillLastUsedSelection,
      @NonNull AutoCompleteTextView skillNameEditText, @NonNull TextInputLayout skillNameLayout,
      @NonNull TextView skillYearsOfExperience, @NonNull TextView skillYearsOfExperienceTitle) {
    this.rootView = rootView;
    this.decreaseSkillExperience = decreaseSkillExperience;
    this.increaseSkillExperience = increaseSkillExperience;
    this.lastUsedTitle = lastUsedTitle;
    this.skillLastUsedSelection = skillLastUsedSelection;
    this.skillNameEditText = skillNameEditText;
    this.skillNameLayout = skillNameLayout;
    this.skillYearsOfExperience = skillYearsOfExperience;
    this.skillYearsOfExperienceTitle = skillYearsOfExperienceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
