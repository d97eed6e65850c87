/*
 * Binds the views of the activity_ideal_job layout to typed, final fields of one object. Both
 * inflate overloads create the tree and pass its root to bind, which can also be used directly on
 * a tree that is already inflated. bind looks up twenty-three required ids under the root in a set
 * order, stops at the first one it cannot find, and builds the binding through the private
 * constructor only when every lookup succeeds. The root must be a ScrollView, since bind casts it
 * and getRoot returns it under that type.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The private constructor means bind is the only way to get an instance, so no field of a returned
 * binding is null.
 */
public final class ActivityIdealJobBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable from outside only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText desiredHourlyRateEditText;

  @NonNull
  public final TextInputLayout desiredHourlyRateLayout;

  @NonNull
  public final AutoCompleteTextView desiredJobTitleEditText;

  @NonNull
  public final TextInputLayout desiredJobTitleLayout;

  @NonNull
  public final TextView desiredLocationsList;

  @NonNull
  public final TextView desiredLocationsTitle;

  @NonNull
  public final TextInputEditText desiredSalaryEditText;

  @NonNull
  public final TextInputLayout desiredSalaryLayout;

  @NonNull
  public final ImageView dismissIdealJob;

  @NonNull
  public final TextView employmentTypeTitle;

  @NonNull
  public final TextView employmentTypesText;

  @NonNull
  public final ProgressBar idealJobProgress;

  @NonNull
  public final LinearLayout idealJobToolBarLayout;

  @NonNull
  public final Toolbar idealJobToolbar;

  @NonNull
  public final ConstraintLayout mainIdealJobLayout;

  @NonNull
  public final TextView saveIdealJob;

  /**
   * Declared as plain View, so any view class carrying this id is accepted, unlike the typed
   * fields, where a class mismatch throws on lookup.
   */
  @NonNull
  public final View seperator1;

  @NonNull
  public final View seperator2;

  @NonNull
  public final View seperator3;

  @NonNull
  public final TextView travelPercentage;

  @NonNull
  public final TextView travelTitle;

  @NonNull
  public final SwitchCompat willingToRelocate;

  @NonNull
  public final TextView willingToRelocateTitle;

  /**
   * Copies its arguments into the fields without checking them; bind has already ensured that none
   * is null.
   */
  private ActivityIdealJobBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText desiredHourlyRateEditText,
      @NonNull TextInputLayout desiredHourlyRateLayout,
      @NonNull AutoCompleteTextView desiredJobTitleEditText,
      @NonNull TextInputLayout desiredJobTitleLayout, @NonNull TextView desiredLocationsList,
      @NonNull TextView desiredLocationsTitle, @NonNull TextInputEditText desiredSalaryEditText,
      @NonNull TextInputLayout desiredSalaryLayout, @NonNull ImageView dismissIdealJob,
      @NonNull TextView employmentTypeTitle, @NonNull TextView employmentTypesText,
      @NonNull ProgressBar idealJobProgress, @NonNull LinearLayout idealJobToolBarLayout,
      @NonNull Toolbar idealJobToolbar, @NonNull ConstraintLayout mainIdealJobLayout,
      @NonNull TextView saveIdealJob, @NonNull View seperator1, @NonNull View seperator2,
      @NonNull View seperator3, @NonNull TextView travelPercentage, @NonNull TextView travelTitle,
      @NonNull SwitchCompat willingToRelocate, @NonNull TextView willingToRelocateTitle) {
    this.rootView = rootView;
    this.desiredHourlyRateEditText = desiredHourlyRateEditText;
    this.desiredHourlyRateLayout = desiredHourlyRateLayout;
    this.desiredJobTitleEditText = desiredJobTitleEditText;
    this.desiredJobTitleLayout = desiredJobTitleLayout;
    this.desiredLocationsList = desiredLocationsList;
    this.desiredLocationsTitle = desiredLocationsTitle;
    this.desiredSalaryEditText = desiredSalaryEditText;
    this.desiredSalaryLayout = desiredSalaryLayout;
    this.dismissIdealJob = dismissIdealJob;
    this.employmentTypeTitle = employmentTypeTitle;
    this.employmentTypesText = employmentTypesText;
    this.idealJobProgress = idealJobProgress;
    this.idealJobToolBarLayout = idealJobToolBarLayout;
    this.idealJobToolbar = idealJobToolbar;
    this.mainIdealJobLayout = mainIdealJobLayout;
    this.saveIdealJob = saveIdealJob;
    this.seperator1 = seperator1;
    this.seperator2 = seperator2;
    this.seperator3 = seperator3;
    this.travelPercentage = travelPercentage;
    this.travelTitle = travelTitle;
    this.willingToRelocate = willingToRelocate;
    this.willingToRelocateTitle = willingToRelocateTitle;
  }

  /**
   * Returns the stored root as ScrollView rather than the View that ViewBinding declares, so no
   * cast is needed by callers.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the returned root is detached and carries no layout parameters from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityIdealJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdealJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater returns the parent when
    // it attaches; this way the layout's own root reaches bind, and the parent still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_ideal_job, parent, false);
    // With attachToParent true, parent must not be null because addView is called on it; the root
    // is added only after inflation succeeds.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a full binding or throws, so a failed lookup leaves the caller with no
    // binding, even though the root may already be added to parent.
    return bind(root);
  }

  /**
   * A tree missing any listed id throws NullPointerException, and a root that is not a ScrollView
   * throws ClassCastException at the constructor call.
   */
  @NonNull
  public static ActivityIdealJobBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    // Every failed check breaks out to the shared error code after this block; success always
    // leaves through the return at its end.
    missingId: {
      // id is updated before each lookup so the error path knows which one failed; for example, if
      // idealJobToolbar is missing, thirteen lookups succeed first and the thrown message names
      // idealJobToolbar.
      id = R.id.desiredHourlyRate_editText;
      // The generic result is cast to the declared type, so a view with this id but another class
      // throws ClassCastException instead of being reported as missing.
      TextInputEditText desiredHourlyRateEditText = ViewBindings.findChildViewById(rootView, id);
      if (desiredHourlyRateEditText == null) {
        break missingId;
      }

      id = R.id.desiredHourlyRateLayout;
      TextInputLayout desiredHourlyRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (desiredHourlyRateLayout == null) {
        break missingId;
      }

      id = R.id.desiredJobTitle_editText;
      AutoCompleteTextView desiredJobTitleEditText = ViewBindings.findChildViewById(rootView, id);
      if (desiredJobTitleEditText == null) {
        break missingId;
      }

      id = R.id.desiredJobTitleLayout;
      TextInputLayout desiredJobTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (desiredJobTitleLayout == null) {
        break missingId;
      }

      id = R.id.desiredLocationsList;
      TextView desiredLocationsList = ViewBindings.findChildViewById(rootView, id);
      if (desiredLocationsList == null) {
        break missingId;
      }

      id = R.id.desiredLocationsTitle;
      TextView desiredLocationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (desiredLocationsTitle == null) {
        break missingId;
      }

      id = R.id.desiredSalary_editText;
      TextInputEditText desiredSalaryEditText = ViewBindings.findChildViewById(rootView, id);
      if (desiredSalaryEditText == null) {
        break missingId;
      }

      id = R.id.desiredSalaryLayout;
      TextInputLayout desiredSalaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (desiredSalaryLayout == null) {
        break missingId;
      }

      id = R.id.dismissIdealJob;
      ImageView dismissIdealJob = ViewBindings.findChildViewById(rootView, id);
      if (dismissIdealJob == null) {
        break missingId;
      }

      id = R.id.employmentTypeTitle;
      TextView employmentTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (employmentTypeTitle == null) {
        break missingId;
      }

      id = R.id.employmentTypesText;
      TextView employmentTypesText = ViewBindings.findChildViewById(rootView, id);
      if (employmentTypesText == null) {
        break missingId;
      }

      id = R.id.idealJobProgress;
      ProgressBar idealJobProgress = ViewBindings.findChildViewById(rootView, id);
      if (idealJobProgress == null) {
        break missingId;
      }

      id = R.id.idealJobToolBarLayout;
      LinearLayout idealJobToolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (idealJobToolBarLayout == null) {
        break missingId;
      }

      id = R.id.idealJobToolbar;
      Toolbar idealJobToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idealJobToolbar == null) {
        break missingId;
      }

      id = R.id.mainIdealJobLayout;
      ConstraintLayout mainIdealJobLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainIdealJobLayout == null) {
        break missingId;
      }

      id = R.id.saveIdealJob;
      TextView saveIdealJob = ViewBindings.findChildViewById(rootView, id);
      if (saveIdealJob == null) {
        break missingId;
      }

      // Any view type passes this check, since the local is typed as View; only absence of the id
      // causes a break.
      id = R.id.seperator1;
      View seperator1 = ViewBindings.findChildViewById(rootView, id);
      if (seperator1 == null) {
        break missingId;
      }

      id = R.id.seperator2;
      View seperator2 = ViewBindings.findChildViewById(rootView, id);
      if (seperator2 == null) {
        break missingId;
      }

      id = R.id.seperator3;
      View seperator3 = ViewBindings.findChildViewById(rootView, id);
      if (seperator3 == null) {
        break missingId;
      }

      id = R.id.travelPercentage;
      TextView travelPercentage = ViewBindings.findChildViewById(rootView, id);
      if (travelPercentage == null) {
        break missingId;
      }

      id = R.id.travelTitle;
      TextView travelTitle = ViewBindings.findChildViewById(rootView, id);
      if (travelTitle == null) {
        break missingId;
      }

      id = R.id.willingToRelocate;
      SwitchCompat willingToRelocate = ViewBindings.findChildViewById(rootView, id);
      if (willingToRelocate == null) {
        break missingId;
      }

      id = R.id.willingToRelocateTitle;
      TextView willingToRelocateTitle = ViewBindings.findChildViewById(rootView, id);
      if (willingToRelocateTitle == null) {
        break missingId;
      }

      // The constructor takes its arguments by position, and eight of them are TextViews while any
      // view fits the three View slots, so the order here must match the parameter list or fields
      // silently bind to the wrong views.
      return new ActivityIdealJobBinding((ScrollView) rootView, desiredHourlyRateEditText,
          desiredHourlyRateLayout, desiredJobTitleEditText, desiredJobTitleLayout,
          desiredLocationsList, desiredLocationsTitle, desiredSalaryEditText, desiredSalaryLayout,
          dismissIdealJob, employmentTypeTitle, employmentTypesText, idealJobProgress,
          idealJobToolBarLayout, idealJobToolbar, mainIdealJobLayout, saveIdealJob, seperator1,
          seperator2, seperator3, travelPercentage, travelTitle, willingToRelocate,
          willingToRelocateTitle);
    }
    // Reached only after a break, so id is the first absent one in lookup order, and
    // getResourceName gives its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so callers never see a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
