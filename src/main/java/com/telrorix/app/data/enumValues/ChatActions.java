package com.telrorix.app.data.enumValues;

import enumutil.EnumEntriesFactory;

import enumtypes.EnumEntryList;

@SuppressWarnings("unused")
public enum ChatActions {
    FAVORITE_CONVERSATION,
    UNFAVORITE_CONVERSATION,
    BLOCK_CONVERSATION,
    UNBLOCK_CONVERATION;

    private static final EnumEntryList $ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static EnumEntryList getEntries() {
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
