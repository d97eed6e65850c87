package com.telrorix.app.messaging.data.remote.response;

import java.util.List;

/**
 * One conversation of the join answer: channelSid is the conversation's sid; the sender and the
 * recipients are user ids.
 */
public final class ConversationDetails {

    public final String channelSid;

    public final String senderUserId;

    public final List<String> recipientUserIds;

    public ConversationDetails(String channelSid, String senderUserId, List<String> recipientUserIds) {
        this.channelSid = channelSid;
        this.senderUserId = senderUserId;
        this.recipientUserIds = recipientUserIds;
    }

    @Override
    public String toString() {
        return "ConversationDetails(channelSid=" + channelSid + ", senderUserId=" + senderUserId + ", recipientUserIds=" + recipientUserIds + ')';
    }
}
