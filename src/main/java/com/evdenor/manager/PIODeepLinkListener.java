/*
 * Callback interface that receives a deep link's title and message.
 */
package com.evdenor.manager;

public interface PIODeepLinkListener {
    void onDeepLinkReceived(final String title, final String message);
}
