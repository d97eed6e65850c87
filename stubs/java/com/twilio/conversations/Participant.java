// Stand-in for com.twilio:conversations-android (not served by any registry): only what the app calls.
package com.twilio.conversations;

public class Participant {
    public enum UpdateReason { LAST_READ_MESSAGE_INDEX, LAST_READ_TIMESTAMP, ATTRIBUTES }

    private final String identity;
    private final Conversation conversation;

    Participant(String identity, Conversation conversation) {
        this.identity = identity;
        this.conversation = conversation;
    }

    public String getIdentity() { return identity; }
    public String getSid() { return "MB" + identity; }
    public Conversation getConversation() { return conversation; }
}
