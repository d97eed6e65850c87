/*
 * Binds the onboarding list item, a CardView root holding one ImageView. inflate builds it from
 * R.layout.oboarding_recycler_item_layout and passes it to bind. bind returns an instance only if
 * the image view is found, and otherwise throws a NullPointerException naming that id.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class OboardingRecyclerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CardView itemLayout;

  private OboardingRecyclerItemLayoutBinding(@NonNull CardView rootView,
      @NonNull ImageView imageView, @NonNull CardView itemLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OboardingRecyclerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OboardingRecyclerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true is handled by addView below, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.oboarding_recycler_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OboardingRecyclerItemLayoutBinding bind(@NonNull View rootView) {
    // With only one child to find, the missing-id check is done inline, without a labeled block.
    ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
    if (imageView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.imageView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // findChildViewById looks only below the root, so itemLayout is the root itself, cast to
    // CardView; it and rootView are the same object.
    CardView itemLayout = (CardView) rootView;

    return new OboardingRecyclerItemLayoutBinding((CardView) rootView, imageView, itemLayout);
  }
}
