/*
 * Ties company_awards's toolbar and RecyclerView to fields. inflate inflates the layout
 * unattached, adds it to the parent when asked and passes the root to bind. bind finds the toolbar
 * first and then the list, and casts the root to LinearLayout. The first view not found ends the
 * lookups with a NullPointerException naming its resource, so both fields are always set.
 */
package com.telrorix.app.databinding;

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

/**
 * A view binding object for company_awards.xml: the awards page's toolbar and list.
 */
public final class CompanyAwardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar companyAwardsToolbar;

  @NonNull
  public final RecyclerView awardsViewRv;

  private CompanyAwardsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar companyAwardsToolbar, @NonNull RecyclerView awardsViewRv) {
    this.rootView = rootView;
    this.companyAwardsToolbar = companyAwardsToolbar;
    this.awardsViewRv = awardsViewRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyAwardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand keeps the layout's own root as the view given to
    // bind. A null parent with attachToParent true throws when adding.
    View root = inflater.inflate(R.layout.company_awards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyAwardsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so the error names the view that was missing. For
    // example, awards_view_rv is named when only the toolbar was found.
    int id = R.id.company_awards_toolbar;
    Toolbar companyAwardsToolbar = ViewBindings.findChildViewById(rootView, id);
    if (companyAwardsToolbar != null) {
      id = R.id.awards_view_rv;
      RecyclerView awardsViewRv = ViewBindings.findChildViewById(rootView, id);
      if (awardsViewRv != null) {
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new CompanyAwardsBinding((LinearLayout) rootView, companyAwardsToolbar, awardsViewRv);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
