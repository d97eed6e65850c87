package com.evdenor.manager;

import java.util.List;

/**
 * Implemented by the app to receive the result of a message fetch. The error's description may be
 * null because it is set only when there is one.
 */
public interface PIOMCMessageListener {

    /**
     * Invoked when message center messages are successfully received in response to a user-initiated request.
     *
     * @param payload Message center payload.
     * @param data List of message center messages.
     */
    void onSuccess(String payload, List<PIOMCMessage> data);

    /**
     * Invoked when a user-initiated message center messages request fails.
     *
     * @param error Message center request failure error.
     * @param payload Message center payload.
     */
    void onFailure(String payload, PIOMCMessageError error);
}
