package com.evdenor.manager;

/**
 * The kinds of request the SDK sends; PIOConfigurationManager maps each to its URL.
 */
enum EvdeNorHttpRequestType {
    TYPE_REGISTER,
    TYPE_UNREGISTER,
    TYPE_ENGAGEMENT,
    TYPE_CONVERSION,
    TYPE_EMAIL_CONVERSION,
    TYPE_MESSAGE_CENTER,
    TYPE_BATCH,
    TYPE_INAPP_MSG,
    TYPE_CRASH_REPORT,
    TYPE_GEOFENCE_BEACON,
    TYPE_MSG_CENTER_BADGE,
    TYPE_CONFIG,
    TYPE_MC_DISPLAY_EVENT,
    TYPE_MC_OPEN_EVENT,
    TYPE_MC_RICH_CONTENT
}
