/*
 * Holds the views of an error panel, an image, title and description texts and a retry button,
 * handing back its root through getRoot for ViewBinding users.
 */
package errorlayout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding object for error_layout.xml. The root is also the errorCl view.
 */
public final class ErrorLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout errorCl;

  public final ImageView errorIv;

  public final TextView errorMessageDescriptionTv;

  public final TextView errorMessageTitleTv;

  public final Button errorRetryBtn;

  /**
   * Stores the views exactly as passed, with no lookups or checks, so the caller must supply views
   * already found in the inflated layout.
   */
  public ErrorLayoutBinding(ConstraintLayout rootView, ConstraintLayout errorCl, ImageView errorIv,
      TextView errorMessageDescriptionTv, TextView errorMessageTitleTv, Button errorRetryBtn) {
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
}
