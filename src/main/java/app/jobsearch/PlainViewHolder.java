/*
 * Minimal RecyclerView holder that wraps a given item view and keeps a reference to the
 * PlainAdapter that created it.
 */
package app.jobsearch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlainViewHolder extends RecyclerView.ViewHolder {
   public static final int TYPE_DEFAULT = 0;
   public final PlainAdapter owner;

   public PlainViewHolder(PlainAdapter owner, View itemView) {
      super(itemView);
      this.owner = owner;
   }
}
