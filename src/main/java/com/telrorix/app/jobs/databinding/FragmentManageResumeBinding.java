/*
 * Looks up the six child views of the manage-resume layout by id and holds them, together with the
 * root ConstraintLayout, for the code that handles viewing, replacing and cancelling. inflate
 * creates the layout and hands it to bind. bind checks each id in turn and builds the holder only
 * when every view is found. A missing view stops the search at once and raises an exception naming
 * the missing resource.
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

public final class FragmentManageResumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final ImageView manageResumeIcon;

  @NonNull
  public final TextView replaceResume;

  @NonNull
  public final TextView viewResume;

  @NonNull
  public final ImageView viewResumeIcon;

  private FragmentManageResumeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView cancelIcon, @NonNull ImageView manageResumeIcon,
      @NonNull TextView replaceResume, @NonNull TextView viewResume,
      @NonNull ImageView viewResumeIcon) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cancelIcon = cancelIcon;
    this.manageResumeIcon = manageResumeIcon;
    this.replaceResume = replaceResume;
    this.viewResume = viewResume;
    this.viewResumeIcon = viewResumeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the layout's own root is returned; it is attached by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_manage_resume, parent, false);
    // parent must be non-null when attachToParent is true, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageResumeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the failure path can report which one was missing.
    int id;
    // Each lookup breaks out of this labelled block on a null result; falling through to the
    // return means all six views were found.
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

      id = R.id.manageResumeIcon;
      ImageView manageResumeIcon = ViewBindings.findChildViewById(rootView, id);
      if (manageResumeIcon == null) {
        break missingId;
      }

      id = R.id.replaceResume;
      TextView replaceResume = ViewBindings.findChildViewById(rootView, id);
      if (replaceResume == null) {
        break missingId;
      }

      id = R.id.viewResume;
      TextView viewResume = ViewBindings.findChildViewById(rootView, id);
      if (viewResume == null) {
        break missingId;
      }

      id = R.id.viewResumeIcon;
      ImageView viewResumeIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewResumeIcon == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws a
      // ClassCastException.
      return new FragmentManageResumeBinding((ConstraintLayout) rootView, cancel, cancelIcon,
          manageResumeIcon, replaceResume, viewResume, viewResumeIcon);
    }
    // id still holds the lookup that failed; for example, it is viewResume when the first four
    // views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
