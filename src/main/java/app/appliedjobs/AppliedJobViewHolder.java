/*
 * Row holder for one applied job: it keeps the inflated binding so the adapter can fill the row,
 * and keeps the owning adapter for the row's tap handler.
 */
package app.appliedjobs;

import androidx.appcompat.widget.h4_2;
import androidx.recyclerview.widget.RecyclerView;

public final class AppliedJobViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_ID = 0;

    public final AppliedJobsAdapter adapter;

    public final h4_2 binding;

    public AppliedJobViewHolder(final AppliedJobsAdapter adapter, final h4_2 binding) {
        super(binding.l());
        this.adapter = adapter;
        this.binding = binding;
    }
}
