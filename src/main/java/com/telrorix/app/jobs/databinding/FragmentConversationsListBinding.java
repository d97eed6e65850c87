/*
 * Holds typed references to the conversations-list layout: the root, a RecyclerView, a progress
 * bar, and an included layout wrapped in its own NoConversationsLayoutBinding. inflate builds the
 * layout and calls bind, which looks up each child by id and throws, naming the first one missing,
 * instead of returning a partial binding.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

@SuppressWarnings("all")
public final class FragmentConversationsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; bind fills it from the root without a lookup.
   */
  @NonNull
  public final ConstraintLayout conversationListLayout;

  @NonNull
  public final RecyclerView conversationsListRecyclerView;

  @NonNull
  public final NoConversationsLayoutBinding errorEmptyLayout;

  @NonNull
  public final ProgressBar loadingConversationsList;

  /**
   * The constructor is private, so instances come only from bind with every view present.
   */
  private FragmentConversationsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conversationListLayout,
      @NonNull RecyclerView conversationsListRecyclerView,
      @NonNull NoConversationsLayoutBinding errorEmptyLayout,
      @NonNull ProgressBar loadingConversationsList) {
    this.rootView = rootView;
    this.conversationListLayout = conversationListLayout;
    this.conversationsListRecyclerView = conversationsListRecyclerView;
    this.errorEmptyLayout = errorEmptyLayout;
    this.loadingConversationsList = loadingConversationsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_conversations_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Any failed lookup breaks out with id set to that view's id, which skips the return.
    missingId: {
      ConstraintLayout conversationListLayout = (ConstraintLayout) rootView;

      id = R.id.conversationsListRecyclerView;
      RecyclerView conversationsListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (conversationsListRecyclerView == null) {
        break missingId;
      }

      id = R.id.error_empty_layout;
      View errorEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorEmptyLayout == null) {
        break missingId;
      }
      // The included root is wrapped in its own binding before the next lookup.
      NoConversationsLayoutBinding binding_errorEmptyLayout = NoConversationsLayoutBinding.bind(errorEmptyLayout);

      id = R.id.loadingConversationsList;
      ProgressBar loadingConversationsList = ViewBindings.findChildViewById(rootView, id);
      if (loadingConversationsList == null) {
        break missingId;
      }

      return new FragmentConversationsListBinding((ConstraintLayout) rootView,
          conversationListLayout, conversationsListRecyclerView, binding_errorEmptyLayout,
          loadingConversationsList);
    }
    // For example, a missing loadingConversationsList view gives a message ending in that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
