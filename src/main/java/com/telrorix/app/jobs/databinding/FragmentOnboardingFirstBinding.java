/*
 * Resolves the first onboarding screen's views into final fields in one lookup pass: an image, a
 * title and subtitle, and three RecyclerViews under a ConstraintLayout root. inflate always
 * inflates detached, optionally adds the root to the parent, and then hands over to bind. bind
 * looks up each required id under the given root in a fixed order. It either returns a fully
 * populated instance or throws NullPointerException naming the first id it could not find, so a
 * partially bound object is never returned.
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

public final class FragmentOnboardingFirstBinding implements ViewBinding {
  /**
   * The inflated layout root, which getRoot returns. It is also exposed publicly as parentLayout,
   * since both refer to the same view object.
   */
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

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final RecyclerView secondRecyclerview;

  @NonNull
  public final RecyclerView thirdRecyclerview;

  private FragmentOnboardingFirstBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentOnboardingFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the returned root has no LayoutParams until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, while parent
    // still lends LayoutParams to that root.
    View root = inflater.inflate(R.layout.fragment_onboarding_first, parent, false);
    if (attachToParent) {
      // This manual addView takes the place of the inflater's own attaching, and it requires a
      // non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingFirstBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the resource currently being looked up, so a break leaves it on the missing
    // view. For example, if first_recyclerview is absent, the lookups stop there and the message
    // below names first_recyclerview.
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

      // parentLayout is the root itself, not a child, so it needs no lookup or null check. The
      // cast throws ClassCastException if the root is any other view type.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.second_recyclerview;
      RecyclerView secondRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerview == null) {
        break missingId;
      }

      id = R.id.third_recyclerview;
      RecyclerView thirdRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (thirdRecyclerview == null) {
        break missingId;
      }

      // Reached only after all six child lookups have succeeded.
      return new FragmentOnboardingFirstBinding((ConstraintLayout) rootView, diceBalloon,
          firstRecyclerview, fragmentOneSubtitle, fragmentOneTitle, parentLayout,
          secondRecyclerview, thirdRecyclerview);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
