/*
 * Two participant roles; with generateAdapter false, Moshi's built-in enum handling applies and
 * matches JSON strings to constant names.
 */
package com.telrorix.app.data.networkResponses;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum Participant {
    RECRUITER,
    CANDIDATE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
