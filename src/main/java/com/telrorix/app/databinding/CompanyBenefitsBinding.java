/*
 * Ties company_benefits's toolbar and RecyclerView to fields. inflate inflates the layout without
 * attaching it, then adds the root to the parent when attachToParent is true, and binds that root.
 * bind looks up the toolbar and then the list and casts the root to LinearLayout. A missing view
 * throws a NullPointerException carrying the resource name of the first ID not found, so no
 * binding is built with a null view.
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
 * A view binding object for company_benefits.xml: the benefits page's toolbar and list.
 */
public final class CompanyBenefitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar companyBenefitsToolbar;

  @NonNull
  public final RecyclerView benefitsExpandRv;

  private CompanyBenefitsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar companyBenefitsToolbar, @NonNull RecyclerView benefitsExpandRv) {
    this.rootView = rootView;
    this.companyBenefitsToolbar = companyBenefitsToolbar;
    this.benefitsExpandRv = benefitsExpandRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root, not the parent, must reach bind, which is why attaching is done by hand below. A
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.company_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyBenefitsBinding bind(@NonNull View rootView) {
    // id tracks the current lookup. If the toolbar is missing, the list is never looked up and the
    // message names company_benefits_toolbar.
    int id = R.id.company_benefits_toolbar;
    Toolbar companyBenefitsToolbar = ViewBindings.findChildViewById(rootView, id);
    if (companyBenefitsToolbar != null) {
      id = R.id.benefits_expand_rv;
      RecyclerView benefitsExpandRv = ViewBindings.findChildViewById(rootView, id);
      if (benefitsExpandRv != null) {
        // The root is cast to LinearLayout, so a layout with another root type throws
        // ClassCastException.
        return new CompanyBenefitsBinding((LinearLayout) rootView, companyBenefitsToolbar, benefitsExpandRv);
      }
    }
    // The integer ID is turned into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
