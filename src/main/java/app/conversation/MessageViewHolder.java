/*
 * Row holder built from a MultiStateHolder; the view from its getLayout() becomes the item view,
 * and the adapter and holder are kept for binding.
 */
package app.conversation;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiStateHolder;

public final class MessageViewHolder extends RecyclerView.ViewHolder {
    public final MultiStateHolder binding;
    public final MessagesAdapter owner;

    public MessageViewHolder(MessagesAdapter messagesAdapter, MultiStateHolder multiStateHolder) {
        super(multiStateHolder.getLayout());
        this.owner = messagesAdapter;
        this.binding = multiStateHolder;
    }
}
