/*
 * Binds a small layout made of a FrameLayout root and one ProgressBar. Callers either inflate it
 * through the two inflate overloads, which both end in bind, or call bind on a view they already
 * have. bind resolves the ProgressBar and refuses to build a binding without it, so
 * actionProgressBar is never null afterwards.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class ToolbarPbBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar actionProgressBar;

    private ToolbarPbBinding(@NonNull FrameLayout rootView,
            @NonNull ProgressBar actionProgressBar) {
        this.rootView = rootView;
        this.actionProgressBar = actionProgressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarPbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarPbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the inflater returns the layout root, not
        // the parent, which is what bind requires.
        View root = inflater.inflate(R.layout.toolbar_pb, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarPbBinding bind(@NonNull View rootView) {
        // Look up the required child; if it is missing, report its ID.
        int id;
        // There is only one check, but the labeled block uses the same exit path as the multi-view
        // bindings: a break skips the return and falls to the error code below.
        missingId: {
            id = R.id.actionProgressBar;
            ProgressBar actionProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (actionProgressBar == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new ToolbarPbBinding((FrameLayout) rootView, actionProgressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
