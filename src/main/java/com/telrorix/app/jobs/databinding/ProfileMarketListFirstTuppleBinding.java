/*
 * Binds the profile_market_list_first_tupple layout, which is a RelativeLayout root with an
 * ImageView, a nested RelativeLayout and two TextViews. inflate builds the tree and passes it to
 * bind. bind resolves iv_salary first, then takes rlMarket from the root itself instead of an id
 * lookup, then resolves the remaining three children in order. Because of this, rootView and
 * rlMarket always refer to the same object in a built binding. A missing child makes bind throw
 * NullPointerException naming its id.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

/**
 * A view binding object for profile_market_list_first_tupple.xml.
 */
public final class ProfileMarketListFirstTuppleBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivSalary;

  /**
   * This is the same instance as rootView. It is public, while the root field is private and
   * reachable through getRoot.
   */
  public final RelativeLayout rlMarket;

  public final RelativeLayout rlProfileEditProfile;

  public final TextView tvEditProfile;

  public final TextView tvProfileMarket;

  private ProfileMarketListFirstTuppleBinding(RelativeLayout rootView, ImageView ivSalary,
      RelativeLayout rlMarket, RelativeLayout rlProfileEditProfile, TextView tvEditProfile,
      TextView tvProfileMarket) {
    this.rootView = rootView;
    this.ivSalary = ivSalary;
    this.rlMarket = rlMarket;
    this.rlProfileEditProfile = rlProfileEditProfile;
    this.tvEditProfile = tvEditProfile;
    this.tvProfileMarket = tvProfileMarket;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileMarketListFirstTuppleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileMarketListFirstTuppleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the return value the inflated root that bind casts to RelativeLayout. The parent
    // still provides layout params when it is given.
    View root = inflater.inflate(R.layout.profile_market_list_first_tupple, parent, false);
    if (attachToParent) {
      // This runs only with attachToParent true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileMarketListFirstTuppleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    // The root cast sits between the iv_salary lookup and the rl_profile_edit_profile lookup. So a
    // missing iv_salary is reported as NullPointerException before a wrong root type could raise
    // ClassCastException.
    missingId: {
      id = R.id.iv_salary;
      ImageView ivSalary = ViewBindings.findChildViewById(rootView, id);
      if (ivSalary == null) {
        break missingId;
      }

      // The root view itself is the market layout.
      RelativeLayout rlMarket = (RelativeLayout) rootView;

      // id moves past rlMarket without assigning its id, because rlMarket comes from the root and
      // can never be reported as missing.
      id = R.id.rl_profile_edit_profile;
      RelativeLayout rlProfileEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlProfileEditProfile == null) {
        break missingId;
      }

      id = R.id.tv_edit_profile;
      TextView tvEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfile == null) {
        break missingId;
      }

      id = R.id.tv_profile_market;
      TextView tvProfileMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileMarket == null) {
        break missingId;
      }

      // rootView is cast again and passed with rlMarket, so both constructor arguments are the
      // same view.
      return new ProfileMarketListFirstTuppleBinding((RelativeLayout) rootView, ivSalary, rlMarket,
          rlProfileEditProfile, tvEditProfile, tvProfileMarket);
    }
    // For example, if iv_salary and rl_profile_edit_profile are found but tv_edit_profile is not,
    // id still holds R.id.tv_edit_profile and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
