package com.evdenor.manager;

/**
 * Enum for Message Center Engagement types.
 */
public enum PIOMCEngagementType {
    /**
     * Opening a message and displaying it are counted as separate engagement kinds.
     */
    MSG_OPEN,
    MSG_DISPLAY,
}
