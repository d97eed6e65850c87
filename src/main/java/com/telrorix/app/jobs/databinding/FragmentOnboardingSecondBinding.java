/*
 * Resolves the second onboarding screen under a ConstraintLayout root: a logo image, a title and
 * subtitle, a VideoView and three Guidelines. Inflation always runs detached, optionally adds the
 * root to the given parent, and then passes it to bind. bind finds each of the seven children by
 * id in the order they are declared. It either returns a fully populated instance or throws
 * NullPointerException naming the first id that was not found. Unlike the first and third screens,
 * this binding has no public field aliasing the root.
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

public final class FragmentOnboardingSecondBinding implements ViewBinding {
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
   * Guidelines are required like any other child, so a layout that drops one of them makes bind
   * throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final Guideline horizontalGuideline1;

  private FragmentOnboardingSecondBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentOnboardingSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without LayoutParams from a container, leaving it to the caller to
    // attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root instead of parent, and parent only lends
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_onboarding_second, parent, false);
    if (attachToParent) {
      // Attaches by hand, so parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSecondBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup exit to one shared throw while id still names the
    // missing view. For example, a missing goVisibleVideoView leaves id at
    // R.id.goVisibleVideoView, and the three guideline lookups never run.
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

      id = R.id.goVisibleVideoView;
      VideoView goVisibleVideoView = ViewBindings.findChildViewById(rootView, id);
      if (goVisibleVideoView == null) {
        break missingId;
      }

      id = R.id.guideline;
      // findChildViewById searches the descendants of rootView but never rootView itself, so an id
      // placed on the root would not be found here.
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

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout ends in
      // ClassCastException here, even after every lookup has passed.
      return new FragmentOnboardingSecondBinding((ConstraintLayout) rootView, diceBalloonLogo,
          fragmentTwoSubtitle, fragmentTwoTitle, goVisibleVideoView, guideline,
          horizontalGuideline, horizontalGuideline1);
    }
    // Converts the id remembered at the failing lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
