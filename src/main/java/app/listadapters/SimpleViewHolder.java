/*
 * Wraps a MultiStateHolder binding, using its getLayout view as the item view and keeping the
 * binding for later binds.
 */
package app.listadapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiStateHolder;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {

    public final MultiStateHolder binding;

    public SimpleViewHolder(MultiStateHolder binding) {
        super(binding.getLayout());

        this.binding = binding;
    }
}
