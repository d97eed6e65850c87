/*
 * Binds the views of the activity_edit_about_you layout to typed, final fields so callers can
 * reach each one without doing their own lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind can also be called on its own for a tree that is already inflated.
 * bind finds every required view under the root by id, in a fixed order, and only when all of them
 * are found does it call the private constructor, which copies them into the fields; otherwise it
 * throws. The root itself must be a ScrollView, because bind casts it to one and getRoot returns
 * it with that type.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, because the constructor is private, so every field of a live
 * instance was checked as non-null before it was built.
 */
public final class ActivityEditAboutYouBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Toolbar AboutYouToolbar;

  @NonNull
  public final AutoCompleteTextView LocationEditText;

  @NonNull
  public final TextInputLayout LocationLayout;

  /**
   * Like every field here, it is assigned once in the constructor and is final, so a binding keeps
   * pointing at the same view objects for its whole life; a different tree needs a new bind call.
   */
  @NonNull
  public final LinearLayout aboutYouToolbarLayout;

  @NonNull
  public final ImageView decreaseExperience;

  @NonNull
  public final ImageView dicePrivateEmailInfo;

  @NonNull
  public final ImageView dismissAboutyou;

  @NonNull
  public final TextView emailField;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final SwitchCompat hasSecurityClearanceSwitch;

  @NonNull
  public final ImageView increaseExperience;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextInputEditText phoneNumberEditText;

  @NonNull
  public final TextInputLayout phoneNumberLayout;

  @NonNull
  public final TextView saveAboutYou;

  @NonNull
  public final ProgressBar savingAboutYouProgress;

  @NonNull
  public final TextView securityClearanceText;

  @NonNull
  public final TextView workAuthError;

  @NonNull
  public final TextView workAuthorizationSelection;

  @NonNull
  public final TextView workAuthorizationTitle;

  @NonNull
  public final TextView yearsOfExperience;

  @NonNull
  public final TextView yearsOfExperienceTitle;

  /**
   * Only stores its arguments and does no lookups or checks, so the non-null promise of the fields
   * rests entirely on bind, its one caller in this class.
   */
  private ActivityEditAboutYouBinding(@NonNull ScrollView rootView, @NonNull Toolbar AboutYouToolbar,
      @NonNull AutoCompleteTextView LocationEditText, @NonNull TextInputLayout LocationLayout,
      @NonNull LinearLayout aboutYouToolbarLayout, @NonNull ImageView decreaseExperience,
      @NonNull ImageView dicePrivateEmailInfo, @NonNull ImageView dismissAboutyou,
      @NonNull TextView emailField, @NonNull TextView emailTitle,
      @NonNull TextInputEditText firstNameEditText, @NonNull TextInputLayout firstNameLayout,
      @NonNull SwitchCompat hasSecurityClearanceSwitch, @NonNull ImageView increaseExperience,
      @NonNull TextInputEditText lastNameEditText, @NonNull TextInputLayout lastNameLayout,
      @NonNull ImageView locationIcon, @NonNull TextInputEditText phoneNumberEditText,
      @NonNull TextInputLayout phoneNumberLayout, @NonNull TextView saveAboutYou,
      @NonNull ProgressBar savingAboutYouProgress, @NonNull TextView securityClearanceText,
      @NonNull TextView workAuthError, @NonNull TextView workAuthorizationSelection,
      @NonNull TextView workAuthorizationTitle, @NonNull TextView yearsOfExperience,
      @NonNull TextView yearsOfExperienceTitle) {
    this.rootView = rootView;
    this.AboutYouToolbar = AboutYouToolbar;
    this.LocationEditText = LocationEditText;
    this.LocationLayout = LocationLayout;
    this.aboutYouToolbarLayout = aboutYouToolbarLayout;
    this.decreaseExperience = decreaseExperience;
    this.dicePrivateEmailInfo = dicePrivateEmailInfo;
    this.dismissAboutyou = dismissAboutyou;
    this.emailField = emailField;
    this.emailTitle = emailTitle;
    this.firstNameEditText = firstNameEditText;
    this.firstNameLayout = firstNameLayout;
    this.hasSecurityClearanceSwitch = hasSecurityClearanceSwitch;
    this.increaseExperience = increaseExperience;
    this.lastNameEditText = lastNameEditText;
    this.lastNameLayout = lastNameLayout;
    this.locationIcon = locationIcon;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberLayout = phoneNumberLayout;
    this.saveAboutYou = saveAboutYou;
    this.savingAboutYouProgress = savingAboutYouProgress;
    this.securityClearanceText = securityClearanceText;
    this.workAuthError = workAuthError;
    this.workAuthorizationSelection = workAuthorizationSelection;
    this.workAuthorizationTitle = workAuthorizationTitle;
    this.yearsOfExperience = yearsOfExperience;
    this.yearsOfExperienceTitle = yearsOfExperienceTitle;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ScrollView, so callers get the concrete
   * root type without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ActivityEditAboutYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAboutYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout parameters from the parent and
    // still return the layout's own root; with true, LayoutInflater would return the parent
    // instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_edit_about_you, parent, false);
    // When attachToParent is true the parent must be non-null, since it is dereferenced here;
    // adding after inflation keeps the layout root, not the parent, as the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view makes bind throw, so an inflated tree is only returned wrapped in
    // a complete binding.
    return bind(root);
  }

  /**
   * Works on any inflated tree built from this layout; a tree lacking one of the ids fails with
   * NullPointerException, and a root that is not a ScrollView fails with ClassCastException when
   * the binding is constructed.
   */
  @NonNull
  public static ActivityEditAboutYouBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    // The labeled block sends every failed lookup to the same error path below and skips the
    // constructor call; the block cannot fall through normally because it ends in a return.
    missingId: {
      // id is set before each lookup so that, when a lookup fails, it still holds the id that
      // failed; for example, if lastName_layout is absent, the fourteen earlier lookups pass, id
      // is left at R.id.lastName_layout, and the message names that resource.
      id = R.id.AboutYouToolbar;
      // findChildViewById is generic, so its result is cast to the declared type here; a view with
      // this id but a different class throws ClassCastException instead of returning null.
      Toolbar AboutYouToolbar = ViewBindings.findChildViewById(rootView, id);
      if (AboutYouToolbar == null) {
        break missingId;
      }

      id = R.id.Location_editText;
      AutoCompleteTextView LocationEditText = ViewBindings.findChildViewById(rootView, id);
      if (LocationEditText == null) {
        break missingId;
      }

      id = R.id.Location_layout;
      TextInputLayout LocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (LocationLayout == null) {
        break missingId;
      }

      id = R.id.aboutYouToolbarLayout;
      LinearLayout aboutYouToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutYouToolbarLayout == null) {
        break missingId;
      }

      id = R.id.decreaseExperience;
      ImageView decreaseExperience = ViewBindings.findChildViewById(rootView, id);
      if (decreaseExperience == null) {
        break missingId;
      }

      id = R.id.dicePrivateEmailInfo;
      ImageView dicePrivateEmailInfo = ViewBindings.findChildViewById(rootView, id);
      if (dicePrivateEmailInfo == null) {
        break missingId;
      }

      id = R.id.dismissAboutyou;
      ImageView dismissAboutyou = ViewBindings.findChildViewById(rootView, id);
      if (dismissAboutyou == null) {
        break missingId;
      }

      id = R.id.emailField;
      TextView emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.emailTitle;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.firstName_editText;
      TextInputEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.firstName_Layout;
      TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several ids are absent only the first in the
      // sequence is reported; a tree missing both hasSecurityClearance_switch and workAuthError
      // fails naming hasSecurityClearance_switch.
      id = R.id.hasSecurityClearance_switch;
      SwitchCompat hasSecurityClearanceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hasSecurityClearanceSwitch == null) {
        break missingId;
      }

      id = R.id.increaseExperience;
      ImageView increaseExperience = ViewBindings.findChildViewById(rootView, id);
      if (increaseExperience == null) {
        break missingId;
      }

      id = R.id.lastName_editText;
      TextInputEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.lastName_layout;
      TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.phoneNumber_editText;
      TextInputEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.phoneNumber_layout;
      TextInputLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.saveAboutYou;
      TextView saveAboutYou = ViewBindings.findChildViewById(rootView, id);
      if (saveAboutYou == null) {
        break missingId;
      }

      id = R.id.savingAboutYouProgress;
      ProgressBar savingAboutYouProgress = ViewBindings.findChildViewById(rootView, id);
      if (savingAboutYouProgress == null) {
        break missingId;
      }

      id = R.id.securityClearanceText;
      TextView securityClearanceText = ViewBindings.findChildViewById(rootView, id);
      if (securityClearanceText == null) {
        break missingId;
      }

      id = R.id.workAuthError;
      TextView workAuthError = ViewBindings.findChildViewById(rootView, id);
      if (workAuthError == null) {
        break missingId;
      }

      id = R.id.workAuthorization_selection;
      TextView workAuthorizationSelection = ViewBindings.findChildViewById(rootView, id);
      if (workAuthorizationSelection == null) {
        break missingId;
      }

      id = R.id.workAuthorizationTitle;
      TextView workAuthorizationTitle = ViewBindings.findChildViewById(rootView, id);
      if (workAuthorizationTitle == null) {
        break missingId;
      }

      id = R.id.years_of_experience;
      TextView yearsOfExperience = ViewBindings.findChildViewById(rootView, id);
      if (yearsOfExperience == null) {
        break missingId;
      }

      id = R.id.years_of_experience_title;
      TextView yearsOfExperienceTitle = ViewBindings.findChildViewById(rootView, id);
      if (yearsOfExperienceTitle == null) {
        break missingId;
      }

      // Arguments are positional and many share a type (nine TextViews and five ImageViews), so
      // their order must match the constructor's parameter list exactly; a swap would still
      // compile but would bind fields to the wrong views.
      return new ActivityEditAboutYouBinding((ScrollView) rootView, AboutYouToolbar,
          LocationEditText, LocationLayout, aboutYouToolbarLayout, decreaseExperience,
          dicePrivateEmailInfo, dismissAboutyou, emailField, emailTitle, firstNameEditText,
          firstNameLayout, hasSecurityClearanceSwitch, increaseExperience, lastNameEditText,
          lastNameLayout, locationIcon, phoneNumberEditText, phoneNumberLayout, saveAboutYou,
          savingAboutYouProgress, securityClearanceText, workAuthError, workAuthorizationSelection,
          workAuthorizationTitle, yearsOfExperience, yearsOfExperienceTitle);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName turns
    // it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is built or returned; the caller gets the exception, naming the one
    // missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
