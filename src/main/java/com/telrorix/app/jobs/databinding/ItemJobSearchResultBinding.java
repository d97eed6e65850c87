/*
 * Binds the item_job_search_result layout to nine typed, non-null child fields under a
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass its root to bind. bind
 * checks each child id in declaration order and builds the binding only when every one resolves.
 * The first missing child aborts the lookups and raises a NullPointerException carrying that
 * child's resource name. It has the same children as the posted-job item plus debug_info_text, and
 * that extra view is required in the same way.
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

public final class ItemJobSearchResultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout rather than a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView companyText;

  @NonNull
  public final TextView debugInfoText;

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
   * Reached only from bind, after every argument has been checked for null.
   */
  private ItemJobSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView companyText, @NonNull TextView debugInfoText,
      @NonNull TextView easyApplyText, @NonNull TextView locationText,
      @NonNull CardView logoCard, @NonNull ImageView logoImage, @NonNull TextView logoText,
      @NonNull TextView postedDateText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.companyText = companyText;
    this.debugInfoText = debugInfoText;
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
  public static ItemJobSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params, because no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose so the parent only shapes layout params. Attaching, when asked
    // for, is done by addView below.
    View root = inflater.inflate(R.layout.item_job_search_result, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobSearchResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.company_text;
      TextView companyText = ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }

      // debug_info_text is not optional: a layout variant without it makes bind throw, naming
      // com.telrorix.app.jobs:id/debug_info_text.
      id = R.id.debug_info_text;
      TextView debugInfoText = ViewBindings.findChildViewById(rootView, id);
      if (debugInfoText == null) {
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

      // Casting the root to ConstraintLayout throws a ClassCastException if the layout's top view
      // has another type.
      return new ItemJobSearchResultBinding((ConstraintLayout) rootView, companyText,
          debugInfoText, easyApplyText, locationText, logoCard, logoImage, logoText, postedDateText,
          titleText);
    }
    // id holds the last value assigned before the break, which is the first child found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
