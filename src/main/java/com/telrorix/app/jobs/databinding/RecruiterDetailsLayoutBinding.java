/*
 * Holds typed references to the seventeen child views of the recruiter_details_layout layout,
 * whose root is a NestedScrollView: nine TextViews, an ImageView, two RecyclerViews, an
 * AppCompatButton, three plain Views and a Barrier. inflate builds the layout and hands its root
 * to bind. bind resolves each child by id in field order and either returns a fully populated
 * binding or throws a NullPointerException naming the first id it could not find. The class sets
 * no text, adapters or listeners; it only stores references in public final fields.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class RecruiterDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView aboutRecruiterDetails;

  @NonNull
  public final TextView aboutRecruiterText;

  @NonNull
  public final ImageView adjustAboutDescription;

  /**
   * The Barrier is looked up like any other child, so the layout must give it the id barrier; if
   * it is absent, bind fails just as it does for any missing view.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * The three divider fields are typed as plain View, so any widget with a matching id satisfies
   * bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerAboutSection;

  @NonNull
  public final View dividerAfterUpdates;

  @NonNull
  public final TextView jobPostingsTitle;

  @NonNull
  public final AppCompatButton messageRecruiterButton;

  /**
   * Only the reference is stored; this class sets no adapter or layout manager on either
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView recruiterJobsRecyclerView;

  @NonNull
  public final TextView recruiterLocation;

  @NonNull
  public final TextView recruiterNameTextView;

  @NonNull
  public final TextView recruiterTitleCompany;

  @NonNull
  public final RecyclerView recruiterUpdatesRecyclerview;

  @NonNull
  public final TextView seeAllJobsText;

  @NonNull
  public final TextView seeAllUpdatesTv;

  @NonNull
  public final TextView updatesTitle;

  private RecruiterDetailsLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView aboutRecruiterDetails, @NonNull TextView aboutRecruiterText,
      @NonNull ImageView adjustAboutDescription, @NonNull Barrier barrier, @NonNull View divider,
      @NonNull View dividerAboutSection, @NonNull View dividerAfterUpdates,
      @NonNull TextView jobPostingsTitle, @NonNull AppCompatButton messageRecruiterButton,
      @NonNull RecyclerView recruiterJobsRecyclerView, @NonNull TextView recruiterLocation,
      @NonNull TextView recruiterNameTextView, @NonNull TextView recruiterTitleCompany,
      @NonNull RecyclerView recruiterUpdatesRecyclerview, @NonNull TextView seeAllJobsText,
      @NonNull TextView seeAllUpdatesTv, @NonNull TextView updatesTitle) {
    this.rootView = rootView;
    this.aboutRecruiterDetails = aboutRecruiterDetails;
    this.aboutRecruiterText = aboutRecruiterText;
    this.adjustAboutDescription = adjustAboutDescription;
    this.barrier = barrier;
    this.divider = divider;
    this.dividerAboutSection = dividerAboutSection;
    this.dividerAfterUpdates = dividerAfterUpdates;
    this.jobPostingsTitle = jobPostingsTitle;
    this.messageRecruiterButton = messageRecruiterButton;
    this.recruiterJobsRecyclerView = recruiterJobsRecyclerView;
    this.recruiterLocation = recruiterLocation;
    this.recruiterNameTextView = recruiterNameTextView;
    this.recruiterTitleCompany = recruiterTitleCompany;
    this.recruiterUpdatesRecyclerview = recruiterUpdatesRecyclerview;
    this.seeAllJobsText = seeAllJobsText;
    this.seeAllUpdatesTv = seeAllUpdatesTv;
    this.updatesTitle = updatesTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecruiterDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecruiterDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the call returns the NestedScrollView itself. Attaching
    // happens below only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.recruiter_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecruiterDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so a break leaves id on the view that was
    // missing. Example: if only divider_after_updates is absent, the first six lookups succeed and
    // the seventh breaks. The exception then names divider_after_updates, and later views are not
    // searched.
    missingId: {
      id = R.id.about_recruiter_details;
      TextView aboutRecruiterDetails = ViewBindings.findChildViewById(rootView, id);
      if (aboutRecruiterDetails == null) {
        break missingId;
      }

      id = R.id.about_recruiter_text;
      TextView aboutRecruiterText = ViewBindings.findChildViewById(rootView, id);
      if (aboutRecruiterText == null) {
        break missingId;
      }

      id = R.id.adjust_about_description;
      ImageView adjustAboutDescription = ViewBindings.findChildViewById(rootView, id);
      if (adjustAboutDescription == null) {
        break missingId;
      }

      id = R.id.barrier;
      // findChildViewById is generic, so the type comes from the assignment. A view with this id
      // that is not a Barrier throws ClassCastException here instead of reaching the missing-id
      // message.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_about_section;
      View dividerAboutSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerAboutSection == null) {
        break missingId;
      }

      id = R.id.divider_after_updates;
      View dividerAfterUpdates = ViewBindings.findChildViewById(rootView, id);
      if (dividerAfterUpdates == null) {
        break missingId;
      }

      id = R.id.job_postings_title;
      TextView jobPostingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobPostingsTitle == null) {
        break missingId;
      }

      id = R.id.message_recruiter_button;
      AppCompatButton messageRecruiterButton = ViewBindings.findChildViewById(rootView, id);
      if (messageRecruiterButton == null) {
        break missingId;
      }

      // Ids are matched exactly as written, including the mixed case of
      // recruiter_jobs_recyclerView and recruiter_name_textView.
      id = R.id.recruiter_jobs_recyclerView;
      RecyclerView recruiterJobsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recruiterJobsRecyclerView == null) {
        break missingId;
      }

      id = R.id.recruiter_location;
      TextView recruiterLocation = ViewBindings.findChildViewById(rootView, id);
      if (recruiterLocation == null) {
        break missingId;
      }

      id = R.id.recruiter_name_textView;
      TextView recruiterNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (recruiterNameTextView == null) {
        break missingId;
      }

      id = R.id.recruiter_title_company;
      TextView recruiterTitleCompany = ViewBindings.findChildViewById(rootView, id);
      if (recruiterTitleCompany == null) {
        break missingId;
      }

      id = R.id.recruiter_updates_recyclerview;
      RecyclerView recruiterUpdatesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recruiterUpdatesRecyclerview == null) {
        break missingId;
      }

      id = R.id.see_all_jobs_text;
      TextView seeAllJobsText = ViewBindings.findChildViewById(rootView, id);
      if (seeAllJobsText == null) {
        break missingId;
      }

      id = R.id.see_all_updates_tv;
      TextView seeAllUpdatesTv = ViewBindings.findChildViewById(rootView, id);
      if (seeAllUpdatesTv == null) {
        break missingId;
      }

      id = R.id.updates_title;
      TextView updatesTitle = ViewBindings.findChildViewById(rootView, id);
      if (updatesTitle == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast requires the layout root to be
      // a NestedScrollView.
      return new RecruiterDetailsLayoutBinding((NestedScrollView) rootView, aboutRecruiterDetails,
          aboutRecruiterText, adjustAboutDescription, barrier, divider, dividerAboutSection,
          dividerAfterUpdates, jobPostingsTitle, messageRecruiterButton, recruiterJobsRecyclerView,
          recruiterLocation, recruiterNameTextView, recruiterTitleCompany,
          recruiterUpdatesRecyclerview, seeAllJobsText, seeAllUpdatesTv, updatesTitle);
    }
    // Turns the stored numeric id into its resource name, so the message identifies the missing
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
