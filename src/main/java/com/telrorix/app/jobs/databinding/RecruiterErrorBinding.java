/*
 * Binds the recruiter_error layout: a ConstraintLayout root containing an ImageView, two TextViews
 * and a Button. inflate builds the layout and passes its root to bind. bind checks the four
 * children by id and throws a NullPointerException naming the first one absent. The errorCl field
 * is not looked up at all: it is the root itself.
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

public final class RecruiterErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and getRoot, so changes through either reference affect the one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout errorCl;

  @NonNull
  public final ImageView errorIv;

  @NonNull
  public final TextView errorMessageDescriptionTv;

  @NonNull
  public final TextView errorMessageTitleTv;

  @NonNull
  public final Button errorRetryBtn;

  private RecruiterErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout errorCl, @NonNull ImageView errorIv,
      @NonNull TextView errorMessageDescriptionTv, @NonNull TextView errorMessageTitleTv,
      @NonNull Button errorRetryBtn) {
    this.rootView = rootView;
    this.errorCl = errorCl;
    this.errorIv = errorIv;
    this.errorMessageDescriptionTv = errorMessageDescriptionTv;
    this.errorMessageTitleTv = errorMessageTitleTv;
    this.errorRetryBtn = errorRetryBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecruiterErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecruiterErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recruiter_error, parent, false);
    if (attachToParent) {
      // Runs only on request; with attachToParent true the parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecruiterErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // immediately rather than after the children are searched. No id check applies to errorCl.
      ConstraintLayout errorCl = (ConstraintLayout) rootView;

      // id tracks the lookup in progress. For example, an absent error_message_title_tv leaves id
      // set to that view, and the message below names it.
      id = R.id.error_iv;
      ImageView errorIv = ViewBindings.findChildViewById(rootView, id);
      if (errorIv == null) {
        break missingId;
      }

      id = R.id.error_message_description_tv;
      TextView errorMessageDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageDescriptionTv == null) {
        break missingId;
      }

      id = R.id.error_message_title_tv;
      TextView errorMessageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTitleTv == null) {
        break missingId;
      }

      id = R.id.error_retry_btn;
      Button errorRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (errorRetryBtn == null) {
        break missingId;
      }

      return new RecruiterErrorBinding((ConstraintLayout) rootView, errorCl, errorIv,
          errorMessageDescriptionTv, errorMessageTitleTv, errorRetryBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
