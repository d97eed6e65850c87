/*
 * Finds and holds the loading progress bar and the RecyclerView of the dashboard feed layout.
 * inflate inflates the layout, optionally attaches it, then goes through bind; bind looks up each
 * required view in turn and throws naming the first one missing, so every instance has both views.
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

/**
 * Holds the views of R.layout.fragment_dashboard_feed, whose root must be a ConstraintLayout.
 */
public final class FragmentDashboardFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingCareerAdvice;

  @NonNull
  public final RecyclerView recyclerDashboard;

  private FragmentDashboardFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingCareerAdvice, @NonNull RecyclerView recyclerDashboard) {
    this.rootView = rootView;
    this.loadingCareerAdvice = loadingCareerAdvice;
    this.recyclerDashboard = recyclerDashboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added with addView only when asked; parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_dashboard_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardFeedBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id for
    // the message below.
    missingId: {
      id = R.id.loading_career_advice;
      ProgressBar loadingCareerAdvice = ViewBindings.findChildViewById(rootView, id);
      if (loadingCareerAdvice == null) {
        break missingId;
      }

      id = R.id.recycler_dashboard;
      RecyclerView recyclerDashboard = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDashboard == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new FragmentDashboardFeedBinding((ConstraintLayout) rootView, loadingCareerAdvice,
          recyclerDashboard);
    }
    // If recycler_dashboard is absent, the exception text is "Missing required view with ID: "
    // followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
