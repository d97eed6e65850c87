/*
 * Holds typed references to every view of the conversation-details layout, resolved once from the
 * root so callers avoid repeated lookups. inflate builds the layout and calls bind. bind looks up
 * each required child by id in a fixed order, wraps the included layout in its own
 * NoConversationsLayoutBinding, and passes everything to the private constructor. If any lookup
 * returns null, bind stops at that view and throws with its resource name, so a binding is either
 * complete or never created.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

/**
 * All view fields are final and set only by the private constructor, which is reached through
 * bind.
 */
@SuppressWarnings("all")
public final class FragmentConversationDetailsBinding implements ViewBinding {
  /**
   * The root is also exposed as conversationDetailsCoordl; both fields hold the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar attachmentLoadingPb;

  @NonNull
  public final ImageButton attachmentOptionsBtn;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references at once.
   */
  @NonNull
  public final Group attachmentOptionsGroup;

  @NonNull
  public final TextView blockedBannerDescription;

  @NonNull
  public final ImageButton clearFileNameBtn;

  @NonNull
  public final CoordinatorLayout conversationDetailsCoordl;

  /**
   * This field is a nested binding for an included layout, not a plain view; the included views
   * are reached through it.
   */
  @NonNull
  public final NoConversationsLayoutBinding conversationDetailsErrorLayout;

  @NonNull
  public final ProgressBar conversationDetailsPb;

  /**
   * A Guideline only serves as a constraint anchor and draws nothing.
   */
  @NonNull
  public final Guideline fileNameEndGuideline;

  @NonNull
  public final Group fileNameGroup;

  @NonNull
  public final TextView fileNameTv;

  @NonNull
  public final EditText messageEt;

  @NonNull
  public final RecyclerView messagesRv;

  /**
   * Like the other Group fields, this lets a caller switch a whole set of views with a single
   * visibility change.
   */
  @NonNull
  public final Group messagesSuccessGroup;

  @NonNull
  public final Group messagesUiGroup;

  @NonNull
  public final ImageButton scrollToBottomBtn;

  @NonNull
  public final ImageButton selectCameraBtn;

  @NonNull
  public final ImageButton selectFileBtn;

  @NonNull
  public final ImageButton selectPhotoBtn;

  @NonNull
  public final ImageButton sendMessageBtn;

  @NonNull
  public final TextView unblockMessagingButton;

  @NonNull
  public final CardView userBlockedBanner;

  /**
   * The constructor is private, so every instance comes from bind and none of its views is null.
   */
  private FragmentConversationDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar attachmentLoadingPb, @NonNull ImageButton attachmentOptionsBtn,
      @NonNull Group attachmentOptionsGroup, @NonNull TextView blockedBannerDescription,
      @NonNull ImageButton clearFileNameBtn, @NonNull CoordinatorLayout conversationDetailsCoordl,
      @NonNull NoConversationsLayoutBinding conversationDetailsErrorLayout,
      @NonNull ProgressBar conversationDetailsPb, @NonNull Guideline fileNameEndGuideline,
      @NonNull Group fileNameGroup, @NonNull TextView fileNameTv, @NonNull EditText messageEt,
      @NonNull RecyclerView messagesRv, @NonNull Group messagesSuccessGroup,
      @NonNull Group messagesUiGroup, @NonNull ImageButton scrollToBottomBtn, @NonNull ImageButton selectCameraBtn,
      @NonNull ImageButton selectFileBtn, @NonNull ImageButton selectPhotoBtn,
      @NonNull ImageButton sendMessageBtn, @NonNull TextView unblockMessagingButton,
      @NonNull CardView userBlockedBanner) {
    this.rootView = rootView;
    this.attachmentLoadingPb = attachmentLoadingPb;
    this.attachmentOptionsBtn = attachmentOptionsBtn;
    this.attachmentOptionsGroup = attachmentOptionsGroup;
    this.blockedBannerDescription = blockedBannerDescription;
    this.clearFileNameBtn = clearFileNameBtn;
    this.conversationDetailsCoordl = conversationDetailsCoordl;
    this.conversationDetailsErrorLayout = conversationDetailsErrorLayout;
    this.conversationDetailsPb = conversationDetailsPb;
    this.fileNameEndGuideline = fileNameEndGuideline;
    this.fileNameGroup = fileNameGroup;
    this.fileNameTv = fileNameTv;
    this.messageEt = messageEt;
    this.messagesRv = messagesRv;
    this.messagesSuccessGroup = messagesSuccessGroup;
    this.messagesUiGroup = messagesUiGroup;
    this.scrollToBottomBtn = scrollToBottomBtn;
    this.selectCameraBtn = selectCameraBtn;
    this.selectFileBtn = selectFileBtn;
    this.selectPhotoBtn = selectPhotoBtn;
    this.sendMessageBtn = sendMessageBtn;
    this.unblockMessagingButton = unblockMessagingButton;
    this.userBlockedBanner = userBlockedBanner;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentConversationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent layout params to apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params. When attachToParent
    // is true the root is added by hand, which needs a non-null parent or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_conversation_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block works like a jump: each break skips to the exception below, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.attachment_loading_pb;
      // findChildViewById returns null when no child has the id; a child of another type fails the
      // assignment cast with ClassCastException.
      ProgressBar attachmentLoadingPb = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLoadingPb == null) {
        break missingId;
      }

      id = R.id.attachment_options_btn;
      ImageButton attachmentOptionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (attachmentOptionsBtn == null) {
        break missingId;
      }

      id = R.id.attachment_options_group;
      Group attachmentOptionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (attachmentOptionsGroup == null) {
        break missingId;
      }

      id = R.id.blockedBannerDescription;
      TextView blockedBannerDescription = ViewBindings.findChildViewById(rootView, id);
      if (blockedBannerDescription == null) {
        break missingId;
      }

      id = R.id.clear_fileName_btn;
      ImageButton clearFileNameBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearFileNameBtn == null) {
        break missingId;
      }

      // The root itself fills this field, so it needs no lookup or null check; a root that is not
      // a CoordinatorLayout fails the cast.
      CoordinatorLayout conversationDetailsCoordl = (CoordinatorLayout) rootView;

      id = R.id.conversation_details_error_layout;
      View conversationDetailsErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationDetailsErrorLayout == null) {
        break missingId;
      }
      // The included root is wrapped in its own binding before the remaining lookups go on.
      NoConversationsLayoutBinding binding_conversationDetailsErrorLayout = NoConversationsLayoutBinding.bind(conversationDetailsErrorLayout);

      id = R.id.conversation_details_pb;
      ProgressBar conversationDetailsPb = ViewBindings.findChildViewById(rootView, id);
      if (conversationDetailsPb == null) {
        break missingId;
      }

      id = R.id.fileName_end_guideline;
      Guideline fileNameEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (fileNameEndGuideline == null) {
        break missingId;
      }

      id = R.id.fileName_group;
      Group fileNameGroup = ViewBindings.findChildViewById(rootView, id);
      if (fileNameGroup == null) {
        break missingId;
      }

      id = R.id.fileName_tv;
      TextView fileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTv == null) {
        break missingId;
      }

      id = R.id.message_et;
      EditText messageEt = ViewBindings.findChildViewById(rootView, id);
      if (messageEt == null) {
        break missingId;
      }

      id = R.id.messages_rv;
      RecyclerView messagesRv = ViewBindings.findChildViewById(rootView, id);
      if (messagesRv == null) {
        break missingId;
      }

      id = R.id.messages_success_group;
      Group messagesSuccessGroup = ViewBindings.findChildViewById(rootView, id);
      if (messagesSuccessGroup == null) {
        break missingId;
      }

      id = R.id.messages_ui_group;
      Group messagesUiGroup = ViewBindings.findChildViewById(rootView, id);
      if (messagesUiGroup == null) {
        break missingId;
      }

      id = R.id.scroll_to_bottom_btn;
      ImageButton scrollToBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (scrollToBottomBtn == null) {
        break missingId;
      }

      id = R.id.select_camera_btn;
      ImageButton selectCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectCameraBtn == null) {
        break missingId;
      }

      id = R.id.select_file_btn;
      ImageButton selectFileBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectFileBtn == null) {
        break missingId;
      }

      id = R.id.select_photo_btn;
      ImageButton selectPhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectPhotoBtn == null) {
        break missingId;
      }

      id = R.id.send_message_btn;
      ImageButton sendMessageBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageBtn == null) {
        break missingId;
      }

      id = R.id.unblock_messaging_button;
      TextView unblockMessagingButton = ViewBindings.findChildViewById(rootView, id);
      if (unblockMessagingButton == null) {
        break missingId;
      }

      id = R.id.user_blocked_banner;
      CardView userBlockedBanner = ViewBindings.findChildViewById(rootView, id);
      if (userBlockedBanner == null) {
        break missingId;
      }

      // This line is reached only after every lookup succeeded, so none of the constructor
      // arguments is null.
      return new FragmentConversationDetailsBinding((CoordinatorLayout) rootView,
          attachmentLoadingPb, attachmentOptionsBtn, attachmentOptionsGroup,
          blockedBannerDescription, clearFileNameBtn, conversationDetailsCoordl,
          binding_conversationDetailsErrorLayout, conversationDetailsPb, fileNameEndGuideline,
          fileNameGroup, fileNameTv, messageEt, messagesRv, messagesSuccessGroup, messagesUiGroup,
          scrollToBottomBtn, selectCameraBtn, selectFileBtn, selectPhotoBtn, sendMessageBtn, unblockMessagingButton,
          userBlockedBanner);
    }
    // For example, if message_et is absent, the checks up to fileName_tv pass, id holds
    // R.id.message_et, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
