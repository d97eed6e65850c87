/*
 * Holds JobSearchAdapter's loading row, using the binding's LinearLayout root as the item view;
 * the adapter reference lets binding reach the view model to request the next page.
 */
package app.jobsearch;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiStateHolder;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {
   public final JobSearchAdapter adapter;
   public final MultiStateHolder binding;

   public LoadingViewHolder(JobSearchAdapter adapter, MultiStateHolder binding) {
      super((LinearLayout)binding.primary);
      this.adapter = adapter;
      this.binding = binding;
   }
}
