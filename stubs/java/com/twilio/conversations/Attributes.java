// Stand-in for com.twilio:conversations-android (not served by any registry): only what the app calls.
package com.twilio.conversations;

import org.json.JSONObject;

public class Attributes {
    public static final Attributes DEFAULT = new Attributes(new JSONObject());
    private final JSONObject json;

    public Attributes(JSONObject json) { this.json = json; }

    public JSONObject getJSONObject() { return json; }

    @Override
    public String toString() { return json.toString(); }
}
