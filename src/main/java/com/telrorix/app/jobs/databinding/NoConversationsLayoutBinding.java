/*
 * Binds the empty-conversations layout, a ConstraintLayout holding an icon, a title, body text, a
 * button and sign-in texts, and exposes those six children as final fields. inflate builds the
 * tree from R.layout.no_conversations_layout and always routes it through bind. bind returns an
 * instance only when every child is found. Otherwise it throws a NullPointerException with the
 * resource name of the first missing id.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class NoConversationsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noConversationsHaveAnAccount;

  @NonNull
  public final TextView noConversationsSignIn;

  @NonNull
  public final Button noConversationsViewButton;

  @NonNull
  public final ImageView noConversationsViewIcon;

  @NonNull
  public final TextView noConversationsViewText;

  @NonNull
  public final TextView noConversationsViewTitle;

  /**
   * Private, so every instance comes from bind, which has already null-checked all six views.
   */
  private NoConversationsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noConversationsHaveAnAccount, @NonNull TextView noConversationsSignIn,
      @NonNull Button noConversationsViewButton, @NonNull ImageView noConversationsViewIcon,
      @NonNull TextView noConversationsViewText, @NonNull TextView noConversationsViewTitle) {
    this.rootView = rootView;
    this.noConversationsHaveAnAccount = noConversationsHaveAnAccount;
    this.noConversationsSignIn = noConversationsSignIn;
    this.noConversationsViewButton = noConversationsViewButton;
    this.noConversationsViewIcon = noConversationsViewIcon;
    this.noConversationsViewText = noConversationsViewText;
    this.noConversationsViewTitle = noConversationsViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoConversationsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoConversationsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching. addView below does it instead, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.no_conversations_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoConversationsLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Setting id before each lookup lets the break carry the failing id out of this block. Checks
    // run in this order and stop at the first view not found.
    missingId: {
      id = R.id.no_conversations_have_an_account;
      TextView noConversationsHaveAnAccount = ViewBindings.findChildViewById(rootView, id);
      if (noConversationsHaveAnAccount == null) {
        break missingId;
      }

      id = R.id.no_conversations_sign_in;
      TextView noConversationsSignIn = ViewBindings.findChildViewById(rootView, id);
      if (noConversationsSignIn == null) {
        break missingId;
      }

      id = R.id.no_conversations_view_button;
      Button noConversationsViewButton = ViewBindings.findChildViewById(rootView, id);
      if (noConversationsViewButton == null) {
        break missingId;
      }

      id = R.id.no_conversations_view_icon;
      ImageView noConversationsViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (noConversationsViewIcon == null) {
        break missingId;
      }

      id = R.id.no_conversations_view_text;
      TextView noConversationsViewText = ViewBindings.findChildViewById(rootView, id);
      if (noConversationsViewText == null) {
        break missingId;
      }

      id = R.id.no_conversations_view_title;
      TextView noConversationsViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (noConversationsViewTitle == null) {
        break missingId;
      }

      // The root is not among the exposed children; it is reached through getRoot. This cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new NoConversationsLayoutBinding((ConstraintLayout) rootView,
          noConversationsHaveAnAccount, noConversationsSignIn, noConversationsViewButton,
          noConversationsViewIcon, noConversationsViewText, noConversationsViewTitle);
    }
    // If no_conversations_view_title were absent, for example, the message would end in
    // id/no_conversations_view_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
