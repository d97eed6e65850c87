/*
 * Binds the item_recruiter_update layout, a ConstraintLayout with six direct views and two
 * included layouts. inflate builds the tree and calls bind. bind resolves each id in order. For
 * the two included views, it hands the found view to that layout's own bind and stores the
 * resulting nested binding. A missing direct child throws a NullPointerException naming it. A
 * failure inside a nested bind propagates from that call and stops the remaining lookups.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class ItemRecruiterUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding for the included event layout, built from the view found under event_layout.
   */
  @NonNull
  public final ItemEventLayoutBinding eventLayout;

  @NonNull
  public final AppCompatImageView hiringNeedIcon;

  /**
   * A binding for the included link preview, built by ItemLinkPreviewLogoBinding.bind, so its root
   * is a CardView.
   */
  @NonNull
  public final ItemLinkPreviewLogoBinding linkPreviewLogoLayout;

  @NonNull
  public final AppCompatTextView updateDescription;

  @NonNull
  public final ImageView updateImageLayout;

  @NonNull
  public final AppCompatTextView updatePostedDate;

  @NonNull
  public final AppCompatTextView updateSubtitle;

  @NonNull
  public final AppCompatTextView updateTitle;

  /**
   * Private; bind fills it with the two nested bindings in place of the raw included views.
   */
  private ItemRecruiterUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemEventLayoutBinding eventLayout, @NonNull AppCompatImageView hiringNeedIcon,
      @NonNull ItemLinkPreviewLogoBinding linkPreviewLogoLayout,
      @NonNull AppCompatTextView updateDescription, @NonNull ImageView updateImageLayout,
      @NonNull AppCompatTextView updatePostedDate, @NonNull AppCompatTextView updateSubtitle,
      @NonNull AppCompatTextView updateTitle) {
    this.rootView = rootView;
    this.eventLayout = eventLayout;
    this.hiringNeedIcon = hiringNeedIcon;
    this.linkPreviewLogoLayout = linkPreviewLogoLayout;
    this.updateDescription = updateDescription;
    this.updateImageLayout = updateImageLayout;
    this.updatePostedDate = updatePostedDate;
    this.updateSubtitle = updateSubtitle;
    this.updateTitle = updateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecruiterUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecruiterUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_recruiter_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecruiterUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.event_layout;
      // Typed as a plain View because only the included root is needed here; its children are
      // resolved by the nested bind.
      View eventLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventLayout == null) {
        break missingId;
      }
      // Whatever ItemEventLayoutBinding.bind throws leaves this method directly, before
      // hiring_need_icon is checked.
      ItemEventLayoutBinding binding_eventLayout = ItemEventLayoutBinding.bind(eventLayout);

      id = R.id.hiring_need_icon;
      AppCompatImageView hiringNeedIcon = ViewBindings.findChildViewById(rootView, id);
      if (hiringNeedIcon == null) {
        break missingId;
      }

      id = R.id.link_preview_logo_layout;
      View linkPreviewLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkPreviewLogoLayout == null) {
        break missingId;
      }
      // This nested bind requires the view to be a CardView holding link_preview_link,
      // link_preview_logo and link_preview_title. If one is missing, the exception names that
      // inner id, not link_preview_logo_layout.
      ItemLinkPreviewLogoBinding binding_linkPreviewLogoLayout = ItemLinkPreviewLogoBinding.bind(linkPreviewLogoLayout);

      id = R.id.update_description;
      AppCompatTextView updateDescription = ViewBindings.findChildViewById(rootView, id);
      if (updateDescription == null) {
        break missingId;
      }

      // Despite its name, update_image_layout must resolve to an ImageView.
      id = R.id.update_image_layout;
      ImageView updateImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateImageLayout == null) {
        break missingId;
      }

      id = R.id.update_posted_date;
      AppCompatTextView updatePostedDate = ViewBindings.findChildViewById(rootView, id);
      if (updatePostedDate == null) {
        break missingId;
      }

      id = R.id.update_subtitle;
      AppCompatTextView updateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (updateSubtitle == null) {
        break missingId;
      }

      id = R.id.update_title;
      AppCompatTextView updateTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout, after both
      // nested bindings have already been built.
      return new ItemRecruiterUpdateBinding((ConstraintLayout) rootView, binding_eventLayout,
          hiringNeedIcon, binding_linkPreviewLogoLayout, updateDescription, updateImageLayout,
          updatePostedDate, updateSubtitle, updateTitle);
    }
    // Only direct-child misses reach here; errors from the nested binds are thrown from those
    // calls instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
