/*
 * Header-row holder for the adapter: its item view is the binding's root TextView, and it keeps
 * the binding's text view, which must not be null.
 */
package app.appliedjobs;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import digest.AlertDialogHolder;

public final class SectionTextViewHolder extends RecyclerView.ViewHolder {
    public final TextView activeJobText;

    public SectionTextViewHolder(final AlertDialogHolder binding) {
        super((TextView) binding.root);
        TextView activeJobText = (TextView) binding.activeJobText;
        Intrinsics.checkNotNullExpressionValue(activeJobText, "binding.ActiveJobText");
        this.activeJobText = activeJobText;
    }
}
