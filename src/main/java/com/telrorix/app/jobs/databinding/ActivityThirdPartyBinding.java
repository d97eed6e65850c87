/*
 * Binds the third-party activity layout, whose root is a NestedScrollView, to typed fields, so
 * callers reach its button, icons, radio buttons, progress bar and texts without repeated lookups.
 * Both inflate overloads inflate the layout and end in bind. bind can also be called directly on a
 * root that was inflated elsewhere. bind looks up each required child by id in a fixed order and
 * builds the binding only when all of them are present; otherwise it throws and names the first id
 * it could not find. Every field is final and set once in the private constructor, so a binding
 * stays tied to the one view tree it was made from.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class ActivityThirdPartyBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind passes the same root object here and to
   * scrollLayout.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final ImageView doneIcon;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final RadioButton myselfRadioButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Not found by a child lookup: bind fills this with the root view itself, so it is the same
   * instance as rootView.
   */
  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final RadioButton someoneRadioButton;

  @NonNull
  public final TextView thirdPartyDescription;

  @NonNull
  public final ConstraintLayout thirdPartyInfo;

  @NonNull
  public final TextView thirdPartyTitle;

  @NonNull
  public final TextView whyRequestInfoText;

  /**
   * Private, so instances come only from bind, which has already checked that every child argument
   * is non-null.
   */
  private ActivityThirdPartyBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton continueButton, @NonNull ImageView doneIcon,
      @NonNull ImageView infoIcon, @NonNull RadioButton myselfRadioButton,
      @NonNull ProgressBar progressBar, @NonNull RadioGroup radioGroup,
      @NonNull NestedScrollView scrollLayout, @NonNull RadioButton someoneRadioButton,
      @NonNull TextView thirdPartyDescription, @NonNull ConstraintLayout thirdPartyInfo,
      @NonNull TextView thirdPartyTitle, @NonNull TextView whyRequestInfoText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.doneIcon = doneIcon;
    this.infoIcon = infoIcon;
    this.myselfRadioButton = myselfRadioButton;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
    this.scrollLayout = scrollLayout;
    this.someoneRadioButton = someoneRadioButton;
    this.thirdPartyDescription = thirdPartyDescription;
    this.thirdPartyInfo = thirdPartyInfo;
    this.thirdPartyTitle = thirdPartyTitle;
    this.whyRequestInfoText = whyRequestInfoText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdPartyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the root; a non-null parent only lets the
    // inflater build fitting layout params for it.
    View root = inflater.inflate(R.layout.activity_third_party, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdPartyBinding bind(@NonNull View rootView) {
    // Set before each search, so on failure it still holds the id of the view that was not found.
    int id;
    // Any lookup that returns null breaks out of this labeled block, which skips the return and
    // falls through to the throw below.
    missingId: {
      id = R.id.continue_button;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no child has the id.
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.done_icon;
      ImageView doneIcon = ViewBindings.findChildViewById(rootView, id);
      if (doneIcon == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.myself_radioButton;
      RadioButton myselfRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (myselfRadioButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The scroll layout is the root, so it is cast rather than searched; a root that is not a
      // NestedScrollView fails here with ClassCastException.
      NestedScrollView scrollLayout = (NestedScrollView) rootView;

      id = R.id.someone_radioButton;
      RadioButton someoneRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (someoneRadioButton == null) {
        break missingId;
      }

      id = R.id.third_party_description;
      TextView thirdPartyDescription = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyDescription == null) {
        break missingId;
      }

      id = R.id.third_party_info;
      ConstraintLayout thirdPartyInfo = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyInfo == null) {
        break missingId;
      }

      id = R.id.third_party_title;
      TextView thirdPartyTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyTitle == null) {
        break missingId;
      }

      id = R.id.why_request_info_text;
      TextView whyRequestInfoText = ViewBindings.findChildViewById(rootView, id);
      if (whyRequestInfoText == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ActivityThirdPartyBinding((NestedScrollView) rootView, continueButton, doneIcon,
          infoIcon, myselfRadioButton, progressBar, radioGroup, scrollLayout, someoneRadioButton,
          thirdPartyDescription, thirdPartyInfo, thirdPartyTitle, whyRequestInfoText);
    }
    // Example: if done_icon and info_icon are both absent, the first break happens at done_icon,
    // so id still holds R.id.done_icon and only that name appears; getResourceName returns the
    // full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying that name, never as a null field
    // on a returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
