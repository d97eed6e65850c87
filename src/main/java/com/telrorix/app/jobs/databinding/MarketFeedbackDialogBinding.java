/*
 * Binds the views of the market feedback dialog layout to typed fields, with a ScrollView as the
 * root. Inflate builds the view tree and hands its root to bind. Bind looks up each required id in
 * turn, throws on the first one that is absent, and otherwise builds the binding through the
 * private constructor.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrorix.app.jobs.R;

public final class MarketFeedbackDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIntersect;

  @NonNull
  public final LinearLayout llThanksForFeedback;

  @NonNull
  public final RelativeLayout rlFeedback;

  /**
   * Declared as LinearLayout, so the layout element with this id must be a LinearLayout or a
   * subclass, or the lookup in bind fails its cast.
   */
  @NonNull
  public final LinearLayout rlRateUsButtons;

  @NonNull
  public final RelativeLayout rlRateUsTitle;

  @NonNull
  public final TextView tvGetNumber;

  @NonNull
  public final TextView tvMarketFeedback;

  @NonNull
  public final TextView tvRateUsAboutHigh;

  @NonNull
  public final TextView tvRateUsAboutRight;

  @NonNull
  public final TextView tvRateUsLow;

  private MarketFeedbackDialogBinding(@NonNull ScrollView rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivIntersect, @NonNull LinearLayout llThanksForFeedback,
      @NonNull RelativeLayout rlFeedback, @NonNull LinearLayout rlRateUsButtons,
      @NonNull RelativeLayout rlRateUsTitle, @NonNull TextView tvGetNumber,
      @NonNull TextView tvMarketFeedback, @NonNull TextView tvRateUsAboutHigh,
      @NonNull TextView tvRateUsAboutRight, @NonNull TextView tvRateUsLow) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIntersect = ivIntersect;
    this.llThanksForFeedback = llThanksForFeedback;
    this.rlFeedback = rlFeedback;
    this.rlRateUsButtons = rlRateUsButtons;
    this.rlRateUsTitle = rlRateUsTitle;
    this.tvGetNumber = tvGetNumber;
    this.tvMarketFeedback = tvMarketFeedback;
    this.tvRateUsAboutHigh = tvRateUsAboutHigh;
    this.tvRateUsAboutRight = tvRateUsAboutRight;
    this.tvRateUsLow = tvRateUsLow;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root, not the parent, comes back; attaching
    // happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.market_feedback_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFeedbackDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw, and id keeps the value that failed.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_intersect;
      ImageView ivIntersect = rootView.findViewById(id);
      if (ivIntersect == null) {
        break missingId;
      }

      id = R.id.ll_thanks_for_feedback;
      LinearLayout llThanksForFeedback = rootView.findViewById(id);
      if (llThanksForFeedback == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = rootView.findViewById(id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_rate_us_buttons;
      LinearLayout rlRateUsButtons = rootView.findViewById(id);
      if (rlRateUsButtons == null) {
        break missingId;
      }

      id = R.id.rl_rate_us_title;
      RelativeLayout rlRateUsTitle = rootView.findViewById(id);
      if (rlRateUsTitle == null) {
        break missingId;
      }

      id = R.id.tv_get_number;
      TextView tvGetNumber = rootView.findViewById(id);
      if (tvGetNumber == null) {
        break missingId;
      }

      id = R.id.tv_market_feedback;
      TextView tvMarketFeedback = rootView.findViewById(id);
      if (tvMarketFeedback == null) {
        break missingId;
      }

      id = R.id.tv_rate_us_about_high;
      TextView tvRateUsAboutHigh = rootView.findViewById(id);
      if (tvRateUsAboutHigh == null) {
        break missingId;
      }

      id = R.id.tv_rate_us_about_right;
      TextView tvRateUsAboutRight = rootView.findViewById(id);
      if (tvRateUsAboutRight == null) {
        break missingId;
      }

      id = R.id.tv_rate_us_low;
      TextView tvRateUsLow = rootView.findViewById(id);
      if (tvRateUsLow == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed, so no field of the new binding is null.
      return new MarketFeedbackDialogBinding((ScrollView) rootView, ivClose, ivIntersect,
          llThanksForFeedback, rlFeedback, rlRateUsButtons, rlRateUsTitle, tvGetNumber,
          tvMarketFeedback, tvRateUsAboutHigh, tvRateUsAboutRight, tvRateUsLow);
    }
    // For example, a layout with no tv_get_number view stops at that lookup, and the message ends
    // with the resource name for id/tv_get_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
