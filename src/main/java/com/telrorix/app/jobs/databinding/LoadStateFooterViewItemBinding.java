/*
 * Binds the paging footer row, which holds a progress bar, an error title, an error description
 * and a retry button, with a LinearLayout as its root. inflate builds the tree from
 * R.layout.load_state_footer_view_item and hands it to bind. bind returns an instance only when
 * all four children are found. Otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class LoadStateFooterViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorMessageDescriptionTv;

  @NonNull
  public final TextView errorMessageTitleTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button retryBtn;

  /**
   * Private, so instances come only from bind after each view is null-checked.
   */
  private LoadStateFooterViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorMessageDescriptionTv, @NonNull TextView errorMessageTitleTv,
      @NonNull ProgressBar progressBar, @NonNull Button retryBtn) {
    this.rootView = rootView;
    this.errorMessageDescriptionTv = errorMessageDescriptionTv;
    this.errorMessageTitleTv = errorMessageTitleTv;
    this.progressBar = progressBar;
    this.retryBtn = retryBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadStateFooterViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadStateFooterViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. The addView below does that, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.load_state_footer_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadStateFooterViewItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is set before each lookup, so the break leaves it on the first absent view. Later views
    // are not checked once one is missing.
    missingId: {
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

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      Button retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      // The root is cast, not looked up, and a root that is not a LinearLayout throws
      // ClassCastException here.
      return new LoadStateFooterViewItemBinding((LinearLayout) rootView, errorMessageDescriptionTv,
          errorMessageTitleTv, progressBar, retryBtn);
    }
    // For a missing retry_btn, for example, the message ends in id/retry_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
