/*
 * Binds the go-visible onboarding layout, rooted at a ConstraintLayout, to typed fields for its
 * logo image, title and subtitle texts, video view and three guidelines. Either inflate overload
 * inflates the layout and passes the root to bind, and bind can also wrap a root that was inflated
 * elsewhere. bind finds the seven children by id in a fixed order and throws on the first one
 * missing, so every field of a returned binding is set.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class FragmentOnboardingGoVisibleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView diceBalloonLogo;

  @NonNull
  public final TextView fragmentTwoSubtitle;

  @NonNull
  public final TextView fragmentTwoTitle;

  @NonNull
  public final VideoView goVisibleVideoView;

  /**
   * The guidelines are looked up and held like any other child view, so each must exist in the
   * layout or bind throws.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final Guideline horizontalGuideline1;

  private FragmentOnboardingGoVisibleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView diceBalloonLogo, @NonNull TextView fragmentTwoSubtitle,
      @NonNull TextView fragmentTwoTitle, @NonNull VideoView goVisibleVideoView,
      @NonNull Guideline guideline, @NonNull Guideline horizontalGuideline,
      @NonNull Guideline horizontalGuideline1) {
    this.rootView = rootView;
    this.diceBalloonLogo = diceBalloonLogo;
    this.fragmentTwoSubtitle = fragmentTwoSubtitle;
    this.fragmentTwoTitle = fragmentTwoTitle;
    this.goVisibleVideoView = goVisibleVideoView;
    this.guideline = guideline;
    this.horizontalGuideline = horizontalGuideline;
    this.horizontalGuideline1 = horizontalGuideline1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingGoVisibleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingGoVisibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; when attaching is asked for, the addView below does
    // it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_go_visible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingGoVisibleBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw; only a full run of the seven lookups
    // reaches the return.
    missingId: {
      id = R.id.dice_balloon_logo;
      ImageView diceBalloonLogo = ViewBindings.findChildViewById(rootView, id);
      if (diceBalloonLogo == null) {
        break missingId;
      }

      id = R.id.fragment_two_subtitle;
      TextView fragmentTwoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTwoSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_two_title;
      TextView fragmentTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTwoTitle == null) {
        break missingId;
      }

      id = R.id.go_visible_videoView;
      // The VideoView is only found and stored here; nothing in this class sets its content or
      // starts playback.
      VideoView goVisibleVideoView = ViewBindings.findChildViewById(rootView, id);
      if (goVisibleVideoView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline1;
      Guideline horizontalGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline1 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentOnboardingGoVisibleBinding((ConstraintLayout) rootView, diceBalloonLogo,
          fragmentTwoSubtitle, fragmentTwoTitle, goVisibleVideoView, guideline,
          horizontalGuideline, horizontalGuideline1);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null; for
    // example, a missing horizontal_guideline1 is reported even though the six views before it
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
