package com.telrorix.app.data.enumValues;

import enumutil.EnumEntriesFactory;

import enumtypes.EnumEntryList;

@SuppressWarnings("unused")
public enum OnlineStatus {
    /**
     * The constant names are mixed case, so name() and valueOf use "Online" and "Offline" exactly.
     */
    Online,
    Offline;

    private static final EnumEntryList $ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
