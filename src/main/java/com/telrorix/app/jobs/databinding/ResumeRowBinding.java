/*
 * Gives typed access to the resume_row layout: a RelativeLayout root with two text views and a
 * radio button. Both inflate overloads build the tree and pass it to bind, which finds each child
 * by id and throws naming the first one absent. bind also accepts a tree inflated elsewhere.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class ResumeRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView DateOfCreation;

  @NonNull
  public final TextView ResumeTitle;

  @NonNull
  public final RadioButton rbSelectedResume;

  private ResumeRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView DateOfCreation,
      @NonNull TextView ResumeTitle, @NonNull RadioButton rbSelectedResume) {
    this.rootView = rootView;
    this.DateOfCreation = DateOfCreation;
    this.ResumeTitle = ResumeTitle;
    this.rbSelectedResume = rbSelectedResume;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater without attaching lets it apply the parent's layout params.
    // Attaching is done here only on request, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.resume_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeRowBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with its id.
    int id;
    // id is reset before each lookup. So if DateOfCreation exists but ResumeTitle does not, the
    // message names ResumeTitle, and the children after it go unchecked.
    missingId: {
      id = R.id.DateOfCreation;
      TextView DateOfCreation = ViewBindings.findChildViewById(rootView, id);
      if (DateOfCreation == null) {
        break missingId;
      }

      id = R.id.ResumeTitle;
      TextView ResumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (ResumeTitle == null) {
        break missingId;
      }

      id = R.id.rb_selected_resume;
      RadioButton rbSelectedResume = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectedResume == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view error.
      return new ResumeRowBinding((RelativeLayout) rootView, DateOfCreation, ResumeTitle,
          rbSelectedResume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
