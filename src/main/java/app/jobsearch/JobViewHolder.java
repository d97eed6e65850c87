/*
 * Holds one job result row for JobSearchAdapter, using the binding's root as the item view and
 * exposing the adapter so bind code can reach its context for string lookups.
 */
package app.jobsearch;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.JobSearchResultBinding;

public final class JobViewHolder extends RecyclerView.ViewHolder {
   public static final int TYPE_JOB = 0;
   public final JobSearchAdapter adapter;
   public final JobSearchResultBinding binding;

   public JobViewHolder(JobSearchAdapter adapter, JobSearchResultBinding binding) {
      super(binding.getRoot());
      this.adapter = adapter;
      this.binding = binding;
   }
}
