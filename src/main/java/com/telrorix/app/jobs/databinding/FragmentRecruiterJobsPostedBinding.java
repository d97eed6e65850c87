/*
 * Binds the recruiter's posted-jobs screen under a ConstraintLayout root: a progress bar, a
 * toolbar and a RecyclerView, plus an included error layout wrapped in its own
 * RecruiterErrorBinding. inflate works detached, optionally attaches to the parent, then calls
 * bind. bind resolves the children in order and throws NullPointerException with the resource name
 * of the first missing one. The error layout is found as a plain View and then passed to
 * RecruiterErrorBinding.bind.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class FragmentRecruiterJobsPostedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar jobsPostedPb;

  @NonNull
  public final Toolbar jobsPostedTb;

  /**
   * Held as a nested binding rather than a raw View, so callers reach the error layout's widgets
   * through its fields.
   */
  @NonNull
  public final RecruiterErrorBinding recruiterErrorLayout;

  @NonNull
  public final RecyclerView recruiterJobsPostedRv;

  private FragmentRecruiterJobsPostedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar jobsPostedPb, @NonNull Toolbar jobsPostedTb,
      @NonNull RecruiterErrorBinding recruiterErrorLayout,
      @NonNull RecyclerView recruiterJobsPostedRv) {
    this.rootView = rootView;
    this.jobsPostedPb = jobsPostedPb;
    this.jobsPostedTb = jobsPostedTb;
    this.recruiterErrorLayout = recruiterErrorLayout;
    this.recruiterJobsPostedRv = recruiterJobsPostedRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecruiterJobsPostedBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecruiterJobsPostedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, with parent supplying only LayoutParams.
    View root = inflater.inflate(R.layout.fragment_recruiter_jobs_posted, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecruiterJobsPostedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.jobs_posted_pb;
      ProgressBar jobsPostedPb = ViewBindings.findChildViewById(rootView, id);
      if (jobsPostedPb == null) {
        break missingId;
      }

      id = R.id.jobs_posted_tb;
      Toolbar jobsPostedTb = ViewBindings.findChildViewById(rootView, id);
      if (jobsPostedTb == null) {
        break missingId;
      }

      id = R.id.recruiter_error_layout;
      // Found as an untyped View. Typed access comes from wrapping it in RecruiterErrorBinding on
      // the following line.
      View recruiterErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (recruiterErrorLayout == null) {
        break missingId;
      }
      // Any exception thrown by RecruiterErrorBinding.bind leaves this method before
      // recruiter_jobs_posted_rv is looked up.
      RecruiterErrorBinding binding_recruiterErrorLayout = RecruiterErrorBinding.bind(recruiterErrorLayout);

      id = R.id.recruiter_jobs_posted_rv;
      RecyclerView recruiterJobsPostedRv = ViewBindings.findChildViewById(rootView, id);
      if (recruiterJobsPostedRv == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentRecruiterJobsPostedBinding((ConstraintLayout) rootView, jobsPostedPb,
          jobsPostedTb, binding_recruiterErrorLayout, recruiterJobsPostedRv);
    }
    // id still holds the failing lookup's resource, which is turned into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
