/*
 * Binds the rate_app_screen layout, rooted in a LinearLayout, to one ImageView and five TextViews.
 * inflate creates the layout and passes its root to bind. bind looks up each child by id and
 * returns a binding only when all six are present; otherwise it throws a NullPointerException
 * naming the missing id.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class RateAppScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Bound as a TextView: the element with id iv_smile must be a TextView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivSmile;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGoodReviewUs;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final TextView tvSendFeedback;

  private RateAppScreenBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView ivSmile, @NonNull TextView tvDescription, @NonNull TextView tvGoodReviewUs,
      @NonNull TextView tvHeadline, @NonNull TextView tvSendFeedback) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSmile = ivSmile;
    this.tvDescription = tvDescription;
    this.tvGoodReviewUs = tvGoodReviewUs;
    this.tvHeadline = tvHeadline;
    this.tvSendFeedback = tvSendFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateAppScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateAppScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added to it separately, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.rate_app_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateAppScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id tracks the current one. Example: iv_close is found and
    // iv_smile is absent, so the block is left with id equal to R.id.iv_smile, and the remaining
    // four views are never searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_smile;
      TextView ivSmile = ViewBindings.findChildViewById(rootView, id);
      if (ivSmile == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_good_review_us;
      TextView tvGoodReviewUs = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodReviewUs == null) {
        break missingId;
      }

      id = R.id.tv_headline;
      TextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = R.id.tv_send_feedback;
      TextView tvSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvSendFeedback == null) {
        break missingId;
      }

      return new RateAppScreenBinding((LinearLayout) rootView, ivClose, ivSmile, tvDescription,
          tvGoodReviewUs, tvHeadline, tvSendFeedback);
    }
    // getResourceName returns the full package:type/entry form, so the message ends with
    // id/iv_smile (or whichever id failed) preceded by the app package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
