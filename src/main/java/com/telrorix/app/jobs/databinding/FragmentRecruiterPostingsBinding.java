/*
 * Wraps the fragment_recruiter_postings layout, exposing only its ConstraintLayout root and no
 * child views, so bind looks nothing up and just wraps the root it is given.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrorix.app.jobs.R;

public final class FragmentRecruiterPostingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentRecruiterPostingsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecruiterPostingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecruiterPostingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_recruiter_postings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecruiterPostingsBinding bind(@NonNull View rootView) {
    // A null argument fails here with message rootView, before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root view is not a ConstraintLayout.
    return new FragmentRecruiterPostingsBinding((ConstraintLayout) rootView);
  }
}
