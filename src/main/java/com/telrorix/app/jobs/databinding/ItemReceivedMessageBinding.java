/*
 * Binds the item_received_message layout, a ConstraintLayout, to typed fields: two images, a
 * guideline, a body text, two time texts, an inner ConstraintLayout, and the root again. inflate
 * creates the tree and calls bind. bind resolves children by id in a fixed order and throws a
 * NullPointerException naming the first one missing. messageLl is not looked up: it is the root
 * itself, so it and getRoot() are the same view.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class ItemReceivedMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView attachmentImageIv;

  @NonNull
  public final ImageView attachmentIv;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView messageBodyTv;

  /**
   * The same object as rootView. It is assigned from the cast root in bind rather than found by
   * id.
   */
  @NonNull
  public final ConstraintLayout messageLl;

  @NonNull
  public final TextView messageTimeLargeTv;

  @NonNull
  public final TextView messageTimeSentTv;

  @NonNull
  public final ConstraintLayout textCl;

  /**
   * Only bind calls this, so every argument has already been null-checked or is the root itself.
   */
  private ItemReceivedMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView attachmentImageIv, @NonNull ImageView attachmentIv,
      @NonNull Guideline guideline, @NonNull TextView messageBodyTv,
      @NonNull ConstraintLayout messageLl, @NonNull TextView messageTimeLargeTv,
      @NonNull TextView messageTimeSentTv, @NonNull ConstraintLayout textCl) {
    this.rootView = rootView;
    this.attachmentImageIv = attachmentImageIv;
    this.attachmentIv = attachmentIv;
    this.guideline = guideline;
    this.messageBodyTv = messageBodyTv;
    this.messageLl = messageLl;
    this.messageTimeLargeTv = messageTimeLargeTv;
    this.messageTimeSentTv = messageTimeSentTv;
    this.textCl = textCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceivedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceivedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false always. Attaching is done by addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_received_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceivedMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.attachment_image_iv;
      ImageView attachmentImageIv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImageIv == null) {
        break missingId;
      }

      id = R.id.attachment_iv;
      ImageView attachmentIv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIv == null) {
        break missingId;
      }

      // The guideline is a required child like the others; a layout without it fails bind with
      // guideline named in the message.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.message_body_tv;
      TextView messageBodyTv = ViewBindings.findChildViewById(rootView, id);
      if (messageBodyTv == null) {
        break missingId;
      }

      // This cast runs between lookups. If the root is not a ConstraintLayout, a
      // ClassCastException is thrown here before message_time_large_tv and later ids are even
      // checked.
      ConstraintLayout messageLl = (ConstraintLayout) rootView;

      id = R.id.message_time_large_tv;
      TextView messageTimeLargeTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTimeLargeTv == null) {
        break missingId;
      }

      id = R.id.message_time_sent_tv;
      TextView messageTimeSentTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTimeSentTv == null) {
        break missingId;
      }

      // textCl is a ConstraintLayout nested under the root, separate from messageLl.
      id = R.id.text_cl;
      ConstraintLayout textCl = ViewBindings.findChildViewById(rootView, id);
      if (textCl == null) {
        break missingId;
      }

      // Both the first argument and messageLl are the root view cast the same way.
      return new ItemReceivedMessageBinding((ConstraintLayout) rootView, attachmentImageIv,
          attachmentIv, guideline, messageBodyTv, messageLl, messageTimeLargeTv,
          messageTimeSentTv, textCl);
    }
    // For example, if only text_cl is missing, id still holds R.id.text_cl from the last
    // assignment, and that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
