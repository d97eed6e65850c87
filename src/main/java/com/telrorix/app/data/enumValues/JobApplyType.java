/*
 * Two apply types, each given a display name at construction; INTERNAL, for example, returns
 * "Internal" from getDisplayName. getEntries lists both in declaration order.
 */
package com.telrorix.app.data.enumValues;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum JobApplyType {
    EXTERNAL("External"),
    INTERNAL("Internal");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String displayName;

    JobApplyType(String displayName) {
        this.displayName = displayName;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getDisplayName() {
        return displayName;
    }
}
