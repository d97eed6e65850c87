package com.evdenor.manager.iam;

/**
 * EvdeNorEventAction to be used for downloading event actions from Custom Message APIs.
 *
 */
public final class EvdeNorEventAction extends EvdeNorAction {

    private String mStartTS;
    private String mExpiryTS;
    private String mActionUri;
    private String mEventType;

    /**
     * Gets the start time stamp.
     *
     * @return the event start timestamp
     */
    public String getStartTS() {
        return mStartTS;
    }

    /**
     * Sets the start timestamp.
     *
     * @param startTS the start timestamp
     */
    public void setStartTS(String startTS) {
        this.mStartTS = startTS;
    }

    /**
     * Gets the expiry timestamp.
     *
     * @return the expiry timestamp
     */
    public String getExpiryTS() {
        return mExpiryTS;
    }

    /**
     * Sets the expiry timestamp.
     *
     * @param expiryTS the expiry timestamp
     */
    public void setExpiryTS(String expiryTS) {
        this.mExpiryTS = expiryTS;
    }

    /**
     * Gets the action uri.
     *
     * @return the action uri
     */
    public String getActionUri() {
        return mActionUri;
    }

    /**
     * Sets the action uri.
     *
     * @param actionUri the action uri
     */
    public void setActionUri(String actionUri) {
        this.mActionUri = actionUri;
    }

    /**
     * Gets the event type.
     *
     * @return the event type
     */
    public String getEventType() {
        return mEventType;
    }

    /**
     * Sets the event type.
     *
     * @param eventType the event type
     */
    public void setEventType(String eventType) {
        this.mEventType = eventType;
    }

}
