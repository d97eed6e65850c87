/*
 * Wraps the item_link_preview_logo layout, whose root is a CardView, in a binding with three
 * required children: a link text, a logo image and a title text. inflate creates the tree and
 * delegates to bind. bind resolves the three ids in order and throws a NullPointerException naming
 * the first absent one. ItemRecruiterUpdateBinding also calls bind directly on an included view,
 * so the same checks apply there.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class ItemLinkPreviewLogoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView linkPreviewLink;

  @NonNull
  public final ImageView linkPreviewLogo;

  @NonNull
  public final TextView linkPreviewTitle;

  private ItemLinkPreviewLogoBinding(@NonNull CardView rootView,
      @NonNull TextView linkPreviewLink, @NonNull ImageView linkPreviewLogo,
      @NonNull TextView linkPreviewTitle) {
    this.rootView = rootView;
    this.linkPreviewLink = linkPreviewLink;
    this.linkPreviewLogo = linkPreviewLogo;
    this.linkPreviewTitle = linkPreviewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinkPreviewLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinkPreviewLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. When attachToParent is set, addView below attaches
    // instead, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_link_preview_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinkPreviewLogoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Order of checks is link, logo, title. If both the logo and the title are missing, only
      // link_preview_logo is reported.
      id = R.id.link_preview_link;
      TextView linkPreviewLink = ViewBindings.findChildViewById(rootView, id);
      if (linkPreviewLink == null) {
        break missingId;
      }

      id = R.id.link_preview_logo;
      ImageView linkPreviewLogo = ViewBindings.findChildViewById(rootView, id);
      if (linkPreviewLogo == null) {
        break missingId;
      }

      id = R.id.link_preview_title;
      TextView linkPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkPreviewTitle == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws a ClassCastException. That matters when
      // bind is handed an included view from another layout.
      return new ItemLinkPreviewLogoBinding((CardView) rootView, linkPreviewLink, linkPreviewLogo,
          linkPreviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
