/*
 * Binds the signed-out screen, a NestedScrollView that holds an inner ConstraintLayout with an
 * icon, a title, a subtitle, a register button and sign-in texts. inflate builds the tree from
 * R.layout.loggedout_view and always goes through bind. bind collects the seven children in a
 * fixed order and builds an instance only if all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class LoggedoutViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Unlike the aliased roots in other layouts, this layout sits below the scroll view root and is
   * found by id as a child.
   */
  @NonNull
  public final ConstraintLayout loggedOutViewLayout;

  @NonNull
  public final ImageView loggedoutIcon;

  @NonNull
  public final TextView zerostateHaveAnAccount;

  @NonNull
  public final AppCompatButton zerostateRegisterButton;

  @NonNull
  public final TextView zerostateSignIn;

  @NonNull
  public final TextView zerostateSubtitle;

  @NonNull
  public final TextView zerostateTitle;

  /**
   * Private, so instances come only from bind, after each view is null-checked.
   */
  private LoggedoutViewBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout loggedOutViewLayout, @NonNull ImageView loggedoutIcon,
      @NonNull TextView zerostateHaveAnAccount,
      @NonNull AppCompatButton zerostateRegisterButton, @NonNull TextView zerostateSignIn,
      @NonNull TextView zerostateSubtitle, @NonNull TextView zerostateTitle) {
    this.rootView = rootView;
    this.loggedOutViewLayout = loggedOutViewLayout;
    this.loggedoutIcon = loggedoutIcon;
    this.zerostateHaveAnAccount = zerostateHaveAnAccount;
    this.zerostateRegisterButton = zerostateRegisterButton;
    this.zerostateSignIn = zerostateSignIn;
    this.zerostateSubtitle = zerostateSubtitle;
    this.zerostateTitle = zerostateTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoggedoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoggedoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. attachToParent true is handled by addView below and so
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.loggedout_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoggedoutViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup first stores its id, so a break out of this labeled block leaves id on the view
    // that was missing. Only the first miss in this order is reported.
    missingId: {
      id = R.id.loggedOutViewLayout;
      ConstraintLayout loggedOutViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (loggedOutViewLayout == null) {
        break missingId;
      }

      id = R.id.loggedoutIcon;
      ImageView loggedoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (loggedoutIcon == null) {
        break missingId;
      }

      id = R.id.zerostate_have_an_account;
      TextView zerostateHaveAnAccount = ViewBindings.findChildViewById(rootView, id);
      if (zerostateHaveAnAccount == null) {
        break missingId;
      }

      id = R.id.zerostateRegisterButton;
      AppCompatButton zerostateRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (zerostateRegisterButton == null) {
        break missingId;
      }

      id = R.id.zerostateSignIn;
      TextView zerostateSignIn = ViewBindings.findChildViewById(rootView, id);
      if (zerostateSignIn == null) {
        break missingId;
      }

      id = R.id.zerostateSubtitle;
      TextView zerostateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (zerostateSubtitle == null) {
        break missingId;
      }

      id = R.id.zerostateTitle;
      TextView zerostateTitle = ViewBindings.findChildViewById(rootView, id);
      if (zerostateTitle == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so a layout whose root has another type throws
      // ClassCastException here.
      return new LoggedoutViewBinding((NestedScrollView) rootView, loggedOutViewLayout,
          loggedoutIcon, zerostateHaveAnAccount, zerostateRegisterButton, zerostateSignIn,
          zerostateSubtitle, zerostateTitle);
    }
    // getResourceName gives package:id/entry. A missing zerostate_have_an_account, for example,
    // yields a message ending in id/zerostate_have_an_account.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
