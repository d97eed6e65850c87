/*
 * Wraps the fragment_profile view tree, rooted at a CoordinatorLayout, in one object with final
 * fields for its app bar, header, searchable row, tabs, toolbar, text views and view pager. The
 * inflate overloads create the tree and pass it to bind. bind looks up each child by id, casts it
 * and hands them to the private constructor, or throws a NullPointerException naming the first id
 * it cannot find. The root is kept twice, as rootView and as fragmentProfileCoordinator.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;
import com.telrorix.app.ui.jobs.custom.NonSwipeableViewpager;
import com.telrorix.app.jobs.custom.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Fields are final and set once by the private constructor, which only bind calls after all
 * fourteen child lookups succeed.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * This is the same object as the root, not a separate child view.
   */
  @NonNull
  public final CoordinatorLayout fragmentProfileCoordinator;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final LinearLayout llSearchable;

  @NonNull
  public final ProgressBar progressSearchable;

  @NonNull
  public final Switch switchSearchable;

  @NonNull
  public final SlidingTabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvProfileExperience;

  @NonNull
  public final TextView tvProfileJobProfile;

  @NonNull
  public final TextView tvProfileLocation;

  @NonNull
  public final TextView tvProfileUserName;

  @NonNull
  public final TextView tvSearchable;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view with id viewpager must be a NonSwipeableViewpager or a subclass of it, or the cast in
   * bind throws ClassCastException.
   */
  @NonNull
  public final NonSwipeableViewpager viewpager;

  private FragmentProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CoordinatorLayout fragmentProfileCoordinator, @NonNull FrameLayout header,
      @NonNull LinearLayout llSearchable, @NonNull ProgressBar progressSearchable,
      @NonNull Switch switchSearchable, @NonNull SlidingTabLayout tabs, @NonNull Toolbar toolbar,
      @NonNull TextView tvProfileExperience, @NonNull TextView tvProfileJobProfile,
      @NonNull TextView tvProfileLocation, @NonNull TextView tvProfileUserName,
      @NonNull TextView tvSearchable, @NonNull TextView tvTitle,
      @NonNull NonSwipeableViewpager viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.fragmentProfileCoordinator = fragmentProfileCoordinator;
    this.header = header;
    this.llSearchable = llSearchable;
    this.progressSearchable = progressSearchable;
    this.switchSearchable = switchSearchable;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvProfileExperience = tvProfileExperience;
    this.tvProfileJobProfile = tvProfileJobProfile;
    this.tvProfileLocation = tvProfileLocation;
    this.tvProfileUserName = tvProfileUserName;
    this.tvSearchable = tvSearchable;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null,
    // because the root is then added to it with addView before binding.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is fixed, so when several ids are missing, the one checked first is the one
   * named in the exception.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out here with id still set to the id that was searched for, so the
    // lines after the block can name it.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Taken from rootView itself, with no lookup and no null check, so it never leads to the
      // missing-id path. The cast throws ClassCastException for a non-CoordinatorLayout root
      // before any later lookup runs.
      CoordinatorLayout fragmentProfileCoordinator = (CoordinatorLayout) rootView;

      id = R.id.header;
      FrameLayout header = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll_searchable;
      LinearLayout llSearchable = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSearchable == null) {
        break missingId;
      }

      id = R.id.progress_searchable;
      ProgressBar progressSearchable = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressSearchable == null) {
        break missingId;
      }

      id = R.id.switch_searchable;
      Switch switchSearchable = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchSearchable == null) {
        break missingId;
      }

      id = R.id.tabs;
      SlidingTabLayout tabs = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_profile_experience;
      TextView tvProfileExperience = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfileExperience == null) {
        break missingId;
      }

      id = R.id.tv_profile_jobProfile;
      TextView tvProfileJobProfile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfileJobProfile == null) {
        break missingId;
      }

      id = R.id.tv_profile_location;
      TextView tvProfileLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfileLocation == null) {
        break missingId;
      }

      id = R.id.tv_profile_user_name;
      TextView tvProfileUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfileUserName == null) {
        break missingId;
      }

      id = R.id.tv_searchable;
      TextView tvSearchable = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearchable == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NonSwipeableViewpager viewpager = (NonSwipeableViewpager) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all fourteen child lookups returned views; rootView is cast again here
      // to fill the private root field.
      return new FragmentProfileBinding((CoordinatorLayout) rootView, appbar,
          fragmentProfileCoordinator, header, llSearchable, progressSearchable, switchSearchable,
          tabs, toolbar, tvProfileExperience, tvProfileJobProfile, tvProfileLocation,
          tvProfileUserName, tvSearchable, tvTitle, viewpager);
    }
    // For example, if appbar and header are found but ll_searchable is not, id is
    // R.id.ll_searchable, the message ends in id/ll_searchable, and the views after it are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
