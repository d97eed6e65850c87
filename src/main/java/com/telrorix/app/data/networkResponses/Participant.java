package com.telrorix.app.data.networkResponses;

import enumutil.EnumEntriesFactory;

import kotlin.enums.EnumEntries;

import json.JsonModel;

/**
 * Declaration order fixes the ordinals: RECRUITER is 0 and CANDIDATE is 1.
 */
@JsonModel(generateAdapter = false)
public enum Participant {
    RECRUITER,
    CANDIDATE;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
