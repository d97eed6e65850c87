/*
 * Holds one checkbox-style facet row for FacetAdapter: the binding's root CheckedTextView becomes
 * the item view, and onBindViewHolder reads the adapter and binding from here.
 */
package app.jobsearch;

import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import digest.AlertDialogHolder;

public final class CheckedViewHolder extends RecyclerView.ViewHolder {
   public static final int TYPE_CHECKED = 0;
   public final FacetAdapter adapter;
   public final AlertDialogHolder binding;

   public CheckedViewHolder(FacetAdapter adapter, AlertDialogHolder binding) {
      super((CheckedTextView)binding.root);
      this.adapter = adapter;
      this.binding = binding;
   }
}
