/*
 * Binds the header layout shown above applied jobs. It exposes the applied and details texts, the
 * similar-jobs label, and two card groups, each made of a card, an inner layout, a text and a
 * button, as final fields. inflate builds the tree from R.layout.job_applied_header and hands it
 * to bind. bind fetches each required child in a fixed order and returns an instance only when
 * every one is present. Otherwise it throws a NullPointerException with the resource name of the
 * first missing id.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class JobAppliedHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView additionalDetailsText;

  @NonNull
  public final TextView appliedText;

  @NonNull
  public final Button goVisibleButton;

  @NonNull
  public final CardView goVisibleCardView;

  @NonNull
  public final ConstraintLayout goVisibleLayout;

  @NonNull
  public final TextView goVisibleTextView;

  /**
   * Holds the same object as the root, so changes made through either reference show on one view.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final Button intelliSearchButton;

  @NonNull
  public final CardView intelliSearchCardView;

  @NonNull
  public final ConstraintLayout intelliSearchLayout;

  @NonNull
  public final TextView intelliSearchTextView;

  @NonNull
  public final TextView similarJobsTextView;

  /**
   * Private, so the only way to get an instance is bind, which has null-checked all twelve views
   * first.
   */
  private JobAppliedHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView additionalDetailsText, @NonNull TextView appliedText,
      @NonNull Button goVisibleButton, @NonNull CardView goVisibleCardView,
      @NonNull ConstraintLayout goVisibleLayout, @NonNull TextView goVisibleTextView,
      @NonNull ConstraintLayout headerLayout, @NonNull Button intelliSearchButton,
      @NonNull CardView intelliSearchCardView, @NonNull ConstraintLayout intelliSearchLayout,
      @NonNull TextView intelliSearchTextView, @NonNull TextView similarJobsTextView) {
    this.rootView = rootView;
    this.additionalDetailsText = additionalDetailsText;
    this.appliedText = appliedText;
    this.goVisibleButton = goVisibleButton;
    this.goVisibleCardView = goVisibleCardView;
    this.goVisibleLayout = goVisibleLayout;
    this.goVisibleTextView = goVisibleTextView;
    this.headerLayout = headerLayout;
    this.intelliSearchButton = intelliSearchButton;
    this.intelliSearchCardView = intelliSearchCardView;
    this.intelliSearchLayout = intelliSearchLayout;
    this.intelliSearchTextView = intelliSearchTextView;
    this.similarJobsTextView = similarJobsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobAppliedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobAppliedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because the third argument is false. Attaching happens
    // only through addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.job_applied_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobAppliedHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is reassigned before every lookup. A break out of this block therefore leaves id on the
    // view that was not found, and only that first miss is reported.
    missingId: {
      id = R.id.additionalDetailsText;
      TextView additionalDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (additionalDetailsText == null) {
        break missingId;
      }

      id = R.id.appliedText;
      TextView appliedText = ViewBindings.findChildViewById(rootView, id);
      if (appliedText == null) {
        break missingId;
      }

      id = R.id.goVisibleButton;
      Button goVisibleButton = ViewBindings.findChildViewById(rootView, id);
      if (goVisibleButton == null) {
        break missingId;
      }

      id = R.id.goVisibleCardView;
      CardView goVisibleCardView = ViewBindings.findChildViewById(rootView, id);
      if (goVisibleCardView == null) {
        break missingId;
      }

      id = R.id.goVisibleLayout;
      ConstraintLayout goVisibleLayout = ViewBindings.findChildViewById(rootView, id);
      if (goVisibleLayout == null) {
        break missingId;
      }

      id = R.id.goVisibleTextView;
      TextView goVisibleTextView = ViewBindings.findChildViewById(rootView, id);
      if (goVisibleTextView == null) {
        break missingId;
      }

      // The root itself cannot be found with findChildViewById, which looks only at its
      // descendants, so the header layout is the root cast to ConstraintLayout.
      ConstraintLayout headerLayout = (ConstraintLayout) rootView;

      id = R.id.intelliSearchButton;
      Button intelliSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (intelliSearchButton == null) {
        break missingId;
      }

      id = R.id.intelliSearchCardView;
      CardView intelliSearchCardView = ViewBindings.findChildViewById(rootView, id);
      if (intelliSearchCardView == null) {
        break missingId;
      }

      id = R.id.intelliSearchLayout;
      ConstraintLayout intelliSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (intelliSearchLayout == null) {
        break missingId;
      }

      id = R.id.intelliSearchTextView;
      TextView intelliSearchTextView = ViewBindings.findChildViewById(rootView, id);
      if (intelliSearchTextView == null) {
        break missingId;
      }

      id = R.id.similarJobsTextView;
      TextView similarJobsTextView = ViewBindings.findChildViewById(rootView, id);
      if (similarJobsTextView == null) {
        break missingId;
      }

      // This cast and the one above throw ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new JobAppliedHeaderBinding((ConstraintLayout) rootView, additionalDetailsText,
          appliedText, goVisibleButton, goVisibleCardView, goVisibleLayout, goVisibleTextView,
          headerLayout, intelliSearchButton, intelliSearchCardView, intelliSearchLayout,
          intelliSearchTextView, similarJobsTextView);
    }
    // Reached only through a break. If the last check for similarJobsTextView failed, for example,
    // the message names that id as package:id/similarJobsTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
