/*
 * Binds the experience picker layout to typed fields, so an activity can reach its progress bar,
 * next button and that button's container, skills table and toolbar without doing its own lookups.
 * Both inflate overloads build the view tree and hand it to bind. bind is the only caller of the
 * private constructor, so an instance exists only once all five views have been found. The root of
 * the layout must be a RelativeLayout because bind casts it to one.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class ActivityExperiencePickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar experienceProgress;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final LinearLayout nextButtonLayout;

  @NonNull
  public final TableLayout skillsTableLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind after every lookup has succeeded, which is why each field can carry a
   * non-null marking.
   */
  private ActivityExperiencePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar experienceProgress, @NonNull Button nextButton,
      @NonNull LinearLayout nextButtonLayout, @NonNull TableLayout skillsTableLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.experienceProgress = experienceProgress;
    this.nextButton = nextButton;
    this.nextButtonLayout = nextButtonLayout;
    this.skillsTableLayout = skillsTableLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExperiencePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExperiencePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so the parent still
    // supplies layout params and the addView below does the attaching. A true flag with a null
    // parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_experience_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExperiencePickerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Checks run in field order, so a layout missing both next_button and toolbar reports
    // next_button.
    missingId: {
      id = R.id.experience_progress;
      ProgressBar experienceProgress = ViewBindings.findChildViewById(rootView, id);
      if (experienceProgress == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.next_button_layout;
      LinearLayout nextButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonLayout == null) {
        break missingId;
      }

      id = R.id.skills_table_layout;
      TableLayout skillsTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (skillsTableLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityExperiencePickerBinding((RelativeLayout) rootView, experienceProgress,
          nextButton, nextButtonLayout, skillsTableLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
