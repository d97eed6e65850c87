/*
 * Binds the offline layout, a RelativeLayout root with one try-again text. inflate builds the tree
 * from R.layout.offlineview and hands it to bind. bind throws a NullPointerException naming
 * tv_try_again if that view is absent.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class OfflineviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTryAgain;

  private OfflineviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTryAgain) {
    this.rootView = rootView;
    this.tvTryAgain = tvTryAgain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true relies on addView below, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.offlineview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineviewBinding bind(@NonNull View rootView) {
    // The text must be a descendant of the root, since findChildViewById does not match the root
    // itself.
    TextView tvTryAgain = ViewBindings.findChildViewById(rootView, R.id.tv_try_again);
    if (tvTryAgain == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_try_again);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new OfflineviewBinding((RelativeLayout) rootView, tvTryAgain);
  }
}
