/*
 * Holds one true/false facet row for FacetAdapter, with the label and switch in the binding and
 * the layout root as the item view; SwitchCheckListener reads the switch's pressed state through
 * it.
 */
package app.jobsearch;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiStateHolder;

public final class SwitchViewHolder extends RecyclerView.ViewHolder {
   public final FacetAdapter adapter;
   public final MultiStateHolder binding;

   public SwitchViewHolder(FacetAdapter adapter, MultiStateHolder binding) {
      super(binding.getLayout());
      this.adapter = adapter;
      this.binding = binding;
   }
}
