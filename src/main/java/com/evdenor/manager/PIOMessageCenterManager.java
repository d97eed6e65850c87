/*
 * Stores the time the message center was last retrieved as a string under the persistence key
 * "mc_last_retrieval" and reads it back as a Date. setLastRetrievalTS saves whatever string it is
 * given. getLastRetrievalTS parses it with an offset-bearing pattern and returns null when nothing
 * is stored or the text does not parse, so callers see both cases as no earlier retrieval.
 */
package com.evdenor.manager;

import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.util.Date;

/**
 * Remembers when the message center was last retrieved, so the next retrieval asks only for
 * newer messages.
 */
final class PIOMessageCenterManager {

    private static PIOMessageCenterManager INSTANCE;

    private final EvdeNorPersistenceManager mPersistenceManager;

    private PIOMessageCenterManager(Context context) {
        mPersistenceManager = new EvdeNorPersistenceManager(context);
    }

    static PIOMessageCenterManager getInstance(Context context) {
        if (INSTANCE == null) {
            // Only the first caller's context is kept; later calls get this same instance whatever
            // context they pass.
            INSTANCE = new PIOMessageCenterManager(context);
        }
        return INSTANCE;
    }

    Date getLastRetrievalTS() {
        String ts = mPersistenceManager.getString("mc_last_retrieval");
        if (TextUtils.isEmpty(ts)) {
            return null;
        }
        try {
            return PIOCommonUtils.getDate(ts, "yyyy-MM-dd'T'HH:mm:ssZZZZZ");
        } catch (ParseException e) {
            PIOLogger.v("PIOMCM gLRTS " + e.getMessage());
            return null;
        }
    }

    /**
     * The string is stored without checking it, so a value the reader's pattern cannot parse later
     * reads back as null.
     */
    void setLastRetrievalTS(String isoTimestamp) {
        mPersistenceManager.putString("mc_last_retrieval", isoTimestamp);
    }
}
