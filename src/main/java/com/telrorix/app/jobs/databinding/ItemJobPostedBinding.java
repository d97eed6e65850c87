/*
 * Gives typed, non-null handles to the views of the item_job_posted layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each of the eight children by id in
 * a fixed order and hands them, with the root, to the private constructor. If a child is absent,
 * the lookups stop at the first missing id and a NullPointerException naming it is thrown, so a
 * returned binding never holds a null view.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class ItemJobPostedBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView companyText;

  @NonNull
  public final TextView easyApplyText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final CardView logoCard;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView logoText;

  @NonNull
  public final TextView postedDateText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so an instance can only come from bind or from the inflate methods that call it.
   */
  private ItemJobPostedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView companyText,
      @NonNull TextView easyApplyText, @NonNull TextView locationText,
      @NonNull CardView logoCard, @NonNull ImageView logoImage, @NonNull TextView logoText,
      @NonNull TextView postedDateText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.companyText = companyText;
    this.easyApplyText = easyApplyText;
    this.locationText = locationText;
    this.logoCard = logoCard;
    this.logoImage = logoImage;
    this.logoText = logoText;
    this.postedDateText = postedDateText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobPostedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobPostedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false. The parent, if any, only supplies layout params, and
    // attaching happens separately below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.item_job_posted, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobPostedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break it still holds the missing one. If
      // company_text is found but easy_apply_text is not, the exception names easy_apply_text and
      // no later id is checked.
      id = R.id.company_text;
      TextView companyText = ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }

      id = R.id.easy_apply_text;
      TextView easyApplyText = ViewBindings.findChildViewById(rootView, id);
      if (easyApplyText == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.logo_card;
      CardView logoCard = ViewBindings.findChildViewById(rootView, id);
      if (logoCard == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.logo_text;
      TextView logoText = ViewBindings.findChildViewById(rootView, id);
      if (logoText == null) {
        break missingId;
      }

      id = R.id.posted_date_text;
      TextView postedDateText = ViewBindings.findChildViewById(rootView, id);
      if (postedDateText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout, even when
      // every child was found.
      return new ItemJobPostedBinding((ConstraintLayout) rootView, companyText, easyApplyText,
          locationText, logoCard, logoImage, logoText, postedDateText, titleText);
    }
    // The message carries the full resource name, such as "com.telrorix.app.jobs:id/title_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
