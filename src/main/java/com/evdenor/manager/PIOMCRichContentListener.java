package com.evdenor.manager;

/**
 * Failures reuse PIOMCMessageError, so the same constants and shared descriptions apply to rich
 * content requests.
 */
public interface PIOMCRichContentListener {

    /**
     * Invoked when RICH message payload is successfully received in response to a user-initiated request.
     *
     * @param contentUrl RICH Message Url
     * @param htmlString HTML string downloaded from the url.
     */
    void onSuccess(String contentUrl,  String htmlString);

    /**
     * Invoked when a user-initiated for rich message center messages request fails.
     *
     * @param error Message center request failure error.
     * @param contentUrl requested RICH Message Url.
     */
    void onFailure(String contentUrl, PIOMCMessageError error);
}
