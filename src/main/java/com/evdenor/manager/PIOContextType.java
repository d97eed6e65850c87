package com.evdenor.manager;

/**
 * The request a context provider is asked to contribute data to.
 */
enum PIOContextType {
    REGISTER,
    UNREGISTER,
    ENGAGEMENT,
    CONVERSION,
    EVENT,
    CRASH_REPORT
}
