package com.evdenor.manager.iam;

/**
 * Enums specifying view types. Used for displaying messages.
 *
 */
public enum EvdeNorMessageViewType {

    /**
     * Alert View Type.
     */
    ALERT,

    /**
     * Fullscreen View Type.
     */
    FULLSCREEN,

    /**
     * Banner view type. Yet to be implemented.
     */
    BANNER,
}
