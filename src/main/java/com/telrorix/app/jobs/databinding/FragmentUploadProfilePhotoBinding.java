/*
 * Binds the fragment_upload_profile_photo layout to final fields: three text rows (cancel, take
 * new photo, upload new photo), each with its own icon. inflate builds the tree and hands the root
 * to bind. bind fetches each view by id, the text before its icon. It creates the binding only if
 * all six are found and otherwise throws a NullPointerException with the first missing id's name.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class FragmentUploadProfilePhotoBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each row's text and icon are separate fields, so a listener or state set on one view does not
   * apply to the other.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final TextView takeNewPhoto;

  @NonNull
  public final ImageView takeNewPhotoIcon;

  @NonNull
  public final TextView uploadNewPhoto;

  @NonNull
  public final ImageView uploadNewPhotoIcon;

  private FragmentUploadProfilePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull ImageView cancelIcon, @NonNull TextView takeNewPhoto,
      @NonNull ImageView takeNewPhotoIcon, @NonNull TextView uploadNewPhoto,
      @NonNull ImageView uploadNewPhotoIcon) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cancelIcon = cancelIcon;
    this.takeNewPhoto = takeNewPhoto;
    this.takeNewPhotoIcon = takeNewPhotoIcon;
    this.uploadNewPhoto = uploadNewPhoto;
    this.uploadNewPhotoIcon = uploadNewPhotoIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; addView attaches it when asked
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_upload_profile_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadProfilePhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Ids mix snake_case and camelCase, for example take_new_photo against takeNewPhotoIcon, and
    // each lookup uses the id exactly as declared in R. A break leaves id at the first view not
    // found.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancelIcon;
      ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.take_new_photo;
      TextView takeNewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (takeNewPhoto == null) {
        break missingId;
      }

      id = R.id.takeNewPhotoIcon;
      ImageView takeNewPhotoIcon = ViewBindings.findChildViewById(rootView, id);
      if (takeNewPhotoIcon == null) {
        break missingId;
      }

      id = R.id.upload_new_photo;
      TextView uploadNewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (uploadNewPhoto == null) {
        break missingId;
      }

      id = R.id.uploadNewPhotoIcon;
      ImageView uploadNewPhotoIcon = ViewBindings.findChildViewById(rootView, id);
      if (uploadNewPhotoIcon == null) {
        break missingId;
      }

      // Reached only when all six lookups return views, so the binding never holds a null field.
      return new FragmentUploadProfilePhotoBinding((ConstraintLayout) rootView, cancel, cancelIcon,
          takeNewPhoto, takeNewPhotoIcon, uploadNewPhoto, uploadNewPhotoIcon);
    }
    // Resource name of the missing id, used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
