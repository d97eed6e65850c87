/*
 * Wraps the inflated facet-results layout and exposes its recycler and toolbar as non-null fields
 * under a LinearLayout root. inflate creates the view tree and passes it to bind. bind finds both
 * children by id and throws if either is absent, so every instance holds both views.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class FragmentJobSearchFacetResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView facetResultsRecycler;

  @NonNull
  public final Toolbar jobSearchFacetResultsToolbar;

  private FragmentJobSearchFacetResultsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView facetResultsRecycler, @NonNull Toolbar jobSearchFacetResultsToolbar) {
    this.rootView = rootView;
    this.facetResultsRecycler = facetResultsRecycler;
    this.jobSearchFacetResultsToolbar = jobSearchFacetResultsToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobSearchFacetResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobSearchFacetResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToParent false makes LayoutInflater return
    // the layout's own root, which bind casts to LinearLayout; with attachToParent true the parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_job_search_facet_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobSearchFacetResultsBinding bind(@NonNull View rootView) {
    int id;
    // On the first failed lookup the break skips the constructor and leaves id set to that view's
    // id. The recycler is checked before the toolbar, so the recycler is the one reported when
    // both are missing.
    missingId: {
      id = R.id.facet_results_recycler;
      RecyclerView facetResultsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (facetResultsRecycler == null) {
        break missingId;
      }

      id = R.id.job_search_facet_results_toolbar;
      Toolbar jobSearchFacetResultsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (jobSearchFacetResultsToolbar == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root type fails this cast.
      return new FragmentJobSearchFacetResultsBinding((LinearLayout) rootView, facetResultsRecycler,
          jobSearchFacetResultsToolbar);
    }
    // The resource name makes the message readable instead of showing a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
