// Stand-in for com.twilio:conversations-android (not served by any registry): only what the app calls.
package com.twilio.conversations;

import java.util.Date;

import org.json.JSONObject;

public class Message {
    public enum UpdateReason { BODY, ATTRIBUTES, DELIVERY_RECEIPT }

    private final JSONObject json;

    Message(JSONObject json) { this.json = json; }

    public String getSid() { return json.optString("sid"); }
    public String getAuthor() { return json.optString("author"); }
    public String getBody() { return json.optString("body"); }
    public long getMessageIndex() { return json.optLong("index"); }
    public String getConversationSid() { return json.optString("conversationSid"); }
    public String getDateCreated() { return json.optString("dateCreated"); }
    public Date getDateCreatedAsDate() { return ConversationsClient.parseDate(getDateCreated()); }

    public Attributes getAttributes() {
        JSONObject attributes = json.optJSONObject("attributes");
        return new Attributes(attributes != null ? attributes : new JSONObject());
    }
}
