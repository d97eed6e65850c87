/*
 * Wraps the sent-message item layout so callers reach its attachment images, body text, time
 * labels and inner layouts through final fields instead of their own lookups. Both inflate
 * overloads build the tree from R.layout.item_sent_message and pass it through bind, so every
 * instance holds a full set of non-null views. A missing child ends bind with a
 * NullPointerException naming the absent id. A root that is not a ConstraintLayout fails at the
 * casts.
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

public final class ItemSentMessageBinding implements ViewBinding {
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
   * Holds the same object as the root; bind casts the root instead of looking it up.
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
   * Private, so instances come only from bind, which has already checked each view for null.
   */
  private ItemSentMessageBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. When attachToParent is true, addView below attaches the
    // root, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sent_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSentMessageBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step sets id before its lookup, so breaking out of this labeled block leaves id on the
    // first view not found. Checks stop at that first miss and run in this order.
    missingId: {
      id = R.id.attachmentImageIv;
      ImageView attachmentImageIv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImageIv == null) {
        break missingId;
      }

      id = R.id.attachmentIv;
      ImageView attachmentIv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIv == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.messageBodyTv;
      TextView messageBodyTv = ViewBindings.findChildViewById(rootView, id);
      if (messageBodyTv == null) {
        break missingId;
      }

      // findChildViewById searches only below the root and never matches the root itself, so the
      // root's own view is taken by a cast.
      ConstraintLayout messageLl = (ConstraintLayout) rootView;

      id = R.id.messageTimeLargeTv;
      TextView messageTimeLargeTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTimeLargeTv == null) {
        break missingId;
      }

      id = R.id.messageTimeSentTv;
      TextView messageTimeSentTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTimeSentTv == null) {
        break missingId;
      }

      id = R.id.text_cl;
      ConstraintLayout textCl = ViewBindings.findChildViewById(rootView, id);
      if (textCl == null) {
        break missingId;
      }

      return new ItemSentMessageBinding((ConstraintLayout) rootView, attachmentImageIv,
          attachmentIv, guideline, messageBodyTv, messageLl, messageTimeLargeTv, messageTimeSentTv,
          textCl);
    }
    // getResourceName turns the int into a name of the form package:id/entry. A missing text_cl,
    // for example, gives a message ending in id/text_cl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
