/*
 * Typed base for the logged-out alerts layout under the data binding library, holding references
 * to its container, icon, two buttons and four text views. The class is abstract: every inflate
 * and bind overload obtains its instance from the ViewDataBinding machinery for this layout id.
 * The overloads without a component argument forward to the deprecated ones, passing
 * DataBindingUtil's default component.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrorix.app.jobs.R;

public abstract class AlertsLoggedOutViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout loggedOutViewLayout2;

  @NonNull
  public final ImageView loggedoutIcon;

  @NonNull
  public final AppCompatButton zerostateButtonOne;

  @NonNull
  public final AppCompatButton zerostateButtonTwo;

  @NonNull
  public final TextView zerostateHaveAnAccount;

  @NonNull
  public final TextView zerostateSignIn;

  @NonNull
  public final TextView zerostateSubtitle;

  @NonNull
  public final TextView zerostateTitle;

  /**
   * The component, root and local field count are handed to ViewDataBinding, which uses them to
   * track bound variables. The remaining arguments are only stored.
   */
  protected AlertsLoggedOutViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout loggedOutViewLayout2, ImageView loggedoutIcon,
      AppCompatButton zerostateButtonOne, AppCompatButton zerostateButtonTwo,
      TextView zerostateHaveAnAccount, TextView zerostateSignIn, TextView zerostateSubtitle,
      TextView zerostateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loggedOutViewLayout2 = loggedOutViewLayout2;
    this.loggedoutIcon = loggedoutIcon;
    this.zerostateButtonOne = zerostateButtonOne;
    this.zerostateButtonTwo = zerostateButtonTwo;
    this.zerostateHaveAnAccount = zerostateHaveAnAccount;
    this.zerostateSignIn = zerostateSignIn;
    this.zerostateSubtitle = zerostateSubtitle;
    this.zerostateTitle = zerostateTitle;
  }

  @NonNull
  public static AlertsLoggedOutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the process-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertsLoggedOutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. attachToRoot behaves as in
    // LayoutInflater, so attaching needs a non-null root.
    return ViewDataBinding.<AlertsLoggedOutViewBinding>inflateInternal(inflater, R.layout.alerts_logged_out_view, root, attachToRoot, component);
  }

  @NonNull
  public static AlertsLoggedOutViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same path as the overload above, but with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertsLoggedOutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the returned root is detached and has no container
    // layout params.
    return ViewDataBinding.<AlertsLoggedOutViewBinding>inflateInternal(inflater, R.layout.alerts_logged_out_view, null, false, component);
  }

  @NonNull
  public static AlertsLoggedOutViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertsLoggedOutViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind looks up the binding registered for this layout id. The cast assumes that
    // the view was inflated from alerts_logged_out_view.
    return (AlertsLoggedOutViewBinding)bind(component, view, R.layout.alerts_logged_out_view);
  }
}
