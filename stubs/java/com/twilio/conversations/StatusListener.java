// Stand-in for com.twilio:conversations-android (not served by any registry): only what the app calls.
package com.twilio.conversations;

public interface StatusListener {
    void onSuccess();

    default void onError(ErrorInfo errorInfo) {}
}
