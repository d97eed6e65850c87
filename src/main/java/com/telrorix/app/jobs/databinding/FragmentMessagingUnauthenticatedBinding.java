/*
 * Binds the messaging screen shown to signed-out users, whose only required child is an included
 * no-conversations layout. inflate creates the view tree and passes it to bind. bind finds the
 * included view by id and wraps it in its own NoConversationsLayoutBinding before building this
 * holder.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class FragmentMessagingUnauthenticatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoConversationsLayoutBinding unauthenticatedLayout;

  private FragmentMessagingUnauthenticatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoConversationsLayoutBinding unauthenticatedLayout) {
    this.rootView = rootView;
    this.unauthenticatedLayout = unauthenticatedLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagingUnauthenticatedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagingUnauthenticatedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the returned view is this layout's root; it is added to parent
    // afterwards when asked.
    View root = inflater.inflate(R.layout.fragment_messaging_unauthenticated, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagingUnauthenticatedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.unauthenticated_layout;
      View unauthenticatedLayout = ViewBindings.findChildViewById(rootView, id);
      // Without the included view the holder cannot be built, so control jumps to the exception
      // below.
      if (unauthenticatedLayout == null) {
        break missingId;
      }
      // The included layout gets its own binding object, which callers reach through
      // unauthenticatedLayout.
      NoConversationsLayoutBinding binding_unauthenticatedLayout = NoConversationsLayoutBinding.bind(unauthenticatedLayout);

      // The cast requires the root view to be a ConstraintLayout.
      return new FragmentMessagingUnauthenticatedBinding((ConstraintLayout) rootView,
          binding_unauthenticatedLayout);
    }
    // Reports the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
