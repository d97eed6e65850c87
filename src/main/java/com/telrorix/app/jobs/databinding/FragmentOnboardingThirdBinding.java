/*
 * Binds the third onboarding screen, whose children are a logo image, a title and subtitle, and a
 * FloatingParade view. Its ConstraintLayout root is also exposed as parentLayout. inflate builds
 * the view tree detached, optionally adds it to the parent, and always finishes in bind. bind
 * checks the four children in order and stops at the first absent one with a NullPointerException
 * carrying its resource name.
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

public final class FragmentOnboardingThirdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView diceBalloonLogo;

  /**
   * Typed as the app's FloatingParade class. If the layout puts a different view class under this
   * id, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FloatingParade floatingParadeView;

  @NonNull
  public final TextView fragmentThreeSubtitle;

  @NonNull
  public final TextView fragmentThreeTitle;

  /**
   * The same object as rootView, reachable without calling getRoot.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  private FragmentOnboardingThirdBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentOnboardingThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no LayoutParams until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value, while parent still supplies its
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_onboarding_third, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingThirdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If fragment_three_subtitle is absent, id is left at R.id.fragment_three_subtitle, the title
    // lookup is skipped, and that name appears in the exception.
    missingId: {
      id = R.id.dice_balloonLogo;
      ImageView diceBalloonLogo = ViewBindings.findChildViewById(rootView, id);
      if (diceBalloonLogo == null) {
        break missingId;
      }

      id = R.id.floatingParadeView;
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

      // Taken from the root by a cast, with no search, so this is the one field that cannot
      // trigger the missing-id exception.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      return new FragmentOnboardingThirdBinding((ConstraintLayout) rootView, diceBalloonLogo,
          floatingParadeView, fragmentThreeSubtitle, fragmentThreeTitle, parentLayout);
    }
    // Resolves the last attempted id to its resource name to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
