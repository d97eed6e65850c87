/*
 * Carries a row binding, its message, the adapter, a target TextView and an integer type into a
 * UrlPreviewCallback; the constructor only stores them in final fields.
 */
package app.conversation;

import android.widget.TextView;

import app.binding.JobSearchResultBinding;
import app.chat.data.MessageDataItem;
import app.urlpreview.UrlPreviewCallback;

public final class MessageBindingCallback implements UrlPreviewCallback {
    public final int type;
    /**
     * Declared as Object, though the constructor accepts only a JobSearchResultBinding.
     */
    public final Object binding;
    public final MessageDataItem message;
    public final MessagesAdapter adapter;
    public final TextView textView;

    public MessageBindingCallback(JobSearchResultBinding jobSearchResultBinding, MessageDataItem messageDataItem, MessagesAdapter messagesAdapter, TextView textView, int i2) {
        this.type = i2;
        this.binding = jobSearchResultBinding;
        this.message = messageDataItem;
        this.adapter = messagesAdapter;
        this.textView = textView;
    }
}
