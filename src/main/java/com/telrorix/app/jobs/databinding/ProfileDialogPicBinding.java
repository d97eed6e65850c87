/*
 * Holds typed references to the views of the profile_dialog_pic layout, which are four
 * RelativeLayout children and a TextView under a RelativeLayout root. The inflate overloads build
 * the view tree and pass it to bind, or a caller can run bind on a tree it already has. bind looks
 * up each child by id in a fixed order and builds the object only when all five are found.
 * Otherwise it throws, naming the first id that was missing. The fields are final and set once by
 * the private constructor, so a binding always matches the tree it was built from.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

/**
 * A view binding object for profile_dialog_pic.xml.
 */
public final class ProfileDialogPicBinding implements ViewBinding {
  /**
   * This is the same object bind received, kept as the concrete RelativeLayout type so that
   * getRoot returns it with no cast.
   */
  private final RelativeLayout rootView;

  public final RelativeLayout rlCancel;

  public final RelativeLayout rlGallery;

  public final RelativeLayout rlTakePhoto;

  public final RelativeLayout rlView;

  public final TextView tvCancel;

  private ProfileDialogPicBinding(RelativeLayout rootView, RelativeLayout rlCancel,
      RelativeLayout rlGallery, RelativeLayout rlTakePhoto, RelativeLayout rlView,
      TextView tvCancel) {
    this.rootView = rootView;
    this.rlCancel = rlCancel;
    this.rlGallery = rlGallery;
    this.rlTakePhoto = rlTakePhoto;
    this.rlView = rlView;
    this.tvCancel = tvCancel;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDialogPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the tree is built without a parent's
    // layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDialogPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and bind needs
    // that root. parent still supplies layout params when it is non-null. Attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.profile_dialog_pic, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so calling with true and a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDialogPicBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      id = R.id.rl_cancel;
      RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rl_gallery;
      RelativeLayout rlGallery = ViewBindings.findChildViewById(rootView, id);
      if (rlGallery == null) {
        break missingId;
      }

      id = R.id.rl_take_photo;
      RelativeLayout rlTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlTakePhoto == null) {
        break missingId;
      }

      id = R.id.rl_view;
      RelativeLayout rlView = ViewBindings.findChildViewById(rootView, id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed. A root that is not a RelativeLayout
      // therefore fails with ClassCastException, not with the missing-view message.
      return new ProfileDialogPicBinding((RelativeLayout) rootView, rlCancel, rlGallery,
          rlTakePhoto, rlView, tvCancel);
    }
    // getResourceName turns the int id into its resource name. If rl_cancel is found but
    // rl_gallery is not, id still holds R.id.rl_gallery, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
