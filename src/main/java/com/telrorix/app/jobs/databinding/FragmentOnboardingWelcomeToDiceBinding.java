/*
 * Binds the welcome onboarding layout, rooted at a ConstraintLayout, to typed fields for an image,
 * three RecyclerViews, and a title and subtitle. The inflate overloads inflate the layout and pass
 * the root to bind, and bind can also wrap a root that was inflated elsewhere. bind searches six
 * children by id in a fixed order, reuses the root as parentLayout, and throws on the first
 * missing id, so every field of a returned binding is non-null. The RecyclerViews are only located
 * here; nothing in this class sets their adapters or layout managers.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class FragmentOnboardingWelcomeToDiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView diceBalloon;

  @NonNull
  public final RecyclerView firstRecyclerview;

  @NonNull
  public final TextView fragmentOneSubtitle;

  @NonNull
  public final TextView fragmentOneTitle;

  /**
   * Same instance as rootView; bind fills it from the root, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final RecyclerView secondRecyclerview;

  @NonNull
  public final RecyclerView thirdRecyclerview;

  private FragmentOnboardingWelcomeToDiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView diceBalloon, @NonNull RecyclerView firstRecyclerview,
      @NonNull TextView fragmentOneSubtitle, @NonNull TextView fragmentOneTitle,
      @NonNull ConstraintLayout parentLayout, @NonNull RecyclerView secondRecyclerview,
      @NonNull RecyclerView thirdRecyclerview) {
    this.rootView = rootView;
    this.diceBalloon = diceBalloon;
    this.firstRecyclerview = firstRecyclerview;
    this.fragmentOneSubtitle = fragmentOneSubtitle;
    this.fragmentOneTitle = fragmentOneTitle;
    this.parentLayout = parentLayout;
    this.secondRecyclerview = secondRecyclerview;
    this.thirdRecyclerview = thirdRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingWelcomeToDiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingWelcomeToDiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; when attachToParent is true, the addView below adds the root, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_welcome_to_dice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingWelcomeToDiceBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the failure path; reaching the return means all six
    // lookups succeeded.
    missingId: {
      id = R.id.dice_balloon;
      ImageView diceBalloon = ViewBindings.findChildViewById(rootView, id);
      if (diceBalloon == null) {
        break missingId;
      }

      id = R.id.first_recyclerview;
      RecyclerView firstRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerview == null) {
        break missingId;
      }

      id = R.id.fragment_one_subtitle;
      TextView fragmentOneSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOneSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_one_title;
      TextView fragmentOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOneTitle == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of the wrong type fails with ClassCastException
      // before second_recyclerview and third_recyclerview are searched.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.second_recyclerview;
      // Each RecyclerView has its own id and is found separately, so a layout that holds only the
      // first of the three still fails here.
      RecyclerView secondRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerview == null) {
        break missingId;
      }

      id = R.id.third_recyclerview;
      RecyclerView thirdRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (thirdRecyclerview == null) {
        break missingId;
      }

      return new FragmentOnboardingWelcomeToDiceBinding((ConstraintLayout) rootView, diceBalloon,
          firstRecyclerview, fragmentOneSubtitle, fragmentOneTitle, parentLayout,
          secondRecyclerview, thirdRecyclerview);
    }
    // Example: a layout lacking third_recyclerview passes the first five lookups and the cast,
    // then breaks with id set to R.id.third_recyclerview, so that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
