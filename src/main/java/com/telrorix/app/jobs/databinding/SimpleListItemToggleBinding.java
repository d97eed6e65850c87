/*
 * Wraps one inflated toggle row layout and exposes its root ConstraintLayout, a label TextView and
 * a Switch as final fields. Both inflate overloads inflate the layout resource and hand the
 * resulting view to bind. bind resolves the two children by ID and builds the instance through the
 * private constructor. bind can also be called directly on a view inflated elsewhere. Once built,
 * the fields never change.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class SimpleListItemToggleBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView itemName;

    @NonNull
    public final Switch itemSwitch;

    private SimpleListItemToggleBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView itemName, @NonNull Switch itemSwitch) {
        this.rootView = rootView;
        this.itemName = itemName;
        this.itemSwitch = itemSwitch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleListItemToggleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleListItemToggleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the layout's own root rather than the parent,
        // while the parent still supplies layout params; attaching is done separately just below.
        View root = inflater.inflate(R.layout.simple_list_item_toggle, parent, false);
        if (attachToParent) {
            // When attachToParent is true the caller must pass a non-null parent, otherwise this
            // call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleListItemToggleBinding bind(@NonNull View rootView) {
        // Look up each required child; the first one missing is reported by its ID.
        int id;
        // Each lookup reassigns id first, so when a break leaves this block, id still holds the
        // view that was not found and the code below reports it.
        missingId: {
            id = R.id.item_name;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.item_switch;
            Switch itemSwitch = ViewBindings.findChildViewById(rootView, id);
            if (itemSwitch == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed to bind is not a
            // ConstraintLayout.
            return new SimpleListItemToggleBinding((ConstraintLayout) rootView, itemName,
                    itemSwitch);
        }
        // getResourceName gives a name in package:type/entry form, so a missing label yields a
        // message ending in ":id/item_name" rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
