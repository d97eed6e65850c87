// Stand-in for com.twilio:conversations-android (not served by any registry): only what the app calls.
// Backed by the local messaging server through its ConversationsClient (see there).
package com.twilio.conversations;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Conversation {
    public enum SynchronizationStatus { NONE, IDENTIFIER, METADATA, ALL, FAILED }

    public enum UpdateReason { STATUS, LAST_READ_MESSAGE_INDEX, UNIQUE_NAME, FRIENDLY_NAME, ATTRIBUTES, LAST_MESSAGE, UNREAD_MESSAGES_COUNT, NOTIFICATION_LEVEL, STATE }

    public interface MessageBuilder {
        MessageBuilder setBody(String body);

        MessageBuilder setAttributes(Attributes attributes);

        void buildAndSend(CallbackListener<Message> listener);
    }

    private final ConversationsClient client;
    private volatile JSONObject json;
    private final List<ConversationListener> listeners = new CopyOnWriteArrayList<>();

    Conversation(ConversationsClient client, JSONObject json) {
        this.client = client;
        this.json = json;
    }

    public String getSid() { return json.optString("sid"); }

    public Attributes getAttributes() {
        JSONObject attributes = json.optJSONObject("attributes");
        return new Attributes(attributes != null ? attributes : new JSONObject());
    }

    public Long getLastMessageIndex() { return json.isNull("lastMessageIndex") ? null : json.optLong("lastMessageIndex"); }

    public Long getLastReadMessageIndex() { return json.isNull("lastReadMessageIndex") ? null : json.optLong("lastReadMessageIndex"); }

    public Date getLastMessageDate() { return json.isNull("lastMessageDate") ? null : ConversationsClient.parseDate(json.optString("lastMessageDate")); }

    /**
     * Both this and getDateUpdatedAsDate give the last message date, or null before any message,
     * unlike the SDK, where they give the conversation's own creation and update dates.
     */
    public Date getDateCreatedAsDate() { return getLastMessageDate(); }

    public Date getDateUpdatedAsDate() { return getLastMessageDate(); }

    /**
     * Always ALL here, where the SDK reports how far the conversation has actually synchronized.
     */
    public SynchronizationStatus getSynchronizationStatus() { return SynchronizationStatus.ALL; }

    public List<Participant> getParticipantsList() {
        List<Participant> list = new ArrayList<>();
        JSONArray ids = json.optJSONArray("participants");
        for (int i = 0; ids != null && i < ids.length(); i++) list.add(new Participant(ids.optString(i), this));
        return list;
    }

    /** A conversation handed out is already synchronized, so a listener added later hears it at once. */
    public void addListener(ConversationListener listener) {
        listeners.add(listener);
        ConversationsClient.WORKER.execute(() -> listener.onSynchronizationChanged(this));
    }

    public void removeListener(ConversationListener listener) { listeners.remove(listener); }

    public void removeAllListeners() { listeners.clear(); }

    public void getLastMessages(int count, CallbackListener<List<Message>> listener) {
        fetchMessages("count=" + count, listener);
    }

    /** Messages up to and including index, at most count of them. */
    public void getMessagesBefore(long index, int count, CallbackListener<List<Message>> listener) {
        fetchMessages("before=" + (index + 1) + "&count=" + count, listener);
    }

    private void fetchMessages(String query, CallbackListener<List<Message>> listener) {
        ConversationsClient.WORKER.execute(() -> {
            try {
                JSONArray data = client.request("GET", "conversations/" + getSid() + "/messages?" + query, null).getJSONArray("data");
                List<Message> list = new ArrayList<>();
                for (int i = 0; i < data.length(); i++) list.add(new Message(data.getJSONObject(i)));
                listener.onSuccess(list);
            } catch (ConversationsClient.HttpError e) {
                listener.onError(e.errorInfo);
            } catch (Exception e) {
                listener.onError(new ErrorInfo(0, 0, String.valueOf(e.getMessage())));
            }
        });
    }

    public MessageBuilder prepareMessage() {
        JSONObject body = new JSONObject();
        return new MessageBuilder() {
            @Override
            public MessageBuilder setBody(String text) {
                try { body.put("body", text); } catch (Exception ignored) {}
                return this;
            }

            @Override
            public MessageBuilder setAttributes(Attributes attributes) {
                try { body.put("attributes", attributes.getJSONObject()); } catch (Exception ignored) {}
                return this;
            }

            /** Sends, then hands the stored message to this conversation's listeners (onMessageAdded). */
            @Override
            public void buildAndSend(CallbackListener<Message> listener) {
                ConversationsClient.WORKER.execute(() -> {
                    try {
                        Message message = new Message(client.request("POST", "conversations/" + getSid() + "/messages", body));
                        refresh(message);
                        if (listener != null) listener.onSuccess(message);
                        // Only messages sent through this object reach onMessageAdded; unlike the
                        // SDK, messages from other participants are never pushed to listeners.
                        for (ConversationListener l : listeners) l.onMessageAdded(message);
                    } catch (ConversationsClient.HttpError e) {
                        if (listener != null) listener.onError(e.errorInfo);
                    }
                });
            }
        };
    }

    private void refresh(Message message) {
        try {
            JSONObject copy = new JSONObject(json.toString());
            copy.put("lastMessageIndex", message.getMessageIndex());
            copy.put("lastReadMessageIndex", message.getMessageIndex());
            copy.put("lastMessageDate", message.getDateCreated());
            json = copy;
        } catch (Exception ignored) {
        }
    }

    public void setLastReadMessageIndex(long index, CallbackListener<Long> listener) { markRead(index, listener); }

    public void setAllMessagesRead(CallbackListener<Long> listener) { markRead(null, listener); }

    private void markRead(Long index, CallbackListener<Long> listener) {
        ConversationsClient.WORKER.execute(() -> {
            try {
                JSONObject body = new JSONObject();
                if (index != null) body.put("index", index);
                json = client.request("POST", "conversations/" + getSid() + "/read", body);
                if (listener != null) listener.onSuccess(json.optLong("unreadMessagesCount"));
                for (ConversationsClientListener l : client.listeners) l.onConversationUpdated(this, UpdateReason.LAST_READ_MESSAGE_INDEX);
            } catch (ConversationsClient.HttpError e) {
                if (listener != null) listener.onError(e.errorInfo);
            } catch (Exception e) {
                if (listener != null) listener.onError(new ErrorInfo(0, 0, String.valueOf(e.getMessage())));
            }
        });
    }

    public void getUnreadMessagesCount(CallbackListener<Long> listener) {
        // Answers from the JSON held since the conversation was fetched or last marked read, with
        // no server call, where the SDK asks its backend.
        ConversationsClient.WORKER.execute(() -> listener.onSuccess(json.isNull("unreadMessagesCount") ? null : json.optLong("unreadMessagesCount")));
    }
}
