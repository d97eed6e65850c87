/*
 * Binds activity_desired_locations to typed fields: three TextInputLayout and AutoCompleteTextView
 * pairs, a Toolbar and a save TextView under a ConstraintLayout root. The inflate overloads create
 * the layout and pass its root to bind. bind looks up all eight ids in a fixed order and returns a
 * binding only if every one is present; otherwise it throws, naming the first absent id.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityDesiredLocationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each numbered TextInputLayout has an AutoCompleteTextView field with the same number. The
   * binding stores them as separate fields and never checks that the text view sits inside its
   * layout.
   */
  @NonNull
  public final TextInputLayout desiredLocation1;

  @NonNull
  public final AutoCompleteTextView desiredLocation1EditText;

  @NonNull
  public final TextInputLayout desiredLocation2;

  @NonNull
  public final AutoCompleteTextView desiredLocation2EditText;

  @NonNull
  public final TextInputLayout desiredLocation3;

  @NonNull
  public final AutoCompleteTextView desiredLocation3EditText;

  @NonNull
  public final Toolbar desiredLocationsToolbar;

  @NonNull
  public final TextView saveDesiredLocations;

  /**
   * Takes the eight views in the same order as bind finds them; private, so bind is the only way
   * to create an instance.
   */
  private ActivityDesiredLocationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout desiredLocation1,
      @NonNull AutoCompleteTextView desiredLocation1EditText,
      @NonNull TextInputLayout desiredLocation2,
      @NonNull AutoCompleteTextView desiredLocation2EditText,
      @NonNull TextInputLayout desiredLocation3,
      @NonNull AutoCompleteTextView desiredLocation3EditText,
      @NonNull Toolbar desiredLocationsToolbar, @NonNull TextView saveDesiredLocations) {
    this.rootView = rootView;
    this.desiredLocation1 = desiredLocation1;
    this.desiredLocation1EditText = desiredLocation1EditText;
    this.desiredLocation2 = desiredLocation2;
    this.desiredLocation2EditText = desiredLocation2EditText;
    this.desiredLocation3 = desiredLocation3;
    this.desiredLocation3EditText = desiredLocation3EditText;
    this.desiredLocationsToolbar = desiredLocationsToolbar;
    this.saveDesiredLocations = saveDesiredLocations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDesiredLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false: nothing is attached, and the root's layout
    // params are not tied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDesiredLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; the addView below attaches, which
    // dereferences parent, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_desired_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDesiredLocationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go desiredLocation1, desiredLocation1EditText, desiredLocation2 and onward to
    // saveDesiredLocations, and id is overwritten before each one. If desiredLocation2EditText is
    // absent, the first three lookups succeeded, the remaining four are skipped, and the message
    // names desiredLocation2EditText.
    missingId: {
      id = R.id.desiredLocation1;
      TextInputLayout desiredLocation1 = ViewBindings.findChildViewById(rootView, id);
      if (desiredLocation1 == null) {
        break missingId;
      }

      id = R.id.desiredLocation1EditText;
      AutoCompleteTextView desiredLocation1EditText = ViewBindings.findChildViewById(rootView, id);
      if (desiredLocation1EditText == null) {
        break missingId;
      }

      id = R.id.desiredLocation2;
      TextInputLayout desiredLocation2 = ViewBindings.findChildViewById(rootView, id);
      if (desiredLocation2 == null) {
        break missingId;
      }

      id = R.id.desiredLocation2EditText;
      AutoCompleteTextView desiredLocation2EditText = ViewBindings.findChildViewById(rootView, id);
      if (desiredLocation2EditText == null) {
        break missingId;
      }

      id = R.id.desiredLocation3;
      TextInputLayout desiredLocation3 = ViewBindings.findChildViewById(rootView, id);
      if (desiredLocation3 == null) {
        break missingId;
      }

      id = R.id.desiredLocation3EditText;
      AutoCompleteTextView desiredLocation3EditText = ViewBindings.findChildViewById(rootView, id);
      if (desiredLocation3EditText == null) {
        break missingId;
      }

      id = R.id.desiredLocationsToolbar;
      Toolbar desiredLocationsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (desiredLocationsToolbar == null) {
        break missingId;
      }

      // The last of the eight lookups, so a missing save view is reported only when everything
      // before it is present.
      id = R.id.saveDesiredLocations;
      TextView saveDesiredLocations = ViewBindings.findChildViewById(rootView, id);
      if (saveDesiredLocations == null) {
        break missingId;
      }

      // Only reached with all eight views non-null; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityDesiredLocationsBinding((ConstraintLayout) rootView, desiredLocation1,
          desiredLocation1EditText, desiredLocation2, desiredLocation2EditText, desiredLocation3,
          desiredLocation3EditText, desiredLocationsToolbar, saveDesiredLocations);
    }
    // getResourceName turns the numeric id of the failed lookup into a readable name, which is
    // appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
