/*
 * Binds the resume_display screen: a RelativeLayout root with a progress bar, an error text, a
 * WebView and a toolbar. The toolbar is exposed as its own ToolbarBinding rather than as a view.
 * inflate builds the tree and calls bind. bind resolves the ids in order, wraps the toolbar view
 * through ToolbarBinding.bind on the way, and throws naming the first id it cannot find.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class ResumeDisplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadingJobsPb;

  /**
   * Holds a binding object, not a view, so the toolbar's inner views are reached through this
   * field.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final WebView webview;

  private ResumeDisplayBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loadingJobsPb, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvError, @NonNull WebView webview) {
    this.rootView = rootView;
    this.loadingJobsPb = loadingJobsPb;
    this.toolbar = toolbar;
    this.tvError = tvError;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the screen root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching keeps the returned view the screen root, which bind casts.
    View root = inflater.inflate(R.layout.resume_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeDisplayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loading_jobs_pb;
      ProgressBar loadingJobsPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingJobsPb == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View because it is only handed on to
      // ToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before tv_error and webview are checked; if either is
      // missing, it is dropped and the missing-view exception is thrown instead.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // All four lookups have succeeded, and a root of any type other than RelativeLayout fails at
      // this cast.
      return new ResumeDisplayBinding((RelativeLayout) rootView, loadingJobsPb, toolbarBinding,
          tvError, webview);
    }
    // getResourceName turns the stored id into a readable package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
