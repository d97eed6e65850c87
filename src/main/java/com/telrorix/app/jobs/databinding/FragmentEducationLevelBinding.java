/*
 * Wraps the inflated education-level layout and gives direct, non-null references to its radio
 * group and its eleven radio buttons, so callers never look views up by id. inflate creates the
 * view tree and hands it to bind. bind resolves every child by id, and the constructor only stores
 * the results. An instance is complete or none is returned: bind throws if any child is absent, so
 * every public field is set on any instance that exists. getRoot returns the same ConstraintLayout
 * that bind received.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class FragmentEducationLevelBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, the single ViewBinding entry point for the whole
   * layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton associateButton;

  @NonNull
  public final RadioButton bachelorsButton;

  @NonNull
  public final RadioButton doctrateButton;

  @NonNull
  public final RadioGroup educationLevelRadioGroup;

  @NonNull
  public final RadioButton highSchoolButton;

  @NonNull
  public final RadioButton mastersButton;

  @NonNull
  public final RadioButton mbaButton;

  @NonNull
  public final RadioButton militaryServiceButton;

  @NonNull
  public final RadioButton postBachelorsButton;

  @NonNull
  public final RadioButton postMastersButton;

  @NonNull
  public final RadioButton preBachelorsButton;

  @NonNull
  public final RadioButton vocationalSchoolButton;

  /**
   * Private, so instances come only from bind after every view has been found; it stores
   * references and does no lookup or checking of its own.
   */
  private FragmentEducationLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton associateButton, @NonNull RadioButton bachelorsButton,
      @NonNull RadioButton doctrateButton, @NonNull RadioGroup educationLevelRadioGroup,
      @NonNull RadioButton highSchoolButton, @NonNull RadioButton mastersButton,
      @NonNull RadioButton mbaButton, @NonNull RadioButton militaryServiceButton,
      @NonNull RadioButton postBachelorsButton, @NonNull RadioButton postMastersButton,
      @NonNull RadioButton preBachelorsButton, @NonNull RadioButton vocationalSchoolButton) {
    this.rootView = rootView;
    this.associateButton = associateButton;
    this.bachelorsButton = bachelorsButton;
    this.doctrateButton = doctrateButton;
    this.educationLevelRadioGroup = educationLevelRadioGroup;
    this.highSchoolButton = highSchoolButton;
    this.mastersButton = mastersButton;
    this.mbaButton = mbaButton;
    this.militaryServiceButton = militaryServiceButton;
    this.postBachelorsButton = postBachelorsButton;
    this.postMastersButton = postMastersButton;
    this.preBachelorsButton = preBachelorsButton;
    this.vocationalSchoolButton = vocationalSchoolButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEducationLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEducationLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params from the XML root can be built for it.
    // attachToRoot is false so LayoutInflater returns the inflated root itself rather than the
    // parent, which bind must cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_education_level, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true the parent must be
    // non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEducationLevelBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it still holds the id of the view that
    // was not found.
    int id;
    // Each lookup breaks out of this labelled block on the first null, which skips the constructor
    // call. Lookups run in the order written, so if both associate_button and bachelors_button are
    // absent, only associate_button is reported.
    missingId: {
      id = R.id.associate_button;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // there is none; a view of another type under this id fails the typed assignment with
      // ClassCastException.
      RadioButton associateButton = ViewBindings.findChildViewById(rootView, id);
      if (associateButton == null) {
        break missingId;
      }

      id = R.id.bachelors_button;
      RadioButton bachelorsButton = ViewBindings.findChildViewById(rootView, id);
      if (bachelorsButton == null) {
        break missingId;
      }

      id = R.id.doctrate_button;
      RadioButton doctrateButton = ViewBindings.findChildViewById(rootView, id);
      if (doctrateButton == null) {
        break missingId;
      }

      id = R.id.education_level_radio_group;
      RadioGroup educationLevelRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (educationLevelRadioGroup == null) {
        break missingId;
      }

      id = R.id.high_school_button;
      RadioButton highSchoolButton = ViewBindings.findChildViewById(rootView, id);
      if (highSchoolButton == null) {
        break missingId;
      }

      id = R.id.masters_button;
      RadioButton mastersButton = ViewBindings.findChildViewById(rootView, id);
      if (mastersButton == null) {
        break missingId;
      }

      id = R.id.mba_button;
      RadioButton mbaButton = ViewBindings.findChildViewById(rootView, id);
      if (mbaButton == null) {
        break missingId;
      }

      id = R.id.military_service_button;
      RadioButton militaryServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (militaryServiceButton == null) {
        break missingId;
      }

      id = R.id.post_bachelors_button;
      RadioButton postBachelorsButton = ViewBindings.findChildViewById(rootView, id);
      if (postBachelorsButton == null) {
        break missingId;
      }

      id = R.id.post_masters_button;
      RadioButton postMastersButton = ViewBindings.findChildViewById(rootView, id);
      if (postMastersButton == null) {
        break missingId;
      }

      id = R.id.pre_bachelors_button;
      RadioButton preBachelorsButton = ViewBindings.findChildViewById(rootView, id);
      if (preBachelorsButton == null) {
        break missingId;
      }

      id = R.id.vocational_school_button;
      RadioButton vocationalSchoolButton = ViewBindings.findChildViewById(rootView, id);
      if (vocationalSchoolButton == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentEducationLevelBinding((ConstraintLayout) rootView, associateButton,
          bachelorsButton, doctrateButton, educationLevelRadioGroup, highSchoolButton,
          mastersButton, mbaButton, militaryServiceButton, postBachelorsButton, postMastersButton,
          preBachelorsButton, vocationalSchoolButton);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
