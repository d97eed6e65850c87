// Stand-in for com.twilio:conversations-android (not served by any registry): only what the app calls.
package com.twilio.conversations;

public interface CallbackListener<T> {
    void onSuccess(T result);

    default void onError(ErrorInfo errorInfo) {}
}
