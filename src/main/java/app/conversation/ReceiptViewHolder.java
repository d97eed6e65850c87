/*
 * Row holder whose item view is the root of a JobSearchResultBinding; it keeps the adapter and the
 * binding so bind code can reach both.
 */
package app.conversation;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.JobSearchResultBinding;

public final class ReceiptViewHolder extends RecyclerView.ViewHolder {
    public final JobSearchResultBinding binding;
    public final MessagesAdapter owner;

    public ReceiptViewHolder(MessagesAdapter messagesAdapter, JobSearchResultBinding jobSearchResultBinding) {
        super(jobSearchResultBinding.getRoot());
        this.owner = messagesAdapter;
        this.binding = jobSearchResultBinding;
    }
}
