/*
 * Wraps the views of the activity_candidate_skills layout in one object, with a typed field for
 * each required view. A caller gets an instance from an inflate overload, which builds the layout
 * and hands its root to bind, or calls bind on a root it already holds. bind looks up each id in
 * turn and either returns a fully filled binding or throws naming the first id it could not find.
 * As a result, no instance ever holds a null view.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class ActivityCandidateSkillsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the very object passed to bind, cast to
   * ConstraintLayout, not a copy or a looked-up child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dismissSkills;

  @NonNull
  public final TextView saveSkillsButton;

  @NonNull
  public final FragmentContainerView skillsFragmentContainer;

  @NonNull
  public final TextView skillsTitle;

  @NonNull
  public final Toolbar skillsToolBar;

  @NonNull
  public final LinearLayout toolBarTotalLayout;

  private ActivityCandidateSkillsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dismissSkills, @NonNull TextView saveSkillsButton,
      @NonNull FragmentContainerView skillsFragmentContainer, @NonNull TextView skillsTitle,
      @NonNull Toolbar skillsToolBar, @NonNull LinearLayout toolBarTotalLayout) {
    this.rootView = rootView;
    this.dismissSkills = dismissSkills;
    this.saveSkillsButton = saveSkillsButton;
    this.skillsFragmentContainer = skillsFragmentContainer;
    this.skillsTitle = skillsTitle;
    this.skillsToolBar = skillsToolBar;
    this.toolBarTotalLayout = toolBarTotalLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCandidateSkillsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from any container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCandidateSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root; the inflater
    // is told not to attach, and attaching happens in the next step. attachToParent true therefore
    // requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_candidate_skills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCandidateSkillsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so when a lookup returns null and the block is left, id still
    // holds that view's id. For example, if dismissSkills and saveSkillsButton are found but
    // skillsFragmentContainer is absent, the last three ids are never searched and the message
    // names skillsFragmentContainer.
    missingId: {
      id = R.id.dismissSkills;
      ImageView dismissSkills = ViewBindings.findChildViewById(rootView, id);
      if (dismissSkills == null) {
        break missingId;
      }

      id = R.id.saveSkillsButton;
      TextView saveSkillsButton = ViewBindings.findChildViewById(rootView, id);
      if (saveSkillsButton == null) {
        break missingId;
      }

      id = R.id.skillsFragmentContainer;
      FragmentContainerView skillsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (skillsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.skillsTitle;
      TextView skillsTitle = ViewBindings.findChildViewById(rootView, id);
      if (skillsTitle == null) {
        break missingId;
      }

      id = R.id.skillsToolBar;
      Toolbar skillsToolBar = ViewBindings.findChildViewById(rootView, id);
      if (skillsToolBar == null) {
        break missingId;
      }

      id = R.id.toolBarTotalLayout;
      LinearLayout toolBarTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTotalLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityCandidateSkillsBinding((ConstraintLayout) rootView, dismissSkills,
          saveSkillsButton, skillsFragmentContainer, skillsTitle, skillsToolBar,
          toolBarTotalLayout);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the message; the
    // failure surfaces as a NullPointerException rather than a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
