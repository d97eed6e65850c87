/*
 * Binds the views of the fragment_recruiter_profile layout to typed final fields, so a fragment
 * can reach them without repeated lookups. The inflate overloads create the view tree and pass its
 * root to bind. bind fetches each required view by id in a fixed order and wraps the two included
 * sub-layouts in their own binding classes. Only when every view is found does it build the
 * instance through the private constructor. If a lookup returns null, bind throws instead of
 * returning a partial binding, and the message names the first missing id.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the coordinator root plus twelve public view fields, all final and set once by the
 * constructor.
 */
public final class FragmentElbeBexBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root object here and to elbeBexFragment, so the
   * two fields always refer to one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView recruiterCoverPhoto;

  /**
   * A nested binding rather than a View; its views are reached through that binding's own fields
   * or its root.
   */
  @NonNull
  public final RecruiterErrorBinding recruiterErrorLayout;

  @NonNull
  public final TextView recruiterPhotoInitials;

  @NonNull
  public final Toolbar elbeBexErrorToolbar;

  /**
   * Not looked up by id: bind fills it with the root view itself, cast to CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout elbeBexFragment;

  @NonNull
  public final ProgressBar elbeBexLoading;

  @NonNull
  public final ShapeableImageView elbeBexPhoto;

  @NonNull
  public final Toolbar elbeBexToolbar;

  @NonNull
  public final RecruiterDetailsLayoutBinding recruiterdetailsLayout;

  @NonNull
  public final ImageView shareElbeBex;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Private, so instances come only from bind, after every required view has been checked.
   */
  private FragmentElbeBexBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageView recruiterCoverPhoto,
      @NonNull RecruiterErrorBinding recruiterErrorLayout,
      @NonNull TextView recruiterPhotoInitials, @NonNull Toolbar elbeBexErrorToolbar,
      @NonNull CoordinatorLayout elbeBexFragment,
      @NonNull ProgressBar elbeBexLoading,
      @NonNull ShapeableImageView elbeBexPhoto, @NonNull Toolbar elbeBexToolbar,
      @NonNull RecruiterDetailsLayoutBinding recruiterdetailsLayout,
      @NonNull ImageView shareElbeBex,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.recruiterCoverPhoto = recruiterCoverPhoto;
    this.recruiterErrorLayout = recruiterErrorLayout;
    this.recruiterPhotoInitials = recruiterPhotoInitials;
    this.elbeBexErrorToolbar = elbeBexErrorToolbar;
    this.elbeBexFragment = elbeBexFragment;
    this.elbeBexLoading = elbeBexLoading;
    this.elbeBexPhoto = elbeBexPhoto;
    this.elbeBexToolbar = elbeBexToolbar;
    this.recruiterdetailsLayout = recruiterdetailsLayout;
    this.shareElbeBex = shareElbeBex;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElbeBexBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElbeBexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent only supplies layout params; attaching happens through
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recruiter_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a CoordinatorLayout, and NullPointerException for
   * the first required child that is absent.
   */
  @NonNull
  public static FragmentElbeBexBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break jumps past the return to the exception code, with id still holding the failed
    // lookup's id. For example, if the cover photo is missing, id is R.id.recruiter_cover_photo
    // and the later views are never looked up.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.recruiter_cover_photo;
      AppCompatImageView recruiterCoverPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recruiterCoverPhoto == null) {
        break missingId;
      }

      id = R.id.recruiter_error_layout;
      View recruiterErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (recruiterErrorLayout == null) {
        break missingId;
      }
      // The included root is wrapped only after it is found; RecruiterErrorBinding.bind then works
      // on that sub-tree.
      RecruiterErrorBinding binding_recruiterErrorLayout = RecruiterErrorBinding.bind(recruiterErrorLayout);

      id = R.id.recruiter_photo_initials;
      TextView recruiterPhotoInitials = ViewBindings.findChildViewById(rootView, id);
      if (recruiterPhotoInitials == null) {
        break missingId;
      }

      id = R.id.elbeBexErrorToolbar;
      Toolbar elbeBexErrorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (elbeBexErrorToolbar == null) {
        break missingId;
      }

      // The root itself fills this field, so no id is needed; the cast fails with
      // ClassCastException if the layout root is another type.
      CoordinatorLayout elbeBexFragment = (CoordinatorLayout) rootView;

      id = R.id.recruiter_profile_loading;
      ProgressBar elbeBexLoading = ViewBindings.findChildViewById(rootView, id);
      if (elbeBexLoading == null) {
        break missingId;
      }

      id = R.id.recruiter_profile_photo;
      ShapeableImageView elbeBexPhoto = ViewBindings.findChildViewById(rootView, id);
      if (elbeBexPhoto == null) {
        break missingId;
      }

      id = R.id.elbeBexToolbar;
      Toolbar elbeBexToolbar = ViewBindings.findChildViewById(rootView, id);
      if (elbeBexToolbar == null) {
        break missingId;
      }

      id = R.id.recruiterdetails_layout;
      View recruiterdetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (recruiterdetailsLayout == null) {
        break missingId;
      }
      // Same pattern as the error layout: the found view is handed to the included layout's own
      // binding class.
      RecruiterDetailsLayoutBinding binding_recruiterdetailsLayout = RecruiterDetailsLayoutBinding.bind(recruiterdetailsLayout);

      id = R.id.shareElbeBex;
      ImageView shareElbeBex = ViewBindings.findChildViewById(rootView, id);
      if (shareElbeBex == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      return new FragmentElbeBexBinding((CoordinatorLayout) rootView, appBar,
          recruiterCoverPhoto, binding_recruiterErrorLayout, recruiterPhotoInitials,
          elbeBexErrorToolbar, elbeBexFragment, elbeBexLoading,
          elbeBexPhoto, elbeBexToolbar, binding_recruiterdetailsLayout,
          shareElbeBex, toolbarLayout);
    }
    // Turns the numeric id of the failed lookup into its resource name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
