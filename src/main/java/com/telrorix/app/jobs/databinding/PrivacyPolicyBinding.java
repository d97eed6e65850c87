/*
 * Binds the privacy_policy layout: a RelativeLayout root holding a progress bar, a toolbar and a
 * WebView. Inflating or binding yields a holder whose three public fields are non-null, because
 * bind throws before construction if any lookup fails.
 */
package com.telrorix.app.jobs.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class PrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadingPrivacyPolicy;

  @NonNull
  public final Toolbar privacyPolicyTb;

  @NonNull
  public final WebView wvPrivacy;

  /**
   * The constructor is private, so bind is the only path to an instance, and every field passes
   * its null check first.
   */
  private PrivacyPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loadingPrivacyPolicy, @NonNull Toolbar privacyPolicyTb,
      @NonNull WebView wvPrivacy) {
    this.rootView = rootView;
    this.loadingPrivacyPolicy = loadingPrivacyPolicy;
    this.privacyPolicyTb = privacyPolicyTb;
    this.wvPrivacy = wvPrivacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When it is non-null, it supplies layout
   * params during inflation, and addView then attaches the root if asked.
   */
  @NonNull
  @SuppressLint({"InflateParams", "NewApi"})
  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyPolicyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The ids are checked in the order progress bar, toolbar, web view. The first one not found
    // below the root is the one named in the exception.
    missingId: {
      id = R.id.loading_privacy_policy;
      ProgressBar loadingPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (loadingPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.privacy_policy_tb;
      Toolbar privacyPolicyTb = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTb == null) {
        break missingId;
      }

      id = R.id.wv_privacy;
      WebView wvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (wvPrivacy == null) {
        break missingId;
      }

      return new PrivacyPolicyBinding((RelativeLayout) rootView, loadingPrivacyPolicy,
          privacyPolicyTb, wvPrivacy);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // shows which layout id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
