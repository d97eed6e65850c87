/*
 * Binds the saved_job_row layout, whose root is a CardView, to three TextViews, a RelativeLayout
 * and a ProgressBar. inflate builds the layout and hands the root to bind. bind finds each child
 * by id and either returns a complete binding or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class SavedJobRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The capitalized field names match the ids Company, JobRow, Location and Position exactly as
   * the lookups in bind use them.
   */
  @NonNull
  public final TextView Company;

  @NonNull
  public final RelativeLayout JobRow;

  @NonNull
  public final TextView Location;

  @NonNull
  public final TextView Position;

  @NonNull
  public final ProgressBar pbJobSaved;

  private SavedJobRowBinding(@NonNull CardView rootView, @NonNull TextView Company,
      @NonNull RelativeLayout JobRow, @NonNull TextView Location, @NonNull TextView Position,
      @NonNull ProgressBar pbJobSaved) {
    this.rootView = rootView;
    this.Company = Company;
    this.JobRow = JobRow;
    this.Location = Location;
    this.Position = Position;
    this.pbJobSaved = pbJobSaved;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedJobRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedJobRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the CardView root. It is added to the parent only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.saved_job_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedJobRowBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in field order. If JobRow and pb_job_saved are both absent, the block ends
    // at JobRow and only that id is reported.
    missingId: {
      id = R.id.Company;
      TextView Company = ViewBindings.findChildViewById(rootView, id);
      if (Company == null) {
        break missingId;
      }

      id = R.id.JobRow;
      RelativeLayout JobRow = ViewBindings.findChildViewById(rootView, id);
      if (JobRow == null) {
        break missingId;
      }

      id = R.id.Location;
      TextView Location = ViewBindings.findChildViewById(rootView, id);
      if (Location == null) {
        break missingId;
      }

      id = R.id.Position;
      TextView Position = ViewBindings.findChildViewById(rootView, id);
      if (Position == null) {
        break missingId;
      }

      id = R.id.pb_job_saved;
      ProgressBar pbJobSaved = ViewBindings.findChildViewById(rootView, id);
      if (pbJobSaved == null) {
        break missingId;
      }

      // The layout root must be a CardView; another root type throws ClassCastException here.
      return new SavedJobRowBinding((CardView) rootView, Company, JobRow, Location, Position,
          pbJobSaved);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
