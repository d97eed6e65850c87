/*
 * Binds the profile_fragment layout, whose FrameLayout root holds a ProgressBar, a RecyclerView
 * and a TextView. inflate builds the tree and hands it to bind. bind casts the root first, then
 * resolves the three children by id in a fixed order. The root appears twice in the result, as the
 * private rootView returned by getRoot and as the public contentFrame field. A missing child makes
 * bind throw NullPointerException naming its id.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

/**
 * A view binding object for profile_fragment.xml.
 */
public final class ProfileFragmentBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * This is the same instance as rootView. It is public, while rootView is reachable only through
   * getRoot.
   */
  public final FrameLayout contentFrame;

  public final ProgressBar loadingJobsPb;

  public final RecyclerView profileRecyclerView;

  public final TextView tvProfileError;

  private ProfileFragmentBinding(FrameLayout rootView, FrameLayout contentFrame,
      ProgressBar loadingJobsPb, RecyclerView profileRecyclerView, TextView tvProfileError) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.loadingJobsPb = loadingJobsPb;
    this.profileRecyclerView = profileRecyclerView;
    this.tvProfileError = tvProfileError;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root that bind casts to FrameLayout. Attaching happens
    // below only when asked.
    View root = inflater.inflate(R.layout.profile_fragment, parent, false);
    if (attachToParent) {
      // This requires a non-null parent, because a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    // The root view itself is the content frame.
    FrameLayout contentFrame = (FrameLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException before any missing child could be reported.
    int id;
    missingId: {
      id = R.id.loading_jobs_pb;
      ProgressBar loadingJobsPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingJobsPb == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike the others, so the error message would show the
      // resource name ending in profileRecyclerView.
      id = R.id.profileRecyclerView;
      RecyclerView profileRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (profileRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_profile_error;
      TextView tvProfileError = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileError == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside contentFrame, so both constructor
      // arguments refer to the same view.
      return new ProfileFragmentBinding((FrameLayout) rootView, contentFrame, loadingJobsPb,
          profileRecyclerView, tvProfileError);
    }
    // id holds whichever lookup broke out. For example, if loading_jobs_pb is found but
    // profileRecyclerView is not, the message names profileRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
