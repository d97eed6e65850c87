package com.telrorix.app.data.enumValues;

import enumutil.EnumEntriesFactory;

import kotlin.enums.EnumEntries;

@SuppressWarnings("unused")
public enum ChatActions {
    FAVORITE_CONVERSATION,
    UNFAVORITE_CONVERSATION,
    BLOCK_CONVERSATION,
    UNBLOCK_CONVERATION;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @Override
    public String toString(){
        // Yields a lower-case action word rather than the constant name, so renaming a constant
        // keeps its string. The "" branch is never reached for the four declared constants.
        return (this == BLOCK_CONVERSATION) ?
                "block" : (this == UNBLOCK_CONVERATION) ?
                        "unblock" : (this == FAVORITE_CONVERSATION) ?
                        "favorite" : (this == UNFAVORITE_CONVERSATION) ?
                        "unfavorite" :  "";
    }
}
