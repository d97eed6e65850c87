/*
 * Binds the item_message_loading layout: a ConstraintLayout root with an error text and a progress
 * bar, both required. Either inflate overload produces the tree and passes the root to bind. bind
 * resolves previous_messages_error_tv and then previous_messages_pb, and throws a
 * NullPointerException naming the first that is not found.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class ItemMessageLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView previousMessagesErrorTv;

  @NonNull
  public final ProgressBar previousMessagesPb;

  /**
   * Private; bind calls it only after both children were found non-null.
   */
  private ItemMessageLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView previousMessagesErrorTv, @NonNull ProgressBar previousMessagesPb) {
    this.rootView = rootView;
    this.previousMessagesErrorTv = previousMessagesErrorTv;
    this.previousMessagesPb = previousMessagesPb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, parent must be non-null, or addView
    // below throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_message_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If the error text is absent, the exception names previous_messages_error_tv even when the
      // progress bar is missing too.
      id = R.id.previous_messages_error_tv;
      TextView previousMessagesErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (previousMessagesErrorTv == null) {
        break missingId;
      }

      id = R.id.previous_messages_pb;
      ProgressBar previousMessagesPb = ViewBindings.findChildViewById(rootView, id);
      if (previousMessagesPb == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw a ClassCastException.
      return new ItemMessageLoadingBinding((ConstraintLayout) rootView, previousMessagesErrorTv,
          previousMessagesPb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
