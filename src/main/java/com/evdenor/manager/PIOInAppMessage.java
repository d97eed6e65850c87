/*
 * Plain mutable holder for one in-app message's engagement ID, start and expiry timestamps, action
 * URI and event type, with no validation or derived state.
 */
package com.evdenor.manager;

import android.net.Uri;

/**
 * Holds the data of an in-app message.
 */

public class PIOInAppMessage {
    private String engagementID;
    /**
     * Start and expiry are kept as strings exactly as they were set; nothing here parses or
     * compares them.
     */
    private String iamStartTS;
    private String iamExpiryTS;
    /**
     * The action target is held as a parsed Uri and is null until one is set.
     */
    private Uri iamActionUri;
    private String iamEventType;

    public String getEngagementID() {
        return engagementID;
    }

    public void setEngagementID(String engagementID) {
        this.engagementID = engagementID;
    }

    public String getIamStartTS() {
        return iamStartTS;
    }

    public void setIamStartTS(String iamStartTS) {
        this.iamStartTS = iamStartTS;
    }

    public String getIamExpiryTS() {
        return iamExpiryTS;
    }

    public void setIamExpiryTS(String iamExpiryTS) {
        this.iamExpiryTS = iamExpiryTS;
    }

    public Uri getIamActionUri() {
        return iamActionUri;
    }

    public void setIamActionUri(Uri iamActionUri) {
        this.iamActionUri = iamActionUri;
    }

    public String getIamEventType() {
        return iamEventType;
    }

    public void setIamEventType(String iamEventType) {
        this.iamEventType = iamEventType;
    }
}
