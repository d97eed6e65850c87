package com.evdenor.manager;

/**
 * This POJO class holds the engagement information for message center engagements.
 */
class PIOMCEngagement {
    /**
     * Plain holder with no validation. Every field stays null until set, and the timestamp is kept
     * as a string in whatever format the caller supplies.
     */
    private String engagementId;
    private String eventTimeStamp;
    private String userId;
    private PIOMCEngagementType type;

    /**
     * Engagement id
     *
     * @return Engagement id
     */
    public String getEngagementId() {
        return engagementId;
    }

    public void setEngagementId(String engagementId) {
        this.engagementId = engagementId;
    }

    /**
     * Timestamp of the engagement
     * @return Engagement timestamp
     */
    public String getEventTimeStamp() {
        return eventTimeStamp;
    }

    public void setEventTimeStamp(String eventTimeStamp) {
        this.eventTimeStamp = eventTimeStamp;
    }

    /**
     * User Id using which the engagement was observed.
     * @return The Viewer UserId.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Type of engagement. See {@link PIOMCEngagementType} for available options.
     * @return The type of engagement
     */
    public PIOMCEngagementType getType() {
        return type;
    }

    public void setType(PIOMCEngagementType type) {
        this.type = type;
    }
}
