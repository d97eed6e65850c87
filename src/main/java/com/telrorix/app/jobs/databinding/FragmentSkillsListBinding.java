/*
 * Holds the root and four views of the skills list layout in final fields that the public
 * constructor sets once; the caller finds the views and passes them in, and getRoot returns the
 * rootView argument.
 */
package com.telrorix.app.jobs.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** The views of R.layout.fragment_skills_list (the skills list). */
public final class FragmentSkillsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addSkillButton;

  /**
   * Its text and visibility are not set here; this class only holds the reference.
   */
  @NonNull
  public final TextView onlyFiveSkillsRequired;

  @NonNull
  public final ProgressBar savingSkillsListProgress;

  @NonNull
  public final RecyclerView skillsListRecyclerView;

  public FragmentSkillsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addSkillButton, @NonNull TextView onlyFiveSkillsRequired,
      @NonNull ProgressBar savingSkillsListProgress, @NonNull RecyclerView skillsListRecyclerView) {
    this.rootView = rootView;
    this.addSkillButton = addSkillButton;
    this.onlyFiveSkillsRequired = onlyFiveSkillsRequired;
    this.savingSkillsListProgress = savingSkillsListProgress;
    this.skillsListRecyclerView = skillsListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
