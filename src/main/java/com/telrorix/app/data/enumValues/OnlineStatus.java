/*
 * Two-state status, Online then Offline, with getEntries returning both from a list built once.
 */
package com.telrorix.app.data.enumValues;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

@SuppressWarnings("unused")
public enum OnlineStatus {
    Online,
    Offline;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
