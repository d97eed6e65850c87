/*
 * Binds one conversation row from item_conversation. The row is a ConstraintLayout root with
 * recruiter name and photo, profile photo and initials, last message and its time, attachment icon
 * and name, favorite and block icons, and an inner select_itemview_layout. bind looks up eleven
 * child ids in order and throws on the first missing one. The twelfth field,
 * conversationListItemLayout, is the root itself rather than a looked-up child. inflate with a
 * parent and attachToParent false sizes the row from that parent without adding it, leaving
 * placement to the caller.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class ItemConversationBinding implements ViewBinding {
  /**
   * Same object as conversationListItemLayout; getRoot returns it typed as ConstraintLayout,
   * narrowing the ViewBinding return type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView attachmentIcon;

  @NonNull
  public final TextView attachmentName;

  @NonNull
  public final ImageView blockIcon;

  /**
   * Assigned from the root by cast in bind, so this field and getRoot() return one and the same
   * view.
   */
  @NonNull
  public final ConstraintLayout conversationListItemLayout;

  @NonNull
  public final ImageView favoriteConversationIcon;

  @NonNull
  public final TextView lastMessage;

  @NonNull
  public final TextView lastMessageTime;

  @NonNull
  public final ImageView profilePhoto;

  @NonNull
  public final TextView profilePhotoInitials;

  @NonNull
  public final TextView recruiterName;

  @NonNull
  public final CardView recruiterPhoto;

  /**
   * Unlike conversationListItemLayout, this is a distinct nested ConstraintLayout, located by the
   * select_itemview_layout id below the root.
   */
  @NonNull
  public final ConstraintLayout selectItemviewLayout;

  private ItemConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView attachmentIcon, @NonNull TextView attachmentName,
      @NonNull ImageView blockIcon, @NonNull ConstraintLayout conversationListItemLayout,
      @NonNull ImageView favoriteConversationIcon, @NonNull TextView lastMessage,
      @NonNull TextView lastMessageTime, @NonNull ImageView profilePhoto,
      @NonNull TextView profilePhotoInitials, @NonNull TextView recruiterName,
      @NonNull CardView recruiterPhoto, @NonNull ConstraintLayout selectItemviewLayout) {
    this.rootView = rootView;
    this.attachmentIcon = attachmentIcon;
    this.attachmentName = attachmentName;
    this.blockIcon = blockIcon;
    this.conversationListItemLayout = conversationListItemLayout;
    this.favoriteConversationIcon = favoriteConversationIcon;
    this.lastMessage = lastMessage;
    this.lastMessageTime = lastMessageTime;
    this.profilePhoto = profilePhoto;
    this.profilePhotoInitials = profilePhotoInitials;
    this.recruiterName = recruiterName;
    this.recruiterPhoto = recruiterPhoto;
    this.selectItemviewLayout = selectItemviewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from parent,
    // while still returning the row view rather than the parent.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break leaves the failed id in place. If blockIcon is
    // missing, attachmentIcon and attachmentName are found, the break skips the remaining eight
    // lookups, and the message names blockIcon's resource.
    missingId: {
      id = R.id.attachmentIcon;
      ImageView attachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIcon == null) {
        break missingId;
      }

      id = R.id.attachmentName;
      TextView attachmentName = ViewBindings.findChildViewById(rootView, id);
      if (attachmentName == null) {
        break missingId;
      }

      id = R.id.blockIcon;
      ImageView blockIcon = ViewBindings.findChildViewById(rootView, id);
      if (blockIcon == null) {
        break missingId;
      }

      // No lookup here, so id is not changed. The root is cast instead because findChildViewById
      // searches only descendants; a root of another type throws ClassCastException.
      ConstraintLayout conversationListItemLayout = (ConstraintLayout) rootView;

      id = R.id.favorite_conversation_icon;
      ImageView favoriteConversationIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteConversationIcon == null) {
        break missingId;
      }

      id = R.id.lastMessage;
      TextView lastMessage = ViewBindings.findChildViewById(rootView, id);
      if (lastMessage == null) {
        break missingId;
      }

      id = R.id.lastMessageTime;
      TextView lastMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (lastMessageTime == null) {
        break missingId;
      }

      id = R.id.profilePhoto;
      ImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.profilePhotoInitials;
      TextView profilePhotoInitials = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoInitials == null) {
        break missingId;
      }

      id = R.id.recruiterName;
      TextView recruiterName = ViewBindings.findChildViewById(rootView, id);
      if (recruiterName == null) {
        break missingId;
      }

      id = R.id.recruiterPhoto;
      CardView recruiterPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recruiterPhoto == null) {
        break missingId;
      }

      id = R.id.select_itemview_layout;
      ConstraintLayout selectItemviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectItemviewLayout == null) {
        break missingId;
      }

      // Only reached when all eleven lookups succeeded, so every argument is non-null and rootView
      // is passed twice, once as root and once as conversationListItemLayout.
      return new ItemConversationBinding((ConstraintLayout) rootView, attachmentIcon,
          attachmentName, blockIcon, conversationListItemLayout, favoriteConversationIcon,
          lastMessage, lastMessageTime, profilePhoto, profilePhotoInitials, recruiterName,
          recruiterPhoto, selectItemviewLayout);
    }
    // Builds the message from whichever id was last assigned, which is always the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
