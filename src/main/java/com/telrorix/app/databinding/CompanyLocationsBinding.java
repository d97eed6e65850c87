/*
 * Ties company_locations's toolbar and RecyclerView to fields. inflate inflates the layout
 * unattached, adds the root to the parent only on request, and passes that root to bind. bind
 * finds the toolbar, then the list, then casts the root to LinearLayout. When a view is not found,
 * the lookups stop and a NullPointerException names that view's resource, so both fields of a
 * binding are non-null.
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
 * A view binding object for company_locations.xml: the locations page's toolbar and list.
 */
public final class CompanyLocationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar companyLocationsToolbar;

  @NonNull
  public final RecyclerView locationsRv;

  private CompanyLocationsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar companyLocationsToolbar, @NonNull RecyclerView locationsRv) {
    this.rootView = rootView;
    this.companyLocationsToolbar = companyLocationsToolbar;
    this.locationsRv = locationsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyLocationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout's own root. With
    // attachToParent true the parent must be non-null, or adding it throws.
    View root = inflater.inflate(R.layout.company_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyLocationsBinding bind(@NonNull View rootView) {
    // Because id is updated before the second lookup, a missing locations_rv is the ID reported
    // even though the toolbar was found.
    int id = R.id.company_locations_toolbar;
    Toolbar companyLocationsToolbar = ViewBindings.findChildViewById(rootView, id);
    if (companyLocationsToolbar != null) {
      id = R.id.locations_rv;
      RecyclerView locationsRv = ViewBindings.findChildViewById(rootView, id);
      if (locationsRv != null) {
        // A root that is not a LinearLayout makes this cast throw ClassCastException.
        return new CompanyLocationsBinding((LinearLayout) rootView, companyLocationsToolbar, locationsRv);
      }
    }
    // getResourceName gives the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
