/*
 * Wraps the fragment_upload_resume view tree, rooted at a ConstraintLayout, in one object with its
 * upload button, progress bar, toolbar, three text views and a nested binding for the info card.
 * inflate creates the tree and calls bind, which finds each of the seven children by id. bind
 * builds the object only if all seven are present, and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class FragmentUploadResumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonUpload;

  /**
   * Holds the binding that CardLearnMoreRemoveEmailBinding.bind returns for the view with id
   * info_card, not that view itself.
   */
  @NonNull
  public final CardLearnMoreRemoveEmailBinding infoCard;

  @NonNull
  public final ProgressBar progressUpload;

  @NonNull
  public final Toolbar resumeToolbar;

  @NonNull
  public final TextView tvKeepYourResumeCurrent;

  @NonNull
  public final TextView tvSupportedFileSize;

  @NonNull
  public final TextView tvSupportedFormats;

  private FragmentUploadResumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonUpload, @NonNull CardLearnMoreRemoveEmailBinding infoCard,
      @NonNull ProgressBar progressUpload, @NonNull Toolbar resumeToolbar,
      @NonNull TextView tvKeepYourResumeCurrent, @NonNull TextView tvSupportedFileSize,
      @NonNull TextView tvSupportedFormats) {
    this.rootView = rootView;
    this.buttonUpload = buttonUpload;
    this.infoCard = infoCard;
    this.progressUpload = progressUpload;
    this.resumeToolbar = resumeToolbar;
    this.tvKeepYourResumeCurrent = tvKeepYourResumeCurrent;
    this.tvSupportedFileSize = tvSupportedFileSize;
    this.tvSupportedFormats = tvSupportedFormats;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching, if asked for, is done by addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_upload_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadResumeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id holding that view's id, which the message after the block
    // uses.
    missingId: {
      id = R.id.button_upload;
      AppCompatButton buttonUpload = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonUpload == null) {
        break missingId;
      }

      id = R.id.info_card;
      // Looked up as a plain View because only the binding made from it is kept.
      View infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }
      // Runs before the remaining four lookups, so this call has already happened even if one of
      // them fails afterward.
      CardLearnMoreRemoveEmailBinding binding_infoCard = CardLearnMoreRemoveEmailBinding.bind(infoCard);

      id = R.id.progress_upload;
      ProgressBar progressUpload = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressUpload == null) {
        break missingId;
      }

      id = R.id.resume_toolbar;
      Toolbar resumeToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (resumeToolbar == null) {
        break missingId;
      }

      id = R.id.tv_keep_your_resume_current;
      TextView tvKeepYourResumeCurrent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvKeepYourResumeCurrent == null) {
        break missingId;
      }

      id = R.id.tv_supported_file_size;
      TextView tvSupportedFileSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSupportedFileSize == null) {
        break missingId;
      }

      id = R.id.tv_supported_formats;
      TextView tvSupportedFormats = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSupportedFormats == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentUploadResumeBinding((ConstraintLayout) rootView, buttonUpload,
          binding_infoCard, progressUpload, resumeToolbar, tvKeepYourResumeCurrent,
          tvSupportedFileSize, tvSupportedFormats);
    }
    // For example, a missing resume_toolbar leaves id at R.id.resume_toolbar, so the message ends
    // in id/resume_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
