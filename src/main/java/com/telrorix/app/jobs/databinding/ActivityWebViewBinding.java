/*
 * Wraps the web-view screen layout in a holder with typed references to its progress bar, web view
 * and toolbar. Both inflate overloads inflate the layout and pass the new root to bind. bind
 * checks that each required child exists before it builds the holder, and it can also be called on
 * a view inflated elsewhere.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class ActivityWebViewBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ProgressBar loadingProgressBar;

    /**
     * This is the same object as the root returned by getRoot, because bind casts the root itself
     * rather than looking for a child.
     */
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final WebView webView;

    @NonNull
    public final Toolbar webViewToolbar;

    private ActivityWebViewBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ProgressBar loadingProgressBar,
            @NonNull CoordinatorLayout rootLayout, @NonNull WebView webView,
            @NonNull Toolbar webViewToolbar) {
        this.rootView = rootView;
        this.loadingProgressBar = loadingProgressBar;
        this.rootLayout = rootLayout;
        this.webView = webView;
        this.webViewToolbar = webViewToolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so that it supplies layout params while
        // this method decides whether to attach. When attachToParent is true the parent must be
        // non-null, or addView throws.
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id always holds the id of the most recent lookup. When a break leaves the block, the
        // exception names the first view missing in lookup order: progress bar, web view, toolbar.
        missingId: {
            id = R.id.loading_progressBar;
            ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgressBar == null) {
                break missingId;
            }

            // A root that is not a CoordinatorLayout fails here with ClassCastException rather
            // than with the missing-view message.
            CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.web_view_toolbar;
            Toolbar webViewToolbar = ViewBindings.findChildViewById(rootView, id);
            if (webViewToolbar == null) {
                break missingId;
            }

            return new ActivityWebViewBinding((CoordinatorLayout) rootView, loadingProgressBar,
                    rootLayout, webView, webViewToolbar);
        }
        // This is reached only through a break. The numeric id is turned into its resource name so
        // the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
