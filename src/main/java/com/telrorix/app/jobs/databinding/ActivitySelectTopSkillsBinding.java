/*
 * Binds the top skills selection layout to typed fields: the search row with its text field and
 * clear button, the skills RecyclerView, the skills and skip buttons, the skills button's
 * container, a progress bar, and the toolbar. Both inflate overloads create the tree and defer to
 * bind. bind resolves all nine views in field order and calls the private constructor only when
 * each one is found, so an instance never has a null field. The root must be a RelativeLayout,
 * since bind casts it.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class ActivitySelectTopSkillsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton clearTextButton;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final EditText searchSkillsField;

  @NonNull
  public final Button skillsButton;

  @NonNull
  public final LinearLayout skillsButtonLayout;

  @NonNull
  public final RecyclerView skillsGridView;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final ProgressBar skipInProgress;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind after all nine lookups succeed. It stores each reference as given, and
   * the public fields are final, so they keep pointing at the same views for the life of the
   * binding.
   */
  private ActivitySelectTopSkillsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton clearTextButton, @NonNull LinearLayout llSearch,
      @NonNull EditText searchSkillsField, @NonNull Button skillsButton,
      @NonNull LinearLayout skillsButtonLayout, @NonNull RecyclerView skillsGridView,
      @NonNull Button skipButton, @NonNull ProgressBar skipInProgress, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.clearTextButton = clearTextButton;
    this.llSearch = llSearch;
    this.searchSkillsField = searchSkillsField;
    this.skillsButton = skillsButton;
    this.skillsButtonLayout = skillsButtonLayout;
    this.skillsGridView = skillsGridView;
    this.skipButton = skipButton;
    this.skipInProgress = skipInProgress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTopSkillsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is left standalone without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTopSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets it supply layout params, while the flag
    // controls the single addView call. A true flag with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_select_top_skills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTopSkillsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Lookups follow field order, so a layout lacking both search_skills_field and
    // skip_in_progress reports search_skills_field, and the later ids are never checked.
    missingId: {
      id = R.id.clear_text_button;
      ImageButton clearTextButton = ViewBindings.findChildViewById(rootView, id);
      if (clearTextButton == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.search_skills_field;
      EditText searchSkillsField = ViewBindings.findChildViewById(rootView, id);
      if (searchSkillsField == null) {
        break missingId;
      }

      id = R.id.skills_button;
      Button skillsButton = ViewBindings.findChildViewById(rootView, id);
      if (skillsButton == null) {
        break missingId;
      }

      id = R.id.skills_button_layout;
      LinearLayout skillsButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skillsButtonLayout == null) {
        break missingId;
      }

      id = R.id.skills_grid_view;
      // The result is assigned as a RecyclerView, so a view with this id but of another class
      // fails with a ClassCastException rather than the missing-view error.
      RecyclerView skillsGridView = ViewBindings.findChildViewById(rootView, id);
      if (skillsGridView == null) {
        break missingId;
      }

      id = R.id.skip_button;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.skip_in_progress;
      ProgressBar skipInProgress = ViewBindings.findChildViewById(rootView, id);
      if (skipInProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout's top view is not a
      // RelativeLayout.
      return new ActivitySelectTopSkillsBinding((RelativeLayout) rootView, clearTextButton,
          llSearch, searchSkillsField, skillsButton, skillsButtonLayout, skillsGridView,
          skipButton, skipInProgress, toolbar);
    }
    // id still holds the failed lookup, so the message gives its full resource name, for example
    // ending in id/skip_button when that button is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
