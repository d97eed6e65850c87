/*
 * Binds the insights onboarding layout, whose root is a ConstraintLayout, to typed fields for a
 * logo image, a FloatingParade view, and the title and subtitle texts. The inflate overloads
 * inflate the layout and hand the root to bind. bind looks up the four children by id and throws
 * on the first one that is absent.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.onboarding.FloatingParade;

public final class FragmentOnboardingInsightsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView diceBalloonLogo;

  @NonNull
  public final FloatingParade floatingParadeView;

  @NonNull
  public final TextView fragmentThreeSubtitle;

  @NonNull
  public final TextView fragmentThreeTitle;

  /**
   * Holds the root itself, the same instance as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  private FragmentOnboardingInsightsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView diceBalloonLogo, @NonNull FloatingParade floatingParadeView,
      @NonNull TextView fragmentThreeSubtitle, @NonNull TextView fragmentThreeTitle,
      @NonNull ConstraintLayout parentLayout) {
    this.rootView = rootView;
    this.diceBalloonLogo = diceBalloonLogo;
    this.floatingParadeView = floatingParadeView;
    this.fragmentThreeSubtitle = fragmentThreeSubtitle;
    this.fragmentThreeTitle = fragmentThreeTitle;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the false flag leaves attaching to the addView
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_onboarding_insights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingInsightsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dice_balloonLogo;
      ImageView diceBalloonLogo = ViewBindings.findChildViewById(rootView, id);
      if (diceBalloonLogo == null) {
        break missingId;
      }

      id = R.id.floatingParadeView;
      // The lookup result is cast to FloatingParade, so if the view with this id is of another
      // class, this assignment fails with ClassCastException.
      FloatingParade floatingParadeView = ViewBindings.findChildViewById(rootView, id);
      if (floatingParadeView == null) {
        break missingId;
      }

      id = R.id.fragment_three_subtitle;
      TextView fragmentThreeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentThreeSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_three_title;
      TextView fragmentThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentThreeTitle == null) {
        break missingId;
      }

      // The root is reused rather than searched, so it cannot be missing; it is cast, and a root
      // that is not a ConstraintLayout fails with ClassCastException.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      return new FragmentOnboardingInsightsBinding((ConstraintLayout) rootView, diceBalloonLogo,
          floatingParadeView, fragmentThreeSubtitle, fragmentThreeTitle, parentLayout);
    }
    // Names the first missing id in lookup order; for example, with both texts absent, only
    // fragment_three_subtitle is reported, because it is checked before fragment_three_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
